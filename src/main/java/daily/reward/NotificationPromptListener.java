package daily.reward;

/**
 * Actions of the notification prompt on the result page.
 */
public interface NotificationPromptListener {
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
}
