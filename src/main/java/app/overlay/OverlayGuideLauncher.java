/*
 * Keeps only the Context it was built with, in a final field that never changes.
 */
package app.overlay;

import android.content.Context;

/**
 * Starts the overlay-permission guide over the system settings screen, from context.
 */
public final class OverlayGuideLauncher {
    public final Context context;

    public OverlayGuideLauncher(Context context) {
        this.context = context;
    }
}
