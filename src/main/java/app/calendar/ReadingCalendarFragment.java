/*
 * Builds the study-time calendar tab. On view creation it reads three PrefUtil maps of daily
 * minutes keyed by day and turns them into one DurationStats row per day, with two blank rows at
 * each end. The rows are shown in a horizontal RecyclerView through ClassificationListAdapter,
 * which also gets this fragment as extra. The list opens scrolled to the end with today selected.
 * Whenever scrolling settles, the row at the middle of the visible range becomes selected, and
 * showDay writes its totals into the hour and minute fields.
 */
package app.calendar;

import ads.RunnableTask;

import app.chat.stats.DurationStats;
import app.storage2.PrefUtil;
import app.ui2.ClassificationListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

/**
 * The first study-time tab: the past year as a horizontal list of daily totals (reading,
 * listening, other study), with the selected day's totals in the text fields.
 */
public class ReadingCalendarFragment extends Fragment {

    /**
     * Raw list of DurationStats: two placeholders, one row per day from a year ago to today, then
     * two more placeholders.
     */
    public ArrayList rows;

    public ClassificationListAdapter adapter;
    public RecyclerView recyclerView;
    /** The largest daily total, which the bars are scaled against. */
    public int maxMinutes = 0;

    public TextView dayLabel;
    public TextView totalHours;
    public TextView totalHoursLabel;
    public TextView totalMinutes;
    public TextView totalMinutesLabel;
    public TextView readHours;
    public TextView readHoursLabel;
    public TextView readMinutes;
    public TextView readMinutesLabel;
    public TextView listenHours;
    public TextView listenHoursLabel;
    public TextView listenMinutes;
    public TextView listenMinutesLabel;
    public TextView otherHours;
    public TextView otherHoursLabel;
    public TextView otherMinutes;
    public TextView otherMinutesLabel;

    public ReadingCalendarFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates here; every view lookup happens in onViewCreated, so the fields stay null
        // until then.
        return inflater.inflate(R.layout.fragment_reading_calendar, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.day_list);
        // Horizontal and not reversed, so the oldest day is at the left and today at the far
        // right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        dayLabel = view.findViewById(R.id.day_label);
        totalHours = view.findViewById(R.id.total_hours);
        totalHoursLabel = view.findViewById(R.id.total_hours_label);
        totalMinutes = view.findViewById(R.id.total_minutes);
        totalMinutesLabel = view.findViewById(R.id.total_minutes_label);
        readHours = view.findViewById(R.id.read_hours);
        readHoursLabel = view.findViewById(R.id.read_hours_label);
        readMinutes = view.findViewById(R.id.read_minutes);
        readMinutesLabel = view.findViewById(R.id.read_minutes_label);
        listenHours = view.findViewById(R.id.listen_hours);
        listenHoursLabel = view.findViewById(R.id.listen_hours_label);
        listenMinutes = view.findViewById(R.id.listen_minutes);
        listenMinutesLabel = view.findViewById(R.id.listen_minutes_label);
        otherHours = view.findViewById(R.id.other_hours);
        otherHoursLabel = view.findViewById(R.id.other_hours_label);
        otherMinutes = view.findViewById(R.id.other_minutes);
        otherMinutesLabel = view.findViewById(R.id.other_minutes_label);

        // The calendar fills at least the screen's height once laid out.
        View calendarContainer = view.findViewById(R.id.calendar_container);
        calendarContainer.post(new RunnableTask(22, this, calendarContainer));

        // Each map comes from its own preference file, keyed by day string with minutes as Long;
        // valueOf turns a missing map or key into 0.
        Map<String, Long> rMinutes = PrefUtil.getAll(getContext(), "r_r_s_t_f");
        Map<String, Long> oMinutes = PrefUtil.getAll(getContext(), "r_o_s_t_f");
        Map<String, Long> lMinutes = PrefUtil.getAll(getContext(), "r_l_s_t_f");

