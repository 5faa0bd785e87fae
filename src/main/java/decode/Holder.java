/*
 * Callback pair for a bitmap decode: onObtainBounds after the size pass, onDecodeComplete with the
 * bitmap and a BitmapPool.
 */
package decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Told the stages of decoding a bitmap: when only its bounds were read, and when it was decoded.
 */
public interface Holder {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, BitmapPool pool);
}
