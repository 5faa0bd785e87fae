/*
 * Shows the reward jigsaw over the hint overlay of a QuizActivity. Mode 0 only re-posts this task
 * as mode 1 through runOnUiThread, so it can be run from any thread. Every other mode hides the
 * loading view and builds a fresh JigsawController that starts the level with the pieces for the
 * activity's levelId.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.handlers.QuizFragmentCallback;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.ArrayList;
import jigsaw.JigsawController;
import jigsaw.JigsawState;

public final class RewardPopupTask implements Runnable {
    public final int mode;
    public final QuizFragmentCallback owner;

    public RewardPopupTask(QuizFragmentCallback quizFragmentCallback, int i) {
        this.mode = i;
        this.owner = quizFragmentCallback;
    }

    @Override
    public final void run() {
        QuizFragmentCallback quizFragmentCallback = this.owner;
        int i = this.mode;
        if (i == 0) {
            RewardPopupTask uiTask = new RewardPopupTask(quizFragmentCallback, 1);
            ((QuizActivity) quizFragmentCallback.host).runOnUiThread(uiTask);
            return;
        }
        QuizActivity activity = (QuizActivity) quizFragmentCallback.host;
        activity.setLoadingVisible(false);

        View overlayView = activity.hintOverlay;
        JigsawController controller = new JigsawController();
        controller.allPieces = JigsawState.pieces;
        controller.placedPieces = new ArrayList<>();
        controller.pieceOrder = new ArrayList<>();
        // Ten slot views are allocated, and both lists start empty for each new controller.
        controller.slotViews = new ImageView[10];
        controller.initialized = !com.facebook.appevents.g_2.k(activity.getApplicationContext());
        controller.rootView = overlayView;
        // The overlay's context must be an Activity, or this cast fails.
        controller.activity = (Activity) overlayView.getContext();
        controller.initViews();
        controller.startLevel(ModelQuiz.getRewardJigsawPieces(activity.levelId));
    }
}
