/*
 * Runnable whose action code picks one step of the quiz screen's flow. Many codes only change
 * thread: they post another QuizRunnable or QuizUiRunnable with runOnUiThread, or schedule one on
 * TaskExecutor.executor after a delay. For example, 2 waits 100 ms, runs 6, which posts 7 to the
 * UI thread, which calls advanceToNextQuestion. Codes 0, 10 and 11 call z with an "I_QZ_" tag and
 * follow-up actions. Code 16 and the default show and hide coinIcon.
 */
package app.callbacks;

import app.executor.TaskExecutor;
import app.action.IndexedAction;
import sound.ToastHelper;

import com.code.bibleproject.activity.QuizActivity;

import java.util.concurrent.TimeUnit;

public final class QuizRunnable implements Runnable {
   public final QuizActivity activity;
   public final int action;

   public QuizRunnable(QuizActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      QuizActivity quiz = this.activity;
      switch(this.action) {
      case 0: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         com.facebook.appevents.g_2.z(quiz, "I_QZ_FL", new IndexedAction(14), null);
         return;
      }
      case 1: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizUiRunnable(quiz, 2));
         return;
      }
      case 2: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         TaskExecutor.executor.schedule(new QuizRunnable(quiz, 6), 100L, TimeUnit.MILLISECONDS);
         return;
      }
      case 3: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizRunnable(quiz, 7));
         return;
      }
      case 4: {
         int rotationStep = QuizActivity.rotationStep;
         // play runs only when k returns true for the app context. The life count is refreshed
         // either way, and 500 ms later action 9 posts 12, which calls prepareQuestion.
         if (com.facebook.appevents.g_2.k(quiz.getApplicationContext())) {
            ToastHelper.play(2131820551);
         }

         // String.valueOf matters: setText with a bare int would look up a string resource instead
         // of showing the number.
         quiz.lifeCountView.setText(String.valueOf(android.support.v4.media.session.a_2.l(quiz)));
         TaskExecutor.executor.schedule(new QuizRunnable(quiz, 9), 500L, TimeUnit.MILLISECONDS);
         return;
      }
      case 5: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizRunnable(quiz, 12));
         return;
      }
      case 6: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizRunnable(quiz, 7));
         return;
      }
      case 7:
         // Reached from actions 3 and 6, both of which post it with runOnUiThread.
         QuizActivity.advanceToNextQuestion(quiz);
         return;
      case 8:
         // 0 is View.VISIBLE.
         quiz.rewardFlyEnd.setVisibility(0);
         return;
      case 9: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizRunnable(quiz, 12));
         return;
      }
      case 10: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         // Unlike 11, which passes IndexedAction(15) and no second action, this passes
         // QuizButtonActionHandler actions 7 and 8.
         com.facebook.appevents.g_2.z(quiz, "I_QZ_PS", new QuizButtonActionHandler(quiz, 7), new QuizButtonActionHandler(quiz, 8));
         return;
      }
      case 11: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         com.facebook.appevents.g_2.z(quiz, "I_QZ_PS", new IndexedAction(15), null);
         return;
      }
      case 12:
         QuizActivity.prepareQuestion(quiz);
         return;
      case 13: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizUiRunnable(quiz, 3));
         return;
      }
      case 14: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.getClass();
         quiz.runOnUiThread(new QuizUiRunnable(quiz, 5));
         return;
      }
      case 15: {
         int rotationStep = QuizActivity.rotationStep;
         quiz.animateProgressBox();
         return;
      }
      case 16:
         quiz.coinIcon.setVisibility(0);
         return;
      // Every code from 17 up lands here; QuizAnimRunnable passes 17 as its end action, so the
      // coin is hidden (4 is INVISIBLE) after the fly.
      default:
         quiz.coinIcon.setVisibility(4);
      }
   }
}
