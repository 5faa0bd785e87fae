/*
 * A plain View whose override only widens drawableStateChanged from protected to public, so code
 * outside the view can call it.
 */
package widget;

import android.content.Context;
import android.view.View;

/**
 * A view whose drawables follow its state; a state change may wait in pendingAction until it is
 * applied.
 */
public class StateDrawable extends View {
    public Runnable pendingAction;

    public StateDrawable(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
