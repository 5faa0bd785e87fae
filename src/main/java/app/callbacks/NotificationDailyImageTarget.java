/*
 * Glide target that shows a daily image in NotificationActivity's imageView with a cross-fade, and
 * starts another load when the request fails. The mode chooses the fallback list. Mode 0 asks
 * ModelDailyImage for MN prayer images using the activity's isMorning flag, and other modes ask
 * for devotion images. Either list, together with the slot and the image view, goes to
 * AppUtils.loadDailyImage. On success both modes run the same 400 ms fade from whatever the view
 * shows now.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.code.bibleproject.activity.NotificationActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import app.ui.AppUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDailyImageTarget extends CustomTarget {
    /**
     * Selects the fallback list in onLoadFailed only; onResourceReady behaves the same for every
     * mode.
     */
    public final int mode;
    public final NotificationActivity activity;
    /**
     * Forwarded unchanged as the second argument of AppUtils.loadDailyImage on failure.
     */
    public final int slot;

    @Override
    public void onLoadFailed(Drawable placeholder) {
        switch (mode) {
            case 0: {
                // isMorning is read when the failure arrives, not at construction, so the
                // activity's current value decides the list.
                boolean isMorning = activity.isMorning;
                List<DailyImage> dailyImages = ModelDailyImage.getShuffleAllMNPrayerImage(isMorning);
                AppUtils.loadDailyImage(0, slot, MainApplication.instance, activity.imageView, dailyImages);
                break;
            }
            default: {
                List<DailyImage> dailyImages = ModelDailyImage.getShuffleAllDevotionImage();
                AppUtils.loadDailyImage(0, slot, MainApplication.instance, activity.imageView, dailyImages);
                break;
            }
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        switch (mode) {
            case 0: {
                Drawable resource = (Drawable) obj;
                RadiusImageView imageView = activity.imageView;
                // Throws with this message if the activity's image view is null, before any
                // drawable is touched.
                Preconditions.checkNotNull(imageView, "Argument must not be null");
                new ArrayList<>();
                // Cross-fade from the current drawable to the loaded one
                Drawable current = imageView.getDrawable();
                // A view with no drawable yet fades in from transparent colour 0, because
                // TransitionDrawable needs two layers.
                Drawable start = current == null ? new ColorDrawable(0) : current;
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{start, resource});
                // With cross-fade on, the first layer fades out as the second fades in. Without
                // it, the new image would be drawn over the old one while its alpha rises.
                transitionDrawable.setCrossFadeEnabled(true);
                transitionDrawable.startTransition(400);
                imageView.setImageDrawable(transitionDrawable);
                break;
            }
            default: {
                Drawable resource = (Drawable) obj;
                RadiusImageView imageView = activity.imageView;
                Preconditions.checkNotNull(imageView, "Argument must not be null");
                new ArrayList<>();
                // Cross-fade from the current drawable to the loaded one
                Drawable current = imageView.getDrawable();
                Drawable start = current == null ? new ColorDrawable(0) : current;
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{start, resource});
                transitionDrawable.setCrossFadeEnabled(true);
                transitionDrawable.startTransition(400);
                imageView.setImageDrawable(transitionDrawable);
                break;
            }
        }

    }

    private void applyPlaceholder(Drawable placeholder) {

    }

    private void clearPlaceholder(Drawable placeholder) {

    }

    public NotificationDailyImageTarget(NotificationActivity activity, int slot, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.slot = slot;
    }
}
