/*
 * Receives the boot broadcast and calls every listener in a static list, which outlives any
 * receiver instance. Other actions are ignored, and listeners are called from a snapshot taken
 * under the list's lock.
 */
package util.library.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.notifier.BootNotifier;

/**
 * Manifest receiver for BOOT_COMPLETED. It tells every registered listener that the device has
 * started; the application registers them at process start.
 */
public class BootReceiver extends BroadcastReceiver {
    /**
     * Static, so listeners registered at process start reach whatever receiver object the system
     * makes for the broadcast; the synchronized wrapper lets any thread change the list.
     */
    public static final List<BootNotifier> listeners = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action is ignored instead of throwing.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        // A copy is iterated, so a listener may register or unregister while being told.
        List<BootNotifier> copy;
        // A synchronized list must be locked by hand while copied; listeners run after the lock is
        // released, so a slow onBoot does not block registration.
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (BootNotifier listener : copy) {
            listener.onBoot(context);
        }
    }
}
