/*
 * Only onAdLoaded is abstract, so a lambda still fits; reward handling is opt-in by overriding.
 */
package adlisteners;

/**
 * Told by a SCAR ad controller when its ad has loaded and, for a rewarded ad, when the user
 * earned the reward.
 */
public interface AdLoadListener {
    void onAdLoaded();

    /** The rewarded ad granted its reward; does nothing unless overridden. */
    default void onUserEarnedReward() {
    }
}
