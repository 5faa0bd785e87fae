/*
 * Chooses the quiz background for each level and keeps its config up to date. init loads the
 * config through readLatestValidConfQuizBg and fills quizBgMap by index, so it must run before any
 * lookup. tryParseConfig fetches a newer remote config, and tryParseQuizBgData writes it to the
 * internal quiz_bg.json. That file only takes effect at the next init, because the loaded map is
 * not refreshed by it.
 */
package com.code.bibleproject.quiz;

import app.audio.debug.ConfigLogger;
import app.audio.debug.FrameHeader;

import app.storage.FileUtils;

import network.AnalyticsTracker;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.BaseConfig;
import com.facebook.applinks.b_2;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.HashMap;

public class ModelQuizBg {
    private static Context context;

    /**
     * Number of levels per background; it also fixes which levels are unlock levels and when
     * prefetching happens.
     */
    private final static int BG_LEVEL_INTERVAL = 7;

    private static ConfQuizBgData confQuizBgData;

    private static HashMap<Integer, QuizBg> quizBgMap = new HashMap<>();

    private static void fillConfQuizBgMap() {
        quizBgMap.clear();
        for (ConfQuizBg confQuizBg : confQuizBgData.backgrounds) {
            quizBgMap.put(confQuizBg.index, new QuizBg(confQuizBg));
        }
    }

    // Backgrounds change every BG_LEVEL_INTERVAL levels and cycle through all configured ones.
    public static QuizBg getTargetQuizBg(int level) {
        // Example with three backgrounds: level 15 gives (14 / 7) % 3 + 1 = 3, and level 22 gives
        // (21 / 7) % 3 + 1 = 1. Returns null if no entry has that index.
        int targetIndex = ((level - 1) / BG_LEVEL_INTERVAL) % quizBgMap.size() + 1;
        return quizBgMap.get(targetIndex);
    }

    public static void init(Context context) {
        // Stored first because the file reads in readLatestValidConfQuizBg use it.
        ModelQuizBg.context = context;
        confQuizBgData = readLatestValidConfQuizBg();
        FrameHeader versions = ConfigLogger.frame5;
        versions.version = confQuizBgData.vc;
        versions.frameSize = confQuizBgData.configVersion;
        fillConfQuizBgMap();
    }

    /**
     * Passes only with a non-null list, non-empty urls, unique indices, and both 1 and the list
     * size present. Example: indices 1, 2, 3 in three entries pass, but 1, 2, 4 fail. An empty
     * list fails.
     */
    private static boolean isConfQuizBgValid(ConfQuizBgData confQuizBgData) {
        boolean result = true;

        if (confQuizBgData == null || confQuizBgData.backgrounds == null) {
            return false;
        }

        int TestedTotal = confQuizBgData.backgrounds.size();
        ArrayList<Integer> checkedList = new ArrayList<>();
        for (ConfQuizBg confQuizBg : confQuizBgData.backgrounds) {
            if (TextUtils.isEmpty(confQuizBg.url)) {
                result = false;
                break;
            }
            if (checkedList.contains(confQuizBg.index)) {
                result = false;
                break;
            } else checkedList.add(confQuizBg.index);
        }
        // Both the first and the last index must be present.
        if (!checkedList.contains(1) || !checkedList.contains(TestedTotal)) result = false;

        return result;
    }

    public static boolean isUnlockLevel(int level) {
        return level % BG_LEVEL_INTERVAL == 0;
    }

    public static void loadNextQuizBg(int level) {
        // At level 6, one before unlock level 7, this prefetches the background for level 8, which
        // is index 2, the first of the next block. Only a type 2 background without a local file
        // is downloaded.
        boolean needPush = (level + 1) % BG_LEVEL_INTERVAL == 0;
        if (needPush) {
            QuizBg quizBg = getTargetQuizBg(level + 2);
            if (quizBg.type == 2) {
                if (TextUtils.isEmpty(quizBg.src)) quizBg.loadSrc();
            }
        }
    }

