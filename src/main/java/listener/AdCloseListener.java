package listener;

/**
 * Told when a screen's ad is closed or dismissed.
 */
public interface AdCloseListener {
    void onAdClosed();

    void onAdDismissed();
}
