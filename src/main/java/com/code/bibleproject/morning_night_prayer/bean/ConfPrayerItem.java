/*
 * Plain data holder for one prayer entry: a calendar date, book, chapter and verse numbers, the
 * prayer text and an image path.
 */
package com.code.bibleproject.morning_night_prayer.bean;

public class ConfPrayerItem {
    public ConfPrayerItem() {
    }

    /**
     * Copies all eight fields one by one, so the two strings are shared references. A null
     * argument leaves every field at its default of zero or null.
     */
    public ConfPrayerItem(ConfPrayerItem item) {
        if (item != null) {
            this.year = item.year;
            this.month = item.month;
            this.day = item.day;
            this.book = item.book;
            this.chapter = item.chapter;
            this.verse = item.verse;
            this.prayer = item.prayer;
            this.img_path = item.img_path;
        }
    }

    public int year;
    public int month;
    public int day;
    public int book;
    public int chapter;
    public int verse;
    public String prayer;
    public String img_path;
}
