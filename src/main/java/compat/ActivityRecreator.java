/*
 * Looks up ActivityThread's performStopActivity by reflection once, when the class loads, and
 * keeps each overload it finds. A failure at any step, including a missing class, leaves the field
 * null instead of throwing, so a caller must check the field before invoking it.
 */
package compat;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Reflection handles into the platform's ActivityThread used to stop an activity while it is
 * being recreated. Each is null when this platform version does not have it.
 */
public final class ActivityRecreator {
    /** performStopActivity(IBinder, boolean, String), on newer platforms. */
    public static final Method performStopWithReason;
    /** performStopActivity(IBinder, boolean), on older platforms. */
    public static final Method performStop;

    static {
        Class<?> activityThread = null;
        try {
            // A missing class leaves activityThread null, and both lookups below then return null.
            activityThread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        performStopWithReason = find(activityThread, IBinder.class, boolean.class, String.class);
        performStop = find(activityThread, IBinder.class, boolean.class);
    }

    private ActivityRecreator() {
    }

    private static Method find(Class<?> activityThread, Class<?>... parameterTypes) {
        if (activityThread == null) {
            return null;
        }
        try {
            Method method = activityThread.getDeclaredMethod("performStopActivity", parameterTypes);
            // The method is not public, so access checks are turned off before it can be invoked.
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
