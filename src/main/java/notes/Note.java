/*
 * A plain mutable row mirroring the notes table, whose public fields are set and read directly;
 * the date is kept as text.
 */
package notes;

/**
 * One row of the notes table: the user's note on a verse, with the verse reference text, the date
 * it was last saved and the version, book, chapter and verse it belongs to.
 */
public class Note {
    public int id;
    public String ref;
    public String date;
    public String text;
    public int version;
    public int book;
    public int chapter;
    public int verse;
}
