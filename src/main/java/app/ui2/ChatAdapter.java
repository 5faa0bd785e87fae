/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: mode 0 shows per-book reading
 * progress rows for a ProgressActivity, and mode 1 shows chat messages for a ChatActivity. The
 * untyped fields hold different objects in each mode, so each overridden method switches on mode
 * before casting them. In mode 1, each ChatMessage's type becomes the view type,
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder fills the row according to
 * the holder's class and attaches click listeners that call back into the activity. The guide row
 * keeps its suggestion list across binds and fetches a new one only when none is held or showGuide
 * is set.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.remote.PrefRemoteConfig;

import reading.BookmarkStore;
import app.callbacks.ChatClickListener;
import app.chat.ChatFooterHolder;
import app.chat.ChatGuideHolder;
import app.chat.ui.AnimationViewHolder;
import app.chat.ui.ChatMessageViewHolder;
import app.chat.ui.EmptyViewHolder;
import app.chat.ui.MessageClickListener;
import app.chat.ui.MessageDeleteClickListener;
import app.chat.ui.MessageViewHolder;
import app.chat.ui.SessionViewHolder;
import app.chat.ui.SimpleTextViewHolder;
import app.chat.ui.SuggestionClickListener;
import app.chat.ui.TextOnlyViewHolder;
import app.chat.ui.TitleViewHolder;
import app.layout.TimeFormatter;
import app.note.MultiClickListener;
import app.prefs.ReadStatusStore;
import app.progress.BookProgress;
import app.util.AdUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 lists reading progress items, mode 1 lists chat messages.
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 or 1, set once by whichever constructor ran; every other field is read according to this
     * value.
     */
    public final int mode;
    /**
     * In mode 1 this is a WeakReference to the ChatActivity, which the bind code unwraps and
     * checks before use. In mode 0 it holds the result of ReadStatusStore.readReadingSettings()
     * and no method casts it as a reference.
     */
    public final Object activityRef;
    /**
     * Raw list whose elements are BookProgress in mode 0 and ChatMessage in mode 1. It is shared
     * with the caller, not copied, so outside changes need a notify call to show.
     */
    public final ArrayList items;
    /**
     * In mode 0 it decides whether progress rows get a click listener. In mode 1 it forces a fresh
     * guide suggestion list on the next guide bind and is reset to false after that bind. The mode
     * 1 constructor leaves it false.
     */
    public boolean showGuide;
    /**
     * In mode 1 it holds the current guide suggestion list, which must have at least five entries
     * because indices 0 to 4 are read. It starts null there, so the first guide bind fetches it.
     * Mode 0 puts a BookmarkStore here.
     */
    public Object guideMessages;
    /**
     * The ProgressActivity itself in mode 0, where it is cast back and passed to
     * LayoutInflater.from. A ready LayoutInflater in mode 1.
     */
    public final Object inflater;

    /**
     * Mode 0 constructor, used by the reading progress screen; the activity is stored in inflater
     * for later layout inflation.
     */
    public ChatAdapter(ProgressActivity activity, ArrayList items, boolean showGuide) {
        super();
        mode = 0;
        this.inflater = activity;
        this.items = items;
        this.showGuide = showGuide;
        this.guideMessages = new BookmarkStore(activity);
        this.activityRef = new ReadStatusStore(activity).readReadingSettings();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Mode 1 uses ChatMessage.getType() directly as the view type, so the numbers 0 to 9 tested in
     * onCreateViewHolder must match the stored types. Mode 0 defers to the base class, which gives
     * one view type for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 1:
                return ((ChatMessage) items.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ProgressHolder progressHolder = (ProgressHolder) holder;
                // The cast holds only in mode 0, where onCreateViewHolder always returns a
                // ProgressHolder.
                BookProgress item = (BookProgress) items.get(position);
                progressHolder.progressView.setCircleText(String.valueOf(item.readCount));
                int current = item.readCount;
                int total = item.chapterCount;
                // Integer percent, truncated toward zero. For example, 3 chapters read out of 7
                // gives 300 / 7 = 42.
                int progress = (current * 100) / total;
                progressHolder.progressView.setProgress(progress);
                progressHolder.totalText.setText(String.valueOf(total));
                progressHolder.valueText.setText(String.valueOf(current));
                progressHolder.titleText.setText(item.bookName);
                // Rows get a listener only while showGuide is true. The listener receives action
                // code 7 and the book item, so the click logic lives in MultiActionClickListener.
                if (showGuide) {
                    progressHolder.itemLayout.setOnClickListener(new MultiActionClickListener(7, this, item));
                    progressHolder.itemLayout.setClipToOutline(true);
                }
                break;
            }
            default: {
                // The activity is reached through the weak reference. If it was collected, is
                // finishing or is destroyed, the whole bind is skipped and the row keeps whatever
                // it last showed, so no drawable or listener is tied to a dead activity.
                ChatActivity activity = (ChatActivity) ((WeakReference) activityRef).get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ChatMessage message = (ChatMessage) items.get(position);
                    if (holder instanceof SessionViewHolder) {
                        SessionViewHolder textHolder = (SessionViewHolder) holder;
                        // Content shorter than 10 characters uses the divider layout, with the
                        // content in contentView and the formatted time in titleView. Longer
                        // content shows the footer instead, putting the text in countView and the
                        // time in timeView. For example, "Today" (5 characters) takes the first
                        // branch.
                        if (message.getContent().length() < 10) {
                            textHolder.dividerView.setVisibility(View.VISIBLE);
                            textHolder.footerView.setVisibility(View.GONE);
                            textHolder.contentView.setText(message.getContent());
                            String timeText = TimeFormatter.formatTimestamp(message.getTime());
                            textHolder.titleView.setText(timeText);
                        } else {
                            textHolder.dividerView.setVisibility(View.GONE);
                            textHolder.footerView.setVisibility(View.VISIBLE);
                            textHolder.countView.setText(message.getContent());
                            String timeText = TimeFormatter.formatTimestamp(message.getTime());
                            textHolder.timeView.setText(timeText);
                        }
                    } else if (holder instanceof MessageViewHolder) {
                        MessageViewHolder planHolder = (MessageViewHolder) holder;
                        planHolder.textView.setText(message.getContent());
                        // The selection icon reads the item at the holder's current adapter
                        // position, not the position passed in; the two match unless the list
                        // shifted since binding was scheduled.
                        ChatMessage current = (ChatMessage) items.get(holder.getAdapterPosition());
                        if (current.isSelect()) {
                            planHolder.imageView.setImageDrawable(activity.getDrawable(R.drawable.icon_cirlce_select));
                        } else {
                            planHolder.imageView.setImageDrawable(activity.getDrawable(R.drawable.icon_cirlce_normal));
                        }
                        // Fresh listeners are created on every bind, so a recycled holder never
                        // keeps handlers for an earlier message. The bubble gets action 0, the
                        // retry view action 1, and the delete handler captures this bind's
                        // position, holder and message.
                        planHolder.bubbleView.setOnClickListener(new MessageClickListener(activity, holder, 0));
                        planHolder.bubbleView.setClipToOutline(true);
                        planHolder.retryView.setOnClickListener(new MultiClickListener(this, activity, holder, 1));
                        planHolder.retryView.setClipToOutline(true);
                        planHolder.progressView.setClipToOutline(true);
                        planHolder.progressView.setOnClickListener(new MessageDeleteClickListener(activity, position, planHolder, message));
                    } else if (holder instanceof AnimationViewHolder) {
                        ((AnimationViewHolder) holder).animationView.playAnimation();
                    } else if (holder instanceof ChatGuideHolder) {
                        ChatGuideHolder guideHolder = (ChatGuideHolder) holder;
                        // The list is reused across rebinds so the five options stay the same on
                        // scroll. A new group is fetched only when none is held yet or a caller
                        // set showGuide to true.
                        if (guideMessages == null || showGuide) {
                            guideMessages = ModelGuideMsg.getNextGroupMsgList();
                        }
                        // Each option button gets a SuggestionClickListener carrying its index 0
                        // to 4, matching the list entry whose text it shows.
                        guideHolder.option1.setOnClickListener(new SuggestionClickListener(this, activity, 0));
                        guideHolder.option1.setText((CharSequence) ((List) guideMessages).get(0));
                        guideHolder.option2.setOnClickListener(new SuggestionClickListener(this, activity, 1));
                        guideHolder.option2.setText((CharSequence) ((List) guideMessages).get(1));
                        guideHolder.option3.setOnClickListener(new SuggestionClickListener(this, activity, 2));
                        guideHolder.option3.setText((CharSequence) ((List) guideMessages).get(2));
                        guideHolder.option4.setOnClickListener(new SuggestionClickListener(this, activity, 3));
                        guideHolder.option4.setText((CharSequence) ((List) guideMessages).get(3));
                        guideHolder.option5.setOnClickListener(new SuggestionClickListener(this, activity, 4));
                        guideHolder.option5.setText((CharSequence) ((List) guideMessages).get(4));
                        guideHolder.shareView.setOnClickListener(new ChatClickListener(activity, 1));
                        // Adds the underline flag to the link's existing paint flags with a
                        // bitwise OR, keeping any flags already set.
                        guideHolder.linkView.setPaintFlags(guideHolder.linkView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
                        // Clearing the flag means later rebinds of the guide row keep the same
                        // suggestions instead of fetching a new group.
                        showGuide = false;
                    } else if (holder instanceof TextOnlyViewHolder) {
                        ((TextOnlyViewHolder) holder).textView.setText(message.getContent());
                    } else if (holder instanceof SimpleTextViewHolder) {
                        ((SimpleTextViewHolder) holder).textView.setText(message.getContent());
                    } else if (holder instanceof ChatFooterHolder) {
                        ChatFooterHolder footerHolder = (ChatFooterHolder) holder;
                        footerHolder.textView.setText(message.getContent());
                        footerHolder.actionView.setOnClickListener(new MessageClickListener(activity, holder, 1));
                    } else if (holder instanceof ChatMessageViewHolder) {
                        ChatMessageViewHolder shareHolder = (ChatMessageViewHolder) holder;
                        shareHolder.containerView.setOnClickListener(new ChatClickListener(activity, 2));
                        // The header is shown only when AdUtil reports the user is not premium.
                        shareHolder.headerView.setVisibility(!AdUtil.isPremium(MainApplication.instance) ? View.VISIBLE : View.GONE);
                        // The button label is a format string filled with the share reward count
                        // from remote config, so its number can change without an app update.
                        shareHolder.actionButton.setText(activity.getString(R.string.search_friend_chat, PrefRemoteConfig.getShareGiveChatCount(MainApplication.instance)));
                        shareHolder.actionButton.setOnClickListener(new ChatClickListener(activity, 3));
                        shareHolder.titleView.setText(activity.getString(R.string.chat_share_title));
                        // The literal values 2 and 100 are passed as format arguments to these
                        // string resources; the subtitle and status views get the same text.
                        shareHolder.subtitleView.setText(activity.getString(R.string.chat_share_require_count, 2));
                        shareHolder.timeView.setText(activity.getString(R.string.chat_share_earnings, 100));
                        shareHolder.statusView.setText(activity.getString(R.string.chat_share_require_count, 2));
                        shareHolder.contentView.setOnClickListener(new ChatClickListener(activity, 4));
                        shareHolder.footerView.setOnClickListener(new ChatClickListener(activity, 5));
                    } else if (holder instanceof TitleViewHolder) {
                        ((TitleViewHolder) holder).titleView.setText(message.getContent());
                    }
                }
                break;
            }
        }
    }

    /**
     * Mode 0 ignores viewType and always builds a ProgressHolder from the day progress layout.
     * Mode 1 maps each view type to its own layout and holder, looking up child views once here so
     * binding only sets data.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from((ProgressActivity) inflater).inflate(R.layout.adapter_day_progress, parent, false);
                ProgressHolder holder = new ProgressHolder(view);
                holder.progressView = view.findViewById(R.id.progress_layout);
                holder.itemLayout = view.findViewById(R.id.item_layout);
                holder.titleText = view.findViewById(R.id.title);
                holder.valueText = view.findViewById(R.id.current_value);
                holder.totalText = view.findViewById(R.id.total);
                return holder;
            }
            default: {
                LayoutInflater inflater = (LayoutInflater) this.inflater;
                // The view types checked are 0 session text, 1 plan message, 3 loading animation,
                // 4 guide, 7 simple text, 6 footer, 5 empty, 2 share, 8 prayer header and 9
                // text-only tip.
                if (viewType == 0) {
                    View view = inflater.inflate(R.layout.adapter_chat_content_text, parent, false);
                    SessionViewHolder textHolder = new SessionViewHolder(view);
                    textHolder.dividerView = view.findViewById(R.id.divider_layout);
                    textHolder.footerView = view.findViewById(R.id.content_footer_layout);
                    textHolder.contentView = view.findViewById(R.id.content_msg);
                    textHolder.countView = view.findViewById(R.id.word_count);
                    textHolder.titleView = view.findViewById(R.id.divider_title);
                    textHolder.timeView = view.findViewById(R.id.create_time);
                    return textHolder;
                } else if (viewType == 1) {
                    View view = inflater.inflate(R.layout.adapter_chat_plan_view, parent, false);
                    MessageViewHolder planHolder = new MessageViewHolder(view);
                    planHolder.textView = view.findViewById(R.id.chat_text);
                    planHolder.bubbleView = view.findViewById(R.id.sent_bubble);
                    planHolder.imageView = view.findViewById(R.id.select_img);
                    planHolder.retryView = view.findViewById(R.id.retry);
                    planHolder.progressView = view.findViewById(R.id.send_progress);
                    return planHolder;
                } else if (viewType == 3) {
                    View view = inflater.inflate(R.layout.adapter_chat_animation, parent, false);
                    AnimationViewHolder animationHolder = new AnimationViewHolder(view);
                    TextView textView = view.findViewById(R.id.chat_text);
                    animationHolder.animationView = view.findViewById(R.id.chat_env_loading_animation);
                    return animationHolder;
                } else if (viewType == 4) {
                    View view = inflater.inflate(R.layout.adapter_chat_guide_view, parent, false);
                    ChatGuideHolder guideHolder = new ChatGuideHolder(view);
                    guideHolder.headerView = view.findViewById(R.id.bg_header);
                    guideHolder.option1 = view.findViewById(R.id.message_option_one);
                    guideHolder.option2 = view.findViewById(R.id.message_option_two);
                    guideHolder.option3 = view.findViewById(R.id.message_option_three);
                    guideHolder.option4 = view.findViewById(R.id.message_option_four);
                    guideHolder.option5 = view.findViewById(R.id.message_option_five);
                    // Clipping each option to its outline lets the background shape's corners trim
                    // the button content.
                    guideHolder.option1.setClipToOutline(true);
                    guideHolder.option2.setClipToOutline(true);
                    guideHolder.option3.setClipToOutline(true);
                    guideHolder.option4.setClipToOutline(true);
                    guideHolder.option5.setClipToOutline(true);
                    guideHolder.linkView = view.findViewById(R.id.bible_link);
                    guideHolder.shareView = view.findViewById(R.id.chat_share);
                    guideHolder.closeView = view.findViewById(R.id.close);
                    return guideHolder;
                } else if (viewType == 7) {
                    View view = inflater.inflate(R.layout.adapter_chat_content_simple, parent, false);
                    SimpleTextViewHolder simpleHolder = new SimpleTextViewHolder(view);
                    simpleHolder.textView = view.findViewById(R.id.content_text);
                    return simpleHolder;
                } else if (viewType == 6) {
                    View view = inflater.inflate(R.layout.adapter_chat_footer_view, parent, false);
                    return new ChatFooterHolder(view);
                } else if (viewType == 5) {
                    View view = inflater.inflate(R.layout.adapter_chat_empty_view, parent, false);
                    return new EmptyViewHolder(view);
                } else if (viewType == 2) {
                    View view = inflater.inflate(R.layout.adapter_chat_share_view, parent, false);
                    ChatMessageViewHolder shareHolder = new ChatMessageViewHolder(view);
                    shareHolder.containerView = view.findViewById(R.id.item_view);
                    shareHolder.contentView = view.findViewById(R.id.divider_view);
                    shareHolder.subtitleView = view.findViewById(R.id.subtitle);
                    shareHolder.timeView = view.findViewById(R.id.time);
                    shareHolder.statusView = view.findViewById(R.id.status);
                    shareHolder.footerView = view.findViewById(R.id.content_footer_view);
                    shareHolder.actionButton = view.findViewById(R.id.action_button);
                    shareHolder.headerView = view.findViewById(R.id.divider_bottom);
                    shareHolder.titleView = view.findViewById(R.id.title_view);
                    return shareHolder;
                } else if (viewType == 8) {
                    View view = inflater.inflate(R.layout.adapter_chat_prayer_header_view, parent, false);
                    TitleViewHolder timeHolder = new TitleViewHolder(view);
                    timeHolder.titleView = view.findViewById(R.id.content_text);
                    TextView subtitleView = view.findViewById(R.id.chat_subtitle);
                    return timeHolder;
                } else if (viewType == 9) {
                    View view = inflater.inflate(R.layout.adapter_chat_prayer_header_view_1, parent, false);
                    TextOnlyViewHolder tipHolder = new TextOnlyViewHolder(view);
                    tipHolder.textView = view.findViewById(R.id.message_text);
                    return tipHolder;
                }
                // Any view type not listed above falls back to the footer layout, so an unknown
                // message type still gets a holder instead of failing.
                View view = inflater.inflate(R.layout.adapter_chat_footer_view, parent, false);
                return new ChatFooterHolder(view);
            }
        }
    }

    /**
     * Mode 1 constructor. The activity is held only through a WeakReference so the adapter does
     * not keep it alive, and the inflater is created once here for all rows.
     */
    public ChatAdapter(ChatActivity activity, ArrayList items) {
        super();
        mode = 1;
        this.activityRef = new WeakReference<>(activity);
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }
}
