/*
 * Handles clicks on JigsawActivity controls, chosen by mode: mode 0 opens CollectionActivity, and
 * any other mode starts QuizActivity for the current quiz level. Both routes pass the same
 * Value_Enter_From_Jigsaw source value, which lets the next screen tell it was opened from the
 * jigsaw screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

public final class JigsawClickListener implements View.OnClickListener {
    public final int mode;

    public JigsawClickListener(JigsawActivity jigsawActivity, int mode) {
        this.mode = mode;
        this.activity = jigsawActivity;
    }

    public final JigsawActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                JigsawActivity jigsawActivity = this.activity;
                Intent intent = new Intent(jigsawActivity, CollectionActivity.class);
                // The extra is read by the collection screen under the key Key_Enter_From.
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Jigsaw");
                jigsawActivity.startActivity(intent);
                return;
            }
            default: {
                // The level is read from ModelQuiz at click time, not when the listener is
                // created.
                int i = ModelQuiz.getCurQuizLevel().level_id;
                QuizActivity.start3(this.activity, i, "Value_Enter_From_Jigsaw");
                return;
            }
        }
    }
}
