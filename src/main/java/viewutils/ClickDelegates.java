/*
 * Reads a view's current click listener by reflection on the platform View's private listener-info
 * object; every failure gives null.
 */
package viewutils;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads the click listener a view already has, so a tracker can run it first.
 */
public final class ClickDelegates {
    private ClickDelegates() {
    }

    /** The view's current click listener, or null when it has none or it cannot be read. */
    public static View.OnClickListener wrap(View view) {
        try {
            // getDeclaredField on View.class finds the field only if the platform keeps that name;
            // otherwise NoSuchFieldException falls into the catch below.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            // A view that never had a listener set has no info object, so null is returned.
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
