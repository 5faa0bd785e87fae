/*
 * Glide target that puts a loaded bitmap into a notification layout and posts it, as the daily
 * devotion notification when type is 0 and as the plan notification otherwise. On failure, type 0
 * starts over with a shuffled list of devotion images through NotificationHelper.loadNotifyImage,
 * while other types post the plan notification with whatever image the layout already holds.
 */
package app.notification2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DevotionNotifyImageTarget extends CustomTarget {

    public final int type;
    public final RemoteViews views;
    public final Context context;

    public DevotionNotifyImageTarget(int type, @NonNull Context context, RemoteViews views) {
        super();
        this.type=type;
        this.views=views;
        this.context=context;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast requires the request to have been made as a bitmap load.
        Bitmap bitmap = (Bitmap) resource;
        views.setImageViewBitmap(R.id.iv_Notify_Img, bitmap);
        switch (type) {
            case 0:
                // Daily devotion notification
                NotificationHelper.showNotification(10003, context, views);
                return;
            default:
                // Plan notification
                NotificationHelper.showNotification(10005, context, views);
                return;
        }
    }

    @Override
    public void onLoadCleared( Drawable placeholder) {
    }

    @Override
    public void onLoadFailed( Drawable errorDrawable) {
        switch (type) {
            case 0:
                List<DailyImage> imageList = ModelDailyImage.getShuffleAllDevotionImage();
                // Index 0 starts from the first image of the list; an empty list returns without
                // posting anything.
                NotificationHelper.loadNotifyImage(0, 10003, context, views,imageList);
                return;
            default:
                NotificationHelper.showNotification(10005, context, views);
                return;
        }
    }
}
