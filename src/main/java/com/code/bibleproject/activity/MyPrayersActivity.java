/*
 * Lets the user write a personal prayer, pick one of nine moods and save it to a Room database,
 * either creating a new entry or editing the one whose id came in the Intent. onCreate loads any
 * existing prayer, resolves the starting mood, wires the mood grid and panel buttons, and requests
 * a native ad. Saving runs an update or an insert inside an explicit transaction, then opens
 * FreePrayerActivity and finishes. release retries the ad request later if the first attempt
 * returned no handle.
 */
package com.code.bibleproject.activity;

import ads.NativeAdBase;
import ads.AdRequestFactory;
import ads.Releasable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import prayer.Prayer;

import dao.DatabaseHolder;

import app.callbacks.ForceSplashActivity;
import app.dispatch3.ActionHandler;
import app.ui.AppUtils;
import app.notification2.NotificationHelper;

import app.callbacks.MyPrayersClickListener;
import app.callbacks.MoodSelectListener;

import settings.NotifyType;

import statusbar.StatusBarUtils;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.code.bibleproject.R;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.Calendar;
import java.util.Objects;

public class MyPrayersActivity extends ForceSplashActivity implements View.OnClickListener, Releasable {
    /**
     * Index i in both arrays is the same mood, and that index is also used for AppUtils.iconIds
     * and stored as moodId.
     */
    public static final int[] MOOD_VIEW_IDS = {
            R.id.mood_view_0, R.id.mood_view_1, R.id.mood_view_2,
            R.id.mood_view_3, R.id.mood_view_4, R.id.mood_view_5,
            R.id.mood_view_6, R.id.mood_view_7, R.id.mood_view_8
    };
    public static final int[] MOOD_TEXT_IDS = {
            R.id.text_0, R.id.text_1, R.id.text_2,
            R.id.text_3, R.id.text_4, R.id.text_5,
            R.id.text_6, R.id.text_7, R.id.text_8
    };
    public final View[] moodViews = new View[MOOD_VIEW_IDS.length];
    public final TextView[] moodLabels = new TextView[MOOD_TEXT_IDS.length];
    /**
     * Stays 0 when there is neither a stored prayer nor a mood extra, so mood 0 starts
     * highlighted.
     */
    public int selectedMoodId;
    public ActionHandler prayerRepository;
    public View saveButton;
    public Prayer currentPrayer;
    public EditText prayerInput;
    public View moodContainer;
    public View moodPanel;
    public View moodOption1;
    public View moodOption2;
    public View moodOption3;
    public ImageView moodImage;
    public int prayerEntityId;
    public NativeAdBase adHandle;
    public FrameLayout adContainer;
    public boolean adPending;

    @Override
    public final void release() {
        // adPending becomes true right after the first request in onCreate, so this retry only
        // applies when that request returned no handle.
        if (adPending && adHandle == null) {
            adHandle = i.v(adContainer, "N_MD_RC", this);
        }
    }

    @Override
    public final void finishWithoutSplash() {
        if (adHandle != null) adHandle.reset();
        // Clears the static content URL set in onCreate so it does not leak into later ad
        // requests.
        AdRequestFactory.contentUrl = null;
    }

