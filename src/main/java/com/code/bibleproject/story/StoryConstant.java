/*
 * Keys, per-language story file names and topic ids used by the story model, plus selection of the
 * story data file name for AppConfig.language.
 */
package com.code.bibleproject.story;

import settings.Language;

import config.AppConfig;

public class StoryConstant {

    public static final String CUR_STORY_TOPIC = "CUR_STORY_TOPIC";
    public static final String CUR_STORY_GROUP = "CUR_STORY_GROUP";
    public static final String CUR_STORY_CHAPTER = "CUR_STORY_CHAPTER";

    public static final String Assets_Story_Folder = "story/";
    public static final String File_Name_Story_Data_EN = "story_en.json";
    public static final String File_Name_Story_Data_ES = "story_es.json";
    public static final String File_Name_Story_Data_FR = "story_fr.json";
    public static final String File_Name_Story_Data_PT = "story_pt.json";

    public static final int MODULE_ABOUT_JESUS = 1001;
    public static final int MODULE_ABOUT_BIBLE = 1002;

    /**
     * Topic ids are keys into ModelStory.storyTopicMap, and declaration order is not numeric order
     * (THE_BIBLE is 4, HOLIDAY is 5).
     */
    public static final int TOPIC_ABOUT_JESUS = 0;//关于耶稣
    public static final int TOPIC_INTRODUCTION = 1;
    public static final int TOPIC_TESTAMENTS = 2;//新旧约
    public static final int TOPIC_TEACHINGS = 3;//圣经的教导
    public static final int TOPIC_HOLIDAY = 5;//基督教的节日
    public static final int TOPIC_THE_BIBLE = 4;

    /**
     * ES, PT and FR have their own files, and any other language falls back to English. For FR,
     * true gives "story/story_fr.json" as the asset path and false gives "story_fr.json" as the
     * internal cache name.
     */
    public static String getLocalFileName_StoryData(boolean withAssetFolderHead) {
        String str = null;
        if (Language.ES == AppConfig.language) {
            str = File_Name_Story_Data_ES;
        } else if (Language.PT == AppConfig.language) {
            str = File_Name_Story_Data_PT;
        } else if (Language.FR == AppConfig.language) {
            str = File_Name_Story_Data_FR;
        } else {
            str = File_Name_Story_Data_EN;
        }
        if (withAssetFolderHead) {
            str = Assets_Story_Folder + str;
        }
        return str;
    }
}
