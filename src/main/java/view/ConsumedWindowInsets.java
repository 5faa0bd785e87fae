package view;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import graphics.InsetValues;

/**
 * Wraps the platform insets. Stable insets are read from them once, then cached until
 * setStableInsets replaces or clears the cached value.
 */
public class ConsumedWindowInsets extends WindowInsetsBase {
    public InsetValues stableInsets;

    @Override // view.WindowInsetsBase
    @NonNull
    public WindowInsetsHolder consumeStableInsets() {
        return WindowInsetsHolder.wrap(null, this.platformInsets.consumeStableInsets());
    }

    @Override // view.WindowInsetsBase
    @NonNull
    public WindowInsetsHolder consumeSystemWindowInsets() {
        return WindowInsetsHolder.wrap(null, this.platformInsets.consumeSystemWindowInsets());
    }

    public ConsumedWindowInsets(@NonNull WindowInsetsHolder windowInsetsHolder, @NonNull WindowInsets windowInsets) {
        super(windowInsetsHolder, windowInsets);
        // A null cache makes the first getStableInsets call read the values from the platform.
        this.stableInsets = null;
    }

    // Lazily read from the platform insets and cached.
    @Override // view.WindowInsetsBase
    @NonNull
    public final InsetValues getStableInsets() {
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = InsetValues.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override // view.WindowInsetsBase
    public boolean isConsumed() {
        // The consumed state comes from the platform insets, not from the cached stable values.
        return this.platformInsets.isConsumed();
    }

    @Override // view.WindowInsetsBase
    public void setStableInsets(@Nullable InsetValues insetValues) {
        // Passing null clears the cache, so the next getStableInsets call reads the platform
        // again.
        this.stableInsets = insetValues;
    }
}
