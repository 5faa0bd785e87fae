/*
 * Holds the story catalogue in static state. init loads a ConfStoryData from the bundled asset
 * file for the current language, swaps in the cached internal copy only when that copy has the
 * same vc and a higher configVersion, and indexes topics by topicId in storyTopicMap. The query
 * methods walk topic, then group list, then chapter list by index to answer navigation, progress
 * and card questions, with completion checked per topic, group and chapter. tryParseConfig
 * requests a newer config, and acceptStoryConfig validates received content and writes it to the
 * internal cache, so new content only takes effect at the next init. Methods that read storyData
 * or storyTopicMap need init to have run first.
 */
package com.code.bibleproject.story;

import network.AnalyticsTracker;

import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.LangConfig;
import com.code.bibleproject.story.data.ConfStoryData;
import com.code.bibleproject.story.data.StoryChapter;
import com.code.bibleproject.story.data.StoryGroup;
import com.code.bibleproject.story.data.StoryTopic;
import com.code.bibleproject.story.pojo.StoryCardPojo;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import app.storage2.PrefUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ConfigCallback;

import config.AppConfig;

public class ModelStory {

    /**
     * Set by init, and used by the topic count query, the cache reads and the cache write in
     * tryParseStoryData.
     */
    private static Context context;
    /**
     * Active config, replaced only by init; its storyTopicList size is the range used for topicId
     * checks.
     */
    public static ConfStoryData storyData;
    /**
     * Written by isConfStoryDataValid on failure and never cleared on success, so it can describe
     * an earlier check.
     */
    public static StoryErrorCode storyErrorCode;
    /**
     * Rebuilt by fillDataToMap; if two topics share a topicId, the later one in the list wins.
     */
    public static Map<Integer, StoryTopic> storyTopicMap;


    /**
     * Only writes validated content to the cache; storyData and storyTopicMap stay unchanged until
     * init runs again.
     */
    public static void acceptStoryConfig(LangConfig langConfig, String content) {
        parseStoryConfig(langConfig, content);
    }







