/*
 * Wraps a Drawable as a Glide Resource so it can be sized, handed out, prepared for drawing and
 * recycled, with the kind field choosing between plain drawable handling (0) and GIF handling.
 * get() hands out drawables, getSize() and getResourceClass() report on them, and initialize()
 * prepares the bitmap to draw. recycle() takes the GIF state apart: it stops the animation,
 * returns the first frame to the bitmap pool, clears the three frame targets through the request
 * manager and hands the decoder's buffers back to their pools.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import decoder.GifDecoder;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import resource.PoolHolder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import gif.FrameTarget;
import gif.GifDrawable;
import gif.GifState;

import app.util.AppUtils;

/**
 * Adapter for {@link Drawable}s that allows them to be recyclable resources.
 */
public final class DrawableResource implements Resource, Initializable {

  /**
   * kind 0 marks a plain drawable. recycle(), getSize() and getResourceClass() treat any other
   * value as a GifDrawable, while initialize() special-cases only 1.
   */
  public final int kind;
  public final Drawable drawable;

  /**
   * kind is stored before the null check on drawable, and drawable goes through
   * AppUtils.requireNonNull before it is assigned.
   */
  public DrawableResource(Drawable drawable, int kind) {
    this.kind = kind;
    AppUtils.requireNonNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  private final void noOp() {}

  @Override
  public final void recycle() {
    switch (kind) {
      // A plain drawable is left untouched by recycle.
      case 0:
        break;
      default:
        GifDrawable gifDrawable = (GifDrawable) drawable;
        // The animation is stopped and the recycled flag set before any bitmap, target or buffer
        // of the shared state is released.
        gifDrawable.stop();
        gifDrawable.recycled = true;
        GifState localState = gifDrawable.state.gifState;
        localState.callbacks.clear();
        Bitmap localBitmap = localState.firstFrame;
        // Each pooled object is nulled right after it is handed back, so a second recycle() finds
        // null and returns nothing twice.
        if (localBitmap != null) {
          localState.bitmapPool.put(localBitmap);
          localState.firstFrame = null;
        }
        localState.loading = false;
        FrameTarget localTarget = localState.currentTarget;
        RequestManager localRequestManager = localState.requestManager;
        // The current, next and pending targets are each cleared through the state's request
        // manager and then nulled, so a later recycle skips them.
        if (localTarget != null) {
          localRequestManager.clear(localTarget);
          localState.currentTarget = null;
        }
        localTarget = localState.nextTarget;
        if (localTarget != null) {
          localRequestManager.clear(localTarget);
          localState.nextTarget = null;
        }
        localTarget = localState.pendingTarget;
        if (localTarget != null) {
          localRequestManager.clear(localTarget);
          localState.pendingTarget = null;
        }
        // Return the decoder's buffers to their pools
        GifDecoder localDecoder = localState.decoder;
        localDecoder.header = null;
        byte[] localBlock = localDecoder.block;
        PoolHolder localPools = localDecoder.bitmapProvider;
        // block, pixels and workBuffer go back to the array pool only when both the array and the
        // holder's array pool are non-null.
        if (localBlock != null) {
          ArrayPool arrayPool = (ArrayPool) localPools.arrayPool;
          if (arrayPool != null) {
            arrayPool.put(localBlock);
          }
        }
        int[] localPixels = localDecoder.pixels;
        if (localPixels != null) {
          ArrayPool arrayPool = (ArrayPool) localPools.arrayPool;
          if (arrayPool != null) {
            arrayPool.put(localPixels);
          }
        }
        Bitmap localPrevious = localDecoder.previousImage;
        if (localPrevious != null) {
          ((BitmapPool) localPools.bitmapPool).put(localPrevious);
        }
        localDecoder.previousImage = null;
        localDecoder.rawData = null;
        localDecoder.firstFrameTransparent = null;
        byte[] localWorkBuffer = localDecoder.workBuffer;
        if (localWorkBuffer != null) {
          ArrayPool arrayPool = (ArrayPool) localPools.arrayPool;
          if (arrayPool != null) {
            arrayPool.put(localWorkBuffer);
          }
        }
        // released is set last, once every pooled object has been handed back.
        localState.released = true;
        break;
    }
  }

  @Override
  public final int getSize() {
    int size;
    switch (kind) {
      case 0:
        size = drawable.getIntrinsicWidth();
        // Estimates four bytes per pixel from the intrinsic size, for example 100 by 50 gives
        // 20000. A drawable with no intrinsic size can give a negative product (width -1, height
        // 10 gives -40), which Math.max raises to 1.
        return Math.max(1, drawable.getIntrinsicHeight() * size * 4);
      default:
        GifState localState = ((GifDrawable) drawable).state.gifState;
        GifDecoder localGifDecoder = localState.decoder;
        // rawData, block and pixels must all be non-null here. recycle() nulls rawData, so this
        // must not be called after recycle.
        size = localGifDecoder.rawData.limit();
        size += localGifDecoder.block.length;
        // Adds the raw GIF byte count, the block buffer, four bytes per pixel entry and the
        // state's overhead. For example, a limit of 10000, a 256-byte block and 2500 pixels give
        // 10000 + 256 + 10000 + overhead.
        return size + (localGifDecoder.pixels.length * 4) + localState.overhead;
    }
  }

  @Override
  public final Class getResourceClass() {
    switch (kind) {
      case 0:
        // Plain drawables report their runtime class, not Drawable.
        return drawable.getClass();
      default:
        return GifDrawable.class;
    }
  }

  @Override
  public final Object get() {
    // When the drawable has a ConstantState, each call returns a new Drawable sharing that state,
    // so callers can change bounds or alpha separately. Without one, every caller gets the same
    // instance.
    final Drawable d = drawable;
    final Drawable.ConstantState cs = d.getConstantState();
    if (cs != null) {
      return cs.newDrawable();
    }
    return d;
  }

  @Override
  public void initialize() {
    switch (kind) {
      // Kind 1 reads the GIF's first frame directly, so firstFrame must be non-null here.
      case 1:
        ((GifDrawable) drawable).state.gifState.firstFrame.prepareToDraw();
        return;
      default:
        Drawable localDrawable = drawable;
        Bitmap localBitmap;
        // Other kinds find a bitmap by runtime type. Drawables that are neither a BitmapDrawable
        // nor a GifDrawable are left unprepared.
        if ((localDrawable instanceof BitmapDrawable)) {
          localBitmap = ((BitmapDrawable) localDrawable).getBitmap();
        } else if ((localDrawable instanceof GifDrawable)) {
          localBitmap = ((GifDrawable) localDrawable).state.gifState.firstFrame;
        } else {
          return;
        }

        localBitmap.prepareToDraw();
        return;
    }
  }
}
