/*
 * Builds a horizontally paged list of monthly totals for the twelve months ending with the current
 * one, and shows one month's breakdown below it. onViewCreated lists every day from the first of
 * next month a year ago up to today. It sums three day-keyed maps from PrefUtil per calendar month
 * into DurationStats rows named by month number, then pads the list with two empty rows at each
 * end. showTotals turns that number into a month name resource and fills the summary views; it
 * runs for the current month at startup, and the list also gets a StatsScrollListener holding this
 * fragment.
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class YearStatsFragment extends Fragment {

    /**
     * Raw list of DurationStats in date order: two empty rows, one row per month oldest first,
     * then two empty rows.
     */
    public ArrayList rows;

    public ClassificationListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView totalHoursTens;
    public TextView totalHoursLabel;
    public TextView totalMinutes;
    public TextView totalMinutesLabel;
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
     * Largest getTotalMinutes() over all rows, empty ones included, found once in onViewCreated.
     */
    public int maxTotal = 0;
    // String resources of the month names, January first.
    public final int[] monthNameIds = {2131886124, 2131886114, 2131886150, 2131886087, 2131886151, 2131886129, 2131886128,
            2131886089, 2131886191, 2131886165, 2131886164, 2131886108};

    public YearStatsFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558552, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(2131362459);
        // PagerSnapHelper ends each fling centred on a single item, so the list moves one month at
        // a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // showTotals fills the B group from morningMinutes, the C group from afternoonMinutes and
        // the D group from eveningMinutes.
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

        {{View topAnchor = view.findViewById(2131363027);
        // View.post queues the task on the UI thread to run after this method returns, not
        // immediately.
        topAnchor.post(new RunnableTask(23, this, topAnchor));}}

        rows = new ArrayList<>();

        // Each map goes from a "year/month/day" key to a Long; the null checks below treat a null
        // map as empty.
        Map<String, Long> rDaysTotalBytes = PrefUtil.getAll(getContext(), "r_r_s_t_f");
        Map<String, Long> oDaysTotalBytes = PrefUtil.getAll(getContext(), "r_o_s_t_f");
        Map<String, Long> lDaysTotalBytes = PrefUtil.getAll(getContext(), "r_l_s_t_f");

        ArrayList<TimeSpan> minutes = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int iYear = calendar.get(Calendar.YEAR);
        int iMonth = calendar.get(Calendar.MONTH);
        int iDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One entry per day, from the first day of next month a year ago up to today.
        calendar.set(iYear - 1, iMonth + 1, 1);

        // Calendar rolls over an out-of-range month or day. For a December today, set(iYear - 1,
        // 12, 1) lands on 1 January of this year, and day + 1 past a month end moves on to the
        // next month. The loop ends after adding today.
        while (true) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.set(year, month, day + 1);

            // Stores the year, the 1-based month and the day, which are read back below through
            // the hours, minutes and seconds fields.
            TimeSpan timeSpan = new TimeSpan(year, month + 1, day);
            minutes.add(timeSpan);

            if (year == iYear && month == iMonth && day == iDay) {
                break;
            }
        }

        // Month of the oldest day; it names the first row.
        int selectedMonth = minutes.get(0).minutes;

        Long monthTotalRBytes = 0L;
        Long monthTotalOBytes = 0L;
        Long monthTotalLBytes = 0L;

        // Two empty placeholder rows at each end of the list.
        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // Walks forward from the oldest day, so rows come out already in date order and need no
        // reversing.
        for (int i = 0; i < minutes.size(); ++i) {

            TimeSpan timeSpan = minutes.get(i);

            int year = timeSpan.hours;
            int month = timeSpan.minutes;
            int day = timeSpan.seconds;

            StringBuilder key = new StringBuilder();
            key.append(year);
            key.append("/");
            key.append(month);
            key.append("/");
            key.append(day);

            // A month change closes the previous month's row before this day is added, so each day
            // counts toward its own month. Example: the first "2024/4/1" entry closes row "3" with
            // March's sums.
            if (selectedMonth != month) {
                DurationStats durationStats = new DurationStats(String.valueOf(selectedMonth), monthTotalRBytes, monthTotalOBytes, monthTotalLBytes);
                rows.add(durationStats);
                monthTotalRBytes = 0L;
                monthTotalOBytes = 0L;
                monthTotalLBytes = 0L;
                selectedMonth = month;
            }

            // Keys use a 1-based month with no padding, e.g. "2024/4/1"; absent keys add nothing.
            if (rDaysTotalBytes != null && rDaysTotalBytes.containsKey(key.toString())) {
                monthTotalRBytes += rDaysTotalBytes.get(key.toString());
            }

            if (oDaysTotalBytes != null && oDaysTotalBytes.containsKey(key.toString())) {
                monthTotalOBytes += oDaysTotalBytes.get(key.toString());
            }

            if (lDaysTotalBytes != null && lDaysTotalBytes.containsKey(key.toString())) {
                monthTotalLBytes += lDaysTotalBytes.get(key.toString());
            }

            // The last day, today, closes the current month's partial row, since no month change
            // follows it. The twelve month numbers all appear once.
            if (i == minutes.size() - 1) {
                DurationStats item = new DurationStats(String.valueOf(selectedMonth), monthTotalRBytes, monthTotalOBytes, monthTotalLBytes);
                rows.add(item);
            }
        }

        for (int i = 0; i < 2; ++i) {
            rows.add(new DurationStats());
        }

        // The current month is already the last real row, at size() - 3. The guard needs more than
        // the four padding rows.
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
        // dataSource is this same list object; this fragment goes in extra and the context in
        // items.
        ClassificationListAdapter listAdapter = new ClassificationListAdapter(2);
        listAdapter.items = context;
        listAdapter.dataSource = rows;
        listAdapter.extra = this;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new StatsScrollListener(this));
        // Opens at the right end, on the current month and the trailing empty rows.
        recyclerView.scrollToPosition(rows.size() - 1);

        // The totals start from the current month, the row marked above, so their views are
        // measured with its text: binding that row repeats them during the list's layout, too
        // late to re-measure views laid out after the list.
        showTotals((DurationStats) com.google.android.gms.internal.measurement.a_2.g(3, rows));
    }

    /**
     * Row names "1" to "12" select monthNameIds[name - 1]; any other name leaves monthLabel with
     * its previous text. The row's minute counts are then split into whole hours and remaining
     * minutes, e.g. 135 gives 2 and 15.
     */
    public final void showTotals(DurationStats durationStats) {

        int month = -1;
        if ("1".equals(durationStats.name)) {
            month = monthNameIds[0];
        } else if ("2".equals(durationStats.name)) {
            month = monthNameIds[1];
        } else if ("3".equals(durationStats.name)) {
            month = monthNameIds[2];
        } else if ("4".equals(durationStats.name)) {
            month = monthNameIds[3];
        } else if ("5".equals(durationStats.name)) {
            month = monthNameIds[4];
        } else if ("6".equals(durationStats.name)) {
            month = monthNameIds[5];
        } else if ("7".equals(durationStats.name)) {
            month = monthNameIds[6];
        } else if ("8".equals(durationStats.name)) {
            month = monthNameIds[7];
        } else if ("9".equals(durationStats.name)) {
            month = monthNameIds[8];
        } else if ("10".equals(durationStats.name)) {
            month = monthNameIds[9];
        } else if ("11".equals(durationStats.name)) {
            month = monthNameIds[10];
        } else if ("12".equals(durationStats.name)) {
            month = monthNameIds[11];
        }

        if (month != -1) {
            // setText with an int reads it as a string resource id, so the label shows the month's
            // name instead of its number.
            monthLabel.setText(month);
        }

        int totalMinutes = durationStats.getTotalMinutes();
        int totalHours = totalMinutes / 60;
        totalMinutes -= totalHours * 60;

        // The hour views are reused on every call, so they are hidden for totals under 60 and made
        // visible again otherwise.
        if (totalHours == 0) {
            this.totalHoursTens.setVisibility(View.GONE);
            this.totalHoursLabel.setVisibility(View.GONE);
        } else {
            this.totalHoursTens.setVisibility(View.VISIBLE);
            this.totalHoursLabel.setVisibility(View.VISIBLE);
            this.totalHoursTens.setText(String.valueOf(totalHours));
        }

        // Minute views always show, e.g. 120 minutes gives 2 and "0".
        this.totalMinutes.setVisibility(View.VISIBLE);
        this.totalMinutesLabel.setVisibility(View.VISIBLE);

        if (totalMinutes == 0) {
            this.totalMinutes.setText("0");
        } else {
            this.totalMinutes.setText(String.valueOf(totalMinutes));
        }

        // morningMinutes fills the B views, eveningMinutes the D views and afternoonMinutes the C
        // views, each split the same way as the total.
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

        int totalDMinutes = durationStats.eveningMinutes;
        int totalDHours = totalDMinutes / 60;
        totalDMinutes -= totalDHours * 60;

        if (totalDHours == 0) {
            this.hoursTensD.setVisibility(View.GONE);
            this.hoursLabelD.setVisibility(View.GONE);
        } else {
            this.hoursTensD.setVisibility(View.VISIBLE);
            this.hoursLabelD.setVisibility(View.VISIBLE);
            this.hoursTensD.setText(String.valueOf(totalDHours));
        }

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
    }
}
