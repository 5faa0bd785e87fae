/*
 * WindowInsetsBase variant backed by the platform WindowInsets object in platformInsets. Both
 * consume methods wrap the platform's consumed copy in a new WindowInsetsCompat, and isConsumed
 * asks the platform object. Stable insets are read lazily and cached in stableInsets, and
 * setStableInsets overwrites that cache.
 */
package view;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class ConsumedWindowInsets extends WindowInsetsBase {
    public Insets stableInsets;

    @Override // view.WindowInsetsBase
    @NonNull
    public WindowInsetsCompat consumeStableInsets() {
        // The result is a new WindowInsetsCompat built from the platform copy, with null passed as
        // the view; this object stays unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeStableInsets(), null);
    }

    @Override // view.WindowInsetsBase
    @NonNull
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    public ConsumedWindowInsets(@NonNull WindowInsetsCompat windowInsetsHolder, @NonNull WindowInsets windowInsets) {
        super(windowInsetsHolder, windowInsets);
        // Starting at null makes the first getStableInsets call read from the platform.
        this.stableInsets = null;
    }

    // Lazily read from the platform insets and cached.
    @Override // view.WindowInsetsBase
    @NonNull
    public final Insets getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            // The four platform values map in left, top, right, bottom order; stable insets of 0,
            // 63, 0, 0 become Insets.of(0, 63, 0, 0).
            this.stableInsets = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override // view.WindowInsetsBase
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override // view.WindowInsetsBase
    public void setStableInsets(@Nullable Insets insetValues) {
        // Passing null clears the cache, so the next getStableInsets reads the platform values
        // again.
        this.stableInsets = insetValues;
    }
}
