/*
 * Keeps the jigsaw backgrounds in static state and decides which configuration copy is used; init
 * must run before any other method. init picks between the bundled assets copy and a saved
 * internal copy, then builds one JigsawBg per entry, keyed by index. tryParseConfig requests a
 * newer configuration when one is announced. tryParseJigsawBgData stores a received payload for
 * the next init without rebuilding the current map.
 */
package com.code.bibleproject.quiz.jigsaw;

import network.AnalyticsTracker;
import config.AppConfig;
import app.audio.debug.ConfigLogger;
import app.audio.debug.FrameHeader;
import callback.ConfigCallback;
import jigsaw.JigsawState;
import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片拼图背景的内容是一张图片。
 */
public class ModelJigsawBg {
    private static Context context;
    private static ConfJigsawBgData confJigsawBgData;

    /**
     * Keyed by ConfJigsawBg.index; validation ensures the indices are distinct and include both 1
     * and the entry count.
     */
    private static HashMap<Integer, JigsawBg> jigsawMap = new HashMap<>();

    public static void init(Context c) {
        // Density divided by 3: a density of 1.5 gives 0.5, which getBitmap uses to scale
        // downloaded images.
        alpha = c.getResources().getDisplayMetrics().density / 3;

        context = c;

        confJigsawBgData = readLatestValidConfJigsaw();
        FrameHeader header = ConfigLogger.frame6;
        header.version = confJigsawBgData.vc;
        header.frameSize = confJigsawBgData.configVersion;
        fillConfJigsawBgMap();
    }

    private static void fillConfJigsawBgMap() {
        // Cleared first so that entries from an earlier init do not survive.
        jigsawMap.clear();
        for (ConfJigsawBg confJigsawBg : confJigsawBgData.jigsaws) {
            jigsawMap.put(confJigsawBg.index, new JigsawBg(confJigsawBg));
        }
    }

    private static ConfJigsawBgData readLatestValidConfJigsaw() {
        String assetsFileName = android.support.v4.media.session.a_2.n(true);
        String internalFileName = android.support.v4.media.session.a_2.n(false);

        ConfJigsawBgData recMainData = null;

        String assetsFile = FileUtils.readAssetFile(context, assetsFileName);
        if (!TextUtils.isEmpty(assetsFile)) {
            byte[] bytes = m_2.o(assetsFile);
            String mainStr = new String(bytes, StandardCharsets.UTF_8);
            recMainData = com.facebook.applinks.b_2.i(mainStr, ConfJigsawBgData.class);
            if (!isConfJigsawBgValid(recMainData)) {
                recMainData = null;
            }
        }

        // The bundled copy is required; without a valid one, startup fails here rather than
        // running with no backgrounds.
        if (recMainData == null) {
            throw new RuntimeException("ModelJigsawBg readLatestValidConfJigsaw, assets error");
        }

        ConfJigsawBgData latest = null;

        String internalData = FileUtils.readInternalFile(context, internalFileName);
        if (!TextUtils.isEmpty(internalData)) {
            byte[] bytes = m_2.o(internalData);
            String internalStr = new String(bytes, StandardCharsets.UTF_8);
            latest = com.facebook.applinks.b_2.i(internalStr, ConfJigsawBgData.class);
            if (!isConfJigsawBgValid(latest)) {
                latest = null;
                FileUtils.deleteInternalFile(context, internalFileName);
            }
        }

        // The saved copy wins only for the same vc with a strictly higher configVersion. For
        // example, assets vc 10 version 4 against a saved vc 10 version 6 returns the saved copy.
        // A saved version 4, or any different vc, deletes the file and falls back to the assets
        // copy.
        if (latest != null) {
            if (latest.vc == recMainData.vc) {
                if (latest.configVersion > recMainData.configVersion) {
                    return latest;
                } else {
                    FileUtils.deleteInternalFile(context, internalFileName);
                }
            } else {
                if (latest.vc > recMainData.vc) {
                    i.c(context, "ModelJigsawBg read impossible File Config vc = " + latest.vc);
                }
                FileUtils.deleteInternalFile(context, internalFileName);
            }
        }

        return recMainData;
    }

