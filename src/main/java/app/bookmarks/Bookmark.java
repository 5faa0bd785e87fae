/*
 * Plain data row for a saved verse: numeric version, book, chapter and verse, with the display
 * strings stored alongside; it has no logic.
 */
package app.bookmarks;

/**
 * One row of the bookmarks table: a bookmarked verse with the version, language and book name it
 * was read in, the verse text and the date it was saved.
 */
public class Bookmark {
    public int id;
    public String date;
    public String language;
    public String abbreviation;
    public int version;
    public int book;
    public String bookName;
    public int chapter;
    public int verse;
    public String text;
}
