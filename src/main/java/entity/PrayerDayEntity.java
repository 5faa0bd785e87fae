/*
 * Date-keyed counter row; the constructor sets only the date, so count stays 0 until it is
 * assigned.
 */
package entity;

/**
 * One day's row of the free_pray table: how many free prayers were said that day (1-based month).
 */
public final class PrayerDayEntity {

    public int year;
    public int month;
    public int day;
    // the freePrayState column
    public int count;

    public PrayerDayEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
