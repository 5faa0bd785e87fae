/*
 * Plain holder for a URL together with a language code and two version numbers.
 */
package com.code.bibleproject.dailydevotion.bean;

public class DevotionConfig {
    public DevotionConfig() {
    }

    public String url;
    public int vc;
    public int configVersion;
    public String lang;
}
