/*
 * ListView adapter for a story category's titles. It tints the row recorded as last read and makes
 * each row open its chapter through PositionClickListener kind 1. There is no constructor, so
 * items, activity and categoryId must be assigned before the list is shown.
 */
package app.ui2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.activity.StoryCategoryActivity;
import com.code.bibleproject.story.ModelStory;

import java.util.List;

public final class StoryListAdapter extends BaseAdapter {
    public List<String> items;
    public StoryCategoryActivity activity;
    public int categoryId;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        String item = items.get(position);
        if (v == null) {
            v = LayoutInflater.from(activity)
                    .inflate(2131558631, parent, false);
        }
        // Queried on every bind. The row is tinted only when the first value is 0 and the second
        // equals this position; for example, {0, 3} tints row 3 and no other.
        var storyMsg = ModelStory.getLastReadStoryMsg(categoryId);
        int lastCategId = storyMsg[0];
        int lastItemPos = storyMsg[1];
        if (position != lastItemPos || lastCategId != 0) {
            // Setting plain text clears any tint left on a recycled view.
            TextView text = (v.findViewById(2131362691));
            text.setText(item);
        } else {
            TextView text = (v.findViewById(2131362691));
            SpannableStringBuilder _b = new SpannableStringBuilder(item);
            ForegroundColorSpan ss = new ForegroundColorSpan(0xFFF36486);
            // The span covers the whole title, from index 0 to its length.
            _b.setSpan(ss, 0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(_b);
        }
        // The listener goes on a child view, not the row itself, and carries the position.
        v.findViewById(2131362688)
                .setOnClickListener(new PositionClickListener(position, 1, this));
        return v;
    }

}
