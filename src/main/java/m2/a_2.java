/*
 * Adapts the calendar's DateSelectListener onto l, so implementers write only l and inherit
 * onDateSelected.
 */
package m2;

import listeners.DateSelectListener;

/**
 * Told a date picked on a calendar; month is 1-based. Serves as the calendar's DateSelectListener:
 * a selected date goes to l.
 */
public interface a_2 extends DateSelectListener {
    void l(int year, int month, int day);

    /**
     * The arguments pass through unchanged, so onDateSelected's month must already be 1-based.
     */
    @Override
    default void onDateSelected(int year, int month, int day) {
        l(year, month, day);
    }
}
