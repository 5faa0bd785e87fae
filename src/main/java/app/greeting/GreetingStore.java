/*
 * Holds a fixed list of five greeting string resources and the index last picked; getGreeting
 * resolves an index to text through the application instance.
 */
package app.greeting;

import com.code.bibleproject.app.MainApplication;

import java.util.Arrays;
import java.util.List;

/**
 * The greetings the chat notification opens with. The notification picks one at random, keeps its
 * index here and sends it along (Key_Greeting_String_Index), so the chat screen shows the same one.
 */
public final class GreetingStore {
    /** String resources of the greetings. */
    public static final List<Integer> greetings = Arrays.asList(
            com.code.bibleproject.R.string.greeting_msg_1,
            com.code.bibleproject.R.string.greeting_msg_2,
            com.code.bibleproject.R.string.greeting_msg_3,
            com.code.bibleproject.R.string.greeting_msg_4,
            com.code.bibleproject.R.string.greeting_msg_5);
    /** Index of the greeting picked last. */
    public static int index;

    private GreetingStore() {
    }

    public static String getGreeting(int i) {
        // Valid indexes are 0 to 4, so getGreeting(0) gives greeting_msg_1; any other index throws
        // IndexOutOfBoundsException.
        return MainApplication.instance.getString(greetings.get(i));
    }
}
