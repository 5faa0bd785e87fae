package profile;

import java.io.Serializable;

/**
 * Told how installing the app's baseline profile went.
 */
public interface DiagnosticsListener {
    /**
     * code is one of the profile installer's RESULT_* values; detail is its exception, if any.
     */
    void onInstallResult(int code, Serializable detail);

    /**
     * The profile found was compressed.
     */
    void onProfileCompressed();
}
