/*
 * Records, in a static field, the app id for which event tracking was activated after consent.
 */
package privacy;

import android.app.Application;

/**
 * Activates app-event tracking for the app once the user has given full consent. Nothing is sent
 * anywhere: the activation is kept for the process only.
 */
public final class PrivacyPrefs {
    /** The app id app events were activated for, or null before consent. */
    public static String activatedAppId;

    private PrivacyPrefs() {
    }

    public static void save(Application application, String applicationId) {
        // A later call overwrites the earlier id. The value exists only in memory, so it is null
        // again after the process restarts.
        activatedAppId = applicationId;
    }
}
