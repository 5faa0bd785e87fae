/*
 * Holds the devotion config for the app language. init reads the bundled asset and an optional
 * downloaded copy, keeps the newer valid one, and indexes its items by "year_month_day" in list
 * order. tryParseConfig compares a remote LangConfig with the loaded data and requests the file
 * only when it is newer. onConfigLoaded parses the given content and saves it to internal storage
 * only when it matches that config; the saved file is considered at the next init, not applied to
 * the current map. The version numbers seen at each step are written into ConfigLogger.frame11.
 */
package com.code.bibleproject.dailydevotion;

import app.audio.debug.FrameHeader;
import app.audio.debug.ConfigLogger;

import app.ui.AppUtils;

import app.storage.FileUtils;

import conf.ConfFileNames;

import network.AnalyticsTracker;
import callback.ConfigCallback;

import config.AppConfig;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.dailydevotion.bean.ConfDevotionData;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.date.DateKey;

public class ModelDevotion {
    private static ConfDevotionData confDevotionData;
    /**
     * LinkedHashMap keeps the config's item order, which getPrayerItem relies on when it counts
     * positions. An item with year 2024, month 3, day 1 is keyed "2024_3_1".
     */
    public final static HashMap<String, ConfDevotionItem> prayerItemMap = new LinkedHashMap<>();
    private static Context context;

    public static void onConfigLoaded(LangConfig cfg, String content) {
        tryParseDevotionData(content, cfg);
    }

    private static void fillConfDevotionItemMap(List<ConfDevotionItem> items) {
        // Cleared first, so items from an earlier config do not linger. A later item with the same
        // date replaces the earlier value but keeps the earlier position.
        prayerItemMap.clear();
        for (ConfDevotionItem item : items) {
            String devotionKey = item.year + "_" + item.month + "_" + item.day;
            prayerItemMap.put(devotionKey, item);
        }
    }

    public static ConfDevotionItem getDevotionItem(int year, int month, int day) {
        String dateKey = year + "_" + month + "_" + day;
        return getDevotionItem(dateKey);
    }

    public static ConfDevotionItem getDevotionItem(DateKey dateKey) {
        return getDevotionItem(AppUtils.toDateKey(dateKey));
    }

    public static ConfDevotionItem getDevotionItem(String dateKey) {
        return prayerItemMap.get(dateKey);
    }

    public static ConfDevotionItem getPrayerItem(int dayOfYear) {
        // Walks to the index-th value, counting from 1. With 365 items, day 400 gives index 35 and
        // returns the 35th item. An index of 0 wraps to the last item.
        int index = dayOfYear % prayerItemMap.size();
        // If the map is empty, the modulo above has already thrown ArithmeticException; init only
        // loads lists of at least 365 items.
        if (index == 0) {
            index = prayerItemMap.size();
        }
        Iterator<ConfDevotionItem> iterator = prayerItemMap.values().iterator();
        ConfDevotionItem item = null;
        int i = 0;
        while (i < index && iterator.hasNext()) {
            item = iterator.next();
            i++;
        }
        return item;
    }

    /**
     * Must run before tryParseConfig and onConfigLoaded: it sets the context used for file access
     * and the confDevotionData they compare against. It throws RuntimeException when the bundled
     * asset is missing or invalid.
     */
    public static void init(Context ctx) {
        context = ctx;
        confDevotionData = readLatestValidConfDevotion();
        FrameHeader header = ConfigLogger.frame11;
        header.version = confDevotionData.vc;
        header.frameSize = confDevotionData.configVersion;
        fillConfDevotionItemMap(confDevotionData.devotions);
    }

    /**
     * A config is valid only with a non-null list of at least 365 devotions, so shorter files are
     * rejected.
     */
    private static boolean isConfDevotionDataValid(ConfDevotionData data) {
        if (data != null && data.devotions != null) {
            return data.devotions.size() >= 365;
        }
        return false;
    }

