/*
 * Bean for one verse entry under a topic and group: book, chapter and verse numbers plus the book
 * name and verse text. The constructor sets all of them, and plain getters and setters expose
 * them.
 */
package com.code.bibleproject.bible.pojo;

public class ClassificationVersePojo {
    int topicId;
    int groupId;
    int book;
    int chapter;
    int verse;
    String bookName;
    String verseStr;

    /**
     * Five int parameters come first, in the order topicId, groupId, book, chapter, verse,
     * followed by bookName and verseStr. Because the ints share one type, a misordered call still
     * compiles and stores the wrong location.
     */
    public ClassificationVersePojo(int topicId, int groupId, int book, int chapter, int verse, String bookName, String verseStr) {
        this.topicId = topicId;
        this.groupId = groupId;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.bookName = bookName;
        this.verseStr = verseStr;
    }


    public int getBook() {
        return book;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapter() {
        return chapter;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getVerse() {
        return verse;
    }

    public String getVerseStr() {
        return verseStr;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public void setVerseStr(String verseStr) {
        this.verseStr = verseStr;
    }
}
