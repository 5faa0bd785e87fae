package daily.reward;

/**
 * Told when the daily reward view is closed.
 */
public interface PackageNameProvider {
    void onDismiss();

    /** The same event, as the reward view's own close step reports it. */
    void onDismissed();
}
