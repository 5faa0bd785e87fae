/*
 * Chooses one of three paths by flags in a fixed order: cachedOnly wins over a callback, and a
 * callback wins over a synchronous load. The async path returns null at once and reports through
 * FontLoadCallback.
 */
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources through the support library, synchronously, from its cache only, or with a
 * callback.
 */
public final class FontResources {
    /** A scratch value per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();

    private FontResources() {
    }

    public static Typeface getFont(int id, Context context) throws Resources.NotFoundException {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly the font is returned only if it is already loaded; with a callback it is
     * loaded asynchronously and the callback is told (the result here is then null); otherwise it
     * is loaded now. value and style are not used by the support library's public calls.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            FontLoadCallback callback, boolean fromLayoutInflater, boolean cachedOnly)
            throws Resources.NotFoundException {
        // Checked first, so no load starts and a given callback is never told; the result is null
        // when the font is not cached.
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback == null) {
            return ResourcesCompat.getFont(context, id);
        }
        // The anonymous FontCallback only relays each outcome to the caller's callback; with a
        // null handler ResourcesCompat delivers it on the main thread.
        ResourcesCompat.getFont(context, id, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                callback.onLoaded(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFailed(reason);
            }
        }, null);
        // Callers on the async path must wait for the callback rather than use this null.
        return null;
    }
}
