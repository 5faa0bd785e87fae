/*
 * Plain mutable record with public fields and only the default constructor, so every field starts
 * at 0, null or false until set.
 */
package history;

/**
 * One row of the select_history table: a verse picked in the book / chapter / verse picker, with
 * the version, book name and verse text at that time. selected is only the edit-mode tick of the
 * history list and is not stored.
 */
public class SelectHistoryEntity {
    public int id;
    public int version;
    public String bookName;
    public int book;
    public int chapter;
    public int verse;
    public String text;
    public boolean selected;
}
