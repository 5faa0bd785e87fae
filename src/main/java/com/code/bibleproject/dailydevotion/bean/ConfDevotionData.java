/*
 * Plain holder pairing a language code and two version numbers with a list of devotion items.
 */
package com.code.bibleproject.dailydevotion.bean;

import java.util.List;

public class ConfDevotionData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfDevotionItem> devotions;
}
