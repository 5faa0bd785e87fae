/*
 * Drives the quiz coin-fly animation. Action 0 posts a new instance with action 1 to the UI
 * thread, carrying the same view. Any other action animates coinIcon along a curve between
 * rewardFlyStart and the given view over 400 ms, passing QuizRunnable actions 16 and 17 as the
 * start and end actions; those make coinIcon visible and then invisible.
 */
package app.callbacks;

import android.view.View;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizAnimRunnable implements Runnable {
   public final QuizActivity activity;
   public final View view;
   public final int action;

   public QuizAnimRunnable(QuizActivity activity, View view, int action) {
      this.action = action;
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void run() {
      QuizActivity quiz = this.activity;
      switch(this.action) {
      case 0:
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizAnimRunnable(quiz, this.view, 1));
         break;
      default:
         View coinView = quiz.coinIcon;
         View startView = quiz.rewardFlyStart;
         QuizRunnable onStart = new QuizRunnable(quiz, 16);
         QuizRunnable onEnd = new QuizRunnable(quiz, 17);
         QuizActivity.animateViewAlongCurve(coinView, this.view, startView, 400L, onStart, onEnd);
      }

   }
}
