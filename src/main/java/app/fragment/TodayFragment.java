/*
 * Builds the home "today" screen. onViewCreated finds the views, wires the clicks and fills the
 * story lists once, while onResume reloads everything that changes from day to day. On each
 * resume, today's DailyRecord drives the progress bar and check marks; the code also picks the
 * morning or night prayer card, chooses two reading plans, refreshes the quiz level, rotates the
 * true/false question and may prompt for notification or overlay permission. Values set in
 * onResume, such as isDone and completedCount, are read later by onClick and the prompts. onResume
 * and onPause bracket a visit to add study time, and onDestroy releases the ad loaders and the
 * overlay watch task.
 */
package app.fragment;

import app.ui2.PositionClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyCommActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.NotifyPermissionActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.ShowAllPlansActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.classification_story.adapter.ClassifiStoryBibleStoryCardAdapter;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.TFQuiz.TFQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.story.ModelStory;
import com.code.bibleproject.story.adapter.StoryAboutBibleCardAdapter;
import com.code.bibleproject.story.adapter.StoryAboutJesusCardAdapter;
import com.code.bibleproject.story.pojo.StoryCardPojo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import ads.AdRequestFactory;
import ads.NativeAdBase;
import app.util.AdUtil;
import anim.AnimationHolder;
import config.AppConfig;
import app.date.DateKey;
import app.dispatch.ActionDispatcher;
import listeners.SortComparator;
import app.plan.PlanRegistry;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.tasks.BatchState;
import daily.DailyRecord;
import timing.TimeTracker;
import app.storage2.PrefUtil;
import app.ui.AppUtils;
import app.ui.OverlayPermission;

/**
 * The fragment is its own click listener, so every view registered with setOnClickListener(this)
 * ends up in the id switch in onClick.
 */
public class TodayFragment extends Fragment implements View.OnClickListener {

    /**
     * This is set from requireContext() in onViewCreated, so it only becomes non-null once the
     * view exists; onResume and onClick both depend on it.
     */
    public Context context;


    public TextView levelText;
    public View levelContainer;

    /**
     * These are the four step icons, kept in this order in an array in onResume. Only the first
     * completedCount of them receive the done drawable.
     */
    public ImageView sectionIconOne;
    public ImageView sectionIconTwo;
    public ImageView sectionIconThree;
    public ImageView sectionIconFour;
    /**
     * Each check mark is VISIBLE while its task is still open and INVISIBLE once it is done.
     * morningCheck stands for the morning prayer before evening and for the night prayer after.
     */
    public ImageView morningCheck;
    public ImageView checkIconThree;
    public ImageView checkIconTwo;
    public ImageView checkIconFour;
    /**
     * redDot and redDotAnimation show together once the chat cooldown has elapsed; otherwise
     * redDotDone shows in their place.
     */
    public ImageView redDot;
    public ImageView redDotDone;
    public LottieAnimationView redDotAnimation;
    // 今日圣经阅读文本
    public TextView statusText;
    // 展示今日圣经阅读数据
    public ProgressBar progressBar;
    public View tipView;
    public View offlineHint;
    public FrameLayout frameTop;
    public FrameLayout frameBottom;
    public ScrollView scrollView;

    // 后台定时任务
    public ScheduledFuture<?> refreshTask;

    public RecyclerView classificationList;

    /**
     * These are the native ad loaders for the top and bottom frames. onDestroy resets and drops
     * both and clears adActive and adPending.
     */
    public NativeAdBase topAdLoader;
    /**
     * When either load flag is false, onResume sets AdRequestFactory.contentUrl before calling
     * i.o.
     */
    public boolean topAdLoaded;
    public long adTimeoutTop;

    public NativeAdBase bottomAdLoader;
    public boolean bottomAdLoaded;
    public boolean adActive;
    public long adTimeoutBottom;
    public boolean adPending = false;
    /**
     * Both flags are recomputed on every resume from the per-slot delay seconds in
     * PrefRemoteConfig.
     */
    public boolean showTopAd;
    public boolean showBottomAd;

    public ImageView bgImage;

    /**
     * This counts today's finished tasks, 0 to 5, and is set in onResume. The notification prompt
     * only appears when it is at least 1.
     */
    public  int completedCount ;

    public RecyclerView jesusList;
    /**
     * Its target field is cast to BatchState in onResume to fetch today's DailyRecord.
     */
    public ActionDispatcher progressRepo;
    public RecyclerView bibleList;


    public BibleLocation todayBible;
    /**
     * This store fills todayBible in onViewCreated and again on every resume.
     */
    public ReadStatusStore bibleHelper;
    public String verseText;

