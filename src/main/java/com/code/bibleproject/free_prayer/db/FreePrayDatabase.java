/*
 * Abstract Room database with a static instance slot; subclasses supply the BatchState access
 * object.
 */
package com.code.bibleproject.free_prayer.db;

import androidx.room.RoomDatabase;

import app.tasks.BatchState;

public abstract class FreePrayDatabase extends RoomDatabase {

    public static FreePrayDatabase instance;

    public abstract BatchState freePrayDao();

}
