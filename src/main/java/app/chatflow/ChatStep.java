/*
 * Keeps the step's view set as a final, untyped reference fixed at construction.
 */
package app.chatflow;

/**
 * One step of the chat guide, holding the views it animates (an app.chatview.ChatViewSet).
 */
public class ChatStep {
    public final Object views;

    public ChatStep(Object views) {
        this.views = views;
    }
}
