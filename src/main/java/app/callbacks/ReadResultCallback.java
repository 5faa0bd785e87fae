package app.callbacks;

import com.code.bibleproject.activity.ReadResultActivity;

import ads.Action;

public final class ReadResultCallback implements Action {

    public final int mode;

    public final ReadResultActivity activity;

    public ReadResultCallback(ReadResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void invoke() {
        // Mode 0 marks the screen as tracked before showing the result. Every other mode shows the
        // result without setting the flag.
        switch (mode) {
            case 0:
                activity.tracked = true;
                activity.showResult();
                break;
            default:
                activity.showResult();
                break;
        }
    }
}
