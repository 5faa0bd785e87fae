// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package r6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

/** Waits for crash jobs. */
public final class u_2 {
    private u_2() {
    }

    /** Waits up to 4 seconds for task. */
    public static Object a(Task<Object> task) throws Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
