/*
 * Glide target that puts a downloaded image into the image view of a NotifyContent. On success,
 * the new drawable is cross-faded over whatever the view already shows. On failure, it fetches a
 * shuffled morning or night prayer image list, chosen by isMorning, and hands it to
 * AppUtils.loadDailyImage with resId, context and the same view. content.imageView must hold an
 * ImageView, because both paths cast it.
 */
package app.notification2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import java.util.List;

import app.ui.AppUtils;

/**
 * Image target of the floating prayer and verse notifications (kind 1 morning/night prayer, kind 0
 * recommended verse). A loaded image cross-fades in over the local one; when loading fails, the
 * morning or night prayer image pool is tried instead.
 */
public final class ImageLoadListener extends CustomTarget {
    public final NotifyContent content;
    public final boolean isMorning;
    public final Context context;
    public final int resId;
    public final int kind;

    public ImageLoadListener(NotifyContent content, boolean isMorning, Context context, int resId, int kind) {
        super();
        this.content = content;
        this.isMorning = isMorning;
        this.context = context;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        ImageView imageView = (ImageView) content.imageView;
        Drawable current = imageView.getDrawable();
        // An empty view gets a transparent first layer, so the cross-fade always has two layers.
        Drawable start = current == null ? new ColorDrawable(0) : current;
        // The old image is layer 0 and the loaded one is layer 1; startTransition fades from the
        // first to the second.
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{start, (Drawable) resource});
        // With cross-fade on, the first layer fades out while the second fades in, so a partly
        // transparent new image does not show the old one behind it.
        fade.setCrossFadeEnabled(true);
        fade.startTransition(400);
        imageView.setImageDrawable(fade);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        List<DailyImage> images = ModelDailyImage.getShuffleAllMNPrayerImage(isMorning);
        AppUtils.loadDailyImage(0, resId, context, (ImageView) content.imageView, images);
    }
}
