/*
 * Keeps the notification image config in memory and hands out images for four notification kinds
 * in turn. init loads the config, choosing between the bundled asset and a newer internal copy.
 * tryParseConfig starts a download when a server config has the same vc and a higher
 * configVersion. parseConfig validates a downloaded body and saves it to internal storage, but a
 * saved file only replaces the in-memory data on the next init. init must run first, because every
 * other public method uses the static context or config.
 */
package com.code.bibleproject.notification.notify_image;

import app.storage.FileUtils;

import network.AnalyticsTracker;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.daily_img.basic.ConfigDownloadDispatcher;
import com.code.bibleproject.remote.BaseConfig;
import com.facebook.appevents.i;
import com.facebook.applinks.b_2;

import app.storage2.PrefUtil;

import settings.NotifyType;

import java.util.List;

public class ModelNotifyImage {
    /**
     * Set by init and reused by the later static calls for preference and file access.
     */
    private static Context context;
    /**
     * The config loaded by init; later downloads do not replace it.
     */
    private static ConfNotifyImageData confNotifyImageData;

    public static void parseConfig(BaseConfig baseConfig, String response) {
        handleDownloadedConfig(baseConfig, response);
    }

    /**
     * A list passes only when it is non-null and non-empty and every item has a non-empty url; one
     * blank url rejects the whole list.
     */
    private static boolean checkNotifyImageListValid(List<NotifyImageItem> notifyImageItemList) {
        if (notifyImageItemList == null || notifyImageItemList.isEmpty()) return false;
        for (NotifyImageItem item : notifyImageItemList) {
            if (TextUtils.isEmpty(item.url)) return false;
        }
        return true;
    }

    /**
     * Picks the next image for the kind from a per-kind counter kept in preferences, so successive
     * calls rotate through the list; any other ordinal returns null.
     */
    public static NotifyImageItem getNotifyImage(NotifyType notifyType) {

        NotifyImageItem notifyImageItem = null;

        // cases are the ordinals of the aliases that have notify images: quiz, free prayer, share mood, chat
        switch (notifyType.ordinal()) {
            case 4: {
                // Example: with three quiz images and a stored counter of 4, the index is 4 % 3 =
                // 1 and 5 is saved, so the next call takes index 2.
                int value = Math.abs((Integer) PrefUtil.getValue(context, "fk_na_nt_im", "kn_nt_qz_i", 0));
                notifyImageItem = confNotifyImageData.QuizNotifyImgs.get(value % confNotifyImageData.QuizNotifyImgs.size());
                PrefUtil.saveValue(context, "fk_na_nt_im", "kn_nt_qz_i", value + 1, 0);
                break;
            }
            case 6: {
                // Same rotation with its own counter key, so each kind advances independently of
                // the others.
                int value = Math.abs((Integer) PrefUtil.getValue(context, "fk_na_nt_im", "kn_nt_fr_pr_i", 0));
                notifyImageItem = confNotifyImageData.FreePrayerNotifyImgs.get(value % confNotifyImageData.FreePrayerNotifyImgs.size());
                PrefUtil.saveValue(context, "fk_na_nt_im", "kn_nt_fr_pr_i", value + 1, 0);
                break;
            }
            case 9: {
                int value = Math.abs((Integer) PrefUtil.getValue(context, "fk_na_nt_im", "kn_nt_sh_mo_i", 0));
                notifyImageItem = confNotifyImageData.ShareMoodNotifyImgs.get(value % confNotifyImageData.ShareMoodNotifyImgs.size());
                PrefUtil.saveValue(context, "fk_na_nt_im", "kn_nt_sh_mo_i", value + 1, 0);
                break;
            }
            case 11: {
                int value = Math.abs((Integer) PrefUtil.getValue(context, "fk_na_nt_im", "kn_nt_ch_i", 0));
                notifyImageItem = confNotifyImageData.ChatNotifyImgs.get(value % confNotifyImageData.ChatNotifyImgs.size());
                PrefUtil.saveValue(context, "fk_na_nt_im", "kn_nt_ch_i", value + 1, 0);
                break;
            }
        }

        return notifyImageItem;
    }

    /**
     * Must run before the other calls; readLatestValidConfData throws when the bundled asset is
     * missing or invalid, so init fails in that case.
     */
    public static void init(Context context) {
        ModelNotifyImage.context = context;
        confNotifyImageData = readLatestValidConfData(context);
    }

