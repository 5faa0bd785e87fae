/*
 * Builds and posts the custom-layout notifications. setNotifyTexts and setClickActions fill a
 * RemoteViews; setNotifyImage and loadNotifyImage fetch a picture through Glide targets, which put
 * the bitmap into that same layout and call showNotification. Each NotifyType maps to one
 * notification id, and that id is used for cancelling, grouping, analytics and posting. The API 31
 * flag decides which layout slots and PendingIntent flags apply.
 */
package app.notification2;

import static android.os.Build.VERSION.SDK_INT;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.notification.notify_image.NotifyImageItem;

import java.util.List;

import app.dispatch.SystemServiceHelper;
import app.ui.AppUtils;
import app.ui.ImageLoadTarget;
import app.cache.key.ObjectKey;

import settings.NotifyType;

import stats.AnalyticsHolder;

public abstract class NotificationHelper {

    /**
     * S is API 31; this flag selects the layout handling, the PendingIntent flags and the image
     * path throughout the class.
     */
    public static final boolean isAndroid12OrLater =SDK_INT >= Build.VERSION_CODES.S;

    /**
     * From API 31 every PendingIntent must state its mutability, so immutable is added there;
     * update-current makes a repeat request with the same code and intent replace the extras of
     * the existing one.
     */
    public static final int pendingIntentFlags = isAndroid12OrLater ?
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            : PendingIntent.FLAG_UPDATE_CURRENT;

    public static void cancelNotification(Context context, NotifyType type) {
        // Types not listed leave the id at 0, so id 0 is the one cancelled.
        int notificationId=0;
        switch (type){
            case MORNING_NIGHT_PRAYER:
                notificationId=10002;
                break;
            case MOOD_RECORD:
                notificationId=10007;
                break;
            case CHAT:
                notificationId=10009;
                break;
            case QUIZ:
                notificationId=10004;
                break;
            case FREE_PRAYER:
                notificationId=10006;
                break;
            case PLAN:
                notificationId=10005;
                break;
            case RECOMMEND_BIBLE_VERSE:
                notificationId=10008;
                break;
            case DAILY_DEVOTION:
                notificationId=10003;
                break;
        }
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    public static void setNotifyImage(Context context, RemoteViews views, NotifyType type, int ic_logo_dark,int notificationId){
        // The logo resource goes in first, so the notification has an image even when no loaded
        // picture replaces it.
        views.setImageViewResource(R.id.iv_Notify_Img, ic_logo_dark);
        if(isAndroid12OrLater){
            NotificationHelper.showNotification(notificationId, context,views);
        } else {
            NotifyImageItem imgItem= ModelNotifyImage.getNotifyImage(type);
            // With no configured image for this type, nothing is posted on this path.
            if(imgItem==null) return;
            if(imgItem.id==1){
                NotificationHelper.showNotification(notificationId, context,views);
            }else {
                // The config version becomes part of Glide's cache key, so a new version loads
                // afresh instead of reusing the cached bitmap; NotifyImageTarget type 0 posts the
                // notification on both success and failure.
                Glide.with(context).asBitmap()
                        .load("decode:" + imgItem.url)
                        .signature(new ObjectKey(imgItem.confVersion)).into(new NotifyImageTarget(context,notificationId,0,views));
            }
        }
    }

    public static void loadNotifyImage(int index, int notificationId, Context context,
                                       final RemoteViews views, final List<DailyImage> objectList) {
        // An empty list returns before the size check, so no notification is posted; without this,
        // index 0 would equal the size and a notification with no picture would be posted.
        if(objectList.isEmpty()) return;
        // All images tried: show the notification without one.
        if(index==objectList.size()){
            NotificationHelper.showNotification(notificationId, context, views);
            return;
        }
        // For a list of three, indexes 0 to 2 load images and index 3 posts the notification
        // without one.
        DailyImage dailyImage = objectList.get(index);
        ImageLoadTarget target=new ImageLoadTarget(notificationId,index, context,views, objectList);
        Glide.with(context).asBitmap()
                .dontAnimate()
                .load("decode:" + dailyImage.httpUrl)
                .signature(new ObjectKey(dailyImage.cVersion))
                .into(target);
    }

    public static void showNotification(int notificationId, Context context, RemoteViews notificationLayout) {
        Intent dummyIntent=new Intent();
        // Request code 333 with an empty intent is the same on every call, so all notifications
        // share one PendingIntent, used only as the full-screen intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,333,dummyIntent, pendingIntentFlags);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "Daily_Prayer_Channel")
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setDefaults(-1)
                        .setAutoCancel(false)
                        .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() +"/" + R.raw.pristine))
                        .setVisibility(Notification.VISIBILITY_PUBLIC);

