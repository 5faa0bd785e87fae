/*
 * A shop screen that trades coins for extra chat count. The paid choices are stored in three
 * parallel arrays whose index 0 belongs to the free option. A paid click goes through
 * redeemOption, which sends the user to CoinShopActivity when the value from a_2.l is below the
 * price, or otherwise charges the price and refreshes the counter. After a successful redemption,
 * onClick adds the bonus chat count and fills taskPairLayout as a reward card through
 * showRewardCard. finishWithoutSplash reports through the activity result whether any redemption
 * happened.
 */
package com.code.bibleproject.activity;

import app.callback.TaskDispatcher;

import app.ui.AppUtils;

import app.dispatch2.TaskRunner;

import app.rewards.RewardCardHolder;

import app.callbacks.ExchangeShopCallback;
import app.callbacks.FlagSetterCallback;
import app.callbacks.ForceSplashActivity;

import app.animation.RewardActionListener;

import app.note.BookmarkOptionClickListener;

import statusbar.StatusBarUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.customView.RotateTextView;
import com.code.bibleproject.quiz.ModelProp;
import com.facebook.appevents.m_2;

import com.facebook.applinks.b_2;

import java.util.Objects;

import app.util.AdUtil;

public class ExchangeShopActivity extends ForceSplashActivity implements View.OnClickListener {
    /**
     * Names index 0 of the arrays below. onResume shows rewardCounts[0] in freeRewardText.
     */
    public static final int FREE_OPTION_INDEX = 0;
    public TextView rewardText1;
    public TextView rewardText2;
    public TextView rewardText3;
    public TextView rewardText4;
    public TextView rewardText5;
    public RotateTextView discountText1;
    public RotateTextView discountText2;
    public RotateTextView discountText3;
    public RotateTextView discountText4;
    public View taskPairLayout;
    public TextView coinCountText;
    public TextView titleText;
    public LinearLayout backLayout;
    public LinearLayout titleLayout;
    public RelativeLayout cardLayout1;
    public RelativeLayout cardLayout2;
    public RelativeLayout cardLayout3;
    public RelativeLayout cardLayout4;
    public RelativeLayout cardLayout5;
    public RelativeLayout freeOption;
    public RelativeLayout optionItem1;
    public RelativeLayout optionItem2;
    public RelativeLayout optionItem3;
    public RelativeLayout optionItem4;
    public RelativeLayout optionItem5;
    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;
    public TextView priceText4;
    public TextView priceText5;
    public TextView freeRewardText;
    /**
     * Index 1 to 5 matches option_item_1 to option_item_5. For example, option 3 costs prices[3] =
     * 200 and adds rewardCounts[3] = 5.
     */
    public final int[] rewardCounts = {2, 1, 2, 5, 10, 30};
    public final int[] prices = {0, 60, 100, 200, 360, 1000};
    /**
     * Only indexes 2 to 5 are displayed, in discountText1 to discountText4, so option 1 has no
     * discount label.
     */
    public final int[] discounts = {0, 0, 20, 50, 66, 80};
    /**
     * Set true by any successful redemption and never set back to false. It is returned as the
     * result extra.
     */
    public boolean gotChatCount = false;

