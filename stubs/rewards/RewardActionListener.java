// Stand-in for the Facebook SDK's AppEventsLogger flush-behaviour setting: events are flushed
// automatically (and dropped, see h_2); no SDK.
package rewards;

import com.facebook.appevents.j_2;

public final class RewardActionListener {
    private RewardActionListener() {
    }

    public static j_2 getFlushBehavior() {
        return j_2.AUTO;
    }
}
