/*
 * Keeps the daily images for morning, evening, share and daily devotion in static maps keyed by
 * file name, built from one ConfDailyImageData. init must run first: it stores the context, picks
 * between the bundled asset daily_image.json and a newer internal copy, and fills the maps.
 * tryParseConfig compares a remote BaseConfig with the loaded versions. When the remote config is
 * newer, it downloads it through ConfigDownloadDispatcher type 0, which returns via
 * onConfigDownloaded to tryParseJigsawBgData. That step only saves a valid body to the internal
 * file; the maps and the loaded config change at the next init.
 */
package com.code.bibleproject.daily_img.basic;

import app.audio.debug.ConfigLogger;
import app.audio.debug.FrameHeader;

import network.AnalyticsTracker;

import util.ListUtils;

import android.content.Context;
import android.text.TextUtils;

import app.storage.FileUtils;

import com.code.bibleproject.remote.BaseConfig;
import com.facebook.applinks.b_2;
import com.facebook.appevents.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *     每日圣经拼图背景
               */
public class ModelDailyImage {
        private final static String TAG = "rrr";

        /**
         * Each map is keyed by ConfDailyImg.fileName; a repeated file name in a list keeps only
         * its last entry.
         */
        private static HashMap<String, DailyImage> morningImgMap = new HashMap<>();
        private static HashMap<String, DailyImage> nightImgMap = new HashMap<>();
        private static   HashMap<String, DailyImage> shareImgMap = new HashMap<>();
        private static   HashMap<String, DailyImage> dailyDevotionImgMap = new HashMap<>();
        /**
         * Set by init and used for asset and internal file access, so file reads and writes here
         * need init first.
         */
        private static Context context;

        /**
         * The active config; null until init and replaced only by init.
         */
        private static ConfDailyImageData confDailyImageData;

        public static void onConfigDownloaded(BaseConfig config, String content) {
                parseJigsawBgConfig(config,content);
        }

        private static void fillConfJigsawBgMap() {
               // Maps are cleared first so entries from a previous config do not survive a reload.
               // The lists are non-null here because only validated data is assigned to
               // confDailyImageData.
               morningImgMap.clear();
                nightImgMap.clear();
                shareImgMap.clear();
                dailyDevotionImgMap.clear();
                for (ConfDailyImg img : confDailyImageData.images.imageDailyMorning) {
                        morningImgMap.put(img.fileName, new DailyImage(img));
                }
                for (ConfDailyImg img : confDailyImageData.images.imageDailyEvening) {
                        nightImgMap.put(img.fileName, new DailyImage(img));
                }
                for (ConfDailyImg img :  confDailyImageData.images.share) {
                        shareImgMap.put(img.fileName, new DailyImage(img));
                }
                for (ConfDailyImg img : confDailyImageData.images.dailyDevotion) {
                        dailyDevotionImgMap.put(img.fileName, new DailyImage(img));
                }
        }

        public static DailyImage getDailyDevotionImg(String imgName) {
                if (TextUtils.isEmpty(imgName)) {
                        return null;
                }
                return dailyDevotionImgMap.get(imgName);
        }

        public static DailyImage getDailyImg(String imgName, boolean isMorning) {
                if (TextUtils.isEmpty(imgName)) {
                        return null;
                }
                // Returns null for names not in the chosen map, as well as for empty names.
                return isMorning ? morningImgMap.get(imgName) : nightImgMap.get(imgName);
        }

        public static List<String> getShareImgUrls() {
                // URLs come out in HashMap order, not config order, with one URL per distinct file
                // name.
                ArrayList<String> imgUrls = new ArrayList<>();
                ArrayList<DailyImage> values = new ArrayList<>(shareImgMap.values());
                for (DailyImage value : values) {
                        imgUrls.add( value.httpUrl);
                }
                return imgUrls;
        }

