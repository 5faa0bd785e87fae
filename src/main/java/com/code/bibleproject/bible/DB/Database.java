/*
 * Builds Room database instances for the bible data, each allowing main-thread queries and falling
 * back destructively when the schema version changes without a migration. The variants differ in
 * where the file comes from: Room's own copy from assets or from a file on first creation, a copy
 * made beforehand through BibleUtil, or whatever already exists under the name. Each call builds a
 * new instance, and none is kept here.
 */
package com.code.bibleproject.bible.DB;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.ModelBible;
import com.facebook.appevents.i;

import java.io.File;
import java.io.IOException;

public abstract class Database extends RoomDatabase {
    public static synchronized Database createAssetsInstance() {
        RoomDatabase.Builder nowInstance = Room.databaseBuilder(MainApplication.instance, Database.class, ModelBible.assets_bible_db_store_name_in_file_system);
        // Lets the synchronous BibleDao queries run on the main thread without Room's thread check
        // throwing.
        nowInstance.allowMainThreadQueries();
        nowInstance.createFromAsset(ModelBible.bible_db_store_path_in_assets);  //指定 assets 中的数据库路径
        // If the stored schema version differs and no migration is given, Room drops and recreates
        // the tables, losing their rows.
        nowInstance.fallbackToDestructiveMigration();
        return (Database) nowInstance.build();
    }

    public static Database createAssetsInstanceManually() {
        try {
            // The copy is made before the builder runs, and Room then opens the file by that name
            // without createFromAsset; if copying throws, the message goes to i.c and building
            // continues with whatever file is at that name.
            BibleUtil.readBibleToInnerFile(ModelBible.bible_db_store_path_in_assets, new File(BibleUtil.getDataBasePath() + ModelBible.assets_bible_db_store_name_in_file_system));
        } catch (Exception e) {
            i.c(MainApplication.instance, "createAssetsInstanceManually:" + e.getMessage());
        }
        RoomDatabase.Builder nowInstance = Room.databaseBuilder(MainApplication.instance, Database.class, ModelBible.assets_bible_db_store_name_in_file_system);
        nowInstance.allowMainThreadQueries();
        nowInstance.fallbackToDestructiveMigration();
        return (Database) nowInstance.build();
    }

    public static synchronized Database createInstance(String dbName, File filePath) {
        RoomDatabase.Builder nowInstance = Room.databaseBuilder(MainApplication.instance, Database.class, dbName);
        nowInstance.allowMainThreadQueries();
        nowInstance.createFromFile(filePath);     //指定数据库文件
        nowInstance.fallbackToDestructiveMigration();
        return (Database) nowInstance.build();
    }

    public static synchronized Database createInstanceManually(String dbName, File filePath) {
        try {
            BibleUtil.copyFile2OtherFile(filePath, new File(BibleUtil.getDataBasePath() + dbName));
        } catch (IOException e) {
            i.c(MainApplication.instance, "createInstanceManually:" + e.getMessage());
        }
        RoomDatabase.Builder nowInstance = Room.databaseBuilder(MainApplication.instance, Database.class, dbName);
        nowInstance.allowMainThreadQueries();
        nowInstance.fallbackToDestructiveMigration();
        return (Database) nowInstance.build();
    }

    public static synchronized Database getExistInstance(String dbName) {
        RoomDatabase.Builder nowInstance = Room.databaseBuilder(MainApplication.instance, Database.class, dbName);
        nowInstance.allowMainThreadQueries();
        nowInstance.fallbackToDestructiveMigration();
        return (Database) nowInstance.build();
    }

    public abstract BibleDao biblesDao();
}
