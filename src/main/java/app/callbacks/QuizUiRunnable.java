/*
 * UI updates for the quiz screen, picked by action code; callers such as QuizRunnable action 1
 * deliver it through runOnUiThread. Cases 0 and 8 set one title, color and image; case 1 and the
 * default set another; all four also start slideOutAnim on the answer group and show
 * questionImage. Case 2 hides loading and shows the question UI, and cases 3 and 5 hide loading
 * and call completeLevel(false).
 */
package app.callbacks;

import ads.scar.loader.TaskRunnable;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizUiRunnable implements Runnable {
   public final QuizActivity activity;
   public final int action;

   public QuizUiRunnable(QuizActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      QuizActivity quiz = this.activity;
      switch(this.action) {
      case 0:
         quiz.questionTitleText.setText(quiz.getString(2131886105));
         quiz.questionTitleText.setTextColor(quiz.getResources().getColor(2131100770));
         quiz.answerButtonGroup.startAnimation(quiz.slideOutAnim);
         quiz.questionImage.setVisibility(0);
         quiz.questionImage.setImageDrawable(quiz.getResources().getDrawable(2131231787));
         return;
      case 1:
         quiz.questionTitleText.setText(quiz.getString(2131886202));
         quiz.questionTitleText.setTextColor(quiz.getResources().getColor(2131100771));
         quiz.answerButtonGroup.startAnimation(quiz.slideOutAnim);
         quiz.questionImage.setVisibility(0);
         quiz.questionImage.setImageDrawable(quiz.getResources().getDrawable(2131231791));
         return;
      case 2: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.setLoadingVisible(false);
         QuizActivity.showQuestionUi(quiz);
         return;
      }
      case 3: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.setLoadingVisible(false);
         quiz.completeLevel(false);
         return;
      }
      case 4:
         // Both tasks receive this runnable rather than the activity; QuizNavTask actions 0 and 1
         // are the two arguments to animateThen.
         QuizActivity.animateThen(quiz.nextButton, quiz.fadeInAnim, new QuizNavTask(this, 0), new QuizNavTask(this, 1));
         return;
      case 5: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.setLoadingVisible(false);
         quiz.completeLevel(false);
         return;
      }
      case 6:
         QuizActivity.animateThen(quiz.nextButton, quiz.fadeInAnim, new QuizRetryTask(this, 0), new QuizRetryTask(this, 1));
         return;
      case 7:
         // Hands off to TaskRunnable action 21 with this runnable as its argument, posted again to
         // the UI thread.
         quiz.runOnUiThread(new TaskRunnable(this, 21));
         return;
      case 8:
         quiz.questionTitleText.setText(quiz.getString(2131886105));
         quiz.questionTitleText.setTextColor(quiz.getResources().getColor(2131100770));
         quiz.answerButtonGroup.startAnimation(quiz.slideOutAnim);
         quiz.questionImage.setVisibility(0);
         quiz.questionImage.setImageDrawable(quiz.getResources().getDrawable(2131231787));
         return;
      default:
         quiz.questionTitleText.setText(quiz.getString(2131886202));
         quiz.questionTitleText.setTextColor(quiz.getResources().getColor(2131100771));
         quiz.answerButtonGroup.startAnimation(quiz.slideOutAnim);
         quiz.questionImage.setVisibility(0);
         quiz.questionImage.setImageDrawable(quiz.getResources().getDrawable(2131231791));
      }
   }
}
