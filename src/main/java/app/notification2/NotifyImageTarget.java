/*
 * Glide target shared by notification loads and in-view image loads, with the type choosing how
 * holder is read and which fallback runs. On success it either posts the notification through
 * NotificationHelper or cross-fades into the view; on failure it either posts the layout as it is
 * or restarts loading from a shuffled devotion list.
 */
package app.notification2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.code.bibleproject.R;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Type 0 draws a Bitmap into RemoteViews and shows notification notificationId. Other types fade a
 * Drawable into a NotifyContent's ImageView.
 */
public final class NotifyImageTarget extends CustomTarget {

    public final int type;
    /**
     * Holds a RemoteViews when type is 0 and a NotifyContent otherwise; any other pairing fails
     * the casts in the callbacks.
     */
    public final Object holder;
    public final Context context;
    public final int notificationId;
    public NotifyImageTarget(Context context, int notificationId, int type, Object notifyView) {
        super();
        this.type=type;
        this.holder =notifyView;
        this.context=context;
        this.notificationId=notificationId;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Type 0 holds RemoteViews, any other type a NotifyContent.
        if(type != 0){
            NotifyContent imgHolder= (NotifyContent) holder;
            ImageView imageView = (ImageView) imgHolder.imageView;
            Drawable drawable = (Drawable) resource;

            AppUtils.requireNonNullWithMessage(imageView, "Argument must not be null");

            List<Drawable> layers = new ArrayList<>();

            Drawable current = imageView.getDrawable();
            // With no drawable yet, a transparent layer stands in, so the fade still has two
            // layers and starts from nothing.
            if(current == null) {
                current = new ColorDrawable(Color.TRANSPARENT);

            }
            layers.add(current);
            layers.add(drawable);
            // Cross-fade from the current image to the loaded one.
            TransitionDrawable td=new TransitionDrawable(layers.toArray(new Drawable[0]));
            // Cross-fading also fades the old layer out, so a partly transparent new image does
            // not show the old one through it.
            td.setCrossFadeEnabled(true);
            td.startTransition(400);
            imageView.setImageDrawable(td);

        }else {
            Bitmap bitmap = (Bitmap) resource;
            RemoteViews views= (RemoteViews) holder;
            views.setImageViewBitmap(R.id.iv_Notify_Img, bitmap);
            NotificationHelper.showNotification(notificationId, context, views);
        }
    }

    @Override
    public void onLoadCleared( Drawable placeholder) {
    }

    @Override
    public void onLoadFailed( Drawable errorDrawable) {
        if(type != 0) {
            List<DailyImage> imageList = ModelDailyImage.getShuffleAllDevotionImage();
            ImageView imageView= (ImageView) ((NotifyContent) holder).imageView;
            // This is the app.ui AppUtils, not the app.util one imported above; it reloads into
            // the ImageView starting at index 0 of the shuffled list.
            app.ui.AppUtils.loadDailyImage(0,notificationId,context,imageView,imageList);
        }else{
                RemoteViews views = (RemoteViews) holder;
                // The layout is posted with whatever image it already holds; when the load came
                // from setNotifyImage, that is the logo set there.
                NotificationHelper.showNotification(notificationId, context,views);
        }
    }
}