    private static boolean isConfJigsawBgValid(ConfJigsawBgData data) {
        if (data == null || data.jigsaws == null) {
            return false;
        }
        // Valid means the list is present, every httpUrl is non-empty, indices are distinct, and
        // both 1 and the entry count appear. Three entries indexed 1, 2, 3 pass; 1, 2, 5 fail
        // because 3 is absent.
        int len = data.jigsaws.size();
        List<Integer> indexList = new ArrayList<>();
        for (ConfJigsawBg c : data.jigsaws) {
            if (TextUtils.isEmpty(c.httpUrl)) {
                return false;
            }
            if (indexList.contains(c.index)) {
                return false;
            }
            indexList.add(c.index);
        }
        return indexList.contains(1) && indexList.contains(len);
    }


    private static void tryParseJigsawBgData(String mainStr, LangConfig config) {
        byte[] bytes = m_2.o(mainStr);
        String s = new String(bytes, StandardCharsets.UTF_8);
        ConfJigsawBgData data = com.facebook.applinks.b_2.i(s, ConfJigsawBgData.class);
        if (data == null) {
            return;
        }
        FrameHeader header = ConfigLogger.frame6;
        header.bitrate = data.vc;
        header.samplesPerFrame = data.configVersion;
        // The payload is kept only if it matches the announced vc and configVersion, the current
        // language and the validity rules. The unconverted text is written, so
        // readLatestValidConfJigsaw converts it again on the next init.
        if (data.vc == config.vc && data.configVersion == config.configVersion) {
            if (data.lang != null && data.lang.equals(AppConfig.languageCode)) {
                if (isConfJigsawBgValid(data)) {
                    FileUtils.writeInternalFile(context, android.support.v4.media.session.a_2.n(false), mainStr);
                }
            }
        }
    }

    /**
     * Returns the background for the given index, wrapping around the configured set,
     * and starts loading it and the following one when not cached yet.
     */
    public static JigsawBg getJigsawBg(int index) {

        // Wraps 1-based numbers onto the map keys. With 5 backgrounds, 7 becomes (6 % 5) + 1 = 2
        // and its next is 3, while 5 stays 5 and its next is 1. An empty map makes the modulo
        // throw.
        index = (index - 1) % jigsawMap.size() + 1;

        JigsawBg jigsawBg = jigsawMap.get(index);
        if (jigsawBg != null && jigsawBg.cacheFile == null) {
            jigsawBg.loadSrc();
        }
        int nextIndex = index % jigsawMap.size() + 1;
        JigsawBg nextJigsawBg = jigsawMap.get(nextIndex);
        if (nextJigsawBg != null && nextJigsawBg.cacheFile == null) {
            nextJigsawBg.loadSrc();
        }
        return jigsawBg;
    }

    public static void parseConfigPayload(LangConfig config, String payload) {
        tryParseJigsawBgData(payload, config);
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) {
            return;
        }
        FrameHeader header = ConfigLogger.frame6;
        header.sampleRate = config.vc;
        header.channels = config.configVersion;
        // A request is made only when the announced config has the current vc, a higher
        // configVersion than the loaded one, the current language and a non-empty url.
        if (config.vc == confJigsawBgData.vc && config.configVersion > confJigsawBgData.configVersion) {
            if (config.lang.equals(AppConfig.languageCode)) {
                if (TextUtils.isEmpty(config.url)) {
                    return;
                }
                AnalyticsTracker.get(config.url, new ConfigCallback(config, 7));
            }
        }
    }

    public static List<JigsawBg> getFinishedJigsawList() {
        int prizeStage = JigsawState.progress.boardNum;
        List<JigsawBg> showList = new ArrayList<>();

        List<JigsawBg> completeList = new ArrayList<>(jigsawMap.values());// all configured backgrounds

        // Takes the first boardNum - 1 backgrounds in map value order, capped at the map size:
        // boardNum 3 yields two entries, and boardNum 1 or less yields none.
        for (int i = 0; i <= prizeStage - 2 && i <= completeList.size() - 1; i++) {
            JigsawBg jigsawBg = completeList.get(i);
            showList.add(jigsawBg);
        }

        return showList;
    }

    /**
     * Set only by init, and read by JigsawBg.getBitmap as a scale factor.
     */
    public static float alpha;
}
