/*
 * Holds one finished-chapter row as BookmarkStore reads and writes it. The id is set by the
 * database on insert.
 */
package reading;

/**
 * One row of the read_complete table: a chapter the user marked as finished in one version, with
 * the date it was marked.
 */
public class FinishedChapter {
    public int id;
    public int version;
    public int book;
    public int chapter;
    public String date;
}
