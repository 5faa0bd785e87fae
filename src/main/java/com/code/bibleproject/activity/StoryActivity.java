/*
 * Shows one chapter of a story topic, with its cover image, a "Part N" label, the chapter name and
 * its verse list. A button moves to the next chapter or, at the end, shows a message. A chapter is
 * addressed by topic, group and chapter indexes. launchChapter passes all three and records them
 * as last read, while launchFromEvent passes only the topic, so onCreate resumes from the last
 * read group and chapter. Back always leads to MainActivity at position 0.
 */
package com.code.bibleproject.activity;

import ads.NativeAdBase;
import ads.AdUtils;
import ads.AdRequestFactory;

import ads.scar.loader.TaskRunnable;


import app.callbacks.ForceSplashActivity;

import app.ui2.ListBaseAdapter;

import statusbar.StatusBarUtils;

import config.AppConfig;

import app.util.AdUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.code.bibleproject.R;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.story.ModelStory;
import com.code.bibleproject.story.data.StoryChapter;
import com.code.bibleproject.story.data.StoryVerse;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.List;

public class StoryActivity extends ForceSplashActivity implements View.OnClickListener {

    /**
     * Indexes that address the chapter on screen, read from the intent with -1 when absent.
     */
    public int topic;
    public int group;
    public int chapter;

    public View backButton;
    public View categoryButton;
    public Button nextButton;

    public PlanListView chapterList;
    public TextView partText;
    public TextView chapterNameText;
    public ImageView coverImage;

    public ScrollView scrollView;
    public NativeAdBase adLoader;
    public boolean ready = false;
    public final Rect scrollBounds = new Rect();

    public FrameLayout adContainer;
    /**
     * Set in onCreate to whether i.k(this) exceeds the remote delay for the story-bottom ad.
     */
    public boolean showAd;
    public boolean adShown;

    /**
     * The chapter is recorded as last read before starting, so a later launchFromEvent for this
     * topic resumes here.
     */
    public static void launchChapter(Context context, int topic, int group, int chapter) {
        Intent starter = new Intent(context, StoryActivity.class);
        starter.putExtra("CUR_STORY_TOPIC", topic);
        starter.putExtra("CUR_STORY_GROUP", group);
        starter.putExtra("CUR_STORY_CHAPTER", chapter);
        ModelStory.saveLastReadStory(topic, group, chapter);
        context.startActivity(starter);
    }

    /**
     * No group or chapter extras are set, so onCreate reads chapter as -1 and falls back to the
     * last read story. ef is stored as EVENT_FROM for that fallback path.
     */
    public static void launchFromEvent(Context context, int topic, String ef) {
        Intent starter = new Intent(context, StoryActivity.class);
        starter.putExtra("CUR_STORY_TOPIC", topic);
        starter.putExtra("EVENT_FROM", ef);
        context.startActivity(starter);
    }

