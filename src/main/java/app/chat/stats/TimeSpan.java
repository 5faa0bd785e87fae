/*
 * Plain holder for a span of hours, minutes and seconds, plus a days field that neither
 * constructor sets.
 */
package app.chat.stats;

public final class TimeSpan {


    public int seconds;
    public int minutes;
    public int hours;

    public int days;

    public TimeSpan(int hs, int mins, int sec) {
        this.hours = hs;
        this.minutes = mins;
        this.seconds = sec;
    }

    public TimeSpan() {
    }
}
