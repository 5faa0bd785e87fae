/*
 * Two-mode runnable over the QuizActivity held by a QuizUiRunnable. Mode 0 puts 25 in scoreText
 * and runs the shake animation on the answer group, with two QuizNestedRunnable follow-ups. Any
 * other mode calls startTimers(false).
 */
package app.callbacks;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizNavTask implements Runnable {

    public final int mode;

    public final QuizUiRunnable owner;

    public QuizNavTask(QuizUiRunnable quizDelayRunnable, int i) {
        this.mode = i;
        this.owner = quizDelayRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                QuizUiRunnable quizDelayRunnable = this.owner;
                quizDelayRunnable.activity.scoreText.setText(String.valueOf(25L));
                QuizActivity quizActivity = quizDelayRunnable.activity;
                QuizActivity.animateThen(quizActivity.answerButtonGroup, quizActivity.shakeAnim, new QuizNestedRunnable(this, 0), new QuizNestedRunnable(this, 1));
                return;
            default:
                QuizActivity bibleQuizAct2 = this.owner.activity;
                bibleQuizAct2.startTimers(false);
                return;
        }
    }
}
