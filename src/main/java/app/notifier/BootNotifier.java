/*
 * On boot, calls ScreenLauncher.launch with ScreenSource.Boot, but only when m_2.m(context)
 * returns true; otherwise nothing happens.
 */
package app.notifier;

import android.content.Context;

import com.facebook.appevents.m_2;

import app.screen.ScreenLauncher;
import settings.ScreenSource;

/**
 * Boot listener: once the agreement has been accepted, the resident notification service is
 * started again after a reboot. All instances are equal, so it is registered only once.
 */
public final class BootNotifier {

    public void onBoot(Context context) {
        if (m_2.m(context)) {
            ScreenLauncher.launch(context, ScreenSource.Boot);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Any two BootNotifier objects are equal and share the class's hash code, so a set or map
        // of listeners keeps at most one of them.
        return obj instanceof BootNotifier;
    }

    @Override
    public int hashCode() {
        return BootNotifier.class.hashCode();
    }
}
