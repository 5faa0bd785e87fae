/*
 * Tests for ModelClassificationStory: stepping from one story to the next, and which downloaded or
 * saved story data it accepts. Test data is built as JSON and hex-encoded through
 * DailyStorySupport.hex. It is either passed to parseStoryConfig together with an announced
 * LangConfig, or written to the saved file before init. After each test the saved file is deleted
 * and init runs again, so the next test starts from the bundled stories.
 */
package com.code.bibleproject.classification_story;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.storage.FileUtils;

import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.remote.LangConfig;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the story browser rests on: the story order and which story data is trusted. */
@RunWith(RobolectricTestRunner.class)
public class ModelClassificationStoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The file is deleted before init runs, so the model reloads from the bundle and not from
        // a file a test left behind.
        saved().delete();
        ModelClassificationStory.init(app);
    }

    private File saved() {
        return new File(app.getFilesDir(), ClassificationStoryConstant.getLocalFileName_ClassificationStoryData(false));
    }

    /**
     * A null groupName gives an empty topicList, the incomplete case. Otherwise the data holds one
     * topic, with one group, holding one verse.
     */
    private static String data(int vc, int configVersion, String lang, String groupName) {
        String topics = groupName == null ? "[]" : "[{\"topicId\":0,\"topicName\":\"t\",\"groupList\":[{\"groupId\":0,\"groupName\":\""
                + groupName + "\",\"imgUrl\":\"\",\"imgVersion\":1,\"verseContentList\":[{\"book\":1,\"chapter\":1,\"verse\":\"1\"}]}]}]";
        return DailyStorySupport.hex("{\"vc\":" + vc + ",\"configVersion\":" + configVersion + ",\"lang\":\"" + lang + "\",\"topicList\":" + topics + "}");
    }

    private static LangConfig announced(int vc, int configVersion, String lang) {
        LangConfig config = new LangConfig();
        config.vc = vc;
        config.configVersion = configVersion;
        config.lang = lang;
        return config;
    }

    @Test
    public void nextStoryGoesOnToTheNextCharacterAndStopsAfterTheLast() {
        // From (0,0) the next is {0,1} in the same first index. From (0,1) it moves to {1,0}. From
        // (2,1) there is none, so the result is null and hasNextStory is false.
        assertArrayEquals(new int[]{0, 1}, ModelClassificationStory.getNextStoryMsg(0, 0));
        assertArrayEquals(new int[]{1, 0}, ModelClassificationStory.getNextStoryMsg(0, 1));
        assertTrue(ModelClassificationStory.hasNextStory(0, 1));
        assertNull(ModelClassificationStory.getNextStoryMsg(2, 1));
        assertFalse(ModelClassificationStory.hasNextStory(2, 1));
    }

    @Test
    public void downloadedStoriesAreKeptOnlyWhenTheyMatchTheirAnnouncement() {
        // Each of these four differs from the announcement (vc 1, configVersion 2, "en") in one
        // point: vc 2, configVersion 3, lang "es", or an empty topic list. None of them may be
        // written.
        ModelClassificationStory.parseStoryConfig(announced(1, 2, "en"), data(2, 2, "en", "New"));
        ModelClassificationStory.parseStoryConfig(announced(1, 2, "en"), data(1, 3, "en", "New"));
        ModelClassificationStory.parseStoryConfig(announced(1, 2, "en"), data(1, 2, "es", "New"));
        ModelClassificationStory.parseStoryConfig(announced(1, 2, "en"), data(1, 2, "en", null));
        assertFalse(saved().exists());

        // init runs before the lookup, so "New" has to come back from the saved file.
        ModelClassificationStory.parseStoryConfig(announced(1, 2, "en"), data(1, 2, "en", "New"));
        ModelClassificationStory.init(app);
        assertEquals("New", ModelClassificationStory.getClassificationStoryGroupName(0, 0));
    }

    @Test
    public void startKeepsASavedCopyOnlyWhenItIsANewerEditionOfTheBundle() {
        // A saved copy with vc 2 does not match the bundle. init ignores it and deletes it, and
        // the bundled group name stays.
        FileUtils.writeInternalFile(app, saved().getName(), data(2, 5, "en", "Other vc"));
        ModelClassificationStory.init(app);
        assertEquals("Noah Builds the Ark", ModelClassificationStory.getClassificationStoryGroupName(0, 0));
        assertFalse(saved().exists());

        // configVersion 1 is no newer than the bundle, so this copy is dropped as well.
        FileUtils.writeInternalFile(app, saved().getName(), data(1, 1, "en", "Same edition"));
        ModelClassificationStory.init(app);
        assertEquals("Noah Builds the Ark", ModelClassificationStory.getClassificationStoryGroupName(0, 0));
        assertFalse(saved().exists());

        // An empty topic list is deleted on start too.
        FileUtils.writeInternalFile(app, saved().getName(), data(1, 1, "en", null));
        ModelClassificationStory.init(app);
        assertFalse(saved().exists());
    }
}
