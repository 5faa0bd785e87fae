/*
 * Describes one chat session: its id, first question, number of chats, start and last times, and a
 * select flag. Every accessor only reads or writes its own field, so callers must keep lastTime at
 * or after startTime and keep chatNum in step.
 */
package com.code.bibleproject.chat.pojo;

public class Session {
    long sessionId;
    String firstQuestion;
    long chatNum;
    long startTime;
    long lastTime;
    boolean select;

    public long getChatNum() {
        return chatNum;
    }

    public String getFirstQuestion() {
        return firstQuestion;
    }

    public long getLastTime() {
        return lastTime;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChatNum(long chatNum) {
        this.chatNum = chatNum;
    }

    public void setFirstQuestion(String firstQuestion) {
        this.firstQuestion = firstQuestion;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
