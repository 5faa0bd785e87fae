/*
 * Runs a seven-day reward screen. The constructor binds the views, fills in the six daily amounts
 * and the seventh-day chest, and wires three click targets. claimDailyReward reads the stored day
 * count, marks earlier days as done, and picks the current day's animation, icon and amounts; it
 * then stores the count plus one. RewardClickListener then credits currentReward and starts
 * animateReveal. scheduleReveal and RewardRevealTask hide the root and notify the callback. The
 * helpers share state only through this object's public fields, so activeAnimation, activeIcon and
 * currentReward hold values only after claimDailyReward has run.
 */
package daily.reward;

import android.app.Activity;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.executor.TaskExecutor;
import app.storage2.PrefUtil;
import app.ui.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;
import com.vungle.ads.internal.load.j_2;

import java.util.concurrent.TimeUnit;

public final class DailyRewardView {
    public final View root;
    public final Activity activity;
    /**
     * Receives onDismiss after RewardRevealTask mode 1 hides the screen; it may be null, and that
     * task checks for it.
     */
    public final PackageNameProvider callback;

    // Main UI Components
    public View contentLayer;
    public final View rewardView;
    public final View rewardPanel;
    public final View scaleView;
    public final View checkmark;
    
    // Text Components
    public final TextView titleText;
    public final TextView coinsText;
    public final TextView progressText;
    public final TextView bonusText;
    public final TextView streakText;
    
    public final View backButton;
    public final View closeButton;
    public final View dayFrame;
    
    // Views of the first six days
    public final View[] dayItems = new View[6];
    public final ImageView[] dayIcons = new ImageView[6];
    public final TextView[] dayTitles = new TextView[6];
    public final TextView[] dayAmounts = new TextView[6];
    public final TextView[] dayLabels = new TextView[6];
    public final LottieAnimationView[] dayAnimations = new LottieAnimationView[6];
    
    public final View footer;
    
    // Seventh-day reward
    public final View chestView;
    public final LottieAnimationView bigChest;
    public final ImageView bigChestIcon;
    
    /**
     * Set by claimDailyReward to the current day's animation and icon, or the chest's on day
     * seven; null until then.
     */
    public LottieAnimationView activeAnimation;
    public ImageView activeIcon;
    /**
     * Coins for the current day; RewardClickListener mode 0 adds this when the player taps claim.
     */
    public int currentReward;
    public int currentCoins;
    public int currentDay;
    /**
     * Set to true by RewardRevealTask mode 1 when the screen is dismissed.
     */
    public boolean claimed;

