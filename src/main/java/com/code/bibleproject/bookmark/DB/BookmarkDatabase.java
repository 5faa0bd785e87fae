/*
 * Abstract Room database for bookmarks; a concrete subclass must supply the DAO through
 * bookmarkDao.
 */
package com.code.bibleproject.bookmark.DB;

import dao.BookmarkDao;

import androidx.room.RoomDatabase;

public abstract class BookmarkDatabase extends RoomDatabase {
    public static BookmarkDatabase instance;
    
    public abstract BookmarkDao bookmarkDao();
    
}
