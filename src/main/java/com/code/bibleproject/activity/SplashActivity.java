/*
 * Runs the launch screen that sits between app start and the real destination screen. On creation
 * it clears the notification for the requested target, sets the ad request content address, logs
 * the entry event and builds the views. It then shows either the user agreement or the loading
 * content. After the user agrees, or on any later launch, scheduleNextStep picks a delay, or hands
 * two delay callbacks to m_2.u, based on cold or warm launch, remotely configured milliseconds and
 * ad availability. navigateToTarget finally forwards the original intent's extras to the chosen
 * activity and finishes. The instance fields tie these steps together: activeInstance, the two
 * animators, delayedTask and the launch flags are written in onCreate and read by the later steps.
 */
package com.code.bibleproject.activity;

import ads.AdController;
import ads.AdRequestFactory;
import ads.AdUtils;

import progress.ProgressRunnable;

import app.notification2.NotificationHelper;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import launch.AppIdentity;

import base.AnimationEndListener;
import base.DelayedStepCallback;
import app.callbacks.ForceSplashActivity;
import base.PolicyLinkSpan;
import app.callbacks.SplashProgressTask;
import app.callbacks.SplashTask;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.code.bibleproject.remote.MgrConfig;
import com.code.bibleproject.remote.MgrRegister;
import com.code.bibleproject.remote.PrefRemote;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import app.screen.ScreenLauncher;

import statusbar.StatusBarUtils;

import app.note.SwitchTouchListener;
import androidx.core.app.ActivityCompat;
import app.ui.AppUtils;
import app.storage2.PrefUtil;
import settings.Language;
import settings.NotifyType;
import settings.ScreenSource;
import ads.privacy.AdsManager;

import timing.TimeTracker;

import app.executor.TaskExecutor;
import modes.ModeResolver;

import device.DeviceInfo;

