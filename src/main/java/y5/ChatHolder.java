/*
 * Keeps one final Context reference, fixed at construction, for code that needs the screen hosting
 * the row.
 */
package y5;

import android.content.Context;

/**
 * Ties a chat row to the screen that shows it; context is that screen (a ChatActivity).
 */
public class ChatHolder {
    public final Context context;

    public ChatHolder(Context context) {
        this.context = context;
    }
}
