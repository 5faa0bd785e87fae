/*
 * Reward callbacks for the quiz screen, each holding a one-element boolean array that may be
 * shared with other callbacks. Actions 2 and 5 set flags[0] and add 50 coins. The others act only
 * when flags[0] is true, except action 1, which picks between two outcomes. One callback can
 * record that a reward step happened, and another holding the same array acts on it.
 */
package app.callbacks;

import ads.Action;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;

public final class QuizCallback implements Action {
   public final QuizActivity activity;
   /**
    * An array rather than a boolean, so a write through one callback is seen by every callback
    * holding the same array.
    */
   public final boolean[] flags;
   public final int action;

   public QuizCallback(QuizActivity activity, boolean[] flags, int action) {
      this.action = action;
      this.activity = activity;
      this.flags = flags;
   }

   @Override
   public final void invoke() {
      boolean[] flags = this.flags;
      QuizActivity quiz = this.activity;
      switch(this.action) {
      case 0: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         // Restarts the level from question 0: adds 50 coins, loads item 0 for the current
         // level_id, hides resultOverlay (4 is INVISIBLE), binds the question and restarts the
         // timers, then flies coins from the close button.
         if (flags[0]) {
            ModelProp.addCoin(quiz, 50);
            quiz.questionIndex = 0;
            quiz.confQuizItem = ModelQuiz.getConfQuizItem(quiz.quizLevel.level_id, 0);
            quiz.resultOverlay.setVisibility(4);
            quiz.bindQuestion();
            quiz.startTimers(false);
            quiz.playCoinFlyAnimation(quiz.closeButton, null);
         }

         return;
      }
      case 1: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         // With the flag set, the question timer is cancelled and a question is bound and timed
         // again; without it, the result panel is shown. Either way the question card is hidden (8
         // is GONE).
         if (flags[0]) {
            quiz.cancelQuestionTimer();
            quiz.questionCard.setVisibility(8);
            quiz.bindQuestion();
            quiz.startTimers(false);
         } else {
            quiz.questionCard.setVisibility(8);
            quiz.showResultPanel();
         }

         return;
      }
      case 2: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         flags[0] = true;
         ModelProp.addCoin(quiz, 50);
         return;
      }
      case 3: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         if (flags[0]) {
            quiz.levelCompletePanel.setVisibility(4);
            quiz.loadNextLevel();
            quiz.playCoinFlyAnimation(quiz.closeButton, null);
         }

         return;
      }
      case 4: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         if (flags[0]) {
            // checkPassLevel runs before the overlay is hidden and completeLevel(true) is called.
            ModelQuiz.checkPassLevel(quiz, quiz.quizLevel);
            quiz.resultOverlay.setVisibility(4);
            quiz.completeLevel(true);
         }

         return;
      }
      case 5: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         flags[0] = true;
         ModelProp.addCoin(quiz, 50);
         return;
      }
      default: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         // Every code above 5 lands here; the coin animation and startTimers(true) run only with
         // the flag set.
         if (flags[0]) {
            quiz.playCoinFlyAnimation(quiz.closeButton, null);
            quiz.startTimers(true);
         }
      }
      }
   }
}