        public static List<DailyImage>  getShuffleAllDevotionImage(){
                // Entries are copied before shuffling so the maps themselves stay untouched; each
                // call returns a new random order in a new list.
                ArrayList<Map.Entry<String, DailyImage>> confDailyImgArrayList = new ArrayList<>(dailyDevotionImgMap.entrySet());
                ArrayList<DailyImage> confDailyImgList = new ArrayList<>();
                Collections.shuffle(confDailyImgArrayList);
                for (Map.Entry<String, DailyImage> confDailyImgEntry : confDailyImgArrayList) {
                        confDailyImgList.add(confDailyImgEntry.getValue());
                }
                return confDailyImgList;
        }

        public static List<DailyImage> getShuffleAllMNPrayerImage(boolean isMorning) {
                List<Map.Entry<String, DailyImage>> confDailyImgArrayList ;
                // Same copy-then-shuffle approach as the devotion list, with the flag choosing the
                // morning or evening map.
                if (isMorning){
                        confDailyImgArrayList=new ArrayList<>(morningImgMap.entrySet());
                }else {
                        confDailyImgArrayList=new ArrayList<>(nightImgMap.entrySet());
                }

                ArrayList<DailyImage> confDailyImgList = new ArrayList<>();
                Collections.shuffle(confDailyImgArrayList);
                for (Map.Entry<String, DailyImage> confDailyImgEntry : confDailyImgArrayList) {
                        confDailyImgList.add(confDailyImgEntry.getValue());
                }
                return confDailyImgList;
        }

        public static void init(Context context) {
                ModelDailyImage.context = context;
                // Throws if the bundled asset is missing or invalid, so the maps are not filled
                // from an unvalidated config.
                confDailyImageData = readLatestValidConfDailyImage();
                // Records the active vc and configVersion in ConfigLogger.frame2.
                FrameHeader header = ConfigLogger.frame2;
                header.version = confDailyImageData.vc;
                header.frameSize = confDailyImageData.configVersion;
                // Must follow the assignment above because it reads confDailyImageData.
                fillConfJigsawBgMap();
        }

        private static boolean isConfDailyImageValid(ConfDailyImageData imageData) {
                // Any null list rejects the config, including the share list.
                if (imageData == null || imageData.images == null
                        || imageData.images.imageDailyMorning == null
                        || imageData.images.imageDailyEvening == null
                        || imageData.images.share == null
                        || imageData.images.dailyDevotion == null) {
                        return false;
                }

                Set<String> morningSet = new HashSet<>();
                Set<String> eveningSet = new HashSet<>();
                Set<String> devotionSet = new HashSet<>();

                for (ConfDailyImg imageDailyMorning : imageData.images.imageDailyMorning) {
                        morningSet.add(imageDailyMorning.fileName);
                        // Every entry needs both a URL and a file name; one bad entry rejects the
                        // whole config.
                        if (TextUtils.isEmpty(imageDailyMorning.httpUrl) || TextUtils.isEmpty(imageDailyMorning.fileName)){
                                return false;
                        }
                }

                for (ConfDailyImg eveningSet_ : imageData.images.imageDailyEvening) {
                        eveningSet.add(eveningSet_.fileName);
                        if (TextUtils.isEmpty(eveningSet_.httpUrl) || TextUtils.isEmpty(eveningSet_.fileName)){
                                return false;
                        }
                }

                // Share names are not collected, so share entries are checked only for non-empty
                // fields and take no part in the numbered-file check.
                for (ConfDailyImg confDailyImg : imageData.images.share) {
                        if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                                return false;
                        }
                }

                for (ConfDailyImg confDailyImg : imageData.images.dailyDevotion) {
                        devotionSet.add(confDailyImg.fileName);
                        if (TextUtils.isEmpty(confDailyImg.httpUrl) || TextUtils.isEmpty(confDailyImg.fileName)){
                                return false;
                        }
                }


                // every day from 1.jpg to 90.jpg must exist in the morning, evening and devotion lists
                for (int i = 1; i <=90 ; i++) {
                        String temp = ListUtils.concat(i,".jpg");
                        // A name missing from any one of the three sets rejects the config. Extra
                        // names are allowed, so each of these lists needs at least 90 distinct
                        // names.
                        if (morningSet.contains(temp) && eveningSet.contains(temp) && devotionSet.contains(temp)){
                        }else {
                                return false;
                        }
                }

