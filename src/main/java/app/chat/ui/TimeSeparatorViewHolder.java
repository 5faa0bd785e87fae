/*
 * RecyclerView holder for a time separator row. It looks up its time text and separator view once,
 * in the constructor, so binding code can use the final fields directly without searching the row
 * again.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;

public final class TimeSeparatorViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeView;

    public final View separatorView;

    public TimeSeparatorViewHolder(View itemView) {
        super(itemView);

        timeView = itemView.findViewById(R.id.item_chat_time_tv);

        TextView bibleTextView = itemView.findViewById(R.id.textview_bible);
        separatorView = itemView.findViewById(R.id.item_chat_separate_v2);
    }

}
