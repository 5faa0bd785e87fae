/*
 * Keeps the story catalogue for the current language in static state and answers the story queries
 * from it. init stores the context and loads the configuration through
 * readLatestValidConfStoryData, which prefers a stored internal copy over the bundled asset only
 * when that copy has the same vc and a higher configVersion. init then indexes topics by topicId
 * with fillDataToMap. Most methods read confClassificationStoryData or storyTopicMap, so init must
 * run before them. tryParseConfig can obtain a newer configuration, whose text tryParseStoryData
 * writes to internal storage for the next init, while reading progress comes from StoryProgress
 * and the last-read story is a "topic_group" string kept in PrefUtil under a per-language key.
 */
package com.code.bibleproject.classification_story;

import C3.StoryProgress;

import network.AnalyticsTracker;

import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.ClassificationChatacterPojo;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.bible.pojo.ClassificationVersePojo;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.facebook.applinks.b_2;

import app.storage2.PrefUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import config.AppConfig;
public class ModelClassificationStory {

    /**
     * Set by init and passed to StoryProgress and FileUtils; recordStoryFinished and
     * saveLastReadStory use MainApplication.instance instead.
     */
    static Context context;

    /**
     * Configuration in use, chosen by init. tryParseStoryData writes new files but does not
     * replace this object.
     */
    static ConfClassificationStoryData confClassificationStoryData;
    /**
     * Topics keyed by their topicId field and built by fillDataToMap. Lookups here go by id, while
     * the range checks elsewhere compare ids with the topic list size.
     */
    static Map<Integer, ClassificationTopic> storyTopicMap;

    /**
     * Last failure reason recorded by isConfStoryDataValid. It is not cleared on success, so it
     * describes only the most recent rejection.
     */
    static ClassificationStoryErrorCode classificationStoryErrorCode;

    /**
     * How many trailing image stories getViewPagerShowStoryGroupList keeps.
     */
    static Integer CLASSIFI_VIEWPAGER_IMG_NUM = 4;

    /**
     * Target size of the list built by getSearchRecommendList.
     */
    static int SEARCH_RECOMMEND_SIZE = 9;

    /**
     * readLatestValidConfStoryData throws a RuntimeException when the bundled asset is missing or
     * invalid, and in that case fillDataToMap is not reached.
     */
    public static void init(Context context) {
        ModelClassificationStory.context = context;
        confClassificationStoryData = readLatestValidConfStoryData(context);
        fillDataToMap();
    }

    public static void parseStoryConfig(LangConfig langConfig, String storyStr) {
        lambdaParseStoryConfig(langConfig, storyStr);
    }

    /**
     * Rebuilds the map from scratch on each call. If two topics share a topicId, the later one in
     * topicList replaces the earlier.
     */
    private static void fillDataToMap() {
        storyTopicMap = new HashMap<>();
        Iterator<ClassificationTopic> it = confClassificationStoryData.topicList.iterator();
        while (it.hasNext()) {
            ClassificationTopic tmp2 = it.next();
            storyTopicMap.put(tmp2.topicId, tmp2);
        }
    }

    /**
     * Returns the first four entries of getShowStoryGroupList, so the last-read story can come
     * first; with three entries, all three are returned. The result is a subList view of that
     * freshly built list.
     */
    public static List<ClassificationPojo> geTodayShowStoryGroupList() {
        List<ClassificationPojo> tmpList = getShowStoryGroupList();
        return tmpList.subList(0, Math.min(4, tmpList.size()));
    }

    /**
     * Linear search over every topic and group for matching topicId and groupId fields. Returns
     * null when no pair matches; getReadStory performs the same search.
     */
    public static ClassificationGroup getClassificationStoryGroup(int topicId, int groupId) {
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                if (tmp.topicId == topicId && tmp2.groupId == groupId) {
                    return tmp2;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getClassificationStoryGroup, but returns only the name, or null when nothing
     * matches.
     */
    public static String getClassificationStoryGroupName(int topicId, int groupId) {
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                if (tmp.topicId == topicId && tmp2.groupId == groupId) {
                    return tmp2.groupName;
                }
            }
        }
        return null;
    }

