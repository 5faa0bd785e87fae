/*
 * Holds one day's date and the flags of its five tasks; doneCount adds up the flags.
 */
package daily;

/**
 * One day's row of the daily_comm table: which of the five daily tasks are done (1) or not (0).
 */
public final class DailyRecord {
    public int year;
    public int month;
    public int day;

    /** The five task states, in column order. */
    public int morningDone;
    public int nightDone;
    public int devotionDone;
    public int readDone;
    public int quizDone;

    public DailyRecord(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** How many of the five tasks are done. */
    public int doneCount() {
        // Only a value of exactly 1 counts, so morning 1, devotion 1 and quiz 2 give 2.
        return (morningDone == 1 ? 1 : 0) + (nightDone == 1 ? 1 : 0) + (devotionDone == 1 ? 1 : 0)
                + (readDone == 1 ? 1 : 0) + (quizDone == 1 ? 1 : 0);
    }
}
