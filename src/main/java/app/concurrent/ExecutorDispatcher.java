/*
 * Adapts three kinds of target to the Executor interface, chosen by the mode given at
 * construction. Mode 0 posts each task to a Handler held by the target, mode 1 hands it to a
 * coroutine dispatcher, and any other mode wraps it and submits it to an ExecutorService. toString
 * forwards to the dispatcher only in mode 1.
 */
package app.concurrent;

import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.TaskWrapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dao.BookmarkDao;

public final class ExecutorDispatcher implements Executor {
    public final int mode;
    public final Object target;

    public ExecutorDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // The target must have the type its mode expects. A mismatch shows up as a
        // ClassCastException on the first execute, not in the constructor.
        switch (this.mode) {
            case 0:
                ((Handler) ((BookmarkDao) this.target).handler).post(runnable);
                break;
            case 1:
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.target;
                // When the dispatcher reports that no dispatch is needed for the empty context,
                // the task runs inline on the calling thread.
                if (coroutineDispatcher.isDispatchNeeded(context)) {
                    coroutineDispatcher.dispatch(context, runnable);
                    break;
                } else {
                    runnable.run();
                    break;
                }
            default:
                TaskWrapper task = new TaskWrapper(runnable, 2);
                ((ExecutorService) this.target).execute(task);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 1:
                return ((CoroutineDispatcher) this.target).toString();
            default:
                return super.toString();
        }
    }
}
