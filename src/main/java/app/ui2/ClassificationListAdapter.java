/*
 * Serves four kinds of list from one adapter, chosen by viewType. Mode 0 shows story group names
 * that open the story content screen; modes 1, 2 and any other value draw day, year and month bars
 * of reading minutes. The three untyped fields change meaning with the mode, so each branch casts
 * them. For the bars, a click runs ActionClickListener type 5, 6 or 7, which moves the checked
 * flag and calls notifyDataSetChanged. The rebind then colors the checked bar and calls the
 * fragment's showDay or showTotals, so the detail view updates through binding.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.bible.pojo.ClassificationPojo;

import app.callbacks.ForceSplashActivity;
import app.chat.stats.DurationStats;
import app.calendar.MonthStatsFragment;
import app.calendar.ReadingCalendarFragment;
import app.calendar.YearStatsFragment;
import app.calendar.holders.DayStatHolder;
import app.calendar.holders.MonthStatHolder;
import app.calendar.holders.YearStatHolder;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class ClassificationListAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction; every switch below depends on it.
     */
    public final int viewType;
    public Object dataSource; // ForceSplashActivity, or ArrayList<DurationStats> for the stat bars
    public Object items; // List<ClassificationPojo>, or Context for the stat bars
    public Object extra; // enter-from String, or the stats fragment for the stat bars

    /**
     * Sets only the mode. For the bar modes the caller must then set dataSource to the stats list,
     * items to a Context and extra to the matching fragment before the adapter is used.
     */
    public ClassificationListAdapter(int viewType) {
        this.viewType = viewType;
    }

    public ClassificationListAdapter(ForceSplashActivity dataSource, List items, String extra) {
        this.viewType = 0;
        this.dataSource = dataSource;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public int getItemCount() {
        // Group mode counts the pojo list in items; the bar modes count the stats list in
        // dataSource.
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.dataSource).size();
            case 2:
                return ((ArrayList) this.dataSource).size();
            default:
                return ((ArrayList) this.dataSource).size();
        }
    }

    @Override
    public int getItemViewType(int n) {
        // Modes 1 to 3 return the position itself as the view type, so RecyclerView keeps a
        // separate holder pool for each position. onCreateViewHolder ignores that value. Other
        // modes use the default type.
        switch (this.viewType) {
            case 1:
            case 2:
            case 3: {
                break;
            }
            default: {
                n = super.getItemViewType(n);
                break;
            }
        }
        return n;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (this.viewType) {
            case 0: {
                final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                final ClassificationPojo classificationPojo = (ClassificationPojo) ((List) this.items).get(position);
                groupViewHolder.groupNameText.setText(classificationPojo.getGroupName());
                // Type 1 opens the story content screen with the string in extra as the enter-from
                // value.
                groupViewHolder.clickView.setOnClickListener(new ActionClickListener(1, this, classificationPojo));
                break;
            }
            case 1: {
                final DayStatHolder dayStatHolder = (DayStatHolder) holder;
                final DurationStats durationStats = (DurationStats) ((ArrayList) this.dataSource).get(position);
                // A missing or empty name hides the bar with INVISIBLE. Unlike GONE, this keeps
                // the bar's slot in the row.
                if (durationStats.name != null && !durationStats.name.isEmpty()) {
                    final int totalMinutes = durationStats.getTotalMinutes();
                    final ReadingCalendarFragment readingCalendarFragment = (ReadingCalendarFragment) this.extra;
                    // Bar weight runs from 0.2 for zero minutes up to 1.0 at the fragment's
                    // maximum. With maxMinutes 120 and 30 minutes: 30/120 = 0.25, times 0.8 gives
                    // 0.2, so the bar gets 0.4 and the spacer 0.6. A zero maximum skips the
                    // division and leaves the bar at the 0.2 floor.
                    final float n = 0.2f + ((readingCalendarFragment.maxMinutes == 0) ? 0.0f : (totalMinutes / (float) readingCalendarFragment.maxMinutes)) * 0.8f;
                    // Height 0 lets the weights alone split the vertical space.
                    dayStatHolder.spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f - n));
                    // The bar takes the weight the spacer didn't, so the two weights always sum to
                    // 1.
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, n);
                    final LinearLayout bar = dayStatHolder.bar;
                    bar.setLayoutParams(layoutParams);
                    dayStatHolder.label.setText(durationStats.name);
                    if (durationStats.checked) {
                        // The checked bar gets the first background and also passes its entry to
                        // the fragment. showDay therefore runs on every rebind of that bar,
                        // including the one after a click.
                        bar.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231313));
                        readingCalendarFragment.showDay(durationStats);
                    } else {
                        bar.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231314));
                    }
                    // ActionClickListener type 5 handles this click.
                    dayStatHolder.itemView.setOnClickListener(new ActionClickListener(5, this, durationStats));
                    dayStatHolder.itemView.setVisibility(View.VISIBLE);
                    break;
                }
                dayStatHolder.itemView.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                final YearStatHolder yearStatHolder = (YearStatHolder) holder;
                final DurationStats durationStats2 = (DurationStats) ((ArrayList) this.dataSource).get(position);
                if (durationStats2.name != null && !durationStats2.name.isEmpty()) {
                    final int totalMinutes2 = durationStats2.getTotalMinutes();
                    final YearStatsFragment yearStatsFragment = (YearStatsFragment) this.extra;
                    // Same weighting as the day bars, but scaled by the fragment's maxTotal
                    // instead of maxMinutes.
                    final float n2 = 0.2f + ((yearStatsFragment.maxTotal == 0) ? 0.0f : (totalMinutes2 / (float) yearStatsFragment.maxTotal)) * 0.8f;
                    yearStatHolder.spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f - n2));
                    final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, n2);
                    final LinearLayout bar2 = yearStatHolder.bar;
                    bar2.setLayoutParams(layoutParams2);
                    yearStatHolder.label.setText(durationStats2.name);
                    if (durationStats2.checked) {
                        bar2.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231313));
                        // Year and month bars report to showTotals, not showDay.
                        yearStatsFragment.showTotals(durationStats2);
                    } else {
                        bar2.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231314));
                    }
                    // ActionClickListener type 6 handles this click.
                    yearStatHolder.itemView.setOnClickListener(new ActionClickListener(6, this, durationStats2));
                    yearStatHolder.itemView.setVisibility(View.VISIBLE);
                    break;
                }
                yearStatHolder.itemView.setVisibility(View.INVISIBLE);
                break;
            }
            // Every mode other than 0, 1 and 2 binds as month bars, matching the default in
            // onCreateViewHolder.
            default: {
                final MonthStatHolder monthStatHolder = (MonthStatHolder) holder;
                final DurationStats durationStats3 = (DurationStats) ((ArrayList) this.dataSource).get(position);
                if (durationStats3.name != null && !durationStats3.name.isEmpty()) {
                    final int totalMinutes3 = durationStats3.getTotalMinutes();
                    final MonthStatsFragment monthStatsFragment = (MonthStatsFragment) this.extra;
                    final float n3 = 0.2f + ((monthStatsFragment.maxTotal == 0) ? 0.0f : (totalMinutes3 / (float) monthStatsFragment.maxTotal)) * 0.8f;
                    monthStatHolder.spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f - n3));
                    final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, n3);
                    final LinearLayout bar3 = monthStatHolder.bar;
                    bar3.setLayoutParams(layoutParams3);
                    monthStatHolder.label.setText(durationStats3.name);
                    if (durationStats3.checked) {
                        bar3.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231313));
                        monthStatsFragment.showTotals(durationStats3);
                    } else {
                        bar3.setBackground(ContextCompat.getDrawable((Context) this.items, 2131231314));
                    }
                    // ActionClickListener type 7 handles month bar clicks.
                    monthStatHolder.itemView.setOnClickListener(new ActionClickListener(7, this, durationStats3));
                    monthStatHolder.itemView.setVisibility(View.VISIBLE);
                    break;
                }
                monthStatHolder.itemView.setVisibility(View.INVISIBLE);
                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {

        // The layout depends only on viewType. The n argument, which is the position in the bar
        // modes, is never read.
        switch (this.viewType) {
            case 0: {
                // Group rows inflate from the activity held in dataSource; the bar rows inflate
                // from the Context held in items.
                final View inflate = LayoutInflater.from((ForceSplashActivity) this.dataSource).inflate(2131558588, viewGroup, false);
                final GroupViewHolder groupViewHolder = new GroupViewHolder(inflate);
                groupViewHolder.clickView = inflate.findViewById(2131362613);
                groupViewHolder.groupNameText = (TextView) inflate.findViewById(2131362614);
                return groupViewHolder;
            }
            case 1: {
                final View inflate2 = LayoutInflater.from((Context) this.items).inflate(2131558606, viewGroup, false);
                final DayStatHolder dayStatHolder = new DayStatHolder(inflate2);
                dayStatHolder.spacer = inflate2.findViewById(2131362631);
                dayStatHolder.bar = (LinearLayout) inflate2.findViewById(2131362632);
                dayStatHolder.label = (TextView) inflate2.findViewById(2131362633);
                return dayStatHolder;
            }
            case 2: {
                final View inflate3 = LayoutInflater.from((Context) this.items).inflate(2131558607, viewGroup, false);
                final YearStatHolder yearStatHolder = new YearStatHolder(inflate3);
                yearStatHolder.spacer = inflate3.findViewById(2131362634);
                yearStatHolder.bar = (LinearLayout) inflate3.findViewById(2131362635);
                yearStatHolder.label = (TextView) inflate3.findViewById(2131362636);
                return yearStatHolder;
            }
            default: {
                final View inflate4 = LayoutInflater.from((Context) this.items).inflate(2131558608, viewGroup, false);
                final MonthStatHolder monthStatHolder = new MonthStatHolder(inflate4);
                monthStatHolder.spacer = inflate4.findViewById(2131362637);
                monthStatHolder.bar = (LinearLayout) inflate4.findViewById(2131362638);
                monthStatHolder.label = (TextView) inflate4.findViewById(2131362639);
                return monthStatHolder;
            }
        }

    }
}
