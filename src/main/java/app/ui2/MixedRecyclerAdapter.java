/*
 * Backs a RecyclerView in one of three roles chosen by mode: classification group names, jigsaw
 * background thumbnails, or, for any other mode, the day rows of a reading plan. In the first two
 * roles items is the list and source the Context. In the plan role source is the PlanEntry and
 * items the StartPlanActivity, so the fields swap meaning. onCreateViewHolder builds the holder
 * type for the mode, and onBindViewHolder casts to that same type, fills it and attaches a click
 * listener carrying the bound item. Plan rows read the completed-day count from PlanRegistry and
 * style each day by whether its position is below, at or above it.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanRegistry;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.quiz.jigsaw.JigsawBg;

import java.util.List;

/**
 * Unified RecyclerView.Adapter for three contexts:
 *   TYPE_TEXT_ITEM      → classification groups
 *   TYPE_JIGSAW         → CollectionActivity
 *   any other mode      → StartPlanActivity (the days of a plan)
 */
public final class MixedRecyclerAdapter extends RecyclerView.Adapter {

    public static final int TYPE_TEXT_ITEM = 0;
    public static final int TYPE_JIGSAW = 1;

    /**
     * viewType is ignored and the holder type follows mode alone, so the casts in onBindViewHolder
     * always match what onCreateViewHolder made.
     */
    public final int mode;

    // TYPE_TEXT_ITEM, TYPE_JIGSAW: the item list; other modes: the StartPlanActivity
    public Object  items;
    // TYPE_TEXT_ITEM, TYPE_JIGSAW: the host Context; other modes: the PlanEntry
    public Object source;

    /**
     * Leaves items and source unset. The caller must assign them, in the layout the mode expects,
     * before the RecyclerView asks for a count.
     */
    public MixedRecyclerAdapter(int mode) {
        this.mode = mode;
    }


    @Override
    public int getItemCount() {
        switch (mode) {
            case TYPE_TEXT_ITEM:
                return ((List<?>) items).size();

            case TYPE_JIGSAW:
                return ((List<?>) items).size();

            default:
                // The plan role counts the days in the PlanEntry's planData, one row per PlanItem.
                return ((PlanEntry) source).getPlanData().size();
        }
    }

