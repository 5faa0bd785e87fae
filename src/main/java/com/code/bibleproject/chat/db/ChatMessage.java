/*
 * Plain chat message record holding a session id, row id, text, timestamp, integer type and a
 * selected flag. The constructor does not set id, so it stays 0 until ChatData.saveMessage writes
 * back the inserted row id.
 */
package com.code.bibleproject.chat.db;

/**
 * 聊天消息的实体类
 */
public class ChatMessage {

    // 会话id
    private long sessionId;
    // 消息id
    private int id;
    // 消息内容
    private String content;
    // 消息时间
    private long time;
    // 消息类型
    private int type;
    // 是否是已选择
    private boolean select;
    /**
     * ChatData turns only SEND and RECEIVE rows into history. GUIDE, GUIDE_X and
     * SIMULATION_SIMILARITY mark the in-memory rows that getAllMsg places ahead of stored ones.
     */
    public static final int TYPE_SEND = 0;
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_CHARGE = 2;
    public static final int TYPE_GUIDE = 4;
    public static final int TYPE_GUIDE_X = 5;
    public static final int TYPE_SEND_ERROR = 6;
    public static final int TYPE_RECEIVE_ERROR = 7;
    public static final int TYPE_SIMULATION_SIMILARITY = 9;


    public ChatMessage(long sessionId, String content, long time, int type, boolean select) {
        this.content = content;
        this.time = time;
        this.type = type;
        this.select = select;
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * ChatData.getAllFavoriteMsg returns only received messages that have this flag set.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Types with no branch below, such as GUIDE_X and SIMULATION_SIMILARITY, print an empty
        // type name.
        String typeString = "";
        if (type == TYPE_SEND) {
            typeString = "TYPE_SEND";
        } else if (type == TYPE_RECEIVE) {
            typeString = "TYPE_RECEIVE";
        } else if (type == TYPE_GUIDE) {
            typeString = "TYPE_GUIDE";
        } else if (type == TYPE_SEND_ERROR) {
            typeString = "TYPE_SEND_ERROR";
        } else if (type == TYPE_RECEIVE_ERROR) {
            typeString = "TYPE_RECEIVE_ERROR";
        } else if (type == TYPE_CHARGE) {
            typeString = "TYPE_CHARGE";
        }

        return "ChatMessage{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", type=" + typeString +
                ", select=" + select +
                ", sessionId=" + sessionId +
                '}';
    }
}
