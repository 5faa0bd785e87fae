/*
 * Builds a horizontally scrolling list of weekly totals covering the past year and shows one
 * week's breakdown below it. onViewCreated reads three day-keyed maps from PrefUtil and lists
 * every day up to today. It sums each map per Sunday-to-Saturday week into a DurationStats row,
 * pads both ends with two empty rows and reverses the list so it runs oldest to newest. showTotals
 * fills the summary views from one row; it runs for the current week at startup and again from
 * StatsScrollListener2, which reaches rows, adapter and recyclerView through the public fields.
 */
package app.calendar;

import ads.RunnableTask;

import app.chat.stats.DurationStats;
import app.chat.stats.TimeSpan;
import app.storage2.PrefUtil;
import app.ui2.ClassificationListAdapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import text.TextFormatter;

public class MonthStatsFragment extends Fragment {

    /**
     * Raw list of DurationStats: two empty rows, the week rows oldest first, then two more empty
     * rows. It is shared with the adapter and with StatsScrollListener2, which casts each element.
     */
    public ArrayList rows;

    public ClassificationListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView totalHoursTens;
    public TextView totalHoursLabel;
    public TextView totalMinutes;
    public TextView totalMinutesLabel;
    /**
     * The B group shows morningMinutes, the C group afternoonMinutes and the D group
     * eveningMinutes, all filled by showTotals.
     */
    public TextView hoursTensB;
    public TextView hoursLabelB;
    public TextView minutesB;
    public TextView minutesLabelB;
    public TextView hoursTensD;
    public TextView hoursLabelD;
    public TextView minutesD;
    public TextView minutesLabelD;
    public TextView hoursTensC;
    public TextView hoursLabelC;
    public TextView minutesC;
    public TextView minutesLabelC;
    public TextView monthLabel;
    /**
     * Largest getTotalMinutes() over every row, empty ones included, computed once in
     * onViewCreated; it stays 0 if no row exceeds it.
     */
    public int maxTotal = 0;

    public MonthStatsFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558557, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Horizontal and not reversed, so index 0 is at the left and the newest week ends up on
        // the right.
        recyclerView = view.findViewById(2131362460);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        hoursTensB = view.findViewById(2131363398);
        hoursLabelB = view.findViewById(2131363399);
        minutesB = view.findViewById(2131363400);
        minutesLabelB = view.findViewById(2131363401);

        hoursTensD = view.findViewById(2131362752);
        hoursLabelD = view.findViewById(2131362753);
        minutesD = view.findViewById(2131362754);
        minutesLabelD = view.findViewById(2131362755);

        hoursTensC = view.findViewById(2131363175);
        hoursLabelC = view.findViewById(2131363176);
        minutesC = view.findViewById(2131363177);
        minutesLabelC = view.findViewById(2131363178);

        monthLabel = view.findViewById(2131362307);
        totalHoursTens = view.findViewById(2131363735);
        totalHoursLabel = view.findViewById(2131363736);
        totalMinutes = view.findViewById(2131363737);
        totalMinutesLabel = view.findViewById(2131363738);

        {{View topAnchor = view.findViewById(2131363816);
        // View.post queues the task on the UI thread to run after this method returns, not
        // immediately.
        topAnchor.post(new RunnableTask(24, this, topAnchor));}}

        rows = new ArrayList<>();

        // Each map goes from a "year/month/day" key to a Long; the null checks below treat a null
        // map as empty.
        Map<String, Long> rMinutes = PrefUtil.getAll(getContext(), "r_r_s_t_f");
        Map<String, Long> oMinutes = PrefUtil.getAll(getContext(), "r_o_s_t_f");
        Map<String, Long> lMinutes = PrefUtil.getAll(getContext(), "r_l_s_t_f");

        ArrayList<TimeSpan> minutes = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int iYear = calendar.get(Calendar.YEAR);
        int iMonth = calendar.get(Calendar.MONTH);
        int iDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One entry per day, from a year ago tomorrow up to today.
        calendar.set(iYear - 1, iMonth, iDay + 1);

        // Calendar normalises day + 1 past a month or year end, e.g. set(2023, 11, 32) becomes 1
        // January 2024, so the loop steps one day at a time. It stops after adding today, which
        // gives 365 or 366 entries.
        while (true) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // The date fields are read before the next day is set, so the values stored below are
            // still this day's.
            calendar.set(year, month, day + 1);