import config.AppConfig;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Launch screen activity that also handles the agree button; activeInstance, the animators and
 * delayedTask live from onCreate until finishWithoutSplash releases them.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends ForceSplashActivity implements View.OnClickListener {

    // 跳转前重置的静态标记
    public static boolean sSplashShown = false;

    // 当前 Splash 实例引用
    public SplashActivity activeInstance;

    // 进度动画
    public ObjectAnimator progressAnimator;
    // 返回键跳过开屏广告的标记
    public boolean backPressedFlag;
    // 延迟任务
    public ScheduledFuture delayedTask;
    public long shownTimeMillis;
    public long startTimeMillis;
    // 进入来源标记
    public String enterFromCode = "O_SP_NO";
    // 是否使用 primary 动画
    public boolean useAltLanguage = true;
    // 是否热启动
    public boolean isWarmLaunch = false;
    // 是否冷启动
    public boolean isColdLaunch = true;
    // 冷启动阶段标记
    public int coldDelayStage = 2;
    // 热启动阶段标记
    public int hotDelayStage = 2;

    // 进度条
    public ProgressBar progressBar;
    // 正文区域父容器
    public View contentView;
    // Loading
    public View loadingView;
    // Lottie 动画（primary / secondary）
    public LottieAnimationView primaryAnimation;
    /**
     * Exactly one of primaryAnimation and secondaryAnimation is made visible by showContentState,
     * chosen by useAltLanguage; the other is set to GONE.
     */
    public LottieAnimationView secondaryAnimation;
    // 标题与隐私相关视图
    public TextView titleText;
    /**
     * Shown instead of contentView while the user has not yet agreed; showContentState switches
     * between the two.
     */
    public View agreementView;
    /**
     * Filled by showContentState(false) with the agreement text carrying two clickable
     * PolicyLinkSpan ranges.
     */
    public TextView privacyText;
    public ObjectAnimator fadeAnimator;

    /**
     * 释放资源：
     * - 停止所有动画
     * - 取消已提交的任务
     * - 清除 activeInstance 引用
     */
    @Override
    public final void finishWithoutSplash() {
        // finishWithoutSplash releases what the activity holds but does not call finish itself;
        // navigateToTarget calls finish afterwards.
        cancelProgressAnimator();
        if (fadeAnimator != null) {
            // Listeners are removed before cancel because ObjectAnimator.cancel notifies listeners
            // with onAnimationCancel and onAnimationEnd, which would otherwise run their callbacks
            // during teardown.
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        // 停止并移除 primaryAnimation 监听与动画
        if (primaryAnimation != null) {
            // Same order as for the animators: removing the Lottie listeners first stops
            // cancelAnimation from reaching the AnimationEndListener attached in showContentState.
            primaryAnimation.removeAllAnimatorListeners();
            primaryAnimation.cancelAnimation();
            primaryAnimation.clearAnimation();
            primaryAnimation = null;
        }
        // 停止并移除 secondaryAnimation 监听与动画
        if (secondaryAnimation != null) {
            secondaryAnimation.removeAllAnimatorListeners();
            secondaryAnimation.cancelAnimation();
            secondaryAnimation.clearAnimation();
            secondaryAnimation = null;
        }
        // 取消预定的任务
        if (delayedTask != null) {
            // Passing true interrupts the SplashTask if it is already running; if the 1000 ms
            // delay has not passed yet, it simply never runs.
            delayedTask.cancel(true);
            delayedTask = null;
        }
        // 清除实例引用，避免内存泄漏
        activeInstance = null;
    }

    /**
     * Shared by finishWithoutSplash and navigateToTarget; the null check makes repeated calls
     * harmless, and nulling the field lets onBackPressed fall back to progressBar.
     */
    public final void cancelProgressAnimator() {
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    /**
     * 根据启动状态（冷启动/热启动）与阶段标记，决定展示广告或延迟跳转。
     */
    public final void scheduleNextStep() {
        // 读取已保存的阶段信息
        TimeTracker.loadStages(activeInstance);
        // The stage values come from TimeTracker statics that loadStages has just refreshed, so
        // these two assignments must come after that call; the field defaults of 2 are overwritten
        // here.
        coldDelayStage = TimeTracker.coldStage;
        hotDelayStage = TimeTracker.hotStage;
        // 热启动时两种阶段都固定为 1
        if (isWarmLaunch) {
            // On a warm launch both stages are forced to 1, so ModeResolver.resolve always
            // receives 1 whatever was stored.
            coldDelayStage = 1;
            hotDelayStage = 1;
        }

        // 不同状态对应不同的延迟毫秒数
        int cShort = PrefRemoteConfig.getColdLaunchSplashProgressShortMills(activeInstance);
        int cLong = PrefRemoteConfig.getColdLaunchSplashProgressLongMills(activeInstance);
        int hShort = PrefRemoteConfig.getHotLaunchSplashProgressShortMills(activeInstance);
        int hLong = PrefRemoteConfig.getHotLaunchSplashProgressLongMills(activeInstance);

        // isColdLaunch and isWarmLaunch are set from separate sources in onCreate, so a warm
        // launch can still take this cold branch, only with its stage forced to 1.
        if (isColdLaunch) {
            // Case 1 or 3 hands both delays to m_2.u, case 2 or 4 picks a delay from g_2.l, and
            // any other result posts the short delay directly.
            switch (ModeResolver.resolve(coldDelayStage)) {
                case 1:
                case 3:
                    // No postDelayedNavigation call is made on this path; both cold delays go to
                    // m_2.u as DelayedStepCallbacks tagged 5 and 7.
                    m_2.u(activeInstance, enterFromCode,
                            new DelayedStepCallback(this, cShort, 5),
                            new DelayedStepCallback(this, cLong, 7));
                    break;

                case 2:
                case 4:
                    // Example: resolve gives 2 and g_2.l returns true, so the progress runs for
                    // cShort and launchState becomes 2; when it returns false, cLong is used and
                    // launchState keeps its value.
                    if (g_2.l(activeInstance)) {
                        postDelayedNavigation(cShort);
                        TimeTracker.launchState = 2;
                    } else {
                        postDelayedNavigation(cLong);
                    }
                    break;

                default:
                    postDelayedNavigation(cShort);
                    break;
            }
        } else {
            // Hot-launch switch; every case that falls back to hShort because no ad is available,
            // except case 1, also sets launchState to 3.
            switch (ModeResolver.resolve(hotDelayStage)) {
                case 1:
                    // When AdUtils allows an open ad, both callbacks carry hShort (codes 8 and 9);
                    // otherwise the progress simply runs for hShort.
                    if (AdUtils.canShowOpenAd(activeInstance)) {
                        m_2.u(activeInstance, enterFromCode,
                                new DelayedStepCallback(this, hShort, 8),
                                new DelayedStepCallback(this, hShort, 9));
                    } else {
                        postDelayedNavigation(hShort);
                    }
                    break;

                case 2:
                    // The long delay is used only when g_2.l is false and an interstitial can be
                    // shown.
                    if (!g_2.l(activeInstance) && AdUtils.canShowInterstitial(activeInstance)) {
                        postDelayedNavigation(hLong);
                    } else {
                        postDelayedNavigation(hShort);
                        TimeTracker.launchState = 3;
                    }
                    break;

                case 3:
                    // Checks are tried in order: open ad (callbacks 10 and 11 with hShort and
                    // hLong), then interstitial with g_2.l false for hLong, else hShort.
                    if (AdUtils.canShowOpenAd(activeInstance)) {
                        m_2.u(activeInstance, enterFromCode,
                                new DelayedStepCallback(this, hShort, 10),
                                new DelayedStepCallback(this, hLong, 11));
                    } else if (!g_2.l(activeInstance) && AdUtils.canShowInterstitial(activeInstance)) {
                        postDelayedNavigation(hLong);
                    } else {
                        postDelayedNavigation(hShort);
                        TimeTracker.launchState = 3;
                    }
                    break;

                case 4:
                    // The interstitial condition is the outer gate here; an open ad is tried only
                    // inside it, so an open ad that is available alone still ends in the hShort
                    // fallback.
                    if (!g_2.l(activeInstance) && AdUtils.canShowInterstitial(activeInstance)) {
                        if (AdUtils.canShowOpenAd(activeInstance)) {
                            m_2.u(activeInstance, enterFromCode,
                                    new DelayedStepCallback(this, hShort, 12),
                                    new DelayedStepCallback(this, hLong, 13));
                        } else {
                            postDelayedNavigation(hLong);
                        }
                    } else {
                        postDelayedNavigation(hShort);
                        TimeTracker.launchState = 3;
                    }
                    break;

                default:
                    postDelayedNavigation(hShort);
                    break;
            }
        }
    }

    /**
     * 实现具体的页面跳转逻辑
     */
    public final void navigateToTarget() {
        // Stops the progress animation before the counter is saved and before any activity starts.
        cancelProgressAnimator();
        // 更新启动次数
        PrefUtil.saveValue(this, "fn_glb", "k_r_l_t", AppIdentity.getLaunchCount(this) + 1L, 0L);

        // Runs before startActivity, so the destination screen starts after this check has been
        // made.
        ModelNewUserRes.checkAndReplaceRemoteNewUserRes();

        // Static flags reset before leaving, so a later SplashActivity starts with sSplashShown
        // false.
        MainApplication.statusFlag = true;
        sSplashShown = false;

        // Releases animators, delayedTask and activeInstance before the next activity starts;
        // after this, scheduleNextStep would pass a null activeInstance to every call.
        finishWithoutSplash();
        // 解析目标 Activity 与参数
        Intent del = getIntent();
        Intent intentT;
        if (del == null) {
            intentT = new Intent(this, MainActivity.class);
            startActivity(intentT);
        } else {
            // Maps the target name to an activity class and copies across only the extras that
            // destination reads; a null or unknown name falls through to a bare MainActivity
            // intent.
            String value = del.getStringExtra("Key_Target_Activity");
            // Example: a ChatActivity target copies Key_Enter_From and the greeting index, and the
            // index becomes -1 when the incoming intent lacks it.
            if ("ChatActivity".equals(value)) {
                intentT = new Intent(this, ChatActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("Key_Greeting_String_Index", del.getIntExtra("Key_Greeting_String_Index", -1));
            } else if ("DailyDevotionActivity".equals(value)) {
                intentT = new Intent(this, DailyDevotionActivity.class);
                intentT.putExtra("DATE_YEAR", del.getIntExtra("DATE_YEAR", -1));
                intentT.putExtra("DATE_MONTH", del.getIntExtra("DATE_MONTH", -1));
                intentT.putExtra("DATE_DAY", del.getIntExtra("DATE_DAY", -1));
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
            } else if ("MyPrayersActivity".equals(value)) {
                intentT = new Intent(this, MyPrayersActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("MY_PRAYER_CUR_MOOD_ID", del.getIntExtra("MY_PRAYER_CUR_MOOD_ID", -1));
            } else if ("VerseShareActivity".equals(value)) {
                intentT = new Intent(this, VerseShareActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                // Verse defaults are 1 rather than -1, so a verse share without extras opens at
                // book 1, chapter 1, verse 1.
                intentT.putExtra("RECOMMEND_BOOK", del.getIntExtra("RECOMMEND_BOOK", 1));
                intentT.putExtra("RECOMMEND_CHAPTER", del.getIntExtra("RECOMMEND_CHAPTER", 1));
                intentT.putExtra("RECOMMEND_VERSE", del.getIntExtra("RECOMMEND_VERSE", 1));
            } else if ("StartPlanActivity".equals(value)) {
                intentT = new Intent(this, StartPlanActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("e_s_p_a_i_k", del.getIntExtra("e_s_p_a_i_k", 1));
            } else if ("FreePrayerActivity".equals(value)) {
                intentT = new Intent(this, FreePrayerActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
            } else if ("MorningAndNightPrayerActivity".equals(value)) {
                intentT = new Intent(this, MorningAndNightPrayerActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("DATE_YEAR", del.getIntExtra("DATE_YEAR", -1));
                intentT.putExtra("DATE_MONTH", del.getIntExtra("DATE_MONTH", -1));
                intentT.putExtra("DATE_DAY", del.getIntExtra("DATE_DAY", -1));
                intentT.putExtra("Morning_And_Night_Prayer_IS_MORNING", del.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false));
            } else if ("QuizActivity".equals(value)) {
                intentT = new Intent(this, QuizActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("Key_Quiz_Level_ID", del.getIntExtra("Key_Quiz_Level_ID", -1));
                intentT.putExtra("Key_Quiz_Level_ANSWER", del.getStringExtra("Key_Quiz_Level_ANSWER"));
                intentT.putExtra("Key_TFQuiz_Index", del.getIntExtra("Key_TFQuiz_Index", -1));
                intentT.putExtra("Key_TFQuiz_Index_ANSWER", del.getIntExtra("Key_TFQuiz_Index_ANSWER", -1));
            } else if ("MainActivity".equals(value)) {
                intentT = new Intent(this, MainActivity.class);
                intentT.putExtra("Key_Enter_From", del.getStringExtra("Key_Enter_From"));
                intentT.putExtra("BIBLE_FROM", del.getStringExtra("BIBLE_FROM"));
                intentT.putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", del.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1));
                intentT.putExtra("Bible_Refresh", del.getBooleanExtra("Bible_Refresh", false));
            } else {
                // Unknown target names get no forwarded extras apart from a non-zero nt_t.
                intentT = new Intent(this, MainActivity.class);
            }

            // nt_t is forwarded only when non-zero, so 0 and a missing extra are treated alike.
            int nt_t = del.getIntExtra("nt_t", 0);
            if (nt_t != 0) {
                intentT.putExtra("nt_t", del.getIntExtra("nt_t", 0));
            }
            // Both branches end with startActivity followed by finish, so SplashActivity never
            // stays on the back stack.
            startActivity(intentT);
        }

        // SplashActivity 已经完成其生命周期
        finish();
    }

    /**
     * Posts a ProgressRunnable that moves the progress to endProgress; onBackPressed uses it with
     * the current animated or bar value.
     */
    public final void updateProgressOnUi(int endProgress) {
        runOnUiThread(new ProgressRunnable(endProgress, 2, this));
    }

    /**
     * 在 UI 线程上按给定延迟推进进度
     */
    public final void postDelayedNavigation(long delay) {
        // runOnUiThread runs the SplashProgressTask at once when already on the UI thread and
        // queues it otherwise, so scheduleNextStep can be called from the executor's scheduler
        // thread.
        runOnUiThread(new SplashProgressTask(this, delay, 0));
    }

    /**
     * true 显示启动内容，false 显示用户协议
     */
    public final void showContentState(Boolean contentState) {
        // The parameter is a boxed Boolean and is unboxed here, so callers must pass a non-null
        // value.
        if (contentState) {
            contentView.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.GONE);

            // Cold launch: progress and loading stay hidden, SplashTask is scheduled 1000 ms later
            // on the shared scheduler, and the chosen animation plays from the start with an end
            // listener.
            if (isColdLaunch) {
                progressBar.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                // The returned future is kept in delayedTask so finishWithoutSplash can cancel it
                // if the screen closes first.
                delayedTask = ((ScheduledExecutorService) TaskExecutor.sharedExecutor.scheduler).schedule(new SplashTask(this, 0), 1000L, TimeUnit.MILLISECONDS);

                // 选择展示 primary 或 secondary 动画
                if (useAltLanguage) {
                    // Both cold sub-branches hide the other animation first so only one is
                    // visible; the title string and background change with it.
                    secondaryAnimation.setVisibility(View.GONE);
                    primaryAnimation.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.splash_title_loading);
                    contentView.setBackground(TimeTracker.getDrawable(this, R.drawable.splash_bg_devotional));

                    primaryAnimation.addAnimatorListener(new AnimationEndListener(this, 0));
                    primaryAnimation.playAnimation();
                } else {
                    primaryAnimation.setVisibility(View.GONE);
                    secondaryAnimation.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.splash_title_loading_others);
                    contentView.setBackground(TimeTracker.getDrawable(this, R.drawable.splash_bg_prayer));

                    secondaryAnimation.addAnimatorListener(new AnimationEndListener(this, 0));
                    secondaryAnimation.playAnimation();
                }
            } else {
                // Non-cold launch: the loading view is shown instead of playing the animation, and
                // scheduleNextStep is called directly at the end of this branch.
                progressBar.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);

                // 选择展示 primary 或 secondary 动画
                if (useAltLanguage) {
                    secondaryAnimation.setVisibility(View.GONE);
                    primaryAnimation.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.splash_title_loading);
                    contentView.setBackground(TimeTracker.getDrawable(this, R.drawable.splash_bg_devotional));
                    // 非冷启动不播放动画，直接展示最后一帧
                    primaryAnimation.setProgress(1.0f);
                } else {
                    primaryAnimation.setVisibility(View.GONE);
                    secondaryAnimation.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.splash_title_loading_others);
                    contentView.setBackground(TimeTracker.getDrawable(this, R.drawable.splash_bg_prayer));
                    // 非冷启动不播放动画，直接展示最后一帧
                    secondaryAnimation.setProgress(1.0f);
                }

                // Only this branch calls scheduleNextStep from showContentState; the cold branch
                // leaves the next step to the scheduled SplashTask and the animation listener.
                scheduleNextStep();
            }
        } else {
            // Agreement state: contentView is hidden, so no animation or scheduling starts until
            // the agree button is clicked.
            contentView.setVisibility(View.GONE);
            agreementView.setVisibility(View.VISIBLE);

            SpannableStringBuilder spannableB = new SpannableStringBuilder(getString(R.string.splash_agree_participate));
            // 各语言下两个链接文字的起止位置
            int[] offsets;
            // Each language has its own start and end pairs because the link words sit at
            // different positions in the translated string; the default pair 17 to 31 and 36 to 52
            // covers every other language.
            if (Language.ES == AppConfig.language) {
                offsets = new int[]{11, 33, 40, 60};
            } else if (Language.PT == AppConfig.language) {
                offsets = new int[]{57, 80, 86, 103};
            } else if (Language.FR == AppConfig.language) {
                offsets = new int[]{61, 89, 97, 118};
            } else {
                offsets = new int[]{17, 31, 36, 52};
            }

            // The offsets must fit the translated string: setSpan throws IndexOutOfBoundsException
            // when an end passes the text length, so editing the string resource means updating
            // these numbers.
            spannableB.setSpan(new PolicyLinkSpan(this, 0), offsets[0], offsets[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableB.setSpan(new PolicyLinkSpan(this, 1), offsets[2], offsets[3], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            privacyText.setText(spannableB);
            // Color 0 is fully transparent, so tapping a link leaves no highlight behind.
            privacyText.setHighlightColor(0);
            // Without LinkMovementMethod the PolicyLinkSpan ranges would display but not react to
            // taps.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // activeInstance is set before any helper uses it; every call in scheduleNextStep passes
        // this field.
        activeInstance = this;
        // launchState starts at 1 on each creation; scheduleNextStep may later raise it to 2 or 3.
        TimeTracker.launchState = 1;

        backPressedFlag = false;
        // Decides which animation, title, background and progress bar are used for this launch.
        useAltLanguage = AppUtils.isBeforeEvening();

        // Both flags are read from process-wide statics before the views are built;
        // showContentState and scheduleNextStep depend on them.
        isWarmLaunch = MgrLifecycle.isResumed;
        // debugMode is set back to false right after being read, so a later SplashActivity reads
        // false unless it is set again.
        isColdLaunch = MainApplication.debugMode;
        // 读取后重置
        MainApplication.debugMode = false;

        // 按目标页面处理对应类型的通知
        Intent del = getIntent();
        // Each known target clears its own notification type; ChatActivity maps to CHAT,
        // QuizActivity to QUIZ, and other or missing targets clear nothing.
        if (del != null) {
            String value = del.getStringExtra("Key_Target_Activity");
            if ("ChatActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.CHAT);
            } else if ("DailyDevotionActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.DAILY_DEVOTION);
            } else if ("MyPrayersActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.MOOD_RECORD);
            } else if ("VerseShareActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.RECOMMEND_BIBLE_VERSE);
            } else if ("StartPlanActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.PLAN);
            } else if ("FreePrayerActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.FREE_PRAYER);
            } else if ("MorningAndNightPrayerActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.MORNING_NIGHT_PRAYER);
            } else if ("QuizActivity".equals(value)) {
                NotificationHelper.cancelNotification(this, NotifyType.QUIZ);
            }
        }

        // 根据目标页面设置广告请求的内容地址
        AdRequestFactory.contentUrl = null;
        // contentUrl is static, so it is nulled first to keep a previous launch's value from
        // reaching this one's ad requests.
        Intent del0 = getIntent();
        if (del0 == null) {
            AdRequestFactory.contentUrl = getString(R.string.cu_splash, AppConfig.appName);
        } else {
            String value = del0.getStringExtra("Key_Target_Activity");
            if ("DailyDevotionActivity".equals(value)) {
                int year = del0.getIntExtra("DATE_YEAR", -1);
                int month = del0.getIntExtra("DATE_MONTH", -1);
                int day = del0.getIntExtra("DATE_DAY", -1);

                // The address is set only when all three date parts are present; any -1 leaves
                // contentUrl null.
                if (year != -1 && month != -1 && day != -1) {
                    AdRequestFactory.contentUrl = getString(R.string.cu_daily_devotion, AppConfig.appName, year, month, day);
                }
            } else if ("MyPrayersActivity".equals(value)) {
                AdRequestFactory.contentUrl = getString(R.string.cu_my_prayer, AppConfig.appName);
            } else if ("VerseShareActivity".equals(value)) {
                int vb = del0.getIntExtra("RECOMMEND_BOOK", -1);
                int vc = del0.getIntExtra("RECOMMEND_CHAPTER", -1);
                int vv = del0.getIntExtra("RECOMMEND_VERSE", -1);
                if (vb != -1 && vc != -1 && vv != -1) {
                    AdRequestFactory.contentUrl = getString(R.string.cu_recommend_verse, AppConfig.appName, vb, vc, vv);
                }
            } else if ("StartPlanActivity".equals(value)) {
                int s_p_id = del0.getIntExtra("e_s_p_a_i_k", -1);
                if (s_p_id != -1) {
                    AdRequestFactory.contentUrl = getString(R.string.cu_plan, AppConfig.appName, s_p_id);
                }
            } else if ("MorningAndNightPrayerActivity".equals(value)) {
                int year = del0.getIntExtra("DATE_YEAR", -1);
                int month = del0.getIntExtra("DATE_MONTH", -1);
                int day = del0.getIntExtra("DATE_DAY", -1);
                boolean morning = del0.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", false);
                if (year != -1 && month != -1 && day != -1) {
                    AdRequestFactory.contentUrl = getString(
                            morning ? R.string.cu_morning_prayer : R.string.cu_night_prayer,
                            AppConfig.appName, year, month, day);
                }
            } else if ("MainActivity".equals(value)) {
                // Reading the saved reading position can throw; the catch leaves contentUrl null
                // instead of stopping onCreate.
                try {
                    ReadStatusStore msbh = new ReadStatusStore(this);
                    BibleLocation viewModel = msbh.readReadingSettings();

                    int book = viewModel.book;
                    int chapter = viewModel.chapter;
                    AdRequestFactory.contentUrl = getString(R.string.cu_read_bible, AppConfig.appName, book, chapter);
                } catch (Exception e) {
                    // 读取失败时不设置内容地址
                }
            } else {
                // ChatActivity, FreePrayerActivity, QuizActivity and any unknown target share the
                // generic splash address.
                AdRequestFactory.contentUrl = getString(R.string.cu_splash, AppConfig.appName);
            }
        }

        // region 根据启动来源记录事件
        Intent del2 = getIntent();
        // Each target logs its own event with nt_t (0 when absent) and sets enterFromCode, which
        // scheduleNextStep later passes to m_2.u.
        if (del2 != null) {
            String val = del2.getStringExtra("Key_Target_Activity");
            if ("ChatActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_C_N", bd);
                enterFromCode = "O_SP_CT";
            } else if ("DailyDevotionActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_DD_N", bd);
                enterFromCode = "O_SP_DV";
            } else if ("MyPrayersActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_MP_N", bd);
                enterFromCode = "O_SP_MR";
            } else if ("VerseShareActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_VS_N", bd);
                enterFromCode = "O_SP_VS";
            } else if ("StartPlanActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_P_N", bd);
                enterFromCode = "O_SP_PL";
            } else if ("FreePrayerActivity".equals(val)) {
                // Free prayer splits on Key_Enter_From: a notification entry logs with nt_t, a
                // toggle entry logs with no bundle, and any other value only changes
                // enterFromCode.
                String fr = del2.getStringExtra("Key_Enter_From");
                if (Objects.equals(fr, "Value_Enter_From_Notification")) {
                    Bundle bd = new Bundle();
                    bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                    m_2.a(this, "E_S_FP_N", bd);
                    enterFromCode = "O_SP_NTFP";
                } else if (Objects.equals(fr, "Value_Enter_From_Toggle")) {
                    m_2.a(this, "E_S_FP_T", null);
                    enterFromCode = "O_SP_FXFP";
                } else {

                    enterFromCode = "O_SP_NOFP";
                }
            } else if ("MorningAndNightPrayerActivity".equals(val)) {
                String fr = del2.getStringExtra("Key_Enter_From");
                if (Objects.equals(fr, "Value_Enter_From_Notification")) {
                    Bundle bd = new Bundle();
                    bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                    m_2.a(this, "E_S_MN_N", bd);
                    enterFromCode = "O_SP_NTMN";
                } else if (Objects.equals(fr, "Value_Enter_From_Toggle")) {
                    m_2.a(this, "E_S_MN_T", null);
                    enterFromCode = "O_SP_FXMN";
                } else {

                    enterFromCode = "O_SP_NOMN";
                }
            } else if ("QuizActivity".equals(val)) {
                Bundle bd = new Bundle();
                bd.putInt("nt_t", del2.getIntExtra("nt_t", 0));
                m_2.a(this, "E_S_QZ_N", bd);
                enterFromCode = "O_SP_QZ";
            } else if ("MainActivity".equals(val)) {
                // Only viewpager positions 1 and 2 log an event; any other position keeps
                // enterFromCode at its default "O_SP_NO".
                int mainPos = del2.getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", -1);
                if (mainPos == 1) {
                    m_2.a(this, "E_S_B_T", null);
                    enterFromCode = "O_SP_FXR";
                } else if (mainPos == 2) {
                    m_2.a(this, "E_S_Q_T", null);
                    enterFromCode = "O_SP_FXQ";
                }
            }
        }
        // endregion

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.splash_dark_bg), true);

        // region 加载视图
        loadingView = findViewById(R.id.splash_loading);
        // The date label shows the localized month name and day of month; Calendar.MONTH is
        // zero-based, so for March 5 the switch hits Calendar.MARCH and builds the march string
        // plus " 5".
        TextView dateTextView = findViewById(R.id.splash_date_text_view);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dateT = "";
        switch (month) {
            case Calendar.JANUARY:
                dateT = getResources().getString(R.string.january) + " " + day;
                break;
            case Calendar.FEBRUARY:
                dateT = getResources().getString(R.string.february) + " " + day;
                break;
            case Calendar.MARCH:
                dateT = getResources().getString(R.string.march) + " " + day;
                break;
            case Calendar.APRIL:
                dateT = getResources().getString(R.string.april) + " " + day;
                break;
            case Calendar.MAY:
                dateT = getResources().getString(R.string.may) + " " + day;
                break;
            case Calendar.JUNE:
                dateT = getResources().getString(R.string.june) + " " + day;
                break;
            case Calendar.JULY:
                dateT = getResources().getString(R.string.july) + " " + day;
                break;
            case Calendar.AUGUST:
                dateT = getResources().getString(R.string.august) + " " + day;
                break;
            case Calendar.SEPTEMBER:
                dateT = getResources().getString(R.string.september) + " " + day;
                break;
            case Calendar.OCTOBER:
                dateT = getResources().getString(R.string.october) + " " + day;
                break;
            case Calendar.NOVEMBER:
                dateT = getResources().getString(R.string.november) + " " + day;
                break;
            case Calendar.DECEMBER:
                dateT = getResources().getString(R.string.december) + " " + day;
                break;
        }
        // Every Calendar month is covered, so dateT is never left as its initial empty string.
        dateTextView.setText(dateT);
        // 标题文字
        titleText = findViewById(R.id.splash_title_msg);

        // 进度条
        progressBar = (ProgressBar) findViewById(useAltLanguage ? R.id.splash_progress_bar : R.id.splash_progress_bar_others);

        // Lottie 动画
        primaryAnimation = findViewById(R.id.splash_devotional);
        // All views used by showContentState are looked up before the agreement check below, which
        // calls it; moving that check up would hit null fields.
        secondaryAnimation = findViewById(R.id.splash_prayer);

        // 正文父级
        contentView = findViewById(R.id.splash_content);
        // 协议父级
        agreementView = findViewById(R.id.splash_user_agreement);

        // 隐私协议文字
        privacyText = findViewById(R.id.privacy_text);
        // 同意按钮
        Button agreeButton = findViewById(R.id.agree_button);

        // 绑定点击事件
        agreeButton.setOnClickListener(this);

        // 应用名称文字
        TextView titleText = findViewById(R.id.splash_app_name);
        // This local titleText shadows the field; it fills the app name view, while the field
        // keeps pointing at the splash title message.
        titleText.setText(String.format(getResources().getString(R.string.agree_app_name), getResources().getString(R.string.app_name)));
        // endregion

        ScrollView scrollView = findViewById(R.id.scroll_view);
        // The scroll view gets a SwitchTouchListener built with argument 1.
        scrollView.setOnTouchListener(new SwitchTouchListener(1));

        // region 判断用户是否已同意
        if (!m_2.m(this)) {
            showContentState(false);
            if (AppUtils.shouldRequestNotificationPermission(this)) {
                try {
                    // Any exception from the permission request is swallowed so the agreement
                    // screen still appears.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                } catch (Exception e) {
                    // 请求权限失败时忽略
                }
            }
        } else {
            // Already agreed: content starts directly and AppsFlyer starts without waiting for a
            // click.
            showContentState(true);
            AdsManager.startAppsFlyer(this);
        }
        // endregion

        // region 配置类的一次操作
        g_2.s(this);
        i.o(this);
        AdUtils.logFacebookAppEvent(this);
        // The same m_2.m check is repeated so the prayer image setup runs only once agreement
        // exists; onClick does it for first-time agreement.
        if (m_2.m(this)) {
            MNPrayerHelper.initTodayPrayerImg();
        }
        // endregion
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Screen launch needs agreement plus more than 10,000 ms since
        // MainApplication.startTimeMillis; for example, 12 s after start gives 12000 > 10000 and
        // then canShowScreen decides.
        if (m_2.m(this) &&
                System.currentTimeMillis() - MainApplication.startTimeMillis > 10 * 1000) {

            if (app.status.StatusBarUtils.canShowScreen(this)) {
                ScreenLauncher.launch(this, ScreenSource.Splash);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the agree button is handled; other views registered with this listener do nothing.
        if (v.getId() == R.id.agree_button) {
            Boolean agreed = Boolean.TRUE;
            // Saving TRUE under these keys and the current version code comes first, so later
            // checks in this method and future launches see the agreement.
            PrefUtil.saveValue(this, "f_r_a_p_a_p", "k_a_p_a_p", agreed, Boolean.FALSE);
            PrefUtil.saveValue(this, "fn_glb", "k_r_f_l_v", DeviceInfo.getVersionCode(this), 0);
            // Login check and ads setup run before showContentState, which may reach
            // scheduleNextStep and its ad checks on a non-cold launch.
            MgrRegister.checkLogin(this, false);
            AdsManager.initialize(this);
            // Moves from the agreement state to the content state and starts the same cold or warm
            // flow used for returning users.
            showContentState(agreed);
            ScreenLauncher.launch(this, ScreenSource.AgreeBtn);
            Bundle bd = new Bundle();
            bd.putInt("ht", 0);
            // The event is logged with the application instance and an "ht" value of 0.
            m_2.a(MainApplication.instance, "ET_AP", bd);
            AdsManager.startAppsFlyer(this);

            ModelNewUserRes.loadLocalNewUserDataAndRequestRemoteNewUserData();
            MNPrayerHelper.initTodayPrayerImg();
            PrefRemote.checkRequestRemoteConfig(this);
            MgrConfig.checkRequestLatestServerData();
        }
    }

    @Override
    public final void onBackPressed() {
        // 短时间内重复触发时忽略
        if (System.currentTimeMillis() - m_2.d < 2000) {
            // Back presses are ignored while currentTimeMillis minus m_2.d is under 2000.
            return;
        }

        // 开屏广告处于该状态时，按返回键跳过广告，直接推进后续流程
        AdController appOpenAdManagerT = m_2.a;
        // Back is handled only when m_2.a holds an AdController in state 4; in any other state the
        // press does nothing, so the activity is not closed.
        if (appOpenAdManagerT != null && appOpenAdManagerT.state == 4) {
            appOpenAdManagerT.reset();
            backPressedFlag = true;
            // Progress continues from wherever it is now: the running animator's value first, then
            // the bar's progress, and with neither, navigation happens at once.
            if (progressAnimator != null) {
                updateProgressOnUi((int) progressAnimator.getAnimatedValue());
            } else if (progressBar != null) {
                updateProgressOnUi(progressBar.getProgress());
            } else {
                navigateToTarget();
            }
            // Runs after the progress or navigation step has been started, on each handled back
            // press.
            i.c(this, "Error in App Open Ads");
        }
    }
}
