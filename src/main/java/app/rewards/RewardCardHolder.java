/*
 * Holds plain references to the reward card's views and close action so the shop can fill and bind
 * them; it has no behaviour of its own.
 */
package app.rewards;

import android.view.View;

/**
 * The views of the reward card the exchange shop shows after a successful exchange, and the
 * action that runs when the card is closed. Filled by ExchangeShopActivity.showRewardCard.
 */
public final class RewardCardHolder {
    /** The whole card (the shop's task pair layout). */
    public View rootView;
    /** The ExchangeShopActivity that shows the card. */
    public Object activity;
    /**
     * These views are plain fields that stay null until the shop sets them.
     */
    public View taskCount;
    public View coinRewardCount;
    public View iconImage;
    public View coinLayout;
    public View rewardButton;
    public View messageText;
    public View linkText;
    public View dialogTitle;
    /** An ads.Action run when the card is closed. */
    public Object clickListener;
}
