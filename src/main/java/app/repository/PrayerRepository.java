/*
 * Opens the single Room database my_prayer.db on first use, reuses it afterwards, and keeps its
 * prayer data access object for callers.
 */
package app.repository;

import android.content.Context;

import androidx.room.Room;

import com.code.bibleproject.my_prayer.db.MyPrayersDatabase;

import dao.DatabaseHolder;

/**
 * The user's own prayers (my_prayer.db): opens the database once, under the class lock, and holds
 * its data access object.
 */
public final class PrayerRepository {

    public final DatabaseHolder dao;

    public PrayerRepository(Context context) {
        MyPrayersDatabase database;
        // Locking on the database class makes the null check and the build one step, so two
        // repositories constructed at once cannot build two instances.
        synchronized (MyPrayersDatabase.class) {
            if (MyPrayersDatabase.instance == null) {
                // The application context keeps the shared database from holding on to the
                // caller's activity; main-thread queries are allowed, so the DAO may be called on
                // the UI thread.
                MyPrayersDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                                MyPrayersDatabase.class, "my_prayer.db")
                        .allowMainThreadQueries()
                        .build();
            }
            database = MyPrayersDatabase.instance;
        }
        this.dao = database.getPrayerDao();
    }
}
