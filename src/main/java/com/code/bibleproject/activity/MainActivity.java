/*
 * Hosts the five main pages in a ViewPager2 with a bottom tab bar, and on each resume decides what
 * to show on top: an interstitial, the VIP page or one of the daily prompts. Static starters put
 * the target page, and for the reader a saved position, into an intent. handleIntent reads that
 * intent on first window focus or in onNewIntent. onResume picks its path from static launch state
 * in TimeTracker, MainApplication and app.util2.AppUtils. Many paths end in showPopups, whose
 * once-per-day limits are stored in preferences keyed by today's date. viewPager and isActive are
 * static, so they are shared across instances.
 */
package com.code.bibleproject.activity;

import app.dispatch.ActionDispatcher;

import ads.AdUtils;

import app.ui.AppUtils;
import app.ui.OverlayPermission;

import tracking.PendingSource;

import prompt.NotificationPromptState;

import launch.AppIdentity;

import app.callbacks.ClickHandler;
import app.callbacks.ForceSplashActivity;
import app.callbacks.MainActionTask;
import app.callbacks.MainClickListener;
import app.callbacks.MainDeferredTask;
import app.callbacks.MainTabCallback;
import app.callbacks.PageChangeDispatcher;
import app.callbacks.PageList;
import app.callbacks.TabFragmentAdapter;
import app.callbacks.TabItemBinder;

import com.google.android.material.tabs.TabLayoutMediator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.viewpager2.widget.ViewPager2;

import app.storage2.PrefUtil;

import app.activity.ActivityUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.i;
import com.google.android.material.tabs.TabLayout;

import conf.ConfFileNames;

import app.date.DateKey;
import app.tasks.BatchState;

import app.dialog.AlertDialogBuilder;

import app.executor.TaskExecutor;
import modes.ModeResolver;

import daily.DailyRecord;

import statusbar.StatusBarUtils;

import timing.TimeTracker;

import daily.reward.DailyRewardView;
import daily.reward.PackageNameProvider;

import app.daily.popup.DailyCommPopHolder;

import app.util.AdUtil;

