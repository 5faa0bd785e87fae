/*
 * Reads a text appearance style into fields, then resolves a typeface and applies size, colour,
 * shadow and letter spacing to a TextPaint. The typeface comes from the first source that yields
 * one: a cached result, a font resource available at once, the family name, then a generic family
 * chosen by typefaceIndex. fontLoaded marks the typeface as final. applyToPaint sets a provisional
 * typeface immediately. When the font resource is not ready, it starts an async load whose
 * PaintFontCallback reapplies the final typeface to the same paint.
 */
package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.util2.AppUtils;

import fonts.FontLoadCallback;
import fonts.FontResources;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

public final class TextAppearance {

    public TextAppearance(Context context, int resId) {
        TypedArray array = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        this.textSize = array.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, array, 3);
        // The results of these two reads and of the textAllCaps read below are dropped; only the
        // colour at index 3 is kept.
        MaterialResources.getColorStateList(context, array, 4);
        MaterialResources.getColorStateList(context, array, 5);

        this.textStyle = array.getInt(2, 0);
        // typefaceIndex defaults to 1, which resolveTypeface maps to sans-serif when no family
        // name yields a typeface.
        this.typefaceIndex = array.getInt(1, 1);

        // The app's fontFamily wins over android:fontFamily when both are present. The resource
        // id and the family name come from the same index.
        int i2 = array.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : R.styleable.TextAppearance_android_fontFamily;

        // A resource id of 0 means no font resource; isFontAvailable and loadFontAsync both treat
        // it as nothing to load.
        this.fontResId = array.getResourceId(i2, 0);
        this.fontFamily = array.getString(i2);
        array.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        this.shadowColor = MaterialResources.getColorStateList(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0F);
        this.shadowDy = array.getFloat(8, 0.0F);
        this.shadowRadius = array.getFloat(9, 0.0F);
        array.recycle();

