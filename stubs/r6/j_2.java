// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package r6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/** The crash handler and the worker (d) its jobs run on. */
public class j_2 {
    public final Worker d = new Worker();

    /** Runs crash jobs; here each job ends at once without running. */
    public static class Worker {
        public Task<Object> H(Callable<Object> job) {
            return Tasks.forResult(null);
        }
    }
}
