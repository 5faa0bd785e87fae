/*
 * Room database type exposing a shared instance field and the accessor for its ApiCallback data
 * object.
 */
package com.code.bibleproject.read_complete_db;

import view.ApiCallback;

import androidx.room.RoomDatabase;

public abstract class ReadCompleteDatabase extends RoomDatabase {
    public static ReadCompleteDatabase instance;

    public abstract ApiCallback readCompleteDao();
}
