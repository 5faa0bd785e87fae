/*
 * Reads past search queries for one Bible version from the search_history table, newest first by
 * id. The database is passed in and not owned here.
 */
package search;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

/**
 * Past Bible searches (the search_history table): what the search screen lists while its query
 * is empty.
 */
public final class SearchHistoryStore {
    public final RoomDatabase database;

    public SearchHistoryStore(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The searches made in this Bible version, newest first.
     */
    public ArrayList query(int version) {
        // Sorting by id descending assumes ids increase as searches are added.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE version=? ORDER BY id DESC", 1);
        query.bindLong(1, version);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // Only the text column is read. If that column is missing, getColumnIndexOrThrow
            // throws before any row is read.
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            // A version with no saved searches gives an empty list. The raw list holds only
            // SearchEntry objects.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new SearchEntry(cursor.getString(textIndex)));
            }
            return list;
        } finally {
            cursor.close();
            // Returns the pooled query to Room, so it cannot be reused after this.
            query.release();
        }
    }
}
