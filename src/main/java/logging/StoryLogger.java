/*
 * Builds and sends one analytics event when a classification story has been read to its end.
 */
package logging;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.m_2;

/**
 * Analytics of the classification stories: which story was read to its end.
 */
public final class StoryLogger {

    private StoryLogger() {
    }

    /**
     * Logs that the story of this topic and group was finished with the "next" button, with the
     * same s_t / s_g parameters the story screens use.
     */
    public static void logStoryFinished(Context context, int topic, int group) {
        // topic and group go in as int extras, and the event is sent under the name CL_C_S_N_B.
        Bundle bundle = new Bundle();
        bundle.putInt("s_t", topic);
        bundle.putInt("s_g", group);
        m_2.a(context, "CL_C_S_N_B", bundle);
    }
}
