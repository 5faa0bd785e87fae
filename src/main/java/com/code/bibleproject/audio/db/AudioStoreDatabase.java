/*
 * Holds the app's single Room database for audio_store, built lazily on the first getInstance call
 * from the application context.
 */
package com.code.bibleproject.audio.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;

public abstract class AudioStoreDatabase extends RoomDatabase {
    private static AudioStoreDatabase INSTANCE;

    public abstract AudioStoreDao audioStoreDao();

    public static AudioStoreDatabase getInstance() {
        if (INSTANCE == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(MainApplication.instance.getApplicationContext(), AudioStoreDatabase.class, "audio_store.db");
            // Lets DAO calls run on the main thread without Room rejecting them.
            builder.allowMainThreadQueries();
            INSTANCE = (AudioStoreDatabase) builder.build();
        }
        return INSTANCE;
    }

}
