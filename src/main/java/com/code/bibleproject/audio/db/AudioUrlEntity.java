/*
 * Plain data holder for one downloadable chapter audio: private fields with getters and setters
 * and no checks, so book or chapter numbers outside any range are stored as given, and unset
 * fields read 0 or null.
 */
package com.code.bibleproject.audio.db;

/**
 * Where one chapter of one voice can be downloaded: the URL, size and version from the catalogue,\nand the voice, book, chapter and language number it belongs to.
 */
public class AudioUrlEntity {
    private String url;
    /**
     * Holds the voice's type number; its accessors keep the same spelling, getAudio_type and
     * setAudio_type, so renaming the field means renaming them too.
     */
    private int audio_type;
    private int book;
    private int chapter;
    private int version;
    /**
     * An int, so a size above Integer.MAX_VALUE cannot be held here.
     */
    private int size;
    private int language;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAudio_type() {
        return audio_type;
    }

    public void setAudio_type(int audio_type) {
        this.audio_type = audio_type;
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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
