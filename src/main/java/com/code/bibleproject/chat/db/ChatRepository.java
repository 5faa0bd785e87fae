/*
 * Thin pass-through to the ChatMsgDao taken from ChatDatabase's single instance when the
 * repository is created; each method makes one DAO call on the caller's thread.
 */
package com.code.bibleproject.chat.db;

import java.util.List;

public class ChatRepository {
    protected ChatMsgDao chatMsgDao = ChatDatabase.getInstance().chatMessageDao();

    public int insert(ChatMessage chatMessage) {
        // Narrows the long row id to int; the -1 from a skipped insert stays -1.
        return (int) chatMsgDao.insert(chatMessage);
    }

    public void delete(ChatMessage chatMessage) {
        chatMsgDao.delete(chatMessage);
    }

    public void deleteSession(long sessionID) {
        chatMsgDao.deleteSession(sessionID);
    }

    public void update(ChatMessage chatMessage) {
        chatMsgDao.update(chatMessage);
    }

    public List<ChatMessage> getAllMsgBySessionId(long sessionID){
        return chatMsgDao.getAllMsgBySessionId(sessionID);
    }

    public List<ChatMessage> getAll(){
        return chatMsgDao.getAll();
    }

    public long getLargestSessionId(){
        return chatMsgDao.getLargestSessionId();
    }

    /**
     * Same DAO call as delete.
     */
    public void deleteMsg(ChatMessage chatMessage){
        chatMsgDao.delete(chatMessage);
    }
}
