/*
 * A ListView adapter with two layouts, chosen by the final mode field. Mode 0 draws quiz paths,
 * each row a strip of six level cells; any other mode draws saved chat messages for
 * FavoriteChatActivity. What items and owner must hold depends on mode: in mode 0, an ArrayList of
 * QuizPath and a Context; otherwise, ChatMessage objects and a WeakReference to the activity.
 * Clicks are not handled here but handed to PositionClickListener, MultiActionClickListener and
 * ContentClickListener, each given this adapter or the activity.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizPath;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ContentAdapter extends BaseAdapter {
    /**
     * Fixed at construction, and each of the four adapter methods switches on it, so one instance
     * never changes layout.
     */
    public final int mode;
    /**
     * Must be set before the list is shown; getCount dereferences it, so a null list throws.
     */
    public List items;
    /**
     * PositionClickListener kind 0 casts this to LevelClickCallback and skips the call when it is
     * null.
     */
    public Object listener;
    /**
     * A Context in mode 0; otherwise a WeakReference, which lets the activity be collected while
     * the adapter is still alive.
     */
    public Object owner;

    public ContentAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0: {
                // The cast requires items to be an ArrayList in this mode; any other List type
                // throws ClassCastException.
                return ((ArrayList) items).size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (mode) {
            case 0: {
                return ((ArrayList) items).get(i);
            }
            default: {
                return items.get(i);
            }
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (mode) {
            case 0: {
                // Both modes use the position as the id, so ids shift when items are inserted or
                // removed.
                return i;
            }
            default: {
                return i;
            }
        }
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                // The loop below reads quizLevelList indexes 0 to 5, so each path needs at least
                // six entries; entries may be null.
                QuizPath quizPath = (QuizPath) ((ArrayList) items).get(i);
                View v = convertView;
                if (v == null) {
                    v = LayoutInflater.from((Context) owner).inflate(2131558618, parent, false);
                }

                // The cells are collected in the order they are matched to level indexes 0 to 5.
                ArrayList<View> baseItemViews = new ArrayList<>();
                baseItemViews.add(((View) v.findViewById(2131363197)));
                baseItemViews.add(((View) v.findViewById(2131363198)));
                baseItemViews.add(((View) v.findViewById(2131363199)));
                baseItemViews.add(((View) v.findViewById(2131363200)));
                baseItemViews.add(((View) v.findViewById(2131363201)));
                baseItemViews.add(((View) v.findViewById(2131363202)));
                for (int index = 0; index < 6; index++) {
                    View itemView = baseItemViews.get(index);
                    TextView tv_content = itemView.findViewById(2131363667);
                    ImageView levelStatusImage = itemView.findViewById(2131363661);
                    FrameLayout containerLayout = itemView.findViewById(2131363660);
                    ImageView levelBoxImage = itemView.findViewById(2131363659);
                    QuizLevel item = quizPath.quizLevelList.get(index);
                    // A null slot gets id -1, and that value still reaches the click listener
                    // below.
                    int level_id = item == null ? -1 : item.level_id;
                    if (item != null) {
                        // Each branch sets the status image, box image, text visibility and
                        // background, because a recycled row would otherwise keep another row's
                        // cell state.
                        switch (item.quizLevelStatus) {
                            case Locked: {
                                levelStatusImage.setVisibility(View.VISIBLE);
                                levelStatusImage.setImageResource(2131231786);
                                // Box levels show the box image and use their own locked
                                // background.
                                if (ModelQuiz.isBoxLevel(level_id)) {
                                    levelBoxImage.setVisibility(View.VISIBLE);
                                    containerLayout.setBackgroundResource(2131231801);
                                } else {
                                    levelBoxImage.setVisibility(View.GONE);
                                    containerLayout.setBackgroundResource(2131231759);
                                }
                                tv_content.setVisibility(View.INVISIBLE);
                                break;
                            }
                            case Working: {
                                if (ModelQuiz.isBoxLevel(level_id)) {
                                    levelBoxImage.setVisibility(View.VISIBLE);
                                } else {
                                    levelBoxImage.setVisibility(View.GONE);
                                }
                                levelStatusImage.setVisibility(View.INVISIBLE);
                                tv_content.setVisibility(View.VISIBLE);
                                // The cell shows the level id as its number; for example, level 7
                                // shows "7".
                                tv_content.setText(String.valueOf(item.level_id));
                                containerLayout.setBackgroundResource(2131231760);
                                break;
                            }
                            case Finished: {
                                levelBoxImage.setVisibility(View.GONE);
                                levelStatusImage.setVisibility(View.INVISIBLE);
                                tv_content.setVisibility(View.VISIBLE);
                                tv_content.setText(String.valueOf(item.level_id));
                                containerLayout.setBackgroundResource(2131231758);
                                break;
                            }
                        }
                    } else {
                        // A missing level is drawn as locked and never as a box level.
                        levelStatusImage.setVisibility(View.VISIBLE);
                        levelStatusImage.setImageResource(2131231786);
                        tv_content.setVisibility(View.INVISIBLE);
                        containerLayout.setBackgroundResource(2131231759);
                        levelBoxImage.setVisibility(View.GONE);
                    }
                    // The listener carries level_id, not the row position, so the callback
                    // receives -1 for an empty slot.
                    itemView.setOnClickListener(new PositionClickListener(level_id, 0, this));
                }
                return v;
            }
            default: {
                // The cast is applied to the result of get(), so a collected reference gives null
                // here instead of throwing.
                Activity a = ((FavoriteChatActivity) ((WeakReference) owner).get());
                // No row is bound once the activity is collected, destroyed or finishing.
                if (a == null || a.isDestroyed() || a.isFinishing()) {
                    // Inflates from the parent's context, because the activity may no longer be
                    // usable.
                    return convertView != null ? convertView
                            : LayoutInflater.from(parent.getContext()).inflate(2131558599, parent, false);
                }
                ChatMessage item = (ChatMessage) items.get(i);
                if (convertView == null) {
                    convertView = LayoutInflater.from(a).inflate(2131558599, parent, false);
                }
                ((TextView) convertView.findViewById(2131362393))
                        .setText(item.getContent());

                View iv = convertView.findViewById(2131363474);
                iv.setClipToOutline(true);
                // Tapping it returns this message to the chat screen through action 10.
                iv.setOnClickListener(new MultiActionClickListener(10, a, item));

                TextView time = convertView.findViewById(2131362394);
                long timeStamp = item.getTime();
                // The long is boxed and formatted as epoch milliseconds in the default time zone,
                // with Locale.US digits; for example, 0 gives 1970/01/01 in UTC.
                time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(timeStamp));
                // ContentClickListener receives this adapter, the activity and the message, with
                // mode 1.
                convertView.findViewById(2131362391)
                        .setOnClickListener(new ContentClickListener(this, a, item, 1));
                return convertView;
            }
        }
    }
}
