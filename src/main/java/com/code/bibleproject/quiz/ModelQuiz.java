package com.code.bibleproject.quiz;

import app.audio.debug.ConfigLogger;

import network.AnalyticsTracker;

import android.content.Context;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import app.storage2.PrefUtil;
import app.storage.FileUtils;

import config.AppConfig;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static store of the quiz configuration. init must run first, because confQuizData is null and
 * the maps are empty until then.
 */
public class ModelQuiz {
    private static Context context;
    private static final HashMap<Integer, ConfQuizItem> confQuizItemMap = new HashMap<>();
    private static final HashMap<Integer, QuizLevel> quizLevelMap = new HashMap<>();

    private static QuizErrorCode quizErrorCode;
    private static ConfQuizData confQuizData;
    public static int[] GiftLevel = {2, 6, 10};
    public static int[] GiftLevelReward = {2, 2, 3};
    public static long lastCloseIADTime = 0;

    /**
     * Throws when the bundled asset configuration is missing or fails validation.
     */
    public static void init(Context activityContext) {
        context = activityContext;
        confQuizData = readLatestValidConfQuizData(context);
        ConfigLogger.frame4.version = confQuizData.vc;
        ConfigLogger.frame4.frameSize = confQuizData.configVersion;
        fillConfQuizItemMap(confQuizData);
        int saved_seed = g_2.i(context);
        // Every QuizLevel gets the same saved seed. The maps are added to, not cleared, so keys
        // from an earlier call stay unless overwritten.
        fillQuizLevelMap(confQuizData, saved_seed);
    }

    /**
     * The asset copy is the baseline. A saved internal copy wins only with an equal vc and a
     * higher configVersion, and any other saved copy is deleted. For example, with asset vc 5 and
     * cfg 3, a saved vc 5 with cfg 4 is used, while a saved vc 6 is logged and deleted.
     */
    private static ConfQuizData readLatestValidConfQuizData(Context activityContext) {
        final String assetSaveFileName = a_2.o(true);
        final String internalSaveFileName = a_2.o(false);
        String assetStr = FileUtils.readAssetFile(activityContext, assetSaveFileName);
        ConfQuizData assetConf = null;
        if (!TextUtils.isEmpty(assetStr)) {
            String plainText = new String(m_2.o(assetStr),  StandardCharsets.UTF_8);
            assetConf = b_2.i(plainText, ConfQuizData.class);
            if (!isConfQuizDataValid(assetConf)) {
                assetConf = null;
            }
        }
        if (assetConf == null) {
            // quizErrorCode holds the reason from the last validation. If the asset text was empty
            // it may be null or left over from an earlier check.
            throw new RuntimeException("ModelQuiz readLatestValidConfQuizData: " + quizErrorCode);
        }

        String internalStr = FileUtils.readInternalFile(activityContext, internalSaveFileName);
        if (!TextUtils.isEmpty(internalStr)) {//internalSaveFile exist
            String exPlainText = new String(m_2.o(internalStr),  StandardCharsets.UTF_8);

            ConfQuizData exConf = b_2.i(exPlainText, ConfQuizData.class);
            if (!isConfQuizDataValid(exConf)) {//Invalid
                FileUtils.deleteInternalFile(activityContext, internalSaveFileName);
            } else {//Valid
                if(exConf.vc != assetConf.vc) {
                    if(exConf.vc > assetConf.vc) {
                        String m = "ModelQuiz read impossible File Config vc = " + exConf.vc;
                        i.c(activityContext, m);
                    }
                    //Version code mismatch: discard the saved file
                    FileUtils.deleteInternalFile(activityContext, internalSaveFileName);
                } else if (exConf.configVersion > assetConf.configVersion) {//Valid and the latest
                    return exConf;
                } else {
                    //delete older version
                    FileUtils.deleteInternalFile(activityContext, internalSaveFileName);
                }
            }
        }
        return assetConf;
    }

