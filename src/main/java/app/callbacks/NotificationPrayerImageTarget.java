/*
 * Glide target for NotificationActivity's imageView that fades a loaded drawable in over 400 ms.
 * On failure it calls AppUtils.loadDailyImage with the list that
 * ModelDailyImage.getShuffleAllMNPrayerImage returns for useMnPrayer. Unlike the mode-based daily
 * image target, this flag is fixed at construction rather than read from the activity.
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

public final class NotificationPrayerImageTarget extends CustomTarget {
    public final NotificationActivity activity;
    public final boolean useMnPrayer;
    public final int slot;

    @Override
    public void onLoadFailed(Drawable placeholder) {
        // The list is fetched again on each failure, and slot is passed unchanged as
        // loadDailyImage's second argument.
        List<DailyImage> images = ModelDailyImage.getShuffleAllMNPrayerImage(useMnPrayer);
        AppUtils.loadDailyImage(0, slot, MainApplication.instance, activity.imageView, images);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Drawable resource = (Drawable) obj;
        RadiusImageView imageView = activity.imageView;
        Preconditions.checkNotNull(imageView, "Argument must not be null");
        new ArrayList<>();
        // Cross-fade from the current drawable to the loaded one
        Drawable current = imageView.getDrawable();
        // When the view is still empty, a transparent ColorDrawable stands in as the first layer
        // so the fade has a starting image.
        Drawable start = current == null ? new ColorDrawable(0) : current;
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{start, resource});
        // Cross-fade hides the old layer as the new one appears, and 400 is the fade length in
        // milliseconds.
        transitionDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(400);
        imageView.setImageDrawable(transitionDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    public NotificationPrayerImageTarget(NotificationActivity activity, boolean useMnPrayer, int slot) {
        super();
        this.activity = activity;
        this.useMnPrayer = useMnPrayer;
        this.slot = slot;
    }
}
