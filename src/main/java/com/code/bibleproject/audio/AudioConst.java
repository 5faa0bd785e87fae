/*
 * Holds the asset names, asset paths and app-storage paths for per-language audio data, and picks
 * the audio data JSON for the current language. getLocaleFileName_AudioData reads
 * AppConfig.language on each call and returns either a bare file name or its assets path. The
 * app-storage paths are built from MainApplication.instance.getFilesDir() once, when the class is
 * first initialized, so that instance must exist before any member of this class is touched.
 */
package com.code.bibleproject.audio;

import config.AppConfig;
import com.code.bibleproject.app.MainApplication;
import settings.Language;

public class AudioConst {


    /**
     * Bare JSON names that getLocaleFileName_AudioData returns when isFilePath is false; the
     * assets and storage paths below append the same names as literals, so a rename must change
     * both places.
     */
    public static final String File_Name_Audio_Data_Es_Json = "audio_data_es.json";
    public static final String File_Name_Audio_Data_En_Json = "audio_data_en.json";
    public static final String File_Name_Audio_Data_Pt_Json = "audio_data_pt.json";
    public static final String File_Name_Audio_Data_Fr_Json = "audio_data_fr.json";

    /**
     * Returns the assets path when isFilePath is true and the bare name otherwise, for example PT
     * with true gives "audio/pt/audio_data_pt.json" and PT with false gives "audio_data_pt.json";
     * every language other than ES, PT and FR, including null, falls through to English.
     */
    public static String getLocaleFileName_AudioData(boolean isFilePath) {

        String chooseFileName;
        // Enum constants are singletons, so identity comparison is enough, and putting the
        // constant first means a null language never throws.
        if (Language.ES == AppConfig.language) {
            if (isFilePath) {
                chooseFileName = AudioConst.ES_ASSETS_AUDIO_JSON_PATH;
            } else {
                chooseFileName = AudioConst.File_Name_Audio_Data_Es_Json;
            }
        } else if (Language.PT == AppConfig.language) {
            if (isFilePath) {
                chooseFileName = AudioConst.PT_ASSETS_AUDIO_JSON_PATH;
            } else {
                chooseFileName = AudioConst.File_Name_Audio_Data_Pt_Json;
            }
        } else if (Language.FR == AppConfig.language) {
            if (isFilePath) {
                chooseFileName = AudioConst.FR_ASSETS_AUDIO_JSON_PATH;
            } else {
                chooseFileName = AudioConst.File_Name_Audio_Data_Fr_Json;
            }
        } else {
            // 默认英文
            if (isFilePath) {
                chooseFileName = AudioConst.EN_ASSETS_AUDIO_JSON_PATH;
            } else {
                chooseFileName = AudioConst.File_Name_Audio_Data_En_Json;
            }
        }
        return chooseFileName;
    }

    /***********************************=================assets audio path to data path =================--------------------------*/
    public static final String EN_ASSERT_AUDIO_NAME_1 = "1_1_Genesis.mp3";
    /**
     * Book 1, chapter 1 asset file names per language, in the form book_chapter_title; the title
     * part differs by language, so these cannot be derived from one another.
     */
    public static final String ES_ASSERT_AUDIO_NAME_1 = "1_1_Génesis.mp3";
    public static final String PT_ASSERT_AUDIO_NAME_1 = "1_1_Gênesis.mp3";
    public static final String FR_ASSERT_AUDIO_NAME_1 = "1_1_Genèse.mp3";

    // 存放 音频数据表 路径名称。
    public static final String Assets_Audio_Folder_EN = "audio/en/";
    /**
     * Asset folders are relative to the assets root and end in "/", so names can be appended
     * directly.
     */
    public static final String Assets_Audio_Folder_ES = "audio/es/";
    public static final String Assets_Audio_Folder_PT = "audio/pt/";
    public static final String Assets_Audio_Folder_FR = "audio/fr/";


    /**
     * 存放 音频数据表「audio_data_en.json」的路径
     */
    public static final String EN_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_EN + "audio_data_en.json";

    /**
     * 存放 音频数据表「audio_data_es.json」的路径
     */
    public static final String ES_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_ES + "audio_data_es.json";

    /**
     * 存放 音频数据表「audio_data_pt.json」的路径
     */
    public static final String PT_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_PT + "audio_data_pt.json";

    /**
     * 存放 音频数据表「audio_data_fr.json」的路径
     */
    public static final String FR_ASSETS_AUDIO_JSON_PATH = Assets_Audio_Folder_FR + "audio_data_fr.json";


    // 存放 创世纪的 第一章音频：1  路径名称。
    public static final String EN_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_EN + EN_ASSERT_AUDIO_NAME_1;
    /**
     * For example, FR resolves to "audio/fr/1_1_Genèse.mp3".
     */
    public static final String ES_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_ES + ES_ASSERT_AUDIO_NAME_1;
    public static final String PT_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_PT + PT_ASSERT_AUDIO_NAME_1;
    public static final String FR_ASSERT_AUDIO_PATH_1 = Assets_Audio_Folder_FR + FR_ASSERT_AUDIO_NAME_1;


    // 存放 音频数据表 路径名称。
    public static final String EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/audio/en/";
    public static final String EN_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + "audio_data_en.json";

    /**
     * For English, the load-to-file folder has no language segment, giving filesDir + "/audio/1/",
     * while ES, PT and FR use "/audio/<lang>/1/".
     */
    public static final String EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR = MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/1/";

    // 存放 音频数据表 路径名称。
    public static final String ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/audio/es/";
    public static final String ES_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + "audio_data_es.json";

    public static final String ES_ASSETS_AUDIO_LOAD_TO_FILE_DIR = MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/es/1/";


    // 存放 音频数据表 路径名称。
    public static final String PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/audio/pt/";
    public static final String PT_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + "audio_data_pt.json";

    public static final String PT_ASSETS_AUDIO_LOAD_TO_FILE_DIR = MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/pt/1/";


    // 存放 音频数据表 路径名称。
    public static final String FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE = MainApplication.instance.getFilesDir().getAbsolutePath() + "/data/audio/fr/";
    public static final String FR_AUDIO_JSON_DATA_STORE_PATH_IN_FILE = FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE + "audio_data_fr.json";

    public static final String FR_ASSETS_AUDIO_LOAD_TO_FILE_DIR = MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/fr/1/";


    /***********************************=================Download audio store dir =================--------------------------*/
    public static final String DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR = MainApplication.instance.getFilesDir().getAbsolutePath() + "/audio/";

}
