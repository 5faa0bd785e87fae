/*
 * A single callback for the dismissal of the daily reward view.
 */
package daily.reward;

/**
 * Told when the daily reward view is closed.
 */
public interface PackageNameProvider {
    void onDismiss();
}
