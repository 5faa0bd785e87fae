/*
 * Tracks one chat exchange as an int that moves between IDLE, SENDING, TYPING and DONE, plus a
 * static greeting shared by every instance.
 */
package state;

/**
 * Where the chat screen stands in one exchange with the bot, and the text a session was opened
 * with.
 */
public class ChatState {
    /** Nothing is being sent. */
    public static final int IDLE = 0;
    /** A message is on its way, waiting for the network or the reply. */
    public static final int SENDING = 1;
    /** A reply arrived and is being shown. */
    public static final int TYPING = 2;
    /** The exchange is over (answered or failed); a new message may be sent. */
    public static final int DONE = 3;

    /**
     * The bot's opening line of an empty session (a greeting), set by ChatData.getAllMsg. Requests
     * carry it as the bot's first entry while the session is short; null when there is none.
     */
    public static String presetContent;

    /** One of IDLE, SENDING, TYPING, DONE. */
    public int state = IDLE;

    /** True while a message is on its way or its reply is being shown. */
    public boolean isBusy() {
        // IDLE and DONE both count as free, so a message may be sent from either; any value
        // outside the four constants also reads as free.
        return state == SENDING || state == TYPING;
    }
}
