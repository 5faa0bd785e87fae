/*
 * A mutable date triple with a fixed kind tag; year, month and day are 0 until set.
 */
package calendar;

/**
 * The day chosen in the month calendar: year, zero-based month (January is 0, as in
 * java.util.Calendar) and day of month. kind tells what the holder was made for.
 */
public final class SelectedDate {

    public final int kind;
    public int year;
    public int month;
    public int day;

    public SelectedDate(int kind) {
        this.kind = kind;
    }
}
