/*
 * Plain data holder for one verse row, with private fields, getters and setters and no logic;
 * nothing here checks that the book, chapter and verse numbers are in range or that text is set.
 */
package com.code.bibleproject.bible.DB;

/**
 * One verse row of t_bible: its book, chapter and verse numbers, the verse text and the book
 * name. BibleDao_Impl fills it column by column; the text may still be encoded until
 * BibleUtil.decryptList has run over it.
 */
public class BibleEntity {
    /**
     * A row id that is separate from the book, chapter and verse numbers that locate the verse.
     */
    private int id;
    private int book;
    private int chapter;
    private int verse;
    /**
     * Holds whatever text was last set, encoded or decoded; the holder does not record which of
     * the two it is.
     */
    private String text;
    private String bookName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getVerse() {
        return verse;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