    /**
     * All four lists must pass, and the modulo in getNotifyImage relies on each list being
     * non-empty.
     */
    private static boolean isConfNotifyImageDataValid(ConfNotifyImageData confNotifyImageData) {

        if (confNotifyImageData == null) return false;

        if (!checkNotifyImageListValid(confNotifyImageData.QuizNotifyImgs)) return false;
        if (!checkNotifyImageListValid(confNotifyImageData.FreePrayerNotifyImgs))
            return false;
        if (!checkNotifyImageListValid(confNotifyImageData.ShareMoodNotifyImgs))
            return false;
        if (!checkNotifyImageListValid(confNotifyImageData.ChatNotifyImgs)) return false;

        return true;
    }

    private static void handleDownloadedConfig(BaseConfig config, String response) {
        tryParseQuizData(response, config);
    }

    /**
     * Chooses between the bundled asset and the internal file of the same name. The asset must be
     * valid or this method throws, and an invalid internal file is deleted. The file wins only
     * with the same vc and a strictly higher configVersion. For example, asset vc 5 version 3
     * against file vc 5 version 4 returns the file, while a file at version 3 or with a different
     * vc is deleted and the asset is returned.
     */
    private static ConfNotifyImageData readLatestValidConfData(Context context) {
        String assetsJson = FileUtils.readAssetFile(context, "notify_image.json");
        ConfNotifyImageData assetsData = null;
        if (!TextUtils.isEmpty(assetsJson)) {
            assetsData = b_2.i(assetsJson, ConfNotifyImageData.class);
            if (!isConfNotifyImageDataValid(assetsData)) assetsData = null;
        }
        if (assetsData == null) {
            throw new RuntimeException("ModelNotifyImage readLatestValidConfNotifyImageData, assets error");
        }

        String fileJson = FileUtils.readInternalFile(context, "notify_image.json");
        ConfNotifyImageData fileData = null;
        if (!TextUtils.isEmpty(fileJson)) {
            fileData = b_2.i(fileJson, ConfNotifyImageData.class);
            if (!isConfNotifyImageDataValid(fileData)) {
                FileUtils.deleteInternalFile(context, "notify_image.json");
                fileData = null;
            }
        }

        if (fileData == null) return assetsData;
        if (fileData.vc != assetsData.vc) {
            if (fileData.vc > assetsData.vc) {
                // A file vc above the asset's is passed to i.c, and the file is then discarded
                // like any other vc mismatch.
                i.c(context, "ModelNotifyImage read impossible File Config vc = " + fileData.vc);
            }
            FileUtils.deleteInternalFile(context, "notify_image.json");
            return assetsData;
        } else {
            int fileVersion = fileData.configVersion;
            int assetsVersion = assetsData.configVersion;
            if (fileVersion > assetsVersion) {
                return fileData;
            } else {
                FileUtils.deleteInternalFile(context, "notify_image.json");
                return assetsData;
            }
        }
    }

    /**
     * Saves the raw body only when its vc and configVersion equal the announced config's and all
     * four lists validate; otherwise it is dropped silently.
     */
    private static void tryParseQuizData(String data, BaseConfig config) {
        ConfNotifyImageData confNotifyImageData = b_2.i(data, ConfNotifyImageData.class);
        if (confNotifyImageData.vc != config.vc) return;
        if (confNotifyImageData.configVersion != config.configVersion) return;
        if (!isConfNotifyImageDataValid(confNotifyImageData)) return;
        FileUtils.writeInternalFile(context, "notify_image.json", data);
    }

    /**
     * Returns early on a null config, a different vc, a configVersion not above the loaded one
     * (loaded 3, new 3 is skipped; new 4 proceeds), or an empty url. Otherwise it requests
     * newConfig.url with a ConfigDownloadDispatcher.
     */
    public static void tryParseConfig(BaseConfig newConfig) {
        if (newConfig == null) return;
        if (newConfig.vc != confNotifyImageData.vc ||
                newConfig.configVersion <= confNotifyImageData.configVersion)
            return;

        if (TextUtils.isEmpty(newConfig.url)) return;
        AnalyticsTracker.get(newConfig.url, new ConfigDownloadDispatcher(newConfig, 1));
    }
}
