/*
 * Serializable single verse of a plan's reading: an id, the verse number and the verse text, with
 * plain getters and setters.
 */
package com.code.bibleproject.plan.entry;

import java.io.Serializable;

public class VerseContent implements Serializable {
    /**
     * 计划id
     */
    private int id;
    /**
     * 经文中的第几句
     */
    private int verse;
    /**
     * 经文
     */
    private String verseText;

    /**
     * All three values are stored as given; verseText is not checked and may be null.
     */
    public VerseContent(int id, int verse, String verseText) {
        this.id = id;
        this.verse = verse;
        this.verseText = verseText;
    }

    public int getId() {
        return id;
    }

    public int getVerse() {
        return verse;
    }

    public String getVerseText() {
        return verseText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public void setVerseText(String verseText) {
        this.verseText = verseText;
    }
}
