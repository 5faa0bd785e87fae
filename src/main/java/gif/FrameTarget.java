/*
 * Glide target that keeps the bitmap it is handed in a public field, so the GIF drawable can read
 * the frame directly instead of being called back.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives one decoded GIF frame; resource is the frame once it is ready and index its number.
 */
public final class FrameTarget extends CustomTarget<Bitmap> {
    public final int index;
    public Bitmap resource;

    public FrameTarget(int index) {
        this.index = index;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.resource = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse or recycle the bitmap once the load is cleared, so the reference is
        // dropped and the drawable falls back to the first frame.
        this.resource = null;
    }
}
