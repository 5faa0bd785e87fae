/*
 * Maps the three PermissionCallback events onto the result page's own actions through default
 * methods, so an implementer writes only goToMainActivity, onInterstitialAction and
 * logResultEvent.
 */
package daily.reward;

import permission.PermissionCallback;

/**
 * Actions of the notification prompt on the result page. As the prompt's PermissionCallback, a
 * turned-down prompt is the interstitial action, a granted one leaves for the main screen, and a
 * shown one is logged.
 */
public interface NotificationPromptListener extends PermissionCallback {
    /**
     * Leaves the result page for the main screen.
     */
    void goToMainActivity();

    /**
     * The prompt's interstitial action was taken.
     */
    void onInterstitialAction();

    /**
     * Logs that the result page was shown.
     */
    void logResultEvent();

    /**
     * An implementer that overrides one of these defaults bypasses the action it would otherwise
     * call.
     */
    @Override
    default void onNegativeClick() {
        onInterstitialAction();
    }

    @Override
    default void onPositiveClick() {
        goToMainActivity();
    }

    @Override
    default void onShown() {
        logResultEvent();
    }
}
