/*
 * Shows one day's devotion, chosen by the DATE_YEAR, DATE_MONTH and DATE_DAY extras, with its
 * verse, prayer, image, favourite state and complete button. onCreate loads the DevotionHelper
 * item and the day's DailyRecord, fills the views, and may create a top ad task through i.v.
 * finishWithoutSplash resets the ad tasks and clears the static AdRequestFactory.contentUrl that
 * onCreate sets. Completing the devotion bumps two stored counters and records the date through
 * the ActionDispatcher, then finishes this screen and opens ResultPageActivity for the same date.
 * The month is used exactly as the caller passed it; DailyCommActivity passes it one-based.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import app.tasks.BatchState;

import app.callbacks.ForceSplashActivity;

import ads.NativeAdBase;
import ads.AdRequestFactory;

import ads.scar.loader.TaskRunnable;

import app.notification2.NotificationHelper;

import network.AnalyticsTracker;
import app.storage2.PrefUtil;

import app.util2.AppUtils;

import settings.NotifyType;

import statusbar.StatusBarUtils;

import conf.ConfFileNames;

import daily.DailyRecord;

import config.AppConfig;

import app.date.DateKey;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.Locale;
import java.util.Objects;

public class DailyDevotionActivity extends ForceSplashActivity implements View.OnClickListener {

    /**
     * Copies the DateKey fields unchanged into the extras onCreate reads; no month shift is
     * applied here, unlike DailyCommActivity's launch.
     */
    public static void openForDate(Context context, DateKey d, String enterFrom) {
        Intent intent = new Intent(context, DailyDevotionActivity.class);
        intent.putExtra("DATE_YEAR", d.year);
        intent.putExtra("DATE_MONTH", d.month);
        intent.putExtra("DATE_DAY", d.day);
        intent.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(intent);
    }

    public ImageView favoriteIcon;
    public Button completeButton;
    public ScrollView contentScroll;
    public FrameLayout bannerFrameTop;
    public FrameLayout bannerFrameMiddle;
    public FrameLayout bannerFrameBottom;
    public TextView referenceLink;
    public TextView referenceView;
    public TextView verseView;
    public TextView verseTextSecondary;
    public TextView prayerView;
    public ImageView devotionImage;
    public TextView titleText;
    public TextView devotionText;

    public final Rect visibleRect = new Rect();

    public int dateYear;
    public int dateMonth;
    public int dateDay;

    /**
     * Book, chapter and first verse of the day's reading; passed to MainActivity.startReadFrom
     * when the reference link is tapped.
     */
    public int bookNumber;
    public int chapterNumber;
    public int verseStart;

    public boolean isFavorite;

    public String referenceText;
    public String devotionTitle;
    public String devotionBody;
    public String prayerText;
    public String verseText;

    /**
     * Taken from the item's ImgInfo and reused both to load the header image and for the share
     * card.
     */
    public String imageUrl;
    public int imgConfVersion;

    public ActionDispatcher dataLoader;
    public View headerView;

    public NativeAdBase adTaskPrimary;
    public NativeAdBase adTaskSecondary;
    public NativeAdBase adTaskTertiary;

    /**
     * adLogged keeps the i.b call from running twice within one screen instance;
     * finishWithoutSplash resets it.
     */
    public boolean adLogged;
    public boolean adShown;
    public boolean adPending;
    public boolean pendingAdRefresh;
    public boolean pendingDayRefresh;

    public boolean endAdLogged = false;
    /**
     * True when the day's record has devotionDone equal to 1; it makes the complete button show
     * only a toast.
     */
    public boolean alreadyDone;

    /**
     * Both are fixed in onCreate by comparing i.k(this) with two remote-config second limits;
     * withinDrownWindow turns off the top ad task.
     */
    public boolean withinDrownWindow;
    public boolean pastDelayWindow;

    /**
     * Resets and drops each ad task that exists, clears the ad flags, and nulls the static content
     * URL, which would otherwise keep this page's value after the screen ends.
     */
    @Override
    public final void finishWithoutSplash() {
        if (adTaskPrimary != null) {
            adTaskPrimary.reset();
            adTaskPrimary = null;
        }
        if (adTaskSecondary != null) {
            adTaskSecondary.reset();
            adTaskSecondary = null;
        }
        if (adTaskTertiary != null) {
            adTaskTertiary.reset();
            adTaskTertiary = null;
        }

        adLogged = false;
        adPending = false;
        endAdLogged = false;
        AdRequestFactory.contentUrl = null;
    }

    /**
     * After the default back handling, passes 6 to AppUtils.setModeWithTimestamp when splashShown
     * is false. It opens MainActivity when MainActivity.isActive is false, so leaving this screen
     * still lands on the main screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!splashShown) {
            AppUtils.setModeWithTimestamp(6);
        }
        if (!MainActivity.isActive) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.m_v_back) {
            onBackPressed();
        } else if (id == R.id.m_btn_complete) {
            // Only the first completion counts; once the day is done, a tap shows a toast and
            // changes no counters.
            if (!alreadyDone) {
                final String keyPress = "kn_dd_tmr";
                // Completion counter kept in preference file fn_aj under key kn_dd_tmr, starting
                // from 0. The incremented value names the event, so the third completion sends
                // DL_DV_3.
                int dailyDevotionCountTemp = (int) PrefUtil.getValue(DailyDevotionActivity.this, "fn_aj", keyPress, 0);
                dailyDevotionCountTemp++;
                PrefUtil.saveValue(DailyDevotionActivity.this, "fn_aj", keyPress, dailyDevotionCountTemp, 0);
                m_2.b(this, "DL_DV_" + dailyDevotionCountTemp);
                AnalyticsTracker.trackEvent(this, NotifyType.DAILY_DEVOTION);
                m_2.a(this, "FNS_Dl_DT", null);

                completeButton.setBackgroundResource(R.drawable.ic_complete_clicked_small_white_v2);
                completeButton.setText(R.string.completed);

                // Stores the completion for this date through the dispatcher; the same year, month
                // and day are what onCreate's getRecord looks up.
                dataLoader.recordEvent(dateYear, dateMonth, dateDay, 4);

                // A second counter: ConfFileNames.getDailyDevotionCount plus one is written to
                // FILE_NAME_PRAYER_COUNT under KEY_NAME_DAILY_DEVOTION_COUNT.
                PrefUtil.saveValue(this, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_DAILY_DEVOTION_COUNT", ConfFileNames.getDailyDevotionCount(this) + 1, 0);

                int date_year2 = dateYear;
                int date_month2 = dateMonth;
                int date_day2 = dateDay;

                // Finishing before starting the result page keeps this screen out of the back
                // stack, so back from the result does not return here.
                finish();

                Intent intent = new Intent(DailyDevotionActivity.this, ResultPageActivity.class);
                intent.putExtra("YEAR", date_year2);
                intent.putExtra("MONTH", date_month2);
                intent.putExtra("DAY", date_day2);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_DAILY_DEVOTION");
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.completed), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.m_tv_reference_link) {
            MainActivity.startReadFrom(this, bookNumber, chapterNumber, verseStart, "Value_Enter_From_DAILY_DEVOTION");
        } else if (id == R.id.m_btn_devotion_favorite) {
            // Sets the icon and the stored flag to the opposite of the current state first, then
            // flips the field, so all three agree after each tap.
            if (isFavorite) {
                favoriteIcon.setImageResource(R.drawable.m_heart_grey);
                DevotionHelper.setDailyDevotionItem_IsFavorite(dateYear, dateMonth, dateDay, false);
            } else {
                favoriteIcon.setImageResource(R.drawable.m_heart_gold);
                DevotionHelper.setDailyDevotionItem_IsFavorite(dateYear, dateMonth, dateDay, true);
            }
            isFavorite = !isFavorite;
        } else if (id == R.id.m_btn_devotion_share) {
            // Sharing uses the reference, verse text and image values loaded in onCreate.
            ShareCardActivity.launch(
                    DailyDevotionActivity.this,
                    dateYear,
                    dateMonth,
                    dateDay,
                    referenceText,
                    verseText,
                    imageUrl,
                    imgConfVersion,
                    "Value_Enter_From_DAILY_DEVOTION");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daily_devotion);

        // Cancels any posted DAILY_DEVOTION notification once this screen opens.
        NotificationHelper.cancelNotification(this, NotifyType.DAILY_DEVOTION);

        Intent intent = getIntent();
        // The entry source only selects the event name. A notification entry also passes nt_t,
        // which defaults to 0, and nps, which is 1 when the remote force-splash flag is on and 0
        // otherwise.
        if (intent != null) {
            String fromValue = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(fromValue, "Value_Enter_From_Daily_Comm_Pop")) {
                m_2.a(this, "E_DL_DV_F_D_C_P", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Daily_Comm")) {
                m_2.a(this, "E_DL_DV_F_D_C", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Favorite")) {
                m_2.a(this, "E_DL_DV_F_FV", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Notification")) {
                Bundle bundle = new Bundle();
                int notifyChannelId = intent.getIntExtra("nt_t", 0);
                bundle.putInt("nt_t", notifyChannelId);
                bundle.putInt("nps", PrefRemoteConfig.getForceDevotionNotificationEnterSplash(this) ? 1 : 0);
                m_2.a(this, "E_DL_DV_F_N", bundle);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Today")) {
                m_2.a(this, "E_DL_DV_F_TD", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_MN_Result_Page")) {
                m_2.a(this, "E_DL_DV_F_RP", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Quit")) {
                m_2.a(this, "E_DL_DV_F_QT", null);
            }
        }

        withinDrownWindow = i.k(this) < PrefRemoteConfig.getNAD_Drown_Seconds_Devotion_Top(this);
        pastDelayWindow = i.k(this) > PrefRemoteConfig.getNAD_Delay_Seconds_Devotion_Bot(this);

        Intent dataIntent = getIntent();
        // Missing extras default to -1 and go to the lookups as they are.
        dateYear = dataIntent.getIntExtra("DATE_YEAR", -1);
        dateMonth = dataIntent.getIntExtra("DATE_MONTH", -1);
        dateDay = dataIntent.getIntExtra("DATE_DAY", -1);

        // Must exist before the getRecord call below, which reads its target.
        dataLoader = new ActionDispatcher(this);

        ConfDevotionItem devotionItem = DevotionHelper.getConfDevotionItem(dateYear, dateMonth, dateDay);
        devotionTitle = DevotionHelper.getDailyDevotionItem_Title(devotionItem);
        devotionBody = DevotionHelper.getDailyDevotionItem_Devotion(devotionItem);
        prayerText = DevotionHelper.getDailyDevotionItem_Prayer(devotionItem);

        bookNumber = devotionItem.getBook();
        chapterNumber = devotionItem.getChapter();

        verseStart = devotionItem.getVerse_start();
        devotionItem.getVerse_end();

        isFavorite = DevotionHelper.getDailyDevotionItem_IsFavorite(devotionItem);

        ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(devotionItem);
        imageUrl = imgInfo.getImgUrl();
        imgConfVersion = imgInfo.getImgConfVersion();

        verseText = DevotionHelper.getDailyDevotionItem_VerseText(devotionItem);
        referenceText = DevotionHelper.getDailyDevotionItem_BookChapterVerse(devotionItem);

        // A null record, or any devotionDone other than 1, leaves alreadyDone false.
        DailyRecord dailyDevotionDailyPrayStatus = ((BatchState) dataLoader.target).getRecord(dateYear, dateMonth, dateDay);
        if (dailyDevotionDailyPrayStatus != null && dailyDevotionDailyPrayStatus.devotionDone == 1) {
            alreadyDone = true;
        }

        // Static value built from the page URL template with the base URL and date;
        // finishWithoutSplash sets it back to null.
        AdRequestFactory.contentUrl = getString(R.string.daily_devotion_page_content_url,
                AppConfig.baseUrl, dateYear, dateMonth, dateDay);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.mc_gold), true);

        favoriteIcon = findViewById(R.id.m_iv_devotion_favorite);
        contentScroll = findViewById(R.id.m_daily_devotion_content_scroll);
        bannerFrameTop = findViewById(R.id.m_daily_devotion_nad_container_top_devotion);
        bannerFrameMiddle = findViewById(R.id.m_daily_devotion_nad_container_mid_devotion);
        bannerFrameBottom = findViewById(R.id.m_daily_devotion_nad_container_bot_devotion);
        referenceLink = findViewById(R.id.m_tv_reference_link);
        referenceView = findViewById(R.id.m_daily_devotion_reference);
        verseView = findViewById(R.id.m_daily_devotion_verse);
        verseTextSecondary = findViewById(R.id.m_daily_devotion_verse_text_2);
        prayerView = findViewById(R.id.m_daily_devotion_prayer_text);
        completeButton = findViewById(R.id.m_btn_complete);
        devotionImage = findViewById(R.id.m_daily_devotion_img);
        titleText = findViewById(R.id.m_tv_title);
        devotionText = findViewById(R.id.m_daily_devotion_body);

        referenceLink.setOnClickListener(this);
        findViewById(R.id.m_v_back).setOnClickListener(this);
        findViewById(R.id.m_btn_devotion_favorite).setOnClickListener(this);
        findViewById(R.id.m_btn_devotion_share).setOnClickListener(this);
        completeButton.setOnClickListener(this);

        headerView = findViewById(R.id.m_daily_devotion_header);

        DevotionHelper.loadDevotionImg(
                this,
                imageUrl,
                devotionImage,
                R.drawable.m_daily_verse_img_placeholder,
                imgConfVersion,
                dateYear,
                dateMonth,
                dateDay);

        // The link shows the reference followed by " >>".
        referenceLink.setText(String.format(Locale.getDefault(), "%s >>", referenceText));

        referenceView.setText(referenceText);
        verseView.setText(verseText);
        verseTextSecondary.setText(verseText);
        prayerView.setText(prayerText);
        titleText.setText(devotionTitle);
        // A null body shows as empty text; otherwise surrounding whitespace is trimmed.
        devotionText.setText(devotionBody == null ? "" : devotionBody.trim());

        // Reopening a day that is already done shows the same completed look that onClick sets.
        if (alreadyDone) {
            completeButton.setBackgroundResource(R.drawable.ic_complete_clicked_small_white_v2);
            completeButton.setText(R.string.completed);
        }
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.m_heart_gold);
        } else {
            favoriteIcon.setImageResource(R.drawable.m_heart_grey);
        }

        // The i.b call runs at most once per instance and never inside the drown window.
        if (!withinDrownWindow && !adLogged) {
            i.b(MainApplication.instance, "N_DL_DV_T");
            adLogged = true;
        }

        // Inside the drown window no top ad task is created; adShown becomes true only when i.v
        // returns a task.
        adTaskPrimary = withinDrownWindow ? null : i.v(
                bannerFrameTop,
                "N_DL_DV_T",
                DailyDevotionActivity.this);
        if (adTaskPrimary != null) {
            adShown = true;
        }

        // Posted, so it runs after onCreate returns, with the scroll view attached.
        contentScroll.post(new TaskRunnable(this, 15));
        g_2.s(this);
        i.o(this);
    }
}
