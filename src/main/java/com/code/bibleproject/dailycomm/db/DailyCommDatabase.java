/*
 * Abstract Room database with a static instance field, exposing its data-access object as a
 * BatchState.
 */
package com.code.bibleproject.dailycomm.db;

import androidx.room.RoomDatabase;

import app.tasks.BatchState;

public abstract class DailyCommDatabase extends RoomDatabase {
    public static DailyCommDatabase instance;

    public abstract BatchState getDailyCommDao();
}
