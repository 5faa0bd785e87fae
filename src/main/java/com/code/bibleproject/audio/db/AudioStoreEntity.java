/*
 * Mutable holder for one audio_store row. AudioStoreDao_Impl fills it from a cursor and reads it
 * when binding inserts and updates. type maps to the audio_type column, and an id of 0 asks the
 * insert for a fresh key.
 */
package com.code.bibleproject.audio.db;

public class AudioStoreEntity {
    int book;
    int chapter;
    /**
     * Maps to the only nullable column; null is stored as SQL NULL.
     */
    String filePath;
    private int id;
    int language;
    int type;

    int version;

    public int getBook() {
        return this.book;
    }

    public int getChapter() {
        return this.chapter;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getId() {
        return this.id;
    }

    public int getLanguage() {
        return this.language;
    }

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public void setBook(int i) {
        this.book = i;
    }

    public void setChapter(int i) {
        this.chapter = i;
    }

    public void setFilePath(String str) {
        this.filePath = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setLanguage(int i) {
        this.language = i;
    }

    public void setType(int i) {
        this.type = i;
    }

    public void setVersion(int i) {
        this.version = i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioStoreEntity{id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", book=");
        sb.append(this.book);
        sb.append(", chapter=");
        sb.append(this.chapter);
        sb.append(", filePath='");
        sb.append(this.filePath);
        sb.append("', version=");
        sb.append(this.version);
        sb.append(", language=");
        sb.append(this.language);
        sb.append('}');
        return sb.toString();
    }
}
