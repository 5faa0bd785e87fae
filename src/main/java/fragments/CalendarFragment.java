/*
 * Builds the page view, reads year and month from the arguments and hands a new MonthDayAdapter to
 * the grid. The tap listener is copied into the adapter once, in onCreateView.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.customwidget.WrapGridView;

import listeners.DateSelectListener;

/**
 * One month page of the daily-tasks calendar: a grid of the month's days, each marked with the
 * tasks done that day. The arguments "year" and "month" (zero-based) name the month; a tapped day
 * goes to callback.
 */
public class CalendarFragment extends Fragment {

    /** Told when a day of this month is tapped; set by the calendar before the page is shown. */
    public DateSelectListener callback;
    /** The day grid's adapter, once the page's view exists. */
    public BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to its container.
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        Bundle arguments = getArguments();
        // Missing arguments give year 0 and month 0.
        int year = arguments != null ? arguments.getInt("year") : 0;
        int month = arguments != null ? arguments.getInt("month") : 0;
        MonthDayAdapter dayAdapter = new MonthDayAdapter(requireContext(), year, month);
        // Copied only when the view is built, so callback must be set first; a later change does
        // not reach this adapter.
        dayAdapter.dateListener = callback;
        // Replaced each time the view is recreated.
        adapter = dayAdapter;
        WrapGridView grid = view.findViewById(R.id.gv_calendar);
        grid.setAdapter(dayAdapter);
        return view;
    }
}
