/*
 * Room's EntityInsertionAdapter asks createQuery once for the SQL and then calls bind for each
 * entity, so both switches must agree: kind picks the table, and bind fills the same columns in
 * the same order. Any kind other than 0, 1 or 2 falls to select_history, which is the kind 3 that
 * SelectHistoryDao uses. The entity is cast to the class its kind expects, so a mismatched object
 * throws ClassCastException.
 */
package db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bookmarks.Bookmark;
import app.highlight.BibleVerse;
import history.SelectHistoryEntity;
import notes.Note;

/**
 * Inserts one row into a table of the app's own DAO holders, one kind per table: 0 highlights
 * (BibleVerse), 1 notes (Note), 2 bookmarks (Bookmark), 3 select_history (SelectHistoryEntity).
 * An id of 0 is stored as NULL, so SQLite assigns the next AUTOINCREMENT id.
 */
public final class RowInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction; createQuery and bind both switch on it, so one adapter serves exactly
     * one table.
     */
    public final int kind;

    public RowInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                // INSERT OR ABORT makes a constraint conflict, such as a duplicate non-zero id,
                // fail this insert with an exception instead of replacing the row.
                return "INSERT OR ABORT INTO `highlights` (`id`,`date`,`language`,`abbreviation`,`version`,`bookname`,`book`,`chapter`,`verse`,`text`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `notes` (`id`,`ref`,`date`,`text`,`version`,`book`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 2:
                // Here book comes before book_name, the reverse of highlights, where bookname
                // precedes book; bind follows each table's own order.
                return "INSERT OR ABORT INTO `bookmarks` (`id`,`date`,`language`,`abbreviation`,`version`,`book`,`book_name`,`chapter`,`verse`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                // Positions 4 to 7 fill b, c, v and t, which bind loads with book, chapter, verse
                // and text in that order.
                return "INSERT OR ABORT INTO `select_history` (`id`,`version`,`book_name`,`b`,`c`,`v`,`t`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Binding order follows the column list of createQuery for the same kind.
        switch (kind) {
            case 0: {
                BibleVerse row = (BibleVerse) entity;
                // Indices are 1-based; position 1 is the id that nullif turns into NULL when it is
                // 0.
                statement.bindLong(1, row.id);
                bindText(statement, 2, row.date);
                bindText(statement, 3, row.language);
                bindText(statement, 4, row.abbreviation);
                statement.bindLong(5, row.version);
                bindText(statement, 6, row.bookname);
                statement.bindLong(7, row.book);
                statement.bindLong(8, row.chapter);
                statement.bindLong(9, row.verse);
                bindText(statement, 10, row.text);
                statement.bindLong(11, row.color);
                // Returning ends bind here, so the switch never falls through into the next
                // table's bindings.
                return;
            }
            case 1: {
                Note row = (Note) entity;
                statement.bindLong(1, row.id);
                bindText(statement, 2, row.ref);
                bindText(statement, 3, row.date);
                bindText(statement, 4, row.text);
                statement.bindLong(5, row.version);
                statement.bindLong(6, row.book);
                statement.bindLong(7, row.chapter);
                statement.bindLong(8, row.verse);
                return;
            }
            case 2: {
                Bookmark row = (Bookmark) entity;
                statement.bindLong(1, row.id);
                bindText(statement, 2, row.date);
                bindText(statement, 3, row.language);
                bindText(statement, 4, row.abbreviation);
                statement.bindLong(5, row.version);
                statement.bindLong(6, row.book);
                // bookName sits at 7, after book at 6, matching the bookmarks column list rather
                // than the highlights one.
                bindText(statement, 7, row.bookName);
                statement.bindLong(8, row.chapter);
                statement.bindLong(9, row.verse);
                bindText(statement, 10, row.text);
                return;
            }
            default: {
                SelectHistoryEntity row = (SelectHistoryEntity) entity;
                statement.bindLong(1, row.id);
                statement.bindLong(2, row.version);
                bindText(statement, 3, row.bookName);
                statement.bindLong(4, row.book);
                statement.bindLong(5, row.chapter);
                statement.bindLong(6, row.verse);
                bindText(statement, 7, row.text);
                return;
            }
        }
    }

    // A null string is stored as SQL NULL.
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Every text column of the four tables passes through here, so a missing value becomes
        // NULL instead of reaching bindString.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
