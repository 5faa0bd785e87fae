/*
 * Plain data holder for a prayer configuration: two version numbers, a language and its prayer
 * items.
 */
package com.code.bibleproject.morning_night_prayer.bean;

import java.util.List;

public class ConfPrayerData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfPrayerItem> prayers;
}
