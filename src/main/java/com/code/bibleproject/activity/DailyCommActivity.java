/*
 * Shows a month calendar of daily progress and five cards that open the morning prayer, night
 * prayer, devotion, Bible reading and quiz screens, using CalendarView.today for the date.
 * onCreate binds the views and routes every click to onClick. It also hands page and date
 * callbacks to the CalendarView and passes today's DailyRecord, read through the
 * ActionDispatcher's BatchState target, to updateMarkers. onResume repeats that read and refreshes
 * the visible month page, so progress saved elsewhere shows on return. Tapping the guide banner
 * starts an overlay-permission watcher held in refreshTask, which finishWithoutSplash cancels.
 * CalendarView.today keeps a zero-based month, so every date passed on adds one.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import app.tasks.BatchState;

import app.ui.AppUtils;
import app.ui.OverlayPermission;

import calendar.SelectedDate;

import N6.c_2;

import app.callbacks.ForceSplashActivity;

import app.bridge.MultiDelegate;

import ads.RunnableTask;

import ads.scar.loader.TaskRunnable;

import statusbar.StatusBarUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;
import com.code.bibleproject.quiz.ModelQuiz;
import com.facebook.appevents.m_2;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import daily.DailyRecord;
import fragments.CalendarFragment;

public class DailyCommActivity extends ForceSplashActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public TextView titleText;
    public CalendarView calendarView;

    public View prevArrow;
    public View nextArrow;

    /**
     * Empty markers, shown while the matching task is not done, in the order morning, night,
     * devotion, reading, quiz, matching the ids bound in onCreate.
     */
    public ImageView markerEmpty1;
    public ImageView markerEmpty2;
    public ImageView markerEmpty3;
    public ImageView markerEmpty4;
    public ImageView markerEmpty5;

    /**
     * Done markers in the same order; updateMarkers keeps exactly one marker of each pair visible.
     */
    public ImageView markerDone1;
    public ImageView markerDone2;
    public ImageView markerDone3;
    public ImageView markerDone4;
    public ImageView markerDone5;

    /**
     * The tap-to-start guide banner; onResume shows it only while
     * OverlayPermission.needsFloatWindowPermission returns true.
     */
    public View loginBanner;

    /**
     * Created in onCreate; its target is cast to BatchState to read DailyRecord rows, so it exists
     * before onResume first reads from it.
     */
    public ActionDispatcher dataLoader;
    /**
     * Handle to the overlay-permission watcher started from the guide banner; null while none is
     * running.
     */
    public ScheduledFuture refreshTask;

    /**
     * Cancels the watcher with interruption allowed and drops the handle, so no scheduled check
     * keeps this screen referenced afterwards.
     */
    @Override
    public final void finishWithoutSplash() {
        if (refreshTask != null) {
            refreshTask.cancel(true);
            refreshTask = null;
        }
    }

    /**
     * Sets a done or empty marker for each task from one day's record. A field counts as done only
     * when it equals 1, so 0, 2 or any other value shows the empty marker. For example,
     * morningDone 1 with the rest 0 leaves markerDone1 and markerEmpty2 to markerEmpty5 visible.
     */
    public final void updateMarkers(DailyRecord model) {
        // A missing record for the day is treated as nothing done, so all five empty markers show.
        if (model == null) {
            markerDone1.setVisibility(View.INVISIBLE);
            markerDone2.setVisibility(View.INVISIBLE);
            markerDone3.setVisibility(View.INVISIBLE);
            markerDone4.setVisibility(View.INVISIBLE);
            markerDone5.setVisibility(View.INVISIBLE);

            markerEmpty1.setVisibility(View.VISIBLE);
            markerEmpty2.setVisibility(View.VISIBLE);
            markerEmpty3.setVisibility(View.VISIBLE);
            markerEmpty4.setVisibility(View.VISIBLE);
            markerEmpty5.setVisibility(View.VISIBLE);
            return;
        }

        int done1 = model.morningDone;
        int done2 = model.nightDone;
        int done3 = model.devotionDone;
        int done4 = model.readDone;
        int done5 = model.quizDone;

        markerDone1.setVisibility(done1 == 1 ? View.VISIBLE : View.INVISIBLE);
        markerDone2.setVisibility(done2 == 1 ? View.VISIBLE : View.INVISIBLE);
        markerDone3.setVisibility(done3 == 1 ? View.VISIBLE : View.INVISIBLE);
        markerDone4.setVisibility(done4 == 1 ? View.VISIBLE : View.INVISIBLE);
        markerDone5.setVisibility(done5 == 1 ? View.VISIBLE : View.INVISIBLE);

        markerEmpty1.setVisibility(done1 == 1 ? View.INVISIBLE : View.VISIBLE);
        markerEmpty2.setVisibility(done2 == 1 ? View.INVISIBLE : View.VISIBLE);
        markerEmpty3.setVisibility(done3 == 1 ? View.INVISIBLE : View.VISIBLE);
        markerEmpty4.setVisibility(done4 == 1 ? View.INVISIBLE : View.VISIBLE);
        markerEmpty5.setVisibility(done5 == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Dispatches each click by view id; the date-based cards all read CalendarView.today rather
     * than the device clock.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.m_v_back) {
            onBackPressed();
        } else if (id == R.id.m_v_help) {
            Intent intent = new Intent(this, JigsawActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Daily_Comm");
            startActivity(intent);
        } else if (id == R.id.m_btn_calendar_title_previous_month) {
            // Steps the pager back one month; on page 0 the tap does nothing.
            if (calendarView.currentItem > 0) {
                calendarView.viewPager.setCurrentItem(calendarView.currentItem - 1);
            }
        } else if (id == R.id.m_btn_calendar_title_next_month) {
            // Steps forward only while a later fragment exists; with 12 fragments, page 11 is the
            // last and the tap is ignored.
            if (calendarView.currentItem < calendarView.fragments.size() - 1) {
                calendarView.viewPager.setCurrentItem(calendarView.currentItem + 1);
            }
        } else if (id == R.id.m_linear_morning_prayer) {
            SelectedDate date = CalendarView.today;
            // month + 1 turns CalendarView's zero-based month into the one-based month start2
            // receives, so January, stored as 0, is passed as 1.
            MorningAndNightPrayerActivity.start2(this, date.year, date.month + 1, date.day, true, "Value_Enter_From_Daily_Comm");
        } else if (id == R.id.m_linear_night_prayer) {
            // Reads the device date to tell whether the selected day is today; all three fields
            // use Calendar's zero-based month, like CalendarView.today.
            int todayMonth = Calendar.getInstance().get(Calendar.MONTH);
            int todayYear = Calendar.getInstance().get(Calendar.YEAR);
            int todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            SelectedDate date = CalendarView.today;
            // Any day other than today opens the night prayer at once; only today can be held back
            // by the time check below.
            if (date.year != todayYear || date.month != todayMonth || date.day != todayDay) {
                MorningAndNightPrayerActivity.start2(this, date.year, date.month + 1, date.day, false, "Value_Enter_From_Daily_Comm");
            } else {
                // Today's night prayer is not available yet: show the remaining time instead
                if (AppUtils.isBeforeEvening()) {
                    // Splits the millisecond wait into hours, minutes and seconds. For example,
                    // 3,725,000 ms gives 1 hour, leaving 125,000 ms, which gives 2 minutes and
                    // then 5 seconds, shown as 01:02:05.
                    long timeDifference = AppUtils.millisUntilNextReminder();
                    long hours = timeDifference / (1000 * 60 * 60);
                    long minutes = (timeDifference - (1000 * 60 * 60) * hours) / (1000 * 60);
                    long seconds = (timeDifference - (1000 * 60 * 60) * hours - (1000 * 60) * minutes) / 1000;
                    Toast.makeText(this, String.format(Locale.getDefault(),
                            "%s %02d:%02d:%02d", getString(R.string.evening_end_let_s_start_after), hours, minutes, seconds), Toast.LENGTH_SHORT).show();
                } else {
                    MorningAndNightPrayerActivity.start2(this, date.year, date.month + 1, date.day, false, "Value_Enter_From_Daily_Comm");
                }
            }
        } else if (id == R.id.m_linear_home_today) {
            SelectedDate date = CalendarView.today;
            Intent intent = new Intent(this, DailyDevotionActivity.class);
            intent.putExtra("DATE_YEAR", date.year);
            intent.putExtra("DATE_MONTH", date.month + 1);
            intent.putExtra("DATE_DAY", date.day);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Daily_Comm");
            startActivity(intent);
        } else if (id == R.id.m_linear_bible_reading) {
            MainActivity.startAtPosition(1, this);
            m_2.a(getApplicationContext(), "ET_RD_D_C", null);
        } else if (id == R.id.m_linear_quiz) {
            // Opens the quiz at the level ModelQuiz reports as current; the selected calendar date
            // plays no part here.
            QuizActivity.start3(this, ModelQuiz.getCurQuizLevel().level_id, "Value_Enter_From_Daily_Comm");
        } else if (id == R.id.m_tv_tap_to_start_guide) {
            m_2.a(this, "DC_A_O_G_S", null);
            // Without overlay permission the settings screen is opened; with it the banner is just
            // hidden.
            if (!OverlayPermission.hasOverlayPermission(this)) {
                OverlayPermission.openOverlaySettings(true, this);
            } else {
                loginBanner.setVisibility(View.GONE);
            }

            // Cancels any earlier watcher before starting a new one, so repeated taps leave one
            // running and refreshTask always holds the live handle.
            if (refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }
            refreshTask = OverlayPermission.watchOverlayPermission(this, new TaskRunnable(this, 14));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_calendar);

        // The entry source only selects which event name goes to m_2.a; a missing or unlisted
        // value sends nothing.
        Intent intent = getIntent();
        if (intent != null) {
            String fromValue = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(fromValue, "Value_Enter_From_Today")) {
                m_2.a(this, "E_D_C_F_T", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Me_Prayer_Times")) {
                m_2.a(this, "E_D_C_F_M_P_T", null);
            } else if (Objects.equals(fromValue, "Value_Enter_From_Me_Week")) {
                m_2.a(this, "E_D_C_F_M_W", null);
            }
        }

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.mc_gold), true);

        calendarView = findViewById(R.id.calendar_view);
        titleText = findViewById(R.id.m_tv_calendar_title);
        prevArrow = findViewById(R.id.m_btn_calendar_title_previous_month);
        nextArrow = findViewById(R.id.m_btn_calendar_title_next_month);

        markerEmpty1 = findViewById(R.id.m_ic_morning_php_not_10min_v2);
        markerEmpty2 = findViewById(R.id.m_ic_night_php_not_10min_v2);
        markerEmpty3 = findViewById(R.id.m_ic_calendar_devotion_not_v2);
        markerEmpty4 = findViewById(R.id.m_ic_calendar_bp_not_v2);
        markerEmpty5 = findViewById(R.id.m_ic_calendar_quiz_not_v2);

        markerDone1 = findViewById(R.id.m_ic_morning_php_is_10min_v2);
        markerDone2 = findViewById(R.id.m_ic_night_php_is_10min_v2);
        markerDone3 = findViewById(R.id.m_ic_calendar_devotion_is_v2);
        markerDone4 = findViewById(R.id.m_ic_calendar_bp_is_v2);
        markerDone5 = findViewById(R.id.m_ic_calendar_quiz_is_v2);

        loginBanner = findViewById(R.id.m_tv_tap_to_start_guide);

        // The five cards and the banner route their clicks to onClick, as do back, help and both
        // month arrows further down.
        findViewById(R.id.m_linear_morning_prayer).setOnClickListener(this);
        findViewById(R.id.m_linear_night_prayer).setOnClickListener(this);
        findViewById(R.id.m_linear_home_today).setOnClickListener(this);
        findViewById(R.id.m_linear_bible_reading).setOnClickListener(this);
        findViewById(R.id.m_linear_quiz).setOnClickListener(this);
        loginBanner.setOnClickListener(this);

        // Clips each card's drawing to its outline, so content follows the background's outline
        // shape.
        findViewById(R.id.m_linear_morning_prayer).setClipToOutline(true);
        findViewById(R.id.m_linear_night_prayer).setClipToOutline(true);
        findViewById(R.id.m_linear_home_today).setClipToOutline(true);
        findViewById(R.id.m_linear_bible_reading).setClipToOutline(true);
        findViewById(R.id.m_linear_quiz).setClipToOutline(true);
        loginBanner.setClipToOutline(true);

        findViewById(R.id.m_v_back).setOnClickListener(this);
        findViewById(R.id.m_v_help).setOnClickListener(this);
        prevArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);

        calendarView.setOnPageChangedCallBack(new MultiDelegate(this, 26));

        c_2 callback = new c_2(this, 6);
        calendarView.setOnDateSelectCallBack(callback);

        View morningPrayerView = findViewById(R.id.m_linear_morning_prayer);
        // Each card gets its own RunnableTask posted to its queue, so it runs after onCreate
        // returns, with the view attached.
        morningPrayerView.post(new RunnableTask(15, this, morningPrayerView));

        View nightPrayerView = findViewById(R.id.m_linear_night_prayer);
        nightPrayerView.post(new RunnableTask(15, this, nightPrayerView));

        View todayView = findViewById(R.id.m_linear_home_today);
        todayView.post(new RunnableTask(15, this, todayView));

        View quizView = findViewById(R.id.m_linear_quiz);
        quizView.post(new RunnableTask(15, this, quizView));

        View bibleReadingView = findViewById(R.id.m_linear_bible_reading);
        bibleReadingView.post(new RunnableTask(15, this, bibleReadingView));

        // Must exist before the record lookup below, which reads its target.
        dataLoader = new ActionDispatcher(this);

        int todayPrayerStatus_year = CalendarView.today.year;
        int todayPrayerStatus_month = CalendarView.today.month;
        int todayPrayerStatus_day = CalendarView.today.day;

        // Seeds the markers with today's record; the month is shifted to one-based to match how
        // the dispatcher stores dates.
        DailyRecord todayPrayerStatus = ((BatchState) dataLoader.target).getRecord(todayPrayerStatus_year, todayPrayerStatus_month + 1, todayPrayerStatus_day);
        updateMarkers(todayPrayerStatus);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-reads today's record on every resume, so progress saved while another activity was on
        // top shows here.
        int todayPrayerStatus_year = CalendarView.today.year;
        int todayPrayerStatus_month = CalendarView.today.month;
        int todayPrayerStatus_day = CalendarView.today.day;

        DailyRecord todayPrayerStatus = ((BatchState) dataLoader.target).getRecord(todayPrayerStatus_year, todayPrayerStatus_month + 1, todayPrayerStatus_day);
        updateMarkers(todayPrayerStatus);

        // Only the visible month page's adapter is notified, so its day cells redraw; other pages
        // are not touched here.
        BaseAdapter adapter = ((CalendarFragment) calendarView.fragments.get(calendarView.currentItem)).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The banner and its tips line are shown or hidden together; only the shown case sends the
        // DC_A_O_S event name.
        if (OverlayPermission.needsFloatWindowPermission(this)) {
            loginBanner.setVisibility(View.VISIBLE);
            findViewById(R.id.m_tv_tap_to_start_guide_tips).setVisibility(View.VISIBLE);
            m_2.a(this, "DC_A_O_S", null);
        } else {
            loginBanner.setVisibility(View.GONE);
            findViewById(R.id.m_tv_tap_to_start_guide_tips).setVisibility(View.GONE);
        }
    }
}
