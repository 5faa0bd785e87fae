/*
 * Holds the three views of one chart bar, so binding code can reach the spacer, bar and label
 * without searching the row again; the fields stay null until they are assigned.
 */
package app.calendar.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One bar of the reading-time chart: the empty space above the bar, the bar and its label. The
 * adapter looks the views up and assigns them.
 */
public class DayStatHolder extends RecyclerView.ViewHolder {
    public View spacer;
    public LinearLayout bar;
    public TextView label;

    public DayStatHolder(@NonNull View itemView) {
        super(itemView);
    }
}
