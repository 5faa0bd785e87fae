/*
 * Room database declaration for saved prayers, with one DatabaseHolder accessor and a public
 * static instance field.
 */
package com.code.bibleproject.my_prayer.db;

import dao.DatabaseHolder;

import androidx.room.RoomDatabase;

public abstract class MyPrayersDatabase extends RoomDatabase {

    public abstract DatabaseHolder getPrayerDao();

    public static MyPrayersDatabase instance;
}
