/*
 * Single callback; implementations must handle a null typeface.
 */
package font;

import android.graphics.Typeface;

/**
 * Receives a font once it has been loaded; null when loading failed.
 */
public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
