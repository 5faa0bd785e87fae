/*
 * Passes ad close and dismiss events to the quiz screen's VIP reward check, and forwards non-zero
 * banner revenue to the revenue tracker under type "BAN".
 */
package ads;

import com.code.bibleproject.activity.QuizActivity;
import app.ads3.RevenueTracker;
import ads.callback.AdCloseListener;

/**
 * Ad callbacks of the quiz screen.
 */
public final class QuizAdListener implements AdCloseListener {
    public final QuizActivity activity;

    public QuizAdListener(QuizActivity activity) {
        this.activity = activity;
    }

    public void reportBannerRevenue(float floatValue, String adType, String adId,
            String adNetwork, String adUnitId, String instanceId,
            String creativeId) {
        // A zero value is dropped; any other value, including a negative one, is reported.
        if (floatValue != 0.0f) {
            RevenueTracker.getInstance(activity).onRevenue("BAN", adNetwork, adUnitId, instanceId, floatValue, adType, adId, creativeId);
        }
    }

    @Override
    public void onAdClosed() {
        activity.checkVipReward();
    }

    @Override
    public void onAdDismissed() {
        activity.checkVipReward();
    }
}
