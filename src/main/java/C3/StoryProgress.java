/*
 * Reads and writes a per-story finished flag through PrefUtil, in one preferences file. Both
 * methods build their key with the same private helper, so a flag is read back under exactly the
 * key it was written with.
 */
package C3;

import android.content.Context;

import app.storage2.PrefUtil;
import config.AppConfig;

/**
 * Which classification stories were read to the end, kept per language in
 * "File_Name_Classification_Story" beside the last-read record.
 */
public final class StoryProgress {

    private StoryProgress() {
    }

    /** One key per language, topic and group, e.g. "..._en_2_5". */
    private static String key(int topicId, int groupId) {
        // languageCode is read on every call, so switching language switches to a separate set of
        // flags, e.g. "_de_2_5" instead of "_en_2_5".
        return "Key_Record_Classification_Story_Completion_Status_" + AppConfig.languageCode + "_" + topicId + "_" + groupId;
    }

    public static boolean isStoryFinished(Context context, int topicId, int groupId) {
        // The default of false means a story that was never marked reports unfinished.
        return (Boolean) PrefUtil.getValue(context, "File_Name_Classification_Story", key(topicId, groupId), false);
    }

    public static void markStoryFinished(Context context, int topicId, int groupId) {
        PrefUtil.saveValue(context, "File_Name_Classification_Story", key(topicId, groupId), true, false);
    }
}
