/*
 * Mutable holder for one audio option: a numeric type, a display name and a selection flag.
 */
package com.code.bibleproject.bible.pojo;

public class AudioTypeSheetPojo {
    int audioType;
    String audioTypeName;

    /**
     * Starts false until setSelect is called; no setter validates its input.
     */
    boolean select;

    public int getAudioType() {
        return audioType;
    }

    public String getAudioTypeName() {
        return audioTypeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setAudioTypeName(String audioTypeName) {
        this.audioTypeName = audioTypeName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
