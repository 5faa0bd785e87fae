/*
 * ListView adapter for the chat history screen that shows one row per saved session, with its
 * start date and first question. A new row is inflated once and its child views are cached in a
 * SessionItemHolder stored as the row's tag; recycled rows reuse that tag. The mode field sets
 * each row's look and click handler. The activity is held weakly, and rows are not bound once it
 * is gone or closing.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.chat.pojo.Session;

import app.note.MultiClickListener;
import app.note.SaveClickListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class SessionHistoryAdapter extends BaseAdapter {
    /**
     * Held weakly so the adapter does not keep the history activity alive. getView checks it on
     * every call.
     */
    public WeakReference activityRef;
    /**
     * Raw list of Session objects; getView casts each entry to Session.
     */
    public List sessions;
    /**
     * Row style switch: 1001 gives the select layout, and every other value gives the delete
     * layout.
     */
    public int mode;

    /**
     * Drawable resource for the delete icon when the session is selected; the field below is the
     * one used when it is not.
     */
    public int selectedIconRes;

    public int unselectedIconRes;

    public long lastUpdate;

    @Override
    public final int getCount() { return this.sessions.size(); }

    @Override
    public final Object getItem(int position) { return this.sessions.get(position); }

    @Override
    public final long getItemId(int position) { return (long) position; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChatHistoryActivity owner = (ChatHistoryActivity) activityRef.get();
        // Rows are built only while the activity exists and is neither finishing nor destroyed.
        // Otherwise the recycled row, or an empty placeholder, is returned unbound.
        if (owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
            Session session = (Session) sessions.get(position);
            SessionItemHolder holder;
            // A null convertView means there is no row to reuse. A new one is inflated without
            // being attached to the parent, because the list attaches it itself.
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(owner)
                                .inflate(
                                        R.layout.item_chat_session,
                                        parent,
                                        false);
                holder = new SessionItemHolder();
                holder.rowView = convertView.findViewById(R.id.item_chat_session_rl);
                holder.timeView = convertView.findViewById(R.id.item_chat_session_time_tv);
                holder.firstQuestionView =
                        convertView.findViewById(R.id.item_chat_session_first_question_tv);
                holder.deleteIcon = convertView.findViewById(R.id.item_chat_session_delete_iv);
                holder.selectIcon = convertView.findViewById(R.id.item_chat_session_select_iv);
                holder.checkView = convertView.findViewById(R.id.item_chat_session_check_v);
                // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                // A recycled row brings back the holder stored in its tag.
                Object tag = convertView.getTag();
                holder = (SessionItemHolder) tag;
            }

            TextView timeView = holder.timeView;
            long time = session.getStartTime();

            // Locale.US keeps the digits and separators in this fixed yyyy/MM/dd form whatever the
            // device language. The date is shown in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            String dateText = format.format(time);

            timeView.setText(dateText);
            holder.firstQuestionView.setText(session.getFirstQuestion());
            // Both branches set the visibility of both icons, because a recycled row may still
            // show the other mode's icons.
            if (mode == 1001) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.GONE);
                holder.rowView.setOnClickListener(new MultiClickListener(this, session, owner, 3));
            } else {

                holder.selectIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // The icon is reset on every bind so a recycled row never keeps the previous
                // session's selection.
                boolean select = session.isSelect();
                if (select) {
                    holder.deleteIcon.setImageDrawable(owner.getDrawable(selectedIconRes));
                } else {
                    holder.deleteIcon.setImageDrawable(owner.getDrawable(unselectedIconRes));
                }
                // A new listener is set on each bind and replaces the one left from the row's
                // previous session.
                holder.rowView.setOnClickListener(new SaveClickListener(1, this, session, holder, owner));
            }
            return convertView;
        }

        // Returning a bare View rather than null still gives the list a row when there is none to
        // recycle.
        return convertView != null ? convertView : new View(parent.getContext());
    }
}
