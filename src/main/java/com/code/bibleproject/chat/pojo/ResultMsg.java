/*
 * Carries a response made of a list of Content messages, an int code and a long created value,
 * with plain accessors and no validation.
 */
package com.code.bibleproject.chat.pojo;

import java.util.List;

public class ResultMsg {
    List<Content> message;
    int code;
    long created;

    public int getCode() {
        return code;
    }

    public long getCreated() {
        return created;
    }

    public List<Content> getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setMessage(List<Content> message) {
        this.message = message;
    }
}
