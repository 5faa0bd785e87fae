/*
 * Tests for ModelQuiz and ModelProp. They cover which saved level data init accepts over the
 * bundle, passing the current level, the box-level and jigsaw arithmetic, and paying with coins
 * and props from stored balances. Saved data is written as hex of JSON to the file named by
 * a_2.o(false), the same form a download takes. tearDown deletes that file, clears PrefUtil.files
 * and the fn_qz preferences, and runs init again, so each test starts on the bundled levels.
 */
package com.code.bibleproject.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.storage2.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the quiz levels: which saved level data replaces the bundled one, passing a level,
 * coins and props, and the jigsaw box levels.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelQuizTest {
    private Context context;
    private File saved;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtil.files.clear();
        saved = new File(context.getFilesDir(), android.support.v4.media.session.a_2.o(false));
    }

    @After
    public void tearDown() {
        // back to the bundled levels, with level 1 current
        saved.delete();
        PrefUtil.files.clear();
        // commit() writes the cleared preferences synchronously, so init on the next line reads
        // the empty state.
        context.getSharedPreferences("fn_qz", Context.MODE_PRIVATE).edit().clear().commit();
        ModelQuiz.init(context);
    }

    /** Saves level data as a download would: hex of its JSON. Levels 1-6, each with quiz 1. */
    private void saveDownloaded(int configVersion, String rightAnswer, int lastLevelId) throws Exception {
        // Builds six levels that each hold quiz 1. lastLevelId replaces the sixth id, so passing 7
        // gives the ids 1, 2, 3, 4, 5, 7.
        StringBuilder levels = new StringBuilder();
        for (int id = 1; id <= 6; id++) {
            levels.append(id > 1 ? "," : "").append("{\"level_id\":").append(id == 6 ? lastLevelId : id)
                    .append(",\"quiz_ids\":[1]}");
        }
        String json = "{\"vc\":1,\"configVersion\":" + configVersion + ",\"lang\":\"en\",\"quizzes\":[{\"quizId\":1,"
                + "\"quizTitle\":\"Saved question\",\"rightAnswer\":\"" + rightAnswer + "\","
                + "\"quizAnswer\":[\"A\",\"B\",\"C\",\"D\"]}],\"levels\":[" + levels + "]}";
        // Two lowercase hex digits per UTF-8 byte; for example '{' (0x7b) becomes "7b".
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(hex.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void savedLevelDataIsUsedOnlyWhenNewerAndValid() throws Exception {
        String bundled = ModelQuiz.getConfQuizItem(1, 0).quizTitle;

        // a right answer that is not among the options
        saveDownloaded(2, "E", 6);
        ModelQuiz.init(context);
        assertEquals(bundled, ModelQuiz.getConfQuizItem(1, 0).quizTitle);
        assertFalse(saved.exists());

        // level ids must run 1..n
        saveDownloaded(2, "A", 7);
        ModelQuiz.init(context);
        assertEquals(bundled, ModelQuiz.getConfQuizItem(1, 0).quizTitle);
        assertFalse(saved.exists());

        // not newer than the bundled data
        saveDownloaded(1, "A", 6);
        ModelQuiz.init(context);
        assertEquals(bundled, ModelQuiz.getConfQuizItem(1, 0).quizTitle);
        assertFalse(saved.exists());

        // Only configVersion 2, answer "A" and ids 1 to 6 together are accepted, and then the file
        // is kept.
        saveDownloaded(2, "A", 6);
        ModelQuiz.init(context);
        assertEquals("Saved question", ModelQuiz.getConfQuizItem(1, 0).quizTitle);
        assertTrue(saved.exists());
    }

    @Test
    public void passingTheCurrentLevelUnlocksTheNextAndIsRememberedOnce() {
        QuizLevel first = ModelQuiz.getQuizLevel(1);
        assertEquals(first, ModelQuiz.getCurQuizLevel());

        // Passing level 1 marks it Finished, makes level 2 current and stores 2 under
        // fn_qz/kn_qz_lv. The 1 in the read is the default for when nothing is stored.
        ModelQuiz.checkPassLevel(context, first);
        assertEquals(QuizLevelStatus.Finished, first.quizLevelStatus);
        assertEquals(ModelQuiz.getQuizLevel(2), ModelQuiz.getCurQuizLevel());
        assertEquals(2, PrefUtil.getValue(context, "fn_qz", "kn_qz_lv", 1));

        // replaying a passed level changes nothing
        ModelQuiz.checkPassLevel(context, first);
        assertEquals(2, PrefUtil.getValue(context, "fn_qz", "kn_qz_lv", 1));
        assertEquals(QuizLevelStatus.Working, ModelQuiz.getQuizLevel(2).quizLevelStatus);
    }

    @Test
    public void boxLevelsAndTheirJigsawPiecesFollowTheTenLevelCycle() {
        // The expected values fit a ten-level cycle. getBoxProgress gives 70 at 7 and 100 at 10
        // when the flag is true, but 0 at 10 when it is false. getRewardJigsawPieces gives 2 at 6
        // and 3 at 30.
        assertTrue(ModelQuiz.isBoxLevel(2));
        assertTrue(ModelQuiz.isBoxLevel(16));
        assertTrue(ModelQuiz.isBoxLevel(20));
        assertFalse(ModelQuiz.isBoxLevel(13));
        assertEquals(2, ModelQuiz.getRewardJigsawPieces(6));
        assertEquals(3, ModelQuiz.getRewardJigsawPieces(30));
        assertEquals(70, ModelQuiz.getBoxProgress(7, true));
        assertEquals(0, ModelQuiz.getBoxProgress(10, false));
        assertEquals(100, ModelQuiz.getBoxProgress(10, true));
    }

    @Test
    public void coinsAndPropsArePaidFromTheStoredBalance() {
        // a new player has no coins and two of each prop
        assertEquals(0, android.support.v4.media.session.a_2.l(context));
        assertEquals(2, android.support.v4.media.session.a_2.k(context));
        assertEquals(2, android.support.v4.media.session.a_2.m(context));

        // Adding 120 and then using 100 should leave 20. One use of each prop takes it from 2 down
        // to 1.
        ModelProp.addCoin(context, 120);
        ModelProp.useCoin(context, 100);
        ModelProp.useAddTime(context);
        ModelProp.useEraser(context);
        // PrefUtil.files is cleared before the reads, so the expected balances must still hold
        // after that clear.
        PrefUtil.files.clear();
        assertEquals(20, android.support.v4.media.session.a_2.l(context));
        assertEquals(1, android.support.v4.media.session.a_2.k(context));
        assertEquals(1, android.support.v4.media.session.a_2.m(context));
    }
}
