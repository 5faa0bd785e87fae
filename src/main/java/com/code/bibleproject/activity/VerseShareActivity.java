/*
 * Shows one recommended verse with a morning or evening prayer image and a native ad. onCreate
 * reads book, chapter and verse from the intent and falls back to book 1, 1:1 when ModelBible
 * lacks that verse. It loads today's prayer image through MNPrayerHelper, sets the shared
 * AdRequestFactory.contentUrl and requests the ad. Share opens ResultPageActivity, and back
 * returns to MainActivity at position 0. finishWithoutSplash destroys the ad and clears
 * contentUrl.
 */
package com.code.bibleproject.activity;

import ads.Releasable;
import ads.NativeAdBase;
import ads.AdRequestFactory;

import app.ui.AppUtils;

import app.notification2.NotificationHelper;

import app.prefs.ReadStatusStore;

import app.callbacks.ForceSplashActivity;

import config.AppConfig;

import app.date.DateKey;
import statusbar.StatusBarUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import settings.NotifyType;

public class VerseShareActivity extends ForceSplashActivity implements View.OnClickListener, Releasable {

    public View backView;
    public ImageView prayerImage;
    public int bookNumber;
    public int chapterNumber;
    public int verseNumber;
    public TextView referenceTextView;
    public TextView verseTextView;
    public String bookName;
    public String verseText;
    public View shareView;
    public FrameLayout adContainer;
    /**
     * Set once onCreate has made the first ad request, so release() cannot request earlier than
     * that.
     */
    public boolean adRequested;
    public NativeAdBase adLoader;

    // Requests the native ad again when none is held after the first request
    @Override
    public final void release() {
        if (adRequested && adLoader == null) {
            adLoader = i.v(adContainer, "N_VS_SH", this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse_share_main);
        // Cancels the recommended-verse notification as soon as this screen opens.
        NotificationHelper.cancelNotification(this, NotifyType.RECOMMEND_BIBLE_VERSE);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), true);

        backView = findViewById(R.id.verse_share_back_btn);
        prayerImage = findViewById(R.id.prayer_img);
        shareView = findViewById(R.id.share_view);
        verseTextView = findViewById(R.id.verse_detail_tv);
        referenceTextView = findViewById(R.id.verse_reference_tv);
        adContainer = findViewById(R.id.ad_container_display);
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        Intent intent = getIntent();
        String enterFrom = intent.getStringExtra("Key_Enter_From");
        // TextUtils.isEmpty rules out null before equals is called on the extra.
        if (!TextUtils.isEmpty(enterFrom) && enterFrom.equals("Value_Enter_From_Notification")) {
            Bundle params = new Bundle();
            params.putInt("nt_t", intent.getIntExtra("nt_t", 0));
            // "nps" is 1 when the remote config flag is set and 0 otherwise.
            params.putInt("nps", PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(this) ? 1 : 0);
            m_2.a(getApplicationContext(), "ET_VE_SH", params);
        }

        // Each of book, chapter and verse defaults to 1 when its extra is missing.
        bookNumber = intent.getIntExtra("RECOMMEND_BOOK", 1);
        chapterNumber = intent.getIntExtra("RECOMMEND_CHAPTER", 1);
        verseNumber = intent.getIntExtra("RECOMMEND_VERSE", 1);
        new ReadStatusStore(getApplicationContext()).readReadingSettings();
        // When the requested verse is missing, all three fields are reset, so the reference text
        // and the ad content URL also use book 1, 1:1.
        if (ModelBible.checkVerseDataExists(bookNumber, chapterNumber, verseNumber)) {
            verseText = ModelBible.getVerseValue(bookNumber, chapterNumber, verseNumber);
            bookName = ModelBible.getBookName(bookNumber);
        } else {
            bookNumber = 1;
            chapterNumber = 1;
            verseNumber = 1;
            verseText = ModelBible.getVerseValue(1, 1, 1);
            bookName = ModelBible.getBookName(1);
        }

        verseTextView.setText(verseText);
        // For example, chapter 3 and verse 16 show the book name followed by " 3:16".
        referenceTextView.setText(bookName + " " + chapterNumber + ":" + verseNumber);

        Context appContext = getApplicationContext();
        ImgInfo imgInfo = null;
        DateKey today = AppUtils.today();
        // Picks the morning or the night prayer item for today.
        boolean isMorning = AppUtils.isBeforeEvening();
        ConfPrayerItem prayerItem = MNPrayerHelper.getConfPrayerItem(today, isMorning);
        String imgUrl = "";
        int imgVersion = 0;
        // imgUrl stays "" and imgVersion stays 0 when there is no prayer item or it has no image
        // info for this time of day.
        if (prayerItem != null && (imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(prayerItem, isMorning)) != null) {
            imgUrl = imgInfo.getImgUrl();
            imgVersion = imgInfo.getImgConfVersion();
        }

        // The image is loaded whenever a prayer item exists, even with an empty URL. With no item,
        // prayerImage keeps its layout content.
        if (prayerItem != null) {
            MNPrayerHelper.loadMNPrayerImg(
                    appContext, imgUrl, prayerImage, R.drawable.test_morning_prayer_img, imgVersion,
                    isMorning, prayerItem.year, prayerItem.month, prayerItem.day);
        }

        // Built from AppConfig.baseUrl and the verse numbers, after any reset to 1:1:1. It is a
        // static field and is set back to null in finishWithoutSplash.
        AdRequestFactory.contentUrl = getString(R.string.test_recommended_verse_content_url, AppConfig.baseUrl, bookNumber, chapterNumber, verseNumber);
        i.o(this);
        adLoader = i.v(adContainer, "N_VS_SH", this);
        // Marked after the first request, so release() may request again while adLoader is still
        // null.
        adRequested = true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.verse_share_back_btn) {
            onBackPressed();
            return;
        }
        if (id == R.id.share_view) {
            Intent shareIntent = new Intent(VerseShareActivity.this, ResultPageActivity.class);
            shareIntent.putExtra("Key_Enter_From", "Value_Enter_From_Verse_Share");
            startActivity(shareIntent);
            m_2.a(this, "FNS_VS", null);
            // Called explicitly because the share path ends with finish() and never goes through
            // onBackPressed.
            finishWithoutSplash();
            finish();
        }
    }

    @Override
    public final void finishWithoutSplash() {
        // adLoader stays non-null after destroy, so a later release() makes no new request.
        if (adLoader != null) {
            adLoader.destroy();
        }
        AdRequestFactory.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // splashShown comes from the superclass, and only when it is false is setModeWithTimestamp
        // called with 7.
        if (!splashShown) {
            app.util2.AppUtils.setModeWithTimestamp(7);
        }

        // Back always ends by starting MainActivity at position 0, whatever screen opened this
        // one.
        MainActivity.startAtPosition(0, this);
    }
}
