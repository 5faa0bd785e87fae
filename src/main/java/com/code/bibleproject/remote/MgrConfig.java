/*
 * Decides when to fetch the per-feature content config, sends the request, and hands the parsed
 * reply to each content model. checkRequestLatestServerData checks app state and isTimeToRequest,
 * then requestBaseConfig records the attempt in latestRequestTime and posts. tryParseConfig stores
 * the time it runs in preferences, and isTimeToRequest later reads that time as the last success.
 * It then converts the text into ServiceBaseConfig and passes each field to its model. The stored
 * time and latestRequestTime together throttle repeat requests.
 */
package com.code.bibleproject.remote;

import network.AnalyticsTracker;
import network.AppIdentity;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.ConfigResponseCallback;
import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.quiz.TFQuiz.ModelTFQuiz;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.code.bibleproject.story.ModelStory;
import com.facebook.applinks.b_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;
import com.google.gson.JsonObject;

import app.plan.PlanRegistry;
import app.storage2.PrefUtil;
import config.AppConfig;

public class MgrConfig{
    /**
     * Online sends env 0 in the request body and Test sends env 1.
     */
    public enum Mode{Online, Test}
    /**
     * Holds one field per content area, each handed to one model in tryParseConfig. A field left
     * unset stays null and is passed on as null.
     */
    public static class ServiceBaseConfig{
        BaseConfig Image;
        LangConfig AudioLang;
        LangConfig PuzzleLang;
        LangConfig QuizLang;
        LangConfig ChatGuideLang;
        LangConfig TFQuizLang;
        LangConfig MPrayerLang;
        LangConfig NPrayerLang;
        LangConfig DevotionLang;
        LangConfig BibleLang;
        LangConfig PlansLang;
        BaseConfig ImageQuiz;
        BaseConfig NotifyImage;
        LangConfig StoryLang;
        LangConfig ClassificationStoryLang;

        private ServiceBaseConfig() {}
    }
    /**
     * Only delegates to tryParseConfig, so it also stamps the request-time preference, even for
     * empty input.
     */
    public static void parseConfig(String data){
        tryParseConfig(data);
    }

    /**
     * Requests only when the application instance exists, plans have loaded, m_2.m returns true
     * and isTimeToRequest agrees. A call that passes always uses Online mode.
     */
    public static void checkRequestLatestServerData() {
        MainApplication app = MainApplication.instance;
        if(app == null)
            return;
        if(!MainApplication.plansLoaded)
            return;
        if(!m_2.m(app))
            return;

        if(!isTimeToRequest(app)){
            return;
        }
        requestBaseConfig(Mode.Online);
    }

    /**
     * Kept in memory only, so it is 0 after process start and the failed-retry check then passes
     * at once.
     */
    static long latestRequestTime = 0;
    /**
     * The intervals come in seconds and are scaled to milliseconds. For example, with a
     * 3600-second success interval, a stamp 50 minutes old (3,000,000 ms) blocks the request,
     * while one 61 minutes old (3,660,000 ms) lets the second check run. Math.abs makes a clock
     * set backwards count as elapsed time too.
     */
    public static boolean isTimeToRequest(Context context){
        long now = System.currentTimeMillis();
        // Reads the time written by tryParseConfig, with 0 passed as the default here.
        long lastSuccessOTime = (Long) PrefUtil.getValue(context, "f_r_c_r", "k_r_c_r_s_t", Long.valueOf(0));
        // Both the success interval and the failed-retry interval must have elapsed
        if(Math.abs(now - lastSuccessOTime) > PrefRemoteConfig.getConfigRequestIntervalSeconds(context)*1000L){
            if(Math.abs(now - latestRequestTime) > PrefRemoteConfig.getConfigRequestFailedIntervalSeconds(context)*1000L){
                return true;
            }
        }
        return false;
    }
    private static void requestBaseConfig(Mode mode){
        // Stamped before posting, so a request that fails still waits the failed-retry interval
        // before isTimeToRequest allows another.
        latestRequestTime = System.currentTimeMillis();

        MainApplication app = MainApplication.instance;
        JsonObject params = AppIdentity.buildBaseParams(app);
        params.addProperty("env", mode == Mode.Online? 0 : 1);
        params.addProperty("lang", AppConfig.languageCode);
        final String apiUrl = "https://service.example/req/cnf";
        AnalyticsTracker.post(apiUrl, params, new ConfigResponseCallback(3));

    }

