/*
 * Glide target for prayer-style notifications: after putting the bitmap into the layout, type 0
 * posts as id 10008 and any other type as 10002. A failed load starts over at index 0 of a
 * shuffled morning or night image list, chosen by isNight, through
 * NotificationHelper.loadNotifyImage.
 */
package app.notification2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PrayerNotifyImageTarget extends CustomTarget {

    public final int type;
    public final RemoteViews views;
    public final Context context;
    /**
     * Used only to pick the fallback list on failure.
     */
    public  final boolean isNight;

    public PrayerNotifyImageTarget(RemoteViews views, Context context, boolean isNight, int type) {
        super();
        this.type = type;
        this.views = views;
        this.context = context;
        this.isNight = isNight;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        views.setImageViewBitmap(R.id.iv_Notify_Img, bitmap);
        // 10008: recommended bible verse, 10002: morning/night prayer
        NotificationHelper.showNotification(type == 0 ? 10008 : 10002, context, views);
    }

    @Override
    public void onLoadCleared( Drawable placeholder) {
    }

    @Override
    public void onLoadFailed( Drawable errorDrawable) {
        List<DailyImage> imageList = ModelDailyImage.getShuffleAllMNPrayerImage(isNight);
        // If that list is empty, loadNotifyImage returns at once and no notification is posted.
        NotificationHelper.loadNotifyImage(0, type == 0 ? 10008 : 10002, context, views,imageList);
    }
}