    public final void selectMood(int moodId) {
        // Every mood is reset to the unselected look first, so only one can appear selected at a
        // time.
        for (int i = 0; i <= moodViews.length - 1; i++) {
            View v = moodViews[i];
            v.setBackgroundResource(R.drawable.mood_unfilled);
            TextView t = moodLabels[i];
            t.setTextColor(getResources().getColor(R.color.mood_text_normal));
        }

        // An out-of-range id such as -1 leaves all moods unselected and the mood image unchanged.
        if (moodId < 0 || moodId > moodViews.length - 1) return;

        View moodView = moodViews[moodId];
        moodView.setBackgroundResource(R.drawable.mood_filled);
        TextView t = moodLabels[moodId];
        t.setTextColor(getResources().getColor(R.color.black_cc));
        moodImage.setImageResource(AppUtils.iconIds[moodId]);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!MainActivity.isActive) startActivity(new Intent(this, MainActivity.class));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            onBackPressed();
        } else if (id == R.id.save_prayer_view) {
            String prayerContent = prayerInput.getText().toString();
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int currentDay = Calendar.getInstance().get(Calendar.DATE);

            // An existing prayer is updated in place; otherwise a new one is built for today's
            // date and inserted, and it is kept in currentPrayer.
            if (currentPrayer != null) {
                currentPrayer.prayer = prayerContent;
                currentPrayer.moodId = selectedMoodId;
                DatabaseHolder dao = (DatabaseHolder) prayerRepository.target;
                RoomDatabase database = (MyPrayersDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                // endTransaction in the finally block commits only if setTransactionSuccessful
                // ran, so an exception during the update rolls it back.
                database.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.updateAdapter).handle(currentPrayer);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                // Months are zero-based in Calendar, so currentMonth is already shifted to
                // one-based before it is stored.
                currentPrayer = new Prayer(prayerContent, currentYear, currentMonth,
                        System.currentTimeMillis(), currentDay, selectedMoodId);
                DatabaseHolder dao = (DatabaseHolder) prayerRepository.target;
                RoomDatabase database = (MyPrayersDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.insertAdapter).insertAndReturnId(currentPrayer);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // Saving always leads to FreePrayerActivity and closes this screen, whether the prayer
            // was new or edited.
            Intent todayIntent = new Intent(this, FreePrayerActivity.class);
            todayIntent.putExtra("Key_Enter_From", "Value_Enter_From_My_Prayer");
            startActivity(todayIntent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prayers2);
        NotificationHelper.cancelNotification(this, NotifyType.MOOD_RECORD);
        prayerRepository = new ActionHandler(this);

        Intent todayIntent = getIntent();
        // -1 means no existing prayer; the lookup below then gives currentPrayer, which is null
        // for a new entry.
        prayerEntityId = todayIntent.getIntExtra("MY_PRAYER_ENTITY_ID", -1);
        String enterFrom = todayIntent.getStringExtra("Key_Enter_From");
        if (Objects.equals(enterFrom, "Value_Enter_From_Today")) {
            m_2.a(this, "ET_MY_MD_PR_FR_TD", null);
        } else if (Objects.equals(enterFrom, "Value_Enter_From_Notification")) {
            Bundle bundle = new Bundle();
            int nt_t = todayIntent.getIntExtra("nt_t", 0);
            bundle.putInt("nt_t", nt_t);
            int nps = PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(this) ? 1 : 0;
            bundle.putInt("nps", nps);
            m_2.a(this, "ET_MY_MD_PR_FR_NT", bundle);
        } else if (Objects.equals(enterFrom, "Value_Enter_From_MN_Prayers_List")) {
            m_2.a(this, "ET_MY_MD_PR_FR_MPL", null);
        }
        currentPrayer = prayerRepository.getPrayerById(prayerEntityId);
        if (currentPrayer != null) {
            selectedMoodId = currentPrayer.moodId;
        }
        // A mood passed by the caller overrides the mood stored on an existing prayer.
        int outsideId = todayIntent.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1);
        if (outsideId != -1) {
            selectedMoodId = todayIntent.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1);
        }
        AdRequestFactory.contentUrl = getString(R.string.my_prayer_content_url, AppConfig.appName);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorBg_3), true);
        saveButton = findViewById(R.id.save_prayer_view);
        prayerInput = findViewById(R.id.prayer_content);
        moodPanel = findViewById(R.id.mood_panel);
        moodContainer = findViewById(R.id.emotion_container);
        moodOption2 = findViewById(R.id.filled_emotion_view);
        moodImage = findViewById(R.id.filled_emotion_view_emoji);
        moodOption1 = moodPanel.findViewById(R.id.mood_panel_clear);
        moodOption3 = moodPanel.findViewById(R.id.back_view);

        moodOption3 = moodPanel.findViewById(R.id.back_view);
        adContainer = moodPanel.findViewById(R.id.fullscreen_ad_container);

        findViewById(R.id.back_view).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Pre-fills the editor with the saved text whenever an entity id was supplied.
        if (prayerEntityId != -1) {
            Prayer prayer = prayerRepository.getPrayerById(prayerEntityId);
            prayerInput.setText(prayer.prayer);
        }
        // Initialize all mood views and labels
        for (int i = 0; i <= moodViews.length - 1; i++) {
            moodViews[i] = moodPanel.findViewById(MOOD_VIEW_IDS[i]);
            moodViews[i].setClipToOutline(true);

            TextView t = moodPanel.findViewById(MOOD_TEXT_IDS[i]);
            moodLabels[i] = t;
            moodViews[i].setOnClickListener(new MoodSelectListener(this, i));
        }
        StatusBarUtils.fitStatusBar(moodPanel, this);
        StatusBarUtils.fitStatusBar(moodContainer, this);

        // The three panel controls share one listener class, told apart by the codes 0, 1 and 2.
        moodOption1.setOnClickListener(new MyPrayersClickListener(this, 0));
        moodOption2.setOnClickListener(new MyPrayersClickListener(this, 1));
        moodOption3.setOnClickListener(new MyPrayersClickListener(this, 2));

        // Editing an existing prayer starts with the mood panel hidden, while a new prayer opens
        // with it visible so a mood can be chosen first.
        if (currentPrayer != null) {
            moodPanel.setVisibility(View.INVISIBLE);
        } else {
            moodPanel.setVisibility(View.VISIBLE);
        }
        selectMood(selectedMoodId);
        i.o(this);
        // If this returns null, adPending lets release request the ad again later.
        adHandle = i.v(adContainer, "N_MD_RC", this);
        adPending = true;
    }
}