    /**
     * topicId outside [0, topic count) returns false without consulting b_2.k.
     */
    public static boolean checkStoryChapterFinished(int topicId, int groupId, int chapterId) {
        boolean finished = false;
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            finished = b_2.k(MainApplication.instance, topicId, groupId, chapterId);

        }
        return finished;
    }







    /**
     * Starts true, so an out-of-range topicId, a missing topic or group, or a group with no
     * chapters all report finished; the loop stops at the first unfinished chapter.
     */
    public static boolean checkStoryGroupFinished(int topicId, int groupId) {
        boolean finished = true;
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                StoryGroup group = topic.storyGroupList.get(groupId);
                if (group != null) {
                    for (StoryChapter chapter : group.storyChapterList) {
                        boolean chapterFinished = checkStoryChapterFinished(topicId, groupId, chapter.chapterId);
                        if (!chapterFinished) {
                            finished = false;
                            break;
                        }
                    }
                }

            }
        }
        return finished;
    }

    /**
     * Must run after storyData is set, since it iterates storyTopicList.
     */
    private static void fillDataToMap() {
        storyTopicMap = new HashMap<>();
        for (StoryTopic topic : storyData.storyTopicList) {
            storyTopicMap.put(topic.topicId, topic);
        }
    }

    /**
     * Fixed display order of topics 1, 2, 3, 4; an entry is null when that topic id is absent from
     * the map.
     */
    public static List<StoryCardPojo> getAboutBibleTopicList() {
        List<StoryCardPojo> list = new ArrayList<>();
        list.add(getStoryCardPojo(StoryConstant.TOPIC_INTRODUCTION));
        list.add(getStoryCardPojo(StoryConstant.TOPIC_TESTAMENTS));
        list.add(getStoryCardPojo(StoryConstant.TOPIC_TEACHINGS));
        list.add(getStoryCardPojo(StoryConstant.TOPIC_THE_BIBLE));
        return list;
    }

    /**
     * Topics 0 and 5 in that order, null entries for absent ids.
     */
    public static List<StoryCardPojo> getAboutJesusTopicList() {
        List<StoryCardPojo> list = new ArrayList<>();
        list.add(getStoryCardPojo(StoryConstant.TOPIC_ABOUT_JESUS));
        list.add(getStoryCardPojo(StoryConstant.TOPIC_HOLIDAY));
        return list;
    }

    /**
     * Returns null when the topic is out of range or missing, but an empty list when the group has
     * no chapters.
     */
    public static List<String> getChapterNameList(int topicId, int groupId) {
        List<String> chapterNameList = new ArrayList<>();
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                for (StoryChapter chapter : topic.storyGroupList.get(groupId).storyChapterList) {
                    chapterNameList.add(chapter.chapterName);
                }
                return chapterNameList;
            }
        }
        return null;
    }


    /**
     * The counting unit depends on the group count. With one group, each chapter counts: 5
     * chapters with 2 finished gives {2, 5}. With more groups, each group counts and is complete
     * only when all its chapters are: 2 groups, the first fully finished and the second 1 of 3,
     * gives {1, 2}. A missing topic or an empty group list gives {0, 0}.
     */
    public static int[] getCompleteStoryAndTotalStoryCount(int topicId) {
        int completeStoryCount = 0;
        int totalStoryCount = 0;
        StoryTopic storyTopic = storyTopicMap.get(topicId);
        if (storyTopic != null) {
            if (storyTopic.storyGroupList.size() == 1) {
                for (StoryGroup storyGroup : storyTopic.storyGroupList) {
                    if (storyGroup != null) {
                        for (StoryChapter chapter : storyGroup.storyChapterList) {
                            boolean recordStoryFinished = b_2.k(context, topicId, storyGroup.groupId, chapter.chapterId);
                            if (recordStoryFinished) {
                                completeStoryCount++;
                            }
                            totalStoryCount++;
                        }
                    }
                }
            } else if (storyTopic.storyGroupList.size() > 1) {
                for (StoryGroup storyGroup : storyTopic.storyGroupList) {
                    if (storyGroup != null) {
                        // No early break, so every chapter of the group is checked even after a
                        // miss.
                        boolean groupRecordFinished = true;
                        for (StoryChapter chapter : storyGroup.storyChapterList) {
                            boolean chapterRecordFinished = b_2.k(context, topicId, storyGroup.groupId, chapter.chapterId);
                            if (!chapterRecordFinished) {
                                groupRecordFinished = false;
                            }
                        }
                        if (groupRecordFinished) {
                            completeStoryCount++;
                        }
                        totalStoryCount++;
                    }
                }
            }
        }

        return new int[]{completeStoryCount, totalStoryCount};
    }

    /**
     * Returns the whole topic, or null when the id is absent.
     */
    public static StoryTopic getGroupMsg(int topicId) {
        return storyTopicMap.get(topicId);
    }

    /**
     * Parses the stored string the same way as getLastReadStoryMsg, then uses the parsed group and
     * chapter numbers as list indices.
     */
    public static StoryChapter getLastReadStory(int topicId) {
        String storyId = b_2.j(MainApplication.instance, topicId);
        String[] split = storyId.split("_");
        int groupId = Integer.parseInt(split[1]);
        int chapterId = Integer.parseInt(split[2]);
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                return topic.storyGroupList.get(groupId).storyChapterList.get(chapterId);
            }
        }
        return null;
    }

    /**
     * Parts 1 to 3 are group, chapter and mode, matching the layout saveLastReadStory writes;
     * "0_2_3_0" gives {2, 3, 0}.
     */
    public static int[] getLastReadStoryMsg(int topicId) {
        String storyId = b_2.j(MainApplication.instance, topicId);
        String[] split = storyId.split("_");
        int groupId = Integer.parseInt(split[1]);
        int chapterId = Integer.parseInt(split[2]);
        int mode = Integer.parseInt(split[3]);
        return new int[]{groupId, chapterId, mode};
    }

    /**
     * Example: a 2-group topic whose group 0 has 3 chapters. Chapter 1 of group 0 gives {0, 2};
     * chapter 2 gives {1, 0}; the last chapter of the last group gives null. hasNextStory returns
     * true exactly where this returns non-null.
     */
    public static int[] getNextStoryMsg(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                int curGroupChapterSize = topic.storyGroupList.get(groupId).storyChapterList.size();
                int groupListSize = topic.storyGroupList.size();
                if (chapterId + 1 < curGroupChapterSize) {
                    return new int[]{groupId, chapterId + 1};
                } else if (chapterId + 1 == curGroupChapterSize) {
                    if (groupId + 1 < groupListSize) {
                        return new int[]{groupId + 1, 0};
                    }
                }
            }
        }
        return null;
    }

    public static StoryChapter getReadStory(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                return topic.storyGroupList.get(groupId).storyChapterList.get(chapterId);
            }
        }
        return null;
    }

    /**
     * Image url and version come from the first chapter of the first group, so the topic needs at
     * least one group with one chapter.
     */
    public static StoryCardPojo getStoryCardPojo(int topicId) {
        StoryTopic topic = storyTopicMap.get(topicId);
        if (topic != null) {
            StoryCardPojo pojo = new StoryCardPojo(topic.topicName,
                    topic.storyGroupList.get(0).storyChapterList.get(0).imgUrl,
                    topic.storyGroupList.get(0).storyChapterList.get(0).imgVersion, topicId);
            return pojo;
        }
        return null;
    }

    public static StoryChapter getStoryChapter(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                StoryGroup group = topic.storyGroupList.get(groupId);
                if (group != null) {
                    return group.storyChapterList.get(chapterId);
                }
            }
        }
        return null;
    }

    /**
     * Returns {0, 0} for an out-of-range or missing topic; otherwise the total is the chapter list
     * size.
     */
    public static int[] getStoryGroupFinishedCountAndTotalCount(int topicId, int groupId) {
        int completeStoryCount = 0;
        int totalStoryCount = 0;
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                StoryGroup storyGroup = topic.storyGroupList.get(groupId);
                totalStoryCount = storyGroup.storyChapterList.size();
                for (StoryChapter chapter : storyGroup.storyChapterList) {
                    boolean recordStoryFinished = checkStoryChapterFinished(topicId, groupId, chapter.chapterId);
                    if (recordStoryFinished) {
                        completeStoryCount++;
                    }
                }
            }
        }
        return new int[]{completeStoryCount, totalStoryCount};
    }

    /**
     * -1 marks an out-of-range or missing topic, distinct from 0 for a group with no chapters.
     */
    public static int getStorySize(int topicId, int groupId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                return topic.storyGroupList.get(groupId).storyChapterList.size();
            }

        }
        return -1;
    }

    public static boolean hasNextStory(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            StoryTopic topic = storyTopicMap.get(topicId);
            if (topic != null) {
                int curGroupChapterSize = topic.storyGroupList.get(groupId).storyChapterList.size();
                int groupListSize = topic.storyGroupList.size();
                if (chapterId + 1 < curGroupChapterSize) {
                    return true;
                } else if (chapterId + 1 == curGroupChapterSize) {
                    if (groupId + 1 < groupListSize) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Throws RuntimeException when the asset data is invalid; storyData must be assigned before
     * fillDataToMap reads it.
     */
    public static void init(Context context) {
        ModelStory.context = context;
        ModelStory.storyData = readLatestValidConfStoryData(context);
        fillDataToMap();
    }

    /**
     * A null parse result maps to InvalidFormat, and a null or empty topic list maps to
     * ZeroLength.
     */
    private static boolean isConfStoryDataValid(ConfStoryData confStoryData) {
        if (confStoryData == null) {
            storyErrorCode = StoryErrorCode.InvalidFormat;
            return false;
        } else if (confStoryData.storyTopicList == null || confStoryData.storyTopicList.size() == 0) {
            storyErrorCode = StoryErrorCode.ZeroLength;
            return false;
        }
        return true;
    }





    private static void parseStoryConfig(LangConfig langConfig, String content) {
        tryParseStoryData(content, langConfig);
    }

    private static ConfStoryData readLatestValidConfStoryData(Context context) {
        // The asset path carries the story folder prefix; the internal cache name does not.
        String filename_ConfStoryData = StoryConstant.getLocalFileName_StoryData(true);
        String cacheStoryFileName = StoryConstant.getLocalFileName_StoryData(false);

        ConfStoryData ret_data = null;
        String assetsString = FileUtils.readAssetFile(context, filename_ConfStoryData);
        ConfStoryData assets_data = null;
        if (!TextUtils.isEmpty(assetsString)) {
            ConfStoryData newData = b_2.i(new String(m_2.o(assetsString), StandardCharsets.UTF_8), ConfStoryData.class);
            if (isConfStoryDataValid(newData)) {
                assets_data = newData;
            }
        }
        // The asset copy is the required baseline; without it there is nothing to fall back to.
        if (assets_data == null) {
            throw new RuntimeException("ModelStory readLatestValidConfStoryData: "+storyErrorCode);
        }

        String cacheString = FileUtils.readInternalFile(context, cacheStoryFileName);
        ConfStoryData internal_data = null;
        if (!TextUtils.isEmpty(cacheString)) {
            internal_data = b_2.i(new String(m_2.o(cacheString), StandardCharsets.UTF_8), ConfStoryData.class);
            // An invalid cache is deleted so later reads skip it.
            if (!isConfStoryDataValid(internal_data)) {
                //删除缓存
                FileUtils.deleteInternalFile(context, cacheStoryFileName);
                internal_data = null;
            }
        }
        // Example: assets at vc 3, configVersion 10. A cache at vc 3, configVersion 12 is used; a
        // cache at configVersion 10 or lower, or at any other vc, is deleted and the assets are
        // returned.
        if (internal_data != null) {
            if (internal_data.vc != assets_data.vc) {
                // A cache vc above the asset vc is also passed to i.c before deletion.
                if (internal_data.vc > assets_data.vc) {
                    i.c(context, "ModelStory read impossible File Config vc = " + internal_data.vc);
                }
                //删除缓存
                FileUtils.deleteInternalFile(context, cacheStoryFileName);
            } else if (internal_data.configVersion > assets_data.configVersion) {
                ret_data = internal_data;
            } else {
                //删除缓存
                FileUtils.deleteInternalFile(context, cacheStoryFileName);
            }
        }
        if (ret_data == null) {
            ret_data = assets_data;
        }
        return ret_data;
    }




    /**
     * Marks one chapter finished under a key built from all three ids; only topicId is
     * range-checked.
     */
    public static void recordStoryFinished(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            String chapterKey = "Key_Record_Story_Completion_Status_" + topicId + "_" + groupId + "_" + chapterId;
            PrefUtil.saveValue(MainApplication.instance, "File_Name_Story", chapterKey, true, true);
        }

    }

    /**
     * Stores topic_group_chapter_0, and the trailing 0 is the mode part read by
     * getLastReadStoryMsg.
     */
    public static void saveLastReadStory(int topicId, int groupId, int chapterId) {
        if (topicId >= 0 && topicId < storyData.storyTopicList.size()) {
            PrefUtil.saveValue(MainApplication.instance, "File_Name_Story", "Key_Last_Record_Story_" + topicId, topicId + "_" + groupId + "_" + chapterId + "_0", topicId + "_0_0_0");
        }
    }

    /**
     * Requests only when langConfig has the same vc, a strictly higher configVersion, the current
     * language code and a URL. With storyData at vc 3, configVersion 10, a langConfig at vc 3,
     * configVersion 11 is requested, and one at configVersion 10 is skipped.
     */
    public static void tryParseConfig(LangConfig langConfig) {
        if (langConfig == null) {
            return;
        }
        if (langConfig.vc != storyData.vc) {
            return;
        } else if (langConfig.configVersion <= storyData.configVersion) {
            return;
        }
        if (!langConfig.lang.equals(AppConfig.languageCode)) {
            return;
        }
        if (TextUtils.isEmpty(langConfig.url)) {
            return;
        }
        AnalyticsTracker.get(langConfig.url, new ConfigCallback(langConfig, 1));
    }

    /**
     * Content must match langConfig on vc, configVersion and lang before validation. The raw
     * content string is then written, the same form readLatestValidConfStoryData later passes
     * through m_2.o. context must already be set by init.
     */
    private static void tryParseStoryData(String content, LangConfig langConfig) {
        String assetsString = content;
        ConfStoryData new_data = b_2.i(new String(m_2.o(assetsString), StandardCharsets.UTF_8), ConfStoryData.class);
        if (new_data == null || new_data.vc != langConfig.vc) {
                return;
        } else if (new_data.configVersion != langConfig.configVersion) {
                return;
        } else if (!TextUtils.equals(new_data.lang, langConfig.lang)) {
                return;
        }
        if (isConfStoryDataValid(new_data)) {
            String internal_file_name = StoryConstant.getLocalFileName_StoryData(false);
            FileUtils.writeInternalFile(context, internal_file_name, assetsString);
        }
    }

}
