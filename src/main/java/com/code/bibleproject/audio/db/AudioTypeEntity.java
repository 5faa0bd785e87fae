/*
 * Plain data holder for one audio type: private fields with matching getters and setters and no
 * logic, so values can be set in any order and an unset field reads as 0 or null.
 */
package com.code.bibleproject.audio.db;

/**
 * One voice (audio type) of the audio catalogue, as kept in ModelAudio.audioTypeMap: its type\nnumber, catalogue version, list position, display name and whether it is the default voice.
 */
public class AudioTypeEntity {
    private int type;
    private int cVersion;
    private int index;
    private String name;
    /**
     * Kept as an int, not a boolean; the class itself gives no meaning to any value beyond its
     * default of 0.
     */
    private int isDefault;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getcVersion() {
        return cVersion;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
