/*
 * Holds one saved prayer row: its text, the day it was written, a timestamp and a mood id.
 */
package prayer;

/**
 * One of the user's own prayers, as stored in the my_prayer table.
 */
public class Prayer {
    public int id;
    public String prayer;
    public int year;
    public int month;
    public int day;
    public long time;
    public int moodId;

    /**
     * The arguments come in the order prayer, year, month, time, day, moodId, which is not the
     * field order. id is not set here and stays 0 until assigned.
     */
    public Prayer(String prayer, int year, int month, long time, int day, int moodId) {
        this.prayer = prayer;
        this.year = year;
        this.month = month;
        this.time = time;
        this.day = day;
        this.moodId = moodId;
    }
}
