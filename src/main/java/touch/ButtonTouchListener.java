/*
 * Shrinks the touched view to 0.9 scale over 100 ms on press and restores full size on release or
 * cancel; mode is stored but not read here.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback of a button (mode 2): it shrinks a little while pressed and springs back when
 * released. The touch is not consumed, so the button's click still fires.
 */
public final class ButtonTouchListener implements View.OnTouchListener {

    public final int mode;

    public ButtonTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index, so a press is matched the same way whichever
        // finger is down.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release, so a touch taken over by a parent does not leave the
            // button shrunk.
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                break;
            default:
                break;
        }
        return false;
    }
}
