/*
 * Lays out one month as a flat list of grid cells: leadingBlanks empty cells, then dayCount days,
 * both computed once. getView reads each day's record from a BatchState store and the shared
 * selection in CalendarView.today; tapping a past or current day rewrites that selection, tells
 * dateListener and redraws.
 */
package fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import java.util.Calendar;

import app.dispatch.ActionDispatcher;
import app.tasks.BatchState;
import calendar.SelectedDate;
import daily.DailyRecord;
import listeners.DateSelectListener;

/**
 * The day cells of one month of the daily-tasks calendar, Sunday first: blank cells up to the
 * month's first weekday, then one cell a day. A day with any daily task done carries a mark, the
 * chosen day is highlighted, and days after today cannot be chosen.
 */
public final class MonthDayAdapter extends BaseAdapter {

    public final Context context;
    public final int year;
    // zero-based, as in java.util.Calendar
    public final int month;
    /** Told when a day is tapped (1-based month); may be null. */
    public DateSelectListener dateListener;

    private final int leadingBlanks;
    private final int dayCount;
    private final BatchState records;

    public MonthDayAdapter(Context context, int year, int month) {
        this.context = context;
        this.year = year;
        this.month = month;
        Calendar first = Calendar.getInstance();
        // clear() drops the current time fields, so the date set next is exactly the first of the
        // month.
        first.clear();
        first.set(year, month, 1);
        // Counts from Sunday whatever the locale's first weekday: a month starting on Wednesday
        // gives 4 − 1 = 3 blanks.
        this.leadingBlanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // The month's real length, such as 29 for February of a leap year.
        this.dayCount = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.records = (BatchState) new ActionDispatcher(context).target;
    }

    @Override
    public int getCount() {
        // Example: 3 blanks and 31 days give 34 cells; no trailing blanks are added.
        return leadingBlanks + dayCount;
    }

    /** The day of month of a cell, or 0 for a blank cell. */
    @Override
    public Object getItem(int position) {
        // With 3 blanks, position 2 maps to 0 and position 5 to day 3.
        return position < leadingBlanks ? 0 : position - leadingBlanks + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
        TextView dayText = view.findViewById(R.id.tv_day);
        ImageView mark = view.findViewById(R.id.iv_day_mark);
        int day = (Integer) getItem(position);
        // Views are recycled, so a blank must reset the text, mark, selection and click handling a
        // former day cell left behind.
        if (day == 0) {
            dayText.setText("");
            mark.setVisibility(View.INVISIBLE);
            view.setSelected(false);
            view.setOnClickListener(null);
            view.setClickable(false);
            return view;
        }
        dayText.setText(String.valueOf(day));
        // Records use a 1-based month, hence month + 1.
        DailyRecord record = records.getRecord(year, month + 1, day);
        mark.setVisibility(record != null && record.doneCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        SelectedDate chosen = CalendarView.today;
        // Both sides hold the zero-based month, since select writes it that way.
        view.setSelected(chosen.year == year && chosen.month == month && chosen.day == day);
        boolean future = isAfterToday(day);
        // days to come are shown faded and cannot be chosen
        dayText.setAlpha(future ? 0.3f : 1f);
        if (future) {
            view.setOnClickListener(null);
            view.setClickable(false);
        } else {
            // setOnClickListener also makes the view clickable again after it served as a future
            // or blank cell.
            view.setOnClickListener(v -> select(day));
        }
        return view;
    }

    /** Makes the day the calendar's chosen day and tells the listener. */
    private void select(int day) {
        DateSelectListener listener = dateListener;
        if (listener == null) {
            // Without a listener the tap changes nothing, not even the highlighted day.
            return;
        }
        // CalendarView.today is shared, so every reader sees the new choice
        SelectedDate chosen = CalendarView.today;
        chosen.year = year;
        chosen.month = month;
        chosen.day = day;
        listener.onDateSelected(year, month + 1, day);
        // Rebinding every cell moves the highlight from the old day to the new one.
        notifyDataSetChanged();
    }

    private boolean isAfterToday(int day) {
        Calendar now = Calendar.getInstance();
        int todayYear = now.get(Calendar.YEAR);
        int todayMonth = now.get(Calendar.MONTH);
        // Compares year, then month, then day: in the current month with today the 10th, day 11 is
        // future and day 10 is not.
        if (year != todayYear) {
            return year > todayYear;
        }
        if (month != todayMonth) {
            return month > todayMonth;
        }
        return day > now.get(Calendar.DAY_OF_MONTH);
    }
}
