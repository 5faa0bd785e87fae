package app.note;

import android.view.MotionEvent;
import android.view.View;

import com.code.bibleproject.activity.SplashActivity;

/**
 * One listener class serves several touch sites. kind picks the behaviour and never changes after
 * construction.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwitchTouchListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // Only touches the static field of the popup class.
                int defaultValue = NotePopupWindow.defaultValue;
                return false;
            case 1:
                // Only touches the static field of the splash screen; the touch is consumed.
                boolean isActive = SplashActivity.sSplashShown;
                return true;
            case 2:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
            default:
                // Any kind above 2 takes focus on the first touch but returns false, so the view
                // still handles the touch normally.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
    }
}
