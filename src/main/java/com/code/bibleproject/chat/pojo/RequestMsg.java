/*
 * Holds a message made of a list of Content entries, two long values named created and stmp, and
 * several string, int and boolean fields. Each field has a plain getter and setter pair. No method
 * does more than read or assign its own field, so the object keeps no invariants: unset references
 * stay null and primitives stay zero or false.
 */
package com.code.bibleproject.chat.pojo;

import java.util.List;

public class RequestMsg {
    String H1;
    boolean H13;
    int H4;
    String H5;
    String H6;
    String H7;
    /**
     * The getter hands back this same list reference, so changes made through it are seen by this
     * object.
     */
    List<Content> content;
    long created;
    int e;
    String s;
    long stmp;
    String t;

    public List<Content> getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public int getE() {
        return e;
    }

    public String getH1() {
        return H1;
    }

    public int getH4() {
        return H4;
    }

    public String getH5() {
        return H5;
    }

    public String getH6() {
        return H6;
    }

    public String getH7() {
        return H7;
    }

    public String getS() {
        return s;
    }

    public long getStmp() {
        return stmp;
    }

    public String getT() {
        return t;
    }

    public boolean isH13() {
        return H13;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setE(int e) {
        this.e = e;
    }

    public void setH1(String h1) {
        H1 = h1;
    }

    public void setH13(boolean h13) {
        H13 = h13;
    }

    public void setH4(int h4) {
        H4 = h4;
    }

    public void setH5(String h5) {
        H5 = h5;
    }

    public void setH6(String h6) {
        H6 = h6;
    }

    public void setH7(String h7) {
        H7 = h7;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setStmp(long stmp) {
        this.stmp = stmp;
    }

    public void setT(String t) {
        this.t = t;
    }
}
