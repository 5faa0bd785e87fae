/*
 * Room database base type exposing one DAO accessor; its concrete subclass backs the
 * search_history table.
 */
package com.code.bibleproject.searches.DB;

import dao.BookmarkDao;

import androidx.room.RoomDatabase;

public abstract class SearchesDatabase extends RoomDatabase {

    public static SearchesDatabase instance;

    public abstract BookmarkDao getSearchesDao();
}
