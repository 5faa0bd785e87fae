/*
 * Drives one app-wide rewarded ad through loading, showing and closing, and adds JSON parsing,
 * story-progress lookups and main-thread posting. rewarded() builds the shared state a once,
 * choosing the network and the next unit id. m starts a load on that state. x shows the ad and
 * stores the reward and close callbacks, which rewardEarned and flowEnded each use once. The
 * fields b and c and the two callbacks describe only the ad on screen, so a second show before
 * flowEnded overwrites them. None of this static state is synchronized.
 */
package com.facebook.applinks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.appevents.m_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import ads.Action;
import ads.AdRequestFactory;
import ads.AdUtils;
import ads.ResponseInfos;
import ads.RewardedAdCallbacks;
import ads.RewardedAdState;
import app.ads.FullScreenCallbackAdapter;
import app.ads.RewardedLoadCallbackAdapter;
import app.ads3.AdThresholdConfig;
import app.ads3.RevenueTracker;
import app.storage2.PrefUtil;

/**
 * The app's own helpers for rewarded ads, JSON parsing, story reading records and main-thread
 * posting (the shrinker moved them into this package).
 */
public class b_2 {

    /** The rewarded ad; created on first use. State 4 means it is on screen. */
    public static RewardedAdState a;
    /** Network name of the rewarded ad last put on screen. */
    public static String b = "";
    /** Placement (R_*) of the rewarded ad last put on screen. */
    public static String c = "";

    /**
     * Gson instances may be shared between threads, so one instance serves every parse.
     */
    private static final Gson GSON = new Gson();
    /**
     * The handler is bound to the main looper when the class loads, so a task posted from any
     * thread runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Callbacks of the rewarded ad on screen: reward earned, ad gone. */
    private static Action rewardAction;
    /**
     * x sets both callbacks, and rewardEarned or flowEnded clears each one as it fires, so a late
     * or repeated ad event cannot run them twice.
     */
    private static Action closeAction;

    /** Records an ad opportunity for a rewarded placement (R_*) as an analytics event. */
    public static void a(Context context, String placement) {
        m_2.a(context, placement, null);
    }

    /** Parses JSON text into an object of the given class; null for empty text. */
    public static <T> T i(String json, Class<T> type) {
        // Malformed text makes Gson throw JsonSyntaxException, which reaches the caller.
        return GSON.fromJson(json, type);
    }

    /** The last story read in a topic, as "topic_group_chapter_mode" ("topic_0_0_0" when none). */
    public static String j(Context context, int topicId) {
        // The key carries the topic id, so each topic keeps its own record; topic 7 with nothing
        // saved gives "7_0_0_0".
        return (String) PrefUtil.getValue(context, "File_Name_Story", "Key_Last_Record_Story_" + topicId,
                topicId + "_0_0_0");
    }

    /** Whether a story chapter was read to the end (ModelStory.recordStoryFinished). */
    public static boolean k(Context context, int topicId, int groupId, int chapterId) {
        // Topic 3, group 1, chapter 2 reads the key "Key_Record_Story_Completion_Status_3_1_2"; a
        // chapter never recorded gives false.
        return (Boolean) PrefUtil.getValue(context, "File_Name_Story",
                "Key_Record_Story_Completion_Status_" + topicId + "_" + groupId + "_" + chapterId, Boolean.FALSE);
    }

    /** Whether a rewarded ad is loaded and can be shown now. */
    public static boolean l(Activity activity) {
        // This reads a directly instead of calling rewarded(), so it never creates the state and
        // returns false before the first load.
        return a != null && a.isReady();
    }

    /** Starts loading a rewarded ad unless one is loaded or loading. */
    public static void m(Activity activity) {
        // A null activity starts nothing, because both networks need it to load.
        if (activity == null) {
            return;
        }
        RewardedAdState state = rewarded();
        // The early return stops repeated calls, such as the one after each failed show in x, from
        // starting overlapping loads.
        if (state.isReady() || state.isLoading) {
            return;
        }
        // The flag is set before the request goes out, so a call that arrives during the load
        // returns above.
        state.isLoading = true;
        state.lastLoadTime = System.currentTimeMillis();
        if (state.adType == 0) {
            // 5 is the rewarded location of the request factory
            RewardedAd.load(activity, state.adUnitId, AdRequestFactory.buildAdRequest(5),
                    new RewardedLoadCallbackAdapter(state, 1));
        } else {
            // The ad object is kept on the state so that x can cast it back and show it, and the
            // listener set before loadAd receives its events.
            MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(state.adUnitId, activity);
            state.ad = maxRewardedAd;
            maxRewardedAd.setListener(new RewardedAdCallbacks(state));
            maxRewardedAd.loadAd();
        }
    }