    private static void tryParseConfig(String data) {
        // Stamped first, so even an empty or unreadable reply delays the next fetch by the full
        // success interval in isTimeToRequest.
        PrefUtil.saveValue(MainApplication.instance, "f_r_c_r", "k_r_c_r_s_t", System.currentTimeMillis(), System.currentTimeMillis());
        if(TextUtils.isEmpty(data)) {
            i.c(MainApplication.instance, "Error in MgrConfig: Empty");
            return;
        }
        ServiceBaseConfig config = null;
        // Any exception from b_2.i is swallowed and handled like a null result below.
        try{
            config = b_2.i(data, ServiceBaseConfig.class);
        }catch (Exception ex){}

        if(config == null){
            i.c(MainApplication.instance, "Error in MgrConfig Parse: " + data);
            return;
        }
        // Each model gets its own try, so one failing parser does not stop the rest; the exception
        // text goes to i.c and the next model still runs.
        try{
            ModelAudio.tryParseConfig(config.AudioLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelAudio.tryParseConfig Error:" + ex);
        }

        try{
            ModelDailyImage.tryParseConfig(config.Image);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelDailyImage.tryParseConfig Error:" + ex);
        }

        try{
            // PlansLang goes to PlanRegistry.checkConfigUpdate, but the logged text reads
            // ModelPlan, so search logs under that name.
            PlanRegistry.checkConfigUpdate(config.PlansLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelPlan.tryParseConfig Error:" + ex);
        }

        try{
            ModelJigsawBg.tryParseConfig(config.PuzzleLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelJigsawBg.tryParseConfig Error:" + ex);
        }

        try{
            ModelQuiz.tryParseConfig(config.QuizLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelQuiz.tryParseConfig Error:" + ex);
        }
        try{
            // ImageQuiz, like Image and NotifyImage, is a plain BaseConfig with no lang field.
            ModelQuizBg.tryParseConfig(config.ImageQuiz);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelQuizBg.tryParseConfig Error:" + ex);
        }

        try{
            ModelGuideMsg.tryParseConfig(config.ChatGuideLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelGuideMsg.tryParseConfig Error:" + ex);
        }

        try{
            ModelTFQuiz.tryParseConfig(config.TFQuizLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelTFQuiz.tryParseConfig Error:" + ex);
        }

        try{
            ModelMorningPrayer.tryParseConfig(config.MPrayerLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelMorningPrayer.tryParseConfig Error:" + ex);
        }

        try{
            ModelNightPrayer.tryParseConfig(config.NPrayerLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelNightPrayer.tryParseConfig Error:" + ex);
        }

        try{
            ModelDevotion.tryParseConfig(config.DevotionLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelDevotion.tryParseConfig Error:" + ex);
        }

        try{
            ModelBible.tryParseConfig(config.BibleLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelBible.tryParseConfig Error:" + ex);
        }
        try{
            ModelNotifyImage.tryParseConfig(config.NotifyImage);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelNotifyImage.tryParseConfig Error:" + ex);
        }

        try{
            ModelStory.tryParseConfig(config.StoryLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelStory.tryParseConfig Error:" + ex);
        }

        try{
            ModelClassificationStory.tryParseConfig(config.ClassificationStoryLang);
        }catch (Exception ex){
            i.c(MainApplication.instance, "ModelClassificationStory.tryParseConfig Error:" + ex);
        }
    }
}
