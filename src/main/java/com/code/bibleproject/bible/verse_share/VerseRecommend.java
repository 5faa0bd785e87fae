/*
 * Read-only holder with getters but no setters or constructor, so its values come only from JSON
 * deserialisation and stay 0 when a key is missing.
 */
package com.code.bibleproject.bible.verse_share;

/**
 * One recommended verse of recommend.json: book, chapter and verse numbers (1-based).
 */
public class VerseRecommend {
    private int book;
    private int chapter;
    private int verse;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }
}
