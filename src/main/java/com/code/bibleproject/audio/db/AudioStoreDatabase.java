package com.code.bibleproject.audio.db;

import a.a_2;

import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;

public abstract class AudioStoreDatabase extends RoomDatabase {
    private static AudioStoreDatabase INSTANCE;

    public abstract AudioStoreDao audioStoreDao();

    /**
     * Built lazily from MainApplication.instance, so the application must be created before the
     * first repository.
     */
    public static AudioStoreDatabase getInstance() {
        if (INSTANCE == null) {
            RoomDatabase.Builder builder = a_2.h(MainApplication.instance.getApplicationContext(), AudioStoreDatabase.class, "audio_store.db");
            builder.h = true;
            INSTANCE = (AudioStoreDatabase) builder.b();
        }
        return INSTANCE;
    }

}
