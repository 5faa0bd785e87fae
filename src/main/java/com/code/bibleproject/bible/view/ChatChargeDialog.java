/*
 * Offers ways to get more chat messages: watching a rewarded ad, spending coins, sharing, or going
 * premium. The dialog is bound to a ChatActivity and calls back into it to show the reward dialog,
 * update counts, and start the coin shop or VIP screen. The ad path passes one one-element boolean
 * array to the listeners created in onClick, and the static helpers markRewardEarned and
 * onAdRewardResult set and read that array. skipRefresh on the activity is set to true before the
 * ad request and set back to false by onAdDismissed or showAdFailedToast.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.m_2;

import app.callback.TaskDispatcher;
import app.ui.AppUtils;
import app.util.AdUtil;

public class ChatChargeDialog extends Dialog implements View.OnClickListener {

    /**
     * Number of messages granted for one rewarded ad. COIN_ACQUIRE_MESSAGE reuses this value, so
     * the ad path and the coin path each grant 2 messages.
     */
    private static final Integer AD_ACQUIRE_MESSAGE = 2;
    /**
     * Number of coins the coin button spends to buy COIN_ACQUIRE_MESSAGE messages.
     */
    private static final Integer COST_COIN_NUM = 100;
    private static final Integer COIN_ACQUIRE_MESSAGE = AD_ACQUIRE_MESSAGE;
    ChatActivity chatActivity;
    TextView adBtnText;
    TextView coinBtnCoinText;
    TextView coinBtnMsgText;
    View adBtn;
    View coinBtn;
    View shareBtn;
    View goPremiumBtn;
    ImageView shareIcon;
    TextView shareBtnText;
    View pop;

    public ChatChargeDialog(@NonNull ChatActivity context) {
        super(context, R.style.dialogscale);
        chatActivity = context;
    }

    /**
     * Posts ChargeDialogRunner to the UI thread only when the shared flag has been set; otherwise
     * it does nothing.
     */
    public static void onAdRewardResult(ChatChargeDialog dialog, boolean[] rewardResult) {
        if (rewardResult[0]) {
            Runnable runnable = new ChargeDialogRunner(dialog, 1);
            dialog.chatActivity.runOnUiThread(runnable);
        }
    }

    /**
     * Asks the activity to show its reward dialog for AD_ACQUIRE_MESSAGE messages, with a
     * ChargeCallback of kind 1.
     */
    public static void requestAdMessage(ChatChargeDialog dialog) {
        dialog.chatActivity.showRewardDialog(AD_ACQUIRE_MESSAGE, new ChargeCallback(dialog, 1));
    }

    public static void showAdFailedToast(ChatChargeDialog dialog) {
        Toast.makeText(dialog.chatActivity, R.string.coin_shop_ad_failed_to_load, Toast.LENGTH_SHORT).show();
        dialog.chatActivity.skipRefresh = false;
    }

    /**
     * Writes into the array created in onClick, so any holder of that same array sees the reward.
     */
    public static void markRewardEarned(boolean[] reward) {
        reward[0] = true;
    }

    public static void onAdDismissed(ChatChargeDialog dialog) {
        dialog.chatActivity.updateCountView();
        dialog.chatActivity.skipRefresh = false;
    }

    private void initData() {
        // Fills the labels from the constants, so the texts shown match what the buttons grant and
        // cost.
        coinBtnMsgText.setText(getContext().getString(R.string.coin_shop_num_msg_str, COIN_ACQUIRE_MESSAGE));
        coinBtnCoinText.setText(getContext().getString(R.string.chat_charge_pin_num_str, COST_COIN_NUM));
        adBtnText.setText(getContext().getString(R.string.coin_shop_num_msg_str, AD_ACQUIRE_MESSAGE));
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    private void initView() {
        findViewById(R.id.closeBtn).setOnClickListener(this);
        adBtn = findViewById(R.id.adBtn);
        adBtnText = findViewById(R.id.adText);
        coinBtn = findViewById(R.id.coinBtn);
        coinBtnMsgText = findViewById(R.id.coinText1);
        coinBtnCoinText = findViewById(R.id.coinText2);
        shareBtn = findViewById(R.id.shareBtn);
        shareBtnText = findViewById(R.id.shareText);
        goPremiumBtn = findViewById(R.id.goPremiumBtn);
        shareIcon = findViewById(R.id.shareIcon);
        pop = findViewById(R.id.pop);
        adBtn.setOnClickListener(this);
        coinBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        goPremiumBtn.setOnClickListener(this);
        // Non-premium users see the share reward count taken from remote config. Premium users see
        // a share-to-others label and a different icon.
        if (!app.util.AdUtil.isPremium(MainApplication.instance)) {
            shareBtnText.setText(getContext().getString(R.string.share_cover_reward_msg, PrefRemoteConfig.getShareGiveChatCount(MainApplication.instance)));
            shareIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.chat_charge_share_btn));
        } else {
            shareBtnText.setText(R.string.vip_share_to_other);
            shareIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.vip_enter_hat));
        }
        AppUtils.playBounce(pop);
        AppUtils.fadeIn(getWindow().getDecorView());
        m_2.a(MainApplication.instance, "CS_CG_DL", null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.closeBtn: {
                dismiss();
                break;
            }
            case R.id.adBtn: {
                com.facebook.applinks.b_2.a(MainApplication.instance, "R_C_BT");
                // Starts as false and is passed to every listener below, so a reward marked
                // through one of them is visible to the others.
                boolean[] rewardFlagDef = new boolean[]{false};
                MultiCallbackAdapter listenerOnShow = new MultiCallbackAdapter(rewardFlagDef);
                // Set before the ad is requested, and cleared again in onAdDismissed or
                // showAdFailedToast.
                chatActivity.skipRefresh = true;
                com.facebook.applinks.b_2.x(chatActivity, "R_C_BT", listenerOnShow, new TaskDispatcher(13, this, rewardFlagDef), new ChargeCallback(this, 0));
                m_2.a(chatActivity, "CC_RV_BT", null);
                dismiss();
                break;
            }
            case R.id.coinBtn: {
                // The count is compared with COST_COIN_NUM. With 80 coins the coin shop opens
                // under request code 10005. With 150 coins, 100 are spent and the reward dialog
                // grants 2 messages with no callback.
                int coins = android.support.v4.media.session.a_2.l(chatActivity);
                if (coins < COST_COIN_NUM) {
                    intent = new Intent(chatActivity, CoinShopActivity.class);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Coin_Btn");
                    chatActivity.startActivityForResult(intent, 10005);
                } else {
                    ModelProp.useCoin(chatActivity, COST_COIN_NUM);
                    chatActivity.showRewardDialog(COIN_ACQUIRE_MESSAGE, null);
                    m_2.a(MainApplication.instance, "CU_CE_MS", null);
                }
                // The dialog closes on both branches.
                dismiss();
                break;
            }
            case R.id.shareBtn: {
                // For premium users the share button does nothing and the dialog stays open.
                if (!app.util.AdUtil.isPremium(MainApplication.instance)) {
                    AdUtil.shareText(chatActivity, String.format(chatActivity.getResources().getString(R.string.share_cover_reward), chatActivity.getResources().getString(R.string.reward_chat)));
                    m_2.a(MainApplication.instance, "CC_CM_SB", null);
                    dismiss();
                }
                break;
            }
            case R.id.goPremiumBtn: {
                intent = new Intent(chatActivity, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat");
                // Opens VIPActivity for a result under request code 10003.
                chatActivity.startActivityForResult(intent, 10003);
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_charge);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.5f;
        attr.copyFrom(getWindow().getAttributes());
        window.setAttributes(attr);
        getWindow().setWindowAnimations(R.style.dialogscale);
        // initView must run before initData, because initData writes to the text views that
        // initView looks up.
        initView();
        initData();
    }
}
