/*
 * RecyclerView holder for one book progress row, filled in ChatAdapter mode 0 with a circular
 * progress view and three texts.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.customView.CircleProgress;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public CircleProgress progressView;
    public View itemLayout;
    public TextView titleText;
    public TextView valueText;
    public TextView totalText;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
