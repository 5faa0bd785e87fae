/*
 * Runs one quiz screen. onCreate reads a level id, and optionally a true/false question, from the
 * launching intent, binds the current question to four answer buttons, starts looping music in the
 * static ToastHelper player and may attach a banner. handleAnswer and handleTfAnswer grade a
 * tapped CtrQuizItemBtn, play feedback and award coins, then hand the next step to QuizRunnable,
 * QuizUiRunnable and similar objects that run either from TaskExecutor.executor after a delay or
 * when an animation ends. Static helpers that take the activity as a parameter, such as
 * advanceToNextQuestion, prepareQuestion and showQuestionUi, act on the same public fields as the
 * instance methods. showResultPanel and completeLevel reveal the failure and level-complete panels
 * and may store a queued interstitial in pendingAdFuture, which finishWithoutSplash cancels along
 * with the timers, player and banner.
 */
package com.code.bibleproject.activity;

import ads.AdController;
import ads.AdUtils;
import ads.AppLovinBannerAd;
import ads.BannerAd;
import ads.BannerAdBase;
import ads.QuizAdListener;
import ads.QuizCallback;
import ads.RewardedAdState;
import ads.RunnableTask;

import app.callbacks.ForceSplashActivity;
import app.callbacks.QuizAnimRunnable;
import app.callbacks.QuizButtonActionHandler;
import app.callbacks.QuizControlClickListener;
import app.callbacks.QuizCountdownTimer;
import app.callbacks.QuizRunnable;
import app.callbacks.QuizUiRunnable;
import app.callbacks.ScaleToFitListener;

import app.events.AppCallbackHub;

import app.listeners.TaggedListener;

import app.notification2.NotificationHelper;

import app.scheduling.TaskRunner;

import app.storage2.PrefUtil;

import app.ui.AnimationCallbacks;
import app.ui.AnimatorEndRunnable;
import app.ui.AppUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.AppsFlyerLib;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizLevelStatus;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;

import com.facebook.appevents.m_2;

import ads.privacy.AdsManager;

import settings.NotifyType;

import util.ActivityUtils;

import sound.ToastCompletionListener;
import sound.ToastErrorListener;
import sound.ToastHelper;

import timing.TimeTracker;

import app.executor.TaskExecutor;
import anim.ProgressAnimation;

import app.analytics.AppsFlyerStartCallback;

import app.tracking.AppsFlyerInitCallback;

import network.AnalyticsTracker;
import statusbar.StatusBarUtils;

import app.handlers.QuizFragmentCallback;

import eventcallbacks.AppsFlyerEventCallback;

import interpolator.EaseInterpolator;

import app.util.AdUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import util.library.view.ViewProgressCircle;

/**
 * Extends ForceSplashActivity, which supplies the adCallback field set at the end of onCreate and
 * the finishWithoutSplash hook overridden below.
 */
public class QuizActivity extends ForceSplashActivity {
    /**
     * Holds the banner returned by load in onCreate; it stays null for premium users or when the
     * banner is not built, and finishWithoutSplash destroys it only when non-null.
     */
    public BannerAdBase adHelper;
    public View headerContainer;
    public View questionHeader;
    public View hintContainer;
    public View tipContainer;
    public TextView questionProgressText;
    public View lifeButton;
    public TextView scoreText;
    public View nextButton;
    public TextView levelTitleText;
    public View questionCard;
    public TextView questionTitleText;
    public TextView cardTitleText;
    public ImageView questionImage;
    public View answerButtonGroup;
    public View cardFooter;
    public View playButton;
    /**
     * Four wrappers in A, B, C, D order, built once in onCreate; in true/false mode only indexes 0
     * and 1 carry answers and 2 and 3 are hidden by bindQuestion.
     */
    public ArrayList<CtrQuizItemBtn> answerButtons;
    public View answerOneView;
    public View answerTwoView;
    public View answerThreeView;
    public View answerFourView;
    public View livesBadge;
    public TextView lifeCountView;
    public TextView cardProgressText;
    /**
     * Answer countdown ring: startTimers sets its max to 3000 and animates it over
     * timerDurationMillis, and cancelLevelTimer clears that animation.
     */
    public ViewProgressCircle levelTimerCircle;
    /**
     * Per-question ring, animated toward 100 over 8000 ms by showQuestionUi and cleared by
     * cancelQuestionTimer.
     */
    public ViewProgressCircle questionTimerCircle;

    public View resultOverlay;
    public View levelCompletePanel;
    public View bonusContainer;
    public View prayerPanel;
    public View levelPanel;
    public View progressPanel;
    public View bonusPanel;
    public View bonusOverlay;
    public View secondBonusOverlay;
    public ProgressBar boxProgressBar;
    public View boxLeftView;
    public View boxRightView;
    public View hintOverlay;
    public View hintButtonOne;
    public View hintButtonTwo;
    public View hintButtonThree;
    public View reviveButton;
    public View reviveAdButton;
    public View reviveCoinButton;
    public View nextLevelButtonPrimary;
    public TextView nextLevelText;
    public View nextLevelButtonSecondary;
    public TextView nextLevelTextAlt;
    public View musicToggleArea;
    public View soundToggleArea;
    public View musicToggle;
    public View soundToggle;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public View rewardFlyStart;
    public View rewardFlyEnd;
    public View coinIcon;
    public TextView bonusCountText;
    public LottieAnimationView celebrationAnimation;
    /**
     * Each Animation is loaded once in onCreate and reused for every question; animateThen resets
     * it and replaces its listener before each run.
     */
    public Animation slideInAnim;
    public Animation fadeInAnim;
    public Animation buttonFadeInAnim;
    public Animation buttonShowAnim;
    public Animation shakeAnim;
    public Animation slideOutAnim;
    public Animation panelSlideAnim;
    /**
     * Filled with 0 to 3 in onCreate; final, and cleared before filling, so it holds exactly four
     * entries after creation.
     */
    public final ArrayList<Integer> answerIndexList = new ArrayList<>();
    public QuizLevel quizLevel;
    public ConfQuizItem confQuizItem;
    /**
     * Level being played; loadNextLevel pre-increments it and completeLevel reads levelId + 1 as
     * the level that follows.
     */
    public int levelId;
    /**
     * Zero-based position within the level; it is shown as questionIndex + 1, and handleAnswer
     * treats question_count - 1 as the last question.
     */
    public int questionIndex;
    /**
     * Counts consecutive wrong answers: handleAnswer resets it to 0 on a correct answer and adds
     * one on each wrong one, and showResultPanel changes the revive buttons once it exceeds 2.
     */
    public int wrongAnswerCount;
    public QuizCountdownTimer levelCountdown;
    public QuizCountdownTimer questionCountdown;
    /**
     * Set to 25500 by startTimers(false); startTimers(true) reuses whatever value it last held,
     * which is 0 if no false call has happened yet.
     */
    public long timerDurationMillis;
    /**
     * True when the level's status is Working; completeLevel uses it to choose the bonus-box path
     * and then overwrites it from the next level's status.
     */
    public boolean isWorkingLevel;
    /**
     * Both true/false extras default to -1 when missing from the intent.
     */
    public int tfQuizIndex;
    public int tfAnswerIndex;
    public TFQuiz tfQuiz;
    /**
     * Set only when the intent carries a true/false index and getPopTFQuiz returns a question for
     * it; prepareQuestion clears it, after which the four-answer flow runs.
     */
    public boolean isTrueFalseMode;
    public View coinButton;
    public View bonusButton;
    public View coinBadge;
    public TextView coinCountText;
    public TextView lifeCountText;
    public TextView hintCountText;
    public TextView hintCountLabel;
    public View coinLabelView;
    public View adContainer;
    public View hintButton;
    public View closeButton;
    public View cardOverlay;
    public View thirdBonusOverlay;
    /**
     * Static, so the count carries across activity instances; each correct answer pre-increments
     * it and rotates the celebration by rotationStep * 90 degrees, e.g. a value of 2 gives 180.
     */
    public static int rotationStep = 1;
    public long elapsedTimeA = 0L;
    public long elapsedTimeB = 0L;
    public long elapsedTimeC = 0L;
    public long elapsedTimeD = 0L;
    public View loadingOverlay;
    /**
     * The daily VIP reward prompt (TaskRunner job 13 opens it): its container and the title,
     * message, image and button that pop in.
     */
    public View promptContainer;
    public View promptHeader;
    public View promptBody;
    public View promptIcon;
    public View promptAction;
    /**
     * Future returned by a_2.f in showResultPanel or completeLevel; finishWithoutSplash cancels it
     * with interruption and sets it back to null.
     */
    public ScheduledFuture pendingAdFuture;

