/*
 * Serializable chapter reference within a plan day: book number, chapter number and verse list. It
 * is built either empty and then filled through setters, or all at once.
 */
package com.code.bibleproject.plan.entry;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanItemContent implements Serializable {
    /**
     * 计划id
     */
    private int id;
    /**
     * 经文中的书
     */
    private int book;
    /**
     * 哪一章
     */
    private int chapter;
    /**
     * 具体经文内容
     */
    private List<VerseContent> verseContentList;

    public PlanItemContent() {}

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public List<VerseContent> getVerseContentList() {
        return verseContentList;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVerseContentList(@NonNull List<VerseContent> verseContentList) {
        this.verseContentList = verseContentList;
    }

    public PlanItemContent(int id, int book, int chapter, List<VerseContent> verseContentList) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verseContentList = verseContentList;
    }
}