    /**
     * Download happens only for the same vc, a newer configVersion, the current language and a
     * non-empty url. confQuizData must already be set by init.
     */
    public static void tryParseConfig(LangConfig langConfig) {
        if (langConfig == null) {
            return;
        }

        String l = AppConfig.languageCode;
        //check version equal
        ConfigLogger.frame4.sampleRate = langConfig.vc;
        ConfigLogger.frame4.channels = langConfig.configVersion;

        if(langConfig.vc == confQuizData.vc) {
            if(langConfig.configVersion > confQuizData.configVersion) {
                if(langConfig.lang.equals(l)) {
                    if (TextUtils.isEmpty(langConfig.url)) {//Invalid server interface data
                        return;
                    }
                    // The download is only written to storage, so the active configuration changes
                    // on the next init.
                    AnalyticsTracker.get(langConfig.url, string -> tryParseConfigLambda(langConfig, string));
                }
            }
        }
    }

    private static void tryParseConfigLambda(LangConfig langConfig, final String string) {
        tryParseQuizData(string, langConfig);
    }

    /**
     * The raw downloaded text is saved only if its parsed vc, configVersion and lang equal those
     * announced by the server entry.
     */
    private static void tryParseQuizData(final String httpText, LangConfig langConfig) {
        final String plainText = new String(m_2.o(httpText), StandardCharsets.UTF_8);
        ConfQuizData newData = b_2.i(plainText, ConfQuizData.class);
        if (newData == null) return;
        ConfigLogger.frame4.bitrate = newData.vc;
        ConfigLogger.frame4.samplesPerFrame = newData.configVersion;
        if (newData.vc != langConfig.vc) return;
        if (newData.configVersion != langConfig.configVersion) return;
        if (!TextUtils.equals(newData.lang, AppConfig.languageCode)) return;
        if (isConfQuizDataValid(newData)) {
            final String internalSaveFileName = a_2.o(false);
            FileUtils.writeInternalFile(context, internalSaveFileName, httpText);
        }
    }

    /**
     * Records the first failure in quizErrorCode. The rules are: non-empty quizzes and levels,
     * each right answer among its options, unique quiz ids, every level quiz id defined, and level
     * ids covering 1 to levels.size().
     */
    private static boolean isConfQuizDataValid(ConfQuizData confData) {
        if (confData == null) {
            quizErrorCode = QuizErrorCode.InvalidFormat;
            return false;
        }

        List<ConfQuizItem> confItemList = confData.quizzes;
        List<ConfQuizLevel> confLevelList = confData.levels;

        if (confItemList == null || confLevelList == null || confItemList.size() == 0 || confLevelList.size() == 0) {
            quizErrorCode = QuizErrorCode.ZeroLength;
            return false;
        }

        HashMap<Integer, ConfQuizItem> tmpItemMap = new HashMap<>();
        for (ConfQuizItem quizItem : confItemList) {
            if (!quizItem.quizAnswer.contains(quizItem.rightAnswer)) {
                quizErrorCode = QuizErrorCode.WrongAnswer;
                return false;
            }

            tmpItemMap.put(quizItem.quizId, quizItem);
        }
        // The map collapses repeated ids, so a size smaller than the list means some quizId
        // occurred twice.
        if (tmpItemMap.size() != confItemList.size()) {
            quizErrorCode = QuizErrorCode.DuplicateQuizId;
            return false;
        }
        HashMap<Integer, ConfQuizLevel> tmpLevelMap = new HashMap<>();
        for (ConfQuizLevel levelItem : confLevelList) {
            for (Integer quizId : levelItem.quiz_ids) {
                if (!tmpItemMap.containsKey(quizId)) {
                    quizErrorCode = QuizErrorCode.MissQuizId;
                    return false;
                }
            }
            tmpLevelMap.put(levelItem.level_id, levelItem);
        }
        // For example, three levels need ids 1, 2 and 3. Ids 1, 2, 4 fail, and a repeated level id
        // also fails because some id in range is then missing.
        for (int levelId = 1; levelId <= confLevelList.size(); levelId++) {
            if (!tmpLevelMap.containsKey(levelId)) {
                quizErrorCode = QuizErrorCode.WrongLevel;
                return false;
            }
        }
        return true;
    }

    private static void fillConfQuizItemMap(ConfQuizData confData) {
        for (ConfQuizItem quizItem : confData.quizzes) {
            confQuizItemMap.put(quizItem.quizId, quizItem);
        }
    }

