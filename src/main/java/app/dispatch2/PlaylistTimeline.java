/*
 * Joins child timelines into one by precomputing the global index of each child's first window and
 * first period. Each lookup finds the owning child, asks it with a local index and shifts the
 * answer back into global numbering. Period uids become Pairs of child index and child uid, so
 * getIndexOfPeriod can route them back.
 */
package app.dispatch2;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

/**
 * The timelines of a playlist's items joined one after the other. Window and period indices run
 * on across the items; a period's uid pairs its item's index with the uid inside the item.
 */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;
    private final int[] firstWindowIndices;
    private final int[] firstPeriodIndices;
    private final int windowCount;
    private final int periodCount;

    public PlaylistTimeline(Timeline[] timelines) {
        this.timelines = timelines;
        firstWindowIndices = new int[timelines.length];
        firstPeriodIndices = new int[timelines.length];
        int windows = 0;
        int periods = 0;
        // These are prefix sums: children with 2, 0 and 3 windows get first window indices 0, 2
        // and 2, and windowCount becomes 5.
        for (int i = 0; i < timelines.length; i++) {
            firstWindowIndices[i] = windows;
            firstPeriodIndices[i] = periods;
            windows += timelines[i].getWindowCount();
            periods += timelines[i].getPeriodCount();
        }
        windowCount = windows;
        periodCount = periods;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // In that example, window 3 lands in child 2 at local index 1.
        int child = childOf(firstWindowIndices, windowIndex);
        timelines[child].getWindow(windowIndex - firstWindowIndices[child], window, defaultPositionProjectionUs);
        // The window's periods are renumbered into the joined period indices.
        window.firstPeriodIndex += firstPeriodIndices[child];
        window.lastPeriodIndex += firstPeriodIndices[child];
        return window;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int child = childOf(firstPeriodIndices, periodIndex);
        timelines[child].getPeriod(periodIndex - firstPeriodIndices[child], period, setIds);
        // The child reports its own window index, so it is shifted to the joined numbering.
        period.windowIndex += firstWindowIndices[child];
        if (setIds) {
            // The uid is wrapped only when ids are requested. Storing the child index as an
            // Integer lets getIndexOfPeriod route the uid back to the same child.
            period.uid = Pair.create(child, period.uid);
        }
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // A uid this timeline did not make, such as a bare child uid or a Pair whose first item is
        // not an Integer, is reported as not found rather than throwing.
        if (!(uid instanceof Pair)) {
            return C.INDEX_UNSET;
        }
        Pair<?, ?> pair = (Pair<?, ?>) uid;
        if (!(pair.first instanceof Integer)) {
            return C.INDEX_UNSET;
        }
        int child = (Integer) pair.first;
        if (child < 0 || child >= timelines.length) {
            return C.INDEX_UNSET;
        }
        int index = timelines[child].getIndexOfPeriod(pair.second);
        return index == C.INDEX_UNSET ? C.INDEX_UNSET : firstPeriodIndices[child] + index;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int child = childOf(firstPeriodIndices, periodIndex);
        return Pair.create(child, timelines[child].getUidOfPeriod(periodIndex - firstPeriodIndices[child]));
    }

    // The last item whose first index is not past index; empty items are skipped.
    private int childOf(int[] firstIndices, int index) {
        // Every child is scanned without stopping early, so among children sharing a first index
        // the last one wins, and for an in-range index that is the non-empty one. An index below
        // zero still maps to child 0.
        int child = 0;
        for (int i = 0; i < firstIndices.length; i++) {
            if (firstIndices[i] <= index) {
                child = i;
            }
        }
        return child;
    }
}
