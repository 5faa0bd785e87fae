package app.db.schema;

import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.p_2;
import androidx.work.impl.WorkDatabase_Impl;

import com.code.bibleproject.bookmark.DB.BookmarkDatabase_Impl;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase_Impl;
import com.code.bibleproject.favorites.db.FavoriteDatabase_Impl;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase_Impl;
import com.code.bibleproject.highlight.DB.HighlightDatabase_Impl;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;
import com.code.bibleproject.read_complete_db.ReadCompleteDatabase_Impl;
import com.code.bibleproject.searches.DB.SearchesDatabase_Impl;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;

import app.util2.AppUtils;
import sqlite.SqlDatabase;
import sqliteimpl.WrappedSqlDatabase;
import tableinfo.ConfigEntry;
import tableinfo.ConfigForeignKey;
import tableinfo.ConfigIndex;
import tableinfo.ConfigKey;
import util.SchemaHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Open delegate shared by the app's Room databases; {@code version} selects which
 * database schema is created, dropped, opened and validated.
 */
public final class DatabaseOpenDelegate extends o_2 {
    /**
     * Held as the base type and cast in every lifecycle method according to version, so it must be
     * the _Impl class that version selects.
     */
    public final n_2 database;
    /**
     * Fixed at construction and read by every switch, so one instance serves exactly one database
     * for its whole life.
     */
    public final int version;

    public DatabaseOpenDelegate(WorkDatabase_Impl workDatabase_Impl) {
        // This constructor always yields version 0, so every switch below takes case 0, and the
        // casts to WorkDatabase_Impl hold. It passes 12 to the superclass, where the two-argument
        // constructor passes 1.
        super(12);
        this.version = 0;
        this.database = workDatabase_Impl;
    }

    /**
     * Each switch casts database to the _Impl class tied to i: 1 my prayers, 2 notes, 3 read
     * complete, 4 searches, 5 select history, 6 bookmarks, 7 versions, 8 daily comm, 9 favorites,
     * 10 free pray. Passing 0 here routes to the Work branches and their WorkDatabase_Impl cast.
     * Any value below 0 or above 10 falls to the highlights branches. A database whose class does
     * not match i is not caught here; it throws ClassCastException on the first lifecycle call.
     */
    public DatabaseOpenDelegate(n_2 database, int i) {
        super(1);
        this.version = i;
        this.database = database;
    }

    private final void onPostMigrateWork(SqlDatabase db) {}

    private final void onPostMigrateMyPrayers(SqlDatabase db) {}

    private final void onPostMigrateNotes(SqlDatabase db) {}

    private final void onPostMigrateReadComplete(SqlDatabase db) {}

    private final void onPostMigrateSearches(SqlDatabase db) {}

    private final void onPostMigrateSelectHistory(SqlDatabase db) {}

    private final void onPostMigrateBookmarks(SqlDatabase db) {}

    private final void onPostMigrateVersions(SqlDatabase db) {}

    private final void onPostMigrateDailyComm(SqlDatabase db) {}

    private final void onPostMigrateFavorites(SqlDatabase db) {}

    private final void onPostMigrateFreePray(SqlDatabase db) {}

    private final void onPostMigrateHighlights(SqlDatabase db) {}

