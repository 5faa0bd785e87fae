package textappearance;

import android.graphics.Typeface;

import app.util2.AppUtils;

import fonts.FontLoadCallback;

public final class FontRequestCallback extends FontLoadCallback {
    /**
     * Marks the font as settled and passes the failure reason on.
     */
    @Override
    public final void onFailed(int reason) {
        // fontLoaded is set before the callback, so a later loadTypeface returns the fallback
        // instead of retrying.
        appearance.fontLoaded = true;

        callback.onResult(reason);
    }

    /**
     * Handle successful loading of the application font resource
     * @param resolved Typeface for the font resource
     */
    @Override
    public final void onLoaded(Typeface resolved) {
        // textStyle is reapplied to the loaded font before it is stored and passed on with
        // fallback false.
        appearance.typeface = Typeface.create(resolved, this.appearance.textStyle);
        appearance.fontLoaded = true;
        callback.onTypefaceReady(appearance.typeface, false);
    }

    public FontRequestCallback(TextAppearance appearance, AppUtils callback) {
        this.callback = callback;
        this.appearance = appearance;
    }

    public final AppUtils callback;
    public final TextAppearance appearance;
}
