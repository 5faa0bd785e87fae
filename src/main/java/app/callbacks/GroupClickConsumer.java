/*
 * Group click listener for an ExpandableListView that returns true in every mode. This marks each
 * group click as handled, so the list never expands or collapses a group when it is tapped.
 */
package app.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickConsumer implements ExpandableListView.OnGroupClickListener {
    public final int mode;

    public GroupClickConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        switch (mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