    // -------------------------------------------------------------------------
    // onBindViewHolder
    // -------------------------------------------------------------------------

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder contentViewHolder, int position) {

        switch (mode) {

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — classification groups
            // --> items = List<ClassificationPojo>
            // --------------------------------------------------------------
            case TYPE_TEXT_ITEM: {
                TextItemViewHolder vh = (TextItemViewHolder) contentViewHolder;

                // Items must be a List<ClassificationPojo>, and the group name is the only text
                // shown.
                ClassificationPojo plan = ((List<ClassificationPojo>) items).get(position);

                vh.textView.setText(plan.getGroupName());

                // Action 2 of ActionClickListener receives this adapter and the group tapped.
                ActionClickListener actionClickListener = new ActionClickListener(
                        2, this, plan
                );
                vh.clickView.setOnClickListener(actionClickListener);
                return;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — CollectionActivity
            // --> items = List<JigsawBg>
            // --------------------------------------------------------------
            case TYPE_JIGSAW: {
                JigsawViewHolder vh = (JigsawViewHolder) contentViewHolder;

                JigsawBg jigsawBg = ((List<JigsawBg>) items).get(position);
                // Hand the thumbnail ImageView to the JigsawBg so it can show its picture there.
                jigsawBg.setImageView(vh.image);

                vh.titleView.setText(jigsawBg.title);
                // Clipping the item to its outline lets a rounded background shape trim the
                // thumbnail corners.
                vh.itemView.setClipToOutline(true);
                // Action 3 carries the JigsawBg of this cell.
                vh.itemView.setOnClickListener(new ActionClickListener(
                        3, this, jigsawBg
                ));
                return;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — StartPlanActivity
            // --> source = PlanEntry  (contains planData list), items = StartPlanActivity
            // --------------------------------------------------------------
            default: {
                ThemeViewHolder vh = (ThemeViewHolder) contentViewHolder;

                PlanEntry planEntry = ((PlanEntry) source);
                PlanItem planItem = planEntry.getPlanData().get(position);

                int chapterCategory = planItem.getChapterCategory();
                List<PlanItemContent> planItemContentList = planItem.getPlanItemContentList();

                // A day without content entries is left unbound, so nothing on its row is updated.
                if (planItemContentList.size() > 0) {

                    // The icon is hidden on the first day and the lock on the last, so only inner
                    // rows show both.
                    vh.iconView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    if (position == planEntry.getPlanData().size() - 1) {
                        vh.lockView.setVisibility(View.GONE);
                    } else {
                        vh.lockView.setVisibility(View.VISIBLE);
                    }

                    // The title is a string resource followed by the day number from the PlanItem.
                    vh.titleView.setText(((StartPlanActivity) items).getResources().getString(2131886459) + planItem.getDay());

                    // chapterCategory picks the subtitle: 2 hides it, 1 shows "Book chapter" from
                    // the first content, and 0 adds ":verse" from that content's first verse. For
                    // example, book name "John", chapter 3 and verse 16 give "John 3:16". Other
                    // values leave the subtitle as it was.
                    if (chapterCategory == 2) {
                        vh.subtitleView.setVisibility(View.GONE);
                    } else if (chapterCategory == 1) {
                        vh.subtitleView.setVisibility(View.VISIBLE);
                        PlanItemContent planItemContent = planItemContentList.get(0);
                        vh.subtitleView.setText(ModelBible.getBookName(planItemContent.getBook()) + " " + planItemContent.getChapter());
                    } else if (chapterCategory == 0) {
                        vh.subtitleView.setVisibility(View.VISIBLE);
                        PlanItemContent planItemContent = planItemContentList.get(0);
                        vh.subtitleView.setText(ModelBible.getBookName(planItemContent.getBook()) + " " + planItemContent.getChapter() + ":" + planItemContent.getVerseContentList().get(0).getVerse());
                    }

                    // With completedDays of 3, rows 0 to 2 take the first badge, the first colour
                    // pair and no background. Row 3 takes the second badge, the background
                    // drawable and a visible action button. Rows 4 onward take the third badge and
                    // the second colour pair.
                    int completedDays = PlanRegistry.getCompletedDays(planEntry.getId(), ((StartPlanActivity) items));
                    if (position < completedDays) {

                        vh.badgeView.setImageResource(2131231322);
                        vh.actionButton.setVisibility(View.GONE);
                        // Clearing the background matters because a recycled row may still hold
                        // the drawable set for the row at the completed count.
                        contentViewHolder.itemView.setBackground(null);

                        vh.titleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100025));
                        vh.subtitleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100026));

                    } else if (position == PlanRegistry.getCompletedDays(planEntry.getId(), ((StartPlanActivity) items))) {

                        vh.badgeView.setImageResource(2131231321);
                        contentViewHolder.itemView.setBackground(((StartPlanActivity) items).getDrawable(2131231310));
                        vh.actionButton.setVisibility(View.VISIBLE);
                        vh.titleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100025));
                        vh.subtitleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100026));
                    } else {
                        vh.badgeView.setImageResource(2131231226);
                        vh.actionButton.setVisibility(View.GONE);
                        contentViewHolder.itemView.setBackground(null);
                        vh.titleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100027));
                        vh.subtitleView.setTextColor(((StartPlanActivity) items).getResources().getColor(2131100028));
                    }

                    vh.itemView.setClipToOutline(true);// 以 item 的形状（带圆角）作为剪切区域
                    // Rows at or below the completed count are tappable, with the
                    // DailyPlanClickListener flag true below it and false at it. Later rows get a
                    // null listener, so a recycled row drops an old one.
                    if (position <= PlanRegistry.getCompletedDays(planEntry.getId(), ((StartPlanActivity) items))) {
                        vh.itemView.setOnClickListener(new DailyPlanClickListener(this, planItem, position >= PlanRegistry.getCompletedDays(planEntry.getId(), ((StartPlanActivity) items)) ? false : true));
                    } else {
                        vh.itemView.setOnClickListener(null);
                    }
                    // The action button listener is set on every row, though only the row at the
                    // completed count shows its button.
                    vh.actionButton.setOnClickListener(new MultiActionClickListener(9, this, planItem));
                }
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            // ------------------------------------------------------------------
            // TYPE IDENTIFIER — classification groups
            // ------------------------------------------------------------------
            case TYPE_TEXT_ITEM: {
                // In the text role source is the Context used to inflate.
                View view = LayoutInflater.from(((Context) this.source)).inflate(
                        2131558591,
                        parent,
                        false);
                TextItemViewHolder vh = new TextItemViewHolder(view);
                vh.clickView = view.findViewById(R.id.plan_item);
                vh.textView = view.findViewById(R.id.tvPlanName);
                return vh;
            }

            // ------------------------------------------------------------------
            // TYPE IDENTIFIER — CollectionActivity
            // ------------------------------------------------------------------
            case TYPE_JIGSAW: {
                // The jigsaw role requires source to be a CollectionActivity.
                View view = LayoutInflater.from((CollectionActivity) (this.source)).inflate(
                        2131558594,
                        parent,
                        false);
                JigsawViewHolder vh = new JigsawViewHolder(view);
                vh.image = view.findViewById(R.id.imgJigsawThumb);
                vh.titleView = view.findViewById(R.id.tvJigsawName);
                return vh;
            }
            // ------------------------------------------------------------------
            // TYPE IDENTIFIER — StartPlanActivity
            // ------------------------------------------------------------------
            default: {
                // The plan role inflates from the parent's context because source holds a
                // PlanEntry there, not a Context.
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        2131558602,
                        parent,
                        false);
                ThemeViewHolder vh = new ThemeViewHolder(view);
                vh.iconView = view.findViewById(R.id.ivThemeDot);
                vh.lockView = view.findViewById(R.id.ivThemeArrow);
                vh.badgeView = view.findViewById(R.id.ivThemeIcon);
                vh.titleView = view.findViewById(R.id.tvThemeTitle);
                vh.subtitleView = view.findViewById(R.id.tvThemeSubtitle);
                vh.actionButton = view.findViewById(2131362623);
                // The action button is clipped to its own outline, so its background shape bounds
                // its content.
                vh.actionButton.setClipToOutline(true);
                return vh;
            }
        }
    }

    /**
     * Convenience constructor for the text role that sets both fields at once.
     */
    public MixedRecyclerAdapter(Context source, List items) {
        this.mode = TYPE_TEXT_ITEM;
        this.source = source;
        this.items = items;
    }
}
