/*
 * Lists the story topics of one module in a vertical RecyclerView. The "MODULE_ID" extra picks the
 * list: 1001, which is also the default when the extra is missing, loads the Jesus topics, and
 * every other id loads the Bible topics. The back button gets a BookmarkOptionClickListener with
 * code 9.
 */
package com.code.bibleproject.activity;

import app.note.BookmarkOptionClickListener;

import app.callbacks.ForceSplashActivity;

import statusbar.StatusBarUtils;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.story.ModelStory;
import com.code.bibleproject.story.adapter.StoryOverViewAdapter;

import java.util.List;

public class StoryOverviewActivity extends ForceSplashActivity {

    /** No topic chosen yet. */
    public static final int NO_INDEX = -1;
    public List topicList;
    public RecyclerView topicRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        int moduleId = getIntent().getIntExtra("MODULE_ID", 1001);
        // Only 1001 differs, since 1002 and any unknown id load the same Bible topic list.
        if (1001 == moduleId) {
            topicList = ModelStory.getAboutJesusTopicList();
        } else if (1002 == moduleId) {
            topicList = ModelStory.getAboutBibleTopicList();
        } else {
            topicList = ModelStory.getAboutBibleTopicList();
        }

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_layout_bg), true);
        topicRecycler = findViewById(R.id.story_topic_rv);
        StoryOverViewAdapter adapter = new StoryOverViewAdapter(this, topicList);
        topicRecycler.setAdapter(adapter);
        // A vertical, non-reversed layout, so the topics appear top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        topicRecycler.setLayoutManager(layoutManager);
        findViewById(R.id.story_top_main_back_btn).setOnClickListener(new BookmarkOptionClickListener(this, 9));
    }

    @Override
    public final void finishWithoutSplash() {

    }
}