    /**
     * These two timestamps bracket one visible session. onPause adds their difference to study
     * time and then zeroes both.
     */
    public long resumeTime = 0;
    public long pauseTime = 0;


    public View planSection;
    /**
     * The four lists are index-aligned and hold two entries each, one per plan slot.
     * planImages.size() sets how many plans onResume must find before it shows the plan section.
     */
    public final ArrayList<RadiusImageView> planImages = new ArrayList<>();
    public final ArrayList<TextView> planTitles = new ArrayList<>();
    public final ArrayList<TextView> planTips = new ArrayList<>();
    public final ArrayList<View> planItems = new ArrayList<>();
    public View planMoreView;

    public TextView tfQuizTitle;
    public View quizCardTrue;
    public View quizCardFalse;
    public View quizCardMain;

    /**
     * This starts at construction time, so the true/false question only advances on a resume at
     * least 30 seconds after creation or after the last switch.
     */
    public long lastQuizSwitch = System.currentTimeMillis();
    public final Rect visibleRect = new Rect();
    public View vipBanner;
    public View offlineLayout;
    public View bannerView;
    public LinearLayout bottomCard;
    public TextView verseRefView;
    public TextView verseTextView;

    // 圣经日历 配图 url 图片版本
    public String imgUrl;
    /**
     * imgUrl and imgVersion keep their previous values when the prayer item has no ImgInfo; at
     * first they are null and 0.
     */
    public int imgVersion;
    /**
     * isDone is true when today's prayer for the current half of the day is recorded as done.
     * onClick reads it to choose the free prayer screen over the scheduled prayer.
     */
    public boolean isMorning;
    public boolean isDone;
    /**
     * These hold the calendar date with a 1-based month, matching the key used for getRecord.
     */
    public int curYear;
    public int curMonth;
    public int curDay;

    /**
     * Inflates fragment_today without attaching it; the fragment machinery adds the returned view
     * to the container.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    /**
     * Runs once per view. It finds the views, registers clicks, builds the horizontal lists and
     * starts the title animation; values that change over the day are left to onResume.
     */
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireContext();
        progressRepo = new ActionDispatcher(getContext());
        bibleHelper = new ReadStatusStore(context);
        // This is the first read of the reading settings; onResume reads them again, so changes
        // made elsewhere still show.
        todayBible = bibleHelper.readReadingSettings();

        // 面板
        bottomCard = view.findViewById(R.id.iv_today_bottom);
        // 圣经阅读文本
        statusText = view.findViewById(R.id.tv_today_status);
        // 进度条
        progressBar = view.findViewById(R.id.pb_today);
        RelativeLayout imgLayout = view.findViewById(R.id.rl_morning_night2);
        bgImage = view.findViewById(R.id.iv_today_bg);
        tipView = view.findViewById(R.id.tv_morning_night_tips);
        sectionIconOne = view.findViewById(R.id.iv_today_one);
        sectionIconTwo = view.findViewById(R.id.iv_today_two);
        sectionIconThree = view.findViewById(R.id.iv_today_three);
        sectionIconFour = view.findViewById(R.id.iv_today_four);
        //圣经文本跳转聊天的小动画
        redDotDone = view.findViewById(R.id.iv_btn_red_done);
        redDotAnimation = view.findViewById(R.id.btn_animation);
        morningCheck = view.findViewById(R.id.iv_morning_check);
        checkIconThree = view.findViewById(R.id.iv_today_three_check);
        checkIconTwo = view.findViewById(R.id.iv_today_two_check);
        checkIconFour = view.findViewById(R.id.iv_today_four_check);
        redDot = view.findViewById(R.id.iv_btn_red);
        verseRefView = view.findViewById(R.id.tv_morning_night_verse);
        verseTextView = view.findViewById(R.id.tv_morning_night_text);
        TextView morningNightTextTip = view.findViewById(R.id.tv_morning_texts);

        tfQuizTitle = view.findViewById(R.id.tv_false_title);
        quizCardTrue = view.findViewById(R.id.cv_true);
        quizCardFalse = view.findViewById(R.id.cv_false);
        quizCardMain = view.findViewById(R.id.cv_false_false);

