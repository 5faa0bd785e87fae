/*
 * Shows one dated morning or night prayer with its Bible verse, image, favorite toggle and native
 * ad slots, and lets the user mark that prayer as done. start2 packs the date, the morning/night
 * flag and an entry source into the Intent, and onCreate reads them back, loads the stored prayer
 * item and fills the views. Tapping the finish button records the prayer and bumps the counters,
 * then hands the same date to ResultPageActivity and closes this screen. onCreate publishes a
 * content URL in the static AdRequestFactory.contentUrl, and finishWithoutSplash clears it along
 * with the ad handles.
 */
package com.code.bibleproject.activity;

import ads.AdRequestFactory;
import ads.NativeAdBase;
import ads.scar.loader.TaskRunnable;
import app.callbacks.ForceSplashActivity;
import app.callbacks.PrayerCountdownTimer;
import app.dispatch.ActionDispatcher;
import app.notification2.NotificationHelper;
import app.storage2.PrefUtil;
import app.ui.AppUtils;
import settings.NotifyType;

import network.AnalyticsTracker;
import statusbar.StatusBarUtils;

import daily.DailyRecord;

import app.tasks.BatchState;

import conf.ConfFileNames;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class MorningAndNightPrayerActivity extends ForceSplashActivity implements View.OnClickListener {
    public boolean midAdLogged;
    public FrameLayout topAdContainer;
    public FrameLayout midAdContainer;
    public FrameLayout bottomAdContainer;
    public NativeAdBase topAdHandle;
    public NativeAdBase midAdHandle;
    public NativeAdBase bottomAdHandle;
    public boolean bannerShown = false;
    /**
     * Chooses between the morning and night variant for every lookup, write and event name in this
     * screen, and is read from the Intent in onCreate.
     */
    public boolean isMorning;
    /**
     * The date fields default to -1 when the launching Intent lacks them, and updateCompleteButton
     * compares them with a one-based calendar date.
     */
    public int prayerYear;
    public int prayerMonth;
    public int prayerDay;
    public String verseText;
    public String prayerText;
    public boolean isPrayedToday;        // whether had prayed on this day
    public ActionDispatcher prayerRepo;
    public boolean promptShown;
    public boolean adShown;
    public boolean isFavorite;
    /**
     * When true, the top native ad is neither requested nor announced in onCreate.
     */
    public boolean belowDrownTopLimit;
    public boolean aboveDelayBotLimit;
    public final Rect visibleRect = new Rect();
    public int book;
    public int chapter;
    public int verse;
    public int imgConfVersion;
    public String imgUrl;
    public String bookChapterVerse;
    public View contentView;
    public TextView bookChapterLink;
    public TextView bookTitleView;
    public TextView verseView;
    public TextView verseDisplayView;
    public TextView firstHalfView;
    public TextView secondHalfView;
    public Button completeButton;
    public ImageView prayerImage;
    public ImageView favoriteIcon;
    public ScrollView scrollView;
    public boolean adLoadPending;
    public boolean adRequested;

    /**
     * The extra keys written here must match the ones onCreate reads, or the screen falls back to
     * its defaults: date -1 and night prayer.
     */
    public static void start2(Context context, int prayerYear, int prayerMonth, int prayerDay, boolean isMorning, String enterFrom) {
        Intent intent = new Intent(context, MorningAndNightPrayerActivity.class);
        intent.putExtra("DATE_YEAR", prayerYear);
        intent.putExtra("DATE_MONTH", prayerMonth);
        intent.putExtra("DATE_DAY", prayerDay);
        intent.putExtra("Morning_And_Night_Prayer_IS_MORNING", isMorning);
        intent.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(intent);
    }

    @Override
    public final void finishWithoutSplash() {
        // The ad handles may be null when the top slot was skipped or never filled, so each is
        // checked before reset.
        if (topAdHandle != null) topAdHandle.reset();
        if (midAdHandle != null) midAdHandle.reset();
        if (bottomAdHandle != null) bottomAdHandle.reset();
        promptShown = false;
        midAdLogged = false;
        bannerShown = false;
        // Clears the static content URL set in onCreate so later ad requests elsewhere do not
        // reuse this prayer's URL.
        AdRequestFactory.contentUrl = null;
    }

    public final void updateCompleteButton() {
        // The countdown or "completed" label depends on whether the shown date is today and which
        // side of evening it is.
        completeButton.setBackgroundResource(R.drawable.bt_1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so adding 1 lets the value match prayerMonth; for
        // example March gives 2 + 1 = 3.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);

        String morning_or_night = getResources().getString(isMorning ? R.string.morning_text : R.string.night_text);
        if ((prayerYear == year && prayerMonth == month && prayerDay == day)) {
            // For today's morning prayer a countdown runs until evening, and after evening the
            // button just reads completed; the night branch below is the mirror image.
            if (isMorning) {
                if (AppUtils.isBeforeEvening()) {
                    long duration = AppUtils.millisUntilNextReminder();
                    new PrayerCountdownTimer(this, duration, morning_or_night).start();
                } else {
                    completeButton.setText(R.string.completed);
                }
            } else {    // night
                if (AppUtils.isBeforeEvening()) {
                    completeButton.setText(R.string.completed);
                } else {
                    long duration = AppUtils.millisUntilNextReminder();
                    new PrayerCountdownTimer(this, duration, morning_or_night).start();
                }
            }
        } else {
            // Any date other than today, past or future, shows the completed label with no
            // countdown.
            completeButton.setText(R.string.completed);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // splashShown comes from the parent class; the mode change runs only when no splash was
        // shown during this visit.
        if (!splashShown) app.util2.AppUtils.setModeWithTimestamp(4);
        // Restarts the main screen when it is not already running, so leaving from a notification
        // entry does not drop the user out of the app.
        if (!MainActivity.isActive) startActivity(new Intent(this, MainActivity.class));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            onBackPressed();
        } else if (id == R.id.favorite_icon) {
            // The icon and stored flag are updated from the old value first, and only then is
            // isFavorite flipped to keep the field in step with storage.
            if (isFavorite) {
                favoriteIcon.setImageResource(R.drawable.x_fav);
                MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerYear, prayerMonth, prayerDay, false, isMorning);
            } else {
                favoriteIcon.setImageResource(R.drawable.x_fav_1);
                MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerYear, prayerMonth, prayerDay, true, isMorning);
            }
            isFavorite = !isFavorite;
        } else if (id == R.id.finish_pray) {
            // An already recorded prayer only shows a toast; otherwise the steps below run once
            // and then finish() closes the screen.
            if (!isPrayedToday) {
                int count = (int) PrefUtil.getValue(this, "fn_aj",
                        "kn_mnp_tmr", Integer.valueOf(0));
                // Keeps a running total of finished prayers across sessions; with a stored 4, the
                // value 5 is saved and the tag becomes "MNP_5".
                PrefUtil.saveValue(this, "fn_aj",
                        "kn_mnp_tmr", count + 1, 0);
                m_2.b(this, "MNP_" + (count + 1));
                AnalyticsTracker.trackEvent(this, NotifyType.MORNING_NIGHT_PRAYER);

                String event = isMorning ? "FNS_MP" : "FNS_NP";
                m_2.a(this, event, null);

                updateCompleteButton();

                // The record code differs per variant, 2 for morning and 3 for night, so the daily
                // record can track both prayers of one date separately.
                int prayer = isMorning ? 2 : 3;
                prayerRepo.recordEvent(prayerYear, prayerMonth, prayerDay, prayer);

                // Separate morning and night totals are kept in their own preference keys, each
                // read and then incremented by one.
                if (isMorning) {
                    PrefUtil.saveValue(this, "FILE_NAME_PRAYER_COUNT",
                            "KEY_NAME_MORNING_PRAYER_COUNT", ConfFileNames.getMorningPrayerCount(this) + 1, 0);
                } else {
                    PrefUtil.saveValue(this, "FILE_NAME_PRAYER_COUNT",
                            "KEY_NAME_NIGHT_PRAYER_COUNT", ConfFileNames.getNightPrayerCount(this) + 1, 0);
                }
                // The result screen gets the same date and variant so it can show this specific
                // prayer, and finish() removes this screen from the back stack.
                Intent intent = new Intent(this, ResultPageActivity.class);
                intent.putExtra("YEAR", prayerYear);
                intent.putExtra("MONTH", prayerMonth);
                intent.putExtra("DAY", prayerDay);
                intent.putExtra("IS_MORNING", isMorning);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Morning_Night_Prayer");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, getString(R.string.recorded), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.book_chapter_verse) {
            MainActivity.startReadFrom(this, book, chapter, verse, "Value_Enter_From_Morning_Night_Prayer");
        } else if (id == R.id.share_verse) {
            ShareCardActivity.launch(this, prayerYear, prayerMonth, prayerDay,
                    bookChapterVerse, verseText, imgUrl, imgConfVersion,
                    isMorning ? "Value_Enter_From_Morning_Prayer" : "Value_Enter_From_Night_Prayer");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_night_prayer);

        NotificationHelper.cancelNotification(this, NotifyType.MORNING_NIGHT_PRAYER);
        Intent intent = getIntent();
        // Each known entry source gets its own event name; unknown or missing sources are simply
        // not reported.
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm_Pop")) {
                m_2.a(this, "E_M_N_P_F_D_C_P", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm")) {
                m_2.a(this, "E_M_N_P_F_D_C", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Favorite")) {
                m_2.a(this, "E_M_N_P_F_D_C_F", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Notification")) {
                Bundle bundle = new Bundle();
                int nt_t = intent.getIntExtra("nt_t", 0);
                bundle.putInt("nt_t", nt_t);
                // nps is 1 or 0 depending on the remote switch that forces a splash for
                // notification entries, and is sent along with the notification type nt_t.
                int nps = PrefRemoteConfig.getForceMNNotificationEnterSplash(this) ? 1 : 0;
                bundle.putInt("nps", nps);
                m_2.a(this, "E_M_N_P_F_N", bundle);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Toggle")) {
                Bundle bundle = new Bundle();
                int nps = PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(this) ? 1 : 0;
                bundle.putInt("nps", nps);
                m_2.a(this, "E_M_N_P_F_TG", bundle);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Today")) {
                m_2.a(this, "E_M_N_P_F_TD", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quit")) {
                m_2.a(this, "E_M_N_P_F_QT", null);
            }
        }

        // Both flags compare the same value against remote-config thresholds: one limit for the
        // top slot and another for the bottom slot.
        belowDrownTopLimit = i.k(this)
                < PrefRemoteConfig.getNAD_Drown_Seconds_Prayer_Top(this);
        aboveDelayBotLimit = i.k(this)
                > PrefRemoteConfig.getNAD_Delay_Seconds_Prayer_Bot(this);

        prayerYear = getIntent().getIntExtra("DATE_YEAR", -1);
        prayerMonth = getIntent().getIntExtra("DATE_MONTH", -1);
        prayerDay = getIntent().getIntExtra("DATE_DAY", -1);
        isMorning = getIntent().getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false);
        prayerRepo = new ActionDispatcher(this);

        // The prayer text, verse reference and image data all come from this single item looked up
        // by date and variant.
        ConfPrayerItem confPrayerItem = MNPrayerHelper.getConfPrayerItem(prayerYear, prayerMonth, prayerDay, isMorning);

        prayerText = MNPrayerHelper.getConfPrayerItem_Prayer(confPrayerItem);
        book = confPrayerItem.book;
        chapter = confPrayerItem.chapter;
        verse = confPrayerItem.verse;

        isFavorite = MNPrayerHelper.getConfPrayerItem_IsFavorite(prayerYear, prayerMonth, prayerDay, isMorning);

        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(confPrayerItem, isMorning);
        // Without image info, imgUrl stays null and imgConfVersion stays 0, and the image loader
        // below receives those values plus a default drawable.
        if (imgInfo != null) {
            imgUrl = imgInfo.getImgUrl();
            imgConfVersion = imgInfo.getImgConfVersion();
        }

        verseText = MNPrayerHelper.getConfPrayerItem_VerseText(confPrayerItem);
        bookChapterVerse = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(confPrayerItem);

        // A missing day record leaves isPrayedToday false; otherwise the flag for this variant
        // must equal 1 to count as done.
        DailyRecord dayRecord = ((BatchState) prayerRepo.target).getRecord(prayerYear, prayerMonth, prayerDay);
        if (dayRecord != null) {
            isPrayedToday = (isMorning ? dayRecord.morningDone : dayRecord.nightDone) == 1;
        }

        int stringId = isMorning ? R.string.mor_content_url : R.string.night_content_url;
        // The URL is formatted from a string resource with the app name and the prayer date, and
        // then stored globally for ad requests.
        String url = getString(stringId, AppConfig.appName, prayerYear, prayerMonth, prayerDay);
        if (isMorning) AdRequestFactory.contentUrl = url;
        else AdRequestFactory.contentUrl = url;

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorBg_3), true);

        favoriteIcon = findViewById(R.id.favorite_icon_img);
        scrollView = findViewById(R.id.scroll_view);

        topAdContainer = findViewById(R.id.ad_top_container);
        midAdContainer = findViewById(R.id.ad_mid_container);
        bottomAdContainer = findViewById(R.id.ad_bottom_container);

        TextView prayerTitleView = findViewById(R.id.prayer_title);
        bookChapterLink = findViewById(R.id.book_chapter_verse);
        bookTitleView = findViewById(R.id.book_chapter);
        verseView = findViewById(R.id.verse_content);
        verseDisplayView = findViewById(R.id.verse_content_1);
        firstHalfView = findViewById(R.id.prayer_content_1);
        secondHalfView = findViewById(R.id.prayer_content_2);
        completeButton = findViewById(R.id.finish_pray);
        prayerImage = findViewById(R.id.prayer_img);

        bookChapterLink.setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
        findViewById(R.id.favorite_icon).setOnClickListener(this);
        findViewById(R.id.share_verse).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        contentView = findViewById(R.id.content_view);

        // The date and variant go to the loader along with the URL and the fallback drawable
        // mn_sr.
        MNPrayerHelper.loadMNPrayerImg(this, imgUrl, prayerImage, R.drawable.mn_sr,
                imgConfVersion, isMorning, prayerYear, prayerMonth, prayerDay);

        Locale.getDefault();
        bookChapterLink.setText(bookChapterVerse + " >>");
        bookTitleView.setText(bookChapterVerse);
        verseView.setText(verseText);
        verseDisplayView.setText(verseText);

        if (!TextUtils.isEmpty(prayerText)) {
            try {
                String[] prayerArray = prayerText.split("\n");
                // A single-line prayer hides the first view and puts the whole text in the second
                // view.
                if (prayerArray.length <= 1) {
                    firstHalfView.setVisibility(View.GONE);
                    secondHalfView.setText(prayerText);
                } else {
                    StringBuilder sb1 = new StringBuilder();  // first half of prayer text
                    StringBuilder sb2 = new StringBuilder();  // second half
                    for (int i = 0, len = prayerArray.length; i < len; i++) {
                        if (i < len / 2) {
                            sb1.append(prayerArray[i]).append("\n");
                        } else {
                            sb2.append(prayerArray[i]).append("\n");
                        }
                    }
                    firstHalfView.setText(sb1.toString().trim());
                    secondHalfView.setText(sb2.toString().trim());
                }
            } catch (Exception e) {
                firstHalfView.setVisibility(View.GONE);
                secondHalfView.setText(prayerText);
                i.c(this, "Error in prayer format:" + e.getMessage());
            }
        }
        // The button keeps its layout default unless this prayer was already recorded, in which
        // case it shows the countdown or completed state at once.
        if (isPrayedToday) {
            updateCompleteButton();
        }
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.x_fav_1);
        } else {
            favoriteIcon.setImageResource(R.drawable.x_fav);
        }

        // promptShown stops the top placement name from being reported more than once while the
        // screen lives; finishWithoutSplash resets it.
        if (!belowDrownTopLimit && !promptShown) {
            i.b(MainApplication.instance, "N_M_N_P_T"); // Mor&Night&Prayer_Top
            promptShown = true;
        }
        NativeAdBase topAd = null;
        // topAd stays null when the top slot is suppressed, and adShown is set only when a handle
        // actually came back.
        if (!belowDrownTopLimit) {
            topAd = i.v(topAdContainer, "N_M_N_P_T", this);
        }
        topAdHandle = topAd;
        if (topAdHandle != null) {
            adShown = true;
        }

        // View.post queues the task on the UI thread, so it runs after the current layout work
        // rather than inside onCreate.
        scrollView.post(new TaskRunnable(this, 20));
        g_2.s(this);
        i.o(this);
    }
}
