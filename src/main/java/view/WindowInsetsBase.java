/*
 * Holds the compat insets object and the platform WindowInsets that a version-specific subclass
 * reads; the abstract methods are what each subclass answers for its API level. Both fields are
 * set once at construction and never change.
 */
package view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the version-specific views of a set of window insets: the compat insets it belongs to
 * and the platform insets it reads.
 */
public abstract class WindowInsetsBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /**
     * The consume methods hand back WindowInsetsCompat values; each subclass decides how they
     * derive from host and platformInsets.
     */
    public abstract WindowInsetsCompat consumeStableInsets();

    public abstract WindowInsetsCompat consumeSystemWindowInsets();

    public abstract Insets getStableInsets();

    public abstract boolean isConsumed();

    public abstract void setStableInsets(Insets insets);
}