    /**
     * @return int[0] = 完成的故事数, int[1] = 全部的故事数
     */
    public static int[] getCompleteStoryAndTotalStoryCount() {
        // Counts every non-null group across non-null topics, and counts a group as complete when
        // StoryProgress reports it finished. For 3 topics of 4 groups with 5 finished, the result
        // is {5, 12}.
        int completeCount = 0, totalCount = 0;
        for (ClassificationTopic tmpClassificationTopic : confClassificationStoryData.topicList) {
            if (tmpClassificationTopic != null) {
                for (ClassificationGroup tmpClassificationGroup : tmpClassificationTopic.groupList) {
                    if (tmpClassificationGroup != null) {
                        if (StoryProgress.isStoryFinished(context, tmpClassificationTopic.topicId, tmpClassificationGroup.groupId)) {
                            completeCount++;
                        }
                        totalCount++;
                    }
                }
            }
        }
        return new int[]{completeCount, totalCount};
    }

    /**
     * Only the first verse entry is used: a range such as "12-15" yields verse 12 and a single
     * value such as "4" yields verse 4. A null group or an empty verse list yields an empty
     * string, and a non-numeric verse makes Integer.valueOf throw NumberFormatException.
     */
    public static String getFirstVerseText(ClassificationGroup classificationStory) {
        if (classificationStory != null && classificationStory.verseContentList.size() > 0) {
            ClassificationVerseContent classificationVerseContent = classificationStory.verseContentList.get(0);
            int book = classificationVerseContent.book;
            int chapter = classificationVerseContent.chapter;
            String verse = classificationVerseContent.verse;
            if (verse.contains("-")) {
                String[] verseBlock = verse.split("-");
                return ModelBible.getVerseValue(book, chapter, Integer.valueOf(verseBlock[0]));
            } else {
                return ModelBible.getVerseValue(book, chapter, Integer.valueOf(verse));
            }
        } else {
            return "";
        }
    }


    /**
     * Resolves the pair saved by saveLastReadStory. It finds the topic by id through
     * storyTopicMap, then the group by its groupId field rather than its list position. Returns
     * null when either is not found, which includes the default 0_0 when topic 0 has no group with
     * id 0.
     */
    public static ClassificationGroup getLastReadStory() {
        int[] lastInt = getLastReadStoryMsg();
        int topicId = lastInt[0];
        int groupId = lastInt[1];
        ClassificationTopic t = storyTopicMap.get(topicId);
        if (t == null) {
            return null;
        }
        Iterator it = t.groupList.iterator();
        while (it.hasNext()) {
            ClassificationGroup t2 = (ClassificationGroup) it.next();
            if (t2.groupId == groupId) {
                return t2;
            }
        }
        return null;
    }

    /**
     * Reads the "topic_group" string stored by saveLastReadStory, defaulting to "0_0", so "3_7"
     * gives {3, 7}. The key carries AppConfig.languageCode, so each language keeps its own
     * last-read story. A value without an underscore, or with non-numeric parts, makes parsing
     * throw.
     */
    public static int[] getLastReadStoryMsg() {
        int[] result = new int[2];
        String tmpCurStoryMsg = (String) PrefUtil.getValue(MainApplication.instance, "File_Name_Classification_Story",
                "Key_Last_Record_Classification_Story_".concat(AppConfig.languageCode), "0_0");
        String[] strArray = tmpCurStoryMsg.split("_");
        result[0] = Integer.parseInt(strArray[0]);
        result[1] = Integer.parseInt(strArray[1]);
        return result;
    }

