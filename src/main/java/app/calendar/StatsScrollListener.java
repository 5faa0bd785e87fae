/*
 * Reacts when the year statistics list comes to rest. It reads the visible range from the list's
 * linear layout manager, clears the checked flag on every row of fragment.rows, and sets it on one
 * row chosen from that range. It then redraws the list through the fragment's adapter and passes
 * the chosen row to showTotals. Scrolling still in progress is ignored, and a layout manager of
 * any other type skips all of this.
 */
package app.calendar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.stats.DurationStats;

import java.util.Iterator;

/**
 * Picks a month row of YearStatsFragment's list once scrolling stops, marks it as the only checked
 * row and shows its totals.
 */
public final class StatsScrollListener extends RecyclerView.OnScrollListener {

    public final YearStatsFragment fragment;

    public StatsScrollListener(YearStatsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Only the idle state counts, so a row is chosen once per drag or fling and not on every
        // frame in between.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            YearStatsFragment fragment = this.fragment;

            RecyclerView.LayoutManager layoutManager = fragment.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                // Clearing every row first leaves exactly one row checked after this pass.
                Iterator<DurationStats> iterator = fragment.rows.iterator();
                while (iterator.hasNext()) {
                    iterator.next().checked = false;
                }

                // Near the end of the list the entry is picked from the last visible position.
                DurationStats chosen;
                // The offset of 2 skips the two placeholders at either end. Example: with 20 rows
                // and the first visible at 16, a last visible position of 19 gives row 17, the
                // last real month.
                if (firstVisiblePosition > fragment.rows.size() - 5) {
                    chosen = (DurationStats) fragment.rows.get(lastVisiblePosition - 2);
                } else {
                    // Away from the end of the list, the row two past the first visible one is
                    // chosen; for example, a first visible position of 3 gives row 5.
                    chosen = (DurationStats) fragment.rows.get(firstVisiblePosition + 2);
                }
                chosen.checked = true;

                // Redraws all rows so both the cleared and the new checked marks show.
                fragment.adapter.notifyDataSetChanged();

                // showTotals gets the same object that was just checked, so the totals and the
                // highlighted bar always agree.
                fragment.showTotals(chosen);
            }
        }
    }

}
