/*
 * Checks JigsawActivity against the static JigsawState.progress. With board 1 and piece index 7
 * the screen shows seven placed pieces and a result bitmap, and the hint control starts
 * QuizActivity at the current quiz level. setUp saves boardNum and pieceIndex and tearDown writes
 * them back, since the state lives for the whole process.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;

import jigsaw.JigsawState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jigsaw screen and the collection of finished jigsaws. */
@RunWith(RobolectricTestRunner.class)
public class JigsawActivityTest {
    /**
     * Values of JigsawState.progress before the test, restored in tearDown.
     */
    private int boardNum;
    private int pieceIndex;

    @Before
    public void setUp() {
        boardNum = JigsawState.progress.boardNum;
        pieceIndex = JigsawState.progress.pieceIndex;
    }

    @After
    public void tearDown() {
        JigsawState.progress.boardNum = boardNum;
        JigsawState.progress.pieceIndex = pieceIndex;
    }

    @Test
    public void jigsawShowsTheWonPiecesAndPlayNextLevelOpensTheCurrentLevel() {
        JigsawState.progress.boardNum = 1;
        JigsawState.progress.pieceIndex = 7;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JigsawActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, intent).setup().get();

        // The number of placed pieces equals pieceIndex, here 7.
        assertEquals(7, jigsaw.placedPieces.size());
        assertNotNull(((BitmapDrawable) ((ImageView) jigsaw.findViewById(R.id.result_image)).getDrawable()).getBitmap());
        // The control with id hint is the play-next-level action of the test name.
        jigsaw.findViewById(R.id.hint).performClick();

        Intent next = shadowOf(jigsaw).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        // The level id must equal ModelQuiz.getCurQuizLevel(); the -1 default makes a missing
        // extra fail.
        assertEquals(ModelQuiz.getCurQuizLevel().level_id, next.getIntExtra("Key_Quiz_Level_ID", -1));
    }
}
