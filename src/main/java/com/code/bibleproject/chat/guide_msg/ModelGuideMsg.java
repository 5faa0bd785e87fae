/*
 * Supplies chat guide messages in shuffled groups of five, from a config in assets or a newer
 * downloaded copy in internal storage. init picks the winning copy, flattens its texts into
 * guideMsgStrList and splits them into groups that getNextGroupMsgList hands out in rotation.
 * tryParseConfig starts a download when a remote LangConfig announces a newer configVersion, and
 * tryParseGuideMsgData saves a matching valid download for the next init. init must run first,
 * since getNextGroupMsgList and tryParseConfig read the static state it sets.
 */
package com.code.bibleproject.chat.guide_msg;

import app.audio.debug.ConfigLogger;

import network.AnalyticsTracker;

import app.analytics.AnalyticsHolder;
import config.AppConfig;

import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;
import com.facebook.applinks.b_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ModelGuideMsg {
    private static Context context;
    private static ConfGuideMsgData confGuideMsgData;
    /**
     * 每组引导消息的条数；有效配置中的消息须多于此数
     */
    public static final int minGuideMsgCount = 5;
    private static final List<String> guideMsgStrList = new ArrayList<>();
    private static int groupIndex;
    private static List<List<String>> guideMsgGroups;

    /**
     * Splits the shuffled texts into groups of five and pads the last short group. For 12 texts,
     * groups start at 0, 5 and 10, and the last holds 2 texts plus 3 random ones.
     */
    public static List<List<String>> divideGuideMsgList() {
        List<List<String>> guideMsgGroups = new ArrayList<>();
        // 先打乱所有消息
        Collections.shuffle(guideMsgStrList);

        for (int i = 0; i < guideMsgStrList.size(); i += minGuideMsgCount) {
            int end = Math.min(i + minGuideMsgCount, guideMsgStrList.size());
            List<String> group = new ArrayList<>(guideMsgStrList.subList(i, end));
            // 如果组内不足 5 条，随机从所有消息中补一些（但不要重复）
            while (group.size() < minGuideMsgCount) {
                // Draws from the whole list, so padding may repeat texts from other groups but not
                // from this one.
                String randomMsg = guideMsgStrList.get(new Random().nextInt(guideMsgStrList.size()));
                if (!group.contains(randomMsg)) { // 避免重复
                    group.add(randomMsg);
                }
            }
            guideMsgGroups.add(group);
        }

        return guideMsgGroups;
    }

    private static void fillConfGuideMsgList() {
        guideMsgStrList.clear();
        for (ConfGuideMsg guideMsg : confGuideMsgData.chat_guide) {
            guideMsgStrList.add(guideMsg.msg);
        }
    }

    public static List<String> getNextGroupMsgList() {
        // Rotates through the groups: with 3 groups, calls return groups 0, 1, 2, 0. The stored
        // group list itself is returned.
        return guideMsgGroups.get((groupIndex++) % guideMsgGroups.size());
    }

    /**
     * Throws RuntimeException from readLatestValidConfGuideMsg when the assets config is missing
     * or invalid, leaving the groups unset.
     */
    public static void init(Context ctx) {
        context = ctx;
        confGuideMsgData = readLatestValidConfGuideMsg();
        ConfigLogger.frame7.version = confGuideMsgData.vc;
        ConfigLogger.frame7.frameSize = confGuideMsgData.configVersion;
        fillConfGuideMsgList();
        guideMsgGroups = divideGuideMsgList();
    }

    private static boolean isConfGuideMsgValid(ConfGuideMsgData confGuideMsgData) {
        if (confGuideMsgData == null || confGuideMsgData.chat_guide == null) {
            return false;
        }
        // Rejects an empty message or a repeated index. Six entries with indexes 0 to 5 pass, but
        // five entries do not, since more than minGuideMsgCount are needed.
        List<Integer> indexList = new ArrayList<>();
        for (ConfGuideMsg guideMsg : confGuideMsgData.chat_guide) {
            if (TextUtils.isEmpty(guideMsg.msg)) {
                return false;
            }
            if (indexList.contains(guideMsg.index)) {
                return false;
            } else {
                indexList.add(guideMsg.index);
            }
        }
        return indexList.size() > minGuideMsgCount;
    }

    /**
     * Picks the internal copy only if it is valid, has the same vc as the assets copy and has a
     * higher configVersion. Otherwise the assets copy wins and the internal file is deleted.
     */
    private static ConfGuideMsgData readLatestValidConfGuideMsg() {
        // 读取 assets 中的配置
        String assetsConfigFileName = AnalyticsHolder.getGuideMsgFileName(true);
        String fileName = AnalyticsHolder.getGuideMsgFileName(false);

        String str = FileUtils.readAssetFile(context, assetsConfigFileName);
        ConfGuideMsgData assetsCfg = null;
        if (!TextUtils.isEmpty(str)) {
            ConfGuideMsgData cfg = b_2.i(new String(m_2.o(str),
                    StandardCharsets.UTF_8), ConfGuideMsgData.class);
            if (isConfGuideMsgValid(cfg)) {
                assetsCfg = cfg;
            }
        }
        if (assetsCfg == null) {
            throw new RuntimeException("ModelGuideMsg readLatestValidConfGuideMsg, assets error");
        }

        // 读取内部存储中的配置，无效则删除
        String fileStr = FileUtils.readInternalFile(context, fileName);

        ConfGuideMsgData fileCfg = null;
        if (!TextUtils.isEmpty(fileStr)) {
            ConfGuideMsgData cfg = b_2.i(new String(m_2.o(fileStr),
                    StandardCharsets.UTF_8), ConfGuideMsgData.class);
            if (isConfGuideMsgValid(cfg)) {
                fileCfg = cfg;
            } else {
                FileUtils.deleteInternalFile(context, fileName);
            }
        }

        if (fileCfg != null) {
            // Any vc mismatch deletes the stored file, whether its vc is lower or higher.
            if (fileCfg.vc != assetsCfg.vc) {
                if (fileCfg.vc > assetsCfg.vc) {
                    i.c(context,
                            "ModelGuideMsg read impossible File Config vc = " + fileCfg.vc);
                }
                FileUtils.deleteInternalFile(context, fileName);
            } else {
                if (fileCfg.configVersion > assetsCfg.configVersion) {
                    // 曾经下到过配置文件
                    return fileCfg;
                } else {
                    // An equal or lower configVersion adds nothing over assets, so the file is
                    // removed.
                    FileUtils.deleteInternalFile(context, fileName);
                    // fall through
                }
            }
        }

        return assetsCfg;
    }

    /**
     * Starts a download only for the same vc, a higher configVersion, the current
     * AppConfig.languageCode and a non-empty url; it needs init to have set confGuideMsgData.
     */
    public static void tryParseConfig(LangConfig newAppConf) {
        if (newAppConf == null) {
            return;
        }
        ConfigLogger.frame7.sampleRate = newAppConf.vc;
        ConfigLogger.frame7.channels = newAppConf.configVersion;
        if (newAppConf.vc == confGuideMsgData.vc && newAppConf.configVersion > confGuideMsgData.configVersion && newAppConf.lang.equals(AppConfig.languageCode)) {
            // 发起文件下载流程
            if (TextUtils.isEmpty(newAppConf.url)) {
                return;
            }
            // The callback receives the downloaded text and passes it on with the announcing
            // LangConfig.
            AnalyticsTracker.get(newAppConf.url, chatGuCfg -> tryParseGuideMsgData(chatGuCfg, newAppConf));
        }
    }

    /**
     * Saves the raw text only; the running config and groups stay unchanged until the next init
     * picks the file up.
     */
    private static void tryParseGuideMsgData(String rawData, LangConfig appConf) {
        ConfGuideMsgData cfg = b_2.i(new String(m_2.o(rawData),
                StandardCharsets.UTF_8), ConfGuideMsgData.class);
        if (cfg == null) {
            return;
        }
        ConfigLogger.frame7.bitrate = cfg.vc;
        ConfigLogger.frame7.samplesPerFrame = cfg.configVersion;
        // 对拍一致的文件
        if (cfg.vc == appConf.vc && cfg.configVersion == appConf.configVersion && AppConfig.languageCode.equals(cfg.lang)) {
            // The download must match the announcement in vc, configVersion and language, and must
            // pass validation, before it is written under the non-assets file name.
            if (isConfGuideMsgValid(cfg)) {
                // 写到内部存储
                FileUtils.writeInternalFile(context, AnalyticsHolder.getGuideMsgFileName(false), rawData);
            }
        }
    }

}
