/*
 * Runnable created for a QuizNavTask, which reaches the quiz screen through parent.owner.activity.
 * Action 0 fades in the active answer buttons. Any other action binds the question, starts
 * slideOutAnim on the answer group, resets the button animations and hides the loading view, in
 * that order.
 */
package app.callbacks;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizNestedRunnable implements Runnable {
   public final QuizNavTask parent;
   public final int action;

   public QuizNestedRunnable(QuizNavTask parent, int action) {
      this.action = action;
      this.parent = parent;
   }

   @Override
   public final void run() {
      QuizNavTask navTask = this.parent;
      switch(this.action) {
      case 0:
         QuizActivity.fadeInActiveButtons(navTask.owner.activity);
         return;
      default:
         QuizActivity quiz = navTask.owner.activity;
         int rotationStep = QuizActivity.rotationStep;
         quiz.bindQuestion();
         navTask.owner.activity.answerButtonGroup.startAnimation(navTask.owner.activity.slideOutAnim);
         QuizActivity.resetButtonAnimations(navTask.owner.activity);
         navTask.owner.activity.setLoadingVisible(false);
      }
   }
}
