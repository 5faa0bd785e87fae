/*
 * Keeps the morning prayers for the current language in memory and keeps a newer downloaded copy
 * in internal storage. init decodes the bundled asset, which must be valid, compares it with any
 * stored file, and fills prayerItemMap from whichever wins. tryParseConfig requests a remote file
 * only when it shares the loaded vc, has a higher configVersion and matches the app language.
 * tryParsePrayerData then saves a matching download to the internal file. A saved download takes
 * effect only on the next init, because confPrayerData and the map are set nowhere else. init must
 * run first, since the later calls use context and confPrayerData.
 */
package com.code.bibleproject.morning_night_prayer;

import app.audio.debug.ConfigLogger;

import app.storage.FileUtils;

import app.ui.AppUtils;

import callback.ConfigCallback;

import network.AnalyticsTracker;

import app.conf.ConfFileNames;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerData;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import com.facebook.applinks.b_2;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.date.DateKey;

import config.AppConfig;

public class ModelMorningPrayer {
    private static Context context;
    /**
     * Data chosen by the last init; tryParseConfig compares incoming versions against it.
     */
    private static ConfPrayerData confPrayerData;
    /**
     * The LinkedHashMap keeps the order of the prayers list, and the day-of-year lookup relies on
     * that order. Keys are year_month_day without padding, so month 3 and day 7 end in "_3_7".
     */
    public static final HashMap<String, ConfPrayerItem> prayerItemMap = new LinkedHashMap<>();

    /**
     * Entry point for downloaded config text; the text is only checked and saved, and the
     * in-memory prayers stay unchanged.
     */
    public static void onConfigParsed(LangConfig config, String configData) {
        parseConfigPrayers(config, configData);
    }

    /**
     * Clears the map first so a new init never mixes old and new prayers. A later item with the
     * same date replaces an earlier one.
     */
    private static void fillConfPrayerItemMap(List<ConfPrayerItem> prayerItemList) {
        prayerItemMap.clear();
        for (ConfPrayerItem prayerItem : prayerItemList) {
            String key = prayerItem.year + "_" + prayerItem.month + "_" + prayerItem.day;
            prayerItemMap.put(key, prayerItem);
        }
    }

    public static ConfPrayerItem getPrayerItem(int year, int month, int day) {
        String key = year + "_" + month + "_" + day;
        return getPrayerItem(key);
    }

    /**
     * Order matters: context must be set before readLatestValidConfPrayer reads files. That call
     * throws when the bundled asset is empty or invalid, and the map is then left as it was.
     */
    public static void init(Context context) {
        ModelMorningPrayer.context = context;
        ModelMorningPrayer.confPrayerData = readLatestValidConfPrayer();
        ConfigLogger.frame9.version = confPrayerData.vc;
        ConfigLogger.frame9.frameSize = confPrayerData.configVersion;
        fillConfPrayerItemMap(confPrayerData.prayers);
    }

    /**
     * A data set is accepted only when it has a prayers list with at least 365 entries.
     */
    private static boolean isConfPrayerDataValid(ConfPrayerData confPrayerData) {
        return confPrayerData != null && confPrayerData.prayers != null && confPrayerData.prayers.size()
                >= 365;
    }

    private static void parseConfigPrayers(LangConfig config, String configData) {
        tryParsePrayerData(configData, config);
    }

