// Stand-in for the IronSource Ignite SDK's main-thread handler; no SDK.
package ignite.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
