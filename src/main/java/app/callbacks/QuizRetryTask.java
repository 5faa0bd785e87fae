/*
 * Has the same two-mode shape as QuizNavTask. Mode 0 shows 25 in scoreText and shakes the answer
 * group, handing QuizFinishTask steps 0 and 1 to QuizActivity.animateThen. Any other mode restarts
 * the timers with startTimers(false).
 */
package app.callbacks;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizRetryTask implements Runnable {

    public final QuizUiRunnable owner;

    public final int mode;

    public QuizRetryTask(QuizUiRunnable quizDelayRunnable, int i) {
        this.mode = i;
        this.owner = quizDelayRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QuizUiRunnable quizDelayRunnable = this.owner;
        switch (this.mode) {
            case 0:
                quizDelayRunnable.activity.scoreText.setText(String.valueOf(25L));
                QuizActivity quizActivity = quizDelayRunnable.activity;
                QuizActivity.animateThen(quizActivity.answerButtonGroup, quizActivity.shakeAnim, new QuizFinishTask(this, 0), new QuizFinishTask(this, 1));
                return;
            default:
                QuizActivity bibleQuizAct2 = quizDelayRunnable.activity;
                bibleQuizAct2.startTimers(false);
                return;
        }
    }
}
