/*
 * Runnable run at the start or end of a fly animation, where kind alone decides whether
 * sourceLayout is shown or hidden. target must be a TaskRunnable whose target is a ChatStep
 * holding a ChatViewSet.
 */
package app.presenter;

import android.view.View;

import ads.scar.loader.TaskRunnable;

import app.chatflow.ChatStep;
import app.chatview.ChatViewSet;

/**
 * Start (kind 0) and end (kind 1) of the chat guide's fly animation; the task's target is the
 * ChatStep whose views fly. The flying layout shows while it flies and hides once it lands.
 */
public final class PresenterHolder implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatViewSet views = (ChatViewSet) ((ChatStep) ((TaskRunnable) target).target).views;
        // Kind 0 shows the layout and any other kind hides it; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        views.sourceLayout.setVisibility(kind == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
