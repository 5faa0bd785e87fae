/*
 * Handles taps on the chat screen with one ChatActivity action per mode: sending the typed text,
 * refreshing the guide message, opening the VIP or coin shop screens, sharing text, or a reward
 * flow built from three callbacks that share one flag. The two screens are started for a result
 * with request codes 10003 and 10005, so their results come back to the chat activity under those
 * codes.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callback.TaskDispatcher;
import app.util.AdUtil;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.quiz.ModelProp;

public final class ChatClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatActivity chat;

    public ChatClickListener(ChatActivity chat, int mode) {
        this.mode = mode;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = chat;
        switch (mode) {
            case 0:
                String trim = activity.inputBox.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                     // The new message carries the session id, the trimmed text and the current
                     // time, with 0 and false as its last two values.
                     activity.sendMessage(new ChatMessage(activity.sessionId, trim.trim(), System.currentTimeMillis(), 0, false));
                }
                return;
            case 1:
                activity.refreshGuideMsg(view.findViewById(2131362143));
                return;
            case 2:
                Intent intent = new Intent(activity, VIPActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat");
                activity.startActivityForResult(intent, 10003);
                return;
            case 3:
                 AdUtil.shareText(activity, String.format(activity.getResources().getString(2131886854), activity.getResources().getString(2131886314)));
                 com.facebook.appevents.m_2.a(MainApplication.instance, "CC_CM_SB", null);
                 return;
            case 4:
                 // Below 100 the user is sent to the coin shop. At 100 or more, 100 is spent
                 // through ModelProp.useCoin and reward dialog 2 opens at once, so a value of 99
                 // opens the shop and 100 spends.
                 if (android.support.v4.media.session.a_2.l(activity) < 100) {
                     Intent intent2 = new Intent(activity, CoinShopActivity.class);
                     intent2.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Coin_Btn");
                     activity.startActivityForResult(intent2, 10005);
                 } else {
                     ModelProp.useCoin(activity, 100);
                     activity.showRewardDialog(2, null);
                     com.facebook.appevents.m_2.a(MainApplication.instance, "CU_CE_MS", null);
                 }
                 return;
            default:
                 com.facebook.applinks.b_2.a(MainApplication.instance, "R_C_BT");
                 // A one-element array gives FlagSetterCallback and TaskDispatcher one mutable
                 // flag that both can see, since a plain boolean would be passed to each by value.
                 boolean[] pending = {false};
                 // ChatCallback mode 2, passed as the last callback below, is what sets this back
                 // to false.
                 activity.skipRefresh = true;
                 com.facebook.applinks.b_2.x(activity, "R_C_BT", 
                    new FlagSetterCallback(pending, 5), 
                    new TaskDispatcher(12, pending, activity), 
                    new ChatCallback(activity, 2));
                 com.facebook.appevents.m_2.a(activity, "CC_RV_BT", null);
                 return;
        }
    }
}
