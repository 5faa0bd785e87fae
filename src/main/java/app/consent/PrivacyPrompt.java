/*
 * Wraps a PrivacySettings callback in a final field, so a prompt can open the provider's privacy
 * settings through it.
 */
package app.consent;

/**
 * A consent prompt's link to the privacy settings page of the ad consent provider.
 */
public final class PrivacyPrompt {
    /** Opens the provider's privacy settings. */
    public interface PrivacySettings {
        void showPrivacyActivity();
    }

    public final PrivacySettings privacy;

    public PrivacyPrompt(PrivacySettings privacy) {
        this.privacy = privacy;
    }
}
