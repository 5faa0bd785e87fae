/*
 * Plain mutable record with no behaviour. Which fields hold values depends on whether it stands
 * for a reading place with its settings or for one saved verse; unset fields keep 0, 0f or null.
 */
package app.prefs;

/**
 * A place in the Bible and the reading settings kept with it ("Key_Read_Status", see
 * ReadStatusStore), also used for a single saved verse (note, bookmark, shared verse).
 */
public final class BibleLocation {
    /** Row id of the saved verse it stands for, when it stands for one. */
    public int id;

    /** Bible version number, book, chapter and verse (1-based) and the list position. */
    public int version;
    public int book;
    public int chapter;
    public int verse;
    public int position;

    /**
     * Text labels kept with the place, each null until it is filled.
     */
    public String lang;
    public String abbreviation;
    public String bookName;
    /** The verse text, its title and its reference ("John 3:16"). */
    public String text;
    public String title;
    public String ref;
    /** When it was saved (Date.toString text). */
    public String date;

    /** Reading settings: text size (px), background colour, font number, spacings. */
    public float textSize;
    public int readBackground;
    public int textFont;
    public float lineSpacing;
    public int segmentSpacing;
}
