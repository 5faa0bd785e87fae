/*
 * Reads per-version text fields from the version_key table of a Room database stored as
 * version.db. The constructor builds VersionDatabase.instance only while it is still null,
 * otherwise reusing it, and keeps that database's DAO. Each getter then acquires a one-parameter
 * query, binds the version number, runs it on the database held by the DAO and returns column 0 of
 * the first row.
 */
package app.repository.version;

import app.dispatch.ActionDispatcher;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.code.bibleproject.versions.DB.VersionDatabase;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;


public final class VersionRepository {
   public final ActionDispatcher versionDao;

   public VersionRepository(Context cxt) {
      RoomDatabase.Builder callback;
      if (VersionDatabase.instance == null) {
         callback = Room.databaseBuilder(cxt.getApplicationContext(), VersionDatabase.class, "version.db");
         // Room otherwise rejects queries on the main thread; the getters here run synchronously
         // on the caller's thread.
         callback.allowMainThreadQueries();
         callback.addCallback(VersionDatabase.callback);
         // When the stored schema version has no migration path, Room drops and recreates the
         // database instead of failing, losing existing rows.
         callback.fallbackToDestructiveMigration();
         VersionDatabase.instance = (VersionDatabase) callback.build();
      }

      this.versionDao = VersionDatabase.instance.getVersionDao();
   }

   // A number with no matching row gives null.
   public final String getVersionAbbreviation(int verId) {
      ActionDispatcher vao = this.versionDao;
      vao.getClass();
      RoomSQLiteQuery sqlnstance = RoomSQLiteQuery.acquire("SELECT verAbbr FROM version_key WHERE number=?", 1);
      sqlnstance.bindLong(1, (long) verId);
      RoomDatabase roomDb = (VersionDatabase_Impl) vao.target;
      roomDb.assertNotSuspendingTransaction();
      Cursor cursorQuery = roomDb.query(sqlnstance, null);

      try {
         if (cursorQuery.moveToFirst()) {
            // Only the first row is read, so if several rows share a number the others are
            // ignored.
            return cursorQuery.getString(0);
         }
         return null;
      } finally {
         // Runs on both return paths and when reading the cursor throws, returning the query
         // object to Room's pool.
         cursorQuery.close();
         sqlnstance.release();
      }
   }

   // A number with no matching row, or one without copyRight=1, gives null.
   public final String getTranslationLanguage(int verId) {
      ActionDispatcher vao = this.versionDao;
      vao.getClass();
      RoomSQLiteQuery sqlnstance = RoomSQLiteQuery.acquire("SELECT transLang FROM version_key WHERE number=? AND copyRight=1", 1);
      sqlnstance.bindLong(1, (long) verId);
      RoomDatabase roomDb = (VersionDatabase_Impl) vao.target;
      roomDb.assertNotSuspendingTransaction();
      Cursor cursorQuery = roomDb.query(sqlnstance, null);

      try {
         if (cursorQuery.moveToFirst()) {
            return cursorQuery.getString(0);
         }
         return null;
      } finally {
         cursorQuery.close();
         sqlnstance.release();
      }
   }
}