        if (SDK_INT >= 34) {
            NotificationManager manager = (NotificationManager) SystemServiceHelper.getNotificationManager(context);
            // From API 34 the app may lack full-screen intent access, so the intent is set only
            // when allowed; earlier versions always set it.
            if (manager.canUseFullScreenIntent()) {
                builder.setFullScreenIntent(pendingIntent, true);
            }
        }else{
            builder.setFullScreenIntent(pendingIntent, true);
        }

        if (SDK_INT >= Build.VERSION_CODES.N) {
            // Each notification id becomes its own group key.
            builder.setGroup(String.valueOf(notificationId));
        }

        // From API 31 only the normal and heads-up views get the layout; earlier versions also use
        // it as the expanded view.
        if (isAndroid12OrLater) {
            builder.setContent(notificationLayout);
            builder.setCustomHeadsUpContentView(notificationLayout);
        }else {
            builder.setCustomBigContentView(notificationLayout);
            builder.setContent(notificationLayout);
            builder.setCustomHeadsUpContentView(notificationLayout);
        }
        // The splash event is logged only while notifications are enabled; ids outside these eight
        // log nothing.
        if(AppUtils.areNotificationsEnabled(context)) {
            switch (notificationId) {
                case 10006:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.FREE_PRAYER, 1);
                    break;
                case 10002:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.MORNING_NIGHT_PRAYER, 1);
                    break;
                case 10009:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.CHAT, 1);
                    break;
                case 10005:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.PLAN, 1);
                    break;
                case 10007:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.MOOD_RECORD, 1);
                    break;
                case 10004:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.QUIZ, 1);
                    break;
                case 10003:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.DAILY_DEVOTION, 1);
                    break;
                case 10008:
                    AppUtils.logSplashNotificationEvent(context, NotifyType.RECOMMEND_BIBLE_VERSE, 1);
                    break;

            }
        }

        // The built notification and its id go to AnalyticsHolder.logNotification, the only place
        // this method hands the notification on.
        AnalyticsHolder.logNotification(context,notificationId,builder.build());
    }

    /**
     * The caller's intent itself gets the nt_t extra. Request codes keep the two PendingIntents
     * apart: the id for going on and the id plus 1000 for cancelling, so 10002 gives 11002. Both
     * go buttons share one PendingIntent, and the cancel activity receives the id under
     * Key_Cancel_Src.
     */
    public static void setClickActions(Context context,RemoteViews contentViews,Intent intent, int NOTIFICATION_MN_PRAYER_ID) {
        intent.putExtra("nt_t", 1);
        Intent intentCancel = new Intent(context, CancelNotifyActivity.class);
        intentCancel.putExtra("Key_Cancel_Src", NOTIFICATION_MN_PRAYER_ID);
        PendingIntent goIntent = PendingIntent.getActivity(context, NOTIFICATION_MN_PRAYER_ID, intent, pendingIntentFlags);
        PendingIntent cancelIntent = PendingIntent.getActivity(context, NOTIFICATION_MN_PRAYER_ID + 1000, intentCancel, pendingIntentFlags);

        contentViews.setOnClickPendingIntent(R.id.btn_Prayer, goIntent);
        contentViews.setOnClickPendingIntent(R.id.btn_Big_Pictures_Go, goIntent);
        contentViews.setOnClickPendingIntent(R.id.btn_Cancel, cancelIntent);
    }

    public static void setNotifyTexts(RemoteViews views, String title, String text, String buttonText){
        views.setTextViewText(R.id.tvItem_Title, title);
        views.setTextViewText(R.id.tv_Notify_Img_Title, text);
        // Which view receives the button text depends on the version.
        if (isAndroid12OrLater) {
            views.setTextViewText(R.id.btn_Prayer, buttonText);
        }else {
            views.setTextViewText(2131362110, buttonText);
        }
    }

}
