/*
 * Counts down in one-second ticks and drives one of three displays, chosen by mode: the card timer
 * of a QuizActivity (0), its score-area timer (1), or the second action button of a
 * DailyCommPopHolder (any other mode). The one-argument constructor always uses mode 0 with an
 * 8.5-second run. The three-argument one takes any target, duration and mode, but target must be a
 * QuizActivity for modes 0 and 1 and a DailyCommPopHolder otherwise, or the casts fail. Modes 0
 * and 1 redraw only when the whole-second value changes, and they play a sound near the end.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.daily.popup.DailyCommPopHolder;
import sound.ToastHelper;
import com.code.bibleproject.activity.QuizActivity;

import java.util.Locale;

public final class QuizCountdownTimer extends CountDownTimer {

    public final int mode;

    public final Object target;

    public QuizCountdownTimer(QuizActivity bibleQuizAct) {
        // The extra half second makes the first tick show 8, because anything just under 8500 ms
        // divided by 1000 is 8 in integer division.
        super(8500L, 1000L);
        this.mode = 0;
        this.target = bibleQuizAct;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                QuizActivity quizActivity = (QuizActivity) this.target;
                // 8 is View.GONE, so the question card leaves the layout before the result panel
                // is shown.
                quizActivity.questionCard.setVisibility(8);
                quizActivity.showResultPanel();
                return;
            case 1:
                QuizActivity quizActivity2 = (QuizActivity) this.target;
                // A run that finishes in mode 1 adds one to wrongAnswerCount before the question
                // UI is shown again.
                quizActivity2.wrongAnswerCount++;
                QuizActivity.showQuestionUi(quizActivity2);
                return;
            default:
                DailyCommPopHolder holder = (DailyCommPopHolder) this.target;
                holder.actionButtons[1].setBackgroundResource(2131231192);
                holder.actionButtons[1].setText(2131886867);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.mode) {
            case 0:
                long totalSeconds = (j / 1000L);
                QuizActivity bibleQuizAct7 = (QuizActivity) this.target;
                bibleQuizAct7.elapsedTimeC = totalSeconds;
                // elapsedTimeD keeps the last second drawn, so a tick with the same whole second
                // changes no text and plays no sound.
                if (bibleQuizAct7.elapsedTimeD != totalSeconds) {
                    bibleQuizAct7.elapsedTimeD = totalSeconds;
                    TextView textView2 = bibleQuizAct7.cardTitleText;
                    if (textView2 != null) {
                        textView2.setText(String.valueOf(totalSeconds));
                        // One sound plays while 1 to 5 whole seconds remain and a different one
                        // plays at 0. At 6 seconds or more there is no sound.
                        if (bibleQuizAct7.elapsedTimeC <= 0 || bibleQuizAct7.elapsedTimeC >= 6) {
                            if (bibleQuizAct7.elapsedTimeC == 0) {
                                ToastHelper.play(2131820555);
                                return;
                            }
                            return;
                        }
                        ToastHelper.play(2131820554);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                QuizActivity quizActivity = (QuizActivity) this.target;
                // The raw remaining milliseconds go to timerDurationMillis, and the whole seconds
                // go to elapsedTimeA and elapsedTimeB.
                quizActivity.timerDurationMillis = j;
                long totalSeconds2 = (j / 1000L);
                quizActivity.elapsedTimeA = totalSeconds2;
                if (quizActivity.elapsedTimeB != totalSeconds2) {
                    quizActivity.elapsedTimeB = totalSeconds2;
                    TextView textView = quizActivity.scoreText;
                    if (textView != null) {
                        textView.setText(String.valueOf(totalSeconds2));
                        if (quizActivity.elapsedTimeA >= 6 || quizActivity.elapsedTimeA <= 0) {
                            if (quizActivity.elapsedTimeA == 0) {
                                ToastHelper.play(2131820555);
                                return;
                            }
                            return;
                        }
                        ToastHelper.play(2131820554);
                        return;
                    }
                    return;
                }
                return;
            default:
                DailyCommPopHolder holder = (DailyCommPopHolder) this.target;
                // Splits the remaining milliseconds into hours, minutes and seconds. For example,
                // 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes, then 5 seconds,
                // shown as 01:02:05.
                long j2 = j / 3600000;
                long j3 = j - 3600000 * j2;
                long j4 = j3 / 60000;
                holder.actionButtons[1].setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Long.valueOf(j2), Long.valueOf(j4), Long.valueOf((j3 - 60000 * j4) / 1000)}));
                holder.actionButtons[1].setBackgroundResource(2131231703);
                return;
        }
    }

    public QuizCountdownTimer(Object obj, long j, int i) {
        super(j, 1000L);
        this.mode = i;
        this.target = obj;
    }
}
