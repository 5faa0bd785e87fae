/*
 * Shows one day of a reading plan and lets the reader mark that day as done. The plan id and the
 * day number come from the launching intent. onCreate branches on the day's chapter category:
 * categories 0 and 2 show all of the day's contents in a fully expanded expandable list, category
 * 1 shows the day's chapters one at a time as verse lists tracked by the static
 * currentChapterIndex, and any other category closes the screen. onClick reads the same category
 * when the continue button is pressed, advances progress through PlanRegistry only for a day not
 * yet counted as completed, then hands off to PlanResultActivity. The three applyActionButton
 * methods restyle that button from whether the day is already done.
 */
package com.code.bibleproject.activity;

import ads.AdRequestFactory;

import ads.NativeAdBase;

import app.ui2.ListBaseAdapter;

import app.ui2.PlanExpandableAdapter;

import network.AnalyticsTracker;
import reading.FinishedChapter;

import reading.BookmarkStore;

import app.callbacks.ForceSplashActivity;

import app.callbacks.GroupClickConsumer;

import app.conf.ConfFileNames;

import config.AppConfig;

import app.dispatch3.ActionHandler;

import app.plan.PlanRegistry;

import app.prefs.ReadStatusStore;


import statusbar.StatusBarUtils;
import app.dispatch2.TaskRunner;

import app.util.AppUtils;

