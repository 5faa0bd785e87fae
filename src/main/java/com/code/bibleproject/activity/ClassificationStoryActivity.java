/*
 * Story browsing screen with three parts. The first is a banner ViewPager that starts at a very
 * large index, with one dot per banner and an auto-scroll task first posted after 3000 ms. The
 * second is a two-column grid of groups, rebuilt on every resume. The third is a seven-column
 * topic grid with the first topic preselected, above a three-column chapter grid.
 * finishWithoutSplash removes the pending auto-scroll task from the handler. highlightIndicator
 * selects the dot for a real banner position.
 */
package com.code.bibleproject.activity;

import ads.scar.loader.TaskRunnable;

import app.callbacks.ForceSplashActivity;
import app.callbacks.StoryClickListener;
import app.callbacks.StoryPageChangeListener;

import app.ui2.ClassificationAdapter;
import app.ui2.ClassificationListAdapter;

import statusbar.StatusBarUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ClassificationChatacterPojo;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.classification_story.adapter.ClassifImgViewPagerAdapter;
import com.facebook.appevents.m_2;

import java.util.List;

public class ClassificationStoryActivity extends ForceSplashActivity {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView groupRecycler;
    public RecyclerView topicRecycler;
    public RecyclerView chapterRecycler;
    /** Hint shown in place of an empty chapter list; hidden once a character is picked. */
    public View emptyHintView;
    public ClassificationAdapter groupAdapter;
    public ClassificationAdapter topicAdapter;
    public ClassificationListAdapter chapterAdapter;
    public List topics;
    public List chapters;
    public TextView titleView;
    public View backButton;
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public ImageView[] indicators;
    public Handler handler;
    public TaskRunnable autoScrollTask;
    public ClassifImgViewPagerAdapter bannerAdapter;
    /**
     * Half of Integer.MAX_VALUE (1073741823), which gives a start page far from zero in both
     * directions.
     */
    private static final int DEFAULT_INDEX = Integer.MAX_VALUE / 2;
    /**
     * In milliseconds.
     */
    private static final int AUTO_SCROLL_INTERVAL = 3000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_story);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.splash_background), true);

        groupRecycler = (RecyclerView) findViewById(R.id.recycler1);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new StoryClickListener(this, 0));
        topicRecycler = (RecyclerView) findViewById(R.id.recycler2);
        chapterRecycler = (RecyclerView) findViewById(R.id.recycler3);
        emptyHintView = findViewById(R.id.empty_hint);
        titleView = (TextView) findViewById(R.id.bookName);

        // viewpager
        List<ClassificationPojo> bannerList = ModelClassificationStory.getViewPagerShowStoryGroupList();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        bannerAdapter = new ClassifImgViewPagerAdapter(this, bannerList);
        viewPager.setAdapter(bannerAdapter);
        // Rounds the start down to a multiple of the banner count. For 4 banners: 1073741823 % 4 =
        // 3, so the start is 1073741820. bannerList must be non-empty, because a size of 0 makes
        // this modulo throw ArithmeticException.
        viewPager.setCurrentItem(DEFAULT_INDEX - DEFAULT_INDEX % bannerList.size());
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        // One dot per banner, in banner order.
        indicators = new ImageView[bannerList.size()];

        for (int i=0; i<indicators.length; i++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.indicator_default);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // getDimension returns a float in pixels; it is truncated to int and replaces the
            // WRAP_CONTENT values given above.
            params.width = (int)getResources().getDimension(R.dimen.indicator_size);
            params.height = (int)getResources().getDimension(R.dimen.indicator_size);
            int padding = (int)getResources().getDimension(R.dimen.indicator_padding);
            params.setMargins(padding, 0, padding,0);
            indicator.setLayoutParams(params);
            indicatorLayout.addView(indicator);
            indicators[i] = indicator;
        }
        // Uses the same start index as setCurrentItem, so the first highlighted dot matches the
        // page shown.
        highlightIndicator(bannerAdapter.getRealPosition(DEFAULT_INDEX - DEFAULT_INDEX % bannerList.size()));
        viewPager.addOnPageChangeListener(new StoryPageChangeListener(this));
        handler = new Handler();
        autoScrollTask = new TaskRunnable(this, 12);
        // Posted once here with the 3000 ms delay; finishWithoutSplash removes it if it is still
        // pending.
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);

        List<ClassificationPojo> groupList = ModelClassificationStory.geTodayShowStoryGroupList();
        groupAdapter = new ClassificationAdapter(this, groupList);
        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(this, 2);
        groupRecycler.setLayoutManager(gridLayoutManager0);
        groupRecycler.setAdapter(groupAdapter);

        topics = ModelClassificationStory.getShowStoryTopicList();
        ((ClassificationChatacterPojo)topics.get(0)).setSelect(true);
        topicAdapter = new ClassificationAdapter();
        topicAdapter.activity = this;
        topicAdapter.items = topics;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        topicRecycler.setLayoutManager(gridLayoutManager);
        topicRecycler.setAdapter(topicAdapter);

        // The chapter list starts from the -1 argument before any topic is picked.
        chapters = ModelClassificationStory.getShowStoryChapterListByCharacter(-1);
        chapterAdapter = new ClassificationListAdapter(this, chapters,  "Value_Enter_From_Classification_Character");
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        chapterRecycler.setLayoutManager(gridLayoutManager2);
        chapterRecycler.setAdapter(chapterAdapter);


        groupRecycler.setNestedScrollingEnabled(false);
        topicRecycler.setNestedScrollingEnabled(false);
        chapterRecycler.setNestedScrollingEnabled(false);

        View alphabetButton = findViewById(R.id.alphabetButton);
        alphabetButton.setOnClickListener(new StoryClickListener(this, 1));

        // log event
        m_2.a(this, "ET_C_F_T", null);
    }

    @Override
    public final void finishWithoutSplash() {
        // Removes only pending posts of this task object, so the task does not run after the
        // screen closes.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new adapter is built on every resume, including the first one right after onCreate, so
        // the group grid shows the list as it is now.
        List<ClassificationPojo> groupList = ModelClassificationStory.geTodayShowStoryGroupList();
        groupAdapter = new ClassificationAdapter(this, groupList);
        groupRecycler.setAdapter(groupAdapter);
    }

    /**
     * Only the dot at index gets the selected image. An index outside 0..length-1 leaves every dot
     * at the default image. For example, with 4 dots and index 2, the third dot is selected.
     */
    public final void highlightIndicator(int index) {
        for (int i=0; i<indicators.length; i++) {
            if (i == index) {
                indicators[i].setImageResource(R.drawable.indicator_selected);
            } else {
                indicators[i].setImageResource(R.drawable.indicator_default);
            }
        }
    }

}
