package typing;

import android.view.View;

import com.code.bibleproject.activity.ChatActivity;

/**
 * Shows the typing indicator on the chat screen until the delayed reply is due.
 */
public class TypingPresenter {
    /**
     * The "typing" indicator view.
     */
    public View indicator;
    /**
     * The chat screen; it is told when the delay has elapsed.
     */
    public ChatActivity host;
}
