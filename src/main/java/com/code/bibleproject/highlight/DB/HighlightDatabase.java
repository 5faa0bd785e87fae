/*
 * Abstract Room database with a static instance slot; subclasses supply the DatabaseHolder access
 * object.
 */
package com.code.bibleproject.highlight.DB;

import storage.DatabaseHolder;

import androidx.room.RoomDatabase;

public abstract class HighlightDatabase extends RoomDatabase {
    public static HighlightDatabase instance;
    public abstract DatabaseHolder highlightDao();
}