            TimeSpan timeSpan = new TimeSpan();
            // The TimeSpan fields hold the date: hours the year, minutes the 1-based month,
            // seconds the day, and days the Calendar DAY_OF_WEEK (Sunday 1 to Saturday 7).
            timeSpan.hours = year;
            timeSpan.minutes = month + 1;
            timeSpan.seconds = day;
            timeSpan.days = dayOfWeek;

            minutes.add(timeSpan);

            if (year == iYear && month == iMonth && day == iDay) {
                break;
            }
        }

        // Running sums for the week being built; they are reset each time a row is closed.
        Long weekTotalRBytes = 0L;
        Long weekTotalOBytes = 0L;
        Long weekTotalLBytes = 0L;
        String startDate = "";

        // Two empty placeholder rows at each end of the list.
        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // Walks back from today; a week ends on Saturday (7) and is closed on Sunday (1).
        for (int i = minutes.size() - 1; i >= 0; --i) {

            TimeSpan timeSpan = minutes.get(i);

            int year = timeSpan.hours;
            int month = timeSpan.minutes;
            int day = timeSpan.seconds;
            // The month is 1-based with no zero padding, so 5 March 2024 gives "2024/3/5"; stored
            // keys must use the same form to be counted.
            String key = String.valueOf(year) +
                    "/" +
                    month +
                    "/" +
                    day;

            // Missing keys add nothing, so a week with no data still produces a row with zero
            // totals.
            if (rMinutes != null && rMinutes.containsKey(key)) {
                weekTotalRBytes += rMinutes.get(key);
            }

            if (oMinutes != null && oMinutes.containsKey(key)) {
                weekTotalOBytes += oMinutes.get(key);
            }

            if (lMinutes != null && lMinutes.containsKey(key)) {
                weekTotalLBytes += lMinutes.get(key);
            }


            // Walking backwards, the first day seen of a week is its latest: today for the current
            // week, otherwise its Saturday. So startDate holds the right end of the range label.
            if (i == minutes.size() - 1 || timeSpan.days == 7) {
                startDate = String.valueOf(month) + "/" + day;
            }

            // Sunday is the earliest day of a week, and i == 0 closes the oldest, partial week.
            // Example: if today is Wednesday 13 March, startDate is "3/13"; at Sunday 10 March the
            // label is built from "3/10", "-" and "3/13", and the sums restart.
            if (i == 0 || timeSpan.days == 1) {
                DurationStats item = new DurationStats(TextFormatter.concat(month + "/" + day, "-", startDate), weekTotalRBytes, weekTotalOBytes, weekTotalLBytes);
                rows.add(item);
                weekTotalRBytes = 0L;
                weekTotalOBytes = 0L;
                weekTotalLBytes = 0L;
            }
        }

        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // Rows were added newest first. Reversing puts the oldest week at index 2 and the current
        // week at size() - 3, while the padding stays two rows at each end.
        Collections.reverse(rows);

        // The guard needs more than the four padding rows.
        if (rows.size() > 4) {
            ((DurationStats) com.google.android.gms.internal.measurement.a_2.g(3, rows)).checked = true;
        }

        // Each element is cast; everything added above is a DurationStats.
        for (Object t : rows) {
            DurationStats durationStats = (DurationStats) t;
            if (maxTotal < durationStats.getTotalMinutes()) {
                maxTotal = durationStats.getTotalMinutes();
            }
        }

        Context context = getContext();
        // dataSource is assigned this same list object, so checked flags changed later on rows are
        // seen by the adapter once it rebinds.
        ClassificationListAdapter listAdapter = new ClassificationListAdapter(3);
        listAdapter.items = context;
        listAdapter.dataSource = rows;
        listAdapter.extra = this;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        // StatsScrollListener2 reads this fragment's rows, adapter and recyclerView, and calls
        // showTotals when scrolling stops.
        recyclerView.addOnScrollListener(new StatsScrollListener2(this));
        // Starts at the right end, where the current week and the trailing empty rows are.
        recyclerView.scrollToPosition(rows.size() - 1);

        // The totals start from the current week, the row marked above, so their views are
        // measured with its text: binding that row repeats them during the list's layout, too
        // late to re-measure views laid out after the list.
        showTotals((DurationStats) com.google.android.gms.internal.measurement.a_2.g(3, rows));
    }

    /**
     * Splits each minute count into whole hours and remaining minutes: 135 gives 2 and 15, 45
     * hides the hour views and shows 45, and 0 shows "0". eveningMinutes goes to the D views,
     * afternoonMinutes to C, morningMinutes to B and getTotalMinutes() to the total views.
     */
    public final void showTotals(DurationStats durationStats) {
        int totalDMinutes = durationStats.eveningMinutes;
        int totalDHours = totalDMinutes / 60;
        totalDMinutes -= totalDHours * 60;

        // The same views are reused on every call, so hour views hidden for one row must be made
        // visible again for a row that has hours.
        if (totalDHours == 0) {
            this.hoursTensD.setVisibility(View.GONE);
            this.hoursLabelD.setVisibility(View.GONE);
        } else {
            this.hoursTensD.setVisibility(View.VISIBLE);
            this.hoursLabelD.setVisibility(View.VISIBLE);
            this.hoursTensD.setText(String.valueOf(totalDHours));
        }

        // Minute views always show, even for whole hours, e.g. 120 shows 2 and "0".
        this.minutesD.setVisibility(View.VISIBLE);
        this.minutesLabelD.setVisibility(View.VISIBLE);

        if (totalDMinutes == 0) {
            this.minutesD.setText("0");
        } else {
            this.minutesD.setText(String.valueOf(totalDMinutes));
        }

        int totalCMinutes = durationStats.afternoonMinutes;
        int totalCHours = totalCMinutes / 60;
        totalCMinutes -= totalCHours * 60;

        if (totalCHours == 0) {
            this.hoursTensC.setVisibility(View.GONE);
            this.hoursLabelC.setVisibility(View.GONE);
        } else {
            this.hoursTensC.setVisibility(View.VISIBLE);
            this.hoursLabelC.setVisibility(View.VISIBLE);
            this.hoursTensC.setText(String.valueOf(totalCHours));
        }

        this.minutesC.setVisibility(View.VISIBLE);
        this.minutesLabelC.setVisibility(View.VISIBLE);

        if (totalCMinutes == 0) {
            this.minutesC.setText("0");
        } else {
            this.minutesC.setText(String.valueOf(totalCMinutes));
        }

        int totalBMinutes = durationStats.morningMinutes;
        int totalBHours = totalBMinutes / 60;
        totalBMinutes -= totalBHours * 60;

        if (totalBHours == 0) {
            this.hoursTensB.setVisibility(View.GONE);
            this.hoursLabelB.setVisibility(View.GONE);
        } else {
            this.hoursTensB.setVisibility(View.VISIBLE);
            this.hoursLabelB.setVisibility(View.VISIBLE);
            this.hoursTensB.setText(String.valueOf(totalBHours));
        }

        this.minutesB.setVisibility(View.VISIBLE);
        this.minutesLabelB.setVisibility(View.VISIBLE);

        if (totalBMinutes == 0) {
            this.minutesB.setText("0");
        } else {
            this.minutesB.setText(String.valueOf(totalBMinutes));
        }

        int totalMinutes = durationStats.getTotalMinutes();
        int totalHours = totalMinutes / 60;
        totalMinutes -= totalHours * 60;

        if (totalHours == 0) {
            this.totalHoursTens.setVisibility(View.GONE);
            this.totalHoursLabel.setVisibility(View.GONE);
        } else {
            this.totalHoursTens.setVisibility(View.VISIBLE);
            this.totalHoursLabel.setVisibility(View.VISIBLE);
            this.totalHoursTens.setText(String.valueOf(totalHours));
        }

        this.totalMinutes.setVisibility(View.VISIBLE);
        this.totalMinutesLabel.setVisibility(View.VISIBLE);

        if (totalMinutes == 0) {
            this.totalMinutes.setText("0");
        } else {
            this.totalMinutes.setText(String.valueOf(totalMinutes));
        }

        // monthLabel takes the row's name, which for week rows is the range built in
        // onViewCreated.
        this.monthLabel.setText(durationStats.name);
    }
}
