/*
 * Loads the true/false quiz config and serves one quiz at a time. init reads the yes/no labels,
 * picks a config through readLatestValidConfTFQuiz and fills TFQuizMap by index. getCurPopTFQuiz
 * then cycles through the map using the stored popped count. File names come from a_2.p, and file
 * text goes through m_2.o and UTF-8 decoding before b_2.i. tryParseConfig downloads a newer config
 * for the current language, and tryParseTFQuizData stores it for the next init.
 */
package com.code.bibleproject.quiz.TFQuiz;

import app.audio.debug.ConfigLogger;
import app.audio.debug.FrameHeader;

import app.storage.FileUtils;

import network.AnalyticsTracker;

import android.content.Context;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.applinks.b_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import app.util2.AppUtils;

import config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ModelTFQuiz {

    private static Context context;
    private static ConfTFQuizData confTFQuizData;
    private static HashMap<Integer, TFQuiz> TFQuizMap = new HashMap<>();

    private static void fillConfTFQuizMap(List<ConfTFQuiz> confTFQuizzes) {
        TFQuizMap.clear();
        for (ConfTFQuiz confTFQuiz : confTFQuizzes) {
            TFQuizMap.put(confTFQuiz.index, new TFQuiz(confTFQuiz));
        }
    }

    public static TFQuiz getCurPopTFQuiz() {
        // Example: with 3 quizzes and a popped count of 5, the index is 5 % 3 + 1 = 3, and a count
        // of 6 wraps back to 1. Needs init to have filled the map.
        int index = AppUtils.getTfQuizPoppedCount(context) % ModelTFQuiz.getTFQuizCount() + 1;
        return getPopTFQuiz(index);
    }

    public static TFQuiz getPopTFQuiz(int index) {
        return TFQuizMap.get(index);
    }

    public static int getTFQuizCount() {
        return TFQuizMap.size();
    }


    public static void init(Context context) {
        ModelTFQuiz.context = context;

        // The labels are upper-cased with the default locale, and answers holds YES then NO.
        String YES = MainApplication.instance.getString(R.string.button_label_yes_play).
                toUpperCase();
        String NO = MainApplication.instance.getString(R.string.button_label_no_dont_play).
                toUpperCase();
        answers = new String[]{YES, NO};
        ModelTFQuiz.YES = YES;
        ModelTFQuiz.NO = NO;


        confTFQuizData = readLatestValidConfTFQuiz();

        FrameHeader versions = ConfigLogger.frame8;
        versions.version = confTFQuizData.vc;
        versions.frameSize = confTFQuizData.configVersion;
        fillConfTFQuizMap(confTFQuizData.TFQuizzes);
    }

    private static String YES, NO;
    public static String[] answers;

    public static String intParseYesOrNo(int in) {
        if (in == 1) return YES;
        else if (in == 0) return NO;
        else return "";
    }

    /**
     * The match is exact and case-sensitive against the upper-cased labels, and anything else
     * returns -1.
     */
    public static int yesOrNoParseint(String in) {
        if (Objects.equals(in, YES))
            return 1;
        else if (Objects.equals(in, NO))
            return 0;
        else return -1;
    }


    /**
     * Uses the same rules as the background check: non-empty titles, unique indices, and indices 1
     * and the list size present. In addition, each rightAnswer must be 0 or 1. An empty list
     * fails.
     */
    private static boolean isConfTFQuizValid(ConfTFQuizData confTFQuizData) {
        boolean result = true;

        if (confTFQuizData == null || confTFQuizData.TFQuizzes == null) return false;

        int TestedTotal = confTFQuizData.TFQuizzes.size();
        ArrayList<Integer> checkedList = new ArrayList<>();
        for (ConfTFQuiz confTFQuiz : confTFQuizData.TFQuizzes) {

            if (TextUtils.isEmpty(confTFQuiz.title)) {
                result = false;
                break;
            }
            if (confTFQuiz.rightAnswer != 0 && confTFQuiz.rightAnswer != 1) {
                result = false;
                break;
            }

            if (checkedList.contains(confTFQuiz.index)) {
                result = false;
                break;
            } else checkedList.add(confTFQuiz.index);
        }
        // Both the first and the last index must be present.
        if (!checkedList.contains(1) || !checkedList.contains(TestedTotal)) result = false;

        return result;
    }


    /**
     * The asset config must be valid, or a RuntimeException aborts init. The internal copy
     * replaces it only with an equal vc and a higher configVersion. Otherwise the copy is deleted,
     * and a higher vc is first passed to i.c.
     */
    private static ConfTFQuizData readLatestValidConfTFQuiz() {
        ConfTFQuizData confTFQuizData = null;
        ConfTFQuizData builtinData;

        // a_2.p(true) supplies the asset name, and a_2.p(false) supplies the internal file name,
        // the same one tryParseTFQuizData writes.
        String builtInFileName = a_2.p(true);
        String writeFileName = a_2.p(false);

        String BuiltinFile = FileUtils.readAssetFile(context, builtInFileName);
        if (!TextUtils.isEmpty(BuiltinFile)) {
            ConfTFQuizData confTFQuizData1 = b_2.i(new String(m_2.o(BuiltinFile),
                    StandardCharsets.UTF_8), ConfTFQuizData.class);
            if (isConfTFQuizValid(confTFQuizData1)) confTFQuizData = confTFQuizData1;
        }
        if (confTFQuizData != null) builtinData = confTFQuizData;
        else throw new RuntimeException("ModelTFQuiz readLatestValidConfTFQuiz, assets error");

        String readInternalFile = FileUtils.readInternalFile(context, writeFileName);

        confTFQuizData = null;
        if (!TextUtils.isEmpty(readInternalFile)) {
            ConfTFQuizData confTFQuizData1 = b_2.i(new String(m_2.o(readInternalFile),
                    StandardCharsets.UTF_8), ConfTFQuizData.class);
            if (isConfTFQuizValid(confTFQuizData1)) confTFQuizData = confTFQuizData1;
            else FileUtils.deleteInternalFile(context, writeFileName);
        }

        // A downloaded config is only used when it has the same vc and a newer config version.
        if (confTFQuizData != null) {
            if (confTFQuizData.vc == builtinData.vc) {

                if (confTFQuizData.configVersion > builtinData.configVersion)
                    builtinData = confTFQuizData;
                else FileUtils.deleteInternalFile(context, writeFileName);
            } else {
                if (confTFQuizData.vc > builtinData.vc) {
                    i.c(context, "ModelTFQuiz read impossible File Config vc = " + confTFQuizData.vc);
                }
                FileUtils.deleteInternalFile(context, writeFileName);
            }
        }
        return builtinData;
    }


    /**
     * Needs init first. It downloads only when vc matches, configVersion is higher and lang equals
     * AppConfig.languageCode, e.g. loaded 2 and remote 3 in the same language.
     */
    public static void tryParseConfig(LangConfig langConfig) {
        if (langConfig == null) return;

        FrameHeader versions = ConfigLogger.frame8;
        versions.sampleRate = langConfig.vc;
        versions.channels = langConfig.configVersion;

        boolean validRequest = langConfig.vc == confTFQuizData.vc
                && langConfig.configVersion > confTFQuizData.configVersion
                && langConfig.lang.equals(AppConfig.languageCode);

        if (!validRequest) return;
        if (TextUtils.isEmpty(langConfig.url)) return;
        else AnalyticsTracker.get(langConfig.url, str -> tryParseTFQuizData(str, langConfig));
    }

    private static void tryParseTFQuizData(String str, LangConfig langConfig) {
        ConfTFQuizData _confTFQuizData = b_2.i(new String(m_2.o(str),
                        StandardCharsets.UTF_8),
                ConfTFQuizData.class);
        if (_confTFQuizData == null) return;

        FrameHeader versions = ConfigLogger.frame8;
        versions.bitrate = _confTFQuizData.vc;
        versions.samplesPerFrame = _confTFQuizData.configVersion;

        // The download must carry exactly the advertised vc and configVersion, match the current
        // language and pass isConfTFQuizValid.
        boolean validRequest = _confTFQuizData.vc == langConfig.vc
                && _confTFQuizData.configVersion == langConfig.configVersion
                && AppConfig.languageCode.equals(_confTFQuizData.lang)
                && isConfTFQuizValid(_confTFQuizData);
        if (!validRequest) return;

        // The raw text is stored unchanged, because readLatestValidConfTFQuiz applies m_2.o itself
        // when it reads the file at the next init.
        FileUtils.writeInternalFile(context, a_2.p(false), str);
    }
}
