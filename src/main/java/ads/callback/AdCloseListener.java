/*
 * Two abstract methods, so every implementer must handle both the closed outcome and the no-ad
 * outcome.
 */
package ads.callback;

/**
 * Told how a screen's interstitial ended (the forced splash, the quiz): onAdClosed after an ad was
 * shown and closed, onAdDismissed when no ad was shown.
 */
public interface AdCloseListener {
    void onAdClosed();

    void onAdDismissed();
}
