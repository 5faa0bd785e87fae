/*
 * Keeps text layout state that an owner reads; recalculate marks the state stale and notifies the
 * owner.
 */
package textlayout;

import android.graphics.Typeface;

import textappearance.TypefaceCallback;

/**
 * Lays out the text of a drawable: the typeface in use, the callback of the pending font load,
 * and whether the text must be measured again.
 */
public class TextLayoutHelper {
    public Typeface typeface;
    public TypefaceCallback typefaceCallback;
    /** Set when the text width has to be measured again. */
    public boolean textWidthDirty = true;
    /** Told after the layout changed, if set. */
    public Runnable onChanged;

    /**
     * Marks the text for measuring again and tells the owner.
     */
    public void recalculate() {
        // The flag also starts true, so the first layout measures; when onChanged is null, only
        // the flag changes.
        textWidthDirty = true;
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
