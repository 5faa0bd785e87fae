/*
 * Serves as the Room data access object for the daily_comm, favorite and free_pray tables,
 * choosing its SQL and binding code from the runtime class of the database passed in.
 * FavoriteDatabase and FreePrayDatabase get an insert that aborts on conflict and an update
 * matched on year, month and day. Any other database is treated as daily_comm, and one INSERT OR
 * REPLACE adapter does both jobs. findByDate picks its query the same way, while getRecord and
 * saveRecord always address daily_comm.
 */
package app.tasks;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.code.bibleproject.favorites.db.FavoriteDatabase;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase;

import daily.DailyRecord;
import entity.PrayerDayEntity;
import favoritemodel.Favorite;

/**
 * The data access object of the three day-keyed databases: daily_comm (the five daily tasks),
 * favorite (favourite prayers and devotions) and free_pray (free prayers said). Each database
 * builds one for itself; the queries and adapters are those of its table.
 */
public final class BatchState {

    /** The database this object reads and writes. */
    public final RoomDatabase database;
    /** Inserts one entity of this database's table. */
    public final Object insertAdapter;
    /** Updates one entity of this database's table, found by its date. */
    public final Object updateAdapter;

    /** Media player and input of a batch task that owns this state (released after the batch). */
    public Object handle;
    /**
     * handle and input are plain mutable slots, left null by this class.
     */
    public Object input;

    /**
     * The type checks here must agree with those in findByDate, so that each table's adapters and
     * queries are used only with that table.
     */
    public BatchState(RoomDatabase database) {
        this.database = database;
        if (database instanceof FavoriteDatabase) {
            // INSERT OR ABORT fails on a constraint conflict instead of overwriting, so changing
            // an existing favorite day goes through updateAdapter.
            insertAdapter = new EntityInsertionAdapter<Favorite>(database) {
                @Override
                protected String createQuery() {
                    return "INSERT OR ABORT INTO `favorite` (`year`,`month`,`day`,`isMorningFavorite`,`isNightFavorite`,`isDevotionFavorite`) VALUES (?,?,?,?,?,?)";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Favorite entity) {
                    // Bind indexes are 1-based and follow the order of the column list in the
                    // query.
                    statement.bindLong(1, entity.year);
                    statement.bindLong(2, entity.month);
                    statement.bindLong(3, entity.day);
                    // Booleans are stored as 1 or 0; findFavorite reads them back with a != 0
                    // test, so isNightFavorite true binds 1 and returns as true.
                    statement.bindLong(4, entity.isMorningFavorite ? 1 : 0);
                    statement.bindLong(5, entity.isNightFavorite ? 1 : 0);
                    statement.bindLong(6, entity.isDevotionFavorite ? 1 : 0);
                }
            };
            updateAdapter = new EntityDeletionOrUpdateAdapter<Favorite>(database) {
                @Override
                protected String createQuery() {
                    // The WHERE clause matches on the entity's own date, and SET writes that same
                    // date again, so an update changes only the three flags of that day.
                    return "UPDATE OR ABORT `favorite` SET `year` = ?,`month` = ?,`day` = ?,`isMorningFavorite` = ?,`isNightFavorite` = ?,`isDevotionFavorite` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, Favorite entity) {
                    statement.bindLong(1, entity.year);
                    statement.bindLong(2, entity.month);
                    statement.bindLong(3, entity.day);
                    statement.bindLong(4, entity.isMorningFavorite ? 1 : 0);
                    statement.bindLong(5, entity.isNightFavorite ? 1 : 0);
                    statement.bindLong(6, entity.isDevotionFavorite ? 1 : 0);
                    // Parameters 7 to 9 fill the WHERE clause and repeat the date bound in 1 to 3.
                    statement.bindLong(7, entity.year);
                    statement.bindLong(8, entity.month);
                    statement.bindLong(9, entity.day);
                }
            };
        } else if (database instanceof FreePrayDatabase) {
            insertAdapter = new EntityInsertionAdapter<PrayerDayEntity>(database) {
                @Override
                protected String createQuery() {
                    return "INSERT OR ABORT INTO `free_pray` (`year`,`month`,`day`,`freePrayState`) VALUES (?,?,?,?)";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, PrayerDayEntity entity) {
                    statement.bindLong(1, entity.year);
                    statement.bindLong(2, entity.month);
                    statement.bindLong(3, entity.day);
                    // The entity's count goes into the freePrayState column, which findPrayerDay
                    // reads back into count.
                    statement.bindLong(4, entity.count);
                }
            };
            updateAdapter = new EntityDeletionOrUpdateAdapter<PrayerDayEntity>(database) {
                @Override
                protected String createQuery() {
                    // As with favorite, only freePrayState really changes, because the row is
                    // found by the same date it rewrites.
                    return "UPDATE OR ABORT `free_pray` SET `year` = ?,`month` = ?,`day` = ?,`freePrayState` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, PrayerDayEntity entity) {
                    statement.bindLong(1, entity.year);
                    statement.bindLong(2, entity.month);
                    statement.bindLong(3, entity.day);
                    statement.bindLong(4, entity.count);
                    statement.bindLong(5, entity.year);
                    statement.bindLong(6, entity.month);
                    statement.bindLong(7, entity.day);
                }
            };
        } else {
            // daily_comm: one row a day, written whole
            insertAdapter = new EntityInsertionAdapter<DailyRecord>(database) {
                @Override
                protected String createQuery() {
                    // INSERT OR REPLACE removes a conflicting row and writes the new one, which is
                    // why this single adapter also serves as updateAdapter.
                    return "INSERT OR REPLACE INTO `daily_comm` (`year`,`month`,`day`,`morningPrayerState`,`nightPrayerState`,`dailyDevotionState`,`bibleReadingState`,`quizState`) VALUES (?,?,?,?,?,?,?,?)";
                }

                @Override
                protected void bind(SupportSQLiteStatement statement, DailyRecord entity) {
                    statement.bindLong(1, entity.year);
                    statement.bindLong(2, entity.month);
                    statement.bindLong(3, entity.day);
                    // Field-to-column pairs: morningDone to morningPrayerState, nightDone to
                    // nightPrayerState, devotionDone to dailyDevotionState, readDone to
                    // bibleReadingState, quizDone to quizState; getRecord reads the same pairs
                    // back.
                    statement.bindLong(4, entity.morningDone);
                    statement.bindLong(5, entity.nightDone);
                    statement.bindLong(6, entity.devotionDone);
                    statement.bindLong(7, entity.readDone);
                    statement.bindLong(8, entity.quizDone);
                }
            };
            // Both fields point to the same object, so an update of daily_comm is a whole-row
            // replace.
            updateAdapter = insertAdapter;
        }
    }

