/*
 * Applies a typeface to the TextLayoutHelper held as the holder's target, recalculating only when
 * the typeface actually changes. Each delivery first marks the helper's stored callback as
 * cancelled, and that callback may be this same instance. A cancelled instance ignores every later
 * result, so a replaced callback cannot overwrite a newer typeface.
 */
package textappearance;

import android.graphics.Typeface;

import app.dispatch3.ActionHandler;
import app.util2.AppUtils;

import textlayout.TextLayoutHelper;

public final class TypefaceCallback extends AppUtils {

    public TypefaceCallback(ActionHandler typefaceHolder, Typeface font) {
        this.typeface = font;
        this.holder = typefaceHolder;
    }

    @Override
    public final void onResult(int reason) {
        if (cancelled) return;

        TextLayoutHelper drawable = (TextLayoutHelper) holder.target;
        TypefaceCallback previous = drawable.typefaceCallback;

        if (previous != null) {
            previous.cancelled = true;
        }

        // On failure, the font given at construction is applied, so the helper still ends up with
        // a typeface.
        if (drawable.typeface != typeface) {
            drawable.typeface = typeface;
            drawable.recalculate();
        }
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean retainFallback) {
        if (cancelled) return;

        TextLayoutHelper drawable = (TextLayoutHelper) holder.target;
        TypefaceCallback previous = drawable.typefaceCallback;

        if (previous != null) {
            previous.cancelled = true;
        }

        // Here the parameter shadows the field, so the delivered typeface is applied, not the one
        // given at construction.
        if (drawable.typeface != typeface) {
            drawable.typeface = typeface;
            drawable.recalculate();
        }
    }

    public final Typeface typeface;
    public final ActionHandler holder;
    public boolean cancelled;
}
