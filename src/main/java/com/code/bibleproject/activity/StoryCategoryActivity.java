/*
 * Shows the chapters of one story topic, picked by the "CUR_STORY_TOPIC" int extra. onCreate loads
 * the topic's groups from ModelStory. A topic with exactly one group fills a flat ListView through
 * StoryListAdapter. Any other count fills an ExpandableListView whose children are keyed by group
 * name, and it opens the group of the last-read story. The back button gets a
 * BookmarkOptionClickListener with code 8, and leaving plays a slide-right exit animation.
 */
package com.code.bibleproject.activity;

import app.note.BookmarkOptionClickListener;

import app.callbacks.ForceSplashActivity;

import app.ui2.StoryListAdapter;

import statusbar.StatusBarUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.story.ModelStory;
import com.code.bibleproject.story.adapter.StoryExpandableListAdapter;
import com.code.bibleproject.story.data.StoryChapter;
import com.code.bibleproject.story.data.StoryGroup;
import com.code.bibleproject.story.data.StoryTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoryCategoryActivity extends ForceSplashActivity {

    /**
     * Topic index from the intent, where -1 means no extra was passed and no list is filled.
     */
    public int topicIndex;
    public ListView chapterListView;
    public View singleGroupView;
    public ExpandableListView groupListView;
    public StoryTopic storyTopic;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list_main);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), true);

        chapterListView = findViewById(R.id.chapter_story_title_lv);
        singleGroupView = findViewById(R.id.chapter_story_title_tv);
        groupListView = findViewById(R.id.story_group_lv);
        findViewById(R.id.story_list_back_btn).setOnClickListener(new BookmarkOptionClickListener(this, 8));

        topicIndex = getIntent().getIntExtra("CUR_STORY_TOPIC", -1);

        // Without the extra the layout keeps its inflated visibility and no adapter is set on
        // either list.
        if (topicIndex != -1) {
            storyTopic = ModelStory.getGroupMsg(topicIndex);
            // A single group is shown as a flat chapter list, several groups as an expandable list
            if (storyTopic.storyGroupList.size() == 1) {
                // Chapter names of group 0, the only group in this branch.
                List<String> chapters = ModelStory.getChapterNameList(topicIndex, 0);
                StoryListAdapter adapter = new StoryListAdapter();
                adapter.activity = this;
                adapter.items = chapters;
                adapter.categoryId = topicIndex;
                chapterListView.setAdapter(adapter);

                singleGroupView.setVisibility(View.VISIBLE);
                chapterListView.setVisibility(View.VISIBLE);
                groupListView.setVisibility(View.GONE);
            } else {
                singleGroupView.setVisibility(View.GONE);
                chapterListView.setVisibility(View.GONE);
                groupListView.setVisibility(View.VISIBLE);

                ArrayList<String> groupList = new ArrayList<>();
                // Maps each group name to its chapter-name list. Two groups with the same name
                // share one key, so the later group's list replaces the earlier one.
                HashMap childMap = new HashMap<>();

                // Group names are added in the topic's own order, the same order the second loop
                // walks.
                for (StoryGroup storyGroup : storyTopic.storyGroupList) {
                    groupList.add(storyGroup.groupName);
                }

                for (StoryGroup storyGroup : storyTopic.storyGroupList) {
                    List<String> chapters = new ArrayList<>();
                    for (StoryChapter item : storyGroup.storyChapterList) {
                        chapters.add(item.chapterName);
                    }
                    childMap.put(storyGroup.groupName, chapters);
                }

                StoryExpandableListAdapter model = new StoryExpandableListAdapter(this, topicIndex, groupList, childMap);
                groupListView.setAdapter(model);
                // Removes the default expand arrow and the dividers between rows.
                groupListView.setGroupIndicator(null);
                groupListView.setDivider(null);
                // pos[0] is the group index of the last-read story in this topic, and that group
                // is expanded on open.
                int[] pos = ModelStory.getLastReadStoryMsg(topicIndex);
                groupListView.expandGroup(pos[0]);
            }
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the finishing screen slides out to the right.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