        vipBanner = view.findViewById(R.id.rl_vip_11000);
        bannerView = view.findViewById(R.id.iv_vip_banner);
        bannerView.setOnClickListener(this);
        // The value 1 fills both placeholders of key_id_9 below, and the count line formats 1000
        // into vip_offline_count_fmt.
        Integer valueOf = 1;
        // setClipToOutline makes the view's content follow its outline, for example a rounded
        // background shape.
        bannerView.setClipToOutline(true);
        view.findViewById(R.id.iv_vip_banner_title).setOnClickListener(this);
        view.findViewById(R.id.iv_login_uid).setOnClickListener(this);
        view.findViewById(R.id.iv_pass_verse_link).setOnClickListener(this);
        view.findViewById(R.id.iv_progress_avatar).setOnClickListener(this);
        view.findViewById(R.id.iv_main_link).setOnClickListener(this);
        view.findViewById(R.id.rl_permission).setOnClickListener(this);
        view.findViewById(R.id.rl_chat_list).setOnClickListener(this);
        view.findViewById(R.id.btn_progress_refresh).setOnClickListener(this);
        view.findViewById(R.id.btn_table_offline).setOnClickListener(this);
        view.findViewById(R.id.iv_login_uid).setClipToOutline(true);
        view.findViewById(R.id.iv_pass_verse_link).setClipToOutline(true);
        view.findViewById(R.id.iv_progress_avatar).setClipToOutline(true);
        view.findViewById(R.id.iv_main_link).setClipToOutline(true);
        view.findViewById(R.id.rl_permission).setClipToOutline(true);
        view.findViewById(R.id.rl_chat_list).setClipToOutline(true);
        view.findViewById(R.id.btn_progress_refresh).setClipToOutline(true);
        offlineHint = view.findViewById(R.id.iv_today_vip);
        offlineHint.setOnClickListener(this);
        view.findViewById(R.id.iv_today_avatar).setOnClickListener(this);
        tipView.setOnClickListener(this);
        bottomCard.setOnClickListener(this);


        TextView offlineText = view.findViewById(R.id.tv_table_offline);
        String text = getResources().getString(R.string.key_id_9);
        offlineText.setText(String.format(text, valueOf, valueOf));
        TextView offlineCountText = view.findViewById(R.id.tv_table_offline_count);
        offlineCountText.setText(String.format(getResources().getString(R.string.vip_offline_count_fmt), Integer.valueOf(1000)));

        view.findViewById(R.id.btn_table_offline).setOnClickListener(this);

        offlineLayout = view.findViewById(R.id.tv_table_offline_title);

        // The title view gets the default animation once per view creation, not on every resume.
        AppUtils.startDefaultAnimation(context, view.findViewById(R.id.iv_today_title));
        // Slot 0 and slot 1 must be added in the same order to all four lists, because onResume
        // pairs them by index.
        planImages.add(view.findViewById(R.id.iv_plan2_bg));
        planImages.add(view.findViewById(R.id.iv_plan2_bg2));
        planTitles.add(view.findViewById(R.id.tv_plan2_title));
        planTitles.add(view.findViewById(R.id.tv_plan2_title2));
        planTips.add(view.findViewById(R.id.tv_plan2_tips));
        planTips.add(view.findViewById(R.id.tv_plan2_tips2));
        planItems.add(view.findViewById(R.id.rl_plan2));
        planItems.add(view.findViewById(R.id.rl_plan2_2));
        planSection = view.findViewById(R.id.rl_plan2_more);
        planMoreView = view.findViewById(R.id.iv_plan2_more);
        planMoreView.setClipToOutline(true);
        planSection.setOnClickListener(this);
        planMoreView.setOnClickListener(this);

        view.findViewById(R.id.card_read).setOnClickListener(this);


        scrollView = view.findViewById(R.id.sv_today);
        frameTop = view.findViewById(R.id.fl_ad_today2_top);
        frameBottom = view.findViewById(R.id.fl_ad_today2_top2);
        // 定义滑动动作监听器
        scrollView.post(new AnimationHolder(this, false, view, 6));


        // The Jesus and Bible story lists are built only here. The classification list is built
        // here and rebuilt on every resume.
        List<StoryCardPojo> storyGroupList = ModelStory.getAboutJesusTopicList();
        RecyclerView recyclerView = view.findViewById(R.id.rv_story_jesus);
        jesusList = recyclerView;
        StoryAboutJesusCardAdapter adapter = new StoryAboutJesusCardAdapter(getContext(), storyGroupList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()); // 获取 Context
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 水平布局
        recyclerView.setLayoutManager(linearLayoutManager);

        List<StoryCardPojo> bibleStoryGroupList = ModelStory.getAboutBibleTopicList();
        RecyclerView bibleRecyclerView = view.findViewById(R.id.rv_today_story);
        bibleList = bibleRecyclerView;
        StoryAboutBibleCardAdapter bibleCardAdapter = new StoryAboutBibleCardAdapter(getContext(), bibleStoryGroupList);
        bibleRecyclerView.setAdapter(bibleCardAdapter);
        LinearLayoutManager bibleLinearLayoutManager = new LinearLayoutManager(getContext()); // 获取 Context
        bibleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 水平布局
        bibleRecyclerView.setLayoutManager(bibleLinearLayoutManager);

