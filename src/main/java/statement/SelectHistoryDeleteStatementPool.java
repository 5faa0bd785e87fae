/*
 * Supplies the SQL for one Room shared statement, chosen by kind. Room calls createQuery when it
 * first needs the compiled statement, and callers bind arguments in the order of the question
 * marks.
 */
package statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The reusable update and delete statements of the app's own DAO holders, one kind each:
 * 0 delete a highlight by id, 1 set a highlight's colour (color, id), 2 delete a note by id,
 * 3 update a note (date, ref, text, id), 4 delete a bookmark by id, 5 delete a verse-selection
 * history row by id. Room pools the compiled statement per instance.
 */
public final class SelectHistoryDeleteStatementPool extends SharedSQLiteStatement {
    public final int kind;

    public SelectHistoryDeleteStatementPool(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 5, and any value not listed below, gives the select_history delete.
        switch (kind) {
            case 0:
                return "DELETE FROM highlights WHERE id=?";
            case 1:
                return "UPDATE highlights SET color=? WHERE id=?";
            case 2:
                return "DELETE FROM notes WHERE id=?";
            case 3:
                // Arguments bind by position: 1 is date, 2 is ref, 3 is text and 4 is id.
                return "UPDATE notes SET date=?,ref=?,text=? WHERE id=?";
            case 4:
                return "DELETE FROM bookmarks WHERE id=?";
            default:
                return "DELETE FROM select_history WHERE id=?";
        }
    }
}
