package chat;

/**
 * Links the chat screen to its status line while a reply is being typed.
 */
public class ChatController {
    /**
     * The status text view shown during typing.
     */
    public Object statusText;
    /**
     * The chat screen that owns this controller.
     */
    public Object activity;
}
