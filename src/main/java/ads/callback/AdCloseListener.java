package ads.callback;

/**
 * Told how a forced splash interstitial ended: onAdClosed after an ad was shown and closed,
 * onAdDismissed when no ad was shown.
 */
public interface AdCloseListener {
    void onAdClosed();

    void onAdDismissed();
}
