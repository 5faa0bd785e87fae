/*
 * Builds and shows one reminder for the given NotifyType, picking one of three display paths from
 * the platform level and settings. On newer platforms with overlay permission and the remote
 * switch on, it inflates a floating view and adds it through the WindowManager. On older platforms
 * it launches NotificationActivity instead. Otherwise it fills RemoteViews and hands them to the
 * notification2 helper or to a Glide target. Each content path pulls its text and images from the
 * prayer, quiz, plan, verse, devotion or greeting helpers and attaches a deep-link Intent tagged
 * with "Key_Target_Activity" and "Key_Enter_From". Every call ends by storing the next daily index
 * and the current time in preferences, so callers share state through notifyIndex,
 * GreetingStore.index and the verse-share rotation value.
 */
package app.notification3;

import app.dispatch.ActionDispatcher;

import app.ui.AppUtils;
import app.ui.OverlayPermission;

import app.notification2.DismissClickListener;
import app.notification2.ImageLoadListener;
import app.notification2.MoodRecordClickListener;
import app.notification2.NotifyContent;
import app.notification2.NotifyImageTarget;
import app.notification2.PrayerNotifyImageTarget;
import app.notification2.DevotionNotifyImageTarget;
import app.callbacks.SoundLoadListener;
import app.notification2.StartActivityClickListener;

import network.AnalyticsTracker;
import app.greeting.GreetingStore;
import app.date.DateKey;
import app.plan.PlanRegistry;
import settings.NotifyType;
import app.storage2.PrefUtil;
import app.verse.Hashing;
import app.cache.key.ObjectKey;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.CancelNotifyActivity;
import com.code.bibleproject.activity.NotificationActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.bible.verse_share.VerseRecommend;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Holds only static members: one entry method plus the shared index and type table it reads.
 */
public final class NotificationHelper {

    /**
     * Read but never written in this class: it is forwarded as "FUNC_POSITION" on the activity
     * path and persisted plus one at the end of showNotification, so a value of 3 stores 4 while
     * the field itself stays 3.
     */
    public static int notifyIndex = 0;

    /**
     * The eight types in this array are exactly the cases that both the overlay switch and the
     * RemoteViews switch handle; any other NotifyType falls to their empty default branches.
     */
    public static final NotifyType[] notifyTypes = {
            NotifyType.MORNING_NIGHT_PRAYER,
            NotifyType.QUIZ,
            NotifyType.PLAN,
            NotifyType.FREE_PRAYER,
            NotifyType.RECOMMEND_BIBLE_VERSE,
            NotifyType.MOOD_RECORD,
            NotifyType.DAILY_DEVOTION,
            NotifyType.CHAT
    };

    public static ActionDispatcher notifyConfig;

    /**
     * Chooses the display path first and then builds content for the type. With SDK 28 the overlay
     * test fails on the Q check, so the activity path runs whatever the permission. With SDK 30
     * and overlay permission missing, or the remote flag off, the RemoteViews path runs. The
     * context must be able to start activities and reach the window and notification services, and
     * the preference writes at the end run on every path, even when a case produced nothing.
     */
    public static void showNotification(Context context, NotifyType notifyType) {
        // The overlay is used only when all three checks pass: platform at least Q, the overlay
        // permission granted, and the remote config switch enabled.
        boolean useOverlayWindow = false;
        // check can draw overlay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && OverlayPermission.hasOverlayPermission(context)
                && PrefRemoteConfig.getUseFloatWindowNotification(context)) {
            useOverlayWindow = true;
        }