    /**
     * Expected shape of favorite: year, month and day as primary-key positions 1 to 3, plus three
     * NOT NULL flag columns, with no foreign keys or indices. Returns true with a null message on
     * a match, otherwise false with the expected and found descriptions. The map capacity is 6:
     * five puts plus isDevotionFavorite added through the helper.
     */
    private final p_2 validateFavorite(SqlDatabase db) {
        HashMap hashMap = new HashMap(6);
        hashMap.put("year", new ConfigEntry(1, "year", "INTEGER", null, true, 1));
        hashMap.put("month", new ConfigEntry(2, "month", "INTEGER", null, true, 1));
        hashMap.put("day", new ConfigEntry(3, "day", "INTEGER", null, true, 1));
        hashMap.put("isMorningFavorite", new ConfigEntry(0, "isMorningFavorite", "INTEGER", null, true, 1));
        hashMap.put("isNightFavorite", new ConfigEntry(0, "isNightFavorite", "INTEGER", null, true, 1));
        HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "isDevotionFavorite", new ConfigEntry(0, "isDevotionFavorite", "INTEGER", null, true, 1), 0);
        // Empty index set, matching the favorite CREATE statement, which has no CREATE INDEX.
        HashSet hashSet2 = new HashSet(0);
        ConfigKey configKey = new ConfigKey("favorite", hashMap, hashSet, hashSet2);
        ConfigKey read = ConfigKey.read(db, "favorite");
        if (!configKey.equals(read)) {
            return new p_2(false, SchemaHelpers.concat("favorite(com.code.bibleproject.favorites.db.FavoriteEntity).\n Expected:\n", configKey, "\n Found:\n", read));
        }
        return new p_2(true, null);
    }

    /**
     * Expected shape of free_pray: year, month and day as primary-key positions 1 to 3, plus the
     * NOT NULL freePrayState. The result follows the same true/null or false/message rule as
     * validateFavorite. The map capacity is 4: three puts plus freePrayState added through the
     * helper.
     */
    private final p_2 validateFreePray(SqlDatabase db) {
        HashMap hashMap = new HashMap(4);
        hashMap.put("year", new ConfigEntry(1, "year", "INTEGER", null, true, 1));
        hashMap.put("month", new ConfigEntry(2, "month", "INTEGER", null, true, 1));
        hashMap.put("day", new ConfigEntry(3, "day", "INTEGER", null, true, 1));
        HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "freePrayState", new ConfigEntry(0, "freePrayState", "INTEGER", null, true, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        ConfigKey configKey = new ConfigKey("free_pray", hashMap, hashSet, hashSet2);
        ConfigKey read = ConfigKey.read(db, "free_pray");
        if (!configKey.equals(read)) {
            return new p_2(false, SchemaHelpers.concat("free_pray(com.code.bibleproject.free_prayer.db.FreePrayEntity).\n Expected:\n", configKey, "\n Found:\n", read));
        }
        return new p_2(true, null);
    }

    @Override
    public final void createAllTables(SqlDatabase db) {
        switch (this.version) {
            case 0: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // Dependency is created before the WorkSpec it references. SQLite allows this
                // because a foreign-key target is only looked up when rows are written, not when
                // the table is created.
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row however often creation
                // runs. The hash must change together with the CREATE statements above and the
                // column maps in onValidateSchema. Editing one without the others leaves the
                // stored identity out of step with the actual schema.
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
            case 1: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // mood_id carries DEFAULT 0, and it is the only column in these schemas with a
                // default. Validation expects "0" as its fourth ConfigEntry argument, so a new
                // default must be changed in both places.
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `my_prayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `prayer` TEXT, `time` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL DEFAULT 0)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '333baa6568c0b9fbf6fb34e341d2049c')");
                return;
            }
            case 2: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT, `date` TEXT, `text` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '910938edcdced30515897bf82d7e61f4')");
                return;
            }
            case 3: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `read_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `date` TEXT)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22c79215acf64b15079f4d313d836068')");
                return;
            }
            case 4: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `version` INTEGER NOT NULL, `text` TEXT)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd5c148875f2ea1aa1d6091b24f4a387')");
                return;
            }
            case 5: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `select_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book_name` TEXT, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4af2228a077bb9e20e85df034847473')");
                return;
            }
            case 6: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `book_name` TEXT, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acf4933445f1bc8a6f9a9ab98f2a6817')");
                return;
            }
            case 7: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // Unlike the other id columns, this one has no AUTOINCREMENT. SQLite may therefore
                // hand out the rowid of a deleted highest row again when a row is inserted without
                // an id.
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `version_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `active` INTEGER NOT NULL, `copyRight` INTEGER NOT NULL, `verAbbr` TEXT NOT NULL, `transLang` TEXT NOT NULL, `verName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36934567f0ad0da68bc29d4840da9b06')");
                return;
            }
            case 8: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // The composite key (year, month, day) allows one row per calendar date, so a
                // second insert for the same date violates the primary key. favorite and free_pray
                // use the same key. Validation marks these three columns with positions 1, 2 and
                // 3.
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4113a7a76de1eb9a6c45a89b46082c9b')");
                return;
            }
            case 9: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `favorite` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `isMorningFavorite` INTEGER NOT NULL, `isNightFavorite` INTEGER NOT NULL, `isDevotionFavorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f25e1a8313e795355ef31f871470f59f')");
                return;
            }
            case 10: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `free_pray` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `freePrayState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b69387841da41b57dae31672e6c5aba9')");
                return;
            }
            // Any version not listed above, including negative values and values above 10, creates
            // the highlights table.
            default: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // The column is spelled bookname here, while bookmarks uses book_name. The
                // validation map in the default case keeps this spelling, and the two tables must
                // not be aligned in one place only.
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                sqlDb.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03f24ef93b02bb960092537ddd2f25c')");
                return;
            }
        }
    }

    @Override
    public final void dropAllTables(SqlDatabase db) {
        switch (this.version) {
            case 0: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                // If foreign keys are on for this connection, dropping WorkSpec first deletes its
                // rows, which cascades into the child tables not yet dropped. The order only
                // changes how much cascading happens on the way; every listed table is gone at the
                // end.
                sqlDb.execSql("DROP TABLE IF EXISTS `Dependency`");
                sqlDb.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                sqlDb.execSql("DROP TABLE IF EXISTS `WorkTag`");
                sqlDb.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                sqlDb.execSql("DROP TABLE IF EXISTS `WorkName`");
                sqlDb.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                sqlDb.execSql("DROP TABLE IF EXISTS `Preference`");
                // Reached only for version 0, which only the WorkDatabase_Impl constructor sets,
                // so this cast matches the stored object.
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                if (WorkDatabase_Impl.h(workDatabase_Impl) != null) {
                    int size = WorkDatabase_Impl.i(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.k(workDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 1: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `my_prayer`");
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                // The list is reached through two accessors, one for the size and one for the
                // items. Both must return the same list, or get(i) can run past the end. Each
                // element is cast to DatabaseCallback, so any other type in the list throws
                // ClassCastException. The same shape repeats in every case below and in onCreate
                // and onOpen.
                if (MyPrayersDatabase_Impl.dropCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.dropCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) MyPrayersDatabase_Impl.dropCallbacksForLoop(myPrayersDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 2: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `notes`");
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                if (NotesDatabase_Impl.dropCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.dropCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) NotesDatabase_Impl.dropCallbacksForLoop(notesDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 3: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `read_complete`");
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                if (ReadCompleteDatabase_Impl.dropCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.dropCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) ReadCompleteDatabase_Impl.dropCallbacksForLoop(readCompleteDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 4: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `search_history`");
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                if (SearchesDatabase_Impl.dropCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.dropCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SearchesDatabase_Impl.dropCallbacksForLoop(searchesDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 5: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `select_history`");
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                if (SelectHistoryDatabase_Impl.dropCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.dropCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SelectHistoryDatabase_Impl.dropCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 6: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `bookmarks`");
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                if (BookmarkDatabase_Impl.dropCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.dropCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) BookmarkDatabase_Impl.dropCallbacksForLoop(bookmarkDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 7: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `version_key`");
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                if (VersionDatabase_Impl.dropCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.dropCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) VersionDatabase_Impl.dropCallbacksForLoop(versionDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 8: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `daily_comm`");
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                if (DailyCommDatabase_Impl.dropCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.dropCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) DailyCommDatabase_Impl.dropCallbacksForLoop(dailyCommDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 9: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `favorite`");
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                if (FavoriteDatabase_Impl.dropCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.dropCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FavoriteDatabase_Impl.dropCallbacksForLoop(favoriteDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 10: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `free_pray`");
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                if (FreePrayDatabase_Impl.dropCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.dropCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FreePrayDatabase_Impl.dropCallbacksForLoop(freePrayDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            // As in createAllTables, any unlisted version is treated as the highlights database.
            default: {
                ((WrappedSqlDatabase) db).execSql("DROP TABLE IF EXISTS `highlights`");
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                if (HighlightDatabase_Impl.dropCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.dropCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) HighlightDatabase_Impl.dropCallbacksForLoop(highlightDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        switch (this.version) {
            case 0: {
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                if (WorkDatabase_Impl.l(workDatabase_Impl) != null) {
                    int size = WorkDatabase_Impl.m(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.n(workDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 1: {
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                if (MyPrayersDatabase_Impl.createCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.createCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) MyPrayersDatabase_Impl.createCallbacksForLoop(myPrayersDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 2: {
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                if (NotesDatabase_Impl.createCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.createCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) NotesDatabase_Impl.createCallbacksForLoop(notesDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 3: {
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                if (ReadCompleteDatabase_Impl.createCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.createCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) ReadCompleteDatabase_Impl.createCallbacksForLoop(readCompleteDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 4: {
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                if (SearchesDatabase_Impl.createCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.createCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SearchesDatabase_Impl.createCallbacksForLoop(searchesDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 5: {
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                if (SelectHistoryDatabase_Impl.createCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.createCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SelectHistoryDatabase_Impl.createCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 6: {
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                if (BookmarkDatabase_Impl.createCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.createCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) BookmarkDatabase_Impl.createCallbacksForLoop(bookmarkDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 7: {
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                if (VersionDatabase_Impl.createCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.createCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) VersionDatabase_Impl.createCallbacksForLoop(versionDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 8: {
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                if (DailyCommDatabase_Impl.createCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.createCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) DailyCommDatabase_Impl.createCallbacksForLoop(dailyCommDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 9: {
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                if (FavoriteDatabase_Impl.createCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.createCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FavoriteDatabase_Impl.createCallbacksForLoop(favoriteDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 10: {
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                if (FreePrayDatabase_Impl.createCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.createCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FreePrayDatabase_Impl.createCallbacksForLoop(freePrayDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            // Same fallback as the other switches: any unlisted version runs the highlights create
            // callbacks.
            default: {
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                if (HighlightDatabase_Impl.createCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.createCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) HighlightDatabase_Impl.createCallbacksForLoop(highlightDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onOpen(SqlDatabase db) {
        switch (this.version) {
            case 0: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                // Case 0 hands the cast sqlDb to every step; it is the same object as db.
                WorkDatabase_Impl.o(workDatabase_Impl, sqlDb);
                sqlDb.execSql("PRAGMA foreign_keys = ON");
                workDatabase_Impl.internalInitInvalidationTracker(sqlDb);
                if (WorkDatabase_Impl.p(workDatabase_Impl) != null) {
                    int size = WorkDatabase_Impl.q(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) WorkDatabase_Impl.j(workDatabase_Impl).get(i)).onOpen(sqlDb);
                    }
                }
                return;
            }
            case 1: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                // Cases 1 to 10 and the default do not set foreign_keys, and none of their tables
                // declares a foreign key. They pass sqlDb to setOpenedDatabase but the uncast db
                // to the tracker and callbacks. Both are the same object, so the difference is
                // only the static type.
                MyPrayersDatabase_Impl.setOpenedDatabase(myPrayersDatabase_Impl, sqlDb);
                myPrayersDatabase_Impl.internalInitInvalidationTracker(db);
                if (MyPrayersDatabase_Impl.openCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.openCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) MyPrayersDatabase_Impl.openCallbacksForLoop(myPrayersDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 2: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                NotesDatabase_Impl.setOpenedDatabase(notesDatabase_Impl, sqlDb);
                notesDatabase_Impl.internalInitInvalidationTracker(db);
                if (NotesDatabase_Impl.openCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.openCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) NotesDatabase_Impl.openCallbacksForLoop(notesDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 3: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                ReadCompleteDatabase_Impl.setOpenedDatabase(readCompleteDatabase_Impl, sqlDb);
                readCompleteDatabase_Impl.internalInitInvalidationTracker(db);
                if (ReadCompleteDatabase_Impl.openCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.openCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) ReadCompleteDatabase_Impl.openCallbacksForLoop(readCompleteDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 4: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                SearchesDatabase_Impl.setOpenedDatabase(searchesDatabase_Impl, sqlDb);
                searchesDatabase_Impl.internalInitInvalidationTracker(db);
                if (SearchesDatabase_Impl.openCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.openCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SearchesDatabase_Impl.openCallbacksForLoop(searchesDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 5: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                SelectHistoryDatabase_Impl.setOpenedDatabase(selectHistoryDatabase_Impl, sqlDb);
                selectHistoryDatabase_Impl.internalInitInvalidationTracker(db);
                if (SelectHistoryDatabase_Impl.openCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.openCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) SelectHistoryDatabase_Impl.openCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 6: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                BookmarkDatabase_Impl.setOpenedDatabase(bookmarkDatabase_Impl, sqlDb);
                bookmarkDatabase_Impl.internalInitInvalidationTracker(db);
                if (BookmarkDatabase_Impl.openCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.openCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) BookmarkDatabase_Impl.openCallbacksForLoop(bookmarkDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 7: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                VersionDatabase_Impl.setOpenedDatabase(versionDatabase_Impl, sqlDb);
                versionDatabase_Impl.internalInitInvalidationTracker(db);
                if (VersionDatabase_Impl.openCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.openCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) VersionDatabase_Impl.openCallbacksForLoop(versionDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 8: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                DailyCommDatabase_Impl.setOpenedDatabase(dailyCommDatabase_Impl, sqlDb);
                dailyCommDatabase_Impl.internalInitInvalidationTracker(db);
                if (DailyCommDatabase_Impl.openCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.openCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) DailyCommDatabase_Impl.openCallbacksForLoop(dailyCommDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 9: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                FavoriteDatabase_Impl.setOpenedDatabase(favoriteDatabase_Impl, sqlDb);
                favoriteDatabase_Impl.internalInitInvalidationTracker(db);
                if (FavoriteDatabase_Impl.openCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.openCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FavoriteDatabase_Impl.openCallbacksForLoop(favoriteDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 10: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                FreePrayDatabase_Impl.setOpenedDatabase(freePrayDatabase_Impl, sqlDb);
                freePrayDatabase_Impl.internalInitInvalidationTracker(db);
                if (FreePrayDatabase_Impl.openCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.openCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) FreePrayDatabase_Impl.openCallbacksForLoop(freePrayDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            // Same fallback as the other switches: any unlisted version opens as the highlights
            // database.
            default: {
                WrappedSqlDatabase sqlDb = (WrappedSqlDatabase) db;
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                HighlightDatabase_Impl.setOpenedDatabase(highlightDatabase_Impl, sqlDb);
                highlightDatabase_Impl.internalInitInvalidationTracker(db);
                if (HighlightDatabase_Impl.openCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.openCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) HighlightDatabase_Impl.openCallbacksForLoop(highlightDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onPostMigrate(SqlDatabase db) {
        int i = this.version;
    }

    @Override
    public final void onPreMigrate(SqlDatabase db) {
        switch (this.version) {
            case 0:
                AppUtils.dropFtsTriggers(db);
                return;
            case 1:
                AppUtils.dropFtsTriggers(db);
                return;
            case 2:
                AppUtils.dropFtsTriggers(db);
                return;
            case 3:
                AppUtils.dropFtsTriggers(db);
                return;
            case 4:
                AppUtils.dropFtsTriggers(db);
                return;
            case 5:
                AppUtils.dropFtsTriggers(db);
                return;
            case 6:
                AppUtils.dropFtsTriggers(db);
                return;
            case 7:
                AppUtils.dropFtsTriggers(db);
                return;
            case 8:
                AppUtils.dropFtsTriggers(db);
                return;
            case 9:
                AppUtils.dropFtsTriggers(db);
                return;
            case 10:
                AppUtils.dropFtsTriggers(db);
                return;
            default:
                AppUtils.dropFtsTriggers(db);
                return;
        }
    }

    @Override
    public final p_2 onValidateSchema(SqlDatabase db) {
        switch (this.version) {
            case 0: {
                HashMap hashMap = new HashMap(2);
                // The first argument is 1 here and 2 for prerequisite_id because PRIMARY
                // KEY(work_spec_id, prerequisite_id) lists them in that order. Columns outside the
                // key get 0. The boolean follows NOT NULL: it is false only where the CREATE
                // statement leaves a column nullable, for example input_merger_class_name,
                // required_network_type, content_uri_triggers and long_value.
                hashMap.put("work_spec_id", new ConfigEntry(1, "work_spec_id", "TEXT", null, true, 1));
                // The last argument matches how many foreign keys are then added to the returned
                // set: 2 here, 1 for WorkTag, SystemIdInfo, WorkName and WorkProgress, and 0 for
                // every table without one. The returned set collects the ConfigForeignKey entries
                // and becomes the third ConfigKey argument; the fourth is the index set.
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "prerequisite_id", new ConfigEntry(2, "prerequisite_id", "TEXT", null, true, 1), 2);
                // The two CASCADE strings mirror ON UPDATE CASCADE ON DELETE CASCADE. The two
                // lists pair each local column with WorkSpec(id), position by position.
                hashSet.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                // Index names and columns must match the CREATE INDEX statements exactly. false
                // corresponds to their plain, non-UNIQUE form.
                hashSet2.add(new ConfigIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
                hashSet2.add(new ConfigIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
                ConfigKey configKey = new ConfigKey("Dependency", hashMap, hashSet, hashSet2);
                ConfigKey read = ConfigKey.read(db, "Dependency");
                p_2 result;
                // Tables are checked in creation order, and the first mismatch ends the chain. The
                // message then names only that table, and the tables after it go unchecked until
                // it is fixed.
                if (!configKey.equals(read)) {
                    result = new p_2(false, SchemaHelpers.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", configKey, "\n Found:\n", read));
                } else {
                    // Capacity 25 equals the column count: 24 puts plus content_uri_triggers added
                    // through the helper. These are the same 25 columns the WorkSpec CREATE
                    // statement declares.
                    HashMap hashMap2 = new HashMap(25);
                    hashMap2.put("id", new ConfigEntry(1, "id", "TEXT", null, true, 1));
                    hashMap2.put("state", new ConfigEntry(0, "state", "INTEGER", null, true, 1));
                    hashMap2.put("worker_class_name", new ConfigEntry(0, "worker_class_name", "TEXT", null, true, 1));
                    hashMap2.put("input_merger_class_name", new ConfigEntry(0, "input_merger_class_name", "TEXT", null, false, 1));
                    hashMap2.put("input", new ConfigEntry(0, "input", "BLOB", null, true, 1));
                    hashMap2.put("output", new ConfigEntry(0, "output", "BLOB", null, true, 1));
                    hashMap2.put("initial_delay", new ConfigEntry(0, "initial_delay", "INTEGER", null, true, 1));
                    hashMap2.put("interval_duration", new ConfigEntry(0, "interval_duration", "INTEGER", null, true, 1));
                    hashMap2.put("flex_duration", new ConfigEntry(0, "flex_duration", "INTEGER", null, true, 1));
                    hashMap2.put("run_attempt_count", new ConfigEntry(0, "run_attempt_count", "INTEGER", null, true, 1));
                    hashMap2.put("backoff_policy", new ConfigEntry(0, "backoff_policy", "INTEGER", null, true, 1));
                    hashMap2.put("backoff_delay_duration", new ConfigEntry(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                    hashMap2.put("period_start_time", new ConfigEntry(0, "period_start_time", "INTEGER", null, true, 1));
                    hashMap2.put("minimum_retention_duration", new ConfigEntry(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                    hashMap2.put("schedule_requested_at", new ConfigEntry(0, "schedule_requested_at", "INTEGER", null, true, 1));
                    hashMap2.put("run_in_foreground", new ConfigEntry(0, "run_in_foreground", "INTEGER", null, true, 1));
                    hashMap2.put("out_of_quota_policy", new ConfigEntry(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                    hashMap2.put("required_network_type", new ConfigEntry(0, "required_network_type", "INTEGER", null, false, 1));
                    hashMap2.put("requires_charging", new ConfigEntry(0, "requires_charging", "INTEGER", null, true, 1));
                    hashMap2.put("requires_device_idle", new ConfigEntry(0, "requires_device_idle", "INTEGER", null, true, 1));
                    hashMap2.put("requires_battery_not_low", new ConfigEntry(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                    hashMap2.put("requires_storage_not_low", new ConfigEntry(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                    hashMap2.put("trigger_content_update_delay", new ConfigEntry(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                    hashMap2.put("trigger_max_content_delay", new ConfigEntry(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                    HashSet hashSet3 = SchemaHelpers.putColumnAndCreateSet(hashMap2, "content_uri_triggers", new ConfigEntry(0, "content_uri_triggers", "BLOB", null, false, 1), 0);
                    HashSet hashSet4 = new HashSet(2);
                    hashSet4.add(new ConfigIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
                    hashSet4.add(new ConfigIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
                    ConfigKey configKey2 = new ConfigKey("WorkSpec", hashMap2, hashSet3, hashSet4);
                    ConfigKey read2 = ConfigKey.read(db, "WorkSpec");
                    if (!configKey2.equals(read2)) {
                        result = new p_2(false, SchemaHelpers.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", configKey2, "\n Found:\n", read2));
                    } else {
                        HashMap hashMap3 = new HashMap(2);
                        hashMap3.put("tag", new ConfigEntry(1, "tag", "TEXT", null, true, 1));
                        HashSet hashSet5 = SchemaHelpers.putColumnAndCreateSet(hashMap3, "work_spec_id", new ConfigEntry(2, "work_spec_id", "TEXT", null, true, 1), 1);
                        hashSet5.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet6 = new HashSet(1);
                        hashSet6.add(new ConfigIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
                        ConfigKey configKey3 = new ConfigKey("WorkTag", hashMap3, hashSet5, hashSet6);
                        ConfigKey read3 = ConfigKey.read(db, "WorkTag");
                        if (!configKey3.equals(read3)) {
                            result = new p_2(false, SchemaHelpers.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", configKey3, "\n Found:\n", read3));
                        } else {
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("work_spec_id", new ConfigEntry(1, "work_spec_id", "TEXT", null, true, 1));
                            HashSet hashSet7 = SchemaHelpers.putColumnAndCreateSet(hashMap4, "system_id", new ConfigEntry(0, "system_id", "INTEGER", null, true, 1), 1);
                            hashSet7.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            HashSet hashSet8 = new HashSet(0);
                            ConfigKey configKey4 = new ConfigKey("SystemIdInfo", hashMap4, hashSet7, hashSet8);
                            ConfigKey read4 = ConfigKey.read(db, "SystemIdInfo");
                            if (!configKey4.equals(read4)) {
                                result = new p_2(false, SchemaHelpers.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", configKey4, "\n Found:\n", read4));
                            } else {
                                HashMap hashMap5 = new HashMap(2);
                                hashMap5.put("name", new ConfigEntry(1, "name", "TEXT", null, true, 1));
                                HashSet hashSet9 = SchemaHelpers.putColumnAndCreateSet(hashMap5, "work_spec_id", new ConfigEntry(2, "work_spec_id", "TEXT", null, true, 1), 1);
                                hashSet9.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                HashSet hashSet10 = new HashSet(1);
                                hashSet10.add(new ConfigIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
                                ConfigKey configKey5 = new ConfigKey("WorkName", hashMap5, hashSet9, hashSet10);
                                ConfigKey read5 = ConfigKey.read(db, "WorkName");
                                if (!configKey5.equals(read5)) {
                                    result = new p_2(false, SchemaHelpers.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", configKey5, "\n Found:\n", read5));
                                } else {
                                    HashMap hashMap6 = new HashMap(2);
                                    hashMap6.put("work_spec_id", new ConfigEntry(1, "work_spec_id", "TEXT", null, true, 1));
                                    HashSet hashSet11 = SchemaHelpers.putColumnAndCreateSet(hashMap6, "progress", new ConfigEntry(0, "progress", "BLOB", null, true, 1), 1);
                                    hashSet11.add(new ConfigForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    HashSet hashSet12 = new HashSet(0);
                                    ConfigKey configKey6 = new ConfigKey("WorkProgress", hashMap6, hashSet11, hashSet12);
                                    ConfigKey read6 = ConfigKey.read(db, "WorkProgress");
                                    if (!configKey6.equals(read6)) {
                                        result = new p_2(false, SchemaHelpers.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", configKey6, "\n Found:\n", read6));
                                    } else {
                                        HashMap hashMap7 = new HashMap(2);
                                        hashMap7.put("key", new ConfigEntry(1, "key", "TEXT", null, true, 1));
                                        HashSet hashSet13 = SchemaHelpers.putColumnAndCreateSet(hashMap7, "long_value", new ConfigEntry(0, "long_value", "INTEGER", null, false, 1), 0);
                                        HashSet hashSet14 = new HashSet(0);
                                        ConfigKey configKey7 = new ConfigKey("Preference", hashMap7, hashSet13, hashSet14);
                                        ConfigKey read7 = ConfigKey.read(db, "Preference");
                                        // Preference is the last table in the chain, so case 0
                                        // returns true only when all seven tables match.
                                        result = !configKey7.equals(read7)
                                                ? new p_2(false, SchemaHelpers.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", configKey7, "\n Found:\n", read7))
                                                : new p_2(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
                return result;
            }
            case 1: {
                HashMap hashMap9 = new HashMap(7);
                // The CREATE statement makes id AUTOINCREMENT. The entry records only key position
                // 1 and NOT NULL, the same form used for every id column in these maps.
                hashMap9.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap9.put("year", new ConfigEntry(0, "year", "INTEGER", null, true, 1));
                hashMap9.put("month", new ConfigEntry(0, "month", "INTEGER", null, true, 1));
                hashMap9.put("day", new ConfigEntry(0, "day", "INTEGER", null, true, 1));
                hashMap9.put("prayer", new ConfigEntry(0, "prayer", "TEXT", null, false, 1));
                hashMap9.put("time", new ConfigEntry(0, "time", "INTEGER", null, true, 1));
                // "0" mirrors DEFAULT 0 in the CREATE statement; every other entry in these maps
                // passes null there.
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap9, "mood_id", new ConfigEntry(0, "mood_id", "INTEGER", "0", true, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey8 = new ConfigKey("my_prayer", hashMap9, hashSet, hashSet2);
                ConfigKey read8 = ConfigKey.read(db, "my_prayer");
                if (!configKey8.equals(read8)) {
                    return new p_2(false, SchemaHelpers.concat("my_prayer(com.code.bibleproject.my_prayer.db.MyPrayersEntity).\n Expected:\n", configKey8, "\n Found:\n", read8));
                }
                return new p_2(true, null);
            }
            case 2: {
                HashMap hashMap10 = new HashMap(8);
                hashMap10.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap10.put("ref", new ConfigEntry(0, "ref", "TEXT", null, false, 1));
                hashMap10.put("date", new ConfigEntry(0, "date", "TEXT", null, false, 1));
                hashMap10.put("text", new ConfigEntry(0, "text", "TEXT", null, false, 1));
                hashMap10.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                hashMap10.put("book", new ConfigEntry(0, "book", "INTEGER", null, true, 1));
                hashMap10.put("chapter", new ConfigEntry(0, "chapter", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap10, "verse", new ConfigEntry(0, "verse", "INTEGER", null, true, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey9 = new ConfigKey("notes", hashMap10, hashSet, hashSet2);
                ConfigKey read9 = ConfigKey.read(db, "notes");
                if (!configKey9.equals(read9)) {
                    return new p_2(false, SchemaHelpers.concat("notes(com.code.bibleproject.notes.DB.NoteEntity).\n Expected:\n", configKey9, "\n Found:\n", read9));
                }
                return new p_2(true, null);
            }
            case 3: {
                HashMap hashMap11 = new HashMap(5);
                hashMap11.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap11.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                hashMap11.put("book", new ConfigEntry(0, "book", "INTEGER", null, true, 1));
                hashMap11.put("chapter", new ConfigEntry(0, "chapter", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap11, "date", new ConfigEntry(0, "date", "TEXT", null, false, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey10 = new ConfigKey("read_complete", hashMap11, hashSet, hashSet2);
                ConfigKey read10 = ConfigKey.read(db, "read_complete");
                if (!configKey10.equals(read10)) {
                    return new p_2(false, SchemaHelpers.concat("read_complete(com.code.bibleproject.read_complete_db.ReadCompleteEntity).\n Expected:\n", configKey10, "\n Found:\n", read10));
                }
                return new p_2(true, null);
            }
            case 4: {
                HashMap hashMap12 = new HashMap(4);
                hashMap12.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap12.put("date", new ConfigEntry(0, "date", "TEXT", null, false, 1));
                hashMap12.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap12, "text", new ConfigEntry(0, "text", "TEXT", null, false, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey11 = new ConfigKey("search_history", hashMap12, hashSet, hashSet2);
                ConfigKey read11 = ConfigKey.read(db, "search_history");
                if (!configKey11.equals(read11)) {
                    return new p_2(false, SchemaHelpers.concat("search_history(com.code.bibleproject.searches.DB.SearchHistory).\n Expected:\n", configKey11, "\n Found:\n", read11));
                }
                return new p_2(true, null);
            }
            case 5: {
                HashMap hashMap13 = new HashMap(7);
                hashMap13.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap13.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                hashMap13.put("book_name", new ConfigEntry(0, "book_name", "TEXT", null, false, 1));
                hashMap13.put("b", new ConfigEntry(0, "b", "INTEGER", null, true, 1));
                hashMap13.put("c", new ConfigEntry(0, "c", "INTEGER", null, true, 1));
                hashMap13.put("v", new ConfigEntry(0, "v", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap13, "t", new ConfigEntry(0, "t", "TEXT", null, false, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey12 = new ConfigKey("select_history", hashMap13, hashSet, hashSet2);
                ConfigKey read12 = ConfigKey.read(db, "select_history");
                if (!configKey12.equals(read12)) {
                    return new p_2(false, SchemaHelpers.concat("select_history(com.code.bibleproject.select_history_db.SelectHistoryEntity).\n Expected:\n", configKey12, "\n Found:\n", read12));
                }
                return new p_2(true, null);
            }
            case 6: {
                HashMap hashMap14 = new HashMap(10);
                hashMap14.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap14.put("date", new ConfigEntry(0, "date", "TEXT", null, false, 1));
                hashMap14.put("language", new ConfigEntry(0, "language", "TEXT", null, false, 1));
                hashMap14.put("abbreviation", new ConfigEntry(0, "abbreviation", "TEXT", null, false, 1));
                hashMap14.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                hashMap14.put("book", new ConfigEntry(0, "book", "INTEGER", null, true, 1));
                hashMap14.put("book_name", new ConfigEntry(0, "book_name", "TEXT", null, false, 1));
                hashMap14.put("chapter", new ConfigEntry(0, "chapter", "INTEGER", null, true, 1));
                hashMap14.put("verse", new ConfigEntry(0, "verse", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap14, "text", new ConfigEntry(0, "text", "TEXT", null, false, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey13 = new ConfigKey("bookmarks", hashMap14, hashSet, hashSet2);
                ConfigKey read13 = ConfigKey.read(db, "bookmarks");
                if (!configKey13.equals(read13)) {
                    return new p_2(false, SchemaHelpers.concat("bookmarks(com.code.bibleproject.bookmark.DB.BookmarkEntity).\n Expected:\n", configKey13, "\n Found:\n", read13));
                }
                return new p_2(true, null);
            }
            case 7: {
                HashMap hashMap15 = new HashMap(7);
                hashMap15.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap15.put("number", new ConfigEntry(0, "number", "INTEGER", null, true, 1));
                hashMap15.put("active", new ConfigEntry(0, "active", "INTEGER", null, true, 1));
                hashMap15.put("copyRight", new ConfigEntry(0, "copyRight", "INTEGER", null, true, 1));
                hashMap15.put("verAbbr", new ConfigEntry(0, "verAbbr", "TEXT", null, true, 1));
                hashMap15.put("transLang", new ConfigEntry(0, "transLang", "TEXT", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap15, "verName", new ConfigEntry(0, "verName", "TEXT", null, true, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey14 = new ConfigKey("version_key", hashMap15, hashSet, hashSet2);
                ConfigKey read14 = ConfigKey.read(db, "version_key");
                if (!configKey14.equals(read14)) {
                    return new p_2(false, SchemaHelpers.concat("version_key(com.code.bibleproject.versions.DB.VersionEntity).\n Expected:\n", configKey14, "\n Found:\n", read14));
                }
                return new p_2(true, null);
            }
            case 8: {
                HashMap hashMap16 = new HashMap(8);
                hashMap16.put("year", new ConfigEntry(1, "year", "INTEGER", null, true, 1));
                hashMap16.put("month", new ConfigEntry(2, "month", "INTEGER", null, true, 1));
                hashMap16.put("day", new ConfigEntry(3, "day", "INTEGER", null, true, 1));
                hashMap16.put("morningPrayerState", new ConfigEntry(0, "morningPrayerState", "INTEGER", null, true, 1));
                hashMap16.put("nightPrayerState", new ConfigEntry(0, "nightPrayerState", "INTEGER", null, true, 1));
                hashMap16.put("dailyDevotionState", new ConfigEntry(0, "dailyDevotionState", "INTEGER", null, true, 1));
                hashMap16.put("bibleReadingState", new ConfigEntry(0, "bibleReadingState", "INTEGER", null, true, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap16, "quizState", new ConfigEntry(0, "quizState", "INTEGER", null, true, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey15 = new ConfigKey("daily_comm", hashMap16, hashSet, hashSet2);
                ConfigKey read15 = ConfigKey.read(db, "daily_comm");
                if (!configKey15.equals(read15)) {
                    return new p_2(false, SchemaHelpers.concat("daily_comm(com.code.bibleproject.dailycomm.db.DailyCommEntity).\n Expected:\n", configKey15, "\n Found:\n", read15));
                }
                return new p_2(true, null);
            }
            case 9:
                // favorite and free_pray are checked in their own methods, with the same shape and
                // result rules as the inline cases.
                return validateFavorite(db);
            case 10:
                return validateFreePray(db);
            // Reached for every version outside 0 to 10, matching the default branches of the
            // other switches. The eleven entries follow the highlights CREATE statement, including
            // the bookname spelling and the NOT NULL color.
            default: {
                HashMap hashMap17 = new HashMap(11);
                hashMap17.put("id", new ConfigEntry(1, "id", "INTEGER", null, true, 1));
                hashMap17.put("date", new ConfigEntry(0, "date", "TEXT", null, false, 1));
                hashMap17.put("language", new ConfigEntry(0, "language", "TEXT", null, false, 1));
                hashMap17.put("abbreviation", new ConfigEntry(0, "abbreviation", "TEXT", null, false, 1));
                hashMap17.put("version", new ConfigEntry(0, "version", "INTEGER", null, true, 1));
                hashMap17.put("bookname", new ConfigEntry(0, "bookname", "TEXT", null, false, 1));
                hashMap17.put("book", new ConfigEntry(0, "book", "INTEGER", null, true, 1));
                hashMap17.put("chapter", new ConfigEntry(0, "chapter", "INTEGER", null, true, 1));
                hashMap17.put("verse", new ConfigEntry(0, "verse", "INTEGER", null, true, 1));
                hashMap17.put("text", new ConfigEntry(0, "text", "TEXT", null, false, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap17, "color", new ConfigEntry(0, "color", "INTEGER", null, true, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                ConfigKey configKey16 = new ConfigKey("highlights", hashMap17, hashSet, hashSet2);
                ConfigKey read16 = ConfigKey.read(db, "highlights");
                if (!configKey16.equals(read16)) {
                    return new p_2(false, SchemaHelpers.concat("highlights(com.code.bibleproject.highlight.DB.HighlightEntity).\n Expected:\n", configKey16, "\n Found:\n", read16));
                }
                return new p_2(true, null);
            }
        }
    }
}
