/*
 * One class serving several callback roles, chosen by kind: each interface method returns at once
 * unless kind matches its role, so an instance acts only for the role it was built for. The
 * database constructor sets kind 0, so invoke and onComplete do nothing for it. resolveValue
 * ignores kind and returns value, which no constructor sets, so it gives null until value is
 * assigned.
 */
package view;

import androidx.room.RoomDatabase;
import androidx.lifecycle.z_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.playservice.ReviewService;
import daily.reward.DailyRewardView;
import daily.reward.RewardClickListener;

import ads.Action;

/**
 * A small multi-purpose object:
 * <ul>
 * <li>built with a database: the data access state of the read_complete table;</li>
 * <li>kind 27: the end of the daily reward's ad: when the ad granted its reward, the day's coins
 * are added twice and revealed;</li>
 * <li>kind 10: told when a review request finished, it takes the request off the service's
 * pending list;</li>
 * <li>as an animation value callback it gives its fixed value for every frame.</li>
 * </ul>
 */
public class ApiCallback implements Action, OnCompleteListener<Object> {
    public final int kind;
    /** The read_complete database, when this is its data access state. */
    public RoomDatabase database;
    /** The daily reward's click listener (kind 27). */
    public Object controller;
    public boolean done;
    /** flag[0] turns true once the ad granted its reward (kind 27). */
    public boolean[] flag;
    /** The review service and the request source (kind 10). */
    public Object service;
    public Object source;
    /** The value given for every frame when used as an animation value callback. */
    public Object value;

    /**
     * kind 0 matches neither 27 nor 10, so both callbacks return at once for this instance.
     */
    public ApiCallback(RoomDatabase database) {
        this.kind = 0;
        this.database = database;
    }

    public ApiCallback(Object controller, boolean done, boolean[] flag, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.done = done;
        this.flag = flag;
    }

    public ApiCallback(int kind, Object service, Object source) {
        this.kind = kind;
        this.service = service;
        this.source = source;
    }

    /** The ad is over: a granted reward is paid (twice the day's coins) and shown. */
    @Override
    public void invoke() {
        // Nothing happens unless this is kind 27, flag exists and is set, and the payout has not
        // run yet.
        if (kind != 27 || flag == null || !flag[0] || done) {
            return;
        }
        // done is set before any work, so a second invoke, even one reached from the steps below,
        // never pays twice.
        done = true;
        DailyRewardView view = ((RewardClickListener) controller).holder;
        int coins = android.support.v4.media.session.a_2.l(view.activity);
        // The value read above is written back raised by two times currentReward: 100 read with a
        // reward of 15 writes 130.
        android.support.v4.media.session.a_2.w(coins + 2 * view.currentReward, view.activity);
        DailyRewardView.animateReveal(view, view.activeIcon, new z_2(this, 14));
    }

    /** A review request finished; the service no longer waits for it. */
    @Override
    public void onComplete(Task<Object> task) {
        if (kind != 10) {
            return;
        }
        ReviewService reviewService = (ReviewService) service;
        // The removal runs under the service's lock, so it does not race other code that takes the
        // same lock to change the pending list.
        synchronized (reviewService.lock) {
            reviewService.pendingSources.remove((TaskCompletionSource) source);
        }
    }

    /** The value for a frame of an animation: this callback's fixed value. */
    public Object resolveValue(float startFrame, float endFrame, Object startValue, Object endValue,
                               float linearProgress, float interpolatedProgress, float overallProgress) {
        // All arguments are ignored, so every frame, from start to end, gets the same value.
        return value;
    }
}
