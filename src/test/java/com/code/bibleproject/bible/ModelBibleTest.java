/*
 * Checks ModelBible against the bundled English Bible. At start the database must exist as
 * bible_data_en.db with no bible_data_assets_en.db left over, and look-ups and a search must
 * return known verses. A database saved as tmp_bible_data_en.db is taken by the next init when its
 * vc is accepted and deleted either way. offer builds such a download by copying the working
 * database and rewriting its t_bible_config values.
 */
package com.code.bibleproject.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.code.bibleproject.bible.DB.BibleEntity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Bible text store: the bundled database at start, look-ups and search, and a downloaded replacement. */
@RunWith(RobolectricTestRunner.class)
public class ModelBibleTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theBundledBibleIsCopiedAtStartAndAnswersLookUpsAndSearches() {
        assertTrue(app.getDatabasePath("bible_data_en.db").exists());
        assertFalse(app.getDatabasePath("bible_data_assets_en.db").exists());
        // Counts follow the bundled text: 66 books, 50 chapters in book 1, 150 in book 19, and 31
        // verses in book 1 chapter 1.
        assertEquals(66, ModelBible.getTotalBookCount());
        assertEquals("Genesis", ModelBible.getBookName(1));
        assertEquals("Revelation", ModelBible.getBookName(66));
        assertEquals(50, ModelBible.getChapterCount(1));
        assertEquals(150, ModelBible.getChapterCount(19));
        assertEquals(31, ModelBible.getVerseCount(1, 1));
        // Verse text is compared after trim, so whitespace around the stored text doesn't affect
        // the check.
        assertEquals("Jesus wept.", ModelBible.getVerseValue(43, 11, 35).trim());
        assertEquals(57, ModelBible.getVerseListByBookAndChapter(43, 11).size());

        // The phrase matches exactly one verse, book 43 chapter 11 verse 35, and the hit carries
        // its text.
        List<BibleEntity> hits = ModelBible.bibleSearch("Jesus wept");
        assertEquals(1, hits.size());
        assertEquals(43, hits.get(0).getBook());
        assertEquals(11, hits.get(0).getChapter());
        assertEquals(35, hits.get(0).getVerse());
        assertEquals("Jesus wept.", hits.get(0).getText().trim());
    }

    @Test
    public void aDownloadedNewerBibleIsTakenAtTheNextStartAndOneOfAnotherVersionIsDropped() throws Exception {
        File working = app.getDatabasePath("bible_data_en.db");
        File download = app.getDatabasePath("tmp_bible_data_en.db");
        // The bundled database starts at configVersion 1.
        assertEquals(1, ModelBible.confBible.configVersion);

        // vc 1 with configVersion 2 is accepted: init moves to version 2, the download file is
        // gone and verses still read.
        offer(working, download, 1, 2);
        ModelBible.init(app);
        assertEquals(2, ModelBible.confBible.configVersion);
        assertFalse(download.exists());
        assertEquals("Jesus wept.", ModelBible.getVerseValue(43, 11, 35).trim());

        // vc 2 is refused: vc and configVersion stay at 1 and 2, yet the download is still
        // deleted.
        offer(working, download, 2, 9);
        ModelBible.init(app);
        assertEquals(1, ModelBible.confBible.vc);
        assertEquals(2, ModelBible.confBible.configVersion);
        assertFalse(download.exists());
    }

    // A copy of the working Bible saved where a download lands, announcing vc and configVersion.
    private static void offer(File working, File download, int vc, int configVersion) throws Exception {
        // REPLACE_EXISTING overwrites a download left by an earlier offer.
        Files.copy(working.toPath(), download.toPath(), StandardCopyOption.REPLACE_EXISTING);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(download.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // With no WHERE clause, every row of t_bible_config gets the two bound values.
        db.execSQL("UPDATE t_bible_config SET vc = ?, configVersion = ?", new Object[]{vc, configVersion});
        db.close();
    }
}
