/*
 * Creates the Room database lazily under a class lock and wraps it in a new DAO for each
 * repository, so every repository shares one database.
 */
package history;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

import dao.SelectHistoryDao;

/**
 * Opens the verse-selection history database (select_history.db) once per process and keeps its
 * DAO state; the picker and the history screen run their queries through dao.
 */
public final class SelectHistoryRepository {
    public final SelectHistoryDao dao;

    public SelectHistoryRepository(Context context) {
        synchronized (SelectHistoryDatabase.class) {
            if (SelectHistoryDatabase.instance == null) {
                // The application context keeps the process-wide database from holding on to the
                // caller's activity.
                RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), SelectHistoryDatabase.class, "select_history.db");
                // Without this, Room throws on queries made from the main thread.
                builder.allowMainThreadQueries();
                SelectHistoryDatabase.instance = (SelectHistoryDatabase) builder.build();
            }
        }
        dao = new SelectHistoryDao(SelectHistoryDatabase.instance);
    }
}