        if (useOverlayWindow) {
            // Stays null when a case finds no content (no quiz question, no plan) or the type is
            // unhandled; the null check after the switch then skips adding the view, the sound and
            // the log event.
            View overlayView = null;

            // Only addView is needed, so the WindowManager is held through its ViewManager
            // interface.
            ViewManager wm
                    = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Window layout parameters for the floating view come from AnalyticsTracker and are
            // applied when the view is added after the switch.
            WindowManager.LayoutParams params = AnalyticsTracker.buildOverlayParams();

            switch (notifyType) {
                case MORNING_NIGHT_PRAYER: {
                    // Shares the splash_notify_show_item layout with the plan, free prayer, verse,
                    // devotion and chat overlays; only mood record and quiz use other layouts.
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    // This one flag drives the title string, the prayer config lookup, the
                    // fallback drawables, the intent extra and the image listener, so they all
                    // agree on morning or night.
                    boolean isMorning = AppUtils.isBeforeEvening();
                    NotifyContent notifyContent = new NotifyContent();
                    // The date comes from the NotifyContent's own date field, not from
                    // AppUtils.today() as in the RemoteViews path, and its year, month and day
                    // feed both the intent and the local-resource check.
                    DateKey date = (DateKey) notifyContent.date;

                    notifyContent.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    // Note the negation: a non-morning hour gets the night hint, a morning hour
                    // the morning hint.
                    notifyContent.title = context.getString(!isMorning ? R.string.splash_prayer_hint_night : R.string.splash_prayer_hint_morning);

                    ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(date, isMorning);
                    // Starts at 0 and is always replaced by one of the two branches below before
                    // it is used as the image and placeholder.
                    int resId = 0;
                    // With no config item, imgUrl, content and subtitle keep whatever
                    // NotifyContent starts with, and only the title and local drawable are shown.
                    if (confPrayerItem != null) {
                        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
                        if (imgInfo != null) {
                            notifyContent.imgUrl = imgInfo.getImgUrl();
                            notifyContent.imgVersion = imgInfo.getImgConfVersion();
                        }
                        notifyContent.content = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
                        notifyContent.subtitle = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
                    }

                    // The target class is resolved per type by AppUtils; the extras name the
                    // screen, the date parts, the morning flag and the notification entry marker
                    // so the opened screen can show the same day's prayer.
                    notifyContent.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.MORNING_NIGHT_PRAYER));
                    ((Intent) notifyContent.intent).putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                    ((Intent) notifyContent.intent).putExtra("DATE_YEAR", date.year);
                    ((Intent) notifyContent.intent).putExtra("DATE_MONTH", date.month);
                    ((Intent) notifyContent.intent).putExtra("DATE_DAY", date.day);
                    ((Intent) notifyContent.intent).putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
                    ((Intent) notifyContent.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");

                    // Both calls receive the fully filled NotifyContent, so text, image view and
                    // intent must be assigned before this point.
                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent);
                    // For the new-user resource case the drawable is looked up by name from the
                    // local item's img_path; Resources.getIdentifier returns 0 when no drawable of
                    // that name exists.
                    if (MNPrayerHelper.checkIsNewUserResPrayer(isMorning, date.year, date.month, date.day)) {
                        confPrayerItem = MNPrayerHelper.getLocalConfPrayerItem(isMorning, date.year, date.month, date.day);
                        resId = context.getResources().getIdentifier(confPrayerItem.img_path, "drawable", context.getPackageName());
                    } else {
                        // nextInt(2) yields 0 or 1, so each of the two sun drawables for the
                        // current half of the day is picked about half the time; for example a
                        // night roll of 1 selects shape_sun_night_1.
                        int index = new Random().nextInt(2);
                        if (isMorning) {
                            resId = index == 0 ? R.drawable.shape_sun_morning_0 : R.drawable.shape_sun_morning_1;
                        } else {
                            resId = index == 0 ? R.drawable.shape_sun_night_0 : R.drawable.shape_sun_night_1;
                        }
                    }
                    ((ImageView) notifyContent.imageView).setImageResource(resId);
                    // The local drawable set just above is also the placeholder, so it stays
                    // visible until the remote image arrives. The version number in the signature
                    // becomes part of the cache key, so a new config version forces a reload even
                    // when the URL is unchanged. The final argument is 1 here and 0 in the verse
                    // case.
                    Glide.with(context)
                            .load("decode:" + notifyContent.imgUrl)
                            .dontAnimate()
                            .placeholder(resId)
                            .signature(new ObjectKey(notifyContent.imgVersion)) // invalidate cache
                            .into(new ImageLoadListener(notifyContent, isMorning, context, resId, 1));

                    // Starts the entry animation on the draggable container after the content is
                    // in place; the mood record and quiz overlays skip this call.
                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // Builds three intents to the same quiz target that differ only in their answer
                // extra: one opens the quiz, the other two also carry the first or the second
                // answer.
                case QUIZ: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_quiz_show_item, null);

                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));
                    Intent intent2 = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));
                    Intent intent3 = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));

                    // The question is fetched after inflating, so on null the view reference is
                    // cleared to make the post-switch null check skip the window add.
                    ConfQuizItem quizItem = AppUtils.getCurrentQuizQuestion();
                    if (quizItem == null) {
                        // no question available: nothing is shown
                        overlayView = null;
                        break;
                    }

                    TextView tv1 = (TextView) overlayView.findViewById(R.id.tips);
                    tv1.setText(quizItem.quizTitle);
                    TextView tv2 = (TextView) overlayView.findViewById(R.id.answer2);
                    // Reads answers 0 and 1, so the question must carry at least two answers.
                    tv2.setText(quizItem.quizAnswer.get(0));
                    TextView tv3 = (TextView) overlayView.findViewById(R.id.answer3);
                    tv3.setText(quizItem.quizAnswer.get(1));
                    AppUtils.loadNotifyImage(context, NotifyType.QUIZ, R.drawable.splash_kv_quiz_pic, (ImageView) overlayView.findViewById(R.id.iv));

                    // The overlay path tags the quiz intents with 3, while the RemoteViews path
                    // uses 1 for the same key.
                    intent.putExtra("nt_t", 3);
                    intent2.putExtra("nt_t", 3);
                    intent3.putExtra("nt_t", 3);

                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and this method may run from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("Key_Target_Activity", "QuizActivity");
                    intent2.putExtra("Key_Target_Activity", "QuizActivity");
                    intent3.putExtra("Key_Target_Activity", "QuizActivity");

                    // The current level is looked up once per intent; all three carry the same
                    // level id.
                    intent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                    intent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                    intent3.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                    // intent2 carries the first answer text and intent3 the second, which is how
                    // the quiz screen learns which option was tapped.
                    intent2.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(0));
                    intent3.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(1));
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent2.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent3.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

                    // The trailing 0, 1 and 2 tell the three click listeners apart, and the close
                    // button's DismissClickListener gets 3.
                    StartActivityClickListener listener1 = new StartActivityClickListener(context, intent, overlayView, 0);
                    StartActivityClickListener listener2 = new StartActivityClickListener(context, intent2, overlayView, 1);
                    StartActivityClickListener listener3 = new StartActivityClickListener(context, intent3, overlayView, 2);

                    // The icon opens the plain quiz. The quizAnswer3 container opens with the
                    // first answer (shown in answer2) and quizAnswer2 with the second (shown in
                    // answer3); the RemoteViews quiz wires its views the same way.
                    overlayView.findViewById(R.id.iconContainer).setOnClickListener(listener1);
                    overlayView.findViewById(R.id.quizAnswer3).setOnClickListener(listener2);
                    overlayView.findViewById(R.id.quizAnswer2).setOnClickListener(listener3);
                    overlayView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(context, overlayView, 3));
                    break;
                }
                // Prefers the plan returned by getLatestPlan, falls back to a random entry of all
                // plans, and shows nothing when there are no plans at all.
                case PLAN: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    NotifyContent notifyContent3 = new NotifyContent();
                    notifyContent3.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    notifyContent3.title = context.getString(R.string.splash_plan_title);
                    PlanEntry planEntry = PlanRegistry.getLatestPlan(context);
                    if (planEntry == null) {
                        ArrayList<PlanEntry> planList = PlanRegistry.getAllPlans();
                        if (planList.size() == 0) {
                            // no plan available: nothing is shown
                            overlayView = null;
                            break;
                        }
                        // nextInt(size) gives an index from 0 to size-1; with three plans any of
                        // indices 0, 1 or 2 can be chosen.
                        planEntry = planList.get(new Random().nextInt(planList.size()));
                    }
                    if (planEntry != null) {
                        // Formats with the default locale, giving for example "<day label>: 21"
                        // for a 21-day plan.
                        notifyContent3.subtitle = String.format(Locale.getDefault(), "%s: %d", context.getString(R.string.service_plan_day), planEntry.getTotalDays());
                        notifyContent3.content = planEntry.getTitle();
                        notifyContent3.pictureUrl = planEntry.getPicture();
                    }
                    notifyContent3.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.PLAN));
                    ((Intent) notifyContent3.intent).putExtra("Key_Target_Activity", "StartPlanActivity");
                    ((Intent) notifyContent3.intent).putExtra("e_s_p_a_i_k", planEntry.getId());
                    ((Intent) notifyContent3.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent3);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent3);
                    final ImageView target3 = (ImageView) notifyContent3.imageView;
                    // Loads the plan picture into the icon, with the first share icon as fallback;
                    // the RemoteViews plan path uses the same icon as its initial image.
                    AppUtils.loadImage(context, notifyContent3.pictureUrl, target3, AppUtils.shareIconIds[0]);
                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // A single random position from 0 to 11 indexes two parallel arrays, so the hint
                // and the text always come from the same pair; both arrays need at least 12
                // entries.
                case FREE_PRAYER: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    NotifyContent notifyContent6 = new NotifyContent();
                    notifyContent6.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    int randomPos = new Random().nextInt(12);
                    notifyContent6.subtitle = context.getString(AppUtils.quizHintIds[randomPos]);
                    notifyContent6.content = context.getString(AppUtils.quizTextIds[randomPos]);
                    // The title comes from a fixed string resource id; the RemoteViews free prayer
                    // path uses the same id when the bold flag is off.
                    notifyContent6.title = context.getString(2131886798);
                    notifyContent6.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FREE_PRAYER));
                    ((Intent) notifyContent6.intent).putExtra("Key_Target_Activity", "FreePrayerActivity");
                    ((Intent) notifyContent6.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    // Same image helper as the quiz, mood record and chat cases, each passing its
                    // own type and fallback drawable.
                    AppUtils.loadNotifyImage(context, NotifyType.FREE_PRAYER, R.drawable.splash_kv_prayer_pic, (ImageView) notifyContent6.imageView);
                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent6);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent6);
                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // Shows one verse from the shared recommendation list and rotates through it: the
                // stored position is clamped to the list, used, and the next position is saved.
                case RECOMMEND_BIBLE_VERSE: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    NotifyContent notifyContent8 = new NotifyContent();

                    notifyContent8.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    notifyContent8.subtitle = context.getString(R.string.verse_str);
                    notifyContent8.title = context.getString(R.string.splash_recommend_bible_verse);

                    // An index outside the list, or a missing list, resets to 0. With a list of 5,
                    // a stored 4 shows item 4 and saves 0, while a stored 7 becomes 0, shows item
                    // 0 and saves 1.
                    int thisVerseIndex = Hashing.getVerseIndex(context.getApplicationContext());
                    List<VerseRecommend> verseList = ModelVerseShare.verseShareData.verse_list;
                    if (verseList == null || thisVerseIndex < 0 || thisVerseIndex >= verseList.size()) {
                        thisVerseIndex = 0;
                    }
                    // Book, chapter and verse default to 1:1:1, and stay so when the list is null
                    // or empty.
                    int bookId = 1;
                    int chapterId = 1;
                    int verseId = 1;
                    List<VerseRecommend> listThis = ModelVerseShare.verseShareData.verse_list;
                    if (listThis != null && !listThis.isEmpty()) {
                        VerseRecommend thisVerse = listThis.get(thisVerseIndex);
                        bookId = thisVerse.getBook();
                        chapterId = thisVerse.getChapter();
                        verseId = thisVerse.getVerse();

                        int nextIndex = (thisVerseIndex + 1) % ModelVerseShare.verseShareData.verse_list.size();
                        // The wrapped next index goes to the verse-share preference file, so
                        // consecutive calls step through the list in order.
                        PrefUtil.saveValue(context.getApplicationContext(), "FILE_NAME_VERSE_SHARE", "KEY_VERSE_SHARE_LAST_SHARE_VERSE", nextIndex, 0);
                    }
                    // If the chosen verse has no text data, the text falls back to 1:1:1 and the
                    // ids are reset too, so the intent opens the verse that was actually shown.
                    if (ModelBible.checkVerseDataExists(bookId, chapterId, verseId)) {
                        notifyContent8.content = ModelBible.getVerseValue(bookId, chapterId, verseId);
                    } else {
                        notifyContent8.content = ModelBible.getVerseValue(1, 1, 1);
                        bookId = 1;
                        chapterId = 1;
                        verseId = 1;
                    }

                    // The image follows the morning/night prayer config for today, the same source
                    // as the prayer case, rather than anything tied to the verse.
                    DateKey dateKey = AppUtils.today();
                    boolean isMorning8 = AppUtils.isBeforeEvening();
                    ConfPrayerItem confPrayerItem8 = MNPrayerHelper.getConfPrayerItem(dateKey, isMorning8);
                    if (confPrayerItem8 != null) {
                        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem8, isMorning8);
                        if (imgInfo != null) {
                            notifyContent8.imgUrl = imgInfo.getImgUrl();
                            notifyContent8.imgVersion = imgInfo.getImgConfVersion();
                        }
                    }

                    notifyContent8.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.RECOMMEND_BIBLE_VERSE));
                    ((Intent) notifyContent8.intent).putExtra("Key_Target_Activity", "VerseShareActivity");
                    ((Intent) notifyContent8.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    ((Intent) notifyContent8.intent).putExtra("RECOMMEND_BOOK", bookId);
                    ((Intent) notifyContent8.intent).putExtra("RECOMMEND_CHAPTER", chapterId);
                    ((Intent) notifyContent8.intent).putExtra("RECOMMEND_VERSE", verseId);

                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent8);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent8);
                    // The new-user check and local lookup here read the NotifyContent's date
                    // field, while the config lookup above used AppUtils.today().
                    int resId8 = 0;
                    if (MNPrayerHelper.checkIsNewUserResPrayer(isMorning8, ((DateKey) notifyContent8.date).year, ((DateKey) notifyContent8.date).month, ((DateKey) notifyContent8.date).day)) {
                        confPrayerItem8 = MNPrayerHelper.getLocalConfPrayerItem(isMorning8, ((DateKey) notifyContent8.date).year, ((DateKey) notifyContent8.date).month, ((DateKey) notifyContent8.date).day);
                        resId8 = context.getResources().getIdentifier(confPrayerItem8.img_path, "drawable", context.getPackageName());
                    } else {
                        int index8 = new Random().nextInt(2);
                        if (isMorning8) {
                            resId8 = index8 == 0 ? R.drawable.shape_sun_morning_0 : R.drawable.shape_sun_morning_1;
                        } else {
                            resId8 = index8 == 0 ? R.drawable.shape_sun_night_0 : R.drawable.shape_sun_night_1;
                        }
                    }
                    ((ImageView) notifyContent8.imageView).setImageResource(resId8);
                    // Same load pattern as the prayer case, but the image listener receives 0 as
                    // its last argument instead of 1.
                    Glide.with(context)
                            .load("decode:" + notifyContent8.imgUrl)
                            .dontAnimate()
                            .placeholder(resId8)
                            .signature(new ObjectKey(notifyContent8.imgVersion)) // invalidate cache
                            .into(new ImageLoadListener(notifyContent8, isMorning8, context, resId8, 0));

                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // Uses its own layout and wires its click listeners directly, without the
                // bindOverlayContent, bindOverlayClicks and entry-animation calls used by most
                // other cases.
                case MOOD_RECORD: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item2, null);
                    NotifyContent notifyContent4 = new NotifyContent();
                    notifyContent4.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    notifyContent4.content = context.getString(R.string.mood_record_desc);
                    notifyContent4.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.MOOD_RECORD));
                    ((Intent) notifyContent4.intent).putExtra("Key_Target_Activity", "MyPrayersActivity");
                    ((Intent) notifyContent4.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    AppUtils.loadNotifyImage(context, NotifyType.MOOD_RECORD, R.drawable.splash_kv_mood_record_pic, (ImageView) notifyContent4.imageView);
                    ((TextView) overlayView.findViewById(R.id.tips)).setText(notifyContent4.content);
                    // Two listeners over the same content: the one marked 0 serves the tips area
                    // and the icon, the one marked 1 the whole draggable container.
                    MoodRecordClickListener clickListener2 = new MoodRecordClickListener(notifyContent4, context, overlayView, 0);
                    MoodRecordClickListener clickListener3 = new MoodRecordClickListener(notifyContent4, context, overlayView, 1);

                    overlayView.findViewById(R.id.dragParent).setOnClickListener(clickListener3);
                    overlayView.findViewById(R.id.tips_container).setOnClickListener(clickListener2);
                    overlayView.findViewById(R.id.iconContainer).setOnClickListener(clickListener2);
                    // Close dismisses with marker 1, while the quiz overlay uses 3 for its close
                    // button.
                    overlayView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(context, overlayView, 1));
                    break;
                }
                // Shows the devotion for the NotifyContent's date: devotion text as content, the
                // config image loaded remotely, and a local drawable as the placeholder.
                case DAILY_DEVOTION: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    NotifyContent notifyContent2 = new NotifyContent();
                    DateKey date2 = (DateKey) notifyContent2.date;

                    // The same config item supplies both the devotion text and the image info
                    // below.
                    ConfDevotionItem confDevotionItem = DevotionHelper.getConfDevotionItem(date2);
                    notifyContent2.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    notifyContent2.subtitle = context.getString(R.string.splash_daily_devotion_hint);
                    notifyContent2.content = DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);
                    notifyContent2.title = context.getString(R.string.splash_daily_devotion_title);
                    ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);
                    notifyContent2.imgUrl = imgInfo.getImgUrl();
                    notifyContent2.imgVersion = imgInfo.getImgConfVersion();
                    notifyContent2.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.DAILY_DEVOTION));
                    ((Intent) notifyContent2.intent).putExtra("Key_Target_Activity", "DailyDevotionActivity");
                    ((Intent) notifyContent2.intent).putExtra("DATE_YEAR", date2.year);
                    ((Intent) notifyContent2.intent).putExtra("DATE_MONTH", date2.month);
                    ((Intent) notifyContent2.intent).putExtra("DATE_DAY", date2.day);
                    ((Intent) notifyContent2.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    int resId2 = 0;
                    // Local devotions resolve their drawable by name from img_path; otherwise one
                    // of the two devotion drawables is chosen with even odds from nextInt(2).
                    if (DevotionHelper.checkIsLocalDevotion(date2.year, date2.month, date2.day)) {
                        confDevotionItem = DevotionHelper.getLocalConfDevotionItem(date2.year, date2.month, date2.day);
                        resId2 = context.getResources().getIdentifier(confDevotionItem.img_path, "drawable", context.getPackageName());
                    } else {
                        Random random = new Random();
                        int index = random.nextInt(2);
                        resId2 = index == 0 ? R.drawable.daily_devotion_homt2020_morning : R.drawable.daily_devotion_homt2020_night;
                    }
                    ((ImageView) notifyContent2.imageView).setImageResource(resId2);
                    // Unlike the prayer and verse cases, the result goes to NotifyImageTarget,
                    // which receives the placeholder id, the marker 1 and the content.
                    Glide.with(context)
                            .load("decode:" + notifyContent2.imgUrl)
                            .dontAnimate()
                            .placeholder(resId2)
                            .signature(new ObjectKey(notifyContent2.imgVersion)) // invalidate cache
                            .into(new NotifyImageTarget(context, resId2, 1, notifyContent2));

                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent2);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent2);
                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // Greeting text comes from GreetingStore rather than string resources.
                case CHAT: {
                    overlayView = LayoutInflater.from(context).inflate(R.layout.splash_notify_show_item, null);
                    NotifyContent notifyContent11 = new NotifyContent();
                    notifyContent11.imageView = (ImageView) overlayView.findViewById(R.id.iv);
                    notifyContent11.subtitle = context.getString(R.string.greeting_msg_title_1);
                    // picks a random greeting and remembers its index
                    notifyContent11.content = GreetingStore.getGreeting(GreetingStore.index = new Random().nextInt(GreetingStore.greetings.size()));
                    // The title uses a fixed string resource id, the same one the RemoteViews chat
                    // path uses when the bold flag is off.
                    notifyContent11.title = context.getString(2131886391);
                    notifyContent11.intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.CHAT));
                    ((Intent) notifyContent11.intent).putExtra("Key_Target_Activity", "ChatActivity");
                    ((Intent) notifyContent11.intent).putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    ((Intent) notifyContent11.intent).putExtra("Key_Greeting_String_Index", GreetingStore.index);
                    AppUtils.loadNotifyImage(context, NotifyType.CHAT, R.drawable.splash_kv_chat_pic, (ImageView) notifyContent11.imageView);
                    AnalyticsTracker.bindOverlayContent(overlayView, notifyContent11);
                    AnalyticsTracker.bindOverlayClicks(context, overlayView, notifyContent11);
                    AppUtils.startDefaultAnimation(context, overlayView.findViewById(R.id.dragParent));
                    break;
                }
                // Unhandled types leave overlayView null, so nothing is added, yet the preference
                // writes at the end still run.
                default:
                    break;
            }

            // Adds the built view to the window, then plays the sound and logs the event only for
            // a view that was actually shown.
            if (overlayView != null) {
                wm.addView(overlayView, params);

                // SoundPool.load is asynchronous, so playback is left to SoundLoadListener, which
                // receives the id returned by load to match the completion callback.
                SoundPool soundPool = new SoundPool.Builder()
                        .setMaxStreams(10)
                        .build();
                int soundId = soundPool.load(context, R.raw.newfeatures, 1);
                soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundId));
                // Logs the shown notification for this type with marker 3.
                AppUtils.logSplashNotificationEvent(context, notifyType, 3);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // This path is reached on every platform level up to P, since the overlay test
            // requires Q. Only notifyIndex is passed as "FUNC_POSITION"; the notifyType argument
            // is not forwarded on this path.
            Intent intent = new Intent(context, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FUNC_POSITION", notifyIndex);
            context.startActivity(intent);
        } else { // notification built from RemoteViews
            // The flag picks the _bold layouts and alternate strings, and in the prayer, plan,
            // verse and devotion cases it also shows the notification at once with only the local
            // drawable, skipping the remote image load.
            boolean bold = app.notification2.NotificationHelper.isAndroid12OrLater; // bold layout variant
            switch (notifyType) {
                case MORNING_NIGHT_PRAYER: {
                    // This path takes the date from AppUtils.today(), unlike the overlay path,
                    // which reads NotifyContent's date field.
                    DateKey dateKey = AppUtils.today();
                    boolean isMorning = AppUtils.isBeforeEvening();
                    // The header is notify_so_homt_title when bold; otherwise it is the morning or
                    // night hint.
                    String homt2020TitleContent = context.getString(bold ? R.string.notify_so_homt_title : (isMorning ? R.string.splash_prayer_hint_morning : R.string.splash_prayer_hint_night));
                    ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(dateKey, isMorning);
                    // Empty strings and version 0 stay in place when there is no config item or no
                    // image info.
                    String content = "";
                    String title = "";
                    String imgUrl = "";
                    int imgUpdateId = 0;
                    if (confPrayerItem != null) {
                        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
                        if (imgInfo != null) {
                            imgUrl = imgInfo.getImgUrl();
                            imgUpdateId = imgInfo.getImgConfVersion();
                        }
                        content = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
                        title = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
                    }
                    // When bold, the morning roll is 0 to 6 and the night roll 0 to 4 or 5. A
                    // morning roll of 2 replaces the content with prayerTextIds[2], while a roll
                    // of 6 (or 5 at night) becomes -1. So prayerTextIds needs at least 6 entries
                    // and prayerHintIds at least 5.
                    if (bold) {
                        // -1 keeps the configured verse text
                        int randomStrId;
                        if (isMorning) {
                            randomStrId = new Random().nextInt(7);
                            if (randomStrId == 6)
                                randomStrId = -1;
                        } else {
                            randomStrId = new Random().nextInt(6);
                            if (randomStrId == 5)
                                randomStrId = -1;
                        }
                        // When bold, the title becomes the morning or night hint, since the header
                        // above already took notify_so_homt_title.
                        title = context.getString(isMorning ? R.string.splash_prayer_hint_morning : R.string.splash_prayer_hint_night);
                        if (randomStrId != -1) {
                            content = context.getString(isMorning ? AppUtils.prayerTextIds[randomStrId] : AppUtils.prayerHintIds[randomStrId]);
                        }
                    }
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.MORNING_NIGHT_PRAYER));
                    intent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                    int dYear = dateKey.year;
                    intent.putExtra("DATE_YEAR", dYear);
                    int dMonth = dateKey.month;
                    intent.putExtra("DATE_MONTH", dMonth);
                    int dDay = dateKey.day;
                    intent.putExtra("DATE_DAY", dDay);
                    intent.putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    // The same two layouts serve the prayer, plan, free prayer, verse, mood and
                    // chat cases, switched by the flag.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    // Each case passes one id to setClickActions and reuses it for
                    // showNotification or setNotifyImage: 10002 prayer, 10003 devotion, 10004
                    // quiz, 10005 plan, 10006 free prayer, 10007 mood, 10008 verse, 10009 chat.
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10002);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, content, title, homt2020TitleContent);

                    int resId = 0;
                    // The drawable choice mirrors the overlay prayer case: a local img_path for
                    // new-user resources, otherwise a random sun drawable for the half of the day.
                    if (MNPrayerHelper.checkIsNewUserResPrayer(isMorning, dYear, dMonth, dDay)) {
                        confPrayerItem = MNPrayerHelper.getLocalConfPrayerItem(isMorning, dYear, dMonth, dDay);
                        resId = context.getResources().getIdentifier(confPrayerItem.img_path, "drawable", context.getPackageName());
                    } else {
                        int index = new Random().nextInt(2);
                        if (isMorning) {
                            resId = index == 0 ? R.drawable.shape_sun_morning_0 : R.drawable.shape_sun_morning_1;
                        } else {
                            resId = index == 0 ? R.drawable.shape_sun_night_0 : R.drawable.shape_sun_night_1;
                        }
                    }
                    // The local drawable is set first. On the bold path it is the only image
                    // shown. On the other path showNotification is not called here; the views are
                    // handed to the Glide target below.
                    remoteViews.setImageViewResource(R.id.iv, resId);
                    if (bold) {
                        app.notification2.NotificationHelper.showNotification(10002, context, remoteViews);
                        break;
                    }
                    // asBitmap makes Glide deliver a Bitmap to PrayerNotifyImageTarget, which
                    // holds the RemoteViews and the marker 1.
                    Glide.with(context)
                            .asBitmap()
                            .dontAnimate()
                            .load("decode:" + imgUrl)
                            .signature(new ObjectKey(imgUpdateId)) // invalidate cache
                            .into(new PrayerNotifyImageTarget(remoteViews, context, isMorning, 1));
                    break;
                }
                // Off the bold flag this is a two-answer multiple-choice quiz; with it, a
                // true/false quiz. Both branches share the three intents and end in
                // showNotification with id 10004.
                case QUIZ: {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_quiz_new_layout_bold : R.layout.pop_quiz_new_layout);
                    Intent intent1 = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));
                    Intent intent2 = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));
                    Intent intent3 = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.QUIZ));

                    intent1.putExtra("nt_t", 1);
                    intent2.putExtra("nt_t", 1);
                    intent3.putExtra("nt_t", 1);

                    intent1.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent2.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent3.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

                    intent1.putExtra("Key_Target_Activity", "QuizActivity");
                    intent2.putExtra("Key_Target_Activity", "QuizActivity");
                    intent3.putExtra("Key_Target_Activity", "QuizActivity");
                    // One flag set from the notification2 helper is used for every PendingIntent
                    // in this case.
                    int flags = app.notification2.NotificationHelper.pendingIntentFlags;

                    if (!bold) {
                        ConfQuizItem quizItem = AppUtils.getCurrentQuizQuestion();
                        // With no question, the break skips showNotification and the counter
                        // update; only the final preference writes still run.
                        if (quizItem == null)
                            break;

                        // The close button opens CancelNotifyActivity with "Key_Cancel_Src" set to
                        // 10004, the same id the quiz notification is shown with.
                        Intent intent4 = new Intent(context, CancelNotifyActivity.class);
                        intent4.putExtra("Key_Cancel_Src", 10004);
                        intent1.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        intent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        intent3.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        intent2.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(0));
                        intent3.putExtra("Key_Quiz_Level_ANSWER", quizItem.quizAnswer.get(1));

                        // Distinct request codes 111 to 114 keep the PendingIntents apart; intents
                        // that differ only in extras would otherwise match one PendingIntent, and
                        // the answer taps would share one set of extras.
                        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 111, intent1, flags);
                        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 112, intent2, flags);
                        PendingIntent pendingIntent3 = PendingIntent.getActivity(context, 113, intent3, flags);
                        PendingIntent cancelIntent = PendingIntent.getActivity(context, 114, intent4, flags);

                        // Same crossing as the overlay: the quizAnswer3 view sends the first
                        // answer and quizAnswer2 the second.
                        remoteViews.setOnClickPendingIntent(R.id.quizAnswer3, pendingIntent2);
                        remoteViews.setOnClickPendingIntent(R.id.quizAnswer2, pendingIntent3);
                        remoteViews.setOnClickPendingIntent(R.id.iconContainer, pendingIntent1);
                        remoteViews.setOnClickPendingIntent(R.id.close, cancelIntent);

                        remoteViews.setTextViewText(R.id.tips, quizItem.quizTitle);
                        remoteViews.setTextViewText(R.id.answer2, quizItem.quizAnswer.get(0));
                        remoteViews.setTextViewText(R.id.answer3, quizItem.quizAnswer.get(1));
                    } else {
                        // The stored popped count is reduced modulo count+1 and shifted by one.
                        // With 10 quizzes and a stored count of 3 the index is 4; a stored 9 gives
                        // 10.
                        int tfIndex = app.util2.AppUtils.getTfQuizPoppedCount(context);
                        tfIndex = tfIndex % (ModelTFQuiz.getTFQuizCount() + 1);
                        tfIndex += 1;
                        TFQuiz tfQuiz = ModelTFQuiz.getPopTFQuiz(tfIndex);

                        intent1.putExtra("Key_TFQuiz_Index", tfIndex);
                        intent2.putExtra("Key_TFQuiz_Index", tfIndex);
                        intent3.putExtra("Key_TFQuiz_Index", tfIndex);
                        intent1.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        intent2.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        intent3.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                        // The positive button sends answer 0 and the negative button answer 1,
                        // both along with the 1-based quiz index.
                        intent2.putExtra("Key_TFQuiz_Index_ANSWER", 0);
                        intent3.putExtra("Key_TFQuiz_Index_ANSWER", 1);

                        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 111, intent1, flags);
                        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 112, intent2, flags);
                        PendingIntent pendingIntent3 = PendingIntent.getActivity(context, 113, intent3, flags);

                        remoteViews.setOnClickPendingIntent(R.id.btnPositive, pendingIntent2);
                        remoteViews.setOnClickPendingIntent(R.id.btnNegative, pendingIntent3);
                        remoteViews.setOnClickPendingIntent(R.id.iconContainer, pendingIntent1);

                        remoteViews.setTextViewText(R.id.quizContent, tfQuiz.title);
                    }

                    // Both quiz variants are shown under id 10004 with the views filled above.
                    app.notification2.NotificationHelper.showNotification(10004, context, remoteViews);
                    // Runs for both variants and wraps by the quiz count: with 10 quizzes a stored
                    // 9 is saved as 0, so the next bold pop shows index 1.
                    app.util2.AppUtils.saveTfQuizPoppedCount((app.util2.AppUtils.getTfQuizPoppedCount(context) + 1) % ModelTFQuiz.getTFQuizCount(), context);
                    break;
                }
                // The plan is chosen as in the overlay path. With the bold flag the days text is
                // replaced by a fixed message, and the remote picture is loaded only without it.
                case PLAN: {
                    String textContent = context.getString(bold ? R.string.notify_so_plan_title : R.string.splash_plan_title);
                    String tipsContent = "";
                    String tipsTitle;
                    String imgUrl;
                    PlanEntry planEntry = PlanRegistry.getLatestPlan(context);
                    if (planEntry == null) {
                        ArrayList<PlanEntry> planList = PlanRegistry.getAllPlans();
                        // No plans means no notification; the break still lets the final
                        // preference writes run.
                        if (planList.size() == 0)
                            break;
                        planEntry = planList.get(new Random().nextInt(planList.size()));
                    }
                    if (planEntry != null) {
                        tipsContent = String.format(Locale.getDefault(), "%s: %d", context.getString(R.string.service_plan_day), planEntry.getTotalDays());
                        tipsTitle = planEntry.getTitle();
                        imgUrl = planEntry.getPicture();
                    } else {
                        tipsTitle = "";
                        imgUrl = "";
                    }
                    if (bold) {
                        // When bold, the "<day label>: N" line set above is replaced by
                        // notify_so_do_sth_msg.
                        tipsContent = context.getString(R.string.notify_so_do_sth_msg);
                    }
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.PLAN));
                    intent.putExtra("Key_Target_Activity", "StartPlanActivity");
                    intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10005);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, tipsTitle, tipsContent, textContent);
                    // The first share icon is shown until the remote plan picture loads, and it is
                    // the only image on the bold path.
                    remoteViews.setImageViewResource(R.id.iv, AppUtils.shareIconIds[0]);
                    if (bold) {
                        app.notification2.NotificationHelper.showNotification(10005, context, remoteViews);
                        break;
                    }
                    // Unlike the other remote loads, this one sets no signature and no
                    // dontAnimate, so Glide's cache key here is the URL alone.
                    Glide.with(context)
                            .asBitmap()
                            .load("decode:" + imgUrl)
                            .into(new DevotionNotifyImageTarget(1, context, remoteViews));
                    break;
                }
                // Same paired random pick as the overlay free prayer case, with hint and text from
                // the same position 0 to 11. showNotification is not called directly;
                // setNotifyImage receives the id 10006.
                case FREE_PRAYER: {
                    Random random = new Random();
                    int randomPos = random.nextInt(12);
                    String tipsContent = context.getString(AppUtils.quizHintIds[randomPos]);
                    String tipsTitle = context.getString(AppUtils.quizTextIds[randomPos]);
                    String textContent = context.getString(bold ? R.string.notify_so_homt_title : 2131886798);
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.FREE_PRAYER));
                    intent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10006);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, tipsTitle, tipsContent, textContent);
                    app.notification2.NotificationHelper.setNotifyImage(context, remoteViews, NotifyType.FREE_PRAYER, R.drawable.splash_kv_prayer_pic, 10006);
                    break;
                }
                // Same verse rotation and 1:1:1 fallback as the overlay case, including saving the
                // wrapped next index to the verse-share preferences.
                case RECOMMEND_BIBLE_VERSE: {
                    String textContent = context.getString(R.string.verse_str);
                    // When bold, the title uses a fixed string resource id instead of
                    // splash_recommend_bible_verse.
                    String titleContent = context.getString(bold ? 2131886809 : R.string.splash_recommend_bible_verse);
                    int thisVerseIndex = Hashing.getVerseIndex(context.getApplicationContext());
                    List<VerseRecommend> verseList = ModelVerseShare.verseShareData.verse_list;
                    if (verseList == null || thisVerseIndex < 0 || thisVerseIndex >= verseList.size()) {
                        thisVerseIndex = 0;
                    }
                    int bookId = 1;
                    int chapterId = 1;
                    int verseId = 1;
                    List<VerseRecommend> listThis = ModelVerseShare.verseShareData.verse_list;
                    if (listThis != null && !listThis.isEmpty()) {
                        VerseRecommend thisVerse = listThis.get(thisVerseIndex);
                        bookId = thisVerse.getBook();
                        chapterId = thisVerse.getChapter();
                        verseId = thisVerse.getVerse();

                        int nextIndex = (thisVerseIndex + 1) % ModelVerseShare.verseShareData.verse_list.size();
                        PrefUtil.saveValue(context.getApplicationContext(), "FILE_NAME_VERSE_SHARE", "KEY_VERSE_SHARE_LAST_SHARE_VERSE", nextIndex, 0);
                    }
                    String verseContent;
                    if (ModelBible.checkVerseDataExists(bookId, chapterId, verseId)) {
                        verseContent = ModelBible.getVerseValue(bookId, chapterId, verseId);
                    } else {
                        verseContent = ModelBible.getVerseValue(1, 1, 1);
                        bookId = 1;
                        chapterId = 1;
                        verseId = 1;
                    }
                    // As in the overlay path, the image comes from today's morning/night prayer
                    // config, not from the verse.
                    DateKey dateKey8 = AppUtils.today();
                    boolean isMorning8 = AppUtils.isBeforeEvening();
                    ConfPrayerItem confPrayerItem8 = MNPrayerHelper.getConfPrayerItem(dateKey8, isMorning8);
                    String imgUrl = "";
                    int imgUpdateId = 0;
                    if (confPrayerItem8 != null) {
                        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem8, isMorning8);
                        if (imgInfo != null) {
                            imgUrl = imgInfo.getImgUrl();
                            imgUpdateId = imgInfo.getImgConfVersion();
                        }
                    }
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.RECOMMEND_BIBLE_VERSE));
                    intent.putExtra("Key_Target_Activity", "VerseShareActivity");
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent.putExtra("RECOMMEND_BOOK", bookId);
                    intent.putExtra("RECOMMEND_CHAPTER", chapterId);
                    intent.putExtra("RECOMMEND_VERSE", verseId);
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10008);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, verseContent, textContent, titleContent);
                    int dYear = dateKey8.year;
                    int dMonth = dateKey8.month;
                    int dDay = dateKey8.day;
                    int resId8 = 0;
                    if (MNPrayerHelper.checkIsNewUserResPrayer(isMorning8, dYear, dMonth, dDay)) {
                        confPrayerItem8 = MNPrayerHelper.getLocalConfPrayerItem(isMorning8, dYear, dMonth, dDay);
                        resId8 = context.getResources().getIdentifier(confPrayerItem8.img_path, "drawable", context.getPackageName());
                    } else {
                        int index8 = new Random().nextInt(2);
                        if (isMorning8) {
                            resId8 = index8 == 0 ? R.drawable.shape_sun_morning_0 : R.drawable.shape_sun_morning_1;
                        } else {
                            resId8 = index8 == 0 ? R.drawable.shape_sun_night_0 : R.drawable.shape_sun_night_1;
                        }
                    }
                    remoteViews.setImageViewResource(R.id.iv, resId8);
                    // The bold path shows with only the local sun or new-user drawable; the other
                    // path hands the views to PrayerNotifyImageTarget with marker 0.
                    if (bold) {
                        app.notification2.NotificationHelper.showNotification(10008, context, remoteViews);
                        break;
                    }
                    Glide.with(context)
                            .asBitmap()
                            .dontAnimate()
                            .load("decode:" + imgUrl)
                            .signature(new ObjectKey(imgUpdateId)) // invalidate cache
                            .into(new PrayerNotifyImageTarget(remoteViews, context, isMorning8, 0));
                    break;
                }
                // Mood record uses the same shared layout, with fixed strings and a title that
                // depends on the hour.
                case MOOD_RECORD: {
                    String textContent = context.getString(2131886888);
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Hours 6 through 12 inclusive count as daytime: 12:45 reads as daytime, while
                    // 13:00 and 5:59 take the other title.
                    boolean daytime = hour >= 6 && hour <= 12;
                    String tipsTitle = context.getString(daytime ? 2131886665 : 2131886666);
                    String tipsContent = context.getString(bold ? R.string.widget_lock_notice_title : 2131886857);
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.MOOD_RECORD));
                    intent.putExtra("Key_Target_Activity", "MyPrayersActivity");
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10007);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, tipsTitle, textContent, tipsContent);
                    // No direct showNotification call here; setNotifyImage receives the id 10007
                    // along with the type and fallback drawable.
                    app.notification2.NotificationHelper.setNotifyImage(context, remoteViews, NotifyType.MOOD_RECORD, R.drawable.splash_kv_mood_record_pic, 10007);
                    break;
                }
                // Today's devotion, with the devotion text, a fixed hint and a header that depends
                // on the bold flag. The image source follows the overlay devotion case.
                case DAILY_DEVOTION: {
                    DateKey dateKey2 = AppUtils.today();
                    ConfDevotionItem confDevotionItem = DevotionHelper.getConfDevotionItem(dateKey2);
                    String hontContent = context.getString(R.string.splash_daily_devotion_hint);
                    String tipsContent = DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);
                    String homt2020TitleContent = context.getString(bold ? R.string.notify_so_dd_title : R.string.splash_daily_devotion_title);
                    ImgInfo dailyDevotionItem_ImgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);
                    String imgUrl = dailyDevotionItem_ImgInfo.getImgUrl();
                    int imgUpdateId = dailyDevotionItem_ImgInfo.getImgConfVersion();
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.DAILY_DEVOTION));
                    intent.putExtra("Key_Target_Activity", "DailyDevotionActivity");
                    int year2 = dateKey2.year;
                    intent.putExtra("DATE_YEAR", year2);
                    int month2 = dateKey2.month;
                    intent.putExtra("DATE_MONTH", month2);
                    int day2 = dateKey2.day;
                    intent.putExtra("DATE_DAY", day2);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10003);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, tipsContent, hontContent, homt2020TitleContent);

                    int resId = 0;
                    // Local devotions use their named drawable; otherwise nextInt(2) picks the
                    // morning or night devotion drawable with even odds.
                    if (DevotionHelper.checkIsLocalDevotion(year2, month2, day2)) {
                        confDevotionItem = DevotionHelper.getLocalConfDevotionItem(year2, month2, day2);
                        resId = context.getResources().getIdentifier(confDevotionItem.img_path, "drawable", context.getPackageName());
                    } else {
                        Random random = new Random();
                        int index = random.nextInt(2);
                        resId = index == 0 ? R.drawable.daily_devotion_homt2020_morning : R.drawable.daily_devotion_homt2020_night;
                    }
                    remoteViews.setImageViewResource(R.id.iv, resId);
                    if (bold) {
                        app.notification2.NotificationHelper.showNotification(10003, context, remoteViews);
                        break;
                    }
                    // Off the bold path, the bitmap and RemoteViews go to
                    // DevotionNotifyImageTarget with marker 0; the plan case uses the same target
                    // class with marker 1.
                    Glide.with(context)
                            .asBitmap()
                            .dontAnimate()
                            .load("decode:" + imgUrl)
                            .signature(new ObjectKey(imgUpdateId)) // invalidate cache
                            .into(new DevotionNotifyImageTarget(0, context, remoteViews));
                    break;
                }
                // Picks a greeting as in the overlay chat case; the stored index is also sent in
                // the intent, and setNotifyImage is given id 10009.
                case CHAT: {
                    String textContent = context.getString(R.string.greeting_msg_title_1);
                    // picks a random greeting and remembers its index
                    String tipsTitle = GreetingStore.getGreeting(GreetingStore.index = new Random().nextInt(GreetingStore.greetings.size()));
                    String tipsContent = context.getString(bold ? R.string.greeting_msg_title_1_new : 2131886391);
                    Intent intent = new Intent(context, AppUtils.getNotificationTargetActivity(context, NotifyType.CHAT));
                    intent.putExtra("Key_Target_Activity", "ChatActivity");
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                    intent.putExtra("Key_Greeting_String_Index", GreetingStore.index);
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), bold ? R.layout.pop_homt_2020_layout_bold : R.layout.pop_homt_2020_layout);
                    app.notification2.NotificationHelper.setClickActions(context, remoteViews, intent, 10009);
                    app.notification2.NotificationHelper.setNotifyTexts(remoteViews, tipsTitle, textContent, tipsContent);
                    app.notification2.NotificationHelper.setNotifyImage(context, remoteViews, NotifyType.CHAT, R.drawable.splash_kv_chat_pic, 10009);
                    break;
                }
                default:
                    break;
            }
        }

        // Runs after every path, including the breaks for missing content and the default case. It
        // stores notifyIndex plus one and the current time in the daily-notify file; the in-memory
        // field is left unchanged.
        PrefUtil.saveValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", notifyIndex + 1, 0);
        PrefUtil.saveValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", System.currentTimeMillis(), System.currentTimeMillis());
    }
}