    // The downloaded config is used only when it has the bundled vc and a newer config version
    private static ConfDevotionData readLatestValidConfDevotion() {
        String internalFilename = ConfFileNames.getFileName(false);
        String assetFilename = ConfFileNames.getFileName(true);
        String prayerJsonStr;
        prayerJsonStr = FileUtils.readAssetFile(context, assetFilename);
        ConfDevotionData dataInAssets = null;
        if (!TextUtils.isEmpty(prayerJsonStr)) {
            dataInAssets = tryParse(prayerJsonStr);
            if (!isConfDevotionDataValid(dataInAssets)) {
                dataInAssets = null;
            }
        }
        // The bundled asset is the required baseline; without a valid one there is nothing to fall
        // back to, so init fails.
        if (dataInAssets == null) {
            throw new RuntimeException("ModelDevotion readLatestValidConfDevotion in assets");
        }
        prayerJsonStr = FileUtils.readInternalFile(context, internalFilename);
        ConfDevotionData dataDownloaded = null;
        if (!TextUtils.isEmpty(prayerJsonStr)) {
            dataDownloaded = tryParse(prayerJsonStr);
            if (!isConfDevotionDataValid(dataDownloaded)) {
                dataDownloaded = null;
                // An invalid downloaded file is deleted so it is not parsed again at the next
                // init.
                FileUtils.deleteInternalFile(context, internalFilename);
            }
        }
        if (dataDownloaded != null) {
            int vc1 = dataDownloaded.vc;
            int vc2 = dataInAssets.vc;
            // Example with assets at vc 5, config 10: a download with vc 5, config 12 is returned.
            // A download with vc 5 and config 10 or lower, or with any other vc, is deleted, and
            // the assets are used.
            if (vc1 != vc2) {
                if (vc1 > vc2) {
                    i.c(context, "ModelDevotion read impossible File Config vc = " + dataDownloaded.vc);
                }
                FileUtils.deleteInternalFile(context, internalFilename);
            } else {
                if (dataDownloaded.configVersion > dataInAssets.configVersion) {
                    return dataDownloaded;
                }
                FileUtils.deleteInternalFile(context, internalFilename);
            }
        }
        return dataInAssets;
    }

    /**
     * Runs the string through m_2.o, reads the bytes as UTF-8 text, and passes that text with
     * ConfDevotionData.class to b_2.i. Callers treat a null result as no data.
     */
    private static ConfDevotionData tryParse(String prayerJsonStr) {
        byte[] bytes = m_2.o(prayerJsonStr);
        String decryptStr = new String(bytes, StandardCharsets.UTF_8);
        return com.facebook.applinks.b_2.i(decryptStr, ConfDevotionData.class);
    }

    /**
     * A null config is ignored. A download is requested only when the remote config has the same
     * vc as the loaded data, a higher configVersion, the app's language and a non-empty URL.
     * Example: loaded vc 5, config 10 and remote vc 5, config 11 gives a request.
     */
    public static void tryParseConfig(LangConfig cfg) {
        if (cfg == null) {
            return;
        }
        FrameHeader header = ConfigLogger.frame11;
        header.sampleRate = cfg.vc;
        header.channels = cfg.configVersion;
        if (cfg.vc == confDevotionData.vc && cfg.configVersion > confDevotionData.configVersion && cfg.lang.equals(AppConfig.languageCode)) {
            String url = cfg.url;
            if (TextUtils.isEmpty(url)) return;
            AnalyticsTracker.get(url, new ConfigCallback(cfg, 9));
        }
    }

    /**
     * Writes the raw string, not the parsed data, so the next init passes it through tryParse
     * again. The file is saved only when vc, configVersion and language match the requested config
     * and the 365-item check passes; the in-memory map is left unchanged.
     */
    private static void tryParseDevotionData(String encryptDataStr, LangConfig cfg) {
        ConfDevotionData data = tryParse(encryptDataStr);
        if (data == null) {
            return;
        }
        FrameHeader header = ConfigLogger.frame11;
        header.bitrate = data.vc;
        header.samplesPerFrame = data.configVersion;
        if (data.vc == cfg.vc && data.configVersion == cfg.configVersion && AppConfig.languageCode.equals(data.lang) && isConfDevotionDataValid(data)) {
            String internalFilename = ConfFileNames.getFileName(false);
            FileUtils.writeInternalFile(context, internalFilename, encryptDataStr);
        }
    }
}
