/*
 * Feeds an ExpandableListView with the chapter groups and child entries of one story topic. Group
 * titles come from groupData, and each group's children come from childData looked up by that
 * title. Every row queries ModelStory for reading state: the last-read position is drawn with a
 * colored span, finished chapters and groups show a mark, and each group header shows a
 * finished/total count. Tapping a child opens StoryActivity at that topic, group and child.
 */
package com.code.bibleproject.story.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.activity.StoryActivity;
import com.code.bibleproject.story.ModelStory;

import java.util.List;
import java.util.Map;

public class StoryExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;

    private List<String> groupData;
    /**
     * Keyed by group title, so two groups with the same title share one child list.
     */
    private Map<String, List<String>> childData;

    /**
     * Topic id passed to every ModelStory query and to StoryActivity.launchChapter.
     */
    int topic;

    public StoryExpandableListAdapter(Context con, int topic, List<String> groupData, Map<String, List<String>> childData) {
        this.context = con;
        this.groupData = groupData;
        this.childData = childData;
        this.topic = topic;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupData.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, which is what hasStableIds reports as stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(2131558632, null);
        }

        // Set on every call, replacing a listener left on a recycled convertView, so the tap
        // launches this row's group and child positions.
        convertView.findViewById(2131362681).setOnClickListener(view -> {
            StoryActivity.launchChapter(context, topic, groupPosition, childPosition);
        });

        TextView childTv = convertView.findViewById(2131362682);

        String groupText = groupData.get(groupPosition);
        String tap = childData.get(groupText).get(childPosition);

        // Read as group index then child index; only the exact pair is highlighted at full
        // opacity, so {2, 0} marks the first child of the third group while other children are
        // dimmed to 0.6.
        int[] msg = ModelStory.getLastReadStoryMsg(topic);

        if (msg[0] == groupPosition && msg[1] == childPosition) {
            childTv.setText(getColorFulString(tap));
            childTv.setAlpha(1f);
        } else {
            childTv.setText(tap);
            childTv.setAlpha(0.6f);
        }

        View img = convertView.findViewById(2131362680);

        if (ModelStory.checkStoryChapterFinished(topic, groupPosition, childPosition)) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> childList = childData.get(groupData.get(groupPosition));
        // A title without an entry in childData gives a group with zero children rather than
        // failing.
        return (childList != null) ? childList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(2131558633, null);
        }
        TextView prefaceTv = (TextView) convertView.findViewById(2131362687);
        ImageView arrow = (ImageView) convertView.findViewById(2131362683);
        // Only the group index is compared, so the header is highlighted for whichever child of it
        // was read last.
        if (ModelStory.getLastReadStoryMsg(topic)[0] == groupPosition) {
            prefaceTv.setText(getColorFulString(groupData.get(groupPosition)));
        } else {
            prefaceTv.setText(groupData.get(groupPosition));
        }

        // Expanded headers show one arrow drawable and allow a second title line; collapsed
        // headers show the other arrow and clip the title to one line.
        if (isExpanded) {
            arrow.setImageDrawable(context.getResources().getDrawable(2131231917));
            prefaceTv.setMaxLines(2);
        } else {
            arrow.setImageDrawable(context.getResources().getDrawable(2131231916));
            prefaceTv.setMaxLines(1);
        }

        {

            View img = convertView.findViewById(2131362684);

            if (ModelStory.checkStoryGroupFinished(topic, groupPosition)) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }


        }

        {
            TextView progress = convertView.findViewById(2131362685);
            // Index 0 is the finished count and index 1 the total, shown as text such as "3/10".
            int[] i = ModelStory.getStoryGroupFinishedCountAndTotalCount(topic, groupPosition);
            progress.setText(i[0]+"/"+i[1]);
        }



        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private SpannableStringBuilder getColorFulString(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan theme = new ForegroundColorSpan(0xfff36486);
        // The span runs from 0 to the text length, and EXCLUSIVE_EXCLUSIVE keeps characters
        // inserted at either end uncolored.
        builder.setSpan(theme, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