    /**
     * The row of a day, or null: a DailyRecord from daily_comm, a PrayerDayEntity from free_pray,
     * a Favorite from favorite.
     */
    @SuppressWarnings("unchecked")
    public <T> T findByDate(int year, int month, int day) {
        // Order of checks: free_pray, then favorite, and any other database falls through to the
        // daily_comm query.
        if (database instanceof FreePrayDatabase) {
            return (T) findPrayerDay(year, month, day);
        }
        if (database instanceof FavoriteDatabase) {
            return (T) findFavorite(year, month, day);
        }
        return (T) getRecord(year, month, day);
    }

    /** The daily_comm row of a day, or null when nothing was recorded that day. */
    public DailyRecord getRecord(int year, int month, int day) {
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // query must not run.
        database.assertNotSuspendingTransaction();
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor cursor = database.query("SELECT * FROM daily_comm WHERE year=? AND month=? AND day=?",
                new Object[]{year, month, day})) {
            // Only the first matching row is read; any further rows with the same date are
            // ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The date comes from the arguments rather than the cursor, since the query matched on
            // those values.
            DailyRecord record = new DailyRecord(year, month, day);
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
            record.morningDone = cursor.getInt(cursor.getColumnIndexOrThrow("morningPrayerState"));
            record.nightDone = cursor.getInt(cursor.getColumnIndexOrThrow("nightPrayerState"));
            record.devotionDone = cursor.getInt(cursor.getColumnIndexOrThrow("dailyDevotionState"));
            record.readDone = cursor.getInt(cursor.getColumnIndexOrThrow("bibleReadingState"));
            record.quizDone = cursor.getInt(cursor.getColumnIndexOrThrow("quizState"));
            return record;
        }
    }

    /** Writes a daily_comm row whole (a new day or a changed one). */
    @SuppressWarnings("unchecked")
    public void saveRecord(DailyRecord record) {
        // saveRecord expects this object to have been built for daily_comm; the unchecked cast
        // below does not check the entity type, so another table's adapter fails only when it
        // binds the record.
        database.assertNotSuspendingTransaction();
        // The transaction makes the write atomic; endTransaction in finally rolls back whenever
        // setTransactionSuccessful was not reached because insert threw.
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter<DailyRecord>) insertAdapter).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private PrayerDayEntity findPrayerDay(int year, int month, int day) {
        database.assertNotSuspendingTransaction();
        try (Cursor cursor = database.query("SELECT * FROM free_pray WHERE year=? AND month=? AND day=?",
                new Object[]{year, month, day})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            PrayerDayEntity entity = new PrayerDayEntity(year, month, day);
            // Rows are found by date alone; count is the only stored value beyond the date.
            entity.count = cursor.getInt(cursor.getColumnIndexOrThrow("freePrayState"));
            return entity;
        }
    }

    private Favorite findFavorite(int year, int month, int day) {
        database.assertNotSuspendingTransaction();
        try (Cursor cursor = database.query("SELECT * FROM favorite WHERE year=? AND month=? AND day=?",
                new Object[]{year, month, day})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The date is filled from the arguments, and the flags come from the columns as
            // non-zero tests.
            Favorite favorite = new Favorite();
            favorite.year = year;
            favorite.month = month;
            favorite.day = day;
            favorite.isMorningFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isMorningFavorite")) != 0;
            favorite.isNightFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isNightFavorite")) != 0;
            favorite.isDevotionFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isDevotionFavorite")) != 0;
            return favorite;
        }
    }
}
