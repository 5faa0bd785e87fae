/*
 * Registered as application lifecycle callbacks, it reacts only to the one activity it was built
 * with and ignores all others. The flags only ever go from false to true.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one activity while it is recreated: target is the token of the activity being
 * recreated; the flags record whether it has started or been destroyed since.
 */
public class LifecycleCallbackHolder implements Application.ActivityLifecycleCallbacks {
    public Object target;
    public final Activity activity;
    public boolean started;
    public boolean destroyed;

    public LifecycleCallbackHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check compares identity, because another instance of the same activity class is a
        // different activity.
        if (activity == this.activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.activity) {
            destroyed = true;
            // Clearing target on destroy means the holder no longer keeps the token of the
            // activity being recreated.
            this.target = null;
        }
    }
}
