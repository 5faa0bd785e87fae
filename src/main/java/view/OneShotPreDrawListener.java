/*
 * Runs a Runnable once, just before the view's next draw, then unregisters itself. register adds
 * the same object as a pre-draw listener on the view's tree observer and as an attach-state
 * listener. Attach events keep the stored observer current. Detaching removes both registrations
 * without running the callback.
 */
package view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable callback;
    public final View view;
    /**
     * The observer the pre-draw listener is removed from. It is refreshed on each attach, because
     * a view's observer can be replaced when the view is attached to a window.
     */
    public ViewTreeObserver viewTreeObserver;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.callback = runnable;
    }

    public static void register(View view, Runnable runnable) {
        // Throws for a null view before anything is registered.
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        OneShotPreDrawListener oneShotPreDrawListener = new OneShotPreDrawListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(oneShotPreDrawListener);
        view.addOnAttachStateChangeListener(oneShotPreDrawListener);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // A stored observer that is no longer alive is replaced by the view's current one.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Removing the attach listener as well means a later detach or attach no longer reaches
        // this finished listener.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Same removal as in onPreDraw, so a view detached before its next draw never runs the
        // callback.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
