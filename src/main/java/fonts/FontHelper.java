/*
 * Static wrapper over ResourcesCompat.getFont with the arguments swapped; an unknown id throws
 * Resources.NotFoundException.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the app's bundled fonts.
 */
public final class FontHelper {

    /**
     * Private, so the class has no instances.
     */
    private FontHelper() {
    }

    /** The font resource as a typeface (null when it cannot be loaded). */
    public static Typeface getFont(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
