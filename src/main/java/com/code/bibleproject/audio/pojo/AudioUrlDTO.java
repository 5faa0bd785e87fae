/*
 * Mutable bean holding int book and chapter numbers, a lang string, a url string, an int size and
 * an int version, each with a plain getter and setter that pass values straight through without
 * validation. Fields are package-private, so same-package code may read or write them directly.
 */
package com.code.bibleproject.audio.pojo;

public class AudioUrlDTO {
    int book;
    int chapter;
    String lang;
    int size;
    String url;
    int version;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public String getLang() {
        return lang;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