    /**
     * Fills the hidden taskPairLayout as a reward card and shows it. The view's context is cast to
     * this activity, so the layout must belong to this screen. The value goes into the coin layout
     * text and into the reward count string. The message text gets the total chat count appended,
     * and the card's texts and button are animated in.
     */
    public final void showRewardCard(int value) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_bg_color), true);
        View view = this.taskPairLayout;
        RewardCardHolder cardHolder = new RewardCardHolder();
        cardHolder.rootView = view;
        ExchangeShopActivity context = (ExchangeShopActivity) view.getContext();
        cardHolder.activity = context;
        cardHolder.taskCount = (TextView) view.findViewById(2131363761);
        cardHolder.coinRewardCount = (TextView) view.findViewById(2131363760);
        cardHolder.iconImage = (ImageView) view.findViewById(2131362697);
        View coinLayout = (LinearLayout) view.findViewById(2131362734);
        cardHolder.coinLayout = coinLayout;
        ((TextView) coinLayout.findViewById(2131363758)).setText(String.valueOf(value));
        cardHolder.rewardButton = view.findViewById(2131363790);
        ((TextView) cardHolder.coinRewardCount).setText(context.getString(2131886539, Integer.valueOf(value)));
        cardHolder.messageText = (TextView) view.findViewById(2131363789);
        cardHolder.linkText = (TextView) view.findViewById(2131363788);
        cardHolder.dialogTitle = view.findViewById(2131363791);
        TextView linkText = (TextView) cardHolder.linkText;
        // Adding flag 8, Paint's underline flag, underlines the link text while keeping its other
        // paint flags.
        linkText.setPaintFlags(linkText.getPaintFlags() | 8);
        ((TextView) cardHolder.linkText).setVisibility(0);
        String string = context.getString(2131886891);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // The leading space separates the number from the message text it is appended to.
        String chatLimit = " " + app.util2.AppUtils.getTotalChatCount(context);
        SpannableStringBuilder highlight = new SpannableStringBuilder(chatLimit);
        int color = context.getResources().getColor(2131101031);
        // Append the chat limit in a colored bold span
        highlight.setSpan(new ForegroundColorSpan(color), 0, highlight.length(), 33);
        highlight.setSpan(new StyleSpan(1), 0, highlight.length(), 33);
        builder.append(highlight);
        ((TextView) cardHolder.messageText).setText(builder);
        ((TextView) cardHolder.taskCount).setVisibility(0);
        ((TextView) cardHolder.coinRewardCount).setVisibility(0);
        ((ImageView) cardHolder.iconImage).setVisibility(0);
        ((LinearLayout) cardHolder.coinLayout).setVisibility(0);
        view.setBackgroundColor(context.getResources().getColor(R.color.app_bg_color));
        // Stored on the holder as its click listener. Nothing in this method attaches it to a
        // view.
        cardHolder.clickListener = new ExchangeShopCallback(this, 1);
        view.setVisibility(0);
        TextView taskCount = (TextView) cardHolder.taskCount;
        ExchangeShopActivity activity = (ExchangeShopActivity) cardHolder.activity;
        AppUtils.startViewAnimation(activity, taskCount, com.code.bibleproject.R.anim.text_pop);
        AppUtils.startViewAnimation(activity, (TextView) cardHolder.coinRewardCount, com.code.bibleproject.R.anim.text_pop);
        AppUtils.startAnimationWithListener(activity, (View) cardHolder.rewardButton, com.code.bibleproject.R.anim.view_pop, new RewardActionListener(cardHolder), null);
        ((View) cardHolder.dialogTitle).setOnClickListener(new BookmarkOptionClickListener(cardHolder, 1));
    }

    /**
     * Returns false after opening CoinShopActivity when the value is too low, and true after
     * charging. For example, a value of 150 for option 3 (price 200) opens the coin shop, while a
     * value of 250 is charged 200.
     */
    public final boolean redeemOption(int index) {
        int totalCoins = a_2.l(this);
        int optionCost = this.prices[index];
        if (totalCoins < optionCost) {
            Intent intent = new Intent(this, CoinShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Exchange_Shop");
            startActivity(intent);
            return false;
        }
        ModelProp.useCoin(this, optionCost);
        TextView textView = this.coinCountText;
        if (textView != null) {
            // The counter is re-read after charging instead of being computed here.
            textView.setText(String.valueOf(a_2.l(this)));
        }
        this.gotChatCount = true;
        return true;
    }

    @Override
    public final void finish() {
        // Replaces the default exit animation with a long slide.
        super.finish();
        overridePendingTransition(0, R.anim.slide_down_to_up_long);
    }

    @Override
    public final void finishWithoutSplash() {
        // -1 is RESULT_OK. The caller can read RESULT_GOT_CHAT_COUNT to tell whether chat count
        // was added.
        Intent intent = new Intent();
        intent.putExtra("RESULT_GOT_CHAT_COUNT", this.gotChatCount);
        setResult(-1, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_title_shop);
        b_2.m(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cream0), true);
        this.coinCountText = (TextView) findViewById(R.id.coinCount_tv);
        this.titleText = (TextView) findViewById(R.id.title_tv);
        this.backLayout = (LinearLayout) findViewById(2131362370);
        this.cardLayout1 = (RelativeLayout) findViewById(2131363547);
        this.cardLayout2 = (RelativeLayout) findViewById(2131363548);
        this.cardLayout3 = (RelativeLayout) findViewById(2131363549);
        this.cardLayout4 = (RelativeLayout) findViewById(2131363550);
        this.cardLayout5 = (RelativeLayout) findViewById(2131363551);
        this.freeOption = (RelativeLayout) findViewById(2131362463);
        this.optionItem1 = (RelativeLayout) findViewById(R.id.option_item_1);
        this.optionItem2 = (RelativeLayout) findViewById(R.id.option_item_2);
        this.optionItem3 = (RelativeLayout) findViewById(R.id.option_item_3);
        this.optionItem4 = (RelativeLayout) findViewById(R.id.option_item_4);
        this.optionItem5 = (RelativeLayout) findViewById(R.id.option_item_5);
        this.priceText1 = (TextView) findViewById(R.id.price_1_tv);
        this.priceText2 = (TextView) findViewById(R.id.price_2_tv);
        this.priceText3 = (TextView) findViewById(R.id.price_3_tv);
        this.priceText4 = (TextView) findViewById(R.id.price_4_tv);
        this.priceText5 = (TextView) findViewById(R.id.price_5_tv);
        this.freeRewardText = (TextView) findViewById(R.id.tv_reward_count);
        this.rewardText1 = (TextView) findViewById(2131363012);
        this.rewardText2 = (TextView) findViewById(2131363013);
        this.rewardText3 = (TextView) findViewById(2131363014);
        this.rewardText4 = (TextView) findViewById(2131363015);
        this.rewardText5 = (TextView) findViewById(2131363016);
        this.discountText1 = (RotateTextView) findViewById(R.id.tv_discount_1);
        this.discountText2 = (RotateTextView) findViewById(R.id.tv_discount_2);
        this.discountText3 = (RotateTextView) findViewById(R.id.tv_discount_3);
        this.discountText4 = (RotateTextView) findViewById(R.id.tv_discount_4);
        this.taskPairLayout = findViewById(R.id.layout_task_pair);
        // Stays hidden until a redemption succeeds and showRewardCard fills it in.
        this.taskPairLayout.setVisibility(8);
        this.titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        this.cardLayout1.setClipToOutline(true);
        this.cardLayout2.setClipToOutline(true);
        this.cardLayout3.setClipToOutline(true);
        this.cardLayout4.setClipToOutline(true);
        this.cardLayout5.setClipToOutline(true);
        findViewById(2131362464).setClipToOutline(true);
        this.titleText.setText(R.string.svg_shop_title);
        TextView textView = this.coinCountText;
        if (textView != null) {
            textView.setText(String.valueOf(a_2.l(this)));
        }
        // Price and reward labels 1 to 5 come from indexes 1 to 5 of the arrays, so changing an
        // array entry changes both the label and the charge.
        this.priceText1.setText(String.valueOf(this.prices[1]));
        this.priceText2.setText(String.valueOf(this.prices[2]));
        this.priceText3.setText(String.valueOf(this.prices[3]));
        this.priceText4.setText(String.valueOf(this.prices[4]));
        this.priceText5.setText(String.valueOf(this.prices[5]));
        this.rewardText1.setText(String.valueOf(this.rewardCounts[1]));
        this.rewardText2.setText(String.valueOf(this.rewardCounts[2]));
        this.rewardText3.setText(String.valueOf(this.rewardCounts[3]));
        this.rewardText4.setText(String.valueOf(this.rewardCounts[4]));
        this.rewardText5.setText(String.valueOf(this.rewardCounts[5]));
        this.freeOption.setOnClickListener(this);
        this.optionItem1.setOnClickListener(this);
        this.optionItem2.setOnClickListener(this);
        this.optionItem3.setOnClickListener(this);
        this.optionItem4.setOnClickListener(this);
        this.optionItem5.setOnClickListener(this);
        this.freeOption.setClipToOutline(true);
        this.optionItem1.setClipToOutline(true);
        this.optionItem2.setClipToOutline(true);
        this.optionItem3.setClipToOutline(true);
        this.optionItem4.setClipToOutline(true);
        this.optionItem5.setClipToOutline(true);
        this.backLayout.setOnClickListener(this);
        // shop_de_1 is used as a format string with one integer, the discount at indexes 2 to 5.
        this.discountText1.setText(String.format(getResources().getString(R.string.shop_de_1), Integer.valueOf(this.discounts[2])));
        this.discountText2.setText(String.format(getResources().getString(R.string.shop_de_1), Integer.valueOf(this.discounts[3])));
        this.discountText3.setText(String.format(getResources().getString(R.string.shop_de_1), Integer.valueOf(this.discounts[4])));
        this.discountText4.setText(String.format(getResources().getString(R.string.shop_de_1), Integer.valueOf(this.discounts[5])));
        this.titleLayout.post(new TaskRunner(this, 13));
        Intent intent = getIntent();
        if (intent != null && Objects.equals(intent.getStringExtra("Key_Enter_From"), "Value_Enter_From_Chat_Title_Shop")) {
            m_2.a(this, "E_E_S_C_T", null);
        }
        AppUtils.playBounce(this.titleLayout);
        AppUtils.fadeIn(getWindow().getDecorView());
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // The back layout and free option are matched by their raw resource ids, and the paid
        // options by their R.id constants.
        switch (view.getId()) {
            case 2131362370:
                onBackPressed();
                return;
            case 2131362463:
                m_2.a(this, "C_F_G_M_B_A", null);
                if (!b_2.l(this)) {
                    b_2.a(MainApplication.instance, "R_ES_RE");
                    b_2.m(this);
                    Toast.makeText(this, R.string.share_guide_tip, 0).show();
                    return;
                } else {
                    // A one-element array, so both callbacks passed below share and change the
                    // same flag.
                    boolean[] isAchieved = {false};
                    b_2.x(this, "R_ES_RE", new FlagSetterCallback(isAchieved, 1), new TaskDispatcher(11, this, isAchieved), new ExchangeShopCallback(this, 0));
                    return;
                }
            case R.id.option_item_1 /* 2131363320 */:
                // The redemption result is saved before the event call, so the bonus is granted
                // only when the charge went through.
                boolean successTo = redeemOption(1);
                m_2.a(this, "C_G_M_B_M_1", null);
                if (successTo) {
                    app.util2.AppUtils.addBonusChatLimit(this.rewardCounts[1], this);
                    showRewardCard(1);
                    return;
                }
                return;
            case R.id.option_item_2 /* 2131363321 */:
                // Each paid option follows the same order: charge first, then add rewardCounts for
                // that index and show the card. On failure the coin shop has already been opened.
                if (redeemOption(2)) {
                    app.util2.AppUtils.addBonusChatLimit(this.rewardCounts[2], this);
                    showRewardCard(this.rewardCounts[2]);
                }
                m_2.a(this, "C_G_M_B_M_2", null);
                return;
            case R.id.option_item_3 /* 2131363322 */:
                if (redeemOption(3)) {
                    app.util2.AppUtils.addBonusChatLimit(this.rewardCounts[3], this);
                    showRewardCard(this.rewardCounts[3]);
                }
                m_2.a(this, "C_G_M_B_M_3", null);
                return;
            case R.id.option_item_4 /* 2131363323 */:
                if (redeemOption(4)) {
                    app.util2.AppUtils.addBonusChatLimit(this.rewardCounts[4], this);
                    showRewardCard(this.rewardCounts[4]);
                }
                m_2.a(this, "C_G_M_B_M_4", null);
                return;
            case R.id.option_item_5 /* 2131363324 */:
                if (redeemOption(5)) {
                    app.util2.AppUtils.addBonusChatLimit(this.rewardCounts[5], this);
                    showRewardCard(this.rewardCounts[5]);
                }
                m_2.a(this, "C_G_M_B_M_5", null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        // Runs each time the screen comes to the front, for example after returning from
        // CoinShopActivity, so the free reward label and the counter are shown again.
        super.onResume();
        if (AdUtil.isPremium(this)) {
            onBackPressed();
        }
        this.freeRewardText.setText(String.valueOf(this.rewardCounts[0]));
        TextView textView = this.coinCountText;
        if (textView != null) {
            textView.setText(String.valueOf(a_2.l(this)));
        }
    }
}
