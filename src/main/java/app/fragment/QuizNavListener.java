/*
 * Click handler on the today screen that opens a quiz screen from a prepared intent. It then moves
 * a stored count forward by one, wrapping around the number of true/false quizzes. All three kinds
 * perform the same steps.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.AppUtils;

import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;

public final class QuizNavListener implements View.OnClickListener {
    public final int kind;
    public final TodayFragment host;
    /**
     * The intent is built by the caller. This handler only launches it.
     */
    public final Intent intent;

    public QuizNavListener(TodayFragment host, Intent intent, int kind) {
        this.kind = kind;
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TodayFragment fragment = this.host;
                // The activity starts before the count is saved, so the count still advances even
                // if the new screen closes at once.
                fragment.startActivity(intent);
                Context context = fragment.context;
                // The count wraps. With 10 quizzes and a stored 9, (9+1)%10 saves 0. A quiz count
                // of 0 would throw ArithmeticException.
                AppUtils.saveTfQuizPoppedCount((AppUtils.getTfQuizPoppedCount(context) + 1) % ModelTFQuiz.getTFQuizCount(), context);
                return;
            case 1:
                TodayFragment fragment2 = this.host;
                fragment2.startActivity(intent);
                Context context2 = fragment2.context;
                AppUtils.saveTfQuizPoppedCount((AppUtils.getTfQuizPoppedCount(context2) + 1) % ModelTFQuiz.getTFQuizCount(), context2);
                return;
            default:
                TodayFragment fragment3 = this.host;
                fragment3.startActivity(intent);
                Context context3 = fragment3.context;
                AppUtils.saveTfQuizPoppedCount((AppUtils.getTfQuizPoppedCount(context3) + 1) % ModelTFQuiz.getTFQuizCount(), context3);
                return;
        }
    }
}