                return true;
        }

        private static void parseJigsawBgConfig(BaseConfig config,String content) {
                tryParseJigsawBgData(content,config);
        }

        private static ConfDailyImageData readLatestValidConfDailyImage() {
                ConfDailyImageData assetBean = null;
                // The bundled asset is the fallback and must always validate; otherwise startup
                // fails with a RuntimeException.
                String assetString = FileUtils.readAssetFile(context, "daily_image.json");
                if (!TextUtils.isEmpty(assetString)) {
                        // If this result is null, the validation below rejects it.
                        ConfDailyImageData assetBean_ = b_2.i(assetString, ConfDailyImageData.class);
                        if (isConfDailyImageValid(assetBean_)) {
                                assetBean = assetBean_;
                        }
                }
                if (assetBean == null) {
                        throw new RuntimeException("ModelDailyImage readLatestValidConfDailyImage, assets error");
                }

                ConfDailyImageData fileBean = null;
                // The internal copy is one saved earlier by tryParseJigsawBgData.
                String fileString =FileUtils.readInternalFile(context, "daily_image.json");
                if (!TextUtils.isEmpty(fileString)) {
                        ConfDailyImageData fileBean_ = b_2.i(fileString, ConfDailyImageData.class);
                        if (isConfDailyImageValid(fileBean_)) {
                                fileBean = fileBean_;
                        }else {
                                // An invalid internal copy is deleted so it is not read again.
                                FileUtils.deleteInternalFile(context, "daily_image.json");
                        }
                }
                if (fileBean != null  ) {
                        // A copy with a different vc is discarded even if it is newer; a higher vc
                        // is first passed to i.c with a message.
                        if (fileBean.vc != assetBean.vc) {
                                if (fileBean.vc > assetBean.vc) {
                                        i.c(context, "ModelDailyImage read impossible File Config vc = "+fileBean.vc);
                                }
                                FileUtils.deleteInternalFile(context, "daily_image.json");
                                return assetBean;
                        }
                        // Within the same vc, the copy wins only with a strictly higher
                        // configVersion. For example, with the asset at 10, a copy at 12 is used,
                        // while a copy at 10 is deleted and the asset used.
                        if(fileBean.configVersion <= assetBean.configVersion){
                                FileUtils.deleteInternalFile(context, "daily_image.json");
                                return assetBean;
                        }
                        return fileBean;
                }
                return assetBean;
        }
        public static void tryParseConfig(BaseConfig config) {
                if (config == null) return;
                FrameHeader header = ConfigLogger.frame2;
                // The remote vc and configVersion are recorded in ConfigLogger.frame2 before
                // comparing.
                int vc_ = header.sampleRate = config.vc;
                int cVersion_ = header.channels = config.configVersion;
                // Downloads only for the same vc, a strictly newer configVersion and a non-empty
                // URL. For example, with vc 3 and version 10 loaded, remote 3/11 downloads, while
                // 3/10 or 4/11 do nothing. Requires init to have set confDailyImageData.
                if (vc_ == confDailyImageData.vc  && cVersion_  > confDailyImageData.configVersion && !TextUtils.isEmpty(config.url)) {
                        AnalyticsTracker.get(config.url, new ConfigDownloadDispatcher(config, 0));
                }
        }

        private static void tryParseJigsawBgData(String s,BaseConfig baseConfig) {
                ConfDailyImageData newBean = b_2.i(s, ConfDailyImageData.class);
                FrameHeader header = ConfigLogger.frame2;
                int vc_ = header.bitrate = newBean.vc;
                int cv_ = header.samplesPerFrame = newBean.configVersion;
                // The body must carry exactly the versions announced by the BaseConfig and pass
                // validation; otherwise nothing is saved.
                if (vc_ == baseConfig.vc && cv_ == baseConfig.configVersion && isConfDailyImageValid(newBean)){
                        // Saves the raw body, not a re-serialized bean. The next init reads it
                        // back through readLatestValidConfDailyImage, where it must still beat the
                        // asset's configVersion.
                        FileUtils.writeInternalFile(context, "daily_image.json", s);
                }
        }


}
