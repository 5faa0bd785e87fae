/*
 * Reads the ViewDragHelper that a SwipeDismissBehavior keeps in its private viewDragHelper field
 * and wraps it, so a caller can move a swiped view toward rest one step at a time. of returns null
 * if the read fails or no helper exists yet, so callers must check for null and ask again later.
 * The wrapper keeps the helper it found and never reads the field again.
 */
package widget;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

/**
 * The drag helper of a swipe-to-dismiss behaviour, used to settle the view after a swipe.
 */
public final class DragHelper {
    private final ViewDragHelper helper;

    private DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /**
     * The behaviour's drag helper, or null while it has none (it is made on the first touch).
     */
    public static DragHelper of(SwipeDismissBehavior behavior) {
        try {
            Field field = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
            field.setAccessible(true);
            ViewDragHelper helper = (ViewDragHelper) field.get(behavior);
            return helper == null ? null : new DragHelper(helper);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Moves the settling view one step; false once it has come to rest.
     */
    public boolean continueSettling() {
        // Passing true makes ViewDragHelper post its switch to the idle state instead of making
        // that switch inside this call.
        return helper.continueSettling(true);
    }
}
