/*
 * Handles a tap on a quiz-map level. The level is looked up by id, and only a known level that is
 * not locked opens QuizActivity, using the fragment's context and the quiz-fragment entry tag.
 */
package click;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizLevelStatus;

import app.fragment.QuizFragment;

/**
 * Tap on a level of the quiz map (mode 11): an unlocked level (being played or finished) opens
 * in the quiz screen; a locked level or an empty cell (level id -1) does nothing.
 */
public final class LevelClickCallback {

    public final QuizFragment fragment;
    public final int mode;

    public LevelClickCallback(QuizFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public void onClick(int levelId) {
        QuizLevel level = ModelQuiz.getQuizLevel(levelId);
        // A fragment that is no longer attached has no context; checking here keeps requireContext
        // below from throwing.
        if (level == null || level.quizLevelStatus == QuizLevelStatus.Locked || fragment.getContext() == null) {
            return;
        }
        QuizActivity.start3(fragment.requireContext(), levelId, "Value_Enter_From_Quiz_Fragment");
    }
}
