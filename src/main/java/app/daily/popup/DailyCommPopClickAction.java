/*
 * Handles taps on the five task buttons of the daily popup; each instance is bound to a holder and
 * a fixed action index. onClick reads the holder's done flags and date, starts the matching screen
 * for an unfinished task, then dismisses the holder. Tapping a finished task does nothing. The
 * night item differs: before evening it only shows a countdown toast and opens nothing.
 */
package app.daily.popup;

import app.ui.AppUtils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.date.DateKey;

import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.facebook.appevents.m_2;

import java.util.Locale;

public final class DailyCommPopClickAction implements View.OnClickListener {
    /**
     * Index given by the holder: 0 morning prayer, 1 night prayer, 2 devotion, 3 quiz; any other
     * value takes the reading branch (the holder passes 4).
     */
    public final int action;
    public final DailyCommPopHolder holder;

    public DailyCommPopClickAction(DailyCommPopHolder dailyCommPopHolder, int i) {
        this.action = i;
        this.holder = dailyCommPopHolder;
    }

    @Override
    public final void onClick(View view) {
        DailyCommPopHolder dailyCommPopHolder = this.holder;
        switch (action) {
            case 0:
                if (!dailyCommPopHolder.morningDone) {
                    DateKey date = dailyCommPopHolder.date;
                    int year = date.year;
                    int day = dailyCommPopHolder.date.day;
                    // Opens the morning variant (true flag) for the holder's stored date, not a
                    // fresh one, so it matches the day whose record was read.
                    MorningAndNightPrayerActivity.start2(dailyCommPopHolder.activity, year, date.month, day, true, "Value_Enter_From_Daily_Comm_Pop");
                    dailyCommPopHolder.dismiss();
                    return;
                }
                return;
            case 1:
                dailyCommPopHolder.getClass();
                // In this window the tap only reports the time left, and the popup stays open.
                if (AppUtils.isBeforeEvening()) {
                    long remaining = AppUtils.millisUntilNextReminder();
                    // split the remaining milliseconds into hours, minutes and seconds
                    long hours = remaining / 3600000;
                    long rest = remaining - (3600000 * hours);
                    long minutes = rest / 60000;
                    long restMillis = rest - (60000 * minutes);
                    long seconds = restMillis / 1000;
                    Locale locale = Locale.getDefault();
                    Activity activity = dailyCommPopHolder.activity;
                    Toast.makeText(activity, String.format(locale, "%s %02d:%02d:%02d", activity.getString(com.code.bibleproject.R.string.night_prayer_label), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)), 0).show();
                    return;
                } else {
                    if (!dailyCommPopHolder.nightDone) {
                        DateKey date = dailyCommPopHolder.date;
                        int year = date.year;
                        int day = dailyCommPopHolder.date.day;
                        MorningAndNightPrayerActivity.start2(dailyCommPopHolder.activity, year, date.month, day, false, "Value_Enter_From_Daily_Comm_Pop");
                        dailyCommPopHolder.dismiss();
                        return;
                    }
                    return;
                }
            case 2:
                if (!dailyCommPopHolder.devotionDone) {
                    // Unlike the prayer branches, the devotion opens for the date at tap time.
                    DateKey today = AppUtils.today();
                    DailyDevotionActivity.openForDate(dailyCommPopHolder.activity, today, "Value_Enter_From_Daily_Comm_Pop");
                    dailyCommPopHolder.dismiss();
                    return;
                }
                return;
            case 3:
                if (!dailyCommPopHolder.quizDone) {
                    // The quiz opens at the level ModelQuiz reports as current, not at one tied to
                    // the popup's date.
                    int levelId = ModelQuiz.getCurQuizLevel().level_id;
                    Activity activity = dailyCommPopHolder.activity;
                    QuizActivity.start3(activity, levelId, "Value_Enter_From_Daily_Comm_Pop");
                    dailyCommPopHolder.dismiss();
                    return;
                }
                return;
            default:
                if (!dailyCommPopHolder.readingDone) {
                    Activity activity = dailyCommPopHolder.activity;
                    // Opens the main screen at position 1, then passes the activity and the
                    // "ET_RD_D_C_P" string to m_2.a before closing.
                    MainActivity.startAtPosition(1, activity);
                    m_2.a(activity, "ET_RD_D_C_P", null);
                    dailyCommPopHolder.dismiss();
                    return;
                }
                return;
        }
    }
}