    public DailyRewardView(View view, PackageNameProvider provider) {
        this.root = view;
        this.activity = (Activity) view.getContext();
        this.callback = provider;

        b_2.m(activity);
        
        // The stored counter keeps growing across claims, and modulo 7 maps it onto a weekly slot;
        // for example, 9 saved days gives currentDay 2, the third day.
        Object value = PrefUtil.getValue(activity, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0);
        int savedDays = ((Integer) value).intValue();
        this.currentDay = savedDays % 7;

        view.findViewById(2131362092).setClipToOutline(true);

        this.contentLayer = view.findViewById(R.id.scroll_view_verses);
        this.contentLayer = view.findViewById(R.id.scroll_view_verses);
        this.rewardView = view.findViewById(R.id.textView_right_arrow);
        this.rewardPanel = view.findViewById(R.id.scroll_view_quiz_content);
        this.scaleView = view.findViewById(R.id.button_image_quiz_cont);
        this.titleText = (TextView) view.findViewById(R.id.textView_quiz_spacing);
        this.coinsText = (TextView) view.findViewById(R.id.textView_quiz);
        this.closeButton = view.findViewById(R.id.verse_dark_blue);
        
        ImageView dailyFrame = (ImageView) view.findViewById(R.id.card_change_background);
        this.progressText = (TextView) view.findViewById(R.id.tv_max_person);
        this.checkmark = view.findViewById(R.id.coins_currency_hai_dar);
        this.dayFrame = view.findViewById(R.id.card_animation_submit_before);
        this.backButton = view.findViewById(R.id.go_top_verse);

        this.coinsText.setText(String.valueOf(a_2.l(activity)));
        this.titleText.setText(activity.getString(R.string.title_audio_spacing));
        
        this.checkmark.setVisibility(View.GONE);

        this.progressText.setText(String.valueOf(100));

        // Posted rather than run now so ViewUpdateTask reads scaleView's height after layout;
        // before the first layout pass getHeight returns 0 and the fit check would do nothing.
        this.scaleView.post(new ViewUpdateTask(this, 0));

        // One listener class serves all three targets, differing by mode: 0 credits the reward, 1
        // starts the flow keyed "R_QZ_D_RD", and 2 opens the coin shop.
        view.findViewById(R.id.button_layout_quiz_cont).setOnClickListener(new RewardClickListener(this, 0));
        view.findViewById(2131362092).setOnClickListener(new RewardClickListener(this, 1));
        this.backButton.setOnClickListener(new RewardClickListener(this, 2));

        int[] viewIds = {2131363565, 2131363566, 2131363567, 2131363568, 2131363569, 2131363570};
        int[] textIds = {2131886460, 2131886461, 2131886462, 2131886463, 2131886464, 2131886465};

        // Each day item repeats the same child ids, so children are looked up inside dayItems[i]
        // rather than in the root; viewIds and textIds must stay parallel and six entries long.
        for (int i = 0; i <= 5; i++) {
            View dayItem = view.findViewById(viewIds[i]);
            this.dayItems[i] = dayItem;
            
            this.dayIcons[i] = (ImageView) dayItem.findViewById(R.id.check);
            this.dayTitles[i] = (TextView) this.dayItems[i].findViewById(R.id.tv_bottom_text);
            this.dayTitles[i].setText(activity.getString(textIds[i]));
            this.dayAmounts[i] = (TextView) this.dayItems[i].findViewById(R.id.btn_revanced);
            this.dayLabels[i] = (TextView) this.dayItems[i].findViewById(R.id.main_buttons_layout);
            
            this.dayAnimations[i] = (LottieAnimationView) this.dayItems[i].findViewById(R.id.space_play_shimmer_effect_audio);
            // Hidden until claimDailyReward reveals the days already reached.
            this.dayAnimations[i].setVisibility(View.GONE);
            
            // Uses the first six REWARD_AMOUNTS entries, so each daily card shows 120.
            this.dayAmounts[i].setText(String.valueOf(RewardConstants.REWARD_AMOUNTS[i]));
        }

        this.footer = view.findViewById(R.id.card_animation);
        
        TextView subtitle = (TextView) view.findViewById(R.id.tv_bottom_array);
        TextView subtitle2 = (TextView) view.findViewById(R.id.main_buttons_layout2);
        this.bonusText = (TextView) view.findViewById(R.id.btn_random);
        TextView subtitle3 = (TextView) view.findViewById(R.id.btn_start);
        this.streakText = (TextView) view.findViewById(R.id.ib_mute);
        TextView subtitle4 = (TextView) view.findViewById(R.id.tv_full_screen);
        TextView subtitle5 = (TextView) view.findViewById(R.id.main_buttons_layout3);
        ImageView icon7 = (ImageView) view.findViewById(R.id.quiz_lover);
        
        this.chestView = view.findViewById(R.id.space_submit_now_shimmer);
        this.bigChest = (LottieAnimationView) view.findViewById(R.id.space_play_shimmer_effect);
        this.bigChestIcon = (ImageView) view.findViewById(R.id.file_check);
        // Hidden like the daily animations until day seven is claimed.
        this.bigChest.setVisibility(View.GONE);
        
        // Day seven reads index 6 of both tables, showing 500 and 5.
        this.bonusText.setText(String.valueOf(RewardConstants.REWARD_AMOUNTS[6]));
        this.streakText.setText(String.valueOf(RewardConstants.BONUS_COINS[6]));
    }

