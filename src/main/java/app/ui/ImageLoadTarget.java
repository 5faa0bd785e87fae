/*
 * Glide target whose mode is set by the constructor used: mode 0 cross-fades a loaded Drawable
 * into an ImageView, mode 1 puts a loaded Bitmap into RemoteViews and shows a notification. On a
 * failed load each mode calls its loader again with an incremented index, so images are tried one
 * after another.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.util.Preconditions;
import app.notification2.NotificationHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoadTarget extends CustomTarget {
    public final int mode;
    public final Object view;
    public final Context context;
    public final List appWidgetIds;
    public final int position;
    public final int total;

    private final void onErrorSet(Drawable drawable) {
    }

    private final void onPlaceholderSet(Drawable drawable) {
    }

    public ImageLoadTarget(int i, int i2, Context context, ImageView view, List list) {
        super();
        this.mode = 0;
        this.view = view;
        this.context = context;
        this.appWidgetIds = list;
        this.position = i;
        this.total = i2;
    }

    // On failure, move on to the next image.
    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // No bound is checked here; after failing at position 2 of total 5, loadDailyImage
                // is called with 3 and 5.
                int i = this.position + 1;
                AppUtils.loadDailyImage(i, this.total, this.context, (ImageView) this.view, this.appWidgetIds);
                return;
            default:
                // This branch increments total, not position, and passes it first with position
                // second to loadNotifyImage.
                int i2 = this.total + 1;
                RemoteViews remoteViews = (RemoteViews) this.view;
                Context context = this.context;
                List list = this.appWidgetIds;
                NotificationHelper.loadNotifyImage(i2, this.position, context, remoteViews, list);
                return;
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Object obj2 = this.view;
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                ImageView imageView = (ImageView) obj2;
                Preconditions.checkNotNull(imageView, "Argument must not be null");
                ArrayList arrayList = new ArrayList();
                Drawable drawable2 = imageView.getDrawable();
                // With nothing shown yet, a transparent ColorDrawable is the fade's starting
                // layer, so TransitionDrawable always gets two layers.
                if (drawable2 == null) {
                    drawable2 = new ColorDrawable(0);
                }
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
                // Cross-fade fades the old layer out while the new one fades in over 400 ms.
                transitionDrawable.setCrossFadeEnabled(true);
                transitionDrawable.startTransition(400);
                imageView.setImageDrawable(transitionDrawable);
                return;
            default:
                Bitmap bitmap = (Bitmap) obj;
                RemoteViews remoteViews = (RemoteViews) obj2;
                // The bitmap goes into the view with the fixed id, then the notification is shown
                // with position as its first argument.
                remoteViews.setImageViewBitmap(2131363708, bitmap);
                Context context = this.context;
                NotificationHelper.showNotification(this.position, context, remoteViews);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.mode) {
            default:
        }
    }

    public ImageLoadTarget(int i, int i2, Context context, RemoteViews remoteViews, List list) {
        super();
        this.mode = 1;
        this.view = remoteViews;
        this.context = context;
        this.position = i;
        this.appWidgetIds = list;
        this.total = i2;
    }
}