        rows = new ArrayList();
        // Two empty placeholder rows at each end of the list.
        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // One row a day, from a year ago tomorrow up to today, oldest first. The keys are the
        // "yyyy/M/d" day keys of the time files.
        Calendar calendar = Calendar.getInstance();
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient, so a day past the month's end rolls over. On the last day of a
        // month the start becomes the first of the next month a year back, and from February 29 it
        // becomes March 2 of the previous year.
        calendar.set(todayYear - 1, todayMonth, todayDay + 1);
        // The loop ends on the row whose year, month and day equal today's; stepping one day at a
        // time always reaches it, giving 365 or 366 day rows.
        while (true) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // MONTH is zero-based, hence month + 1. Days and months are not zero-padded, so the
            // fifth day of the third month gets the label 3/5.
            String key = year + "/" + (month + 1) + "/" + day;
            // After the month/day label, the three values follow in rMinutes, lMinutes, oMinutes
            // order.
            rows.add(new DurationStats((month + 1) + "/" + day, valueOf(rMinutes, key), valueOf(lMinutes, key),
                    valueOf(oMinutes, key)));
            if (year == todayYear && month == todayMonth && day == todayDay) {
                break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // Today starts selected.
        ((DurationStats) rows.get(rows.size() - 3)).checked = true;

        // Placeholder rows are included in the scan; maxMinutes starts at 0, so a year with no
        // recorded time leaves it at 0.
        for (Object row : rows) {
            maxMinutes = Math.max(maxMinutes, ((DurationStats) row).getTotalMinutes());
        }

        // Kind 1 of ClassificationListAdapter; it gets the context, the raw row list and this
        // fragment through its public fields before it is attached.
        ClassificationListAdapter listAdapter = new ClassificationListAdapter(1);
        listAdapter.items = getContext();
        listAdapter.dataSource = rows;
        listAdapter.extra = this;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView list, int newState) {
                super.onScrollStateChanged(list, newState);
                // The selection changes only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectMiddleRow();
                }
            }
        });
        // Starts at the end, where today is.
        recyclerView.scrollToPosition(rows.size() - 1);

        // The fields are filled directly for today instead of waiting for a scroll to settle.
        showDay((DurationStats) rows.get(rows.size() - 3));
    }

    private static Long valueOf(Map<String, Long> values, String key) {
        // A null map and a missing key both give 0, so days with no record show zero time.
        Long value = values == null ? null : values.get(key);
        return value == null ? 0L : value;
    }

    /** When scrolling stops, the row in the middle of the visible ones becomes the selected day. */
    final void selectMiddleRow() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        // Both positions are -1 (NO_POSITION) when nothing is laid out, and the method then does
        // nothing.
        int first = linear.findFirstVisibleItemPosition();
        int last = linear.findLastVisibleItemPosition();
        if (first < 0 || last < 0) {
            return;
        }
        // Integer midpoint; for example, first 10 and last 14 select row 12.
        int middle = (first + last) / 2;
        DurationStats selected = (DurationStats) rows.get(middle);
        // Placeholders have no name and are never selected.
        if (selected.name == null || selected.name.isEmpty()) {
            // The previous selection and the text fields stay as they were.
            return;
        }
        // Every row is cleared before the new one is marked, so exactly one row is checked.
        for (Object row : rows) {
            ((DurationStats) row).checked = false;
        }
        selected.checked = true;
        // A full refresh, so both the old and the new selected cells redraw.
        adapter.notifyDataSetChanged();
        showDay(selected);
    }

    /** Shows a day's reading, listening, other and total time as hours and minutes. */
    public final void showDay(DurationStats durationStats) {
        showDuration(durationStats.morningMinutes, readHours, readHoursLabel, readMinutes, readMinutesLabel);
        showDuration(durationStats.afternoonMinutes, listenHours, listenHoursLabel, listenMinutes, listenMinutesLabel);
        showDuration(durationStats.eveningMinutes, otherHours, otherHoursLabel, otherMinutes, otherMinutesLabel);
        showDuration(durationStats.getTotalMinutes(), totalHours, totalHoursLabel, totalMinutes, totalMinutesLabel);
        dayLabel.setText(durationStats.name);
    }

    /** Hours are hidden when zero; minutes always show, 75 minutes giving 1 hour and 15. */
    private static void showDuration(int minutes, TextView hours, TextView hoursLabel, TextView minutesView, TextView minutesLabel) {
        // For example, 45 minutes gives 0 whole hours, so the hour fields are hidden and 45 shows
        // alone; 120 minutes gives 2 hours and 0 minutes.
        int wholeHours = minutes / 60;
        int restMinutes = minutes - wholeHours * 60;
        if (wholeHours == 0) {
            // The hours text is not updated while hidden, so it keeps the earlier day's value
            // until shown again.
            hours.setVisibility(View.GONE);
            hoursLabel.setVisibility(View.GONE);
        } else {
            hours.setVisibility(View.VISIBLE);
            hoursLabel.setVisibility(View.VISIBLE);
            hours.setText(String.valueOf(wholeHours));
        }
        minutesView.setVisibility(View.VISIBLE);
        minutesLabel.setVisibility(View.VISIBLE);
        minutesView.setText(String.valueOf(restMinutes));
    }
}