    /**
     * Packs the level id and an entry-source label into the intent that onCreate reads; onCreate
     * uses level 1 when the id is absent and maps the label to an event name.
     */
    public static void start3(Context context, int level_id, String enterFrom) {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("Key_Quiz_Level_ID", level_id);
        intent.putExtra("Key_Enter_From", enterFrom);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558475);
        // Clears any pending quiz notification as soon as the screen opens; onNewIntent does the
        // same for a reused instance.
        NotificationHelper.cancelNotification(this, NotifyType.QUIZ);
        PrefUtil.saveValue(this,
                "r_t_r_d",
                "k_r_i_f",
                false,
                true);
        Intent extraIntent = getIntent();
        tfQuizIndex = extraIntent.getIntExtra("Key_TFQuiz_Index", -1);
        tfAnswerIndex = extraIntent.getIntExtra("Key_TFQuiz_Index_ANSWER", -1);
        if (tfQuizIndex != -1) {
            // A null result leaves isTrueFalseMode false, so the screen falls back to the regular
            // question flow without any error.
            tfQuiz = ModelTFQuiz.getPopTFQuiz(tfQuizIndex);
            if (tfQuiz != null) {
                isTrueFalseMode = true; // TF
            }
        }
        levelId = getIntent().getIntExtra("Key_Quiz_Level_ID", -1);
        // A missing id is not fatal: level 1 is used, and the entry source is appended to an error
        // message passed to i.c.
        if (levelId == -1) {
            levelId = 1;
            com.facebook.appevents.i.c(this, "Error in QuizActivity initData level_id. Enter_From: "
                    + getIntent().getStringExtra("Key_Enter_From"));
        }
        quizLevel = ModelQuiz.getQuizLevel(levelId);
        // An unknown level or a missing first question aborts creation with a RuntimeException,
        // since bindQuestion and the answer handlers dereference quizLevel and confQuizItem
        // without checks.
        if (quizLevel == null) {
            throw new RuntimeException("Error in QuizActivity initData quizLevel");
        }
        questionIndex = 0;
        confQuizItem = ModelQuiz.getConfQuizItem(quizLevel.level_id, questionIndex);
        if (confQuizItem == null) {
            throw new RuntimeException("Error in QuizActivity initData confQuizItem");
        }
        slideInAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.quiz_slide_in);
        fadeInAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.fade_in);
        buttonFadeInAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.quiz_button_fade_in);
        buttonShowAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.quiz_button_show);
        shakeAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.shake);
        slideOutAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.quiz_slide_out);
        panelSlideAnim = AnimationUtils.loadAnimation(this, com.code.bibleproject.R.anim.panel_slide_up);
        panelSlideAnim.setInterpolator(new EaseInterpolator(1));
        // Clearing first keeps the list at four entries even if onCreate runs again on the same
        // object.
        answerIndexList.clear();
        for (int i = 0; i < 4; i++) {
            answerIndexList.add(i);
        }
        // restart the looping background music
        try {
            // Any previous player in the static ToastHelper slot is released first, so one looping
            // track is kept across quiz screens; if MediaPlayer.create returns null, the following
            // calls throw and the outer catch leaves music off without stopping onCreate.
            MediaPlayer oldPlayer = ToastHelper.mediaPlayer;
            if (oldPlayer != null) {
                try {
                    oldPlayer.release();
                } catch (Exception ignored) {}
                ToastHelper.mediaPlayer = null;
            }
            ToastHelper.mediaPlayer = MediaPlayer.create(this, 2131820566);
            // 3 is AudioManager.STREAM_MUSIC; volume is half on both channels and the track loops.
            ToastHelper.mediaPlayer.setAudioStreamType(3);
            ToastHelper.mediaPlayer.setVolume(0.5F, 0.5F);
            ToastHelper.mediaPlayer.setLooping(true);
            ToastHelper.mediaPlayer.setOnCompletionListener(new ToastCompletionListener());
            ToastHelper.mediaPlayer.setOnErrorListener(new ToastErrorListener());
            ToastHelper.mediaPlayer.start();
            // The track has just started, so no later start is pending.
            ToastHelper.pendingStart = false;
        } catch (Exception ignored) {}
        // effectsMuted is the negation of g_2.k, and g_2.j decides whether a pending start is
        // resumed or music is paused; onResume repeats this block so changes made on other screens
        // apply on return.
        ToastHelper.effectsMuted = !com.facebook.appevents.g_2.k(getApplicationContext());
        boolean isMusicOn = com.facebook.appevents.g_2.j(getApplicationContext());
        if (isMusicOn) {
            // Right after the start above pendingStart is false, so on first creation this branch
            // does nothing unless the start block threw partway.
            if (ToastHelper.mediaPlayer != null && ToastHelper.pendingStart) {
                ToastHelper.mediaPlayer.start();
                ToastHelper.pendingStart = false;
            }
        } else {
            ToastHelper.pauseMusic();
        }
        // Captured before any answer is given; completeLevel later recomputes it from the next
        // level.
        isWorkingLevel = quizLevel.quizLevelStatus == QuizLevelStatus.Working;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), true);
        headerContainer = findViewById(R.id.header_container);
        questionHeader = findViewById(R.id.quiz_question_header);
        hintContainer = findViewById(R.id.hint_container);
        closeButton = findViewById(R.id.btn_quiz_close);
        RelativeLayout mainContainer = findViewById(R.id.main_container);
        tipContainer = findViewById(R.id.tip_container);
        questionProgressText = findViewById(R.id.quiz_question_progress);
        nextButton = findViewById(R.id.quiz_next_button);
        scoreText = findViewById(R.id.quiz_score_text);
        answerButtonGroup = findViewById(R.id.quiz_btn_container);
        questionTitleText = findViewById(R.id.quiz_title);
        questionImage = findViewById(R.id.quiz_image);
        lifeCountView = findViewById(R.id.session_life_count);
        levelTitleText = findViewById(R.id.level_title);
        answerOneView = findViewById(R.id.btn_quiz_1);
        answerTwoView = findViewById(R.id.btn_quiz_2);
        answerThreeView = findViewById(R.id.btn_quiz_3);
        answerFourView = findViewById(R.id.btn_quiz_4);
        // Views and letter keys are paired by list index, so button i gets key A, B, C or D in
        // that order.
        ArrayList<View> answerViews = new ArrayList<>();
        answerViews.add(answerOneView);
        answerViews.add(answerTwoView);
        answerViews.add(answerThreeView);
        answerViews.add(answerFourView);
        ArrayList<String> answerKeys = new ArrayList<>();
        answerKeys.add("A");
        answerKeys.add("B");
        answerKeys.add("C");
        answerKeys.add("D");
        answerButtons = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            View btnView = answerViews.get(index);
            String answerKey = answerKeys.get(index);
            // In true/false mode the first two buttons get handler mode 0 and the last two mode 1;
            // in normal mode all four get mode 1, and prepareQuestion later switches buttons 0 to
            // 2 back to mode 1.
            if (isTrueFalseMode) {
                if (index == 0 || index == 1) {
                    answerButtons.add(new CtrQuizItemBtn(btnView, answerKey,
                            new QuizButtonActionHandler(this, 0)));
                } else {
                    answerButtons.add(new CtrQuizItemBtn(btnView, answerKey,
                            new QuizButtonActionHandler(this, 1)));
                }
            } else {
                answerButtons.add(new CtrQuizItemBtn(btnView, answerKey,
                        new QuizButtonActionHandler(this, 1)));
            }
        }
        levelTimerCircle = findViewById(R.id.quiz_level_timer_circle);
        questionTimerCircle = findViewById(R.id.quiz_question_timer);
        resultOverlay = findViewById(R.id.quiz_result_mask);
        levelCompletePanel = findViewById(R.id.quiz_result_success_info);
        bonusContainer = findViewById(R.id.quiz_bonus_container);
        prayerPanel = findViewById(R.id.bonus_panel_prayer);
        levelPanel = findViewById(R.id.bonus_panel_level);
        progressPanel = findViewById(R.id.bonus_panel_progress);
        bonusPanel = findViewById(R.id.bonus_quiz_panel);
        bonusOverlay = findViewById(R.id.quiz_prayer_container);
        secondBonusOverlay = findViewById(R.id.quiz_bonus_container_2);
        thirdBonusOverlay = findViewById(R.id.quiz_bonus_container_3);
        // These three lookups are scoped to progressPanel, so that panel must exist in the layout
        // before this point.
        boxProgressBar = progressPanel.findViewById(R.id.bonus_panel_progress_bar);
        boxLeftView = progressPanel.findViewById(R.id.bonus_panel_progress_left_view);
        boxRightView = progressPanel.findViewById(R.id.bonus_panel_progress_right_view);
        hintOverlay = findViewById(R.id.question_info_bubble);
        hintButtonOne = findViewById(R.id.bubble_hint_peek);
        hintButtonTwo = findViewById(R.id.bubble_hint_bulb);
        reviveButton = findViewById(R.id.btn_retry);
        reviveButton.setClipToOutline(true);
        TextView reviveText = reviveButton.findViewById(R.id.retry_label);
        reviveText.setText(getString(2131886793, 50));
        reviveAdButton = findViewById(R.id.btn_retry_ad);
        reviveAdButton.setClipToOutline(true);
        reviveCoinButton = findViewById(R.id.btn_retry_coin);
        TextView reviveCoinText = reviveCoinButton.findViewById(R.id.reviveButton);
        // The coin revive label shows 200, the same number showResultPanel compares a_2.l against
        // before offering the coin revive.
        reviveCoinText.setText(String.valueOf(200));
        hintButtonThree = findViewById(R.id.bubble_hint_eliminate);
        nextLevelButtonPrimary = findViewById(R.id.btn_next_ad);
        nextLevelButtonSecondary = findViewById(R.id.btn_nxt_no_ad);
        nextLevelButtonSecondary.setClipToOutline(true);
        musicToggleArea = findViewById(R.id.switch_music_bg);
        soundToggleArea = findViewById(R.id.switch_music_qt);
        musicToggle = findViewById(R.id.switch_btn_left);
        soundToggle = findViewById(R.id.switch_btn_right);
        leftIcon = musicToggle.findViewById(R.id.right_icon_1);
        rightIcon = soundToggle.findViewById(R.id.right_icon_2);
        // The two toggle icons follow the same g_2.j and g_2.k results used for music and effects
        // above.
        int leftIconRes = com.facebook.appevents.g_2.j(this) ? 2131231766 : 2131231765;
        leftIcon.setImageResource(leftIconRes);
        int rightIconRes = com.facebook.appevents.g_2.k(this) ? 2131231770 : 2131231769;
        rightIcon.setImageResource(rightIconRes);
        TextView hintCostText = findViewById(R.id.bubble_hint_eliminate_txt);
        hintCostText.setText(getString(2131886793, 50));
        nextLevelText = findViewById(R.id.NxtLvTextAD);
        nextLevelTextAlt = findViewById(R.id.NxtLvText);
        rewardFlyStart = findViewById(R.id.image_start);
        rewardFlyEnd = findViewById(R.id.image_end);
        coinIcon = findViewById(R.id.iv_coins);
        celebrationAnimation = findViewById(R.id.celebration_animation);
        coinButton = findViewById(R.id.layout_coin);
        lifeButton = findViewById(R.id.layout_energy);
        hintButton = findViewById(R.id.layout_hint);
        bonusButton = findViewById(R.id.layout_bonus);
        coinBadge = findViewById(R.id.badge_filled_energy);
        coinCountText = findViewById(R.id.coin_count);
        lifeCountText = findViewById(R.id.energy_count);
        coinLabelView = findViewById(R.id.count_hint_txt_4);
        hintCountText = findViewById(R.id.count_hint);
        hintCountLabel = findViewById(R.id.count_hint_txt);
        bonusCountText = findViewById(R.id.count_bonus);
        // These three labels get fixed literal values here and are not updated anywhere else in
        // this class.
        coinCountText.setText(String.valueOf(100));
        hintCountText.setText(String.valueOf(120));
        bonusCountText.setText(getString(2131886793, 50));
        questionCard = findViewById(R.id.quiz_card_container);
        cardTitleText = questionCard.findViewById(R.id.quiz_card_title);
        cardFooter = questionCard.findViewById(R.id.quiz_card_footer);
        playButton = questionCard.findViewById(R.id.quiz_icon_btn);
        playButton.setClipToOutline(true);
        livesBadge = questionCard.findViewById(R.id.quiz_enrolled_area);
        TextView livesBadgeText = livesBadge.findViewById(R.id.quiz_enrolled_num);
        // The badge text shows 100, the same threshold showQuestionUi compares a_2.l against when
        // choosing between the badge and the play button.
        livesBadgeText.setText(String.valueOf(100));
        cardOverlay = questionCard.findViewById(R.id.quiz_card_mask);
        cardProgressText = questionCard.findViewById(R.id.quiz_level_progress);
        loadingOverlay = findViewById(R.id.loading_mask_interaction);
        // Hidden at start; setLoadingVisible shows it while an answer is being graded or a level
        // completes.
        loadingOverlay.setVisibility(View.GONE);
        promptContainer = findViewById(R.id.vip_reward_prompt);
        promptHeader = promptContainer.findViewById(R.id.vip_reward_title);
        promptBody = promptContainer.findViewById(R.id.vip_reward_message);
        promptIcon = promptContainer.findViewById(R.id.vip_reward_image);
        promptAction = promptContainer.findViewById(R.id.vip_reward_button);
        // Every control shares QuizControlClickListener, and the integer is all that tells them
        // apart: the numbers 0 to 21 are each used exactly once across these calls.
        coinButton.setOnClickListener(new QuizControlClickListener(this, 6));
        lifeButton.setOnClickListener(new QuizControlClickListener(this, 7));
        hintButton.setOnClickListener(new QuizControlClickListener(this, 8));
        bonusButton.setOnClickListener(new QuizControlClickListener(this, 10));
        hintButtonOne.setOnClickListener(new QuizControlClickListener(this, 11));
        hintButtonTwo.setOnClickListener(new QuizControlClickListener(this, 12));
        hintButtonThree.setOnClickListener(new QuizControlClickListener(this, 13));
        reviveButton.setOnClickListener(new QuizControlClickListener(this, 9));
        reviveAdButton.setOnClickListener(new QuizControlClickListener(this, 14));
        reviveCoinButton.setOnClickListener(new QuizControlClickListener(this, 15));
        nextLevelButtonPrimary.setOnClickListener(new QuizControlClickListener(this, 16));
        nextLevelButtonSecondary.setOnClickListener(new QuizControlClickListener(this, 17));
        musicToggleArea.setOnClickListener(new QuizControlClickListener(this, 18));
        soundToggleArea.setOnClickListener(new QuizControlClickListener(this, 19));
        musicToggle.setOnClickListener(new QuizControlClickListener(this, 20));
        soundToggle.setOnClickListener(new QuizControlClickListener(this, 21));
        playButton.setOnClickListener(
                new QuizControlClickListener(
                        this,
                        0));
        livesBadge.setOnClickListener(
                new QuizControlClickListener(
                        this,
                        1));
        cardOverlay.setOnClickListener(
                new QuizControlClickListener(
                        this,
                        2));
        adContainer = findViewById(R.id.quiz_ad_container);
        // Each bonus overlay contains its own view with the prayer_ad_banner id, so every lookup
        // is scoped to its overlay and gets its own action number, 3, 4 or 5.
        bonusOverlay.findViewById(R.id.prayer_ad_banner).setClipToOutline(true);
        bonusOverlay.findViewById(R.id.prayer_ad_banner).setOnClickListener(
                new QuizControlClickListener(
                        this,
                        3));
        secondBonusOverlay.findViewById(R.id.prayer_ad_banner).setClipToOutline(true);
        secondBonusOverlay.findViewById(R.id.prayer_ad_banner).setOnClickListener(
                new QuizControlClickListener(
                        this,
                        4));
        thirdBonusOverlay.findViewById(R.id.prayer_ad_banner).setClipToOutline(true);
        thirdBonusOverlay.findViewById(R.id.prayer_ad_banner).setOnClickListener(
                new QuizControlClickListener(
                        this,
                        5));
        // If either view is absent, findViewById returns null and the resulting
        // NullPointerException is swallowed, so the scaling is skipped without failing onCreate.
        try {
            View critterImage = findViewById(R.id.critter_image);
            View critterMask = findViewById(R.id.critter_mask);
            ScaleToFitListener listener = new ScaleToFitListener(critterImage, critterMask);
            critterImage.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        } catch (Exception ignored) {
        }
        // Counts and the first question are bound before the banner and entry logging, using the
        // quizLevel and confQuizItem loaded above.
        refreshLives();
        refreshCoins();
        refreshHints();
        bindQuestion();
        // The same pair of calls repeats at the end of handleAnswer after every graded answer.
        com.facebook.applinks.b_2.m(this);
        com.facebook.appevents.g_2.s(this);
        // Premium users get no banner, so adHelper stays null for them.
        boolean removeAds = AdUtil.isPremium(this);
        if (!removeAds) {
            // The banner is attached to main_container; this local hides the adContainer field,
            // which keeps referring to quiz_ad_container.
            ViewGroup adContainer = findViewById(R.id.main_container);
            BannerAdBase bannerAdBase;
            // The banner is skipped when AdsManager.applovinEnabled is false, the container is
            // missing or the activity is no longer alive, and adHelper then becomes null.
            if (!AdsManager.applovinEnabled || adContainer == null ||
                    !TimeTracker.isActivityAlive(this)) {
                bannerAdBase = null;
            } else {
                BannerAdBase adBuilder;
                // AdUtils.useAdMob selects BannerAd, otherwise AppLovinBannerAd; both take the
                // same BannerAdBase fields and callbacks set below.
                if (AdUtils.useAdMob) {
                    BannerAd bannerAd = new BannerAd();
                    adBuilder = bannerAd;
                    bannerAd.adUnitId = "";
                } else {
                    AppLovinBannerAd appLovinBannerAd = new AppLovinBannerAd();
                    adBuilder = appLovinBannerAd;
                    appLovinBannerAd.loadStarted = false;
                }
                // All callbacks are set before load is called, and load's result is what adHelper
                // keeps.
                adBuilder.activity = this;
                adBuilder.tag = "BB_Q";
                adBuilder.failCallback = new TaggedListener(this, 3);
                adBuilder.adCallback = new QuizCallback(this);
                adBuilder.showCallback = new AppsFlyerStartCallback(1);
                adBuilder.clickCallback = new AppCallbackHub(0);
                adBuilder.rewardCallback = new QuizAdListener(this);
                adBuilder.impressionCallback = new AppsFlyerInitCallback(adBuilder, 1);
                bannerAdBase = adBuilder.load(this, adContainer);
            }
            adHelper = bannerAdBase;
        }
        // Each known entry source maps to one event name; Objects.equals also accepts a null
        // extra, so an absent or unknown value logs nothing.
        Intent intent = getIntent();
        if (intent != null) {
            String enterFrom = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm")) {
                m_2.a(this, "E_Q_A_F_D_C", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Jigsaw")) {
                m_2.a(this, "E_Q_A_F_J", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Daily_Comm_Pop")) {
                m_2.a(this, "E_Q_A_F_D_C_P", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quiz_Fragment")) {
                m_2.a(this, "E_Q_A_F_Q_F", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Notification")) {
                // The notification case alone sends a Bundle: nt_t copies the extra of the same
                // name, with 0 as the default, and nps is 1 or 0 from the remote-config
                // force-splash flag.
                Bundle bundle = new Bundle();
                bundle.putInt("nt_t", intent.getIntExtra("nt_t", 0));
                bundle.putInt("nps", PrefRemoteConfig.getForceQuizNotificationEnterSplash(this) ? 1 : 0);
                m_2.a(this, "E_Q_A_F_N", bundle);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_MN_Result_Page")) {
                m_2.a(this, "E_Q_A_F_MN_RP", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Quit")) {
                m_2.a(this, "E_Q_A_F_QT", null);
            } else if (Objects.equals(enterFrom, "Value_Enter_From_Today_TFQuiz")) {
                m_2.a(this, "E_Q_A_F_TD_TF", null);
            }
        }

        // While a forced splash interstitial is still to come, the check is not run here; a
        // QuizAdListener is stored in adCallback instead and runs it when that ad is gone.
        if (!MainApplication.statusFlag) {
            checkVipReward();
        } else {
            adCallback = new QuizAdListener(this);
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        // The new intent is not passed to setIntent, so the level and entry data read in onCreate
        // stay as they were.
        NotificationHelper.cancelNotification(this, NotifyType.QUIZ);
        super.onNewIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An open AudioPlayer whose state is 1004 is paused each time this screen resumes.
        if (AudioPlayer.isOpen() && AudioPlayer.getState() == 1004) {
            AudioPlayer.getInstance().pause();
        }
        // Both flags are read again on every resume, so a setting changed elsewhere takes effect
        // here.
        ToastHelper.effectsMuted = !com.facebook.appevents.g_2.k(getApplicationContext());
        boolean isMusicOn = com.facebook.appevents.g_2.j(getApplicationContext());
        if (isMusicOn) {
            if (ToastHelper.mediaPlayer != null && ToastHelper.pendingStart) {
                ToastHelper.mediaPlayer.start();
                ToastHelper.pendingStart = false;
            }
        } else {
            ToastHelper.pauseMusic();
        }
        // Premium status is checked on every resume: premium hides the three bonus-ad overlays and
        // refreshes lives, otherwise all three are shown again.
        boolean removeAds = AdUtil.isPremium(this);
        if (removeAds) {
            bonusOverlay.setVisibility(View.GONE);
            secondBonusOverlay.setVisibility(View.GONE);
            thirdBonusOverlay.setVisibility(View.GONE);
            refreshLives();
        } else {
            bonusOverlay.setVisibility(View.VISIBLE);
            secondBonusOverlay.setVisibility(View.VISIBLE);
            thirdBonusOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Effects are muted and music paused whenever the screen leaves the foreground; onResume
        // restores both from the stored flags.
        ToastHelper.effectsMuted = true;
        ToastHelper.pauseMusic();
    }

    @Override
    public final void finishWithoutSplash() {
        cancelLevelTimer();
        cancelQuestionTimer();
        if (ToastHelper.mediaPlayer != null) {
            try {
                ToastHelper.mediaPlayer.release();
            } catch (Exception ignored) {}
            ToastHelper.mediaPlayer = null;
        }
        if (adHelper != null) {
            adHelper.destroy();
        }
        if (pendingAdFuture != null) {
            pendingAdFuture.cancel(true);
            pendingAdFuture = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then MainActivity is started at position 2.
        super.onBackPressed();
        MainActivity.startAtPosition(2, this);
    }

    /**
     * The correct button is chosen by string equality against the right answer, so two buttons
     * with the right text would both be marked, and none is marked if nothing matches.
     */
    public final void bindQuestion() {
        if (isTrueFalseMode) {
            // True/false mode fills buttons 0 and 1 from ModelTFQuiz.answers and marks the one
            // equal to intParseYesOrNo(rightAnswer); buttons 2 and 3 are hidden.
            String rightSynopsis = ModelTFQuiz.intParseYesOrNo(tfQuiz.rightAnswer);
            questionTitleText.setText(tfQuiz.title);
            for (int index = 0; index < 2; index++) {
                String answerText = ModelTFQuiz.answers[index];
                boolean isCorrect = answerText.equals(rightSynopsis);
                answerButtons.get(index).updateBtn(isCorrect, answerText);
            }
            answerButtons.get(2).hideBtn();
            answerButtons.get(3).hideBtn();
            levelTitleText.setText(getString(2131886130, quizLevel.level_id));
            questionProgressText.setText(2131886893);
        } else {
            // Buttons 2 and 3 are shown again here, since an earlier true/false question may have
            // hidden them.
            answerButtons.get(2).showBtn();
            answerButtons.get(3).showBtn();
            tipContainer.setVisibility(View.VISIBLE);
            questionProgressText.setVisibility(View.VISIBLE);
            levelTitleText.setText(getString(2131886130, quizLevel.level_id));
            // Shows a one-based position, e.g. questionIndex 2 in a level of 10 questions gives 3
            // and 10.
            questionProgressText.setText(getString(2131886174, questionIndex + 1, quizLevel.question_count));
            questionTitleText.setText(confQuizItem.quizTitle);
            questionTitleText.setTextColor(getResources().getColor(2131100852));
            questionImage.setVisibility(View.GONE);
            // quizAnswer must hold at least four entries, or get throws an
            // IndexOutOfBoundsException.
            for (int index = 0; index < 4; index++) {
                String answerText = confQuizItem.quizAnswer.get(index);
                boolean isCorrect = answerText.equals(confQuizItem.rightAnswer);
                answerButtons.get(index).updateBtn(isCorrect, answerText);
            }
        }
    }

    /**
     * levelId is pre-incremented even when no next level exists; quizLevel then becomes null and
     * nothing is rebound or restarted.
     */
    public final void loadNextLevel() {
        quizLevel = ModelQuiz.getQuizLevel(++levelId);
        if (quizLevel != null) {
            questionIndex = 0;
            confQuizItem = ModelQuiz.getConfQuizItem(levelId, 0);
            bindQuestion();
            // false resets the countdown to the full 25500 ms for the new level.
            startTimers(false);
        }
    }

    /**
     * The null check lets this run before the lives view is bound or when the layout lacks it.
     */
    public final void refreshLives() {
        if (lifeCountView != null) {
            int currentLives = android.support.v4.media.session.a_2.l(this);
            lifeCountView.setText(String.valueOf(currentLives));
        }
    }

    /**
     * A positive amount shows the count text and hides coinBadge; zero or less does the reverse,
     * e.g. 0 shows the badge and hides the text.
     */
    public final void refreshCoins() {
        int coinAmount = android.support.v4.media.session.a_2.k(this);
        coinBadge.setVisibility(coinAmount > 0 ? View.INVISIBLE : View.VISIBLE);
        lifeCountText.setVisibility(coinAmount > 0 ? View.VISIBLE : View.INVISIBLE);
        lifeCountText.setText(getString(2131886793, coinAmount));
    }

    /**
     * Same rule as refreshCoins: a positive hint amount shows the count label and hides
     * coinLabelView.
     */
    public final void refreshHints() {
        int hintAmount = android.support.v4.media.session.a_2.m(this);
        coinLabelView.setVisibility(hintAmount > 0 ? View.INVISIBLE : View.VISIBLE);
        hintCountLabel.setVisibility(hintAmount > 0 ? View.VISIBLE : View.INVISIBLE);
        hintCountLabel.setText(getString(2131886793, hintAmount));
    }

    /**
     * The running countdown is cancelled first, so one level countdown exists at a time.
     * startTimers(false) sets 25500 ms, so the ring animates toward 3000 over 25.5 seconds, while
     * startTimers(true) replays the last duration.
     */
    public final void startTimers(boolean qst) {
        cancelLevelTimer();
        // when qst is set, the previous duration is kept
        if (!qst) {
            timerDurationMillis = 25500L;
        }
        levelCountdown = new QuizCountdownTimer(this, timerDurationMillis, 1);
        levelCountdown.start();
        levelTimerCircle.setMax(3000);
        ProgressAnimation progressAnimation = new ProgressAnimation(levelTimerCircle, 3000.0F);
        progressAnimation.setDuration(timerDurationMillis);
        levelTimerCircle.startAnimation(progressAnimation);
    }

    /**
     * Works when no countdown exists; the field is always set back to null and the ring animation
     * cleared.
     */
    public final void cancelLevelTimer() {
        if (levelCountdown != null) {
            levelCountdown.cancel();
        }
        levelCountdown = null;
        int remainingProgress = levelTimerCircle.getProgress();
        levelTimerCircle.clearAnimation();
    }

    /**
     * Erased buttons are ignored; otherwise the loading overlay appears and the level countdown
     * stops before grading, so the timer cannot expire while feedback plays.
     */
    public final void handleAnswer(CtrQuizItemBtn buttonItem) {
        if (buttonItem.erased) return;
        setLoadingVisible(true);
        cancelLevelTimer();
        buttonItem.changeBtnBg();
        if (buttonItem.bingo) {
            View animView = buttonItem.view;
            ToastHelper.play(2131820549);
            celebrationAnimation.setRotation(++rotationStep * 90);
            celebrationAnimation.playAnimation();
            wrongAnswerCount = 0;
            QuizLevel quizLevel = this.quizLevel;
            // Read before checkPassLevel runs, so the coin branch depends on the status the level
            // had before this answer.
            boolean isFinished = quizLevel.quizLevelStatus == QuizLevelStatus.Finished;
            int itemId = questionIndex;
            // Only the last question triggers checkPassLevel, e.g. with question_count 10 that is
            // questionIndex 9.
            if (itemId == quizLevel.question_count - 1) {
                ModelQuiz.checkPassLevel(this, quizLevel);
            }
            // A level not yet finished pays 2 coins and chains QuizRunnable 2 after the coin
            // flight; a replayed level pays nothing and runs QuizRunnable 3 after 500 ms.
            if (!isFinished) {
                ModelProp.addCoin(this, 2);
                playCoinFlyAnimation(animView, new QuizRunnable(
                        this,
                        2));
            } else {
                TaskExecutor.executor.schedule(
                        new QuizRunnable(this, 3),
                        500L,
                        TimeUnit.MILLISECONDS);
            }
            // The shake runs in both branches and QuizUiRunnable 0 runs when it ends, separately
            // from the coin callback.
            animateThen(
                    answerButtonGroup,
                    shakeAnim,
                    null,
                    new QuizUiRunnable(this, 0));
            // FIN_Q gets qi, the id of the question just answered, only when it is found, plus qw
            // set to true for a correct answer.
            Bundle bundle = new Bundle();
            ConfQuizItem confQuizItem = ModelQuiz.getConfQuizItem(levelId, questionIndex);
            if (null != confQuizItem) {
                bundle.putInt("qi", confQuizItem.quizId);
            }
            bundle.putBoolean("qw", true);
            m_2.a(this, "FIN_Q", bundle);
        } else {
            ToastHelper.play(2131820550);
            // Only the counter changes here; QuizRunnable 1 is scheduled 600 ms later whether or
            // not the shake has ended.
            wrongAnswerCount++;
            animateThen(
                    answerButtonGroup,
                    shakeAnim,
                    null,
                    new QuizUiRunnable(this, 1));
            TaskExecutor.executor.schedule(
                    new QuizRunnable(this, 1),
                    600L,
                    TimeUnit.MILLISECONDS);
            Bundle bundle = new Bundle();
            ConfQuizItem confQuizItem = ModelQuiz.getConfQuizItem(levelId, questionIndex);
            if (null != confQuizItem) {
                bundle.putInt("qi", confQuizItem.quizId);
            }
            bundle.putBoolean("qw", false);
            m_2.a(this, "FIN_Q", bundle);
        }
        // After either branch, the static RewardedAdState and AdController objects are reset when
        // their state is 4.
        RewardedAdState rewardedAdState = com.facebook.applinks.b_2.a;
        if (rewardedAdState != null) {
            if (rewardedAdState.state == 4) {
                rewardedAdState.reset();
            }
        }
        AdController adController = com.facebook.appevents.g_2.a;
        if (adController != null) {
            if (adController.state == 4) {
                adController.reset();
            }
        }
        com.facebook.applinks.b_2.m(this);
        com.facebook.appevents.g_2.s(this);
    }

    /**
     * Animates from the previous level's box progress to this level's, e.g. levelId 5 goes from
     * getBoxProgress(4, false) to getBoxProgress(5, true) over 800 ms, and QuizFragmentCallback 2
     * listens to the animator.
     */
    public final void animateProgressBox() {
        int progressStart = ModelQuiz.getBoxProgress(levelId - 1, false);
        int progressEnd = ModelQuiz.getBoxProgress(levelId, true);
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(boxProgressBar, "progress", progressStart, progressEnd);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(800L);
        progressAnimator.addListener(new QuizFragmentCallback(this, 2));
        progressAnimator.start();
    }

    /**
     * Restarts buttonShowAnim on all four buttons, including hidden or erased ones, after clearing
     * any animation still running.
     */
    public static void resetButtonAnimations(QuizActivity activity) {
        for (int index = 0; index < 4; index++) {
            CtrQuizItemBtn buttonItem = activity.answerButtons.get(index);
            buttonItem.view.clearAnimation();
            buttonItem.view.startAnimation(activity.buttonShowAnim);
        }
    }

    /**
     * Only buttons not erased fade in, so eliminated answers stay as they are.
     */
    public static void fadeInActiveButtons(QuizActivity activity) {
        for (int i = 0; i < 4; i++) {
            CtrQuizItemBtn buttonItem = activity.answerButtons.get(i);
            if (!buttonItem.erased) {
                buttonItem.view.startAnimation(activity.buttonFadeInAnim);
            }
        }
    }

    /**
     * Leaves true/false mode and loads the question at the current questionIndex without advancing
     * it. Only buttons 0 to 2 get a new mode-1 handler; button 3 keeps the one from onCreate,
     * which is mode 1 in either mode.
     */
    public static void prepareQuestion(QuizActivity activity) {
        activity.isTrueFalseMode = false;
        activity.confQuizItem = ModelQuiz.getConfQuizItem(activity.quizLevel.level_id, activity.questionIndex);
        for (int i = 0; i <= 2; i++) {
            CtrQuizItemBtn buttonItem = activity.answerButtons.get(i);
            buttonItem.updateClickAction(new QuizButtonActionHandler(activity, 1));
        }
        // A missing question logs screen 6 and runs QuizRunnable 14 after 600 ms; otherwise the
        // next button slides in and QuizUiRunnable 6 runs when it ends.
        if (activity.confQuizItem == null) {
            ActivityUtils.logScreen(6, activity);
            TaskExecutor.executor.schedule(
                    new QuizRunnable(activity, 14),
                    600L,
                    TimeUnit.MILLISECONDS);
        } else {
            animateThen(
                    activity.nextButton,
                    activity.slideInAnim,
                    null,
                    new QuizUiRunnable(activity, 6));
        }
    }

    /**
     * Fades the question card in from alpha 0 over 300 ms; the overlay is set to 0 but not
     * animated here. QuizUiRunnable 7 runs 1300 ms later.
     */
    public static void showQuestionUi(QuizActivity activity) {
        m_2.a(activity, "E_Q_C_P", null);
        activity.cardProgressText.setText(activity.getString(2131886175,
                (activity.questionIndex + 1),
                activity.quizLevel.question_count));
        activity.questionCard.clearAnimation();
        activity.cardOverlay.clearAnimation();
        activity.questionCard.setAlpha(0f);
        activity.cardOverlay.setAlpha(0f);
        activity.questionCard.setVisibility(View.VISIBLE);
        // The badge replaces the play button only when b_2.l is false and a_2.l is at least 100,
        // e.g. 99 shows the play button.
        if (!com.facebook.applinks.b_2.l(activity) && android.support.v4.media.session.a_2.l(activity) >= 100) {
            activity.livesBadge.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.INVISIBLE);
        } else {
            activity.livesBadge.setVisibility(View.INVISIBLE);
            activity.playButton.setVisibility(View.VISIBLE);
        }
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(activity.questionCard, "alpha", 0f, 1f);
        fadeAnimator.setDuration(300L);
        fadeAnimator.start();
        TaskExecutor.executor.schedule(
                new QuizUiRunnable(activity, 7),
                1300L,
                TimeUnit.MILLISECONDS);
        // The previous question countdown is cancelled first, so one exists at a time, and the
        // ring then animates toward 100 over 8000 ms.
        activity.cancelQuestionTimer();
        activity.questionCountdown = new QuizCountdownTimer(activity);
        activity.questionCountdown.start();
        ProgressAnimation progressAnimation = new ProgressAnimation(activity.questionTimerCircle, 100.0F);
        progressAnimation.setDuration(8000L);
        activity.questionTimerCircle.startAnimation(progressAnimation);
    }

    public final void showResultPanel() {
        m_2.a(this, "E_Q_F_P",
                null);
        ToastHelper.play(2131820564);
        // After three or more consecutive wrong answers, e.g. wrongAnswerCount 3, the plain revive
        // hides and either the coin revive (when b_2.l is false and a_2.l is at least 200) or the
        // ad revive shows.
        if (wrongAnswerCount > 2) {
            reviveButton.setVisibility(View.INVISIBLE);
            if (!com.facebook.applinks.b_2.l(this) &&
                    android.support.v4.media.session.a_2.l(this) >= 200) {
                reviveAdButton.setVisibility(View.INVISIBLE);
                reviveCoinButton.setVisibility(View.VISIBLE);
            } else {
                reviveAdButton.setVisibility(View.VISIBLE);
                reviveCoinButton.setVisibility(View.INVISIBLE);
            }
        } else {
            reviveButton.setVisibility(View.VISIBLE);
            reviveAdButton.setVisibility(View.INVISIBLE);
            reviveCoinButton.setVisibility(View.INVISIBLE);
        }
        resultOverlay.setVisibility(View.VISIBLE);
        levelPanel.startAnimation(panelSlideAnim);
        // An interstitial needs a non-premium user, AdUtils approval and a gap since
        // ModelQuiz.lastCloseIADTime longer than the remote cooldown, e.g. 60 seconds means more
        // than 60000 ms.
        if (!AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this)
                && System.currentTimeMillis() - ModelQuiz.lastCloseIADTime
                > PrefRemoteConfig.getQuizIADCDSecond(this) * 1000L) {
            // The foreground check reads MgrLifecycle.currentActivity's local class name, so the
            // ad is queued only while a QuizActivity is on top.
            Activity foregroundActivity = MgrLifecycle.currentActivity;
            boolean isQuizPage = foregroundActivity != null &&
                    foregroundActivity.getLocalClassName().contains("QuizActivity");
            if (isQuizPage) {
                pendingAdFuture = android.support.v4.media.session.a_2.f(this,
                        adContainer,
                        new QuizRunnable(this, 0));
            }
        }
    }

    public final void completeLevel(boolean showAd) {
        // The stored count is cast to int, so it must be an Integer; the default 0 makes the first
        // completion store 1.
        Object loaded = PrefUtil.getValue(this,
                "FILE_NAME_PRAYER_COUNT",
                "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT",
                0);
        PrefUtil.saveValue(this,
                "FILE_NAME_PRAYER_COUNT",
                "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT",
                (int) loaded + 1,
                0);
        m_2.a(this, "E_Q_PA",
                null);
        ToastHelper.play(2131820565);
        // The bar starts at the previous level's progress so that animateProgressBox can animate
        // it forward.
        int boxProgress = ModelQuiz.getBoxProgress(levelId - 1, false);
        boxProgressBar.setProgress(boxProgress);
        levelCompletePanel.setVisibility(View.VISIBLE);
        progressPanel.startAnimation(panelSlideAnim);
        QuizLevel quizLevel = ModelQuiz.getQuizLevel(levelId + 1);
        // When there is no next level, both next-level buttons are hidden instead of labelled.
        if (quizLevel != null) {
            nextLevelText.setText(getString(2131886130, quizLevel.level_id));
            nextLevelTextAlt.setText(getString(2131886130, quizLevel.level_id));
        } else {
            nextLevelButtonSecondary.setVisibility(View.INVISIBLE);
            nextLevelButtonPrimary.setVisibility(View.INVISIBLE);
        }
        // Same interstitial rule as showResultPanel, without the foreground check.
        boolean shouldShowInterstitial = System.currentTimeMillis() - ModelQuiz.lastCloseIADTime
                > PrefRemoteConfig.getQuizIADCDSecond(this) * 1000L
                && !AdUtil.isPremium(this) && AdUtils.canShowInterstitial(this);
        // For a Working level, showAd true animates the box; otherwise an allowed interstitial is
        // queued with QuizRunnable 10, and the box animates only when no interstitial is allowed.
        if (isWorkingLevel) {
            setLoadingVisible(true);
            bonusContainer.setVisibility(View.VISIBLE);
            if (showAd) {
                animateProgressBox();
            } else if (shouldShowInterstitial) {
                pendingAdFuture = android.support.v4.media.session.a_2.f(this,
                        adContainer,
                        new QuizRunnable(this, 10));
            } else {
                animateProgressBox();
            }
            int level_id = levelId;
            // The stored value is cast to long, so it must be a Long. 0 means never set and skips
            // tracking; otherwise events fire only within getLvDotLimitHour hours, e.g. 24 hours
            // is 86400000 ms.
            long lastDotTime = (long) PrefUtil.getValue(this,
                    "fn_dt_stf",
                    "kn_l_d_b_t",
                    0L);
            if (lastDotTime != 0L
                    && System.currentTimeMillis() - lastDotTime <= PrefRemoteConfig.getLvDotLimitHour(this) * 3600 * 1000L) {
                MainApplication applicationContext = null;
                String level_completeStr = null;
                // Getting the application instance is guarded, and a null instance or empty level
                // string falls through to the error branch below.
                try {
                    applicationContext = MainApplication.instance;
                    level_completeStr = String.valueOf(level_id);
                } catch (Exception ignored) {
                }
                if (applicationContext != null && !TextUtils.isEmpty(level_completeStr)) {
                    try {
                        // Adjust and AppsFlyer are each in their own try, so a failure in one
                        // still lets the other run, and each error message goes to i.c.
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        adjustEvent.addPartnerParameter("level_complete", level_completeStr);
                        Adjust.trackEvent(adjustEvent);
                    } catch (Exception e) {
                        com.facebook.appevents.i.c(applicationContext, "Error in AJ Track: " + e.getMessage());
                    }
                    try {
                        HashMap<String, Object> afValues = new HashMap<>();
                        afValues.put("level_complete", level_completeStr);
                        AppsFlyerLib.getInstance().logEvent(applicationContext, "QPP", afValues, new AppsFlyerEventCallback(11));
                    } catch (Exception e) {
                        com.facebook.appevents.i.c(applicationContext, "Error in AP Track: " + e.getMessage());
                    }
                } else {
                    com.facebook.appevents.i.c(applicationContext, "Error in LV Track");
                }
            }
            // The call gets a name built from the level, e.g. QP_5 for level 5.
            m_2.b(this, "QP_" + levelId);
        } else {
            // A level that is not Working gets no bonus box; an interstitial is queued with
            // QuizRunnable 11 only when showAd is false and the rule allows it.
            bonusContainer.setVisibility(View.GONE);
            if (!showAd && shouldShowInterstitial) {
                pendingAdFuture = android.support.v4.media.session.a_2.f(this,
                        adContainer,
                        new QuizRunnable(this, 11));
            }
        }
        // The flag now describes the next level; it stays unchanged when there is none.
        if (quizLevel != null) {
            isWorkingLevel = quizLevel.quizLevelStatus == QuizLevelStatus.Working;
        }
    }

    /**
     * Nothing happens once the activity is no longer alive. The daily key is v_q_p_r plus a date
     * key, and it is saved as true before the 400 ms delayed job runs, so each date key grants at
     * most once even if the job fails. Non-premium users, or those already rewarded that day, go
     * straight to grantCallback.invoke.
     */
    public final void checkVipReward() {
        if (TimeTracker.isActivityAlive(this)) {
            QuizCallback grantCallback = new QuizCallback(this);
            // VIP users get the reward once per day
            if (AdUtil.isPremium(this)
                    && !(boolean) PrefUtil.getValue(this, "FILE_NAME_VIP_REWARD",
                    "v_q_p_r" + ":" + AppUtils.toDateKey(AppUtils.today()), false)) {
                setLoadingVisible(true);
                String rewardKey = "v_q_p_r" + ":" + AppUtils.toDateKey(AppUtils.today());
                PrefUtil.saveValue(this,
                        "FILE_NAME_VIP_REWARD",
                        rewardKey,
                        true,
                        true);
                AppUtils.runDelayed(this,
                        new TaskRunner(13, this, grantCallback),
                        400L,
                        TimeUnit.MILLISECONDS);
            } else {
                grantCallback.invoke();
            }
        }
    }

    /**
     * Moves rewardFlyEnd from the center of sourceView to the center of rewardFlyStart over 600
     * ms; QuizRunnable 8 runs at once as onStart, and RunnableTask 18 wraps onComplete for the
     * end. QuizAnimRunnable 0 is scheduled 100 ms later.
     */
    public final void playCoinFlyAnimation(View sourceView,
                                           Runnable onComplete) {
        animateViewAlongCurve(rewardFlyEnd,
                sourceView,
                rewardFlyStart,
                600L,
                new QuizRunnable(this, 8),
                new RunnableTask(18, this, onComplete));
        TaskExecutor.executor.schedule(
                new QuizAnimRunnable(this, sourceView, 0),
                100L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Works when no countdown exists; the field is always set back to null and the ring animation
     * cleared.
     */
    public final void cancelQuestionTimer() {
        if (questionCountdown != null) {
            questionCountdown.cancel();
        }
        questionCountdown = null;
        questionTimerCircle.clearAnimation();
    }

    /**
     * Like handleAnswer but simpler: a correct answer always pays 2 coins without checking level
     * status, and neither branch changes wrongAnswerCount, sends FIN_Q or resets ad state. A wrong
     * answer schedules QuizRunnable 5 after 500 ms and shakes with QuizUiRunnable 9.
     */
    public final void handleTfAnswer(CtrQuizItemBtn buttonItem) {
        if (buttonItem.erased) return;
        setLoadingVisible(true);
        cancelLevelTimer();
        buttonItem.changeBtnBg();
        if (buttonItem.bingo) {
            View animView = buttonItem.view;
            ToastHelper.play(2131820549);
            celebrationAnimation.setRotation(++rotationStep * 90);
            celebrationAnimation.playAnimation();
            ModelProp.addCoin(this, 2);
            playCoinFlyAnimation(animView, new QuizRunnable(
                    this,
                    4));
            animateThen(
                    answerButtonGroup,
                    shakeAnim,
                    null,
                    new QuizUiRunnable(this, 8));
        } else {
            ToastHelper.play(2131820550);
            TaskExecutor.executor.schedule(
                    new QuizRunnable(this, 5),
                    500L,
                    TimeUnit.MILLISECONDS);
            animateThen(
                    answerButtonGroup,
                    shakeAnim,
                    null,
                    new QuizUiRunnable(this, 9));
        }
    }

    /**
     * onStart runs synchronously before any position is read. Coordinates come from
     * getLocationOnScreen while the animator sets View.X and View.Y, which are relative to the
     * parent, so the path lines up only when movingView's parent starts at the screen origin.
     */
    public static void animateViewAlongCurve(View movingView,
                                             View fromView,
                                             View toView,
                                             long durationMillis,
                                             Runnable onStart,
                                             Runnable onEnd) {
        onStart.run();
        int[] fromLocation = new int[2];
        fromView.getLocationOnScreen(fromLocation);
        // Centers the moving view on fromView, e.g. fromView at x 100 and width 80 with movingView
        // width 40 gives 100 + 40 - 20 = 120.
        int fromX = fromLocation[0] + (fromView.getWidth() / 2) - movingView.getWidth() / 2;
        int fromY = fromLocation[1] + (fromView.getHeight() / 2) - movingView.getHeight() / 2;
        int[] toLocation = new int[2];
        toView.getLocationOnScreen(toLocation);
        int toX = toLocation[0] + (toView.getWidth() / 2) - movingView.getWidth() / 2;
        int toY = toLocation[1] + (toView.getHeight() / 2) - movingView.getHeight() / 2;
        Path animationPath = new Path();
        animationPath.moveTo(fromX, fromY);
        float controlX = 0;
        // The control point has x 0 and y halfway between the ends, e.g. fromY 800 and toY 200
        // give 500, so the curve bows toward the left edge.
        float controlY = toY + (fromY - toY) / 2f;
        animationPath.quadTo(controlX, controlY, toX, toY);
        ObjectAnimator pathAnimator = ObjectAnimator.ofFloat(movingView, View.X, View.Y, animationPath);
        pathAnimator.setDuration(durationMillis);
        // onEnd runs through AnimatorEndRunnable when the path animation ends.
        pathAnimator.addListener(new AnimatorEndRunnable(onEnd, 1));
        pathAnimator.start();
    }

    /**
     * The null check lets callers toggle the overlay whether or not it has been bound; hidden
     * means GONE, not INVISIBLE.
     */
    public final void setLoadingVisible(boolean visible) {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The running animation is cleared and the shared Animation rewound before its listener is
     * replaced, so earlier callers' onEnd no longer fires for this run.
     */
    public static void animateThen(View targetView,
                                   Animation animation,
                                   Runnable onStart,
                                   Runnable onEnd) {
        targetView.clearAnimation();
        animation.reset();
        animation.setAnimationListener(new AnimationCallbacks(
                1,
                onStart,
                onEnd));
        targetView.startAnimation(animation);
    }

    /**
     * Advances questionIndex before loading. A missing question ends the level: the quiz is
     * tracked, screen 6 logged, the next background loaded and QuizRunnable 13 runs after 600 ms.
     * Otherwise the next button slides in and QuizUiRunnable 4 runs when it ends.
     */
    public static void advanceToNextQuestion(QuizActivity activity) {
        activity.questionIndex++;
        activity.confQuizItem = ModelQuiz.getConfQuizItem(activity.quizLevel.level_id, activity.questionIndex);
        if (activity.confQuizItem == null) {
            AnalyticsTracker.trackEvent(activity, NotifyType.QUIZ);
            ActivityUtils.logScreen(6, activity);
            ModelQuizBg.loadNextQuizBg(activity.quizLevel.level_id);
            TaskExecutor.executor.schedule(
                    new QuizRunnable(activity, 13),
                    600L,
                    TimeUnit.MILLISECONDS);
        } else {
            animateThen(
                    activity.nextButton,
                    activity.slideInAnim,
                    null,
                    new QuizUiRunnable(activity, 4));
        }
    }
}