        classificationList = view.findViewById(R.id.rv_classification_shortcut);
        List<ClassificationPojo> todayShowStoryGroupList = ModelClassificationStory.geTodayShowStoryGroupList();
        ClassifiStoryBibleStoryCardAdapter classificationCardAdapter = new ClassifiStoryBibleStoryCardAdapter(getContext(), todayShowStoryGroupList);
        classificationList.setAdapter(classificationCardAdapter);
        LinearLayoutManager classificationLayoutManager = new LinearLayoutManager(getContext());
        classificationLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classificationList.setLayoutManager(classificationLayoutManager);
        // 找到按钮并设置点击事件
        view.findViewById(R.id.ll_shortcut3).setOnClickListener(new StoryClickListener(this, 0));
        view.findViewById(R.id.ll_shortcut4).setOnClickListener(new StoryClickListener(this,1));
        levelText = view.findViewById(R.id.ll_quiz_level_number);
        levelContainer = view.findViewById(R.id.ll_quiz_level);
    }

    @Override
    public void onDestroy() {
        // Tears down what this fragment started: both ad loaders are reset and dropped, the ad
        // flags are cleared and the overlay watch task is cancelled.
        super.onDestroy();
        if (topAdLoader != null) {
            topAdLoader.reset();
            topAdLoader = null;
        }
        if (bottomAdLoader != null) {
            bottomAdLoader.reset();
            bottomAdLoader = null;
        }
        adActive = false;
        adPending = false;
        // 销毁任务
        if (refreshTask != null) {
            // Passing true allows the watch to be interrupted if it is running at that moment.
            refreshTask.cancel(true);
            refreshTask = null;
        }
    }

    /**
     * Closes the session opened in onResume and adds its length to the study time.
     */
    public void onPause() {
        // 调用父类的 onPause()
        super.onPause();

        // 记录暂停时间
        pauseTime = System.currentTimeMillis();
        // For example, a resume at 10:00:00 and a pause at 10:05:00 add 300,000 ms.
        long duration = pauseTime - resumeTime;
        TimeTracker.addStudyTime(getContext(), duration);
        resumeTime = 0;
        pauseTime = 0;

        // The ad content URL is cleared while the screen is away; onResume sets it again while
        // either ad slot is still unloaded.
        AdRequestFactory.contentUrl = null;
    }

    /**
     * Re-reads all day-dependent state each time the screen becomes visible, so a change of date
     * or time of day shows up without recreating the view.
     */
    public void onResume() {
        // 调用 super.onResume() 来确保父类的生命周期方法也得到调用
        super.onResume();

        // 记录应用恢复时的时间戳
        resumeTime = System.currentTimeMillis();
        // 获取资源
        Resources resources = getResources();

        // 创建不同颜色的 ForegroundColorSpan 对象
        int color1 = resources.getColor(R.color.n_2_reminder_title);
        ForegroundColorSpan colorSpanRemin = new ForegroundColorSpan(color1);
        int color = resources.getColor(R.color.n_2_subtitle);
        ForegroundColorSpan colorSpanSub = new ForegroundColorSpan(color);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.9f);


        DateKey key = AppUtils.today();
        DevotionHelper.getConfDevotionItem(key);

        curYear = Calendar.getInstance().get(Calendar.YEAR);
        curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1; // 月份从 0 开始，需要加 1
        curDay = Calendar.getInstance().get(Calendar.DATE);
        isMorning = AppUtils.isBeforeEvening();

        // The record is keyed by year, 1-based month and day, and is null when nothing has been
        // recorded today.
        DailyRecord progress = ((BatchState) progressRepo.target).getRecord(curYear, curMonth, curDay);
        // 检查完成的按钮
        ImageView[] current = new ImageView[]{sectionIconOne, sectionIconTwo, sectionIconThree, sectionIconFour};
        // With no record, progress is zero and all four icons return to the not-done drawable.
        if (progress == null) {
            completedCount = 0;
            progressBar.setProgress(0);
            // 循环将所有元素设置为特定值
            for (int i = 0; i < 4; i++) {
                current[i].setImageResource(R.drawable.bg_progress_1);
            }
        } else {
            // The five flags sum to at most 5 when each is 0 or 1, but only four icons exist, so
            // all four are marked only in the total == 5 branch.
            int totalValue = progress.morningDone + progress.nightDone + progress.devotionDone + progress.quizDone + progress.readDone;
            this.completedCount = totalValue;
            // 根据 totalValue 更新列表内容
            if (totalValue == 5) {
                progressBar.setProgress(100);
                for (int i = 0; i < 4; i++) {
                    current[i].setImageResource(R.drawable.bg_progress_done_2);
                }

            } else {
                // 更新所有元素
                progressBar.setProgress(totalValue * 20);
                for (int i = 0; i <= completedCount - 1; i++) {
                    current[i].setImageResource(R.drawable.bg_progress_done_2);
                }
            }
         }
        // A task counts as done only when its flag equals exactly 1; any other value leaves its
        // check mark visible.
        if (progress != null) {
            // 在这里处理有值的情况
            int morningValue = progress.morningDone == 1 ? 1 : 0;
            // 晚上祷告完成
            int nightValue = progress.nightDone == 1 ? 1 : 0;
            // 每天甘泉完成
            int devotionValue = progress.devotionDone == 1 ? 1 : 0;
            // 真假疑问完成
            int tfQuizValue = progress.quizDone == 1 ? 1 : 0;
            // 计划完成
            int planValue = progress.readDone == 1 ? 1 : 0;

            // 晚安和早安上午的完成情况
            if (isMorning) {
                morningCheck.setVisibility(morningValue != 0 ? View.INVISIBLE : View.VISIBLE);
            } else {
                morningCheck.setVisibility(nightValue != 0 ? View.INVISIBLE : View.VISIBLE);
            }
            checkIconThree.setVisibility(tfQuizValue != 0 ? View.INVISIBLE : View.VISIBLE);
            checkIconTwo.setVisibility(devotionValue != 0 ? View.INVISIBLE : View.VISIBLE);
            checkIconFour.setVisibility(planValue != 0 ? View.INVISIBLE : View.VISIBLE);
        } else {
            morningCheck.setVisibility(View.VISIBLE);
            checkIconTwo.setVisibility(View.VISIBLE);
            checkIconThree.setVisibility(View.VISIBLE);
            checkIconFour.setVisibility(View.VISIBLE);
            // 在这里处理 null 的情况
        }
        // 检查 头像小红点
        long curTime = System.currentTimeMillis();
        // The cooldown is stored in hours and converted to milliseconds, so 24 hours becomes
        // 86,400,000 ms.
        long chatCD = PrefRemoteConfig.getChatRedDotCDHours(context);
        chatCD *= 3600;
        chatCD *= 1000;
        // The absolute value measures distance even when the stored time lies in the future. The
        // default of 0 makes the offset huge, so the red dot shows until a time has been saved.
        long offset = Math.abs(curTime - (long) PrefUtil.getValue(context, "r_t_r_d", "k_e_c_t", 0L));
        if (offset > chatCD) {
            redDotAnimation.setVisibility(View.VISIBLE);
            redDotDone.setVisibility(View.GONE);
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDotAnimation.setVisibility(View.GONE);
            redDotDone.setVisibility(View.VISIBLE);
            redDot.setVisibility(View.GONE);
        }
        // isDone is reset first so a value from an earlier resume never carries over; it becomes
        // true only for the half of the day that is current.
        isDone = false;
        int morningValue = progress != null ? progress.morningDone : 0;
        int nightDone = progress != null ? progress.nightDone : 0;
        if (isMorning) {
            isDone = progress != null && morningValue == 1;
        } else {
            isDone = progress != null && nightDone == 1;
        }
        // 圣经新配置按钮文本
        todayBible = bibleHelper.readReadingSettings();
        ModelBible.getVerseValue(this.todayBible.book, this.todayBible.chapter, this.todayBible.verse);
        String bookName = ModelBible.getBookName(todayBible.book);
        TextUtils.isEmpty(bookName);

        // The status text picks the done message, or a start message for morning or evening, using
        // the same isDone and isMorning as the prayer card.
        if (isDone) {
            statusText.setText(getString(R.string.chat_daily_reading_story_tips_basic_done));
        } else {
            statusText.setText(getString(isMorning ? R.string.chat_daily_reading_story_tips_basic_start_morning : R.string.chat_daily_reading_story_tips_basic_start_evening));
        }

        boolean isBeforeEvening = AppUtils.isBeforeEvening();
        DateKey today = AppUtils.today();
        // The prayer item, its favorite flag and its image are all chosen for today and for
        // whether it is before evening.
        ConfPrayerItem morningNightConfig = MNPrayerHelper.getConfPrayerItem(today, isBeforeEvening);
        boolean b = MNPrayerHelper.getConfPrayerItem_IsFavorite(today, isBeforeEvening);
        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(morningNightConfig, isMorning);
        if (imgInfo != null) {
            imgUrl = imgInfo.getImgUrl();
            imgVersion = imgInfo.getImgConfVersion();
        }
        verseText = MNPrayerHelper.getConfPrayerItem_VerseText(morningNightConfig);
        String bookChapterVerse = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(morningNightConfig);
        verseRefView.setText(bookChapterVerse);
        verseTextView.setText( verseText);
        // The background loads with mn_background_h_1 as the fallback drawable, together with the
        // image version and the date stored in the prayer item.
        MNPrayerHelper.loadMNPrayerImg(context, imgUrl, bgImage, R.drawable.mn_background_h_1, imgVersion, isBeforeEvening, morningNightConfig.year, morningNightConfig.month, morningNightConfig.day);
        // Premium users do not see the offline promotion or its header.
        if (AdUtil.isPremium(context)) {
            offlineLayout.setVisibility(View.GONE);
            offlineHint.setVisibility(View.GONE);
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            offlineHint.setVisibility(View.VISIBLE);
        }

        Context planContext = getContext();
        List<PlanEntry> planList = new ArrayList<>();
        // The saved plan order gives ids that are turned into PlanEntry objects in that same
        // order.
        List<Integer> savedPlanOrder = app.util.AppUtils.getSavedPlanOrder(planContext);
        List<PlanEntry> savedPlanOrderEntryList = new ArrayList<>();
        for (Integer planId : savedPlanOrder) {
            savedPlanOrderEntryList.add(PlanRegistry.getPlan(planId.intValue()));
        }
        for (PlanEntry entry : savedPlanOrderEntryList) {
            // A saved plan stays a candidate while its saved value is below its total number of
            // days, for example 12 of 30.
            if (app.util.AppUtils.getSavedVersion(entry.getId(), planContext) < entry.getTotalDays()) {
                planList.add(entry);
            }
        }

        // 根据状态重排
        Collections.sort(planList, new SortComparator(this, 2));

        // 如果没进行中填补未开始
        if (planList.size() < planImages.size()) {
            for (ThemeEntity theme : PlanRegistry.getAllThemes()) {
                for (Integer planId : theme.getThemePlans()) {
                    if (planList.size() >= planImages.size()) {
                        break;
                    }
                    if (!app.util.AppUtils.hasSavedPlan(planId)) {
                        planList.add(PlanRegistry.getPlan(planId.intValue()));
                    }
                }
            }
        }
        // 如果没未开始填补已完成
        if (planList.size() < planImages.size()) {
            for (ThemeEntity theme : PlanRegistry.getAllThemes()) {
                for (Integer planId : theme.getThemePlans()) {
                    if (planList.size() >= planImages.size()) {
                        break;
                    }
                    if (app.util.AppUtils.hasSavedPlan(planId)) {
                        planList.add(PlanRegistry.getPlan(planId.intValue()));
                    }
                }
            }
        }

        // 如果总数不够隐藏列表
        if (planList.size() < planImages.size()) {
            planSection.setVisibility(View.GONE);
        } else {
            // 针对每个计划项展示文本绑定事件
            for (int index = 0; index < planImages.size(); index++) {
                int planId = planList.get(index).getId();
                // The picture string is prefixed with "decode:" before Glide loads it, and
                // mn_background_3_1 serves as both the placeholder and the error image.
                Glide.with(requireContext()).load("decode:" + planList.get(index).getPicture()).placeholder(R.drawable.mn_background_3_1).error(R.drawable.mn_background_3_1).into(planImages.get(index));
                planTitles.get(index).setText(planList.get(index).getTitle());
                // The tip under each plan is the progress percent from PlanRegistry for that plan
                // id.
                planTips.get(index).setText(PlanRegistry.getProgressPercent(planId, getContext()));
                // The listener keeps the plan id, so a click opens that plan even after the list
                // is rebuilt on a later resume.
                planItems.get(index).setOnClickListener(new PositionClickListener(planId, 6, this));
            }
        }

        // A new adapter and layout manager are built on each resume, so the classification
        // shortcuts reflect today's list.
        List<ClassificationPojo> todayShowStoryGroupList1 = ModelClassificationStory.geTodayShowStoryGroupList();
        ClassifiStoryBibleStoryCardAdapter adapter1 = new ClassifiStoryBibleStoryCardAdapter(getContext(), todayShowStoryGroupList1);
        classificationList.setAdapter(adapter1);
        LinearLayoutManager classificationLayoutManager = new LinearLayoutManager(getContext());
        classificationLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classificationList.setLayoutManager(classificationLayoutManager);

        // 刷新quiz显示级别
        try {
            // The passed level is capped at the total level count: a highest level of 120 with 100
            // levels shows 100.
            int quizHighestPassedLevelId = com.facebook.appevents.g_2.i(context);
            int totalCount = ModelQuiz.getQuizLevelTotalCount();
            int result = Math.min(quizHighestPassedLevelId, totalCount);
            String quizLevel = "";

            // Level 7 shows "Lv.7", level 42 shows "Lv42" and level 150 shows "150".
            if (result < 10) {
                quizLevel = "Lv." + String.valueOf(result);
            } else if (result < 100) {
                quizLevel = "Lv" + String.valueOf(result);
            } else {
                quizLevel = String.valueOf(result);
            }
            // 设置文本并确保容器可见
            levelContainer.setVisibility(View.VISIBLE);
            levelText.setText(quizLevel);

        } catch (Exception e) {
            // 处理异常
            if (levelContainer != null) {
                levelContainer.setVisibility(View.GONE);
            }
            // 打印错误信息
            com.facebook.appevents.i.c(context, "Today update quiz level error:" + e);
        }

        // 刷新真假疑问显示
        long now = System.currentTimeMillis();
        long duration = now - lastQuizSwitch;
        long interval30s = 30 * 1000;
        // The question advances at most once per 30 seconds. The stored count wraps, so a count of
        // 9 with 10 quizzes is saved as 0.
        if (duration >= interval30s) {
            int poppedCount = app.util2.AppUtils.getTfQuizPoppedCount(context);
            int quizCount = ModelTFQuiz.getTFQuizCount();
            int num = (poppedCount + 1) % quizCount;
            app.util2.AppUtils.saveTfQuizPoppedCount(num, context);
            lastQuizSwitch = System.currentTimeMillis();
        }
        // The stored count becomes a 1-based index: a count of 3 with 10 quizzes gives 3 % 11 + 1
        // = 4. A stored count between 0 and 9 gives an index from 1 to 10.
        int index = (app.util2.AppUtils.getTfQuizPoppedCount(context) %( ModelTFQuiz.getTFQuizCount()+1))+1;
        TFQuiz todayQuiz = ModelTFQuiz.getPopTFQuiz(index);
        // All three intents carry the same source, index and level. The true and false cards add
        // the answer, 1 or 0, and the main card carries none.
        Intent quizIntent = new Intent(context, QuizActivity.class);
        Intent trueIntent = new Intent(context, QuizActivity.class);
        Intent falseIntent = new Intent(context, QuizActivity.class);
        quizIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        trueIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        falseIntent.putExtra("Key_Enter_From", "Value_Enter_From_Today_TFQuiz");
        quizIntent.putExtra("Key_TFQuiz_Index", index);
        trueIntent.putExtra("Key_TFQuiz_Index", index);
        falseIntent.putExtra("Key_TFQuiz_Index", index);
        quizIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        trueIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        falseIntent.putExtra("Key_Quiz_Level_ID", ModelQuiz.getCurQuizLevel().level_id);
        trueIntent.putExtra("Key_TFQuiz_Index_ANSWER", 1);
        falseIntent.putExtra("Key_TFQuiz_Index_ANSWER", 0);
        // The last argument, 0, 1 or 2, tells the main, true and false cards apart inside
        // QuizNavListener.
        quizCardMain.setOnClickListener(new QuizNavListener(this, quizIntent, 0));
        quizCardTrue.setOnClickListener(new QuizNavListener(this, trueIntent, 1));
        quizCardFalse.setOnClickListener(new QuizNavListener(this, falseIntent, 2));
        tfQuizTitle.setText(todayQuiz.title);


        // 检查悬浮窗权限并更新横幅显示状态
        if (OverlayPermission.needsFloatWindowPermission(context)) {
            // 如果未授予权限，显示权限横幅
            vipBanner.setVisibility(View.VISIBLE);
            com.facebook.appevents.m_2.a(context, "TD_A_O_S", null);
        } else {
            // 权限已授予，隐藏横幅
            vipBanner.setVisibility(View.GONE);
        }



        // 通知栏的设置提示
        boolean notificationEnabled = AppUtils.areNotificationsEnabled(context);
        // The notification prompt opens only when notifications are off, at least one task is done
        // today and more than 48 hours, or 172,800,000 ms, have passed since the last prompt. That
        // product still fits in an int.
        if (!notificationEnabled) {
            if (completedCount >= 1) {
                // 获取当前时间戳
                long currentTimeMillis = System.currentTimeMillis();
                // 从配置文件中获取上一次保存的时间戳
                long lastTimeMillis = (long) PrefUtil.getValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_PERMISSION", 0L);
                // 判断时间差是否大于48小时
                if (currentTimeMillis - lastTimeMillis > 24 * 60 * 60 * 1000 * 2) {
                    Intent intent = new Intent(context, NotifyPermissionActivity.class);
                    startActivity(intent);
                    // Saving the current time here makes the next prompt wait another 48 hours.
                    PrefUtil.saveValue(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_PERMISSION", System.currentTimeMillis(), System.currentTimeMillis());

                }


            }

        }

        // The ad content URL is built from AppConfig.baseUrl through url_ad_fmt only while an ad
        // slot is still unloaded.
        if (!topAdLoaded || !bottomAdLoaded) {
            String siteUrl = AppConfig.baseUrl;
            AdRequestFactory.contentUrl = getString(R.string.url_ad_fmt, siteUrl);
            com.facebook.appevents.i.o(getActivity());
        }

        // Each flag is true when the value returned by i.k exceeds that slot's configured delay
        // seconds.
        showTopAd = com.facebook.appevents.i.k(getActivity()) > PrefRemoteConfig.getNAD_Delay_Seconds_Today_Top(getActivity());
        showBottomAd = com.facebook.appevents.i.k(getActivity()) > PrefRemoteConfig.getNAD_Delay_Seconds_Today_Bot(getActivity());


    }

    /**
     * Routes every click by view id. Most branches open an activity with an entry-source extra,
     * and some also pass an event name to m_2.a.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_outside) {
            Intent intent = new Intent(context, JigsawActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);
        } else if (id == R.id.iv_today_avatar) {
            // today头像入口
            ChatActivity.start(getActivity(), "Value_Enter_From_Today_Title");
        } else if (id == R.id.iv_today_bottom) {
            // 晨祷和夜祷
            if (isDone) {
                Intent intent = new Intent(context, FreePrayerActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
                startActivity(intent);
            } else {
                // The date is recomputed at click time, so it can differ from the date read in
                // onResume if the day changed in between.
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                // 月份从 0 开始，需要加 1
                int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int curDay = Calendar.getInstance().get(Calendar.DATE);
                MorningAndNightPrayerActivity.start2(getContext(), curYear, curMonth, curDay, AppUtils.isBeforeEvening(), "Value_Enter_From_Today");
            }
        } else if (id == R.id.rl_chat_list) {
            // 头像
            ChatActivity.start(getActivity(), "Value_Enter_From_Today_List");
        } else if (id == R.id.iv_login_uid) {
            DailyDevotionActivity.openForDate(getContext(), AppUtils.today(), "Value_Enter_From_Today");
        } else if (id == R.id.iv_pass_verse_link) {
            // MainActivity opens at position 1 here, position 2 for the quiz link and position 3
            // for the plan link.
            MainActivity.startAtPosition(1, context);
            com.facebook.appevents.m_2.a(getContext(), "ET_RD_TD", null);
        } else if (id == R.id.iv_progress_avatar) {
            // my prayer
            Intent intent = new Intent(context, MyPrayersActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);
        } else if (id == R.id.iv_main_link) {
            MainActivity.startAtPosition(2, context);
            com.facebook.appevents.m_2.a(getContext(), "E_Q_F_F_TD", null);
        } else if (id == R.id.rl_permission || id == R.id.card_read) {
            Intent intent = new Intent(context, DailyCommActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);
        } else if (id == R.id.btn_progress_refresh || id == R.id.btn_table_offline) {
            Intent intent = new Intent(context, VIPActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);
        } else if (id == R.id.iv_plan2_more) {
            MainActivity.startAtPosition(3, context);
            com.facebook.appevents.m_2.a(getContext(), "E_P_F_F_TY", null);
        } else if (id == R.id.rl_plan2_more) {
            Intent intent = new Intent(context, ShowAllPlansActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today");
            startActivity(intent);
        } else if (id == R.id.iv_today_vip) {
            Intent intent = new Intent(context, VIPActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Today_Title");
            startActivity(intent);
        } else if (id == R.id.iv_vip_banner || id == R.id.iv_vip_banner_title) {
            com.facebook.appevents.m_2.a(context, "TD_A_O_G_S", null);
            FragmentActivity activity = getActivity();
            if (!OverlayPermission.hasOverlayPermission(activity)) {
                OverlayPermission.openOverlaySettings(true, activity);
            } else {
                vipBanner.setVisibility(View.GONE);
            }
            // Cancelling the old task first keeps repeated banner taps from stacking several
            // watches.
            if (refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }
            // 请求权限之后  START 开启handler 持续判断，只要开启了权限，就关闭横幅
            refreshTask = OverlayPermission.watchOverlayPermission(context, new androidx.lifecycle.z_2(this, 25));
        }
    }
}
