/*
 * Applies one ChatMessage to the ChatActivity's list when run. The update code comes from the mode
 * and, outside mode 0, from the message type.
 */
package app.callbacks;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

public final class ChatMessageTask implements Runnable {
    public final int mode;
    public final ChatActivity chat;
    public final ChatMessage message;

    public ChatMessageTask(ChatActivity chat, ChatMessage message, int mode) {
        this.mode = mode;
        this.chat = chat;
        this.message = message;
    }

    @Override
    public final void run() {
        ChatActivity activity = chat;
        ChatMessage msg = message;
        
        switch (mode) {
            case 0:
                // Mode 0 ignores the message type and always uses update code 1002.
                activity.updateMessageList(1002, msg);
                break;
            default:
                // Picks the list update by message type
                if (msg.getType() == 8) {
                    activity.updateMessageList(1004, msg);
                } else if (msg.getType() == 0) {
                    activity.updateMessageList(1005, msg);
                } else if (msg.getType() == 6) {
                    activity.updateMessageList(1006, msg);
                }
                // A type other than 8, 0 or 6 reaches here without any list update.
                break;
        }
    }
}
