/*
 * Abstract Room database for notes, with a static instance slot and the DatabaseHolder accessor
 * that subclasses implement.
 */
package com.code.bibleproject.notes.DB;

import dao.DatabaseHolder;

import androidx.room.RoomDatabase;

public abstract class NotesDatabase extends RoomDatabase {

    public static NotesDatabase instance = null;

    public abstract DatabaseHolder notesDao();
}
