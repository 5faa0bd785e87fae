/*
 * Shows one story, identified by a topic id and a group id. The ids come from the intent, or from
 * getLastReadStoryMsg when either is missing. The screen loads a cover image with Glide, then
 * shows the title, the first verse and the verse list, and labels the next button according to
 * whether a next story exists. The next button records the story as finished, then opens the next
 * story and closes this one, or shows a toast at the end. AdRequestFactory.contentUrl is set for
 * this story while the screen is open and cleared in finishWithoutSplash, which also resets any
 * native ad. launch is the helper other screens use to open a story; it saves the pair as the last
 * read story first.
 */
package com.code.bibleproject.activity;

import ads.AdRequestFactory;
import ads.AdUtils;
import ads.NativeAdBase;

import logging.StoryLogger;

import ads.scar.loader.TaskRunnable;

import app.callbacks.ForceSplashActivity;

import app.ui2.ListBaseAdapter;

import statusbar.StatusBarUtils;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.pojo.ClassificationVersePojo;
import com.code.bibleproject.classification_story.ClassificationGroup;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.List;

import app.util.AdUtil;
import config.AppConfig;

public class ClassificationStoryContentActivity extends ForceSplashActivity implements  View.OnClickListener{

    public View backButton;
    public View categoryButton;
    public Button nextButton;
    public ScrollView scrollView;
    public PlanListView verseList;
    public TextView firstVerseView;
    public TextView titleView;
    public ImageView coverImage;
    public boolean loaded = false;
    // ad
    public FrameLayout adContainer;
    public NativeAdBase nativeAd;
    public boolean adShown;
    public boolean adDelayPassed;
    public final Rect visibleRect = new Rect();
    public int storyTopic;
    public int storyGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_story_content);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.splash_background), true);

        backButton = findViewById(R.id.backButton);
        categoryButton = findViewById(R.id.categoryButton);
        nextButton = (Button) findViewById(R.id.nextButton);
        verseList = (PlanListView) findViewById(R.id.storyListView);
        firstVerseView = (TextView) findViewById(R.id.firstVerse);
        titleView = (TextView) findViewById(R.id.sesionTittle);
        coverImage = (ImageView) findViewById(R.id.coverImage);
        backButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        scrollView = findViewById(R.id.storyScroll);
        adContainer = (FrameLayout) findViewById(R.id.ad_template_layout);
        // TaskRunnable code 13 is queued on the scroll view, so it runs after onCreate returns.
        scrollView.post(new TaskRunnable(this, 13));
        adDelayPassed = i.k(this) > PrefRemoteConfig.getNAD_Delay_Seconds_Classic_Story_Bot(this);

        storyTopic = getIntent().getIntExtra("CUR_STORY_TOPIC", -1);
        storyGroup = getIntent().getIntExtra("CUR_STORY_GROUP", -1);
        // If either id is -1, both ids are replaced from the stored pair, which is read as [topic,
        // group].
        if(storyTopic == -1 || storyGroup == -1) {
            int[] ids = ModelClassificationStory.getLastReadStoryMsg();
            storyTopic = ids[0];
            storyGroup = ids[1];
        }

        // Hidden on every open, although its click case below stays wired.
        categoryButton.setVisibility(View.GONE);

        ClassificationGroup cur = ModelClassificationStory.getClassificationStoryGroup(storyTopic, storyGroup);
        // A remote cover is loaded only when the group exists and its imgUrl is a non-empty http
        // URL; every other case shows the local scripture_bg drawable.
        if (cur != null && !TextUtils.isEmpty(cur.imgUrl) && BibleUtil.isHttpUrl(cur.imgUrl)) {
            RequestBuilder<Drawable> request = Glide.with(this)
                    .load("decode:" + cur.imgUrl)
                    .placeholder(R.drawable.scripture_bg)
                    .signature(new ObjectKey(cur.imgVersion));
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(coverImage);
        } else {
            coverImage.setImageDrawable(getDrawable(R.drawable.scripture_bg));
        }
        // A second lookup, via getReadStory. The title and verse adapter are set only when it is
        // non-null, but getFirstVerseText is called even when it is null.
        ClassificationGroup currentGroup = ModelClassificationStory.getReadStory(storyTopic, storyGroup);
        List<ClassificationVersePojo> verseList = ModelClassificationStory.getVerseContentList(storyTopic, storyGroup);
        firstVerseView.setText(ModelClassificationStory.getFirstVerseText(currentGroup));
        if (currentGroup !=null) {

            titleView.setText(currentGroup.groupName);
            // This local verseList holds the data list and shadows the field of the same name;
            // this.verseList is the list view.
            ListBaseAdapter adapter = new ListBaseAdapter(0);
            adapter.host = this;
            adapter.items = verseList;
            this.verseList.setAdapter(adapter);
        }
        // Uses the same check as the next button, so the label tells whether a tap will open
        // another story or show the end toast.
        if (ModelClassificationStory.hasNextStory(storyTopic, storyGroup)) {
            nextButton.setText(R.string.next_story);
        } else {
            nextButton.setText(R.string.back_to_project);
        }
        // Fills the content_url string resource with the base URL, the topic id and the group id,
        // in that order.
        AdRequestFactory.contentUrl = getString(R.string.content_url, AppConfig.baseUrl, new Integer(storyTopic), new Integer(storyGroup));

        // log event
        Bundle bundle = new Bundle();
        bundle.putInt("s_t", storyTopic);
        bundle.putInt("s_g", storyGroup);
        // Each known EVENT_FROM value maps to its own event name; a missing, empty or unknown
        // value makes none of these calls.
        String enterFrom = getIntent().getStringExtra("EVENT_FROM");
        if(!TextUtils.isEmpty(enterFrom)) {
            if(enterFrom.equals("Value_Enter_From_Classification_Character")) { // character
                m_2.a(this, "ET_C_F_C", bundle);
            } else if(enterFrom.equals("Value_Enter_From_Classification_Next_Story")) { // next story
                m_2.a(this, "ET_C_F_NS", bundle);
            } else if(enterFrom.equals("Value_Enter_From_Classification_Title_Img")) {
                m_2.a(this, "ET_C_F_TI", bundle);
            } else if(enterFrom.equals("Value_Enter_From_Classification_Search")) {
                m_2.a(this, "ET_C_F_CS", bundle);
            } else if(enterFrom.equals("Value_Enter_From_Classification_Title_Swiper")) {
                m_2.a(this, "ET_C_F_SW", bundle);
            }else if(enterFrom.equals("Value_Enter_From_Today")) {
                m_2.a(this, "ET_CD_F_T", bundle);
            }
        }
        i.o(this);

        Intent data = getIntent();
        String enterFrom2 = getIntent().getStringExtra("EVENT_FROM");
        if(data != null && enterFrom2 != null) {
            if(enterFrom2.equals("Value_Enter_From_Classification_Next_Story")) {
                // g_2.z is called only when the user arrived through the next-story button, is not
                // premium, and AdUtils.canShowInterstitial allows it.
                if(!AdUtil.isPremium(this)) {
                    if(AdUtils.canShowInterstitial(this)) {
                        g_2.z(this, "I_C_S", null, null);
                    }
                }
            }
        }
    }

    @Override
    public final void finishWithoutSplash() {
        // Resets the native ad and clears the contentUrl set in onCreate, so neither one outlives
        // this screen.
        if(nativeAd != null) {
            nativeAd.reset();
            nativeAd = null;
        }
        loaded = false;
        AdRequestFactory.contentUrl = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.backButton:
                this.onBackPressed();
                break;

            case R.id.categoryButton: {
                int topicId = storyTopic;
                Intent intent = new Intent(this, StoryCategoryActivity.class);
                intent.putExtra("CUR_STORY_TOPIC", topicId);
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_top2, R.anim.slide_out_right);
            }
            break;
            case R.id.nextButton: {
                // The story is recorded as finished before hasNext is checked, so it is recorded
                // even at the last story.
                ModelClassificationStory.recordStoryFinished(storyTopic, storyGroup);
                boolean hasNext = ModelClassificationStory.hasNextStory(storyTopic, storyGroup);

                StoryLogger.logStoryFinished(this, storyTopic, storyGroup);
                if (!hasNext) {
                    Toast.makeText(this, getString(R.string.story_end), Toast.LENGTH_SHORT).show();
                } else {
                    int[] ids = ModelClassificationStory.getNextStoryMsg(storyTopic, storyGroup);

                    // finish() runs right after the new screen starts, so moving through the
                    // stories keeps one content screen on the back stack instead of a chain of
                    // them.
                    ClassificationStoryContentActivity.launch(this, ids[0], ids[1], "Value_Enter_From_Classification_Next_Story");
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Saves the pair with saveLastReadStory before startActivity. Callers that build their own
     * Intent for this screen do not save it.
     */
    public static void launch(Context context, int storyTopic, int storyGroup, String enterFrom) {
        Intent intent = new Intent(context, ClassificationStoryContentActivity.class);
        intent.putExtra("CUR_STORY_TOPIC", storyTopic);
        intent.putExtra("CUR_STORY_GROUP", storyGroup);
        intent.putExtra("EVENT_FROM", enterFrom);
        ModelClassificationStory.saveLastReadStory(storyTopic, storyGroup);
        context.startActivity(intent);
    }

}
