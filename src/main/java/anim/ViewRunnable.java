/*
 * A Runnable that carries a view and a kind; run() chooses one of two view calls by kind.
 */
package anim;

import android.view.View;

/**
 * A step on a view before it fades in; kind picks it. Kind 0 (start of the fade) brings the view
 * in front of its siblings. Kind 1 cancels a fade still running on the view.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            view.bringToFront();
        } else {
            view.animate().cancel();
        }
    }
}
