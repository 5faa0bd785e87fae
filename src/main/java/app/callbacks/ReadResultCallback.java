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
        // Mode 0 sets pendingFinish before finishing. Every other mode finishes the page without
        // setting the flag.
        switch (mode) {
            case 0:
                activity.pendingFinish = true;
                activity.finishPage();
                break;
            default:
                activity.finishPage();
                break;
        }
    }
}
