/*
 * Passes an ad's show events to its AdController's hooks. Each hook runs at most once per
 * assignment, because its field is cleared before the hook is invoked.
 */
package ads;

/**
 * The show-time callbacks of an {@link AdController}. Events of the shown ad are passed to the
 * controller's one-shot hooks: onSuccessCallback when the ad is on screen, dismissListener when it
 * is gone, whether it was closed or failed to show.
 */
public final class AdState {
    /** The controller whose hooks are run; an {@link AdController}. */
    public final Object controller;
    /** 1 for the app-open controller, 0 for the others. */
    public final int kind;

    public AdState(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** The ad is on screen: runs the shown hook once. */
    public void onShown(String name) {
        AdController ctrl = (AdController) controller;
        Action onShown = ctrl.onSuccessCallback;
        if (onShown != null) {
            // Clearing first means that a repeated shown event, or one raised from inside the
            // hook, finds null and does nothing.
            ctrl.onSuccessCallback = null;
            onShown.invoke();
        }
    }

    /** The ad was closed: it is used up, so the controller is reset before the closed hook runs. */
    public void onDismissed(String name) {
        finish();
    }

    private void finish() {
        AdController ctrl = (AdController) controller;
        // reset runs before the hook, so anything the hook does to the controller happens after
        // the reset.
        ctrl.reset();
        Object onClosed = ctrl.dismissListener;
        // A dismissListener that is not an Action is left in place and is not called here.
        if (onClosed instanceof Action) {
            ctrl.dismissListener = null;
            ((Action) onClosed).invoke();
        }
    }
}
