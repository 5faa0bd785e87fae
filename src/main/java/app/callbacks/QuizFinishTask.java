/*
 * Two follow-up steps that QuizRetryTask mode 0 hands together to QuizActivity.animateThen; they
 * reach the activity through QuizRetryTask and then its QuizUiRunnable. Mode 0 fades the active
 * answer buttons in. Any other mode binds the next question, slides the answer group out, resets
 * the button animations and hides the loading view.
 */
package app.callbacks;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizFinishTask implements Runnable {

    public final int mode;

    public final QuizRetryTask owner;

    public QuizFinishTask(QuizRetryTask quizRetryTask, int i) {
        this.mode = i;
        this.owner = quizRetryTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                QuizActivity quizActivity = this.owner.owner.activity;
                QuizActivity.fadeInActiveButtons(quizActivity);
                return;
            default:
                QuizRetryTask quizRetryTask = this.owner;
                QuizActivity bibleQuizAct = quizRetryTask.owner.activity;
                bibleQuizAct.bindQuestion();
                QuizUiRunnable quizDelayRunnable = quizRetryTask.owner;
                quizDelayRunnable.activity.answerButtonGroup.startAnimation(quizDelayRunnable.activity.slideOutAnim);
                QuizActivity.resetButtonAnimations(quizDelayRunnable.activity);
                quizDelayRunnable.activity.setLoadingVisible(false);
                return;
        }
    }
}
