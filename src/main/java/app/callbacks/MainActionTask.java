/*
 * Runnable that does one of three steps for MainActivity with a stored text, chosen by mode. Mode
 * 1 posts a new mode 2 task to the UI thread, and mode 2 calls showInterstitial with the text.
 * Together they let a caller on any thread get the interstitial shown on the main thread. Mode 0
 * passes the activity, the text and a new MainTabCallback to g_2.z.
 */
package app.callbacks;

import com.code.bibleproject.activity.MainActivity;
import com.facebook.appevents.g_2;

public final class MainActionTask implements Runnable {
    public final int mode;

    public MainActionTask(MainActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    public final MainActivity activity;
    public final String text;

    @Override
    public final void run() {
        String str = this.text;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                boolean z = MainActivity.isActive;
                activity.getClass();
                g_2.z(activity, str, null, new MainTabCallback(activity));
                return;
            }
            case 1: {
                boolean z2 = MainActivity.isActive;
                activity.getClass();
                // runOnUiThread runs the mode 2 task at once when already on the main thread, and
                // queues it otherwise.
                activity.runOnUiThread(new MainActionTask(activity, str, 2));
                return;
            }
            default:
                boolean z3 = MainActivity.isActive;
                activity.showInterstitial(str);
        }
    }
}
