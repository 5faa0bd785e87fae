/*
 * Shows a full-screen card for one notification feature, chosen from the FUNC_POSITION intent
 * extra. onCreate maps that position to a NotifyType, and the switch on its ordinal picks a
 * layout, fills titleText, subtitleText and bodyText, builds targetIntent with extras for the
 * target screen, and loads an image. Most branches then call bindTexts to push the three strings
 * into their views and setupClickListeners to hand this activity to the click listeners. After the
 * switch, the status bar is coloured, a sound is loaded into a SoundPool and an event is logged
 * through AppUtils.
 */
package com.code.bibleproject.activity;

import app.ui.AppUtils;

import app.cache.key.ObjectKey;

import app.notification3.NotificationHelper;

import app.callbacks.ForceSplashActivity;
import app.callbacks.NotificationClickListener;
import app.callbacks.NotificationIntentListener;
import app.callbacks.NotificationDailyImageTarget;
import app.callbacks.NotificationPrayerImageTarget;
import app.callbacks.SoundLoadListener;

import statusbar.StatusBarUtils;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.verse_share.ModelVerseShare;
import com.code.bibleproject.bible.verse_share.VerseRecommend;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.facebook.appevents.i;

import app.plan.PlanRegistry;

import app.storage2.PrefUtil;

import app.verse.Hashing;

import app.greeting.GreetingStore;