    /** Runs the task on the main thread. */
    public static void w(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Shows the rewarded ad for the given placement. onReward runs when the reward is earned,
     * onClosed when the ad is gone; without a loaded ad onUnavailable runs instead and a load
     * starts.
     */
    public static void x(Activity activity, String placement, Action onReward, Action onClosed,
                         Action onUnavailable) {
        RewardedAdState state = rewarded();
        // Without a loaded ad, onUnavailable runs first and then a load starts for the next
        // attempt.
        if (!state.isReady()) {
            if (onUnavailable != null) {
                onUnavailable.invoke();
            }
            m(activity);
            return;
        }
        // The placement and network are copied before the show, so they still describe this ad
        // while it is on screen.
        c = placement;
        b = state.networkName;
        state.placement = placement;
        state.state = 4;
        rewardAction = onReward;
        closeAction = onClosed;
        AdThresholdConfig.thresholds.onAdShown("REW");
        // the paid event of this show goes to the revenue totals as a rewarded ad's
        if (state.adType == 0) {
            RewardedAd rewardedAd = (RewardedAd) state.ad;
            rewardedAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(state, 4));
            // Micros become currency units, so 1,500,000 micros give 1.5. The lambda captures
            // placement, which keeps the revenue tied to this show even if c changes later.
            rewardedAd.setOnPaidEventListener(value -> RevenueTracker.getInstance(activity).onRevenue("REW", b,
                    rewardedAd.getAdUnitId(), ResponseInfos.adapterName(rewardedAd.getResponseInfo()),
                    value.getValueMicros() / 1000000f, value.getCurrencyCode(), String.valueOf(value.getPrecisionType()), placement));
            // On the AdMob path the reward arrives through this lambda, which calls rewardEarned.
            rewardedAd.show(activity, rewardItem -> rewardEarned());
        } else {
            ((MaxRewardedAd) state.ad).setRevenueListener(ad -> RevenueTracker.getInstance(activity).onRevenue("REW", b,
                    ad.getAdUnitId(), ad.getNetworkPlacement(), (float) ad.getRevenue(), "USD", ad.getRevenuePrecision(), placement));
            ((MaxRewardedAd) state.ad).showAd(activity);
        }
    }

    /** The ad on screen granted its reward: runs the reward callback once. */
    public static void rewardEarned() {
        // The callback is read and cleared before it runs, so it runs at most once even if the
        // reward is reported again.
        Action action = rewardAction;
        rewardAction = null;
        if (action != null) {
            action.invoke();
        }
    }

    /** The ad on screen is gone (closed or failed to show): runs the close callback once. */
    public static void flowEnded() {
        // The reward callback is dropped first, so a reward reported after the ad is gone no
        // longer runs.
        rewardAction = null;
        Action action = closeAction;
        closeAction = null;
        // The state is reset before the close callback runs, so a callback that loads or shows
        // another ad finds the state already reset.
        if (a != null) {
            a.reset();
        }
        if (action != null) {
            action.invoke();
        }
    }

    /** Creates the rewarded ad state for the network in use, with the next unit id. */
    private static RewardedAdState rewarded() {
        // The state is created once, and later calls reuse the same state and unit id.
        if (a == null) {
            // 0 selects the AdMob ad, any other type the MAX one
            a = new RewardedAdState(AdUtils.useAdMob ? 0 : 1);
            // An empty list would make the modulo divide by zero, so it is checked first and the
            // index is then left unchanged.
            if (!AdUtils.rewardedUnitIds.isEmpty()) {
                // The index moves before it is read: with index 0 and three ids the state takes
                // the id at position 1, and index 2 wraps back to 0.
                AdUtils.rewardedIndex = (AdUtils.rewardedIndex + 1) % AdUtils.rewardedUnitIds.size();
                a.adUnitId = AdUtils.rewardedUnitIds.get(AdUtils.rewardedIndex);
            } else {
                a.adUnitId = "";
            }
        }
        return a;
    }
}
