/*
 * Runnable for ChatActivity: mode 0 scrolls to the newest message, and any other mode opens reward
 * dialog 2.
 */
package app.callbacks;

import com.code.bibleproject.activity.ChatActivity;

public final class ChatScrollTask implements Runnable {
    public final int mode;
    public final ChatActivity chat;

    public ChatScrollTask(ChatActivity chat, int mode) {
        this.mode = mode;
        this.chat = chat;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The last index is the size minus one, so 12 messages scroll to position 11.
                int size = chat.messages.size() - 1;
                chat.chatList.scrollToPosition(size);
                return;
            default:
                ChatActivity activity = chat;
                activity.showRewardDialog(2, new ChatCallback(activity, 3));
                return;
        }
    }
}
