/*
 * Declares a single text callback, plus a static helper that invokes it.
 */
package text;

/**
 * Receives a text handed over from another thread.
 */
public interface TextReceiver {
    void onText(String text);

    /**
     * Hands text to receiver.
     */
    static void receive(TextReceiver receiver, String text) {
        receiver.onText(text);
    }
}