    @Override
    public final void finishWithoutSplash() {
        if (this.adLoader != null) {
            this.adLoader.reset();
            this.adLoader = null;
        }
        this.ready = false;
        // Clears the static content URL that onCreate set for this chapter.
        AdRequestFactory.contentUrl = null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so this screen is finishing while MainActivity is brought up at
        // position 0.
        MainActivity.startAtPosition(0, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int ID = v.getId();
        if (ID == R.id.back) {
            onBackPressed();
        } else if (ID == R.id.category_bt) {
            int topic = this.topic;
            // The category screen receives only the topic and opens with a slide-in animation.
            Intent intent = new Intent(this, StoryCategoryActivity.class);
            intent.putExtra("CUR_STORY_TOPIC", topic);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.activity_close_exit);
        } else if (ID == R.id.next_bt) {
            // The chapter is recorded as finished before the next-chapter check, so the final
            // chapter is recorded too.
            ModelStory.recordStoryFinished(this.topic, this.group, this.chapter);
            // At the last chapter the toast is shown and the screen stays open.
            if (!ModelStory.hasNextStory(this.topic, this.group, this.chapter)) {
                Toast.makeText(this, getString(R.string.you_are_almost_there), Toast.LENGTH_SHORT)
                        .show();
                Bundle bundle = new Bundle();
                bundle.putInt("s_t", topic);
                bundle.putInt("s_g", group);
                bundle.putInt("s_c", chapter);
                m_2.a(this, "CL_S_N_B", bundle);

            } else {
                // next[0] is the next group and next[1] the next chapter, which may lie in a later
                // group.
                int[] next = ModelStory.getNextStoryMsg(this.topic, this.group, this.chapter);
                ModelStory.saveLastReadStory(this.topic, next[0], next[1]);
                launchChapter(this, this.topic, next[0], next[1]);

                Bundle bundle = new Bundle();
                bundle.putInt("s_t", topic);
                bundle.putInt("s_g", group);
                bundle.putInt("s_c", chapter);
                m_2.a(this, "CL_S_N_B", bundle);
                // Finishing after starting the next chapter keeps the back stack at one story
                // screen per chain of chapters.
                finish();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_activity);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        this.backButton = findViewById(R.id.back);
        this.categoryButton = findViewById(R.id.category_bt);
        this.nextButton = findViewById(R.id.next_bt);
        this.chapterList = findViewById(R.id.chapter_list);
        this.partText = findViewById(R.id.part);
        this.chapterNameText = findViewById(R.id.chapter_name);
        this.coverImage = findViewById(R.id.chapter_cover);

        this.backButton.setOnClickListener(this);
        this.categoryButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        this.scrollView = findViewById(R.id.chapter_scroll);
        this.adContainer = this.findViewById(R.id.ad_container);

        // The TaskRunnable with code 27 is queued on scrollView, so it runs after onCreate
        // returns.
        this.scrollView.post(new TaskRunnable(this, 27));

        this.showAd = i.k(this) > PrefRemoteConfig.getNAD_Delay_Seconds_Normal_Story_Bot(this);
        this.topic = getIntent().getIntExtra("CUR_STORY_TOPIC", -1);
        this.group = getIntent().getIntExtra("CUR_STORY_GROUP", -1);
        this.chapter = getIntent().getIntExtra("CUR_STORY_CHAPTER", -1);
        // Without an explicit chapter, continue from the last read story of the topic
        if (this.chapter == -1) {
            int[] msg = ModelStory.getLastReadStoryMsg(this.topic);
            this.group = msg[0];
            this.chapter = msg[1];

            Bundle bundle = new Bundle();
            bundle.putInt("s_t", topic);
            bundle.putInt("s_g", group);
            bundle.putInt("s_c", chapter);
            // EVENT_FROM is set only by launchFromEvent, the path that reaches this branch.
            String e_f = getIntent().getStringExtra("EVENT_FROM");
            if (e_f.equals("Value_Enter_From_Today")) {
                m_2.a(this, "ET_S_F_T", bundle);
            } else if (e_f.equals("Value_Enter_From_Story_OverView")) {
                m_2.a(this, "ET_S_F_OP", bundle);
            }
        }

        StoryChapter chapterMsg = ModelStory.getStoryChapter(this.topic, this.group, this.chapter);
        // The cover loads only when chapter data exists with a non-empty imgUrl. The ObjectKey
        // signature from imgVersion makes Glide cache each version apart, so a new version at the
        // same URL is fetched again.
        if (chapterMsg != null && !TextUtils.isEmpty(chapterMsg.imgUrl)) {
            RequestBuilder<Drawable> request = Glide.with(this)
                    .load("decode:" + chapterMsg.imgUrl)
                    .placeholder(R.drawable.story_bg)
                    .signature(new ObjectKey(chapterMsg.imgVersion));
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(this.coverImage);
        }

        StoryChapter story = ModelStory.getReadStory(this.topic, this.group, this.chapter);
        // The chapter index is zero-based, so chapter 0 shows "Part 1".
        this.partText.setText(new StringBuilder()
                .append("Part")
                .append(" ")
                .append(chapter + 1)
                .toString());
        // Without story data, the chapter name and verse list are left as in the layout.
        if (story != null) {
            this.chapterNameText.setText(story.chapterName);
            List<StoryVerse> list = story.storyVerseList;
            ListBaseAdapter adapter = new ListBaseAdapter(4);
            adapter.host = this;
            adapter.items = list;
            this.chapterList.setAdapter(adapter);
        }

        // The label matches what onClick does for the next button: next chapter when one exists,
        // otherwise the end-of-stories path.
        if (ModelStory.hasNextStory(this.topic, this.group, this.chapter)) {
            this.nextButton.setText(R.string.next_chapter);
        } else {
            this.nextButton.setText(R.string.see_all_stories);
        }

        // The URL combines the app name with the topic, group and chapter; finishWithoutSplash
        // clears it.
        AdRequestFactory.contentUrl = this.getString(
                R.string.url_enter_story,
                AppConfig.appName,
                this.topic,
                this.group,
                this.chapter
        );

        i.o(this);

        final Intent intent = getIntent();
        if (intent != null) {
            // Only screens opened with an explicit chapter extra, as launchChapter does, reach the
            // interstitial checks; launchFromEvent does not.
            if (intent.hasExtra("CUR_STORY_CHAPTER")) {
                if (!AdUtil.isPremium(this)) {
                    if (AdUtils.canShowInterstitial(this)) {
                        g_2.z(this, "I_ST_NT", null, null);
                    }
                }
            }
        }
    }
}
