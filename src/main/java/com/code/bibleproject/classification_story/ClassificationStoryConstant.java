/*
 * Names the story folder inside the app assets, three string keys and one story data file for each
 * of ES, PT, FR and EN. getLocalFileName_ClassificationStoryData picks the file for
 * AppConfig.language. ES, PT and FR get their own files, and any other language falls back to the
 * EN one.
 */
package com.code.bibleproject.classification_story;

import settings.Language;

import config.AppConfig;
public class ClassificationStoryConstant {

    public static final String Assets_Story_Folder = "story/";

    public static final String CUR_STORY_TOPIC = "CUR_STORY_TOPIC";
    public static final String CUR_STORY_GROUP = "CUR_STORY_GROUP";
    public static final String EVENT_FROM = "EVENT_FROM";
    public static final String File_Name_Classification_Story_Data_ES = "classification_story_es.json";
    public static final String File_Name_Classification_Story_Data_PT = "classification_story_pt.json";
    public static final String File_Name_Classification_Story_Data_FR = "classification_story_fr.json";
    public static final String File_Name_Classification_Story_Data_EN = "classification_story_en.json";

    public static String getLocalFileName_ClassificationStoryData(boolean needAssetsStoryFolder) {
        String result = null;
        if (Language.ES == AppConfig.language) {
            result = File_Name_Classification_Story_Data_ES;
        } else if (Language.PT == AppConfig.language) {
            result = File_Name_Classification_Story_Data_PT;
        } else if (Language.FR == AppConfig.language) {
            result = File_Name_Classification_Story_Data_FR;
        } else {
            result = File_Name_Classification_Story_Data_EN;
        }
        // With true the assets folder is prefixed, giving "story/classification_story_fr.json" for
        // FR. With false the bare name is returned, which is how ModelClassificationStory names
        // its internal copy.
        return needAssetsStoryFolder ? Assets_Story_Folder + result : result;
    }

}
