/*
 * Callback object for QuizActivity whose fixed mode decides what both of its entry points do. The
 * button path hands the tapped CtrQuizItemBtn to one of two answer handlers on the activity. The
 * Action path either shows a short toast or hands a runnable to the UI thread.
 */
package app.callbacks;

import android.widget.Toast;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizBtnClickAction;

import ads.Action;

/**
 * Serves two roles. As a quiz button action, mode 0 goes to the true/false handler and others to
 * the normal answer handler. As an Action, modes 2 to 6 show one toast, and other modes post
 * QuizRunnable 15, the bonus-box animation.
 */
public final class QuizButtonActionHandler implements QuizBtnClickAction, Action {
    public final int mode;
    public final QuizActivity activity;

    @Override
    public void onClick(CtrQuizItemBtn ctrQuizItemBtn) {
        switch (mode) {
            case 0:
                // Only mode 0 gets the true/false handler. Every other mode falls through to
                // handleAnswer, including the modes used for the Action path.
                activity.handleTfAnswer(ctrQuizItemBtn);
                break;
            default:
                activity.handleAnswer(ctrQuizItemBtn);
                break;
        }
    }

    @Override
    public void invoke() {
        switch (mode) {
            case 2:
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                break;
            case 3: {
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                break;
            }
            case 5:
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                break;
            case 6: {
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise, so invoke may be called from any thread.
                activity.runOnUiThread(new QuizRunnable(activity, 15));
                // Only mode 7 records this time, in milliseconds since the epoch, taken after the
                // runnable has been handed over.
                ModelQuiz.lastCloseIADTime = System.currentTimeMillis();
                break;
            }
            default: {
                activity.runOnUiThread(new QuizRunnable(activity, 15));
                break;
            }
        }
    }

    public QuizButtonActionHandler(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