import app.fragment.BibleReadFragment;
import app.fragment.HomeFragment;
import app.fragment.PlanFragment;
import app.fragment.QuizFragment;
import app.fragment.TodayFragment;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MainActivity extends ForceSplashActivity {
    /**
     * Indexed by page position 0 to 4 in the order the pages are added in onCreate; the three
     * arrays are parallel and must keep the same length.
     */
    public final int[] tabTitles = new int[]{R.string.today, R.string.bible, R.string.quiz, R.string.plan, R.string.more};
    public final int[] tabIconsSelected = new int[]{R.drawable.ic_tab_today_selected, R.drawable.ic_tab_bible_selected, R.drawable.ic_tab_quiz_selected, R.drawable.ic_tab_plan_selected, R.drawable.ic_tab_more_selected};
    public final int[] tabIconsUnselected = new int[]{R.drawable.ic_tab_today_normal, R.drawable.ic_tab_bible_normal, R.drawable.ic_tab_quiz_normal, R.drawable.ic_tab_plan_normal, R.drawable.ic_tab_more_normal};
    public View bottomBar;
    public View toolbarView;
    public View exitContainer;
    public View overlayContainer;
    public View splashContainer;
    /**
     * Holds the pending interstitial task set by showInterstitial so finishWithoutSplash can
     * cancel it.
     */
    public ScheduledFuture<?> scheduledTask;
    /**
     * Changed only by hideBottomBar and showBottomBar, and starts true because the bar is shown at
     * first.
     */
    public boolean isBottomBarVisible = true;
    /**
     * Makes onWindowFocusChanged handle the launch intent on the first focus gain only.
     */
    public boolean hasHandledIntent;
    public AlertDialogBuilder rateDialog;
    public PageList fragments;
    public NotificationPromptState backHandler;
    public TabLayout tabLayout;
    public View bottomBarTouchGuard;
    public DailyRewardView nativeAd;
    public DailyCommPopHolder popupController;
    /**
     * Set by handleIntent for toggle entries. onResume uses its source only if it was created less
     * than a second before.
     */
    public PendingSource pendingSource;
    /**
     * Static and assigned in onCreate, so it refers to the last created instance's pager.
     * showPopups, showQuizPrompt and handleIntent need onCreate to have run.
     */
    public static ViewPager2 viewPager;
    public static boolean isActive;

    /**
     * Saves book, chapter and verse under Key_Read_Status, then opens this activity on page 1 with
     * Bible_Refresh so handleIntent reloads the reader. apply writes in the background but updates
     * the in-memory preferences at once, so a later read of these keys already sees the new
     * values.
     */
    public static void startReadAt(Context context, int book, int chapter, int verse) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE).edit();
        editor.putInt("BOOK", book);
        editor.putInt("CHAPTER", chapter);
        editor.putInt("VERSE", verse);
        editor.apply();
        Intent intent;
        intent = new Intent(context, MainActivity.class);
        intent.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        intent.putExtra("Bible_Refresh", true);
        context.startActivity(intent);
    }

    /**
     * Same as startReadAt, and also passes from as BIBLE_FROM. handleIntent hands it to
     * loadReader, and the toggle value also sets pendingSource to I_SP_FXR.
     */
    public static void startReadFrom(Context context, int book, int chapter, int verse, String from) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE).edit();
        editor.putInt("BOOK", book);
        editor.putInt("CHAPTER", chapter);
        editor.putInt("VERSE", verse);
        editor.apply();
        Intent intent;
        intent = new Intent(context, MainActivity.class);
        intent.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        intent.putExtra("Bible_Refresh", true);
        intent.putExtra("BIBLE_FROM", from);
        context.startActivity(intent);
    }

    /**
     * No page check here; handleIntent moves the pager only for positions 0 to 4.
     */
    public static void startAtPosition(int position, Context context) {
        Intent intent;
        intent = new Intent(context, MainActivity.class);
        intent.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", position);
        context.startActivity(intent);
    }

    @Override
    public final void finishWithoutSplash() {
        // cancel(true) also interrupts the task if it has started, and nulling the field means a
        // later call does nothing.
        if (scheduledTask != null) {
            scheduledTask.cancel(true);
            scheduledTask = null;
        }
    }

    /**
     * Runs the prompts for the visible page: page 2 gets the daily reward or the quiz prompt, page
     * 0 the rate, notification and overlay prompts, and other pages nothing.
     */
    public final void showPopups() {
        if (viewPager.getCurrentItem() == 2) {
            Boolean dailyRewardShown = (Boolean) PrefUtil.getValue(
                    this,
                    "FILE_NAME_DAILY_REWARD",
                    AppUtils.toDateKey(AppUtils.today()),
                    false
            );
            if (!dailyRewardShown) {
                // The day's flag is saved before the 600 ms task is scheduled. Later resumes on
                // the same day therefore take the quiz-prompt path instead of scheduling this
                // again.
                PrefUtil.saveValue(
                        this,
                        "FILE_NAME_DAILY_REWARD",
                        AppUtils.toDateKey(AppUtils.today()),
                        true,
                        true
                );
                TaskExecutor.instance.schedule(
                        new MainDeferredTask(this, 0),
                        600L,
                        TimeUnit.MILLISECONDS
                );
            } else {
                showQuizPrompt();
            }
        } else if (viewPager.getCurrentItem() == 0) {
            showRatePrompt();
            boolean canShowNSF = !AppUtils.areNotificationsEnabled(this);
            if (canShowNSF) {
                // lastShow defaults to 0, so the first check passes whenever the remote interval
                // is below the current epoch time. With an interval of 86400 seconds, now -
                // lastShow must reach 86,400,000 ms before the next prompt.
                long lastShow = (long) PrefUtil.getValue(
                        this,
                        "r_n_s_f",
                        "k_l_a_n_p_t",
                        0L);
                long now = System.currentTimeMillis();
                boolean isDelayElapsed = now - lastShow >= PrefRemoteConfig.getPopApplyNotifyIntervalSeconds(this) * 1000L;
                if (isDelayElapsed) {
                    // The time is stored before the 100 ms task runs, so the next interval counts
                    // from the scheduling moment.
                    PrefUtil.saveValue(
                            this,
                            "r_n_s_f",
                            "k_l_a_n_p_t",
                            System.currentTimeMillis(),
                            0L
                    );
                    AppUtils.runDelayed(
                            this,
                            new MainDeferredTask(this, 1),
                            100L,
                            TimeUnit.MILLISECONDS
                    );
                }
            }
            if (TimeTracker.isActivityAlive(this)) {
                boolean shouldApplyOverlay = Build.VERSION.SDK_INT >= 29
                        && !OverlayPermission.hasOverlayPermission(this)
                        && PrefRemoteConfig.getApplyFloatWindowPermission(this);
                // SplashActivity.sSplashShown is static and set first, so this block runs at most
                // once until something resets it.
                if (shouldApplyOverlay && !SplashActivity.sSplashShown) {
                    SplashActivity.sSplashShown = true;
                    // The first time, and then every few launches, the overlay page itself is opened
                    boolean forceShow = ((int) PrefUtil.getValue(
                            this,
                            "FILE_NAME_APPLY_OVERLAY",
                            "KEY_NAME_APPLY_OVERLAY_POP_TIMES",
                            0)) <= 0 || AppIdentity.getLaunchCount(this) % PrefRemoteConfig.getOverlayPopShowFrequency(MainApplication.instance) == 0L;
                    // The launch-count rule applies only when the stored count is above zero. For
                    // example, with frequency 3, launch 6 gives 6 % 3 = 0 and opens the page,
                    // while launch 7 does not. The frequency must be nonzero, because an integer
                    // remainder by zero throws ArithmeticException.
                    if (forceShow) {
                        startActivity(new Intent(this, ApplyOverlayActivity.class));
                        // Reads the count again and stores it plus one, so after the first opening
                        // the count is positive and only the launch-count rule decides.
                        int times = (int) PrefUtil.getValue(
                                this,
                                "FILE_NAME_APPLY_OVERLAY",
                                "KEY_NAME_APPLY_OVERLAY_POP_TIMES",
                                0) + 1;
                        PrefUtil.saveValue(
                                this,
                                "FILE_NAME_APPLY_OVERLAY",
                                "KEY_NAME_APPLY_OVERLAY_POP_TIMES",
                                times,
                                0
                        );
                    } else {
                        // Otherwise MainDeferredTask 2 runs at most once per calendar day, by
                        // comparing the stored date key with today's and storing today's after
                        // scheduling.
                        String lastPopDate = (String) PrefUtil.getValue(
                                this,
                                "FILE_NAME_APPLY_OVERLAY",
                                "K_N_A_O_C_L_S_T",
                                ""
                        );
                        if (!Objects.equals(lastPopDate, AppUtils.getTodayKey())) {
                            AppUtils.runDelayed(this, new MainDeferredTask(this, 2), 250L,
                                    TimeUnit.MILLISECONDS);
                            PrefUtil.saveValue(
                                    this,
                                    "FILE_NAME_APPLY_OVERLAY",
                                    "K_N_A_O_C_L_S_T",
                                    AppUtils.getTodayKey(),
                                    ""
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens RateActivity at most once a day, and never after a rating was submitted. The first
     * time needs at least three of five activity kinds ever done; later times need today's record
     * to sum to at least 3.
     */
    public final void showRatePrompt() {
        if (TimeTracker.isActivityAlive(this)) {
            boolean alreadyRated = (boolean) PrefUtil.getValue(this,
                    "FILE_NAME_RATE",
                    "KEY_NAME_RATE_IS_SUBMITTED",
                    false
            );
            if (!alreadyRated) {
                String lastRateDate = (String) PrefUtil.getValue(this,
                        "FILE_NAME_RATE",
                        "K_N_R_L_P_D",
                        "");
                // An empty stored date means the prompt has never been shown.
                if (TextUtils.isEmpty(lastRateDate)) {
                    // Number of activity kinds done at least once
                    boolean satisfied = (ConfFileNames.getFirstActivityCount(this) > 0 ? 1 : 0)
                            + (ConfFileNames.getSecondActivityCount(this) > 0 ? 1 : 0)
                            + ((int) PrefUtil.getValue(this,
                            "FILE_NAME_PRAYER_COUNT",
                            "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",
                            0) > 0 ? 1 : 0)
                            + ((int) PrefUtil.getValue(this,
                            "FILE_NAME_PRAYER_COUNT",
                            "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT",
                            0) > 0 ? 1 : 0)
                            + (ConfFileNames.getDailyDevotionCount(this) > 0 ? 1 : 0)
                            >= 3;
                    if (!satisfied) {
                        return;
                    }
                } else {
                    if (lastRateDate.equals(AppUtils.getTodayKey())) {
                        return;
                    }
                    ActionDispatcher dispatcher = new ActionDispatcher(this);
                    DateKey today = AppUtils.today();
                    int day = today.day;
                    int year = today.year;
                    int month = today.month;
                    // The cast requires the dispatcher's target to be a BatchState. A missing
                    // record for today counts as 0 and blocks the prompt.
                    DailyRecord record = ((BatchState) dispatcher.target).getRecord(year, month, day);
                    // For a day with morningDone, readDone and quizDone at 1 and the others at 0
                    // the sum is 3 and the prompt opens; with only two done the method returns.
                    int satisfied = record != null
                            ? record.morningDone + record.nightDone + record.devotionDone
                            + record.readDone + record.quizDone
                            : 0;
                    if (satisfied < 3) {
                        return;
                    }
                }
                startActivity(new Intent(this, RateActivity.class));
                // Storing today's key after opening the page makes the same-day check return on
                // later calls.
                PrefUtil.saveValue(this, "FILE_NAME_RATE", "K_N_R_L_P_D", AppUtils.getTodayKey(), "");
            }
        }
    }

    /**
     * Only on page 2, and only once ActivityUtils.isDone(6, this) is true, schedules
     * MainDeferredTask 3 once per day. The day flag "Quiz" plus the date key is saved first, so a
     * second call that day does nothing.
     */
    public final void showQuizPrompt() {
        if (viewPager.getCurrentItem() == 2) {
            DateKey dateKey = AppUtils.today();
            boolean shown = (boolean) PrefUtil.getValue(
                    this,
                    "FILE_NAME_PRAYER_COUNT",
                    "Quiz" + AppUtils.toDateKey(dateKey),
                    false
            );
            if (!shown && ActivityUtils.isDone(6, this)) {
                PrefUtil.saveValue(
                        this,
                        "FILE_NAME_PRAYER_COUNT",
                        "Quiz" + AppUtils.toDateKey(dateKey), true, false
                );
                TaskExecutor.instance.schedule(new MainDeferredTask(this, 3), 600L, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Back never calls super, so it does not finish this activity. It closes any visible exit
     * popup or reward view, then always opens QuitActivity.
     */
    @Override
    public final void onBackPressed() {
        if (exitContainer.getVisibility() == View.VISIBLE) {
            if (popupController != null) {
                popupController.dismiss();
            }
        }
        if (overlayContainer.getVisibility() == View.VISIBLE) {
            if (nativeAd != null) {
                // The reward is marked claimed and hidden before the callback runs, so the
                // listener sees the view already gone.
                nativeAd.claimed = true;
                nativeAd.root.setVisibility(View.GONE);
                PackageNameProvider listener = nativeAd.callback;
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        }
        // 弹出退出页面
        startActivity(new Intent(this, QuitActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The order of pages added here fixes the positions used everywhere else: 0 TodayFragment,
        // 1 BibleReadFragment, 2 QuizFragment, 3 PlanFragment, 4 HomeFragment.
        PageList list = new PageList();
        list.add(new TodayFragment());
        list.add(new BibleReadFragment());
        list.add(new QuizFragment());
        list.add(new PlanFragment());
        list.add(new HomeFragment());
        fragments = list;
        isActive = true;
        backHandler = new NotificationPromptState(this, new ActionDispatcher(this, 14) );
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg), true);
        bottomBarTouchGuard = findViewById(R.id.bottom_bar_touch_guard);
        overlayContainer = findViewById(R.id.overlay_fragment);
        exitContainer = findViewById(R.id.exit_container);
        splashContainer = findViewById(R.id.main_cover);
        toolbarView = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, getSupportFragmentManager(), getLifecycle(), 2);
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through setCurrentItem and tab clicks. An offscreen
        // limit of 5 covers every other page from any position, so all five stay attached once
        // created.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(5);
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 0));
        bottomBar = findViewById(R.id.bottom_bar);
        tabLayout = findViewById(R.id.tab_layout);
        // Loops fragments.size() - 1 times, which is four for five pages. Only the first tab is
        // added as selected, because the tab count is still zero at that point.
        for (int i = 0; i < fragments.size() - 1; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            if (i == 0) {
                tab.view.setOnClickListener(new MainClickListener(this, 0));
            } else if (i == 1) {
                tab.view.setOnClickListener(new MainClickListener(this, 1));
            } else if (i == 2) {
                tab.view.setOnClickListener(new ClickHandler(this, 2));
            } else if (i == 3) {
                tab.view.setOnClickListener(new MainClickListener(this, 2));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabItemBinder(this, 1));
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, false, new MainTabCallback(this));
        mediator.attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared here so static readers of isActive see false once this instance is destroyed.
        isActive = false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        // Shows at most one thing on return. The statusFlag path is one-shot and clears the flag
        // first. Otherwise, a return within a second of app.util2.AppUtils.lastUpdateTime with
        // mode not 1 may show an interstitial for that mode, and every other case runs showPopups.
        super.onResume();
        // Refreshes the reward view's coin text only while that view is showing.
        if (nativeAd != null && nativeAd.root != null && nativeAd.root.getVisibility() == View.VISIBLE) {
            if (nativeAd.coinsText != null) {
                nativeAd.coinsText.setText(String.valueOf(android.support.v4.media.session.a_2.l(nativeAd.activity)));
            }
        }
        // Once notifications are enabled, a pending rateDialog is dismissed and dropped.
        if (AppUtils.areNotificationsEnabled(this) && rateDialog != null) {
            rateDialog.dismiss();
            rateDialog = null;
        }
        if (MainApplication.statusFlag) {
            MainApplication.statusFlag = false;
            // Non-premium users go to VIPActivity on every launch count that is a multiple of 9. A
            // count of 18 gives 18 % 9 = 0 and opens the VIP page, while 19 takes the normal path.
            if (AdUtil.isPremium(this) || (AppIdentity.getLaunchCount(this) % 9L != 0)) {
                // The default source depends on launchState being 2. A pendingSource newer than
                // 1000 ms replaces it, so an entry set by handleIntent just before this resume
                // wins.
                String source = TimeTracker.launchState == 2 ? "I_C_E_M" : "I_S_E_M";
                if (pendingSource != null && !TextUtils.isEmpty((String) pendingSource.source)
                        && (System.currentTimeMillis() - pendingSource.createdAt < 1000L)) {
                    source = (String) pendingSource.source;
                }
                // State 3 shows the interstitial now, state 2 after 20 ms through MainActionTask,
                // and any other state runs the popups. Each of these then resets launchState to 1,
                // so the choice is made once.
                if (TimeTracker.launchState == 3) {
                    showInterstitial(source);
                } else if (TimeTracker.launchState == 2) {
                    TaskExecutor.instance.schedule(new MainActionTask(
                                    this,
                                    source,
                                    1
                            ),
                            20L,
                            TimeUnit.MILLISECONDS
                    );
                } else {
                    showPopups();
                }
                TimeTracker.launchState = 1;
            } else {

                Intent intent = new Intent(this, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Splash");
                startActivity(intent);
            }
        } else {
            // More than one second since lastUpdateTime, or mode already 1, skips the mode check
            // and runs only the popups.
            if (System.currentTimeMillis() - app.util2.AppUtils.lastUpdateTime > 1000L || app.util2.AppUtils.mode == 1) {
                showPopups();
            } else {
                if (System.currentTimeMillis() - app.util2.AppUtils.lastUpdateTime > 1000L) {
                    app.util2.AppUtils.mode = 1;
                }
                int modeValue = app.util2.AppUtils.mode;
                // mode is read and reset to 1 before use, so the next resume goes straight to the
                // popups path.
                app.util2.AppUtils.mode = 1;
                int absence = i.k(this);
                String source = null;
                // Each resolved case compares absence with its own remote threshold. Only when the
                // threshold is exceeded does it pass its own fixed string and pick an interstitial
                // source; unmatched cases leave source null.
                switch (ModeResolver.resolve(modeValue)) {
                    case 2:
                        if (absence > PrefRemoteConfig.getShowBackIADRead(this)) {
                            com.facebook.appevents.m_2.a(MainApplication.instance, "BK_F_RD", null);
                            source = "I_BK_RD";
                        }
                        break;
                    case 3:
                        if (absence > PrefRemoteConfig.getShowBackIADMNPrayer(this)) {
                            com.facebook.appevents.m_2.a(MainApplication.instance, "BK_F_MN", null);
                            source = "I_BK_MN";
                        }
                        break;
                    case 4:
                        if (absence > PrefRemoteConfig.getShowBackIADFreePrayer(this)) {
                            com.facebook.appevents.m_2.a(MainApplication.instance, "BK_F_FP", null);
                            source = "I_BK_FP";
                        }
                        break;
                    case 5:
                        if (absence > PrefRemoteConfig.getShowBackIADDevotion(this)) {
                            com.facebook.appevents.m_2.a(MainApplication.instance, "BK_F_DV", null);
                            source = "I_BK_DV";
                        }
                        break;
                    case 6:
                        if (absence > PrefRemoteConfig.getShowBackIADVerseShare(this)) {
                            com.facebook.appevents.m_2.a(MainApplication.instance, "BK_F_VS", null);
                            source = "I_BK_VS";
                        }
                }
                // When no source was picked, including when no threshold was exceeded, the popups
                // run instead.
                if (!TextUtils.isEmpty(source)) {
                    showInterstitial(source);
                } else {
                    showPopups();
                }
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The launch intent is handled on the first focus gain instead of in onCreate, when the
        // pager and page views already exist. Later intents arrive through onNewIntent.
        if (!hasHandledIntent) {
            Intent intent = getIntent();
            handleIntent(intent);
            hasHandledIntent = true;
        }
    }

    public final void hideBottomBar() {
        isBottomBarVisible = false;
        // A clickable guard consumes taps in its area while the bar is hidden.
        bottomBarTouchGuard.setClickable(true);
        // Slides from its own position down by 100% of its height over 200 ms. The visibility
        // becomes GONE right after, while the animation is still running.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F
        );
        animation.setDuration(200L);
        bottomBar.startAnimation(animation);
        bottomBar.setVisibility(View.GONE);
    }

    public final void showInterstitial(String source) {
        // Premium users, or a failed canShowInterstitial check, go straight to showPopups.
        // Otherwise the returned ScheduledFuture is kept in scheduledTask so finishWithoutSplash
        // can cancel it.
        if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)) {
            scheduledTask = android.support.v4.media.session.a_2.f(
                    this,
                    toolbarView,
                    new MainActionTask(
                            this,
                            source,
                            0
                    )
            );
        } else {
            showPopups();
        }
    }

    public final void showBottomBar() {
        isBottomBarVisible = true;
        // Reverse slide from one full height below; the guard stops consuming taps only after the
        // bar is set visible again.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F
        );
        animation.setDuration(200L);
        bottomBar.startAnimation(animation);
        bottomBar.setVisibility(View.VISIBLE);
        bottomBarTouchGuard.setClickable(false);
    }

    public final void handleIntent(Intent intent) {
        // -1 is the default for a missing extra, and such intents change nothing.
        int position = intent.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1);
        boolean bibleRefresh = intent.getBooleanExtra("Bible_Refresh", false);
        String bibleFrom = intent.getStringExtra("BIBLE_FROM");
        if (position == -1)
            return;
        // Positions outside 0 to 4, or a null viewPager, skip the page change, but the source
        // checks below still run.
        if (position >= 0 && position <= 4 && position >= 0 && position <= 4 && viewPager != null) {
            viewPager.setCurrentItem(position, false);
            if (position == 1 && bibleRefresh) {
                BibleReadFragment f = (BibleReadFragment) fragments.get(1);
                // The reader reloads only when its view has been created; otherwise this refresh
                // is skipped.
                if (f != null && f.viewCreated) {
                    f.loadReader(bibleFrom);
                }
            }
        }
        if (position == 2) {
            if ("Value_Enter_From_Toggle".equals(intent.getStringExtra("Key_Enter_From"))) {
                Bundle bundle = new Bundle();
                // nps is 1 or 0 from the remote flag. The pendingSource set next feeds onResume's
                // source choice if that runs within a second.
                bundle.putInt("nps", PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(this.getApplicationContext())? 1 : 0);
                com.facebook.appevents.m_2.a(this.getApplicationContext(), "E_Q_F_F_TG", bundle);
                pendingSource = new PendingSource("I_SP_FXQ");
            }
        } else if (position == 1) {
            if ("Value_Enter_From_Toggle".equals(bibleFrom)) {
                pendingSource = new PendingSource("I_SP_FXR");
            }
        }
    }
}