import settings.NotifyType;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.PlanExpandableListView;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DailyPlanActivity extends ForceSplashActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this screen. It holds the index of the next
     * chapter to load, not the one on screen. After onCreate loads chapter 0 it is 1. For a day
     * with 3 chapters, it takes the values 1, 2 and 3 as the reader continues, and once it equals
     * the list size the last chapter is showing.
     */
    public static int currentChapterIndex;
    public PlanListView planListView;
    public PlanExpandableListView expandableListView;
    public LinearLayout titleLayout;
    public ImageView coverImage;
    public Button continueButton;
    /**
     * May be null, so each reset, here and when a new chapter loads, is guarded by a null check.
     */
    public NativeAdBase nativeAd;
    // The banner under the plan text; the request is logged once, then it is shown on scroll.
    public FrameLayout bannerContainer;
    public boolean bannerPreloaded;
    public ImageView backgroundImage;
    public FrameLayout backButton;
    public TextView contentText;
    public NestedScrollView nestedScrollView;
    public FrameLayout headLayout;
    public PlanEntry planEntry;
    /**
     * The same list object the verse adapter holds. onClick clears and refills it in place rather
     * than replacing it, so notifyDataSetChanged is enough to redraw the list.
     */
    public List verseList;
    public PlanItem planItem;
    public PlanItemContent currentContent;
    public ListBaseAdapter verseAdapter;
    /**
     * Starts empty and is replaced in onCreate by the current day's content list.
     */
    public List planItemContents = new ArrayList();
    public boolean completed = false;
    public int planId = 0;
    /**
     * A 1-based day number. The plan data is indexed with day - 1, so day 3 reads element 2.
     */
    public int day = 0;
    public int planItemId = 0;
    /**
     * Cleared in finishWithoutSplash.
     */
    public boolean pendingNavigation = false;

    /**
     * Both states keep the continue text. true selects the bg_rease background and false selects
     * bg_yellow_2.
     */
    public final void applyActionButtonDefault(Boolean bool) {
        if (bool.booleanValue()) {
            this.continueButton.setBackgroundResource(R.drawable.bg_rease);
            this.continueButton.setText(R.string.tv_common_continue);
            return;
        }
        this.continueButton.setBackgroundResource(R.drawable.bg_yellow_2);
        this.continueButton.setText(R.string.tv_common_continue);
    }

    /**
     * Used by the chapter-by-chapter mode. true shows continue on bg_rease, and false shows the
     * completed title on bg_yellow_2.
     */
    public final void applyActionButtonAlt(Boolean bool) {
        if (bool.booleanValue()) {
            this.continueButton.setBackgroundResource(R.drawable.bg_rease);
            this.continueButton.setText(R.string.tv_common_continue);
            return;
        }
        this.continueButton.setBackgroundResource(R.drawable.bg_yellow_2);
        this.continueButton.setText(R.string.title_completed);
    }

    /**
     * Used by category 2. It gives the same two looks as applyActionButtonDefault.
     */
    public final void applyActionButtonLocked(Boolean bool) {
        if (bool.booleanValue()) {
            this.continueButton.setBackgroundResource(R.drawable.bg_rease);
            this.continueButton.setText(R.string.tv_common_continue);
            return;
        }
        this.continueButton.setBackgroundResource(R.drawable.bg_yellow_2);
        this.continueButton.setText(R.string.tv_common_continue);
    }

    @Override
    public final void finishWithoutSplash() {
        NativeAdBase nativeAdBase = this.nativeAd;
        if (nativeAdBase != null) {
            nativeAdBase.reset();
        }
        this.pendingNavigation = false;
        AdRequestFactory.contentUrl = null;
    }

    /**
     * The completed-days extra is read when this is called. The callers here call it right after
     * advanceDay, so the count already includes the day just finished. finish() keeps the back
     * button from returning to this day.
     */
    public final void openPlanResult(PlanEntry planEntry) {
        Intent intent = new Intent(this, PlanResultActivity.class);
        intent.putExtra("e_p_r_a_i_k", planEntry.getId());
        intent.putExtra("e_p_r_a_f_d_k", PlanRegistry.getCompletedDays(planEntry.getId(), this));
        intent.putExtra("e_p_r_a_t_d_k", planEntry.getTotalDays());
        m_2.a(this, "E_P_R_F_D_P", null);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        app.util2.AppUtils.setModeWithTimestamp(2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean alreadyCompleted = false;
        super.onCreate(bundle);
        setContentView(R.layout.activity_daily_plan);
        Intent intent = getIntent();
        // Copies the day and plan id into an event bundle under "pd" and "kpi". One of three event
        // names is picked from the entry-source extra, and an unknown or missing source makes no
        // call.
        if (intent != null) {
            int dayExtra = intent.getIntExtra("e_d_p_a_d_k", 0);
            int planIdExtra = intent.getIntExtra("e_d_p_a_i_k", 0);
            Bundle eventParams = new Bundle();
            eventParams.putInt("pd", dayExtra);
            eventParams.putInt("kpi", planIdExtra);
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Start_Plan_Finished")) {
                m_2.a(this, "E_D_P_F_S_P_F", eventParams);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Plan_Result")) {
                m_2.a(this, "E_D_P_F_P_R", eventParams);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Start_Plan_Unfinished")) {
                m_2.a(this, "E_D_P_F_S_P_U", eventParams);
            }
        }
        Intent planIntent = getIntent();
        // Both extras default to 0, so the caller must pass a day of at least 1. Otherwise the day
        // - 1 lookup below reads index -1.
        this.day = planIntent.getIntExtra("e_d_p_a_d_k", 0);
        this.planId = planIntent.getIntExtra("e_d_p_a_i_k", 0);
        this.planEntry = PlanRegistry.getPlan(this.planId);
        // The item id found here is used only to build the content URL further down.
        this.planItemId = this.planEntry.getPlanData().get(this.day - 1).getId();
        PlanEntry planEntry = this.planEntry;
        if (planEntry != null) {
            int id = planEntry.getId();
            // Keeps a version already saved for this plan, or saves 0 for a new one, together with
            // the current time.
            if (AppUtils.hasSavedPlan(id)) {
                AppUtils.savePlanProgress(this, id, AppUtils.getSavedVersion(id, this), System.currentTimeMillis());
            } else {
                AppUtils.savePlanProgress(this, id, 0, System.currentTimeMillis());
            }
        }
        // Formats planContentUrl with the configured base URL and the day's item id, and stores
        // the result in a static field that finishWithoutSplash clears.
        AdRequestFactory.contentUrl = getString(R.string.planContentUrl, AppConfig.baseUrl, Integer.valueOf(this.planItemId));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cream0), true);
        this.backButton = (FrameLayout) findViewById(R.id.backBtn);
        this.backButton.setOnClickListener(this);
        this.expandableListView = (PlanExpandableListView) findViewById(R.id.expanded_list);
        this.planListView = (PlanListView) findViewById(R.id.listview);
        this.contentText = (TextView) findViewById(R.id.content_tv);
        // The day's title is shown first. Category 1 later replaces it with the opening verse.
        this.contentText.setText(this.planEntry.getPlanData().get(this.day - 1).getTitle());
        this.continueButton = (Button) findViewById(R.id.continue_btn);
        this.continueButton.setOnClickListener(this);
        this.titleLayout = (LinearLayout) findViewById(R.id.layout_title);
        this.coverImage = (ImageView) findViewById(R.id.cover_iv);
        this.nestedScrollView = (NestedScrollView) findViewById(R.id.nest_scroll);
        this.nestedScrollView.setOnScrollChangeListener(new ActionHandler(this, 25));
        this.backgroundImage = (ImageView) findViewById(R.id.background_iv);
        this.headLayout = (FrameLayout) findViewById(R.id.headLayout);
        this.bannerContainer = (FrameLayout) findViewById(R.id.ad_container);
        this.planItem = this.planEntry.getPlanData().get(this.day - 1);
        if (this.planItem.getChapterCategory() == 0) {
            this.planItemContents = this.planItem.getPlanItemContentList();
            // View visibility 8 is GONE and 0 is VISIBLE. Only one of the two lists shows at a
            // time.
            this.planListView.setVisibility(8);
            this.expandableListView.setVisibility(0);
            List contents = this.planItemContents;
            // The adapter gets this activity as both activity and host, and it reads the day's
            // contents as its groups.
            PlanExpandableAdapter expandableAdapter = new PlanExpandableAdapter(1);
            expandableAdapter.activity = this;
            expandableAdapter.host = this;
            expandableAdapter.groups = contents;
            this.expandableListView.setAdapter(expandableAdapter);
            // Expands every group, so all contents of the day are open from the start.
            for (int i = 0; i < this.planItemContents.size(); i++) {
                this.expandableListView.expandGroup(i);
            }
            this.expandableListView.setOnGroupClickListener(new GroupClickConsumer(0));
            // A day is already done when it is not past the completed count. For example, with 4
            // completed days, day 3 gives true and day 5 gives false.
            if (this.day <= PlanRegistry.getCompletedDays(this.planEntry.getId(), this)) {
                alreadyCompleted = true;
            }
            applyActionButtonDefault(Boolean.valueOf(alreadyCompleted));
            // The picture value is loaded with a "decode:" prefix. The default cover serves both
            // as placeholder and as error image, and the image fades in with a cross-fade.
            StringBuilder sb = new StringBuilder("decode:");
            sb.append(this.planEntry.getDailyPlanPicture());
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(sb.toString())
                    .placeholder(R.drawable.article_default_cover).error(R.drawable.article_default_cover);
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.crossFade();
            requestBuilder.transition(transitionOptions).into(this.backgroundImage);
        } else if (this.planItem.getChapterCategory() == 1) {
            // Chapters of the day are shown one at a time as verse lists
            currentChapterIndex = 0;
            this.planItemContents = this.planItem.getPlanItemContentList();
            if (this.planItemContents.size() > 0) {
                this.currentContent = (PlanItemContent) this.planItemContents.get(currentChapterIndex);
                PlanItemContent content = this.currentContent;
                // Incremented right after chapter 0 is taken, so it now points at the next chapter
                // to load.
                currentChapterIndex++;
                this.verseList = ModelBible.getVerseListByBookAndChapter(content.getBook(), this.currentContent.getChapter());
                // A chapter with no verses skips the whole day. The day is counted as done if it
                // was not already, then the screen closes on the plan's last day or else opens the
                // next one. For example, day 5 of a 30-day plan opens day 6.
                if (this.verseList.isEmpty()) {
                    if (this.day > PlanRegistry.getCompletedDays(this.planEntry.getId(), this)) {
                        PlanRegistry.advanceDay(this, this.planId);
                    }
                    // Compares the item's own day number with the number of days in the plan data.
                    if (this.planItem.getDay() == this.planEntry.getPlanData().size()) {
                        finish();
                    } else {
                        Intent nextDayIntent = new Intent(this, DailyPlanActivity.class);
                        nextDayIntent.putExtra("e_d_p_a_i_k", this.planEntry.getId());
                        nextDayIntent.putExtra("e_d_p_a_d_k", this.planItem.getDay() + 1);
                        startActivity(nextDayIntent);
                        finish();
                    }
                } else {
                    this.expandableListView.setVisibility(8);
                    this.planListView.setVisibility(0);
                    List verses = this.verseList;
                    // The verse adapter's items are the same list as verseList, which onClick
                    // later refills.
                    ListBaseAdapter listBaseAdapter = new ListBaseAdapter(1);
                    listBaseAdapter.host = this;
                    listBaseAdapter.items = verses;
                    this.verseAdapter = listBaseAdapter;
                    this.planListView.setAdapter(listBaseAdapter);
                    // The first verse becomes the header preview. If it takes fewer than 5 lines,
                    // an ellipsis line is added.
                    String text = ((BibleEntity) this.verseList.get(0)).getText();
                    this.contentText.setText(text);
                    if (this.contentText.getLineCount() < 5) {
                        this.contentText.setText(text + "\n...");
                    }
                    // If more chapters follow, the button gets the false look. If this single
                    // chapter is the whole day (index 1 equals size 1), the look depends on
                    // whether the day is already done.
                    if (currentChapterIndex < this.planItemContents.size()) {
                        applyActionButtonAlt(Boolean.FALSE);
                    } else if (currentChapterIndex == this.planItemContents.size()) {
                        applyActionButtonAlt(Boolean.valueOf(this.day <= PlanRegistry.getCompletedDays(this.planEntry.getId(), this)));
                    }
                    StringBuilder sb2 = new StringBuilder("decode:");
                    sb2.append(this.planEntry.getDailyPlanPicture());
                    RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(sb2.toString())
                            .placeholder(R.drawable.article_default_cover).error(R.drawable.article_default_cover);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.crossFade();
                    requestBuilder.transition(transitionOptions).into(this.backgroundImage);
                }
            }
        } else if (this.planItem.getChapterCategory() == 2) {
            this.planItemContents = this.planItem.getPlanItemContentList();
            if (this.planItemContents.size() > 0) {
                this.planListView.setVisibility(8);
                this.expandableListView.setVisibility(0);
                List contents = this.planItemContents;
                // Same setup as category 0, but the adapter is built with 0 and the group listener
                // with 1.
                PlanExpandableAdapter expandableAdapter = new PlanExpandableAdapter(0);
                expandableAdapter.activity = this;
                expandableAdapter.groups = contents;
                expandableAdapter.host = this;
                this.expandableListView.setAdapter(expandableAdapter);
                for (int i = 0; i < this.planItemContents.size(); i++) {
                    this.expandableListView.expandGroup(i);
                }
                this.expandableListView.setOnGroupClickListener(new GroupClickConsumer(1));
                if (this.day <= PlanRegistry.getCompletedDays(this.planEntry.getId(), this)) {
                    alreadyCompleted = true;
                }
                applyActionButtonLocked(Boolean.valueOf(alreadyCompleted));
                StringBuilder sb3 = new StringBuilder("decode:");
                sb3.append(this.planEntry.getDailyPlanPicture());
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(sb3.toString())
                        .placeholder(R.drawable.article_default_cover).error(R.drawable.article_default_cover);
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade();
                requestBuilder.transition(transitionOptions).into(this.backgroundImage);
            }
        } else {
            finish();
        }
        i.o(this);
        g_2.s(this);
        // Posted to the scroll view's message queue, so it runs after onCreate has returned.
        this.nestedScrollView.post(new TaskRunner(this, 12));
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        Toast makeText;
        switch (view.getId()) {
            case R.id.backBtn /* 2131362294 */:
                onBackPressed();
                return;
            case R.id.continue_btn /* 2131362423 */:
                // The button is restyled before the checks run. The day advances only when the
                // completed count is within the plan length and this day is exactly the next one.
                // For example, with 2 days completed, day 3 advances, while day 2 or day 5 gets
                // the cannot toast.
                if (this.planItem.getChapterCategory() == 0) {
                    applyActionButtonDefault(Boolean.TRUE);
                    PlanEntry planEntry = this.planEntry;
                    int currentDay = this.day;
                    if (PlanRegistry.getCompletedDays(planEntry.getId(), this) <= planEntry.getTotalDays()) {
                        if (currentDay == PlanRegistry.getCompletedDays(planEntry.getId(), this) + 1) {
                            PlanRegistry.advanceDay(this, planEntry.getId());
                            openPlanResult(planEntry);
                            AnalyticsTracker.trackEvent(this, NotifyType.PLAN);
                            // On the final day the plan-completed handler also runs, after the
                            // result screen has been started.
                            if (currentDay == planEntry.getTotalDays()) {
                                ConfFileNames.onPlanCompleted(this);
                                return;
                            }
                            return;
                        }
                        // The toast is only built here. It is shown by the shared call after the
                        // category branches.
                        makeText = Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_toast_tip_cannot), 0);
                    } else {
                        return;
                    }
                } else if (this.planItem.getChapterCategory() == 1) {
                    // Move on to the next chapter of the day
                    if (currentChapterIndex < this.planItemContents.size()) {
                        this.currentContent = (PlanItemContent) this.planItem.getPlanItemContentList().get(currentChapterIndex);
                        // When the chapter being loaded is the last one, the button shows the done
                        // look if the day is already completed, or continue on yellow otherwise.
                        // With 3 chapters, this happens when index 2 loads the third chapter.
                        if (currentChapterIndex == this.planItemContents.size() - 1 && this.day <= PlanRegistry.getCompletedDays(this.planEntry.getId(), this)) {
                            applyActionButtonAlt(Boolean.TRUE);
                        } else if (currentChapterIndex == this.planItemContents.size() - 1) {
                            this.continueButton.setBackgroundResource(R.drawable.bg_yellow_2);
                            this.continueButton.setText(R.string.tv_common_continue);
                        }
                        currentChapterIndex++;
                        // Jumps back to the top so the new chapter starts at its first verse.
                        this.nestedScrollView.scrollTo(0, 0);
                        this.verseList.clear();
                        this.verseList.addAll(ModelBible.getVerseListByBookAndChapter(this.currentContent.getBook(), this.currentContent.getChapter()));
                        this.verseAdapter.notifyDataSetChanged();
                        this.completed = false;
                        NativeAdBase nativeAdBase = this.nativeAd;
                        if (nativeAdBase != null) {
                            nativeAdBase.reset();
                        }
                        return;
                    }
                    // The index equals the size only while the last chapter is on screen. Only
                    // then can the day be finished.
                    if (currentChapterIndex == this.planItemContents.size()) {
                        if (this.day > PlanRegistry.getCompletedDays(this.planEntry.getId(), this)) {
                            PlanRegistry.advanceDay(this, this.planEntry.getId());
                            PlanItem planItem = this.planItem;
                            BookmarkStore bookmarkStore = new BookmarkStore(this);
                            List<PlanItemContent> planItemContentList = planItem.getPlanItemContentList();
                            // Chapters are recorded under the reading version from the saved
                            // reading settings.
                            int versionId = new ReadStatusStore(this).readReadingSettings().version;
                            // Record every chapter of the day as read
                            for (PlanItemContent planItemContent : planItemContentList) {
                                int chapter = planItemContent.getChapter();
                                int book = planItemContent.getBook();
                                // A chapter is saved only if none is stored yet for this version,
                                // book and chapter, so repeated plans add no duplicate rows.
                                if (bookmarkStore.countFinished(versionId, book, chapter) <= 0) {
                                    FinishedChapter bookmark = new FinishedChapter();
                                    bookmark.book = book;
                                    bookmark.chapter = chapter;
                                    bookmark.version = versionId;
                                    // The date is stored as the text form of the current time from
                                    // Date.toString.
                                    bookmark.date = new Date().toString();
                                    bookmarkStore.saveFinished(bookmark);
                                }
                            }
                            openPlanResult(this.planEntry);
                            AnalyticsTracker.trackEvent(this, NotifyType.PLAN);
                            if (this.day == this.planEntry.getTotalDays()) {
                                ConfFileNames.onPlanCompleted(this);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_toast_tip_cannot), 0).show();
                        }
                        // Runs on both paths, so the button shows the done look whether or not the
                        // day advanced.
                        applyActionButtonAlt(Boolean.TRUE);
                        return;
                    }
                    return;
                } else if (this.planItem.getChapterCategory() == 2) {
                    // Same steps as category 0, but using the button look from
                    // applyActionButtonLocked.
                    applyActionButtonLocked(Boolean.TRUE);
                    PlanEntry planEntry2 = this.planEntry;
                    int currentDay = this.day;
                    if (PlanRegistry.getCompletedDays(planEntry2.getId(), this) <= planEntry2.getTotalDays()) {
                        if (currentDay == PlanRegistry.getCompletedDays(planEntry2.getId(), this) + 1) {
                            PlanRegistry.advanceDay(this, planEntry2.getId());
                            openPlanResult(planEntry2);
                            AnalyticsTracker.trackEvent(this, NotifyType.PLAN);
                            if (currentDay == planEntry2.getTotalDays()) {
                                ConfFileNames.onPlanCompleted(this);
                                return;
                            }
                            return;
                        }
                        makeText = Toast.makeText(getApplicationContext(), getResources().getString(R.string.plan_toast_tip_cannot), 0);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                // Reached only by the category 0 and 2 paths that built the cannot toast.
                makeText.show();
                return;
            default:
                return;
        }
    }
}
