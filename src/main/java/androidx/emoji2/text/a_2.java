/*
 * A ThreadFactory that names each thread and lowers its priority twice: the Java priority to the
 * minimum, and the Linux thread priority from inside the thread itself.
 */
package androidx.emoji2.text;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of a background executor: each is named name and runs at background
 * priority. kind is the executor's purpose (0: emoji loading).
 */
public final class a_2 implements ThreadFactory {
    public final String name;
    public final int kind;

    public a_2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            // Process.setThreadPriority affects the calling thread, so it must run inside the new
            // thread, before the task.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
