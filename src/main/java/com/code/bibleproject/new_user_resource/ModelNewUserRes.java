/*
 * Supplies new users with dated morning prayers, night prayers and devotions. init loads a bundled
 * asset; if a saved remote copy is flagged and valid, that copy replaces the asset data, and the
 * saved file is deleted when its vc or configVersion no longer fits the asset. The fill methods
 * give items consecutive dates and put them into the other models' maps and this class's maps. A
 * one-time request, config checks on vc, configVersion and language, and a saved download feed
 * checkAndReplaceRemoteNewUserRes. All state is static, and init must run first because it sets
 * the context.
 */
package com.code.bibleproject.new_user_resource;

import app.ui.AppUtils;

import app.storage.FileUtils;

import app.storage2.PrefUtil;

import network.AnalyticsTracker;
import network.AppIdentity;

import callback.ConfigCallback;

import config.AppConfig;

import conf.ConfFileNames;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.ConfigResponseCallback;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.new_user_resource.bean.ConfNewUserResData;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;
import com.google.gson.JsonObject;

import app.date.DateKey;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelNewUserRes {
    /**
     * Set by init. Every other method reads it, so any call before init passes a null context.
     */
    static Context context;

    static ConfNewUserResData confNewUserResData;//asset, or the saved remote data when valid
    static ConfNewUserResData remoteConfNewUserResData;//remote
    public static List<ConfPrayerItem> localMorningPrayerList = new ArrayList<>();//localData used in devices
    public static List<ConfPrayerItem> localNightPrayerList = new ArrayList<>();//localData used in devices
    public static List<ConfDevotionItem> localDevotionItemList = new ArrayList<>();
    /**
     * Filled by the fill methods alongside the other models' maps. A later fill overwrites the
     * entry for the same date.
     */
    public static Map<DateKey, ConfPrayerItem> localMorningConfPrayerItemMap = new HashMap<>();
    public static Map<DateKey, ConfPrayerItem> localNightConfPrayerItemMap = new HashMap<>();
    public static Map<DateKey, ConfDevotionItem> localDevotionConfItem = new HashMap<>();
    /**
     * Lowest stored version code (18) at which new-user content is used, compared in
     * isUseNewUserRes.
     */
    static Integer Default_Show_New_User_Res_Version = 18;

    public static void init(Context context) {
        try {
            ModelNewUserRes.context = context;
            // An empty asset read leaves tempConfNewUserResData null.
            String fileName_NewUserRes_MorningPrayer = ConfFileNames.getNewUserResFileName(true);
            String jsonTxt = FileUtils.readAssetFile(ModelNewUserRes.context, fileName_NewUserRes_MorningPrayer);
            ConfNewUserResData tempConfNewUserResData = null;
            if (!TextUtils.isEmpty(jsonTxt)) {
                String decodeStrData = new String(m_2.o(jsonTxt), StandardCharsets.UTF_8);
                tempConfNewUserResData = b_2.i(decodeStrData, ConfNewUserResData.class);
                // Asset data is adopted only if all three lists are present; otherwise the earlier
                // static data stays.
                if (isDataValid(tempConfNewUserResData)) {
                    confNewUserResData = tempConfNewUserResData;
                    localMorningPrayerList = confNewUserResData.morningPrayers;
                    localNightPrayerList = confNewUserResData.nightPrayers;
                    localDevotionItemList = confNewUserResData.devotions;
                }
            }
            String fileName_NewUserRes_NightPrayer = ConfFileNames.getNewUserResFileName(false);
            // checkAndReplaceRemoteNewUserRes sets k_n_n_u_r_s after applying remote data, and
            // only then is the internal file read here.
            Boolean isExistRemoteConfig = (Boolean) PrefUtil.getValue(ModelNewUserRes.context, "f_n_n_u_r", "k_n_n_u_r_s", Boolean.FALSE);
            ConfNewUserResData remoteConfData = null;
            if(isExistRemoteConfig){
                String remoteJsonTxt = FileUtils.readInternalFile(ModelNewUserRes.context, fileName_NewUserRes_NightPrayer);
                if (!TextUtils.isEmpty(remoteJsonTxt)) {
                    String decodeRemoteStrData = new String(m_2.o(remoteJsonTxt), StandardCharsets.UTF_8);
                    remoteConfData = b_2.i(decodeRemoteStrData, ConfNewUserResData.class);
                    // Valid remote data replaces the asset data and is assigned dates right away.
                    if(isDataValid(remoteConfData)) {
                        confNewUserResData =remoteConfData;
                        localMorningPrayerList = confNewUserResData.morningPrayers;
                        localNightPrayerList = confNewUserResData.nightPrayers;
                        localDevotionItemList = confNewUserResData.devotions;
                        loadLocalNewUSerRes();
                    }
                }
            }

            // Compares the saved copy with the asset. With asset vc 5 and remote vc 6, an error is
            // logged and the file deleted; with equal vc, a remote configVersion of 3 against the
            // asset's 3 is deleted while 4 is kept. Data already loaded stays in use for this run,
            // and deletion only affects the next init.
            if(remoteConfData != null){
                if(remoteConfData.vc != tempConfNewUserResData.vc){
                    //If the vc in remote differs from the local vc, the cache is cleared; a higher remote vc is also reported as an error
                    if(remoteConfData.vc > tempConfNewUserResData.vc){
                        String errorInfo ="ModelNewUserRes read impossible File Config vc = " + remoteConfData.vc;
                        i.c(ModelNewUserRes.context, errorInfo);
                    }
                    FileUtils.deleteInternalFile(ModelNewUserRes.context, fileName_NewUserRes_NightPrayer);
                }else{
                    //If the version number in remote is not higher than the local version number, the cache is cleared
                    if(remoteConfData.configVersion <= tempConfNewUserResData.configVersion) {
                        FileUtils.deleteInternalFile(ModelNewUserRes.context, fileName_NewUserRes_NightPrayer);
                    }
                }
            }
        } catch (Exception e) {
            // Any decode or parse failure is passed to i.c with its message, and whatever static
            // state was set before the failure remains.
            i.c(ModelNewUserRes.context, "ModelNewUserRes initError :" + e.getMessage());
        }
    }

    /**
     * Valid means non-null with all three lists non-null. Empty lists still pass.
     */
    public static boolean isDataValid(ConfNewUserResData tempConfNewUserResData) {
        return tempConfNewUserResData != null && tempConfNewUserResData.devotions != null && tempConfNewUserResData.morningPrayers != null && tempConfNewUserResData.nightPrayers != null;
    }

    /**
     * Passes the downloaded text on to tryParseRemoteData, whose exceptions propagate to the
     * caller.
     */
    public static void handleRemoteConfig(LangConfig langConfig, String extractedData) {
        parseRemoteConfig(langConfig, extractedData);
    }

    private static void parseRemoteConfig(LangConfig langConfig, String extractedData) {
        tryParseRemoteData(extractedData, langConfig);
    }

    /**
     * Does nothing below the version threshold. Otherwise it dates the current data and then
     * requests the remote copy in Online mode.
     */
    public static void loadLocalNewUserDataAndRequestRemoteNewUserData() {
        if (isUseNewUserRes(ModelNewUserRes.context)) {
            loadLocalNewUSerRes();
            requestRemoteNewUserRes(Mode.Online);
        }
    }

    public static void loadLocalNewUSerRes() {
        if (isDataValid(confNewUserResData)) {
            fillNewUserConfMorningPrayerItem();
            fillNewUserConfNightPrayerItem();
            fillNewUserConfDevotionItem();
        }
    }

    public static boolean isUseNewUserRes(Context context) {
        // A missing value defaults to 0, which is below the threshold.
        int localVersionCode = (int) PrefUtil.getValue(context, "fn_glb", "k_r_f_l_v", 0);
        return localVersionCode >= Default_Show_New_User_Res_Version;
    }

    /**
     * Runs only when both i.j and i.k return positive values. The first item takes the date
     * AppUtils.dateFromMillisUtc gives for i.j's value, and each later item takes the next day, so
     * three items starting on day D get D, D+1 and D+2. Items are changed in place and shared by
     * ModelMorningPrayer.prayerItemMap and localMorningConfPrayerItemMap.
     */
    public static void fillNewUserConfMorningPrayerItem() {
        long firstLaunchTime = i.j(ModelNewUserRes.context);
        if (firstLaunchTime > 0 && i.k(ModelNewUserRes.context) > 0) {
            DateKey prayerDate = AppUtils.dateFromMillisUtc(firstLaunchTime);
            if (localMorningPrayerList != null && !localMorningPrayerList.isEmpty()) {
                for (ConfPrayerItem item : localMorningPrayerList) {
                    item.year = prayerDate.year;
                    item.month = prayerDate.month;
                    item.day = prayerDate.day;
                    // The model map is keyed by toDateKey(prayerDate), while the local map uses
                    // prayerDate itself.
                    ModelMorningPrayer.prayerItemMap.put(AppUtils.toDateKey(prayerDate), item);
                    recordLocalConfPrayer(true, prayerDate, item);
                    prayerDate = AppUtils.nextDay(prayerDate);
                }
            }
        }
    }

    /**
     * Same date walk as the morning method, over the night list and into ModelNightPrayer.
     */
    public static void fillNewUserConfNightPrayerItem() {
        long firstLaunchTime = i.j(ModelNewUserRes.context);
        if (firstLaunchTime > 0 && i.k(ModelNewUserRes.context) > 0) {
            DateKey prayerDate = AppUtils.dateFromMillisUtc(firstLaunchTime);
            if (localNightPrayerList != null && !localNightPrayerList.isEmpty()) {
                for (ConfPrayerItem item : localNightPrayerList) {
                    item.year = prayerDate.year;
                    item.month = prayerDate.month;
                    item.day = prayerDate.day;
                    ModelNightPrayer.prayerItemMap.put(AppUtils.toDateKey(prayerDate), item);
                    recordLocalConfPrayer(false, prayerDate, item);
                    prayerDate = AppUtils.nextDay(prayerDate);
                }
            }
        }
    }

    /**
     * Same date walk for devotions, into ModelDevotion.prayerItemMap and localDevotionConfItem.
     */
    public static void fillNewUserConfDevotionItem() {
        long firstLaunchTime = i.j(ModelNewUserRes.context);
        if (firstLaunchTime > 0 && i.k(ModelNewUserRes.context) > 0) {
            DateKey prayerDate = AppUtils.dateFromMillisUtc(firstLaunchTime);
            if (localDevotionItemList != null && !localDevotionItemList.isEmpty()) {
                for (ConfDevotionItem item : localDevotionItemList) {
                    item.year = prayerDate.year;
                    item.month = prayerDate.month;
                    item.day = prayerDate.day;
                    ModelDevotion.prayerItemMap.put(AppUtils.toDateKey(prayerDate), item);
                    recordLocalConfDevotion(prayerDate, item);
                    prayerDate = AppUtils.nextDay(prayerDate);
                }
            }
        }
    }

    /**
     * Online sends env 0 in the request and Test sends env 1.
     */
    public enum Mode {
        Online,
        Test
    }

    public static void recordLocalConfPrayer(boolean isMorning, DateKey prayerDateKey, ConfPrayerItem item) {
        if(isMorning){
            localMorningConfPrayerItemMap.put(prayerDateKey, item);
        }else{
            localNightConfPrayerItemMap.put(prayerDateKey, item);
        }
    }

    public static void recordLocalConfDevotion(DateKey prayerDateKey, ConfDevotionItem item) {
        localDevotionConfItem.put(prayerDateKey, item);
    }

    /**
     * The k_n_n_u_r flag is saved as true before the post, so later calls return early even if
     * this request fails.
     */
    public static void requestRemoteNewUserRes(Mode mode) {
        Boolean isSuccessReqNewUserRes = (Boolean) PrefUtil.getValue(ModelNewUserRes.context, "f_n_n_u_r", "k_n_n_u_r", Boolean.FALSE);
        if(isSuccessReqNewUserRes){
            return;
        }
        String url = "https://api.appservice.example/req/middle";
        PrefUtil.saveValue(ModelNewUserRes.context,"f_n_n_u_r", "k_n_n_u_r",Boolean.TRUE,Boolean.TRUE);
        JsonObject params = AppIdentity.buildBaseParams(ModelNewUserRes.context);
        params.addProperty("env", mode == Mode.Online ? 0 : 1);
        params.addProperty("lang", AppConfig.languageCode);
        AnalyticsTracker.post(url, params, new ConfigResponseCallback(2));
    }

    /**
     * Parse target for the config text in tryParseConfig. Only NewUserLang is read.
     */
    public static class ServiceBaseConfig {
        LangConfig NewUserLang;

        private ServiceBaseConfig() {
        }
    }

    /**
     * Starts a download only for a newer configVersion with the same vc and the current language.
     * With stored vc 5, configVersion 3 and lang en, a config of vc 5, version 4, lang en and a
     * non-empty url passes, while version 3 or vc 6 stops. Parse exceptions are swallowed and end
     * up as a null result.
     */
    private static void tryParseConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            i.c(MainApplication.instance, "Error in MgrConfig: Empty");
            return;
        }
        ServiceBaseConfig serviceBaseConfig = null;
        try {
            serviceBaseConfig = b_2.i(data, ServiceBaseConfig.class);
        } catch (Exception e) {
        }
        if (serviceBaseConfig == null) {
            i.c(MainApplication.instance, "Error in MgrConfig Parse: " + data);
            return;
        }
        LangConfig langConfig = serviceBaseConfig.NewUserLang;
        // Checked against the data in use, either the asset or the saved remote copy, not against
        // the pending download.
        ConfNewUserResData reference = confNewUserResData;
        if (reference == null || langConfig == null) {
            return;
        } else if (langConfig.vc != reference.vc) {
            return;
        } else if (langConfig.configVersion <= reference.configVersion){
            return;
        } else if (!langConfig.lang.equals(AppConfig.languageCode)) {
            return;
        }

        if (TextUtils.isEmpty(langConfig.url)) {
            return;
        }
        AnalyticsTracker.get(langConfig.url, new ConfigCallback(langConfig,5));
    }

    /**
     * Accepts the data only if vc and configVersion equal those of the LangConfig that triggered
     * the download, lang matches the app language and all lists are present. The data is then held
     * in memory, and the undecoded text is written to the internal file that init reads.
     */
    private static void tryParseRemoteData(String data, LangConfig langConfig) {
        // Decode failures are not caught here. They reach the caller.
        String decodeStrData = new String(m_2.o(data), StandardCharsets.UTF_8);
        ConfNewUserResData confData = b_2.i(decodeStrData, ConfNewUserResData.class);
        if (confData == null) {
            return;
        }
        if(confData.vc != langConfig.vc){
            return;
        }
        if(confData.configVersion != langConfig.configVersion){
            return;
        }
        if(!AppConfig.languageCode.equals(confData.lang)){
            return;
        }
        if (!isDataValid(confData)) {
            return;
        }
        // Save Data
        remoteConfNewUserResData = confData;
        String fileName_NewUserRes_NightPrayer = ConfFileNames.getNewUserResFileName(false);
        FileUtils.writeInternalFile(ModelNewUserRes.context, fileName_NewUserRes_NightPrayer, data);
    }

    /**
     * Any call with no remote data held, or with k_n_n_u_r_f already true, only sets that flag and
     * returns, which blocks later replacement. Otherwise the remote lists are dated again, and
     * k_n_n_u_r_s is set so that init loads the saved file next time.
     */
    public static void checkAndReplaceRemoteNewUserRes(){
        if (remoteConfNewUserResData == null
                || (Boolean) PrefUtil.getValue(ModelNewUserRes.context, "f_n_n_u_r","k_n_n_u_r_f",Boolean.FALSE)) {
            PrefUtil.saveValue(ModelNewUserRes.context, "f_n_n_u_r","k_n_n_u_r_f",Boolean.TRUE,Boolean.TRUE);
            return;
        }
        localMorningPrayerList = remoteConfNewUserResData.morningPrayers;
        localNightPrayerList = remoteConfNewUserResData.nightPrayers;
        localDevotionItemList = remoteConfNewUserResData.devotions;
        fillNewUserConfMorningPrayerItem();
        fillNewUserConfNightPrayerItem();
        fillNewUserConfDevotionItem();
        PrefUtil.saveValue(ModelNewUserRes.context, "f_n_n_u_r","k_n_n_u_r_s",Boolean.TRUE,Boolean.TRUE);
    }

    /**
     * Public entry for the config text, checked in tryParseConfig.
     */
    public static void parseConfig(String data) {
        tryParseConfig(data);
    }

}
