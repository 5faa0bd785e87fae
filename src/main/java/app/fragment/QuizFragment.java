/*
 * Shows the quiz levels as a ListView of six-level rows, with the highest-numbered row at position
 * 0, over two background ImageViews that cross-fade when a level crosses the middle of the list.
 * onViewCreated builds the reversed row list and binds the views; onResume refreshes the visible
 * rows through updateLevelItems, then calls scrollToCurrentLevel. updateLevelItems records which
 * side of the middle each level is on and, when that side changes, stores a ScrollTag in
 * pendingScrollTag and calls updateBackground, which BgFadeListener calls again when a fade ends.
 * The flags transitioning and bgAnimating, shared with that listener, hold back new fades while a
 * fade or a programmatic scroll is under way.
 */
package app.fragment;

import app.ui2.ContentAdapter;
import app.callbacks.ClickHandler;
import listeners.TouchListener;
import touch.ButtonTouchListener;
import scroll.LevelListScrollListener;
import click.LevelClickCallback;
import app.handlers.QuizFragmentCallback;
import timing.TimeTracker;
import app.storage2.PrefUtil;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.QuizBg;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizPath;
import com.code.bibleproject.quiz.ScrollTag;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizFragment extends Fragment implements View.OnClickListener{
    public static boolean isVisible = false;
    public ListView levelList;
    public ImageView bgImageA;
    public ImageView bgImageB;
    public ImageView frontBg;
    public ImageView backBg;
    public TextView coinText;
    public View jigsawButton;
    public View overlay;
    public ImageView lockIcon;
    public float bgTranslation;
    public LottieAnimationView lottieView;
    public View lottieContainer;
    public ContentAdapter levelAdapter;
    public long pauseTime;
    public long resumeTime;
    /**
     * True while frontBg shows the back_pack_tip drawable; updateBackground then skips work for
     * further levels past the row end.
     */
    public boolean lockedBgShown;
    /**
     * True when the current level was last found on screen; scrollToCurrentLevel returns early
     * while it holds, except on level 1.
     */
    public boolean atCurrentLevel;
    /**
     * Set by scrollToCurrentLevel before it scrolls; while it is true, updateBackground still sets
     * the image but starts no fade, and BgFadeListener does not call it again.
     */
    public boolean bgAnimating;
    /**
     * Latest level and side from updateLevelItems; it must be non-null before updateBackground or
     * BgFadeListener reads it.
     */
    public ScrollTag pendingScrollTag;
    /**
     * True from the start of a fade until BgFadeListener's end callback; meanwhile
     * updateBackground returns at once and the listener replays the newest tag afterwards.
     */
    public boolean transitioning;
    /**
     * Level whose background is decoded into bgBitmap; -1 means nothing has been decoded yet.
     */
    public int bgLevelId;
    public Bitmap bgBitmap;
    /**
     * Rows of six QuizLevels, built in onViewCreated with the last row first and shared as the
     * adapter's items.
     */
    public final ArrayList paths;
    /**
     * Maps a level id to whether its view was last seen below the list's middle; a flip in this
     * value triggers a background change.
     */
    public final HashMap levelDirectionMap;
    public boolean firstBgLoad;
    public boolean animPlayed;

    public QuizFragment() {
        this.resumeTime = 0L;
        this.pauseTime = 0L;
        this.lockedBgShown = false;
        this.atCurrentLevel = false;
        this.bgAnimating = false;
        this.bgLevelId = -1;
        this.paths = new ArrayList<>();
        this.levelDirectionMap = new HashMap<>();
        this.firstBgLoad = true;
        // Starting true means onResume skips startBgAnimation for as long as this stays true.
        this.animPlayed = true;
    }

    // 取当前关卡之后的下一个7的倍数（整除时再加7）
    public static int getLastLevelOfRow() {
        // For level 10, 10 % 7 is 3, so the result is 10 + 4 = 14; for level 14 the result is 21.
        int level = ModelQuiz.getCurQuizLevel().level_id;
        int remainder = level % 7;
        if (remainder == 0) {
            return level + 7;
        }
        return level + (7 - remainder);
    }

    /**
     * Cross-fades to the background for pendingScrollTag: the new image goes into the view that
     * was behind, which fades from its current alpha to 1 over 800 ms while the other fades to 0.
     */
    public final void updateBackground() {
        int level = this.pendingScrollTag.level;
        boolean direction = this.pendingScrollTag.direction;
        // A fade is running; its BgFadeListener calls this again when it ends if the tag has
        // changed.
        if (this.transitioning) {
            return;
        }

        // 确定前后背景视图
        if (this.frontBg == this.bgImageA) {
            // Swapping first means the new image never replaces the one currently on top.
            this.frontBg = this.bgImageB;
            this.backBg = this.bgImageA;
        } else {
            this.frontBg = this.bgImageA;
            this.backBg = this.bgImageB;
        }

        // Below the middle selects the next level's background; for example, level 9 below uses
        // the background for 10.
        QuizBg quizBg = ModelQuizBg.getTargetQuizBg(direction ? level + 1 : level);
        // Passed to BgFadeListener, which compares it with pendingScrollTag when the fade ends.
        int displayLevel = level;

        // 处理背景图片显示
        if (level == getLastLevelOfRow() && direction) {
            // Reaching the row end while moving below shows the back_pack_tip drawable instead of
            // a level background.
            this.frontBg.setImageResource(R.drawable.back_pack_tip);
            this.lockedBgShown = true;
        } else if (level == getLastLevelOfRow() && !direction) {
            // For type 1, src is parsed as a drawable resource id, so a non-numeric src throws
            // NumberFormatException.
            if (quizBg.type == 1) {
                this.frontBg.setImageResource(Integer.parseInt(quizBg.src));
            } else if (TextUtils.isEmpty(quizBg.src)) {
                // An empty src triggers loadSrc, and a fixed drawable resource is set for this
                // call instead.
                quizBg.loadSrc();
                this.frontBg.setImageResource(R.drawable.ic);
            } else {
                // Otherwise Glide loads the bytes from getByteArray into frontBg asynchronously.
                Glide.with(getContext()).load(quizBg.getByteArray()).into(this.frontBg);
            }
            this.lockedBgShown = false;
        } else if (level > getLastLevelOfRow()) {
            if (this.lockedBgShown) {
                // The back_pack_tip drawable is already showing, so further levels past the row
                // end set no image and start no fade.
                return;
            }
            this.frontBg.setImageResource(R.drawable.back_pack_tip);
            this.lockedBgShown = true;
        } else {
            if (quizBg.type == 1) {
                this.frontBg.setImageResource(Integer.parseInt(quizBg.src));
            } else if (TextUtils.isEmpty(quizBg.src)) {
                quizBg.loadSrc();
                this.frontBg.setImageResource(R.drawable.ic);
            } else {
                Glide.with(getContext()).load(quizBg.getByteArray()).into(this.frontBg);
            }
            this.lockedBgShown = false;
        }

        // During scrollToCurrentLevel the image is set but no fade starts, so transitioning stays
        // false.
        if (this.bgAnimating) {
            return;
        }

        // 执行背景切换动画
        this.frontBg.clearAnimation();
        this.backBg.clearAnimation();
        // Set before the animators start, so any call during the 800 ms returns early.
        this.transitioning = true;

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.frontBg, "alpha",
                new float[]{this.frontBg.getAlpha(), 1.0f});
        fadeIn.setDuration(800);
        // Only the fade-in has a listener; both animators share the 800 ms duration, so its end
        // stands for both.
        fadeIn.addListener(new BgFadeListener(this, displayLevel, direction));
        fadeIn.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.backBg, "alpha",
                new float[]{this.backBg.getAlpha(), 0.0f});
        animator2.setDuration(800);
        animator2.start();
    }

    /**
     * Checks the six level views of the list row at adapter position index (not a level id),
     * updating the jump-to-current control and the per-level side map.
     */
    public final void updateLevelItems(Integer index) {
        View itemView;
        int screenMid = this.levelList.getHeight() / 2;
        int firstVisible = this.levelList.getFirstVisiblePosition();
        int lastVisible = firstVisible + this.levelList.getChildCount() - 1;

        // 获取指定位置的视图
        if (index < firstVisible || index > lastVisible) {
            // Rows outside the visible range are not children of the list, so the adapter builds a
            // new view for them with no recycled view.
            itemView = this.levelList.getAdapter().getView(index, null, this.levelList);
        } else {
            itemView = this.levelList.getChildAt(index - firstVisible);
        }

        // 获取6个关卡View
        ArrayList<View> levelViews = new ArrayList<>();
        levelViews.add(itemView.findViewById(R.id.level_0));
        levelViews.add(itemView.findViewById(R.id.level_1));
        levelViews.add(itemView.findViewById(R.id.level_2));
        levelViews.add(itemView.findViewById(R.id.level_3));
        levelViews.add(itemView.findViewById(R.id.level_4));
        levelViews.add(itemView.findViewById(R.id.level_5));

        for (int viewIndex = 0; viewIndex < levelViews.size(); viewIndex++) {
            View levelView = levelViews.get(viewIndex);

            // 计算关卡ID
            int levelId = (this.paths.size() - index) * 6 - viewIndex;

            // 获取View位置
            int[] location = new int[2];
            levelView.getLocationOnScreen(location);
            int viewTop = location[1];
            // The screen y is compared with half the list height to decide which side of the
            // middle the level is on.
            boolean isBelowMid = viewTop > screenMid;

            // 处理当前关卡状态
            int firstVisiblePos = this.levelList.getFirstVisiblePosition();
            int lastVisiblePos = this.levelList.getLastVisiblePosition();
            // List position of the row that holds the current level. With 28 levels and level 8:
            // 28 / 6 + 1 - 7 / 6 - 1 = 4 + 1 - 1 - 1 = 3.
            int targetRow = ModelQuiz.getQuizLevelCount() / 6 + 1 - (ModelQuiz.getCurQuizLevel().level_id - 1) / 6 - 1;

            if (firstVisiblePos > targetRow && lastVisiblePos > targetRow) {
                // 当前行在可见区域上方
                this.overlay.setVisibility(View.VISIBLE);
                // overlay is the btn_current_level view, whose click runs scrollToCurrentLevel;
                // lockIcon gets a different drawable for each side.
                this.atCurrentLevel = false;
                this.lockIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.bm));
            } else if (firstVisiblePos < targetRow && lastVisiblePos < targetRow) {
                // 当前行在可见区域下方
                this.overlay.setVisibility(View.VISIBLE);
                this.atCurrentLevel = false;
                this.lockIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.bk));
            } else if (levelId == ModelQuiz.getCurQuizLevel().level_id) {
                // 处理当前关卡位置
                if (viewTop > this.levelList.getHeight()) {
                    // 在屏幕下方
                    this.overlay.setVisibility(View.VISIBLE);
                    this.atCurrentLevel = false;
                    this.lockIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.bk));
                } else if (viewTop < -levelView.getHeight()) {
                    // 在屏幕上方
                    this.overlay.setVisibility(View.VISIBLE);
                    this.atCurrentLevel = false;
                    this.lockIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.bm));
                } else {
                    // 当前关卡可见
                    this.overlay.setVisibility(View.GONE);
                    // Only this branch hides the overlay and marks the current level as on screen.
                    this.atCurrentLevel = true;
                }
            }

            // 更新背景方向
            if (!this.levelDirectionMap.containsKey(levelId)) {
                // A level's first sighting only records its side; the background changes only when
                // the level later crosses the middle.
                this.levelDirectionMap.put(levelId, isBelowMid);
            } else if ((Boolean) this.levelDirectionMap.get(levelId) != isBelowMid) {
                this.levelDirectionMap.put(levelId, isBelowMid);
                // Levels for which isUnlockLevel is false update their stored side but never
                // change the background.
                if (ModelQuizBg.isUnlockLevel(levelId)) {
                    this.pendingScrollTag = new ScrollTag(levelId, isBelowMid);
                    this.updateBackground();
                }
            }
        }
    }

    /**
     * Sets both backgrounds to the current level's image and scrolls the list to the current
     * level's row. Other levels are then scrolled toward mid-screen by ScrollToLevelTask. Level 1
     * instead jumps repeatedly toward the list end, where its row is placed.
     */
    public final void scrollToCurrentLevel() {
        // Already at the current level: return, except on level 1, which always scrolls again.
        if (this.atCurrentLevel && ModelQuiz.getCurQuizLevel().level_id != 1) {
            return;
        }

        // 初始化背景视图
        if (this.backBg == null || this.frontBg == null) {
            // onViewCreated sets only frontBg, so the first call here also fills backBg.
            this.frontBg = this.bgImageA;
            this.backBg = this.bgImageB;
        }

        // 设置目标背景
        int currentLevelId = ModelQuiz.getCurQuizLevel().level_id;
        QuizBg quizBg = ModelQuizBg.getTargetQuizBg(currentLevelId);

        // Both views get the same image, so whichever one ends up in front shows the current
        // background.
        if (quizBg.type == 1) {
            this.frontBg.setImageResource(Integer.parseInt(quizBg.src));
            this.backBg.setImageResource(Integer.parseInt(quizBg.src));
        } else if (TextUtils.isEmpty(quizBg.src)) {
            quizBg.loadSrc();
            this.frontBg.setImageResource(R.drawable.ic);
            this.backBg.setImageResource(R.drawable.ic);
        } else {
            // 从字节数组解码背景，关卡变化时才重新解码
            if (this.bgLevelId == -1) {
                this.bgBitmap = BitmapFactory.decodeByteArray(quizBg.getByteArray(), 0, quizBg.getByteArray().length);
                this.bgLevelId = ModelQuiz.getCurQuizLevel().level_id;
            } else if (this.bgLevelId != ModelQuiz.getCurQuizLevel().level_id) {
                this.bgBitmap = BitmapFactory.decodeByteArray(quizBg.getByteArray(), 0, quizBg.getByteArray().length);
                this.bgLevelId = ModelQuiz.getCurQuizLevel().level_id;
            }
            // Glide loads the cached Bitmap into both views, so it is decoded only once per level.
            Glide.with(this.getContext()).load(this.bgBitmap).into(this.frontBg);
            Glide.with(this.getContext()).load(this.bgBitmap).into(this.backBg);
        }

        // Holds back background fades while the scroll below moves levels across the middle;
        // within this class it is cleared only when the list has no children.
        this.bgAnimating = true;

        // 计算滚动位置
        Point screenSize = new Point();
        // Uses the full display height, not the list height.
        this.requireActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenHeight = screenSize.y;
        int targetRow = ModelQuiz.getQuizLevelCount() / 6 + 1 - (ModelQuiz.getCurQuizLevel().level_id - 1) / 6 - 1;

        // Zero-based place of the level in its row, counted from the row's first level: level 8
        // gives 8 % 6 - 1 = 1, and level 12 gives -1, which becomes 5.
        int levelInRow = currentLevelId % 6 - 1;
        if (levelInRow == -1) {
            levelInRow = 5;
        }

        // 执行滚动
        if (!this.atCurrentLevel || ModelQuiz.getCurQuizLevel().level_id != 1) {
            // Skipped only when level 1 is already marked current; setSelection jumps without
            // animation.
            this.levelList.setSelection(targetRow);
        }

        View firstVisibleItem = this.levelList.getChildAt(0);
        // No row is laid out yet, so the level is marked current and the method stops without
        // measuring.
        if (firstVisibleItem == null) {
            this.bgAnimating = false;
            this.atCurrentLevel = true;
            this.overlay.setVisibility(View.GONE);
            return;
        }

        View level0 = firstVisibleItem.findViewById(R.id.level_0);
        View level1 = firstVisibleItem.findViewById(R.id.level_1);
        View level2 = firstVisibleItem.findViewById(R.id.level_2);
        View level3 = firstVisibleItem.findViewById(R.id.level_3);
        View level4 = firstVisibleItem.findViewById(R.id.level_4);
        View level5 = firstVisibleItem.findViewById(R.id.level_5);

        int[] levelOffsets = new int[6];
        int[] location = new int[2];

        firstVisibleItem.getLocationOnScreen(location);
        // Offsets are measured from the row's top, so they do not depend on where the row sits on
        // screen.
        int baseTop = location[1];

        // Filled in reverse view order so that levelOffsets[levelInRow] matches: level 8
        // (levelInRow 1) reads level_4, and row [12,11,10,9,8,7] holds 8 there.
        level5.getLocationOnScreen(location);
        levelOffsets[0] = location[1] - baseTop;
        level4.getLocationOnScreen(location);
        levelOffsets[1] = location[1] - baseTop;
        level3.getLocationOnScreen(location);
        levelOffsets[2] = location[1] - baseTop;
        level2.getLocationOnScreen(location);
        levelOffsets[3] = location[1] - baseTop;
        level1.getLocationOnScreen(location);
        levelOffsets[4] = location[1] - baseTop;
        level0.getLocationOnScreen(location);
        levelOffsets[5] = location[1] - baseTop;

        this.overlay.setVisibility(View.GONE);

        if (currentLevelId != 1) {
            // Posted to the list's queue, so it runs after this method returns.
            this.levelList.post(new ScrollToLevelTask(this, levelOffsets, levelInRow, screenHeight, level0));
        } else {
            // 首关特殊处理
            float marginHeight = this.getResources().getDimension(R.dimen.padding_level_item);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.levelList.getLayoutParams();
            // Gives the list a bottom margin of padding_level_item before it scrolls to its end.
            params.bottomMargin = (int) marginHeight;
            this.levelList.setLayoutParams(params);
            this.levelList.requestLayout();

            // Duration 0 jumps one display height toward the list end, where level 1's row is.
            this.levelList.smoothScrollBy(screenHeight, 0);

            // 分阶段滚动
            this.levelList.postDelayed(new DelayedScrollTask(this, screenHeight, 0), 100L);
            // Four more jumps of the same distance follow: three at 100, 200 and 300 ms, and one
            // queued at once.
            this.levelList.postDelayed(new DelayedScrollTask(this, screenHeight, 1), 200L);
            this.levelList.postDelayed(new DelayedScrollTask(this, screenHeight, 2), 300L);
            this.levelList.post(new DelayedScrollTask(this, screenHeight, 3));
        }

        // Posted with the same 300 ms delay as the last delayed jump.
        this.levelList.postDelayed(new com.applovin.impl.communicator.a_2(this, 26), 300L);
        // Marks the level as shown, so the next call returns early unless the level is 1.
        this.atCurrentLevel = true;
    }

    /**
     * Runs two 200 ms animators at once over the padding_level_item distance. One goes from 0 up
     * to that distance and feeds MarginUpdateListener. The other goes from that distance back to 0
     * and sets the overlay's translationY through QuizTranslateListener.
     */
    public final void startBgAnimation() {
        float animDistance = this.getResources().getDimension(R.dimen.padding_level_item);

        // 下移动画
        ValueAnimator downAnimator = ValueAnimator.ofFloat(0.0f, animDistance);
        downAnimator.setDuration(200L);
        downAnimator.addUpdateListener(new MarginUpdateListener(this, downAnimator, 0));
        downAnimator.start();

        // 上移动画
        ValueAnimator upAnimator = ValueAnimator.ofFloat(animDistance, 0.0f);
        upAnimator.setDuration(200L);
        upAnimator.addUpdateListener(new QuizTranslateListener(this, 1));
        upAnimator.start();
        // onResume calls this only while animPlayed is false.
        this.animPlayed = true;
    }

    public final void updateCoinCount() {
        // Skipped until onViewCreated has bound coinText; writes the value from the static call as
        // decimal text.
        if (this.coinText != null) {
            this.coinText.setText(String.valueOf(android.support.v4.media.session.a_2.l(getContext())));
        }
    }

    // 按钮点击事件处理
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();

        if (id == R.id.layout_jigsaw) {
            intent = new Intent(getContext(), JigsawActivity.class);
            // Both activities get an extra naming this fragment as the place they were opened
            // from.
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            startActivity(intent);
        } else if (id == R.id.btn_current_level) {
            scrollToCurrentLevel();
        } else if (id == R.id.btn_coin) {
            intent = new Intent(getContext(), CoinShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pauseTime = System.currentTimeMillis();
        // Adds the time since onResume to TimeTracker, then resets both stamps to 0.
        TimeTracker.addStudyTime(this.getContext(), this.pauseTime - this.resumeTime);
        this.resumeTime = 0L;
        this.pauseTime = 0L;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumeTime = System.currentTimeMillis();

        if (this.levelAdapter != null) {
            // Asks the list to rebind its rows before they are measured below.
            this.levelAdapter.notifyDataSetChanged();
        }

        this.updateCoinCount();

        // 更新所有可见项的状态
        int firstVisible = this.levelList.getFirstVisiblePosition();
        int lastVisible = this.levelList.getLastVisiblePosition();
        ArrayList<Integer> visibleIndices = new ArrayList<>();

        // Refreshes positions from firstVisible up to, but not including, lastVisible.
        for (int i = firstVisible; i < lastVisible; i++) {
            visibleIndices.add(i);
        }
        for (Integer i : visibleIndices) {
            this.updateLevelItems(i);
        }

        // 动画未播放时执行
        if (!this.animPlayed) {
            this.startBgAnimation();
        }

        // 显示底部导航栏
        if (!((MainActivity) this.getActivity()).isBottomBarVisible) {
            ((MainActivity) this.getActivity()).showBottomBar();
        }

        // Called after updateLevelItems, so atCurrentLevel reflects the rows just checked.
        this.scrollToCurrentLevel();

        // 处理Lottie动画
        if (this.lottieView != null && ModelQuiz.getCurQuizLevel().level_id > 1) {
            // The Lottie views are shown and played only on level 1; each resume on level 1
            // registers a QuizFragmentCallback before playing.
            this.lottieView.setVisibility(View.GONE);
            this.lottieContainer.setVisibility(View.GONE);
        } else if (this.lottieView != null && ModelQuiz.getCurQuizLevel().level_id == 1) {
            this.lottieContainer.setVisibility(View.VISIBLE);
            this.lottieView.setVisibility(View.VISIBLE);
            this.lottieView.addAnimatorListener(new QuizFragmentCallback(this, 6));
            this.lottieView.playAnimation();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stores false under these preference keys each time the view is created.
        PrefUtil.saveValue(this.getContext(), "r_t_r_d", "k_r_i_f", false, true);

        // 初始化关卡数据
        int levelCount = ModelQuiz.getQuizLevelCount();
        // Builds one row per six levels, plus one: 28 levels give 5 rows, and 30 give 6, whose
        // last row asks getQuizLevel for 31 to 36.
        int rowCount = levelCount / 6 + 1;
        // Cleared first because a fragment's view can be created more than once on the same
        // instance.
        this.paths.clear();

        for (int row = 1; row <= rowCount; row++) {
            QuizPath path = new QuizPath();
            for (int col = 1; col <= 6; col++) {
                int levelIndex = (row - 1) * 6 + col;
                QuizLevel quizLevel = ModelQuiz.getQuizLevel(levelIndex);
                // Inserting at index 0 reverses each row, so row 2 holds [12,11,10,9,8,7].
                path.quizLevelList.add(0, quizLevel);
            }
            // Inserting at index 0 puts the highest row at position 0, the order that
            // updateLevelItems and the targetRow formula depend on.
            this.paths.add(0, path);
        }

        // 初始化适配器
        Context context = this.requireContext();
        LevelClickCallback clickListener = new LevelClickCallback(this, 11);
        ContentAdapter adapter = new ContentAdapter(0);
        adapter.owner = context;
        // The adapter holds this same list, so later changes to paths reach it.
        adapter.items = this.paths;
        adapter.listener = clickListener;
        this.levelAdapter = adapter;

        // 初始化视图
        this.bgImageA = (ImageView) view.findViewById(R.id.iv_bg_a);
        this.bgImageB = (ImageView) view.findViewById(R.id.iv_bg_b);
        ImageView coinIcon = (ImageView) view.findViewById(R.id.iv_coin);
        this.coinText = (TextView) view.findViewById(R.id.tv_coin_count);
        this.jigsawButton = view.findViewById(R.id.layout_jigsaw);
        // The btn_current_level view serves as overlay, the jump-to-current-level control shown or
        // hidden in updateLevelItems.
        this.overlay = view.findViewById(R.id.btn_current_level);
        this.lockIcon = (ImageView) view.findViewById(R.id.iv_current_level);
        this.lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_animation);
        this.lottieView.setOnClickListener(new ClickHandler(this, 14));
        this.lottieContainer = view.findViewById(R.id.lottie_container);

        // 设置点击事件
        this.jigsawButton.setOnClickListener(this);
        this.overlay.setOnClickListener(this);

        // 设置触摸事件
        this.jigsawButton.setOnTouchListener(new ButtonTouchListener(2));

        // 配置ListView
        this.levelList = (ListView) view.findViewById(R.id.lv_levels);
        this.levelList.setAdapter(this.levelAdapter);
        this.levelList.setOnScrollListener(new LevelListScrollListener(this, 1));
        this.levelList.setOnTouchListener(new TouchListener(this, 5));

        // 初始化背景视图
        this.frontBg = this.bgImageA;

        // 金币按钮点击事件
        view.findViewById(R.id.btn_coin).setOnClickListener(this);
    }
}