import app.date.DateKey;
import settings.NotifyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NotificationActivity extends ForceSplashActivity {
    /**
     * Used when the launching intent carries no FUNC_POSITION extra, which then selects
     * notifyTypes[0].
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * The date and the morning flag are captured once when the instance is built, so every branch
     * that reads these fields sees the same values while onCreate runs.
     */
    public final DateKey today = AppUtils.today();
    public final int todayYear = today.year;
    public final int todayMonth = today.month;
    public final int todayDay = today.day;
    public final boolean isMorning = AppUtils.isBeforeEvening();
    /**
     * Starts as an empty Intent; the morning/night branch fills this one with setClass, while the
     * other branches replace it with a new Intent for their target activity.
     */
    public Intent targetIntent = new Intent();
    /**
     * Only the plan branch sets picture; the three text fields start empty, so any that a branch
     * leaves unset show as blank text in bindTexts.
     */
    public String picture = "";
    public String imgUrl = "";
    /**
     * Config version of the remote image, used as the Glide signature; stays 0 when no ImgInfo is
     * found.
     */
    public int imageConfVersion;
    public RadiusImageView imageView;
    public String titleText = "";
    public String subtitleText = "";
    public String bodyText = "";
    public SoundPool soundPool;
    public NotifyType notificationType;

    /**
     * Wires the shared template layout: the open button and the close icon share one listener
     * built with code 2, and the schedule text gets code 3, with AppUtils.setupOpenButton run on
     * the open button first. It needs the template layout as the content view, since it looks up
     * btn_open, iv_close and tv_schedule.
     */
    public final void setupClickListeners() {
        NotificationClickListener notificationClickListener = new NotificationClickListener(this, 2);
        AppUtils.setupOpenButton(this, findViewById(R.id.btn_open));
        findViewById(R.id.btn_open).setOnClickListener(notificationClickListener);
        findViewById(R.id.iv_close).setOnClickListener(notificationClickListener);
        findViewById(R.id.tv_schedule).setOnClickListener(new NotificationClickListener(this, 3));
    }

    /**
     * Overridden with an empty body, so this activity adds no behaviour of its own when the base
     * class calls it.
     */
    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int randomNotifyIconIndex;
        Intent intent3;
        int localResPrayerDrawableId;
        int localPrayerResourceId;
        int localResDailyDevotionDrawableId;

        int position = getIntent().getIntExtra("FUNC_POSITION", DEFAULT_POSITION);

        // The modulo keeps the index within the first eight entries for non-negative positions;
        // for example FUNC_POSITION 10 selects notifyTypes[2].
        notificationType = NotificationHelper.notifyTypes[position % 8];
        // case labels are NotifyType ordinals
        switch (notificationType.ordinal()) {
            // Daily devotion: today's config item supplies the title and image info, and the
            // target intent carries today's date as DATE_YEAR, DATE_MONTH and DATE_DAY.
            case 10: {
                setContentView(R.layout.activity_notification_template);
                DateKey date = AppUtils.today();
                imageView = findViewById(R.id.iv_root);
                subtitleText = getString(R.string.daily_devotion_text);
                ConfDevotionItem confDevotionItem = DevotionHelper.getConfDevotionItem(date);
                titleText = DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);
                bodyText = getString(R.string.for_more_open_devotion);
                ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);
                this.imgUrl = imgInfo.getImgUrl();
                this.imageConfVersion = imgInfo.getImgConfVersion();
                // Key_Target_Activity names the destination as a string beside the class given to
                // the constructor, and Key_Enter_From is set to the notification value.
                Intent withSignal = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.DAILY_DEVOTION));
                this.targetIntent = withSignal;
                withSignal.putExtra("Key_Target_Activity", "DailyDevotionActivity");
                this.targetIntent.putExtra("DATE_YEAR", date.year);
                this.targetIntent.putExtra("DATE_MONTH", date.month);
                this.targetIntent.putExtra("DATE_DAY", date.day);
                this.targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");

                try {
                    // Local devotions use a drawable bundled with the app, looked up by the name
                    // in img_path; getIdentifier returns 0 when no drawable has that name.
                    boolean checkIsLocalDevotion = DevotionHelper.checkIsLocalDevotion(date.year, date.month, date.day);
                    if (checkIsLocalDevotion) {
                        ConfDevotionItem localConfDevotionItem = DevotionHelper.getLocalConfDevotionItem(this.todayYear, this.todayMonth, this.todayDay);
                        localResPrayerDrawableId = getResources().getIdentifier(localConfDevotionItem.img_path, "drawable", getPackageName());
                        imageView.setImageResource(localResPrayerDrawableId);
                    } else {
                        // Otherwise one of two bundled drawables is picked at random, since
                        // nextInt(2) yields 0 or 1; it is shown at once and reused as the Glide
                        // placeholder and as the id given to the target while the remote image
                        // loads.
                        randomNotifyIconIndex = new Random().nextInt(2);
                        localResDailyDevotionDrawableId = randomNotifyIconIndex == 0 ? 2131231337 : 2131231338;
                        this.imageView.setImageResource(localResDailyDevotionDrawableId);
                        // The signature object becomes part of Glide's cache key, so a new
                        // imageConfVersion makes Glide load the image again instead of reusing a
                        // cached copy for the same URL.
                        Glide.with(this).load("decode:" + this.imgUrl).dontAnimate().placeholder(localResDailyDevotionDrawableId).signature(new ObjectKey(this.imageConfVersion)).into(new NotificationDailyImageTarget(this, localResDailyDevotionDrawableId, 1));
                    }
                } catch (Exception e) {
                    i.c(this, "NotificationActivity create Devotion ERROR:" + e.getMessage());
                }
                bindTexts();
                setupClickListeners();
                break;
            }

            // Morning or night prayer, decided by isMorning: the body string, the config item and
            // the fallback drawables all follow that flag.
            case 3: {
                setContentView(R.layout.activity_notification_template);
                this.imageView = findViewById(R.id.iv_root);
                this.bodyText = getString(this.isMorning ? R.string.for_more_open_map : R.string.for_more_open_night_map);
                ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(this.todayYear, this.todayMonth, this.todayDay, this.isMorning);
                // A null config item leaves the title, subtitle and image URL empty, but the
                // intent, texts and listeners are still set up.
                if (confPrayerItem != null) {
                    ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
                    // When imgInfo is null, imgUrl stays empty and imageConfVersion stays 0 for
                    // the image load below.
                    if (imgInfo != null) {
                        this.imgUrl = imgInfo.getImgUrl();
                        this.imageConfVersion = imgInfo.getImgConfVersion();
                    }
                    this.titleText = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
                    this.subtitleText = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);
                }
                this.targetIntent.setClass(this, AppUtils.getNotificationTargetActivity(this, NotifyType.MORNING_NIGHT_PRAYER));
                this.targetIntent.putExtra("Key_Target_Activity", "MorningAndNightPrayerActivity");
                this.targetIntent.putExtra("DATE_YEAR", today.year);
                this.targetIntent.putExtra("DATE_MONTH", today.month);
                this.targetIntent.putExtra("DATE_DAY", today.day);
                this.targetIntent.putExtra("Morning_And_Night_Prayer_IS_MORNING", this.isMorning);
                this.targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                // Unlike the devotion branch, texts and listeners are bound before the image step,
                // so they are already in place if that step throws.
                bindTexts();
                setupClickListeners();

                try {
                    // The new-user check decides between a bundled drawable named by the local
                    // config item and a random fallback plus a remote load.
                    boolean checkIsNewUserResPrayer = MNPrayerHelper.checkIsNewUserResPrayer(this.isMorning, this.todayYear, this.todayMonth, this.todayDay);
                    if (checkIsNewUserResPrayer) {
                        ConfPrayerItem localResPrayerItem = MNPrayerHelper.getLocalConfPrayerItem(this.isMorning, this.todayYear, this.todayMonth, this.todayDay);
                        localResPrayerDrawableId = getResources().getIdentifier(localResPrayerItem.img_path, "drawable", getPackageName());
                        imageView.setImageResource(localResPrayerDrawableId);
                    } else {
                        randomNotifyIconIndex = new Random().nextInt(2);
                        if (this.isMorning) {
                            localResPrayerDrawableId = randomNotifyIconIndex == 0 ? 2131231339 : 2131231340;
                        } else {
                            localResPrayerDrawableId = randomNotifyIconIndex == 0 ? 2131231341 : 2131231342;
                        }

                        imageView.setImageResource(localResPrayerDrawableId);
                        Glide.with(this).load("decode:" + imgUrl).dontAnimate().placeholder(localResPrayerDrawableId).signature(new ObjectKey(imageConfVersion)).into(new NotificationDailyImageTarget(this, localResPrayerDrawableId, 0));
                    }
                } catch (Exception e) {
                    i.c(this, "NotificationActivity create MNPrayer ERROR:" + e.getMessage());
                }
                break;
            }

            // Reading plan: the latest plan from PlanRegistry is used, or a random one from all
            // plans when there is no latest.
            case 5: {
                setContentView(R.layout.activity_notification_template);
                imageView = findViewById(R.id.iv_root);

                bodyText = getString(R.string.be_happy);
                PlanEntry latestPlainItem = PlanRegistry.getLatestPlan(this);
                if (latestPlainItem == null) {
                    ArrayList allPlainItems = PlanRegistry.getAllPlans();
                    if (allPlainItems.size() == 0) {
                        // With no plans at all the switch exits here, after the layout is set but
                        // before any texts, intent extras or listeners are bound.
                        break;
                    }
                    latestPlainItem = (PlanEntry) allPlainItems.get(new Random().nextInt(allPlainItems.size()));
                }

                if (latestPlainItem != null) {
                    Locale locale = Locale.getDefault();
                    String daysText = getString(R.string.day);
                    int totalDays = latestPlainItem.getTotalDays();

                    // For a 30-day plan this gives the day string followed by ": 30", formatted
                    // with the default locale so the number follows its digit conventions.
                    subtitleText = String.format(locale, "%s: %d", daysText, totalDays);
                    titleText = latestPlainItem.getTitle();
                    picture = latestPlainItem.getPicture();
                }

                targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.PLAN));
                targetIntent.putExtra("Key_Target_Activity", "StartPlanActivity");
                // e_s_p_a_i_k carries the chosen plan's id to the target screen.
                targetIntent.putExtra("e_s_p_a_i_k", latestPlainItem.getId());
                targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                bindTexts();
                setupClickListeners();
                // The plan picture is loaded after texts and listeners are bound, with the first
                // entry of AppUtils.shareIconIds passed as the resource id argument.
                int recommendIconId = AppUtils.shareIconIds[0];
                AppUtils.loadImage(this, this.picture, this.imageView, recommendIconId);
                break;
            }

            case 6: {
                setContentView(R.layout.activity_notification_template);
                imageView = findViewById(R.id.iv_root);
                // One random index from 0 to 11 picks both strings, so the subtitle and title come
                // from the same position of quizHintIds and quizTextIds; both arrays need at least
                // 12 entries.
                randomNotifyIconIndex = new Random().nextInt(12);
                subtitleText = getString(AppUtils.quizHintIds[randomNotifyIconIndex]);
                titleText = getString(AppUtils.quizTextIds[randomNotifyIconIndex]);
                bodyText = getString(R.string.hint_free_prayer);
                targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.FREE_PRAYER));
                targetIntent.putExtra("Key_Target_Activity", "FreePrayerActivity");
                targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                AppUtils.loadNotifyImage(this, NotifyType.FREE_PRAYER, 2131231630, imageView);
                bindTexts();
                setupClickListeners();
                break;
            }
            // Quiz uses its own layout and wiring instead of bindTexts and setupClickListeners.
            // targetIntent is kept on the activity, while intent3 and intent72 are handed directly
            // to the listeners of the two answer cards and differ only in Key_Quiz_Level_ANSWER.
            case 4: {
                setContentView(R.layout.activity_notification_quiz);
                this.targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.QUIZ));
                intent3 = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.QUIZ));
                Intent intent72 = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.QUIZ));
                ConfQuizItem currentQuizQuestion = AppUtils.getCurrentQuizQuestion();
                // When there is no current question the switch exits with the quiz layout shown
                // and no text, image or listeners set.
                if (currentQuizQuestion == null) {
                    break;
                }
                ((TextView) findViewById(R.id.tv_content)).setText(currentQuizQuestion.quizTitle);
                ((TextView) findViewById(R.id.item_0)).setText(currentQuizQuestion.quizAnswer.get(0));
                ((TextView) findViewById(R.id.item_1)).setText(currentQuizQuestion.quizAnswer.get(1));
                // quizAnswer must hold at least two entries, because answers 0 and 1 fill item_0
                // and item_1 and are sent with the two card intents below.
                this.imageView = findViewById(R.id.iv_root);
                AppUtils.loadNotifyImage(this, NotifyType.QUIZ, 2131231637, this.imageView);
                this.targetIntent.putExtra("nt_t", 2);
                intent3.putExtra("nt_t", 2);
                intent72.putExtra("nt_t", 2);
                this.targetIntent.putExtra("Key_Target_Activity", "QuizActivity");
                intent3.putExtra("Key_Target_Activity", "QuizActivity");
                intent72.putExtra("Key_Target_Activity", "QuizActivity");
                // getCurQuizLevel is called once per intent, and each intent gets the current
                // level_id.
                this.targetIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                intent3.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                intent72.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
                intent3.putExtra("Key_Quiz_Level_ANSWER", currentQuizQuestion.quizAnswer.get(0));
                intent72.putExtra("Key_Quiz_Level_ANSWER", currentQuizQuestion.quizAnswer.get(1));
                this.targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                intent3.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                intent72.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                findViewById(R.id.iv_close).setOnClickListener(new NotificationClickListener(this, 0));
                // The trailing 0 and 1 match the card index, pairing card_item0 with answer 0 and
                // card_item1 with answer 1.
                findViewById(R.id.card_item0).setOnClickListener(new NotificationIntentListener(this, intent3, 0));
                findViewById(R.id.card_item1).setOnClickListener(new NotificationIntentListener(this, intent72, 1));
                findViewById(R.id.tv_schedule).setOnClickListener(new NotificationClickListener(this, 1));
                break;
            }

            // Mood prayer has its own layout: the title goes straight into tv_content, and the
            // listeners are wired by hand, with replay and close sharing code 4, open using 5 and
            // schedule 6.
            case 9: {
                setContentView(R.layout.activity_notification_mood_prayer);
                imageView = findViewById(R.id.iv_root);
                titleText = getString(R.string.notification_mood_prayer_text);
                targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.MOOD_RECORD));
                targetIntent.putExtra("Key_Target_Activity", "MyPrayersActivity");
                targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                AppUtils.loadNotifyImage(this, NotifyType.MOOD_RECORD, 2131231638, imageView);

                ((TextView) findViewById(R.id.tv_content)).setText(titleText);
                NotificationClickListener clickListener = new NotificationClickListener(this, 4);
                NotificationClickListener openClickListener = new NotificationClickListener(this, 5);
                findViewById(R.id.btn_open).setOnClickListener(openClickListener);
                findViewById(R.id.replay).setOnClickListener(clickListener);
                findViewById(R.id.iv_close).setOnClickListener(clickListener);
                findViewById(R.id.tv_schedule).setOnClickListener(new NotificationClickListener(this, 6));
                break;
            }

            // Chat greeting. Random.nextInt throws when GreetingStore.greetings is empty.
            case 11: {
                setContentView(R.layout.activity_notification_template);
                this.imageView = findViewById(R.id.iv_root);
                this.subtitleText = getString(R.string.ai_prayer);
                // The chosen index is stored in the static GreetingStore.index and also sent as
                // Key_Greeting_String_Index, so the greeting shown here and the index passed on
                // match.
                GreetingStore.index = new Random().nextInt(GreetingStore.greetings.size());
                this.titleText = GreetingStore.getGreeting(GreetingStore.index);
                this.bodyText = getString(2131886391);
                this.targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.CHAT));
                this.targetIntent.putExtra("Key_Target_Activity", "ChatActivity");
                this.targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                this.targetIntent.putExtra("Key_Greeting_String_Index", GreetingStore.index);
                int chatIconId = 2131231628;
                AppUtils.loadNotifyImage(this, NotifyType.CHAT, chatIconId, this.imageView);
                bindTexts();
                setupClickListeners();
                break;
            }

            // Recommended verse: the verse text becomes the title and its book, chapter and verse
            // ids go into the target intent.
            case 8: {
                setContentView(R.layout.activity_notification_template);
                this.imageView = findViewById(R.id.iv_root);
                this.subtitleText = getString(R.string.recommend_verse);
                this.bodyText = getString(2131886824);
                // Hashing.getVerseIndex gives a starting index; any value outside the verse list,
                // or a null list, falls back to 0. With 5 verses, index 4 is used as is, while 7
                // or -1 becomes 0.
                int randomIndex = Hashing.getVerseIndex(getApplicationContext());
                List<VerseRecommend> versesList = ModelVerseShare.verseShareData.verse_list;
                int verseIndex;
                if (versesList != null && randomIndex >= 0 && randomIndex < versesList.size()) {
                    verseIndex = randomIndex;
                } else {
                    verseIndex = 0;
                }

                int bookId;
                int chapterId;
                int verseId;
                List<VerseRecommend> versesList1 = ModelVerseShare.verseShareData.verse_list;
                // After picking a verse, the next index is saved to preferences, wrapping to 0:
                // with 5 verses and index 4 it stores (4 + 1) % 5 = 0. With a null or empty list
                // the verse defaults to book 1, chapter 1, verse 1 and nothing is saved.
                if (versesList1 != null && !versesList1.isEmpty()) {
                    VerseRecommend recommendVerse = versesList1.get(verseIndex);
                    bookId = recommendVerse.getBook();
                    chapterId = recommendVerse.getChapter();
                    verseId = recommendVerse.getVerse();
                    int lastShareVerse = (verseIndex + 1) % ModelVerseShare.verseShareData.verse_list.size();
                    PrefUtil.saveValue(getApplicationContext(), "FILE_NAME_VERSE_SHARE", "KEY_VERSE_SHARE_LAST_SHARE_VERSE", lastShareVerse, 0);
                } else {
                    verseId = 1;
                    bookId = 1;
                    chapterId = 1;
                }

                // If the chosen verse is missing from the loaded Bible data, both the title and
                // the ids sent to the target fall back to 1:1:1, so the intent matches the shown
                // text.
                if (ModelBible.checkVerseDataExists(bookId, chapterId, verseId)) {
                    this.titleText = ModelBible.getVerseValue(bookId, chapterId, verseId);
                } else {
                    this.titleText = ModelBible.getVerseValue(1, 1, 1);
                    verseId = 1;
                    chapterId = 1;
                    bookId = 1;
                }

                // These locals shadow the today field and re-read the morning flag; they drive the
                // prayer config and image below, while the new-user check still uses the
                // todayYear, todayMonth and todayDay fields.
                DateKey today = AppUtils.today();
                boolean morning = AppUtils.isBeforeEvening();

                // The card image comes from today's morning or night prayer config, not from the
                // verse itself.
                ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(today, morning);
                if (prayerItem != null) {
                    ImgInfo prayerItemImgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, morning);
                    if (prayerItemImgInfo != null) {
                        this.imgUrl = prayerItemImgInfo.getImgUrl();
                        this.imageConfVersion = prayerItemImgInfo.getImgConfVersion();
                    }

                }

                this.targetIntent = new Intent(this, AppUtils.getNotificationTargetActivity(this, NotifyType.RECOMMEND_BIBLE_VERSE));
                this.targetIntent.putExtra("Key_Target_Activity", "VerseShareActivity");
                this.targetIntent.putExtra("Key_Enter_From", "Value_Enter_From_Notification");
                this.targetIntent.putExtra("RECOMMEND_BOOK", bookId);
                this.targetIntent.putExtra("RECOMMEND_CHAPTER", chapterId);
                this.targetIntent.putExtra("RECOMMEND_VERSE", verseId);
                bindTexts();
                setupClickListeners();

                // Image selection mirrors the morning/night branch, but the Glide target here is
                // NotificationPrayerImageTarget, which also receives the morning flag.
                try {
                    boolean checkIsNewUserResPrayer = MNPrayerHelper.checkIsNewUserResPrayer(morning, this.todayYear, this.todayMonth, this.todayDay);
                    if (checkIsNewUserResPrayer) {
                        ConfPrayerItem localResPrayerItem = MNPrayerHelper.getLocalConfPrayerItem(morning, this.todayYear, this.todayMonth, this.todayDay);
                        localPrayerResourceId = getResources().getIdentifier(localResPrayerItem.img_path, "drawable", getPackageName());
                        imageView.setImageResource(localPrayerResourceId);
                    } else {
                        randomNotifyIconIndex = new Random().nextInt(2);
                        if (morning) {
                            localPrayerResourceId = randomNotifyIconIndex == 0 ? 2131231339 : 2131231340;
                        } else {
                            localPrayerResourceId = randomNotifyIconIndex == 0 ? 2131231341 : 2131231342;
                        }
                        this.imageView.setImageResource(localPrayerResourceId);
                        Glide.with(this).load("decode:" + this.imgUrl).dontAnimate().placeholder(localPrayerResourceId).signature(new ObjectKey(this.imageConfVersion)).into(new NotificationPrayerImageTarget(this, morning, localPrayerResourceId));
                    }
                } catch (Exception e) {
                    i.c(this, "NotificationActivity create RecommendBibleVerse ERROR:" + e.getMessage());
                }
                break;
            }

            // Types without a branch set no content view; only the steps after the switch run.
            default:
                break;
        }

        // These steps run after whichever branch ended, including the early exits above.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131099748), false);
        // Up to 10 streams may play at once; loading is asynchronous, so the returned sound id is
        // given to SoundLoadListener, which is registered for the load-complete callback.
        this.soundPool = new SoundPool.Builder().setMaxStreams(10).build();

        int soundId = this.soundPool.load(this, 2131820559, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundId));
        // Logs the chosen notification type with the value 2 through AppUtils.
        AppUtils.logSplashNotificationEvent(this, this.notificationType, 2);
    }

    /**
     * Copies the text fields into the template views: titleText to tv_content, subtitleText to
     * tv_title and bodyText to tv_body. It must run after setContentView with a layout that has
     * all three ids and after the branch has set the fields; fields left unset show as empty.
     */
    public final void bindTexts() {
        ((TextView) findViewById(R.id.tv_content)).setText(this.titleText);
        ((TextView) findViewById(R.id.tv_title)).setText(this.subtitleText);
        ((TextView) findViewById(R.id.tv_body)).setText(this.bodyText);
    }
}
