/*
 * Runs on the quiz screen when invoked: it hides the loading view and restarts the timers. If an
 * answer is found, it shows loading again and schedules a task with that answer to run after 1,200
 * ms.
 */
package ads;

import android.text.TextUtils;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import app.util2.AppUtils;
import app.scheduling.TaskRunner;
import app.executor.TaskExecutor;

import java.util.concurrent.TimeUnit;

public final class QuizCallback implements Action {
    public final QuizActivity activity;

    public QuizCallback(QuizActivity activity) {
        this.activity = activity;
    }

    public void showAnswer(String firstAnswer) {
        QuizActivity activity = this.activity;
        com.facebook.appevents.m_2.a(activity, "BB_R_S", null);
        AppUtils.markFacebookUser(activity, firstAnswer);
    }

    @Override
    public void invoke() {
        QuizActivity ctx = this.activity;
        String tfAnswer;
        ctx.setLoadingVisible(false);
        ctx.startTimers(false);
        // -1 means no true/false answer index is set, so the answer is read from an extra on the
        // launching intent instead.
        int answerIndex = ctx.tfAnswerIndex;
        if (answerIndex != -1) {
            tfAnswer = ModelTFQuiz.intParseYesOrNo(answerIndex);
        } else {
            tfAnswer = ctx.getIntent().getStringExtra("Key_Quiz_Level_ANSWER");
        }
        // With no answer, loading stays hidden and nothing is scheduled.
        if (!TextUtils.isEmpty(tfAnswer)) {
            ctx.setLoadingVisible(true);
            TaskExecutor.executor.schedule(new TaskRunner(14, ctx, tfAnswer), 1200L, TimeUnit.MILLISECONDS);
        }
    }
}
