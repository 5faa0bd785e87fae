/*
 * Tests ModelStory against the bundled stories and against hex-encoded story JSON written by the
 * helpers. Chapter navigation returns the next {group, chapter} pair, or null at a topic's end.
 * acceptStoryConfig writes the story file only when the data's vc, configVersion and lang equal
 * the announced LangConfig and the data has topics. The newly written file is read only on the
 * next init. At start, init deletes the saved copies this test writes (another vc, the bundle's
 * own edition, or no topics) and keeps serving the bundled topic.
 */
package com.code.bibleproject.story;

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

/** The rules the story reader rests on: the chapter order and which story data is trusted. */
@RunWith(RobolectricTestRunner.class)
public class ModelStoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // back to the bundled stories for whoever runs next
        saved().delete();
        // init has to come after the delete; run before it, init would load the downloaded copy
        // again.
        ModelStory.init(app);
    }

    private File saved() {
        return new File(app.getFilesDir(), StoryConstant.getLocalFileName_StoryData(false));
    }

    /**
     * Builds the story JSON with an empty topic list when topicName is null, or otherwise one
     * topic holding one group with one chapter, and hex-encodes it. topicName is inserted
     * unescaped, so it must contain no quote.
     */
    private static String data(int vc, int configVersion, String lang, String topicName) {
        String topics = topicName == null ? "[]" : "[{\"topicId\":0,\"topicName\":\"" + topicName + "\",\"storyGroupList\":[{\"groupId\":0,"
                + "\"groupName\":\"g\",\"storyChapterList\":[{\"chapterId\":0,\"chapterName\":\"c\",\"imgUrl\":\"\",\"imgVersion\":1,\"storyVerseList\":[]}]}]}]";
        return DailyStorySupport.hex("{\"vc\":" + vc + ",\"configVersion\":" + configVersion + ",\"lang\":\"" + lang + "\",\"storyTopicList\":" + topics + "}");
    }

    /**
     * Fills only the three fields that acceptStoryConfig compares against the data.
     */
    private static LangConfig announced(int vc, int configVersion, String lang) {
        LangConfig config = new LangConfig();
        config.vc = vc;
        config.configVersion = configVersion;
        config.lang = lang;
        return config;
    }

    @Test
    public void nextChapterRunsThroughTheGroupThenTheNextGroupAndStopsAtTheTopicsEnd() {
        // Calls take (topic, group, chapter) and return {group, chapter}: topic 0, group 0 goes
        // from chapter 0 to {0, 1}, and chapter 1 is the end of topic 0, so the next call gives
        // null.
        assertArrayEquals(new int[]{0, 1}, ModelStory.getNextStoryMsg(0, 0, 0));
        assertNull(ModelStory.getNextStoryMsg(0, 0, 1));
        assertFalse(ModelStory.hasNextStory(0, 0, 1));
        // the holiday topic: Christmas, then Easter
        assertArrayEquals(new int[]{1, 0}, ModelStory.getNextStoryMsg(5, 0, 0));
        // In topic 5, group 0 has a single chapter, so the next step is {1, 0}; group 1 chapter 0
        // is the end, and the unknown topic 99 gives false without throwing.
        assertTrue(ModelStory.hasNextStory(5, 0, 0));
        assertNull(ModelStory.getNextStoryMsg(5, 1, 0));
        assertFalse(ModelStory.hasNextStory(5, 1, 0));
        assertFalse(ModelStory.hasNextStory(99, 0, 0));
    }

    @Test
    public void downloadedStoriesAreKeptOnlyWhenTheyMatchTheirAnnouncement() {
        // Each of these four calls differs from the announcement (vc 1, configVersion 2, "en") in
        // one way only: vc, configVersion, lang, or an empty topic list. None of them may write
        // the file.
        ModelStory.acceptStoryConfig(announced(1, 2, "en"), data(2, 2, "en", "New"));
        ModelStory.acceptStoryConfig(announced(1, 2, "en"), data(1, 3, "en", "New"));
        ModelStory.acceptStoryConfig(announced(1, 2, "en"), data(1, 2, "es", "New"));
        ModelStory.acceptStoryConfig(announced(1, 2, "en"), data(1, 2, "en", null));
        assertFalse(saved().exists());

        ModelStory.acceptStoryConfig(announced(1, 2, "en"), data(1, 2, "en", "New"));
        assertTrue(saved().exists());
        // it takes effect at the next start
        assertEquals("The Life of Jesus", ModelStory.getGroupMsg(0).topicName);
        // The accepted file has replaced nothing in memory yet; only this init reads it, and only
        // then does topic 0 become "New".
        ModelStory.init(app);
        assertEquals("New", ModelStory.getGroupMsg(0).topicName);
    }

    @Test
    public void startKeepsASavedCopyOnlyWhenItIsANewerEditionOfTheBundle() {
        // vc 2 differs from the bundle, so init deletes the copy and keeps the bundled topic.
        FileUtils.writeInternalFile(app, saved().getName(), data(2, 5, "en", "Other vc"));
        ModelStory.init(app);
        assertEquals("The Life of Jesus", ModelStory.getGroupMsg(0).topicName);
        assertFalse(saved().exists());

        FileUtils.writeInternalFile(app, saved().getName(), data(1, 1, "en", "Same edition"));
        ModelStory.init(app);
        assertEquals("The Life of Jesus", ModelStory.getGroupMsg(0).topicName);
        assertFalse(saved().exists());

        // A copy with no topics is deleted as well.
        FileUtils.writeInternalFile(app, saved().getName(), data(1, 1, "en", null));
        ModelStory.init(app);
        assertFalse(saved().exists());
    }
}
