/*
 * Relays font load results to another AppUtils callback. A ready typeface is first applied, with
 * its style fixes, to the given TextPaint through the TextAppearance. Failure codes pass through
 * unchanged.
 */
package textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.util2.AppUtils;

public final class PaintFontCallback extends AppUtils {

    public PaintFontCallback(TextAppearance appearance, TextPaint paint, AppUtils callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onResult(int reason) {
        callback.onResult(reason);
    }

    @Override
    public final void onTypefaceReady(Typeface typeface, boolean fallback) {
        appearance.setPaintTypeface(paint, typeface);
        callback.onTypefaceReady(typeface, fallback);
    }

    public final TextAppearance appearance;
    public final TextPaint paint;
    public final AppUtils callback;
}
