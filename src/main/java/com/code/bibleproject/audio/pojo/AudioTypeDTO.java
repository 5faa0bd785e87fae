/*
 * Gson data holder with the same five fields as AudioTypeEntity; Gson fills the private fields by
 * name, so a JSON key that differs from a field name leaves that field at 0 or null.
 */
package com.code.bibleproject.audio.pojo;

/**
 * One entry of the "audioType" array of the audio catalogue JSON, as Gson reads it.
 */
public class AudioTypeDTO {
    private int type;
    private int cVersion;
    private int index;
    /**
     * Null when the entry has no name key.
     */
    private String name;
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
