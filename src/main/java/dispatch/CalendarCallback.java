/*
 * Forwards a day tap to whatever listener calendarView holds at the moment of the tap; year, month
 * and day pass through unchanged.
 */
package dispatch;

import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import listeners.DateSelectListener;

/**
 * Day-tap listener of one month page (mode 14): hands the tapped day on to the listener of the
 * calendar the page belongs to, if one is set.
 */
public final class CalendarCallback implements DateSelectListener {

    public final CalendarView calendarView;
    public final int mode;

    public CalendarCallback(CalendarView calendarView, int mode) {
        this.calendarView = calendarView;
        this.mode = mode;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Read once into a local so the null check and the call see the same listener; with none
        // set, the tap is dropped.
        DateSelectListener listener = calendarView.onDateSelectCallBack;
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }
}