    /**
     * After 500 ms, RewardRevealTask mode 1 sets claimed, hides the root and calls onDismiss.
     */
    public final void scheduleReveal() {
        AppUtils.runDelayed(this.activity, new RewardRevealTask(this, 1), 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Schedules two steps on the given view and action, 300 ms and 400 ms from now, so they run in
     * that order; RewardClickListener mode 0 passes activeIcon here.
     */
    public static void animateReveal(DailyRewardView pkg, View view, Runnable action) {
        AppUtils.runDelayed(pkg.activity, new j_2(pkg, view, action, 4), 300, TimeUnit.MILLISECONDS);
        AppUtils.runDelayed(pkg.activity, new com.applovin.mediation.adapters.a_2(28, pkg, view), 400, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the stored count again instead of using currentDay, so the slot reflects the value at
     * the moment of the claim.
     */
    public final void claimDailyReward() {
        int index;
        Activity act = this.activity;
        m_2.a(act, "D_R_P_S", null);
        AppUtils.playBounce(this.scaleView);
        View root = this.root;
        AppUtils.fadeIn(root.findViewById(R.id.tv_bottom_layout));
        root.setVisibility(View.VISIBLE);

        Object pref = PrefUtil.getValue(act, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0);
        int days = ((Integer) pref).intValue();
        // Same mapping as in the constructor; for example, 13 stored days gives slot 6, the chest
        // day.
        int dayVal = days % 7;
        
        int[] bonusCoins = RewardConstants.BONUS_COINS;
        int[] amounts = RewardConstants.REWARD_AMOUNTS;
        
        // For slot 2, animations 0 and 1 jump to their last frame as already done, and animation 2
        // is reset to frame 0 to play later. currentReward ends as amounts[2] = 120, because each
        // pass overwrites it and the last pass is dayVal.
        if (dayVal <= 5) {
            for (index = 0; index <= dayVal; index++) {
                this.dayAnimations[index].setVisibility(View.VISIBLE);
                this.dayAnimations[index].setProgress(1.0f);

                if (index == dayVal) {
                    this.dayAnimations[index].setProgress(0.0f);
                    this.activeAnimation = this.dayAnimations[index];
                    this.activeIcon = this.dayIcons[index];
                }
                
                this.currentReward = amounts[index];
                this.currentCoins = bonusCoins[index];
            }
        } else if (dayVal == 6) {
            for (index = 0; index <= 5; index++) {
                this.dayAnimations[index].setVisibility(View.VISIBLE);
                this.dayAnimations[index].setProgress(1.0f);
            }

            this.bigChest.setVisibility(View.VISIBLE);
            this.bigChest.setProgress(0.0f);
            this.activeIcon = this.bigChestIcon;
            this.activeAnimation = this.bigChest;
            this.currentReward = amounts[6];
            this.currentCoins = bonusCoins[6];
        }

        // Relies on one of the branches above having set activeAnimation, which they do for slots
        // 0 to 6.
        this.activeAnimation.addAnimatorListener(new AnimationStartListener());

        TaskExecutor executor = TaskExecutor.INSTANCE;
        RewardRevealTask task = new RewardRevealTask(this, 0);
        // 600 ms later, RewardRevealTask mode 0 moves its step onto the UI thread.
        executor.schedule(task, 600, TimeUnit.MILLISECONDS);
        
        int count = ((Integer) PrefUtil.getValue(act, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", 0)).intValue();
        // The counter advances only after the screen is set up, so the next claim lands on the
        // following slot; for example, 6 becomes 7, which wraps to slot 0.
        PrefUtil.saveValue(act, "FILE_NAME_DAILY_REWARD", "KEY_NAME_DAILY_REWARD_DAYS", count + 1, 0);
    }
}
