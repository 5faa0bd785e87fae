/*
 * Carries one exchange's conversation id and screen between the sender and the retry task.
 * ChatActivity builds one per exchange, sets callback to itself and keeps the scheduled retry in
 * retryFuture. When the screen is destroyed it clears callback and cancels that future.
 * handleMessage passes a finished message on to the screen, and isConnected checks the device
 * network.
 */
package chatclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

import java.util.concurrent.ScheduledFuture;

/**
 * State of one chat conversation while a reply is awaited: the conversation id, the screen that
 * shows it, the retry future that polls the connection and the stage reached.
 */
public class ConnectionState {
    public long chatId;
    public ChatActivity activity;
    /** Set while the screen wants replies; cleared when it goes away. */
    public Object callback;
    public ScheduledFuture<?> retryFuture;
    /** Stage of the exchange; 3 means the reply was given up on. */
    public int state;

    public ConnectionState(long chatId, ChatActivity activity) {
        this.chatId = chatId;
        this.activity = activity;
    }

    /**
     * Hands a reply to the screen that is waiting for it, if there still is one.
     */
    public void handleMessage(ChatActivity chatActivity, ChatMessage message) {
        // A null screen drops the message without an error.
        if (chatActivity != null) {
            chatActivity.handleIncoming(message);
        }
    }

    /**
     * True when the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null for this service, and that case is reported as no
        // network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, a null info, counts as not connected.
        return info != null && info.isConnected();
    }
}
