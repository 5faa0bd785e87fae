/*
 * Base adapter for calendar day cells. It only adds a public DateSelectListener field that
 * subclasses report taps to.
 */
package app.calendar;

import androidx.recyclerview.widget.RecyclerView;

import listeners.DateSelectListener;

/**
 * Adapter of the day cells of a month calendar. A tapped day is reported to dateListener (may be
 * null).
 */
public abstract class CalendarDayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public DateSelectListener dateListener;
}
