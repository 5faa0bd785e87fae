package app.repository.version;

import app.dispatch.ActionDispatcher;

import android.content.Context;
import android.database.Cursor;

import androidx.room.l_2;
import androidx.room.n_2;
import androidx.room.q_2;

import com.code.bibleproject.versions.DB.VersionDatabase;
import com.code.bibleproject.versions.DB.VersionDatabase_Impl;

import java.util.ArrayList;

public final class VersionRepository {
   public final ActionDispatcher versionDao;

   public VersionRepository(Context cxt) {
      l_2 callback;
      // The database is built once and stored in VersionDatabase.instance; later constructions
      // reuse it.
      if (VersionDatabase.instance == null) {
         // The application context is passed so the shared database does not hold the caller's
         // context.
         callback = app.config.ConfFileNames.databaseBuilder(cxt.getApplicationContext(), VersionDatabase.class, "version.db");
         callback.h = true;
         if (callback.d == null) {
            callback.d = new ArrayList();
         }

         // The list is created just above when null, so this add never hits null.
         callback.d.add(VersionDatabase.lock);
         callback.c();
         VersionDatabase.instance = (VersionDatabase) callback.b();
      }

      this.versionDao = VersionDatabase.instance.getVersionDao();
   }

   // The value is read but not returned.
   public final void getVersionAbbreviation(int verId) {
      ActionDispatcher vao = this.versionDao;
      vao.getClass();
      q_2 sqlnstance = q_2.b(1, "SELECT verAbbr FROM version_key WHERE number=?");
      // Index 1 fills the single placeholder; the int is widened to long for binding.
      sqlnstance.c(1, (long) verId);
      n_2 roomDb = (VersionDatabase_Impl) vao.target;
      roomDb.assertNotSuspendingTransaction();
      Cursor cursorQuery = roomDb.query(sqlnstance, null);

      try {
         // A number with no matching row leaves the cursor empty, so nothing is read.
         if (cursorQuery.moveToFirst()) {
            cursorQuery.getString(0);
         }
      } finally {
         // The cursor and statement are released in finally, even when the read throws.
         cursorQuery.close();
         sqlnstance.release();
      }
   }

   // The value is read but not returned.
   public final void getTranslationLanguage(int verId) {
      ActionDispatcher vao = this.versionDao;
      vao.getClass();
      q_2 sqlnstance = q_2.b(1, "SELECT transLang FROM version_key WHERE number=? AND copyRight=1");
      sqlnstance.c(1, (long) verId);
      n_2 roomDb = (VersionDatabase_Impl) vao.target;
      roomDb.assertNotSuspendingTransaction();
      Cursor cursorQuery = roomDb.query(sqlnstance, null);

      try {
         if (cursorQuery.moveToFirst()) {
            cursorQuery.getString(0);
         }
      } finally {
         cursorQuery.close();
         sqlnstance.release();
      }
   }
}
