/*
 * Plain mutable holder for one configuration row with id, lang, vc and configVersion. No setter
 * validates its input, and until set, lang is null and the int fields are 0.
 */
package com.code.bibleproject.bible.DB;

public class BibleConfigEntity {
    private int id;
    private String lang;
    private int vc;
    private int configVersion;

    public int getConfigVersion() {
        return configVersion;
    }

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public int getVc() {
        return vc;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

}
