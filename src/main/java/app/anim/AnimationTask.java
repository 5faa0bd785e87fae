/*
 * Holds the outcome of an asynchronous Lottie load together with the listeners waiting for it. The
 * listener sets keep insertion order and ignore duplicates.
 */
package app.anim;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A background load of an animation. When it ends, result holds the value or the exception;
 * success listeners get the value, failure listeners the exception.
 */
public final class AnimationTask {
    public volatile LottieResult<Object> result;
    public final Set<LottieListener<Object>> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();

    /**
     * Tells every failure listener; with none, the failure is only logged.
     */
    public synchronized void notifyFailure(Throwable exception) {
        // The copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException; the whole method holds the task's lock.
        ArrayList<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        if (listeners.isEmpty()) {
            android.util.Log.w("AnimationTask", "animation failed to load", exception);
            return;
        }
        for (LottieListener<Throwable> listener : listeners) {
            listener.onResult(exception);
        }
    }
}
