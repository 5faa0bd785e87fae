/*
 * Plain holder of one chat turn; the constructor sets both fields and the setters can replace
 * them, and nothing checks that role is a known value or that content is non-null.
 */
package com.code.bibleproject.chat.pojo;

/**
 * One entry of a chat request or reply: who said it (ChatData.ROLE_USER or ROLE_SERVER) and what
 * was said. Gson writes and reads it under the field names "role" and "content".
 */
public class Content {
    String role;
    String content;

    public Content(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
