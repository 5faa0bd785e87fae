/*
 * Glide request listener that sets a plan cover's scale type once its load ends: CENTER_CROP on
 * failure and FIT_XY on success. Mode 0 expects a FindMorePlanHolder and any other mode a
 * PlanViewHolder, matching the two plan lists built in ListBaseAdapter. Both callbacks return
 * false, so Glide still puts the error drawable or the loaded image into the view itself.
 */
package app.ui2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    /**
     * Chooses which holder type is cast in both callbacks. A mismatch between mode and holder
     * throws ClassCastException.
     */
    public final int mode;
    public final Object holder;

    public ImageLoadListener(Object holder, int mode) {

        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
        // The scale type stays on a recycled ImageView, so each finished load sets it again rather
        // than keeping the previous row's setting.
        switch (mode) {
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — FindMorePlanActivity.java
            // --------------------------------------------------------------
            case 0: {
                FindMorePlanHolder findMorePlanHolder = (FindMorePlanHolder) holder;
                // 加载失败时改为 CENTER_CROP
                findMorePlanHolder.imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                return false;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — ShowAllPlansActivity.java
            // --------------------------------------------------------------
            default: {
                PlanViewHolder planViewHolder = (PlanViewHolder) holder;
                // 同上
                planViewHolder.coverImage.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                return false;
            }
        }
    }

    @Override
    public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        // Glide 传回来的是 Drawable (比如 BitmapDrawable)，而不是 Bitmap
        Drawable drawable = (Drawable) resource;

        switch (mode) {
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — FindMorePlanActivity.java
            // --------------------------------------------------------------
            case 0: {
                // The request already applies Glide's centerCrop transformation, which crops the
                // image to the view's size, so FIT_XY here fills the frame with that cropped
                // image.
                FindMorePlanHolder findMorePlanHolder = (FindMorePlanHolder) holder;
                // FIT_XY：填满框框，如果比例不对会拉伸
                findMorePlanHolder.imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                return false;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — ShowAllPlansActivity.java
            // --------------------------------------------------------------
            default: {
                PlanViewHolder planViewHolder = (PlanViewHolder) holder;
                planViewHolder.coverImage.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                return false;
            }
        }
    }
}