    /**
     * Returns {topicId, groupId + 1} while the topic has more groups, and {topicId + 1, 0} after
     * its last group when another topic exists. Otherwise, or when the topic is out of range or
     * missing, it returns null. Example with 5 topics: if topic 2 holds 3 groups, (2, 1) gives {2,
     * 2} and (2, 2) gives {3, 0}, while (4, 2) on a 3-group topic 4 gives null. groupId is treated
     * as a list position, and get(groupId) throws when it falls outside the topic's groups.
     */
    public static int[] getNextStoryMsg(int topicId, int groupId) {
        int[] result = null;

        do {
            // The do-while(false) lets each failed check break straight to the return of null.
            if (topicId < 0 || topicId >= confClassificationStoryData.topicList.size())
                break;

            ClassificationTopic t = storyTopicMap.get(topicId);
            if (t == null)
                break;

            ClassificationGroup t2 = t.groupList.get(groupId);

            int groupSize = t.groupList.size();
            int topicSize = confClassificationStoryData.topicList.size();

            //同一主题的下一个故事
            if (groupId + 1 < groupSize) {
                result = new int[2];
                result[0] = topicId;
                result[1] = groupId + 1;
            }
            //下一个主题的第一个故事
            else if (groupId + 1 == groupSize && (topicId + 1 < topicSize)) {
                result = new int[2];
                result[0] = topicId + 1;
                result[1] = 0;
            }

        } while (false);
        return result;
    }

