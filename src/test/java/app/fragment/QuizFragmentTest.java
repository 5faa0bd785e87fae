/*
 * Tests the quiz tab at pager position 2: the coin balance and the level map. setUp clears
 * PrefUtil's files and initialises ModelQuiz before each test, and tearDown clears the files
 * again. levelCell finds a map cell by the number it shows, so a test can tell unlocked levels
 * from locked ones and click one. Clicking the current level must start QuizActivity with that
 * level's id.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.storage2.PrefUtil;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The quiz tab: the level map with the coin balance. */
@RunWith(RobolectricTestRunner.class)
public class QuizFragmentTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtil.files.clear();
        // ModelQuiz is initialised before the activity is built; the level count used for the row
        // assertion comes from it.
        ModelQuiz.init(context);
        android.support.v4.media.session.a_2.w(45, context);
    }

    @After
    public void tearDown() {
        // Clears PrefUtil's files again after each test.
        PrefUtil.files.clear();
    }

    /** The level cell of the map that shows the given number. */
    public static View levelCell(ViewGroup list, String number) {
        // Each row is expected to hold all six cell ids; a row missing one would make cell null
        // and throw on the next lookup.
        for (int row = 0; row < list.getChildCount(); row++) {
            for (int id : new int[]{R.id.quiz_level_cell_1, R.id.quiz_level_cell_2, R.id.quiz_level_cell_3,
                    R.id.quiz_level_cell_4, R.id.quiz_level_cell_5, R.id.quiz_level_cell_6}) {
                View cell = list.getChildAt(row).findViewById(id);
                TextView text = cell.findViewById(R.id.tv_content);
                // A hidden tv_content never matches, so a level whose number is not shown yields
                // null. The first matching cell is returned, scanning row by row and left to right
                // through the six ids.
                if (text.getVisibility() == View.VISIBLE && number.equals(text.getText().toString())) {
                    return cell;
                }
            }
        }
        return null;
    }

    @Test
    public void quizTabShowsTheLevelMapAndTheCurrentLevelOpensTheQuiz() {
        Intent intent = new Intent(context, MainActivity.class).putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        // Window focus is given, then the main looper is idled so the tab is resumed and filled
        // before it is searched.
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();

        QuizFragment quiz = null;
        // Keeps the last QuizFragment found; stays null if none is attached, which the assertion
        // below reports.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuizFragment) {
                quiz = (QuizFragment) f;
            }
        }
        assertNotNull(quiz);
        assertEquals("45", quiz.coinText.getText().toString());
        // six levels a row, one row more than the levels fill
        assertEquals(ModelQuiz.getQuizLevelCount() / 6 + 1, quiz.levelList.getAdapter().getCount());
        // level 2 is locked and shows no number
        assertNull(levelCell(quiz.levelList, "2"));

        // Level 1 is shown and clickable; the click must start QuizActivity with level id 1.
        levelCell(quiz.levelList, "1").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("Key_Quiz_Level_ID", -1));
    }
}
