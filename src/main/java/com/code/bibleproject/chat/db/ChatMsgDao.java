/*
 * Data-access contract for chat message rows, read in full or by session. getLargestSessionId plus
 * one gives ChatData its next session id.
 */
package com.code.bibleproject.chat.db;

import java.util.List;

/**
 *  聊天记录数据访问接口
 */
public interface ChatMsgDao {

    /**
     *  查找所有消息
     */
    List<ChatMessage> getAll();

    /**
     * 根据sessionID查找所有消息内容
     */
    List<ChatMessage> getAllMsgBySessionId(long id);

    /**
     * Returns the new row's id, which ChatData writes back into the message.
     */
    long insert(ChatMessage chatMessages);

    void update(ChatMessage chatMessage);

    void delete(ChatMessage chatMessage);

    /**
     * 最大的sessionId
     */
    long getLargestSessionId();

    /**
     * 删除该sessionID的所有聊天记录
     */
    void deleteSession(long sessionId);
}