    /**
     * Same lookup as getClassificationStoryGroup: matches both id fields and returns null when
     * none match.
     */
    public static ClassificationGroup getReadStory(int topicId, int groupId) {
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                if (tmp.topicId == topicId && tmp2.groupId == groupId) {
                    return tmp2;
                }
            }
        }
        return null;
    }

    /**
     * 搜索推荐的故事.
     */
    public static List<ClassificationPojo> getSearchRecommendList() {
        // Picks a start topic from the current time and a random draw, and shifts it back when
        // fewer than SEARCH_RECOMMEND_SIZE topics lie ahead. It then takes the first unfinished
        // group of each topic from that point on.
        long seed = System.currentTimeMillis();
        // The random draw is reduced modulo the map size to a starting topic index.
        int idx = new Random().nextInt((int) (seed % Integer.MAX_VALUE)) % storyTopicMap.size();
        List<ClassificationPojo> result = new ArrayList<>();


        // Example with 12 topics: a start of 5 gives 5 + 9 = 14, which is at least 12, so the
        // start becomes 14 % 12 = 2 and topics 2 to 11 are scanned. A start of 2 is kept, since 2
        // + 9 = 11 is below 12.
        if (idx + SEARCH_RECOMMEND_SIZE >= storyTopicMap.size()) {
            idx = (idx + SEARCH_RECOMMEND_SIZE) % storyTopicMap.size();
        }

        // Each index from the start to the map size minus one must be a topicId in storyTopicMap,
        // because getUnCompleteGroupByTopic dereferences the looked-up topic. Topics whose groups
        // are all finished contribute nothing.
        for (int i = idx; i < storyTopicMap.size(); i++) {

            ClassificationPojo t = getUnCompleteGroupByTopic(i);
            if (t != null) {
                result.add(t);
                if (result.size() >= SEARCH_RECOMMEND_SIZE) {
                    break;
                }
            }
        }

        // When too few unfinished stories were found, the list is topped up with groups of topic 0
        // in their configured order. This stops once it holds SEARCH_RECOMMEND_SIZE entries or
        // topic 0 runs out, and the labelled break leaves both loops at once.
        if (result.size() < SEARCH_RECOMMEND_SIZE) {
            Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
            first:
            while (topicIterator.hasNext()) {
                ClassificationTopic tmp = topicIterator.next();
                if (tmp.topicId == 0) {
                    Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
                    while (groupIterator.hasNext()) {
                        ClassificationGroup tmp2 = groupIterator.next();
                        result.add(new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion));

                        if (result.size() >= SEARCH_RECOMMEND_SIZE) {
                            break first;
                        }
                    }
                }

            }
        }

        return result;
    }

    /**
     * Lists every group of the topic whose id matches, in configured order. -1 is treated as topic
     * 0, and an unknown id gives an empty list.
     */
    public static List<ClassificationPojo> getShowStoryChapterListByCharacter(int chacterId) {
        if (chacterId == -1) {
            chacterId = 0;
        }
        List<ClassificationPojo> result = new ArrayList<>();
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            if (tmp.topicId == chacterId) {
                Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
                while (groupIterator.hasNext()) {
                    ClassificationGroup t = groupIterator.next();
                    result.add(new ClassificationPojo(tmp.topicId, t.groupId, t.groupName, t.imgUrl, t.imgVersion));
                }
            }
        }
        return result;
    }

    /**
     * Builds the list of groups that have an image, inserting each "show_story_general" entry at
     * the front, then puts the last-read story first. If the last-read story is missing from the
     * list it replaces the first entry, so [A, B, C] with last-read X becomes [X, B, C]; if
     * present it is moved, so last-read B gives [B, A, C]. With one or no entries, or when the
     * saved pair matches no group, the list is returned unchanged.
     */
    public static List<ClassificationPojo> getShowStoryGroupList() {
        List<ClassificationPojo> result = new ArrayList<>();
        List<ClassificationPojo> resultV2 = new ArrayList<>();
        int[] mg = getLastReadStoryMsg();
        int topicId = mg[0];
        int groupId = mg[1];
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        ClassificationPojo t22 = null;
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                // Because each "show_story_general" entry goes to index 0, several such entries
                // end up in reverse configuration order.
                if (!TextUtils.isEmpty(tmp2.imgUrl)) {
                    if (tmp2.imgUrl.equals("show_story_general")) {
                        result.add(0, new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion));
                    } else {
                        result.add(new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion));
                    }
                }
                // Captured whether or not the group has an image, so a last-read story without one
                // can still be put first.
                if (tmp2.groupId == groupId && tmp.topicId == topicId) {
                    t22 = new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion);
                }
            }
        }

        //最近阅读的故事是否在列表中.
        boolean flag = false;
        for (ClassificationPojo tmp3 : result) {
            if (tmp3.getTopicId() == topicId
                    && tmp3.getGroupId() == groupId) {
                flag = true;
                break;
            }
        }

        //最近阅读的故事不在列表中
        if (!flag) {
            if (t22 != null && result.size() > 1) {
                //放在最前面，替换列表原来的第一个。
                resultV2.add(t22);
                for (int i = 1; i < result.size(); i++) {
                    resultV2.add(result.get(i));
                }
                return resultV2;
            }

        } else {
            if (t22 != null && result.size() > 1) {
                //移到最前面。
                resultV2.add(t22);
                for (ClassificationPojo t : result) {
                    if (t.getTopicId() == topicId
                            && t.getGroupId() == groupId) {
                        continue;
                    }
                    resultV2.add(t);
                }
                return resultV2;
            }
        }
        return result;
    }

    /**
     * One entry per topic, in configuration order, holding only its id and name.
     */
    public static List<ClassificationChatacterPojo> getShowStoryTopicList() {
        List<ClassificationChatacterPojo> result = new ArrayList<>();
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            result.add(new ClassificationChatacterPojo(tmp.topicId, tmp.topicName));
        }
        return result;
    }

    /**
     * Returns the first group in list order that StoryProgress does not report finished, or null
     * when all are finished. topicid must be a key of storyTopicMap, since the looked-up topic is
     * dereferenced directly.
     */
    public static ClassificationPojo getUnCompleteGroupByTopic(int topicid) {
        ClassificationTopic classicficationStoryTopic = storyTopicMap.get(topicid);
        Iterator<ClassificationGroup> groupIterator = classicficationStoryTopic.groupList.iterator();
        while (groupIterator.hasNext()) {
            ClassificationGroup tmp = groupIterator.next();
            if (!StoryProgress.isStoryFinished(context, classicficationStoryTopic.topicId, tmp.groupId)) {
                return new ClassificationPojo(topicid, tmp.groupId, tmp.groupName, tmp.imgUrl, tmp.imgVersion);
            }
        }
        return null;
    }

    /**
     * Expands each verse entry into one item per verse, each with its book name and text from
     * ModelBible. "3-5" in book 1 chapter 2 gives verses 3, 4 and 5, and "7" gives one item. A
     * range whose first number exceeds the second adds nothing.
     */
    public static List<ClassificationVersePojo> getVerseContentList(int topicId, int groupId) {
        List<ClassificationVersePojo> result = new ArrayList<>();
        // Here topicId and groupId index topicList and groupList by position, unlike the
        // id-matching lookups. An index outside either list throws IndexOutOfBoundsException.
        ClassificationGroup t = confClassificationStoryData.topicList.get(topicId).groupList.get(groupId);
        Iterator<ClassificationVerseContent> verseIterator = t.verseContentList.iterator();
        while (verseIterator.hasNext()) {
            ClassificationVerseContent vt = verseIterator.next();
            int book = vt.book;
            int chapter = vt.chapter;

            String vs = vt.verse;
            if (vs.contains("-")) {
                String[] vss = vs.split("-");
                int fVerse = Integer.valueOf(vss[0]);
                int tVerse = Integer.valueOf(vss[1]);
                for (; fVerse <= tVerse; fVerse++) {
                    result.add(new ClassificationVersePojo(topicId, groupId, book, chapter, fVerse, ModelBible.getBookName(book), ModelBible.getVerseValue(book, chapter, fVerse)));
                }
            } else {
                int verseNum = Integer.valueOf(vs);
                result.add(new ClassificationVersePojo(topicId, groupId, book, chapter, verseNum, ModelBible.getBookName(book), ModelBible.getVerseValue(book, chapter, verseNum)));

            }
        }
        return result;
    }

    /**
     * Collects image groups other than "show_story_general" in configuration order and keeps only
     * the last CLASSIFI_VIEWPAGER_IMG_NUM. With 10 such groups it returns entries 6 to 9; with
     * four or fewer it returns them all.
     */
    public static List<ClassificationPojo> getViewPagerShowStoryGroupList() {
        List<ClassificationPojo> allList = new ArrayList<>();
        List<ClassificationPojo> result = allList;
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                if (!TextUtils.isEmpty(tmp2.imgUrl) && !tmp2.imgUrl.equals("show_story_general")) {
                    allList.add(new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion));
                }
            }
        }

        //取最后几个
        if (allList.size() > CLASSIFI_VIEWPAGER_IMG_NUM) {
            // subList returns a view backed by allList, not a separate copy.
            result = allList.subList(allList.size() - CLASSIFI_VIEWPAGER_IMG_NUM, allList.size());
        }

        return result;
    }

    /**
     * Applies the same tests as getNextStoryMsg and returns true exactly when that method would
     * return a pair. groupId must be a valid position in the topic's groups, or get throws.
     */
    public static boolean hasNextStory(int topicId, int groupId) {
        boolean result = false;
        do {
            if (topicId < 0 || topicId >= confClassificationStoryData.topicList.size())
                break;

            ClassificationTopic t = storyTopicMap.get(topicId);
            if (t == null)
                break;
            ClassificationGroup t2 = t.groupList.get(groupId);

            int groupSize = t.groupList.size();
            int topicSize = confClassificationStoryData.topicList.size();

            //同一主题还有下一个故事
            if (groupId + 1 < groupSize) {
                result = true;
            }
            //还有下一个主题
            else if (groupId + 1 == groupSize && (topicId + 1 < topicSize)) {
                result = true;
            }

        } while (false);
        return result;
    }

    /**
     * Rejects a null configuration as InvalidFormat and a null or empty topic list as ZeroLength,
     * storing the reason in classificationStoryErrorCode. Topics and groups inside are not
     * inspected.
     */
    public static boolean isConfStoryDataValid(ConfClassificationStoryData input) {
        if (input == null) {
            classificationStoryErrorCode = ClassificationStoryErrorCode.InvalidFormat;
            return false;
        }

        List<ClassificationTopic> ar = input.topicList;
        if (ar == null || ar.size() == 0) {
            classificationStoryErrorCode = ClassificationStoryErrorCode.ZeroLength;
            return false;
        }
        return true;
    }

    /**
     * 失败时抛出异常
     */
    public static ConfClassificationStoryData readLatestValidConfStoryData(Context context) {
        // The bundled asset must yield a valid configuration, or a RuntimeException carrying the
        // last error code is thrown. A stored internal copy then wins only if it is valid, has the
        // same vc and has a higher configVersion; otherwise it is deleted and the asset
        // configuration is returned. Example: an asset with vc 5 and version 3, plus a stored copy
        // with vc 5 and version 4, returns the stored copy. A stored version 3, or any stored vc
        // 6, removes the file and returns the asset.
        ConfClassificationStoryData result = null;
        boolean bLocalValid = false;
        String configLocalFileAssetName = ClassificationStoryConstant.getLocalFileName_ClassificationStoryData(true);
        String configLocalFileInterName = ClassificationStoryConstant.getLocalFileName_ClassificationStoryData(false);

        // The asset path includes the story folder, while the internal file uses the bare language
        // file name from getLocalFileName_ClassificationStoryData.
        String assetStr = FileUtils.readAssetFile(context, configLocalFileAssetName);
        if (!TextUtils.isEmpty(assetStr)) {
            result = b_2.i(new String(com.facebook.appevents.m_2.o(assetStr), StandardCharsets.UTF_8), ConfClassificationStoryData.class);
            if (isConfStoryDataValid(result)) {
                bLocalValid = true;
            }
        }

        if (!bLocalValid) {
            throw new RuntimeException("ModelClassificationStory readLatestValidConfStoryData: " + classificationStoryErrorCode);
        }
        //asset读取成功

        ConfClassificationStoryData resultBySdcard = null;
        String interStr = FileUtils.readInternalFile(context, configLocalFileInterName);
        if (!TextUtils.isEmpty(interStr)) {
            resultBySdcard = b_2.i(new String(com.facebook.appevents.m_2.o(interStr), StandardCharsets.UTF_8), ConfClassificationStoryData.class);
            // An internal copy that yields no usable configuration is deleted, so later reads skip
            // it.
            if (!isConfStoryDataValid(resultBySdcard)) {
                FileUtils.deleteInternalFile(context, configLocalFileInterName);
                resultBySdcard = null;
            }
        }
        if (resultBySdcard == null) {
            return result;
        }

        //back读取成功

        if (resultBySdcard.vc != result.vc) {
            // A stored vc higher than the asset's also triggers the i.c call with that vc. Either
            // way, a mismatched file is deleted and the asset data returned.
            if (resultBySdcard.vc > result.vc) {
                i.c(context, "ModelClassificationStory read impossible File Config vc = " + resultBySdcard.vc);
            }
            //删除已下载的文件，使用assets中的配置.
            FileUtils.deleteInternalFile(context, configLocalFileInterName);
            return result;
        }
        // An equal configVersion also discards the stored copy, so only a strictly newer version
        // replaces the asset data.
        if (resultBySdcard.configVersion <= result.configVersion) {
            FileUtils.deleteInternalFile(context, configLocalFileInterName);
            return result;
        }
        return resultBySdcard;
    }

    /**
     * 解析并保存下载的配置，主要是为了更新配置。
     */
    private static void tryParseStoryData(String storyStr, LangConfig configV2) {
        // Writes the raw received text, not the parsed object, to the internal file. It does so
        // only when vc, configVersion and lang all equal those in configV2 and the data passes
        // isConfStoryDataValid. The in-memory configuration stays unchanged until
        // readLatestValidConfStoryData runs again in init.
        ConfClassificationStoryData input = b_2.i(new String(com.facebook.appevents.m_2.o(storyStr), StandardCharsets.UTF_8), ConfClassificationStoryData.class);
        if (input == null) {
            return;
        }
        if (input.vc == configV2.vc && input.configVersion == configV2.configVersion && TextUtils.equals(input.lang, configV2.lang)
                && isConfStoryDataValid(input)) {
            FileUtils.writeInternalFile(context, ClassificationStoryConstant.getLocalFileName_ClassificationStoryData(false), storyStr);
        }
    }

    /**
     * Callback target used by both parseStoryConfig and the request started in tryParseConfig.
     */
    private static void lambdaParseStoryConfig(LangConfig configV2, String storyStr) {
        ModelClassificationStory.tryParseStoryData(storyStr, configV2);
    }

    /**
     * Only the topic index is range checked against the topic list size; groupId is passed to
     * StoryProgress as given.
     */
    public static void recordStoryFinished(int topIc, int groupId) {
        do {
            if (topIc < 0 || topIc >= confClassificationStoryData.topicList.size())
                return;
            StoryProgress.markStoryFinished(MainApplication.instance, topIc, groupId);
        } while (false);
    }

    /**
     * Stores the pair as "topic_group", so (3, 7) is saved as "3_7", under the per-language key
     * that getLastReadStoryMsg reads. An out-of-range topic is ignored, and groupId is not
     * checked.
     */
    public static void saveLastReadStory(int topIc, int groupId) {
        do {
            if (topIc < 0 || topIc >= confClassificationStoryData.topicList.size())
                break;
            PrefUtil.saveValue(MainApplication.instance, "File_Name_Classification_Story",
                    "Key_Last_Record_Classification_Story_".concat(AppConfig.languageCode), topIc + "_" + groupId,
                    "0_0");


        } while (false);

    }

    /**
     * Case-insensitive substring match on group names, using Locale.ROOT upper-casing, in
     * configuration order. An empty query matches every group, and src must be non-null.
     */
    public static List<ClassificationPojo> searchShowStoryData(String src) {
        List<ClassificationPojo> result = new ArrayList<>();
        Iterator<ClassificationTopic> topicIterator = confClassificationStoryData.topicList.iterator();
        while (topicIterator.hasNext()) {
            ClassificationTopic tmp = topicIterator.next();
            Iterator<ClassificationGroup> groupIterator = tmp.groupList.iterator();
            while (groupIterator.hasNext()) {
                ClassificationGroup tmp2 = groupIterator.next();
                if (tmp2.groupName.toUpperCase(Locale.ROOT).contains(src.toUpperCase(Locale.ROOT))) {
                    result.add(new ClassificationPojo(tmp.topicId, tmp2.groupId, tmp2.groupName, tmp2.imgUrl, tmp2.imgVersion));
                }
            }
        }
        return result;
    }

    /**
     * Calls AnalyticsTracker.get only for a config whose vc equals the loaded one, whose
     * configVersion is strictly higher, whose lang matches AppConfig.languageCode and which has a
     * url. Any failed check returns without further work.
     */
    public static void tryParseConfig(LangConfig langConfig) {

        if (langConfig == null)
            return;
        if (langConfig.vc != confClassificationStoryData.vc)
            return;
        if (langConfig.configVersion <= confClassificationStoryData.configVersion)
            return;
        if (!langConfig.lang.equals(AppConfig.languageCode))
            return;
        if (TextUtils.isEmpty(langConfig.url)) {
            return;
        }
        // The body handed to the callback goes through tryParseStoryData, which applies its own
        // vc, version, lang and validity checks before anything is written.
        AnalyticsTracker.get(langConfig.url, body -> lambdaParseStoryConfig(langConfig, body));

    }
}
