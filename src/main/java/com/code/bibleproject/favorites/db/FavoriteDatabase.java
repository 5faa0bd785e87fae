/*
 * Abstract Room database with a static instance slot; subclasses supply the BatchState access
 * object.
 */
package com.code.bibleproject.favorites.db;

import androidx.room.RoomDatabase;

import app.tasks.BatchState;

public abstract class FavoriteDatabase extends RoomDatabase {
    public static FavoriteDatabase instance;

    public abstract BatchState favoriteDao();
}
