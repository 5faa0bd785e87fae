/*
 * Lazily builds one Room database in the file chat_record.db and hands out its message DAO.
 */
package com.code.bibleproject.chat.db;

import conf.ConfFileNames;

import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;

/**
 * 聊天记录数据库管理类
 */
public abstract class ChatDatabase extends RoomDatabase {

    private volatile static ChatDatabase instance;

    /**
     * Synchronized on the class, so concurrent first calls still build only one instance.
     */
    public static synchronized ChatDatabase getInstance() {
        if (null == instance) {
            RoomDatabase.Builder builder = ConfFileNames.databaseBuilder(MainApplication.instance, ChatDatabase.class, "chat_record.db");
            // A schema change with no migration wipes the stored chat history instead of failing
            // to open.
            builder.fallbackToDestructiveMigration();
            // Queries are allowed on the main thread.
            builder.allowMainThreadQueries();
            instance = (ChatDatabase) builder.build();
        }
        return instance;
    }

    public abstract ChatMsgDao chatMessageDao();
}
