/*
 * Turns font files returned by a font provider into a Typeface through AndroidX TypefaceCompat,
 * behind one shared instance.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Builds typefaces from fetched font files.
 */
public final class TypefaceHelper {

    /** The shared helper. */
    public static final TypefaceHelper impl = new TypefaceHelper();

    /**
     * Builds the typeface of fonts in style; null when it cannot be built.
     */
    public Typeface createFromFonts(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // The null argument is the cancellation signal, so a build cannot be cancelled once
        // started.
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
