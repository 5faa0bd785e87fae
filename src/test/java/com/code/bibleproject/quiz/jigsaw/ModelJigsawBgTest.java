/*
 * Tests the jigsaw rules kept in the static JigsawState.progress and in ModelJigsawBg.
 * saveProgress adds won pieces to the board number and piece index, carries pieces past twenty
 * onto the next board and stores the result through PrefUtil as "board_piece". Finished pictures
 * are the boards before the current one, capped at the number of pictures, and getJigsawBg wraps
 * indexes. A downloaded picture list saved as hex JSON replaces the bundled one only when it is
 * newer, every URL is non-empty and the indexes run 1..n. setUp saves the shared progress and
 * tearDown restores it.
 */
package com.code.bibleproject.quiz.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.storage2.PrefUtil;
import jigsaw.JigsawState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jigsaw rules: progress through the pictures, finished pictures, saved picture lists. */
@RunWith(RobolectricTestRunner.class)
public class ModelJigsawBgTest {
    private Context context;
    private File saved;
    private int boardNum;
    private int pieceIndex;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Emptied so no PrefUtil.files entries from another test carry over.
        PrefUtil.files.clear();
        saved = new File(context.getFilesDir(), android.support.v4.media.session.a_2.n(false));
        // Progress is static and shared by every test, so its fields are kept here and put back in
        // tearDown.
        boardNum = JigsawState.progress.boardNum;
        pieceIndex = JigsawState.progress.pieceIndex;
    }

    @After
    public void tearDown() {
        saved.delete();
        ModelJigsawBg.init(context);
        JigsawState.progress.boardNum = boardNum;
        JigsawState.progress.pieceIndex = pieceIndex;
        PrefUtil.files.clear();
    }

    @Test
    public void piecesWonPastTwentyStartTheNextPictureWithTheRest() {
        JigsawState.progress.boardNum = 3;
        JigsawState.progress.pieceIndex = 18;
        // 18 + 4 = 22 pieces; past the twenty of one picture this gives board 4 with 22 - 20 = 2
        // pieces.
        JigsawState.saveProgress(4, context);

        assertEquals(4, JigsawState.progress.boardNum);
        assertEquals(2, JigsawState.progress.pieceIndex);
        // Emptied before reading so the value checked is the one saveProgress stored, while "1_0"
        // would show nothing was saved.
        PrefUtil.files.clear();
        assertEquals("4_2", PrefUtil.getValue(context, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", "1_0"));
    }

    @Test
    public void picturesBeforeTheCurrentOneAreFinishedAndIndexesWrapAround() {
        JigsawState.progress.boardNum = 1;
        // Board 1 has no earlier picture; board 3 has two finished ones.
        assertEquals(0, ModelJigsawBg.getFinishedJigsawList().size());
        JigsawState.progress.boardNum = 3;
        assertEquals(2, ModelJigsawBg.getFinishedJigsawList().size());
        // never more than there are pictures
        JigsawState.progress.boardNum = 10;
        assertEquals(3, ModelJigsawBg.getFinishedJigsawList().size());
        // With three pictures, index 4 wraps round to picture 1.
        assertEquals(1, ModelJigsawBg.getJigsawBg(4).index);
    }

    private void saveDownloaded(int configVersion, String secondUrl, int lastIndex) throws Exception {
        // The first entry is always valid; the second entry's index and URL vary, so each rule can
        // be broken on its own.
        String json = "{\"vc\":1,\"configVersion\":" + configVersion + ",\"lang\":\"en\",\"jigsaws\":["
                + "{\"index\":1,\"type\":1,\"configVersion\":1,\"httpUrl\":\"img_jigsaw_default\",\"title\":\"Saved\"},"
                + "{\"index\":" + lastIndex + ",\"type\":2,\"configVersion\":1,\"httpUrl\":\"" + secondUrl + "\",\"title\":\"Two\"}]}";
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(hex.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void savedPictureListIsUsedOnlyWhenNewerAndValid() throws Exception {
        // a picture without its address
        saveDownloaded(2, "", 2);
        ModelJigsawBg.init(context);
        assertFalse(saved.exists());
        // indexes must run 1..n
        saveDownloaded(2, "https://service.example/2.jpg", 3);
        ModelJigsawBg.init(context);
        assertFalse(saved.exists());
        // Both rejected files leave the bundled list in use, so picture 1 keeps its bundled title.
        assertEquals("The Good Shepherd", ModelJigsawBg.getJigsawBg(1).title);

        saveDownloaded(2, "https://service.example/2.jpg", 2);
        ModelJigsawBg.init(context);
        // A newer, valid list is kept and its first title replaces the bundled one.
        assertTrue(saved.exists());
        assertEquals("Saved", ModelJigsawBg.getJigsawBg(1).title);
    }
}
