/*
 * Plain holder of a GIF's shared loading state, read and written by the drawable and the frame
 * targets; it has no methods of its own. GifDrawable draws currentTarget's bitmap when one has
 * been delivered and otherwise firstFrame.
 */
package gif;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

import decoder.GifDecoder;

/**
 * The frame loader of an animated GIF: its decoder, the first frame, the frame targets being shown
 * (current), waiting (next) and loading (pending), and the drawables told of new frames
 * (callbacks). overhead is the loader's own size in bytes, added to the resource size.
 */
public final class GifState {
    /**
     * Entries are kept as plain Objects; the list is final, so callers add and remove in place and
     * never swap it.
     */
    public final List<Object> callbacks = new ArrayList<>();
    public final GifDecoder decoder;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public Bitmap firstFrame;
    public FrameTarget currentTarget;
    public FrameTarget nextTarget;
    public FrameTarget pendingTarget;
    public boolean loading;
    public boolean released;
    public int overhead;

    public GifState(GifDecoder decoder, RequestManager requestManager, BitmapPool bitmapPool, Bitmap firstFrame) {
        this.decoder = decoder;
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        this.firstFrame = firstFrame;
    }
}
