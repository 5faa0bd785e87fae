/*
 * Drives Room's open lifecycle for twelve SQLite schemas from one class, and the version field
 * picks the branch in each callback: 0 for the WorkDatabase_Impl tables, 1 through 10 for the app
 * databases, and any other value for the highlights table. RoomOpenHelper calls createAllTables
 * and then onCreate when a file is new, and onPreMigrate, onValidateSchema and onPostMigrate
 * around migrations. It calls dropAllTables on a destructive rebuild and onOpen on each open. Each
 * branch casts the shared database field to one _Impl class, so the caller must pair version and
 * database correctly. Each createAllTables branch stores an identity hash in room_master_table,
 * and each validator must describe exactly the table that its createAllTables branch builds.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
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

import util.SchemaHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Open delegate shared by the app's Room databases; {@code version} selects which
 * database schema is created, dropped, opened and validated.
 */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The concrete Room database this delegate serves. Every callback casts it to the _Impl class
     * its version branch expects. For example, version 6 casts to BookmarkDatabase_Impl, so a
     * NotesDatabase_Impl passed with version 6 is accepted at construction. It then fails with
     * ClassCastException on the first dropAllTables, onCreate or onOpen call, because
     * createAllTables and onValidateSchema never cast it.
     */
    public final RoomDatabase database;
    /**
     * Branch selector, separate from the schema version passed to super. Values 0 through 10 each
     * have their own case in every switch. Any other value, such as 11 or -1, falls to the default
     * branch and so to the highlights table. It is final, so one delegate serves one schema for
     * its whole life.
     */
    public final int version;

    /**
     * Work constructor: passes 12 to Room as the schema version and fixes the branch selector at
     * 0, so this delegate always takes the androidx.work branches.
     */
    public DatabaseOpenDelegate(WorkDatabase_Impl workDatabase_Impl) {
        super(12);
        this.version = 0;
        this.database = workDatabase_Impl;
    }

    /**
     * App constructor: every app database reports schema version 1 to Room, while i picks the
     * branch. The database must be the class that branch casts to: 1 MyPrayers, 2 Notes, 3
     * ReadComplete, 4 Searches, 5 SelectHistory, 6 Bookmark, 7 Version, 8 DailyComm, 9 Favorite,
     * 10 FreePray, and any other value Highlight. Passing 0 here reaches the Work branches, which
     * cast to WorkDatabase_Impl while Room has been told schema version 1.
     */
    public DatabaseOpenDelegate(RoomDatabase database, int i) {
        super(1);
        this.version = i;
        this.database = database;
    }

    private final void onPostMigrateWork(SupportSQLiteDatabase db) {}

    private final void onPostMigrateMyPrayers(SupportSQLiteDatabase db) {}

    private final void onPostMigrateNotes(SupportSQLiteDatabase db) {}

    private final void onPostMigrateReadComplete(SupportSQLiteDatabase db) {}

    private final void onPostMigrateSearches(SupportSQLiteDatabase db) {}

    private final void onPostMigrateSelectHistory(SupportSQLiteDatabase db) {}

    private final void onPostMigrateBookmarks(SupportSQLiteDatabase db) {}

    private final void onPostMigrateVersions(SupportSQLiteDatabase db) {}

    private final void onPostMigrateDailyComm(SupportSQLiteDatabase db) {}

    private final void onPostMigrateFavorites(SupportSQLiteDatabase db) {}

    private final void onPostMigrateFreePray(SupportSQLiteDatabase db) {}

    private final void onPostMigrateHighlights(SupportSQLiteDatabase db) {}

    /**
     * Builds the expected shape of the favorite table and compares it with what TableInfo.read
     * finds in db. Primary key positions 1, 2 and 3 mirror PRIMARY KEY(`year`, `month`, `day`) in
     * createAllTables case 9, and every column outside the key has position 0. On a mismatch, the
     * message names the table, the entity class and both shapes, and Room puts that message into
     * the exception that stops the open.
     */
    private final RoomOpenHelper.ValidationResult validateFavorite(SupportSQLiteDatabase db) {
        // Capacity 6 equals the column count of favorite. Five columns go in directly, and the
        // sixth, isDevotionFavorite, goes in through the helper call below.
        HashMap hashMap = new HashMap(6);
        // The Column arguments are the name, the SQLite type, NOT NULL, the primary key position,
        // the default value and TableInfo's created-from flag. Here all six columns are NOT NULL
        // INTEGER with no default, which matches the CREATE statement.
        hashMap.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
        hashMap.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
        hashMap.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
        hashMap.put("isMorningFavorite", new TableInfo.Column("isMorningFavorite", "INTEGER", true, 0, null, 1));
        hashMap.put("isNightFavorite", new TableInfo.Column("isNightFavorite", "INTEGER", true, 0, null, 1));
        HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "isDevotionFavorite", new TableInfo.Column("isDevotionFavorite", "INTEGER", true, 0, null, 1), 0);
        // The index set is empty because favorite declares no index. An index added to the table
        // in SQL must also be listed here, or the shapes no longer match.
        HashSet hashSet2 = new HashSet(0);
        TableInfo configKey = new TableInfo("favorite", hashMap, hashSet, hashSet2);
        // TableInfo.read describes the table as it exists in db. If the table is missing, the read
        // shape has no columns and cannot equal the expected one.
        TableInfo read = TableInfo.read(db, "favorite");
        // TableInfo.equals compares the name, the columns, the foreign keys and, when both sides
        // have them, the indices. For example, if isNightFavorite was created without NOT NULL, it
        // reads back with notNull false and validation fails here.
        if (!configKey.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("favorite(com.code.bibleproject.favorites.db.FavoriteEntity).\n Expected:\n", configKey, "\n Found:\n", read));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Runs the same check as validateFavorite for free_pray, the four-column table that
     * createAllTables case 10 builds. Year, month and day carry key positions 1 to 3, and
     * freePrayState is the only column outside the key.
     */
    private final RoomOpenHelper.ValidationResult validateFreePray(SupportSQLiteDatabase db) {
        // Capacity 4 covers the four columns. The fourth, freePrayState, is supplied through the
        // helper.
        HashMap hashMap = new HashMap(4);
        hashMap.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
        hashMap.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
        hashMap.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
        HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "freePrayState", new TableInfo.Column("freePrayState", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo configKey = new TableInfo("free_pray", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(db, "free_pray");
        if (!configKey.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("free_pray(com.code.bibleproject.free_prayer.db.FreePrayEntity).\n Expected:\n", configKey, "\n Found:\n", read));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Creates the tables for the selected branch and stamps the identity hash. Each branch ends by
     * creating room_master_table if needed and replacing row 42, so running it on a file that
     * already has the tables leaves them unchanged and keeps one identity row. Room runs this on a
     * new file, and again right after dropAllTables in a destructive rebuild.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // Dependency has a two-column primary key and two foreign keys to WorkSpec(id). It
                // is created before WorkSpec, which SQLite allows because foreign key targets are
                // only resolved when rows are written.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Both indices are non-unique. onValidateSchema case 0 lists them by these exact
                // names, so renaming one here requires the same rename there.
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The WorkSpec columns declared without NOT NULL are input_merger_class_name,
                // required_network_type and content_uri_triggers. The validator marks these three
                // notNull false and all the others true.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // WorkTag, SystemIdInfo, WorkName and WorkProgress each reference WorkSpec(id)
                // with cascading update and delete. Once onOpen switches foreign keys on, deleting
                // a WorkSpec row also removes its dependent rows.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqlDb.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only Work table with no foreign key, and its long_value column
                // may be null.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table holds the identity hash. RoomOpenHelper reads row 42 on open
                // and compares it with the hash it was built with, so a changed CREATE statement
                // needs a new hash both here and where the helper is constructed.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites any earlier identity rather than
                // adding a second row.
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
            case 1: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // mood_id carries DEFAULT 0, and it is the only column in these schemas with a
                // default. Validation expects "0" as its fourth TableInfo.Column argument, so a new
                // default must be changed in both places.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `my_prayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `prayer` TEXT, `time` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL DEFAULT 0)");
                // Stamps the identity the same way as case 0, with this database's own hash. Cases
                // 2 to 10 and the default branch repeat the pattern, each with a different value.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '333baa6568c0b9fbf6fb34e341d2049c')");
                return;
            }
            case 2: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // In notes, id is an autoincrement key, and ref, date and text are the nullable
                // columns that onValidateSchema case 2 checks with notNull false.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ref` TEXT, `date` TEXT, `text` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '910938edcdced30515897bf82d7e61f4')");
                return;
            }
            case 3: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // In read_complete only date may be null, while version, book and chapter are NOT
                // NULL.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `read_complete` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `date` TEXT)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22c79215acf64b15079f4d313d836068')");
                return;
            }
            case 4: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // In search_history, date and text may be null and version may not.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `version` INTEGER NOT NULL, `text` TEXT)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd5c148875f2ea1aa1d6091b24f4a387')");
                return;
            }
            case 5: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // select_history keeps book_name together with the columns b, c, v and t. Of
                // these, only book_name and t may be null.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `select_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `book_name` TEXT, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4af2228a077bb9e20e85df034847473')");
                return;
            }
            case 6: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // bookmarks spells its book name column book_name, while highlights in the default
                // branch spells it bookname. Each validator follows the spelling of its own table.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `book` INTEGER NOT NULL, `book_name` TEXT, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acf4933445f1bc8a6f9a9ab98f2a6817')");
                return;
            }
            case 7: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // version_key has a single INTEGER primary key on id with no AUTOINCREMENT. All
                // seven of its columns are NOT NULL, including the three TEXT ones.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `version_key` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `active` INTEGER NOT NULL, `copyRight` INTEGER NOT NULL, `verAbbr` TEXT NOT NULL, `transLang` TEXT NOT NULL, `verName` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36934567f0ad0da68bc29d4840da9b06')");
                return;
            }
            case 8: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // daily_comm is keyed by year, month and day, so it holds at most one row for each
                // such triple. All five state columns are NOT NULL.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `daily_comm` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `morningPrayerState` INTEGER NOT NULL, `nightPrayerState` INTEGER NOT NULL, `dailyDevotionState` INTEGER NOT NULL, `bibleReadingState` INTEGER NOT NULL, `quizState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4113a7a76de1eb9a6c45a89b46082c9b')");
                return;
            }
            case 9: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // favorite uses the same composite date key as daily_comm, and validateFavorite
                // checks its shape.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `isMorningFavorite` INTEGER NOT NULL, `isNightFavorite` INTEGER NOT NULL, `isDevotionFavorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f25e1a8313e795355ef31f871470f59f')");
                return;
            }
            case 10: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // free_pray is also keyed by year, month and day, and validateFreePray checks its
                // shape.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `free_pray` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `freePrayState` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b69387841da41b57dae31672e6c5aba9')");
                return;
            }
            default: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // Any version outside 0 to 10 lands here and creates highlights, whose color
                // column is NOT NULL and whose book name column is spelled bookname.
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS `highlights` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `language` TEXT, `abbreviation` TEXT, `version` INTEGER NOT NULL, `bookname` TEXT, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `text` TEXT, `color` INTEGER NOT NULL)");
                sqlDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqlDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03f24ef93b02bb960092537ddd2f25c')");
                return;
            }
        }
    }

    /**
     * Drops the branch's tables during a destructive rebuild. room_master_table stays in place,
     * and its row is overwritten when createAllTables runs next. DROP TABLE IF EXISTS makes each
     * statement harmless when the table is already gone.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // This drops all seven Work tables created in case 0. A table added to
                // createAllTables must also be dropped here. Otherwise it survives the rebuild,
                // and CREATE TABLE IF NOT EXISTS then keeps its old shape.
                sqlDb.execSQL("DROP TABLE IF EXISTS `Dependency`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `WorkName`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                sqlDb.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The cast comes after the drops in every branch, so with a mismatched database
                // the tables are already gone when ClassCastException is thrown. The Work branch
                // reads its callback list through the reflective callbacks helper rather than
                // through static accessors.
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                if (callbacks(workDatabase_Impl) != null) {
                    int size = callbacks(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) callbacks(workDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 1: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `my_prayer`");
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                // The list is reached through two accessors, one for the size and one for the
                // items. Both must return the same list, or get(i) can run past the end. Each
                // element is cast to RoomDatabase.Callback, so any other type in the list throws
                // ClassCastException. The same shape repeats in every case below and in onCreate
                // and onOpen.
                if (MyPrayersDatabase_Impl.dropCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.dropCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyPrayersDatabase_Impl.dropCallbacksForLoop(myPrayersDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 2: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `notes`");
                // Same shape as case 1 for notes: drop the one table, cast, then walk the
                // drop-callback list only when its reference is not null.
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                if (NotesDatabase_Impl.dropCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.dropCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NotesDatabase_Impl.dropCallbacksForLoop(notesDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 3: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `read_complete`");
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                if (ReadCompleteDatabase_Impl.dropCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.dropCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadCompleteDatabase_Impl.dropCallbacksForLoop(readCompleteDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 4: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `search_history`");
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                if (SearchesDatabase_Impl.dropCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.dropCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SearchesDatabase_Impl.dropCallbacksForLoop(searchesDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 5: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `select_history`");
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                if (SelectHistoryDatabase_Impl.dropCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.dropCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SelectHistoryDatabase_Impl.dropCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 6: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `bookmarks`");
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                if (BookmarkDatabase_Impl.dropCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.dropCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BookmarkDatabase_Impl.dropCallbacksForLoop(bookmarkDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 7: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `version_key`");
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                if (VersionDatabase_Impl.dropCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.dropCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VersionDatabase_Impl.dropCallbacksForLoop(versionDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 8: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `daily_comm`");
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                if (DailyCommDatabase_Impl.dropCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.dropCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DailyCommDatabase_Impl.dropCallbacksForLoop(dailyCommDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 9: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `favorite`");
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                if (FavoriteDatabase_Impl.dropCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.dropCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FavoriteDatabase_Impl.dropCallbacksForLoop(favoriteDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            case 10: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `free_pray`");
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                // An empty list skips the loop entirely, and a null reference skips the size call
                // as well.
                if (FreePrayDatabase_Impl.dropCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.dropCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FreePrayDatabase_Impl.dropCallbacksForLoop(freePrayDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
            default: {
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `highlights`");
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                // The default branch drops highlights, so any version outside 0 to 10 reaches this
                // table just as it does in createAllTables.
                if (HighlightDatabase_Impl.dropCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.dropCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HighlightDatabase_Impl.dropCallbacksForLoop(highlightDatabase_Impl).get(i)).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs after createAllTables and the identity stamp on a new file. It passes the same db to
     * each registered RoomDatabase.Callback.onCreate in list order. A null list reference or an
     * empty list runs no callback.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (this.version) {
            // The Work callbacks come from RoomDatabase's mCallbacks field via reflection, while
            // the app branches use the accessors on each _Impl class.
            case 0: {
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                if (callbacks(workDatabase_Impl) != null) {
                    int size = callbacks(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) callbacks(workDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 1: {
                // The cast runs first, so a database of the wrong class fails before any callback
                // sees the new file.
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                if (MyPrayersDatabase_Impl.createCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.createCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyPrayersDatabase_Impl.createCallbacksForLoop(myPrayersDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 2: {
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                if (NotesDatabase_Impl.createCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.createCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NotesDatabase_Impl.createCallbacksForLoop(notesDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 3: {
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                if (ReadCompleteDatabase_Impl.createCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.createCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadCompleteDatabase_Impl.createCallbacksForLoop(readCompleteDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 4: {
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                if (SearchesDatabase_Impl.createCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.createCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SearchesDatabase_Impl.createCallbacksForLoop(searchesDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 5: {
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                if (SelectHistoryDatabase_Impl.createCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.createCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SelectHistoryDatabase_Impl.createCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 6: {
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                if (BookmarkDatabase_Impl.createCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.createCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BookmarkDatabase_Impl.createCallbacksForLoop(bookmarkDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 7: {
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                if (VersionDatabase_Impl.createCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.createCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VersionDatabase_Impl.createCallbacksForLoop(versionDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 8: {
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                if (DailyCommDatabase_Impl.createCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.createCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DailyCommDatabase_Impl.createCallbacksForLoop(dailyCommDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 9: {
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                if (FavoriteDatabase_Impl.createCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.createCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FavoriteDatabase_Impl.createCallbacksForLoop(favoriteDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            case 10: {
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                if (FreePrayDatabase_Impl.createCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.createCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FreePrayDatabase_Impl.createCallbacksForLoop(freePrayDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
            default: {
                // Any version outside 0 to 10 expects a HighlightDatabase_Impl here.
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                if (HighlightDatabase_Impl.createCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.createCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HighlightDatabase_Impl.createCallbacksForLoop(highlightDatabase_Impl).get(i)).onCreate(db);
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs on each open, after Room's identity check. Each branch first records db as the
     * database's open connection, then initialises the invalidation tracker, and then runs the
     * open callbacks, so callbacks see a database whose tracker is ready.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                // The cast runs before setOpenedDatabase, so a database of the wrong class fails
                // before any field is written.
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
                // setOpenedDatabase writes db into RoomDatabase's mDatabase field by reflection,
                // because no accessor for it is reachable from this package.
                setOpenedDatabase(workDatabase_Impl, sqlDb);
                sqlDb.execSQL("PRAGMA foreign_keys = ON");
                // Here internalInitInvalidationTracker is reached by reflection, whereas the app
                // branches call it directly on their _Impl instance.
                initInvalidationTracker(workDatabase_Impl, sqlDb);
                if (callbacks(workDatabase_Impl) != null) {
                    int size = callbacks(workDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) callbacks(workDatabase_Impl).get(i)).onOpen(sqlDb);
                    }
                }
                return;
            }
            case 1: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                MyPrayersDatabase_Impl myPrayersDatabase_Impl = (MyPrayersDatabase_Impl) this.database;
                MyPrayersDatabase_Impl.setOpenedDatabase(myPrayersDatabase_Impl, sqlDb);
                myPrayersDatabase_Impl.internalInitInvalidationTracker(db);
                if (MyPrayersDatabase_Impl.openCallbacksRef(myPrayersDatabase_Impl) != null) {
                    int size = MyPrayersDatabase_Impl.openCallbacksForSize(myPrayersDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MyPrayersDatabase_Impl.openCallbacksForLoop(myPrayersDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 2: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                NotesDatabase_Impl notesDatabase_Impl = (NotesDatabase_Impl) this.database;
                NotesDatabase_Impl.setOpenedDatabase(notesDatabase_Impl, sqlDb);
                notesDatabase_Impl.internalInitInvalidationTracker(db);
                if (NotesDatabase_Impl.openCallbacksRef(notesDatabase_Impl) != null) {
                    int size = NotesDatabase_Impl.openCallbacksForSize(notesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) NotesDatabase_Impl.openCallbacksForLoop(notesDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 3: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                ReadCompleteDatabase_Impl readCompleteDatabase_Impl = (ReadCompleteDatabase_Impl) this.database;
                ReadCompleteDatabase_Impl.setOpenedDatabase(readCompleteDatabase_Impl, sqlDb);
                readCompleteDatabase_Impl.internalInitInvalidationTracker(db);
                if (ReadCompleteDatabase_Impl.openCallbacksRef(readCompleteDatabase_Impl) != null) {
                    int size = ReadCompleteDatabase_Impl.openCallbacksForSize(readCompleteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadCompleteDatabase_Impl.openCallbacksForLoop(readCompleteDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 4: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                SearchesDatabase_Impl searchesDatabase_Impl = (SearchesDatabase_Impl) this.database;
                SearchesDatabase_Impl.setOpenedDatabase(searchesDatabase_Impl, sqlDb);
                searchesDatabase_Impl.internalInitInvalidationTracker(db);
                if (SearchesDatabase_Impl.openCallbacksRef(searchesDatabase_Impl) != null) {
                    int size = SearchesDatabase_Impl.openCallbacksForSize(searchesDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SearchesDatabase_Impl.openCallbacksForLoop(searchesDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 5: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                SelectHistoryDatabase_Impl selectHistoryDatabase_Impl = (SelectHistoryDatabase_Impl) this.database;
                SelectHistoryDatabase_Impl.setOpenedDatabase(selectHistoryDatabase_Impl, sqlDb);
                selectHistoryDatabase_Impl.internalInitInvalidationTracker(db);
                if (SelectHistoryDatabase_Impl.openCallbacksRef(selectHistoryDatabase_Impl) != null) {
                    int size = SelectHistoryDatabase_Impl.openCallbacksForSize(selectHistoryDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) SelectHistoryDatabase_Impl.openCallbacksForLoop(selectHistoryDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 6: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                BookmarkDatabase_Impl bookmarkDatabase_Impl = (BookmarkDatabase_Impl) this.database;
                BookmarkDatabase_Impl.setOpenedDatabase(bookmarkDatabase_Impl, sqlDb);
                bookmarkDatabase_Impl.internalInitInvalidationTracker(db);
                if (BookmarkDatabase_Impl.openCallbacksRef(bookmarkDatabase_Impl) != null) {
                    int size = BookmarkDatabase_Impl.openCallbacksForSize(bookmarkDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BookmarkDatabase_Impl.openCallbacksForLoop(bookmarkDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 7: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                VersionDatabase_Impl versionDatabase_Impl = (VersionDatabase_Impl) this.database;
                VersionDatabase_Impl.setOpenedDatabase(versionDatabase_Impl, sqlDb);
                versionDatabase_Impl.internalInitInvalidationTracker(db);
                if (VersionDatabase_Impl.openCallbacksRef(versionDatabase_Impl) != null) {
                    int size = VersionDatabase_Impl.openCallbacksForSize(versionDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) VersionDatabase_Impl.openCallbacksForLoop(versionDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 8: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                DailyCommDatabase_Impl dailyCommDatabase_Impl = (DailyCommDatabase_Impl) this.database;
                DailyCommDatabase_Impl.setOpenedDatabase(dailyCommDatabase_Impl, sqlDb);
                dailyCommDatabase_Impl.internalInitInvalidationTracker(db);
                if (DailyCommDatabase_Impl.openCallbacksRef(dailyCommDatabase_Impl) != null) {
                    int size = DailyCommDatabase_Impl.openCallbacksForSize(dailyCommDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DailyCommDatabase_Impl.openCallbacksForLoop(dailyCommDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 9: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                FavoriteDatabase_Impl favoriteDatabase_Impl = (FavoriteDatabase_Impl) this.database;
                FavoriteDatabase_Impl.setOpenedDatabase(favoriteDatabase_Impl, sqlDb);
                favoriteDatabase_Impl.internalInitInvalidationTracker(db);
                if (FavoriteDatabase_Impl.openCallbacksRef(favoriteDatabase_Impl) != null) {
                    int size = FavoriteDatabase_Impl.openCallbacksForSize(favoriteDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FavoriteDatabase_Impl.openCallbacksForLoop(favoriteDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            case 10: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                FreePrayDatabase_Impl freePrayDatabase_Impl = (FreePrayDatabase_Impl) this.database;
                FreePrayDatabase_Impl.setOpenedDatabase(freePrayDatabase_Impl, sqlDb);
                freePrayDatabase_Impl.internalInitInvalidationTracker(db);
                if (FreePrayDatabase_Impl.openCallbacksRef(freePrayDatabase_Impl) != null) {
                    int size = FreePrayDatabase_Impl.openCallbacksForSize(freePrayDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FreePrayDatabase_Impl.openCallbacksForLoop(freePrayDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
            default: {
                SupportSQLiteDatabase sqlDb = (SupportSQLiteDatabase) db;
                HighlightDatabase_Impl highlightDatabase_Impl = (HighlightDatabase_Impl) this.database;
                HighlightDatabase_Impl.setOpenedDatabase(highlightDatabase_Impl, sqlDb);
                // The highlights tracker is initialised before the open callbacks run, in the same
                // order as every other branch.
                highlightDatabase_Impl.internalInitInvalidationTracker(db);
                if (HighlightDatabase_Impl.openCallbacksRef(highlightDatabase_Impl) != null) {
                    int size = HighlightDatabase_Impl.openCallbacksForSize(highlightDatabase_Impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) HighlightDatabase_Impl.openCallbacksForLoop(highlightDatabase_Impl).get(i)).onOpen(db);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        int i = this.version;
    }

    /**
     * Runs before Room applies migrations. Every branch calls DBUtil.dropFtsSyncTriggers, which
     * removes triggers whose names carry Room's FTS content-sync prefix, so the version makes no
     * difference here. None of the tables created in this class is an FTS table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 2:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 3:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 4:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 5:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 6:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 7:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 8:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 9:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            case 10:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * Checks the live tables of db against the expected shapes for the selected branch and returns
     * a ValidationResult. Room calls it after migrations and when it creates tables in a file that
     * already holds a schema, and it fails the open with the result's message when isValid is
     * false. Cases 9 and 10 hand off to validateFavorite and validateFreePray, and the other cases
     * build the shape inline.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                // Capacity 2 covers the two Dependency columns. work_spec_id sits at key position
                // 1 and prerequisite_id at position 2, mirroring PRIMARY KEY(`work_spec_id`,
                // `prerequisite_id`).
                HashMap hashMap = new HashMap(2);
                hashMap.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // The last argument matches how many foreign keys are then added to the returned
                // set: 2 here, 1 for WorkTag, SystemIdInfo, WorkName and WorkProgress, and 0 for
                // every table without one. The returned set collects the TableInfo.ForeignKey entries
                // and becomes the third TableInfo argument; the fourth is the index set.
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap, "prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1), 2);
                // The ForeignKey arguments are the referenced table, the on-delete action, the
                // on-update action, the local columns and the referenced columns. Both keys
                // cascade on delete and on update, as the CREATE statement declares.
                hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // Each Index entry carries the index name, the unique flag and the indexed
                // columns. The flag is false because the SQL uses CREATE INDEX rather than CREATE
                // UNIQUE INDEX.
                HashSet hashSet2 = new HashSet(2);
                hashSet2.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                hashSet2.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                TableInfo configKey = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "Dependency");
                RoomOpenHelper.ValidationResult result;
                // The Work tables are checked one at a time in the order Dependency, WorkSpec,
                // WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference. The first mismatch
                // becomes the result, and the tables after it are never read. For example, a wrong
                // WorkTag ends the check before SystemIdInfo is read, so its message is the only
                // one reported.
                if (!configKey.equals(read)) {
                    result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", configKey, "\n Found:\n", read));
                } else {
                    // Capacity 25 covers WorkSpec's 25 columns: 24 are put here and
                    // content_uri_triggers goes through the helper. Only id is a key column, at
                    // position 1.
                    HashMap hashMap2 = new HashMap(25);
                    hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    hashMap2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                    hashMap2.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                    // notNull is false because input_merger_class_name is declared TEXT without
                    // NOT NULL. The same holds for required_network_type and content_uri_triggers
                    // below.
                    hashMap2.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    hashMap2.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                    hashMap2.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                    hashMap2.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                    hashMap2.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    hashMap2.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    hashMap2.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                    hashMap2.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    hashMap2.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    hashMap2.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    hashMap2.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    hashMap2.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                    hashMap2.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    hashMap2.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    hashMap2.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    hashMap2.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    HashSet hashSet3 = SchemaHelpers.putColumnAndCreateSet(hashMap2, "content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1), 0);
                    // The two WorkSpec indices match the CREATE INDEX statements on
                    // schedule_requested_at and period_start_time.
                    HashSet hashSet4 = new HashSet(2);
                    hashSet4.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                    hashSet4.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                    TableInfo configKey2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
                    TableInfo read2 = TableInfo.read(db, "WorkSpec");
                    if (!configKey2.equals(read2)) {
                        result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", configKey2, "\n Found:\n", read2));
                    } else {
                        // In WorkTag, tag and work_spec_id form the key at positions 1 and 2, with
                        // one foreign key and one index.
                        HashMap hashMap3 = new HashMap(2);
                        hashMap3.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                        HashSet hashSet5 = SchemaHelpers.putColumnAndCreateSet(hashMap3, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                        hashSet5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet6 = new HashSet(1);
                        hashSet6.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                        TableInfo configKey3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
                        TableInfo read3 = TableInfo.read(db, "WorkTag");
                        if (!configKey3.equals(read3)) {
                            result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", configKey3, "\n Found:\n", read3));
                        } else {
                            // SystemIdInfo has a single-column key on work_spec_id, a non-null
                            // INTEGER system_id, one foreign key and no index.
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                            HashSet hashSet7 = SchemaHelpers.putColumnAndCreateSet(hashMap4, "system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1), 1);
                            hashSet7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            HashSet hashSet8 = new HashSet(0);
                            TableInfo configKey4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
                            TableInfo read4 = TableInfo.read(db, "SystemIdInfo");
                            if (!configKey4.equals(read4)) {
                                result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", configKey4, "\n Found:\n", read4));
                            } else {
                                // WorkName has the same layout as WorkTag, with name in place of
                                // tag.
                                HashMap hashMap5 = new HashMap(2);
                                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                                HashSet hashSet9 = SchemaHelpers.putColumnAndCreateSet(hashMap5, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                                hashSet9.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                HashSet hashSet10 = new HashSet(1);
                                hashSet10.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                                TableInfo configKey5 = new TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
                                TableInfo read5 = TableInfo.read(db, "WorkName");
                                if (!configKey5.equals(read5)) {
                                    result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", configKey5, "\n Found:\n", read5));
                                } else {
                                    // WorkProgress is keyed by work_spec_id, has a non-null BLOB
                                    // progress column and one foreign key, and has no index.
                                    HashMap hashMap6 = new HashMap(2);
                                    hashMap6.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    HashSet hashSet11 = SchemaHelpers.putColumnAndCreateSet(hashMap6, "progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1), 1);
                                    hashSet11.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    HashSet hashSet12 = new HashSet(0);
                                    TableInfo configKey6 = new TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
                                    TableInfo read6 = TableInfo.read(db, "WorkProgress");
                                    if (!configKey6.equals(read6)) {
                                        result = new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", configKey6, "\n Found:\n", read6));
                                    } else {
                                        // Preference is checked last. Only when it also matches
                                        // does the Work branch return a valid result, which
                                        // carries no message.
                                        HashMap hashMap7 = new HashMap(2);
                                        hashMap7.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                                        HashSet hashSet13 = SchemaHelpers.putColumnAndCreateSet(hashMap7, "long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1), 0);
                                        HashSet hashSet14 = new HashSet(0);
                                        TableInfo configKey7 = new TableInfo("Preference", hashMap7, hashSet13, hashSet14);
                                        TableInfo read7 = TableInfo.read(db, "Preference");
                                        result = !configKey7.equals(read7)
                                                ? new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", configKey7, "\n Found:\n", read7))
                                                : new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path through the nested checks assigns result exactly once, so this single
                // return covers all seven tables.
                return result;
            }
            case 1: {
                // my_prayer has seven columns, and id is its only key column, at position 1.
                HashMap hashMap9 = new HashMap(7);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap9.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
                hashMap9.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
                hashMap9.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
                hashMap9.put("prayer", new TableInfo.Column("prayer", "TEXT", false, 0, null, 1));
                hashMap9.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap9, "mood_id", new TableInfo.Column("mood_id", "INTEGER", true, 0, "0", 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey8 = new TableInfo("my_prayer", hashMap9, hashSet, hashSet2);
                TableInfo read8 = TableInfo.read(db, "my_prayer");
                if (!configKey8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("my_prayer(com.code.bibleproject.my_prayer.db.MyPrayersEntity).\n Expected:\n", configKey8, "\n Found:\n", read8));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 2: {
                // notes has eight columns, and verse, the eighth, goes in through the helper.
                HashMap hashMap10 = new HashMap(8);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("ref", new TableInfo.Column("ref", "TEXT", false, 0, null, 1));
                hashMap10.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap10.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                hashMap10.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap10.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                hashMap10.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap10, "verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey9 = new TableInfo("notes", hashMap10, hashSet, hashSet2);
                TableInfo read9 = TableInfo.read(db, "notes");
                if (!configKey9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("notes(com.code.bibleproject.notes.DB.NoteEntity).\n Expected:\n", configKey9, "\n Found:\n", read9));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 3: {
                // read_complete has five columns, and date is the only nullable one.
                HashMap hashMap11 = new HashMap(5);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap11.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap11.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                hashMap11.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap11, "date", new TableInfo.Column("date", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey10 = new TableInfo("read_complete", hashMap11, hashSet, hashSet2);
                TableInfo read10 = TableInfo.read(db, "read_complete");
                if (!configKey10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("read_complete(com.code.bibleproject.read_complete_db.ReadCompleteEntity).\n Expected:\n", configKey10, "\n Found:\n", read10));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 4: {
                // search_history has four columns, with id as its key.
                HashMap hashMap12 = new HashMap(4);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap12.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap12.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap12, "text", new TableInfo.Column("text", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey11 = new TableInfo("search_history", hashMap12, hashSet, hashSet2);
                TableInfo read11 = TableInfo.read(db, "search_history");
                if (!configKey11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("search_history(com.code.bibleproject.searches.DB.SearchHistory).\n Expected:\n", configKey11, "\n Found:\n", read11));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 5: {
                // select_history has seven columns. b, c and v are NOT NULL, while book_name and t
                // are not.
                HashMap hashMap13 = new HashMap(7);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap13.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap13.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
                hashMap13.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, 1));
                hashMap13.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
                hashMap13.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap13, "t", new TableInfo.Column("t", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey12 = new TableInfo("select_history", hashMap13, hashSet, hashSet2);
                TableInfo read12 = TableInfo.read(db, "select_history");
                if (!configKey12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("select_history(com.code.bibleproject.select_history_db.SelectHistoryEntity).\n Expected:\n", configKey12, "\n Found:\n", read12));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 6: {
                // bookmarks has ten columns, and book_name is spelled with an underscore as in its
                // CREATE statement.
                HashMap hashMap14 = new HashMap(10);
                hashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap14.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap14.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                hashMap14.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                hashMap14.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap14.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                hashMap14.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
                hashMap14.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                hashMap14.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap14, "text", new TableInfo.Column("text", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey13 = new TableInfo("bookmarks", hashMap14, hashSet, hashSet2);
                TableInfo read13 = TableInfo.read(db, "bookmarks");
                if (!configKey13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("bookmarks(com.code.bibleproject.bookmark.DB.BookmarkEntity).\n Expected:\n", configKey13, "\n Found:\n", read13));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 7: {
                // version_key marks every column notNull true, the text ones included, matching
                // its CREATE statement where each column is NOT NULL.
                HashMap hashMap15 = new HashMap(7);
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap15.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
                hashMap15.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                hashMap15.put("copyRight", new TableInfo.Column("copyRight", "INTEGER", true, 0, null, 1));
                hashMap15.put("verAbbr", new TableInfo.Column("verAbbr", "TEXT", true, 0, null, 1));
                hashMap15.put("transLang", new TableInfo.Column("transLang", "TEXT", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap15, "verName", new TableInfo.Column("verName", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey14 = new TableInfo("version_key", hashMap15, hashSet, hashSet2);
                TableInfo read14 = TableInfo.read(db, "version_key");
                if (!configKey14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("version_key(com.code.bibleproject.versions.DB.VersionEntity).\n Expected:\n", configKey14, "\n Found:\n", read14));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 8: {
                // daily_comm gives year, month and day key positions 1, 2 and 3, matching the
                // composite PRIMARY KEY, while the five state columns carry position 0.
                HashMap hashMap16 = new HashMap(8);
                hashMap16.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                hashMap16.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                hashMap16.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                hashMap16.put("morningPrayerState", new TableInfo.Column("morningPrayerState", "INTEGER", true, 0, null, 1));
                hashMap16.put("nightPrayerState", new TableInfo.Column("nightPrayerState", "INTEGER", true, 0, null, 1));
                hashMap16.put("dailyDevotionState", new TableInfo.Column("dailyDevotionState", "INTEGER", true, 0, null, 1));
                hashMap16.put("bibleReadingState", new TableInfo.Column("bibleReadingState", "INTEGER", true, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap16, "quizState", new TableInfo.Column("quizState", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey15 = new TableInfo("daily_comm", hashMap16, hashSet, hashSet2);
                TableInfo read15 = TableInfo.read(db, "daily_comm");
                if (!configKey15.equals(read15)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("daily_comm(com.code.bibleproject.dailycomm.db.DailyCommEntity).\n Expected:\n", configKey15, "\n Found:\n", read15));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The favorite and free_pray checks live in their own methods, and their results are
            // passed straight through.
            case 9:
                return validateFavorite(db);
            case 10:
                return validateFreePray(db);
            default: {
                // highlights is reached by any version outside 0 to 10. It has eleven columns,
                // including bookname without an underscore and the NOT NULL color column supplied
                // through the helper.
                HashMap hashMap17 = new HashMap(11);
                hashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap17.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap17.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                hashMap17.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
                hashMap17.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                hashMap17.put("bookname", new TableInfo.Column("bookname", "TEXT", false, 0, null, 1));
                hashMap17.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                hashMap17.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                hashMap17.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                hashMap17.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                HashSet hashSet = SchemaHelpers.putColumnAndCreateSet(hashMap17, "color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo configKey16 = new TableInfo("highlights", hashMap17, hashSet, hashSet2);
                TableInfo read16 = TableInfo.read(db, "highlights");
                if (!configKey16.equals(read16)) {
                    return new RoomOpenHelper.ValidationResult(false, SchemaHelpers.concat("highlights(com.code.bibleproject.highlight.DB.HighlightEntity).\n Expected:\n", configKey16, "\n Found:\n", read16));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }

    /**
     * The library's WorkDatabase_Impl keeps its callbacks and open database in RoomDatabase's
     * protected fields and offers no accessors to this package, so the Work branches reach them
     * by reflection.
     */
    @SuppressWarnings("unchecked")
    private static List<? extends RoomDatabase.Callback> callbacks(RoomDatabase database) {
        // The field is looked up on RoomDatabase itself rather than on the subclass, because
        // getDeclaredField only sees fields declared by that exact class. A missing field or a
        // refused access is rethrown as IllegalStateException, which aborts the Room callback in
        // progress.
        try {
            Field field = RoomDatabase.class.getDeclaredField("mCallbacks");
            field.setAccessible(true);
            // The stored list reference is returned as is and may be null, so callers check for
            // null before reading its size. Each call repeats the lookup.
            return (List<? extends RoomDatabase.Callback>) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores db in RoomDatabase's mDatabase field, so the Work database holds this connection as
     * its open database before onOpen case 0 sets up the tracker and runs the callbacks.
     */
    private static void setOpenedDatabase(RoomDatabase database, SupportSQLiteDatabase db) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            field.set(database, db);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Invokes RoomDatabase's internalInitInvalidationTracker with db by reflection, looking it up
     * by its exact SupportSQLiteDatabase parameter type. An exception thrown inside that method
     * arrives wrapped in InvocationTargetException, which is a ReflectiveOperationException, so it
     * is also rethrown as IllegalStateException.
     */
    private static void initInvalidationTracker(RoomDatabase database, SupportSQLiteDatabase db) {
        try {
            Method method = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            method.setAccessible(true);
            method.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
