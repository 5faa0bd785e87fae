/*
 * Abstract Room database exposing the version data-access dispatcher, with a static slot for a
 * shared instance and a shared callback.
 */
package com.code.bibleproject.versions.DB;

import app.dispatch.ActionDispatcher;

import app.db.schema.DatabaseCallback;

import androidx.room.RoomDatabase;

public abstract class VersionDatabase extends RoomDatabase {

    public abstract ActionDispatcher getVersionDao();

    public static VersionDatabase instance;
    public static final DatabaseCallback callback = new DatabaseCallback(1);

}