        // The second array supplies letter spacing. hasLetterSpacing records whether the style set
        // it, so setPaintTypeface leaves the paint's spacing alone otherwise.
        TypedArray deprecated = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);

        this.hasLetterSpacing = deprecated.hasValue(0);

        this.letterSpacing = deprecated.getFloat(0, 0.0F);

        deprecated.recycle();
    }

    /**
     * Fills typeface only while it is still null: first from fontFamily with textStyle, then from
     * a generic family. A typeface already set, whether loaded or provisional, is kept.
     */
    public final void resolveTypeface() {
        Typeface typeFace = this.typeface;
        int style = this.textStyle;

        if (typeFace == null) {
            String familyName = this.fontFamily;

            if (familyName != null) {
                this.typeface = Typeface.create(familyName, style);
            }
        }

        if (typeface == null) {

            switch (this.typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }

            // The generic family is restyled with textStyle; for example, index 2 with style 1
            // gives bold serif.
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    // Font Retrieval
    // --------------

    public final Typeface loadTypeface(Context context) {

        // Once fontLoaded is set, the cached typeface is returned without touching resources
        // again. Otherwise this tries the font resource synchronously, falls back through
        // resolveTypeface, and marks the result final even when loading failed.
        if (fontLoaded) {
            return typeface;
        }

        // A restricted context skips the resource lookup and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                // If getFont throws, typeface keeps its earlier value; if it returns null,
                // resolveTypeface below fills it.
                this.typeface = FontResources.getFont(this.fontResId, context);

                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, textStyle);
                }

            } catch (UnsupportedOperationException | Resources.NotFoundException ignore) {
                // Fall back to the family or default typeface below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }

        resolveTypeface();
        fontLoaded = true;

        return typeface;
    }

    /**
     * Sets a provisional typeface first. It then reports that typeface at once with the fallback
     * flag true, or, when the font still has to be loaded, starts a load whose FontRequestCallback
     * stores the final typeface and sets fontLoaded before calling back.
     */
    public final void loadFontAsync(Context context, AppUtils callback) {

        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }

        final int fontResId = this.fontResId;

        // With no font resource, only a family or generic font applies, so the current typeface is
        // final.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onTypefaceReady(typeface, true);

        } else {
            try {
                FontLoadCallback loadTypefaceCallback = new FontRequestCallback(this, callback);
                ThreadLocal threadLocalTypedValue = FontResources.tempValue;

                if (context.isRestricted()) {
                    // A restricted context cannot load resources, so the failure goes through the
                    // callback with code -4 instead of being thrown.
                    loadTypefaceCallback.postFailure(-4);
                } else {

                    FontResources.loadFont(
                            context,
                            fontResId,
                            new TypedValue(),
                            0,
                            loadTypefaceCallback,
                            false,
                            false
                    );
                }
            } catch (Resources.NotFoundException e) {
                // Each failure path sets fontLoaded, so the fallback typeface becomes final and no
                // load is retried. The codes 1 and -3 separate a missing resource from any other
                // error.
                fontLoaded = true;
                callback.onResult(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
                fontLoaded = true;
                callback.onResult(-3);
            }
        }
    }

    /**
     * Looks the font resource up with a null callback and returns true only when that yields a
     * typeface. A zero resource id or a restricted context answers false without a lookup. The
     * typeface found is discarded.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface typeface = null;

        int fontResId = this.fontResId;

        if (fontResId != 0) {
            ThreadLocal threadLocalTypedValue = FontResources.tempValue;

            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(
                        context,
                        fontResId,
                        new TypedValue(),
                        0,
                        null,
                        false,
                        true
                );
            }
        }

        return typeface != null;
    }

    /**
     * Applies the typeface first, then the text and shadow colours resolved for the paint's
     * drawableState. Without a colour list, a fixed text colour and a shadow colour of 0 are used.
     * A shadow radius of 0 removes the paint's shadow layer.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, AppUtils callback) {
        applyTypefaceToPaint(context, textPaint, callback);
        ColorStateList textColorStateList = this.textColor;

        textPaint.setColor(
                textColorStateList != null
                        ? textColorStateList.getColorForState(textPaint.drawableState, textColorStateList.getDefaultColor())
                        : -16777216
        );

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        int shadowColor = 0;

        ColorStateList shadowColorStateList = this.shadowColor;

        if (shadowColorStateList != null) {
            shadowColor = shadowColorStateList.getColorForState(textPaint.drawableState, shadowColorStateList.getDefaultColor());
        }

        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * If the font resource is available at once, it is loaded and applied directly. Otherwise the
     * provisional typeface goes on the paint now, and PaintFontCallback reapplies the final one
     * when the load finishes, then forwards to the caller's callback.
     */
    public final void applyTypefaceToPaint(
            Context context,
            TextPaint textPaint,
            AppUtils callback
    ) {
        if (isFontAvailable(context)) {
            setPaintTypeface(textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            setPaintTypeface(textPaint, typeface);
            loadFontAsync(context, new PaintFontCallback(this, textPaint, callback));
        }
    }

    public final void setPaintTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits in textStyle that the typeface lacks are synthesised: bit 1 becomes fake bold
        // and bit 2 a -0.25 skew. For example, textStyle 3 on a style-1 typeface gives 3 & ~1 = 2,
        // so the text is skewed but not faked bold.
        int fakeFlag = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((fakeFlag & 1) != 0);
        textPaint.setTextSkewX((fakeFlag & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }

    }

    public final float shadowDx, shadowDy, shadowRadius;
    public float textSize;

    public final int textStyle, typefaceIndex, fontResId;
    /**
     * Set once typeface is final; after that, loadTypeface and loadFontAsync use the cached
     * typeface without loading again.
     */
    public boolean fontLoaded = false;
    public final String fontFamily;

    public final ColorStateList textColor, shadowColor;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public Typeface typeface;
}