    /**
     * The bundled asset must be valid, or a RuntimeException aborts init. The internal copy wins
     * only with an equal vc and a higher configVersion. Any other stored copy, including an
     * invalid one, is deleted, and a higher vc is first passed to i.c.
     */
    private static ConfQuizBgData readLatestValidConfQuizBg() {
        ConfQuizBgData confThreeData = null;
        ConfQuizBgData builtinData;

        String BuiltinFile = FileUtils.readAssetFile(context, "quiz_bg.json");
        if (!TextUtils.isEmpty(BuiltinFile)) {
            ConfQuizBgData confThreeData1 = b_2.i(BuiltinFile, ConfQuizBgData.class);
            if (isConfQuizBgValid(confThreeData1)) confThreeData = confThreeData1;
        }

        if (confThreeData != null) {
            builtinData = confThreeData;
        } else throw new RuntimeException("ModelQuizBg readLatestValidConfQuizBg");

        String readInternalFile = FileUtils.readInternalFile(context, "quiz_bg.json");

        confThreeData = null;
        if (!TextUtils.isEmpty(readInternalFile)) {
            ConfQuizBgData confThreeData1 = b_2.i(readInternalFile, ConfQuizBgData.class);
            if (isConfQuizBgValid(confThreeData1)) confThreeData = confThreeData1;
            else FileUtils.deleteInternalFile(context, "quiz_bg.json");
        }

        // A downloaded config is only used when it has the same vc and a newer config version.
        if (confThreeData != null) {
            if (confThreeData.vc == builtinData.vc) {

                if (confThreeData.configVersion > builtinData.configVersion)
                    builtinData = confThreeData;
                else FileUtils.deleteInternalFile(context, "quiz_bg.json");
            } else {
                if (confThreeData.vc > builtinData.vc) {
                    i.c(context, "ModelQuizBg read impossible File Config vc = " + confThreeData.vc);
                }
                FileUtils.deleteInternalFile(context, "quiz_bg.json");
            }
        }
        return builtinData;
    }

    /**
     * Needs init first, since confQuizBgData is read here. A download starts only for an equal vc,
     * a higher configVersion and a non-blank url, e.g. loaded 3 and remote 4.
     */
    public static void tryParseConfig(BaseConfig baseConfig) {
        if (baseConfig == null) return;

        FrameHeader versions = ConfigLogger.frame5;
        versions.sampleRate = baseConfig.vc;
        versions.channels = baseConfig.configVersion;

        boolean validRequest = baseConfig.vc == confQuizBgData.vc
                && baseConfig.configVersion > confQuizBgData.configVersion;
        if (!validRequest) return;
        if (TextUtils.isEmpty(baseConfig.url)) return;
        else AnalyticsTracker.get(baseConfig.url, str -> tryParseQuizBgData(str, baseConfig));
    }

    /** A downloaded quiz-background config: checked against baseConfig and stored as in tryParseConfig. */
    public static void parseQuizBgConfig(BaseConfig baseConfig, String str) {
        tryParseQuizBgData(str, baseConfig);
    }

    /**
     * The text must carry exactly the advertised vc and configVersion and pass isConfQuizBgValid
     * before it is written.
     */
    private static void tryParseQuizBgData(String str, BaseConfig baseConfig) {
        ConfQuizBgData confThreeData = b_2.i(str, ConfQuizBgData.class);
        if (confThreeData == null) return;

        FrameHeader versions = ConfigLogger.frame5;
        versions.bitrate = confThreeData.vc;
        versions.samplesPerFrame = confThreeData.configVersion;

        boolean validRequest = confThreeData.vc == baseConfig.vc
                && confThreeData.configVersion == baseConfig.configVersion;
        boolean validConfQuizBg = isConfQuizBgValid(confThreeData);
        if (!validRequest || !validConfQuizBg) return;

        FileUtils.writeInternalFile(context, "quiz_bg.json", str);
    }
}