    /**
     * Worked case, with the asset at vc 5 and configVersion 3. A stored file at vc 5 and
     * configVersion 4 is used. At vc 5 and configVersion 3 or lower it is deleted. At any other vc
     * it is deleted, and a higher vc is also passed to i.c.
     */
    private static ConfPrayerData readLatestValidConfPrayer() {
        ConfPrayerData assetsConfPrayerData = null, fileConfPrayerData = null, result;
        String confFileName_Assets = ConfFileNames.fileName(true, true),
                confFileName_File = ConfFileNames.fileName(true, false),
                assetsDataString = FileUtils.readAssetFile(context, confFileName_Assets);
        // An empty asset string, or one that does not yield a valid data set, leads to the
        // RuntimeException below.
        if (!TextUtils.isEmpty(assetsDataString)) {
            assetsConfPrayerData = b_2.i(new String(m_2.o(assetsDataString),
                    StandardCharsets.UTF_8), ConfPrayerData.class);
            if (!isConfPrayerDataValid(assetsConfPrayerData)) {
                assetsConfPrayerData = null;
            }
        }
        if (assetsConfPrayerData == null) {
            String log = "ModelMorningPrayer readLatestValidConfPrayer in assets";
            throw new RuntimeException(log);
        }
        String fileDataString = FileUtils.readInternalFile(context, confFileName_File);
        if (!TextUtils.isEmpty(fileDataString)) {
            fileConfPrayerData = b_2.i(new String(m_2.o(fileDataString),
                    StandardCharsets.UTF_8), ConfPrayerData.class);
            if (!isConfPrayerDataValid(fileConfPrayerData)) {
                // Delete invalid file content.
                FileUtils.deleteInternalFile(context, confFileName_File);
                fileConfPrayerData = null;
            }
        }
        result = assetsConfPrayerData;
        if (fileConfPrayerData != null) {
            if (fileConfPrayerData.vc != assetsConfPrayerData.vc) {
                if (fileConfPrayerData.vc > assetsConfPrayerData.vc) {
                    String log = "ModelMorningPrayer read impossible File Config vc = " + fileConfPrayerData.vc;
                    i.c(context, log);
                }
                FileUtils.deleteInternalFile(context, confFileName_File);
            } else if (fileConfPrayerData.configVersion > assetsConfPrayerData.configVersion) {
                result = fileConfPrayerData;
            } else {
                FileUtils.deleteInternalFile(context, confFileName_File);
            }
        }
        return result;
    }

    /**
     * Versions are recorded on ConfigLogger.frame9 before any check, even when nothing is fetched.
     * The fetch uses ConfigCallback with 3, while the night model uses 4.
     */
    public static void tryParseConfig(final LangConfig config) {
        if (config == null)
            return;
        ConfigLogger.frame9.sampleRate = config.vc;
        ConfigLogger.frame9.channels = config.configVersion;
        if (config.vc == confPrayerData.vc && config.configVersion >
                confPrayerData.configVersion && config.lang.equals(AppConfig.languageCode)) {
            if (TextUtils.isEmpty(config.url)) {
                return;
            } else {
                AnalyticsTracker.get(config.url, new ConfigCallback(config, 3));
            }
        }
    }

    /**
     * Writes the raw downloaded string, not the decoded object, so readLatestValidConfPrayer can
     * decode it again on the next init. The file is written only when vc, configVersion and lang
     * equal the requesting config and the data has at least 365 prayers.
     */
    private static void tryParsePrayerData(String prayerData, LangConfig config) {
        ConfPrayerData prayerConfig = b_2.i(new String(m_2.o(prayerData),
                StandardCharsets.UTF_8), ConfPrayerData.class);
        if (prayerConfig == null) {
            return;
        }
        ConfigLogger.frame9.bitrate = prayerConfig.vc;
        ConfigLogger.frame9.samplesPerFrame = prayerConfig.configVersion;
        if (prayerConfig.vc == config.vc && prayerConfig.configVersion == config.configVersion
                && AppConfig.languageCode.equals(prayerConfig.lang) && isConfPrayerDataValid(prayerConfig)) {
            FileUtils.writeInternalFile(context, ConfFileNames.fileName(true, false), prayerData);
        }
    }

    public static ConfPrayerItem getPrayerItem(String key){
        return prayerItemMap.get(key);
    }

    /**
     * Matches only when AppUtils.toDateKey produces the same year_month_day form that
     * fillConfPrayerItemMap builds.
     */
    public static ConfPrayerItem getPrayerItem(DateKey dateKey){
        String key = AppUtils.toDateKey(dateKey);
        return getPrayerItem(key);
    }

    /**
     * Walks the map in insertion order to the value at position index. With 365 items, dayOfYear
     * 365 gives index 365, the last prayer, and dayOfYear 366 gives (365 % 365) + 1 = 1, the
     * first.
     */
    public static ConfPrayerItem getPrayerItem(int dayOfYear){
        ConfPrayerItem prayerItem = null;
        Collection<ConfPrayerItem> values = prayerItemMap.values();
        Iterator<ConfPrayerItem> iterator = values.iterator();
        // cycles through the items: day 1 maps to the first item, day == size to the last
        int index = (dayOfYear - 1) % prayerItemMap.size() + 1;
        int step = 0;
        while (step < index && iterator.hasNext()) {
            ConfPrayerItem item =  iterator.next();
            prayerItem = item;
            step++;
        }
        return prayerItem;
    }
}
