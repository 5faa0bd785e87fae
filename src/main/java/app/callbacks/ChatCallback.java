/*
 * Runs one of four chat-screen follow-ups on invoke(), picked by the mode fixed at construction,
 * and each branch reads or writes fields of the ChatActivity it holds. ChatClickListener passes
 * mode 2 and ChatScrollTask passes mode 3.
 */
package app.callbacks;

import android.widget.Toast;

import ads.Action;
import timing.TimeTracker;
import com.code.bibleproject.activity.ChatActivity;

public final class ChatCallback implements Action {
    public final int mode;
    public final ChatActivity chat;

    public ChatCallback(ChatActivity chat, int mode) {
        this.mode = mode;
        this.chat = chat;
    }

    @Override
    public final void invoke() {
        ChatActivity activity = chat;
        switch (mode) {
            case 0:
                // Nothing happens unless TimeTracker.isActivityAlive holds for the chat.
                if (TimeTracker.isActivityAlive(activity)) {
                    activity.adapter.notifyDataSetChanged();
                    com.facebook.appevents.g_2.s(activity);
                    
                    activity.guideEnabled = true;
                    // Only guideCount values of 0, 3, 6 and so on pass this test. Even then, the
                    // call below runs only for non-premium users and only when
                    // ads.AdUtils.canShowInterstitial returns true.
                    if (activity.guideCount % 3 == 0) {
                        if (!app.util.AdUtil.isPremium(activity)) {
                            if (ads.AdUtils.canShowInterstitial(activity)) {
                                com.facebook.appevents.g_2.z(activity, "I_CT_SW_GM", null, null);
                            }
                        }
                    }
                }
                return;
            case 1:
                activity.shareRewardPending = false;
                return;
            case 2:
                Toast.makeText(activity, 2131886158, Toast.LENGTH_SHORT).show();
                // Clears the skipRefresh flag that the reward branch of ChatClickListener sets
                // before it hands this callback on.
                activity.skipRefresh = false;
                return;
            default:
                // Mode 3 lands here, as does any mode other than 0, 1 and 2.
                activity.updateCountView();
                activity.skipRefresh = false;
                return;
        }
    }
}