    private static void fillQuizLevelMap(ConfQuizData confData, int seed) {
        for (ConfQuizLevel clevelItem : confData.levels) {
            QuizLevel quizLevel = new QuizLevel(clevelItem, seed);
            quizLevelMap.put(clevelItem.level_id, quizLevel);
        }
    }


    public static ConfQuizItem getConfQuizItem(int levelId, int groupIdx) {
        QuizLevel level = getQuizLevel(levelId);
        if (level == null) {
            return null;
        }
        // Returns null when groupIdx is past the end. A negative index throws from get.
        if (level.confQuizLevel.quiz_ids == null || groupIdx >= level.confQuizLevel.quiz_ids.size()) {
            return null;
        }
        final int quizId = level.confQuizLevel.quiz_ids.get(groupIdx);
        ConfQuizItem quizItem = confQuizItemMap.get(quizId);
        return quizItem;
    }

    public static ConfQuizItem getCurLevelFirstConfQuizItem() {
        QuizLevel curLevel = getCurQuizLevel();
        if (curLevel != null) {
            ConfQuizItem item = getConfQuizItem(curLevel.level_id, 0);
            return item;
        }
        return null;
    }

    /**
     * The default is the level keyed by the map size, which is the last level when ids run 1 to n.
     * A Working level overrides it, and if several are Working, whichever the map iterates last
     * wins.
     */
    public static QuizLevel getCurQuizLevel() {
        int maxLevel = quizLevelMap.size();
        QuizLevel curLevel = quizLevelMap.get(maxLevel);
        for (Map.Entry<Integer, QuizLevel> levelEntry : quizLevelMap.entrySet()) {
            QuizLevel level = levelEntry.getValue();
            if (level.quizLevelStatus == QuizLevelStatus.Working) {
                curLevel = level;
            }
        }
        return curLevel;
    }

    public static QuizLevel getQuizLevel(int levelId) {
        QuizLevel level = quizLevelMap.get(levelId);
        return level;
    }

    public static int getQuizLevelCount() {
        return quizLevelMap.size();
    }

    public static int getQuizLevelTotalCount(){
        return quizLevelMap.size();
    }

    public static void checkPassLevel(Context context, QuizLevel level) {
        if (level.quizLevelStatus == QuizLevelStatus.Finished) {
            return;
        }
        level.passLevel();
        int preLevelId = level.level_id;
        // Stores the next level id even after the last level, where no next level exists.
        PrefUtil.saveValue(context, "fn_qz", "kn_qz_lv", preLevelId + 1, 1);
        QuizLevel nextLevel = getQuizLevel(preLevelId + 1);
        if (nextLevel != null) {
            nextLevel.unlockLevel();
        }
    }

    /**
     * Levels repeat in cycles of the last GiftLevel value, 10. For example, level 6 gives
     * remainder 6 and is a box, level 20 gives 0 and is a box, and level 13 gives 3 and is not.
     */
    public static boolean isBoxLevel(int levelId){
        int v = levelId % GiftLevel[GiftLevel.length-1];
        for (int value : GiftLevel) {
            if (v == value || v == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reward by position in the cycle: 2 gives 2, 6 gives 2, and multiples of 10 give 3. For
     * example, level 16 has remainder 6 and gets 2, and other positions fall back to 2.
     */
    public static int getRewardJigsawPieces(int levelId){
        int v = levelId % GiftLevel[GiftLevel.length-1];
        for (int i = 0; i <= GiftLevel.length-1; i++) {
            if (v == 0) {
                return GiftLevelReward[GiftLevel.length-1];
            }
            if (v == GiftLevel[i]) {
                return GiftLevelReward[i];
            }
        }
        return 2;
    }

    public static int getBoxProgress(int level, boolean needMax){
        int boxMax = GiftLevel[GiftLevel.length-1];
        // Percent through the current cycle. For example, level 7 gives 70. With needMax, a cycle
        // end (remainder 0) shows 100 instead of 0.
        int v = level % boxMax * 100 / boxMax ;
        return needMax ? (v > 0 ? v : 100) : v;
    }
}
