/*
 * Keeps the night prayers for the current language in memory and keeps a newer downloaded copy in
 * internal storage, using the file names from ConfFileNames.fileName(false, ...). init loads the
 * bundled asset, which must be valid, keeps a stored file only when it has the same vc and a
 * higher configVersion, and fills prayerItemMap from the winner. tryParseConfig starts a download
 * only for a config with the same vc, a newer configVersion and the app language.
 * tryParsePrayerData saves a matching download, which is read again only by the next init. init
 * must run before the other calls because they use context and confPrayerData.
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

public class ModelNightPrayer {

    private static Context context;

    /**
     * Set only by init; its vc and configVersion are the baseline that tryParseConfig compares
     * against.
     */
    private static ConfPrayerData confPrayerData;

    /**
     * The LinkedHashMap keeps the prayers list order, which the day-of-year rotation walks. Keys
     * carry no zero padding, so month 12 and day 5 end in "_12_5".
     */
    public static final HashMap<String, ConfPrayerItem> prayerItemMap = new LinkedHashMap<>(); // key: year_month_day

    /**
     * Downloaded config text enters here; it is validated and saved but not loaded into the map.
     */
    public static void onConfigParsed(
            LangConfig config, String configData
    ) {
        parseConfigPrayers(config, configData);
    }

    /**
     * Clearing first means a second init replaces the previous prayers entirely. Two items with
     * the same date keep the later one.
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
     * context is assigned before readLatestValidConfPrayer because that method reads asset and
     * internal files through it. If the asset is unusable it throws, and the map keeps its earlier
     * content.
     */
    public static void init(Context context) {
        ModelNightPrayer.context = context;
        ModelNightPrayer.confPrayerData = readLatestValidConfPrayer();
        ConfigLogger.frame10.version = confPrayerData.vc;
        ConfigLogger.frame10.frameSize = confPrayerData.configVersion;
        fillConfPrayerItemMap(confPrayerData.prayers);
    }

    /**
     * Requires at least 365 prayers; a null object or a null list also fails.
     */
    private static boolean isConfPrayerDataValid(ConfPrayerData confPrayerData) {
        return confPrayerData != null &&
                confPrayerData.prayers != null &&
                confPrayerData.prayers.size() >= 365;
    }

    private static void parseConfigPrayers(
            LangConfig config, String configData
    ) {
        tryParsePrayerData(configData, config);
    }

    /**
     * Worked case, with the asset at vc 2 and configVersion 7. A file at vc 2 and configVersion 8
     * wins. A file at vc 2 and configVersion 7 is deleted. A file at vc 3 is deleted after i.c is
     * called, and a file at vc 1 is deleted without that call.
     */
    private static ConfPrayerData readLatestValidConfPrayer() {
        ConfPrayerData assetsConfPrayerData = null, fileConfPrayerData = null, result;
        String confFileName_Assets = ConfFileNames.fileName(false, true),
                confFileName_File = ConfFileNames.fileName(false, false),
                assetsDataString = FileUtils.readAssetFile(context, confFileName_Assets);

        if (!TextUtils.isEmpty(assetsDataString)) {
            assetsConfPrayerData = b_2.i(new String(m_2.o(assetsDataString),
                    StandardCharsets.UTF_8), ConfPrayerData.class);

            if (!isConfPrayerDataValid(assetsConfPrayerData))
                assetsConfPrayerData = null;
        }

        // Without a valid asset there is no baseline at all, so init stops with an exception
        // instead of continuing.
        if (assetsConfPrayerData == null)
            throw new RuntimeException("ModelNightPrayer readLatestValidConfPrayer in assets");

        String fileDataString = FileUtils.readInternalFile(context, confFileName_File);
        if (!TextUtils.isEmpty(fileDataString)) {
            fileConfPrayerData = b_2.i(new String(m_2.o(fileDataString),
                    StandardCharsets.UTF_8), ConfPrayerData.class);
            // An invalid stored file is deleted so the next init does not decode it again.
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
                    String log = "ModelNightPrayer read impossible File Config vc = " +
                            fileConfPrayerData.vc;
                    i.c(context, log);
                }
                FileUtils.deleteInternalFile(context, confFileName_File);
            } else {
                if (fileConfPrayerData.configVersion > assetsConfPrayerData.configVersion) {
                    result = fileConfPrayerData;
                } else {
                    FileUtils.deleteInternalFile(context, confFileName_File);
                }
            }
        }
        return result;
    }

    /**
     * ConfigLogger.frame10 receives the incoming versions before the checks. A fetch happens only
     * when vc matches, configVersion is strictly higher, lang equals AppConfig.languageCode and
     * url is not empty. The fetch uses ConfigCallback with 4, while the morning model uses 3.
     */
    public static void tryParseConfig(final LangConfig config) {
        if (config == null)
            return;
        ConfigLogger.frame10.sampleRate = config.vc;
        ConfigLogger.frame10.channels = config.configVersion;
        if (config.vc != confPrayerData.vc ||
                config.configVersion <= confPrayerData.configVersion ||
                !config.lang.equals(AppConfig.languageCode))
            return;
        else {
            if (TextUtils.isEmpty(config.url))
                return;
            else {
                AnalyticsTracker.get(config.url, new ConfigCallback(config, 4));
            }
        }
    }

    /**
     * The decoded data must match the requesting config's vc, configVersion and lang and hold at
     * least 365 prayers. Otherwise nothing is written.
     */
    private static void tryParsePrayerData(String prayerData, LangConfig config) {
        ConfPrayerData prayerConfig = b_2.i(new String(m_2.o(prayerData),
                StandardCharsets.UTF_8), ConfPrayerData.class);
        if (prayerConfig == null)
            return;
        ConfigLogger.frame10.bitrate = prayerConfig.vc;
        ConfigLogger.frame10.samplesPerFrame = prayerConfig.configVersion;
        if (prayerConfig.vc != config.vc ||
                prayerConfig.configVersion != config.configVersion ||
                !AppConfig.languageCode.equals(prayerConfig.lang) ||
                !isConfPrayerDataValid(prayerConfig))
            return;
        // The raw string is stored so readLatestValidConfPrayer can decode and compare it on the
        // next init.
        FileUtils.writeInternalFile(context,
                ConfFileNames.fileName(false, false), prayerData);
    }

    public static ConfPrayerItem getPrayerItem(String key){
        return prayerItemMap.get(key);
    }

    /**
     * Finds an item only when AppUtils.toDateKey yields the same unpadded year_month_day key.
     */
    public static ConfPrayerItem getPrayerItem(DateKey dateKey){
        String key = AppUtils.toDateKey(dateKey);
        return getPrayerItem(key);
    }

    /**
     * Steps through the values in insertion order and stops at position index. With 400 items,
     * dayOfYear 1 gives the first item and dayOfYear 401 gives (400 % 400) + 1 = 1, the first
     * again.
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
