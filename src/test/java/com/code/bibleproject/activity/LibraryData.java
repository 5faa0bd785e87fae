/*
 * Inserts note, bookmark and highlight rows through the insert adapters held by the app's own
 * stores, and returns the new row id narrowed to int. reset() must run before these helpers. It
 * clears cached PrefUtil files and nulls the Room database singletons, so the next open builds a
 * database in the current test's data directory. Each helper fills every entity field, using empty
 * strings and version 1 where the tests check nothing.
 */
package com.code.bibleproject.activity;

import android.content.Context;
import androidx.room.EntityInsertionAdapter;
import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;
import app.notes.NoteStore;
import com.code.bibleproject.bookmark.DB.BookmarkDatabase;
import com.code.bibleproject.highlight.DB.HighlightDatabase;
import com.code.bibleproject.notes.DB.NotesDatabase;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;
import java.util.Date;
import notes.Note;
import org.robolectric.RuntimeEnvironment;

/** Test data for the personal library (A05): rows stored through the app's own Room insert adapters. */
public final class LibraryData {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private LibraryData() {}

    /** Each test has a fresh data directory: drop the Room singletons and pref files a previous test opened. */
    public static void reset() {
        app.storage2.PrefUtil.files.clear();
        NotesDatabase.instance = null;
        BookmarkDatabase.instance = null;
        HighlightDatabase.instance = null;
        ReadCompleteDatabase.instance = null;
    }

    /**
     * The application of the currently running Robolectric test.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static int note(int book, int chapter, int verse, String text) {
        Note n = new Note();
        n.book = book; n.chapter = chapter; n.verse = verse; n.text = text; n.ref = "";
        n.version = 1; n.date = new Date().toString();
        // The raw EntityInsertionAdapter cast reaches insertAndReturnId, whose long row id is
        // narrowed to int. This holds while ids stay below Integer.MAX_VALUE.
        return (int) ((EntityInsertionAdapter) new NoteStore(app()).holder.insertAdapter).insertAndReturnId(n);
    }

    public static int bookmark(int book, int chapter, int verse) {
        Bookmark b = new Bookmark();
        b.book = book; b.chapter = chapter; b.verse = verse; b.text = ""; b.bookName = "";
        b.language = "en"; b.abbreviation = ""; b.version = 1; b.date = new Date().toString();
        // Same insert path as note(), here through BookmarkRepository's DAO; language is fixed to
        // "en".
        return (int) ((EntityInsertionAdapter) new BookmarkRepository(app()).bookmarkDao.insertAdapter).insertAndReturnId(b);
    }

    public static int highlight(int book, int chapter, int verse, int color) {
        BibleVerse h = new BibleVerse();
        h.book = book; h.chapter = chapter; h.verse = verse; h.text = ""; h.bookname = "";
        h.abbreviation = ""; h.version = 1; h.color = color; h.date = new Date().toString();
        // The colour is stored exactly as passed, so tests can place several highlights with
        // distinct colours.
        return (int) ((EntityInsertionAdapter) new HighlightDao(app()).helper.insertAdapter).insertAndReturnId(h);
    }
}
