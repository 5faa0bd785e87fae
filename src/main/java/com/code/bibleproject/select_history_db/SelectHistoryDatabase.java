/*
 * Room database base type offering one DAO accessor, implemented over the select_history table by
 * its subclass.
 */
package com.code.bibleproject.select_history_db;

import dao.BookmarkDao;

import androidx.room.RoomDatabase;

public abstract class SelectHistoryDatabase extends RoomDatabase {

    public static SelectHistoryDatabase instance;

    public abstract BookmarkDao getSelectHistoryDao();
}
