/*
 * Supplies an ExpandableListView in DailyPlanActivity whose groups are PlanItemContent entries and
 * whose children are their VerseContent entries. Group rows are blank views, so only the verse
 * rows carry content. Mode 0 shows each verse's own stored text. Any other mode looks the text up
 * in ModelBible, adds a book chapter:verse label and makes the row open the reader at that verse.
 * A child with no text collapses its group through the host's expandableListView.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.VerseContent;

import java.util.List;

public final class PlanExpandableAdapter extends BaseExpandableListAdapter {
    public static final int TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE = 0;

    /**
     * Every method switches on mode, though only getChildView differs between the branches.
     */
    public final int mode;
    /**
     * The inflation context and, through ContentClickListener, the activity the reader is started
     * from.
     */
    public DailyPlanActivity activity;
    /**
     * Supplies the expandableListView whose groups are collapsed. Both this field and activity
     * must be set before rows are built.
     */
    public DailyPlanActivity host;
    /**
     * Must be a List<PlanItemContent>; a null list throws NullPointerException when the count is
     * read.
     */
    public List groups;

    public PlanExpandableAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                // Child count is the size of the group's verse list, so an empty list yields a
                // group with no children.
                return ((List<PlanItemContent>) groups).get(groupPosition).getVerseContentList().size();

            default:
                return ((List<PlanItemContent>) groups).get(groupPosition).getVerseContentList().size();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                // Children report not selectable in every mode. The non-zero mode handles taps
                // through a listener on each row's container instead.
                return false;

            default:
                return false;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return ((List<PlanItemContent>) groups).get(groupPosition).getVerseContentList().get(childPosition);

            default:
                return ((List<PlanItemContent>) groups).get(groupPosition).getVerseContentList().get(childPosition);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return childPosition;

            default:
                return childPosition;
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        switch (mode) {
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — DailyPlanActivity.java
            // --------------------------------------------------------------
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE: {
                String nextVerseText = ((VerseContent) getChild(groupPosition, childPosition)).getVerseText();
                ChildVerseHolder holder;
                if (convertView == null) {
                    // Both modes inflate the same layout but store different holders in the tag.
                    // One adapter keeps one mode, so a reused view always carries the matching
                    // holder.
                    convertView = LayoutInflater.from(activity).inflate(2131558597, parent, false);
                    holder = new ChildVerseHolder();
                    holder.verseText = convertView.findViewById(com.code.bibleproject.R.id.tv_setting_value_text);
                    holder.container = convertView.findViewById(com.code.bibleproject.R.id.setting_right_value_container);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildVerseHolder) convertView.getTag();
                }
                // A null or empty verse text collapses the group instead of filling the row, and
                // the view is still returned.
                if (nextVerseText != null && !nextVerseText.isEmpty()) {
                    holder.verseText.setText(nextVerseText);
                    holder.container.setVisibility(View.GONE);
                } else {
                    //         收缩一个组（父项）
                    host.expandableListView.collapseGroup(groupPosition);
                }
                return convertView;
            }

            default: {
                PlanItemContent fuFuTuple = (PlanItemContent) getGroup(groupPosition);
                VerseContent childTuple = (VerseContent) getChild(groupPosition, childPosition);

                VerseItemHolder holder;
                if (convertView == null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    convertView = layoutInflater.inflate(2131558597, parent, false);
                    holder = new VerseItemHolder();
                    holder.verseText = convertView.findViewById(com.code.bibleproject.R.id.tv_setting_value_text);
                    holder.referenceText = convertView.findViewById(com.code.bibleproject.R.id.tv_setting_title_);
                    holder.clickArea = convertView.findViewById(com.code.bibleproject.R.id.setting_right_value_container);
                    convertView.setTag(holder);
                } else {
                    holder = (VerseItemHolder) convertView.getTag();
                }

                // The text comes from ModelBible using the group's book and chapter and the
                // child's verse number. The label reads, for example, "Genesis 1:3".
                String verseText = ModelBible.getVerseValue(fuFuTuple.getBook(), fuFuTuple.getChapter(), childTuple.getVerse());
                if (verseText != null && !verseText.isEmpty()) {
                    holder.verseText.setText(verseText.trim());
                    holder.referenceText.setText(ModelBible.getBookName(fuFuTuple.getBook()) + " " + fuFuTuple.getChapter() + ":" + childTuple.getVerse());
                    // ContentClickListener in verse mode reads this adapter's activity, the
                    // group's book and chapter, and the child's verse to open MainActivity.
                    holder.clickArea.setOnClickListener(new ContentClickListener(this, fuFuTuple, childTuple, ContentClickListener.TYPE_VERSE_CLICK_LISTENER));
                } else {
                    //         收缩一个组（父项）
                    host.expandableListView.collapseGroup(groupPosition);
                }
                return convertView;
            }
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return ((List<PlanItemContent>) groups).get(groupPosition);

            default:
                return ((List<PlanItemContent>) groups).get(groupPosition);
        }
    }

    @Override
    public int getGroupCount() {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return ((List<PlanItemContent>) groups).size();

            default:
                return ((List<PlanItemContent>) groups).size();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return groupPosition;

            default:
                return groupPosition;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        switch (mode) {
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — DailyPlanActivity.java
            // --------------------------------------------------------------
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                // Each call makes a new empty View and ignores convertView, so group rows show
                // nothing.
                return new View(this.activity);

            default:
                return new View(this.activity);
        }
    }

    /**
     * Ids are positions, so they are reported as unstable.
     */
    @Override
    public boolean hasStableIds() {
        switch (mode) {
            case TYPE_READING_CHILD_ARCHIVE_FOR_EXPLORE:
                return false;

            default:
                return false;
        }
    }
}
