/*
 * Tests two parts of ModelTFQuiz. The first is whether init takes a downloaded question list saved
 * as hex-encoded JSON in the files directory. It keeps the list only when its configVersion is
 * newer and every answer is 0 or 1; otherwise it deletes the file and the bundled questions stay.
 * The second is how answer codes map to the two labels in answers. tearDown deletes the file and
 * reinitialises, so each test starts from the bundled list.
 */
package com.code.bibleproject.quiz.TFQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The true/false questions: saved question lists and the answer codes of the notification. */
@RunWith(RobolectricTestRunner.class)
public class ModelTFQuizTest {
    private Context context;
    private File saved;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The file init reads is named by a_2.p(false); the tests write this same File and check
        // whether it still exists.
        saved = new File(context.getFilesDir(), android.support.v4.media.session.a_2.p(false));
    }

    @After
    public void tearDown() {
        saved.delete();
        // Reinitialising after the delete puts the bundled questions back in memory, because a
        // passing test leaves the saved title loaded.
        ModelTFQuiz.init(context);
    }

    private void saveDownloaded(int configVersion, int rightAnswer) throws Exception {
        String json = "{\"vc\":1,\"configVersion\":" + configVersion + ",\"lang\":\"en\",\"TFQuizzes\":["
                + "{\"index\":1,\"title\":\"Saved question\",\"rightAnswer\":" + rightAnswer + ",\"configVersion\":1}]}";
        // Each UTF-8 byte becomes two lowercase hex digits, e.g. '{' becomes 7b, which is the form
        // init decodes.
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(hex.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void savedQuestionsAreUsedOnlyWhenNewerAndValid() throws Exception {
        // Read before any saved file exists, so this is the bundled title of question 1.
        String bundled = ModelTFQuiz.getPopTFQuiz(1).title;
        // an answer that is neither true (1) nor false (0)
        saveDownloaded(2, 2);
        ModelTFQuiz.init(context);
        // A rejected file is deleted by init rather than kept for the next start.
        assertFalse(saved.exists());
        assertEquals(bundled, ModelTFQuiz.getPopTFQuiz(1).title);
        // not newer
        saveDownloaded(1, 1);
        ModelTFQuiz.init(context);
        // Version 1 counts as not newer, so the file is deleted even though its answer is valid.
        assertFalse(saved.exists());

        saveDownloaded(2, 1);
        ModelTFQuiz.init(context);
        assertTrue(saved.exists());
        assertEquals("Saved question", ModelTFQuiz.getPopTFQuiz(1).title);
    }

    @Test
    public void answerCodesMapToTheTwoAnswerButtons() {
        // Code 1 maps to answers[0] and 0 to answers[1]; any other code gives "" and a null label
        // gives -1.
        assertEquals(ModelTFQuiz.answers[0], ModelTFQuiz.intParseYesOrNo(1));
        assertEquals(ModelTFQuiz.answers[1], ModelTFQuiz.intParseYesOrNo(0));
        assertEquals("", ModelTFQuiz.intParseYesOrNo(-1));
        assertEquals(1, ModelTFQuiz.yesOrNoParseint(ModelTFQuiz.answers[0]));
        assertEquals(0, ModelTFQuiz.yesOrNoParseint(ModelTFQuiz.answers[1]));
        assertEquals(-1, ModelTFQuiz.yesOrNoParseint(null));
    }
}
