/*
 * Loads the audio catalogue from JSON, checks it, and publishes it in static maps: the audio
 * types, and the URL of each type, book and chapter. init runs with a Context and sets
 * language-specific paths. It then copies the bundled first audio file into storage and chooses
 * between the bundled config and a previously downloaded internal copy. Next it removes stored
 * audio whose version no longer matches, and only then fills audioTypeMap and audioUrlMap. Later,
 * tryParseConfig compares a remote announcement with confAudioData and may fetch a newer list.
 * parseAudioListResponse validates that list and saves it as the internal copy that the next init
 * reads. All state is static and shared.
 */
package com.code.bibleproject.audio;

import network.AnalyticsTracker;

import android.content.Context;
import android.text.TextUtils;

import app.audio.debug.ConfigLogger;
import app.storage.FileUtils;
import json.GsonProvider;
import com.google.gson.reflect.TypeToken;
import settings.Language;
import config.AppConfig;

import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.audio.db.AudioUrlEntity;
import com.code.bibleproject.audio.pojo.AudioTypeDTO;
import com.code.bibleproject.audio.pojo.AudioUrlDTO;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.remote.LangConfig;
import com.facebook.appevents.i;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelAudio {
    /**
     * Evaluates to 1189. isAudioDataValid requires every audio type to list exactly this many
     * chapter entries.
     */
    public static final Integer AUDIO_COUNT = 23081-21892;//use as validity check for "audio_data_en.json" etc.
    public static final String STR_CONFIG_VERSION = "configVersion";
    public static final String STR_VC = "vc";
    public static final String STR_AUDIO_TYPE = "audioType";
    public static final String STR_AUDIO_LIST = "audioList";
    public static final String STR_AUDIO_LANG = "lang";
    /**
     * Set by isAudioDataValid to the reason for its last rejection, and put into the message of
     * the exception thrown when the bundled config is unusable.
     */
    public static AudioErrorCode audioErrorCode;
    /**
     * The config chosen by init. tryParseConfig dereferences it, so init must have run before that
     * call.
     */
    public static ConfAudioData confAudioData;
    public static String audio_json_data_path_in_assets;
    public static String assets_audio_load_to_file_dir;
    public static String audio_name_1_in_assets;
    public static String audio_path_1_in_assets;
    public static String audio_json_data_path_in_file;
    public static String audio_json_data_dir_in_file;

    private static Context context;

    public static Map<Integer, AudioTypeEntity> audioTypeMap;
    /**
     * Assigned only at the end of init and null before then, which checkDataExists treats as "no
     * data".
     */
    public static Map<Integer/*type*/, Map<Integer/*book*/, Map<Integer/*chapter*/, AudioUrlEntity>>> audioUrlMap;

    /**
     * Returns {vc, configVersion}; a missing key makes JSONObject throw JSONException to the
     * caller.
     */
    public static int[] getVersion(String jsonStr) throws JSONException {
        int[] ver = new int[2];
        JSONObject jsonObject = new JSONObject(jsonStr);
        ver[0] = (int) jsonObject.get(STR_VC);
        ver[1] = (int) jsonObject.get(STR_CONFIG_VERSION);
        return ver;
    }

    /**
     * A JSONException is caught, for example a missing key or an audio type with no entry under
     * audioList, and the data filled so far is returned. A RuntimeException for a non-positive
     * type, book or chapter is not caught here and reaches the caller.
     */
    private static ConfAudioData analyzeAudioData(String jsonStr) {
        ConfAudioData data = new ConfAudioData();
        data.init();

        try {
            Gson gson = GsonProvider.gson;

            JSONObject jsonObject = new JSONObject(jsonStr);
            data.vc = (int) jsonObject.get(STR_VC);
            data.configVersion = (int) jsonObject.get(STR_CONFIG_VERSION);
            data.lang = (String) jsonObject.get(STR_AUDIO_LANG);

            List<AudioTypeDTO> audioTypeList = gson.fromJson(jsonObject.getJSONArray(STR_AUDIO_TYPE).toString(), new TypeToken<List<AudioTypeDTO>>() {
            }.getType());
            JSONObject audioListJsonObject = jsonObject.getJSONObject(STR_AUDIO_LIST);

            AudioTypeEntity audioTypeEntity;
            List<AudioUrlDTO> audioUrlDTOList;
            JSONArray audioUrlJsonArray;
            for (AudioTypeDTO audioTypeDTO : audioTypeList) {
                audioTypeEntity = new AudioTypeEntity();
                audioTypeEntity.setType(audioTypeDTO.getType());
                audioTypeEntity.setcVersion(audioTypeDTO.getcVersion());
                audioTypeEntity.setIndex(audioTypeDTO.getIndex());
                audioTypeEntity.setName(audioTypeDTO.getName());
                audioTypeEntity.setIsDefault(audioTypeDTO.getIsDefault());
                // The type is registered before its URL list is read, so a type whose list is
                // empty stays in audioTypeMap with no URLs added.
                data.audioTypeMap.put(audioTypeEntity.getType(),audioTypeEntity);

                // audioList is keyed by the type number as a string, so type 2 reads
                // audioList["2"].
                audioUrlJsonArray = audioListJsonObject.getJSONArray(String.valueOf(audioTypeDTO.getType()));
                if (audioUrlJsonArray.length() == 0) {
                    continue;
                }
                audioUrlDTOList = gson.fromJson(audioUrlJsonArray.toString(), new TypeToken<List<AudioUrlDTO>>() {
                }.getType());
                AudioUrlEntity audioUrlEntity;
                for (AudioUrlDTO audioUrlDTO : audioUrlDTOList) {
                    audioUrlEntity = new AudioUrlEntity();
                    audioUrlEntity.setUrl(audioUrlDTO.getUrl());
                    audioUrlEntity.setAudio_type(audioTypeEntity.getType());
                    audioUrlEntity.setBook(audioUrlDTO.getBook());
                    audioUrlEntity.setChapter(audioUrlDTO.getChapter());
                    audioUrlEntity.setVersion(audioUrlDTO.getVersion());
                    audioUrlEntity.setSize(audioUrlDTO.getSize());
                    audioUrlEntity.setLanguage(ModelAudio.getLanguageNum( audioUrlDTO.getLang()) );

                    // Rejects an entry whose type, book or chapter is zero or negative, aborting
                    // the whole parse.
                    if (audioUrlEntity.getAudio_type() <= 0 || audioUrlEntity.getBook() <= 0 || audioUrlEntity.getChapter() <= 0) {
                        throw new RuntimeException("Incorrect data of audio initialization");
                    }

                    data.addAudioUrl(audioUrlEntity);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Walks the type, book and chapter levels in turn, and any missing or null level gives false.
     */
    public static boolean checkDataExists(int audioType, int book, int chapter) {
        if (audioUrlMap == null) {
            return false;
        }
        if (!audioUrlMap.containsKey(audioType)) {
            return false;
        }
        Map<Integer, Map<Integer, AudioUrlEntity>> m1 = audioUrlMap.get(audioType);
        if (m1 == null) return false;
        if (!m1.containsKey(book)) {
            return false;
        }
        Map<Integer, AudioUrlEntity> m2 = m1.get(book);
        if (m2 == null) return false;
        return m2.containsKey(chapter);
    }

    private static void fillAllData(ConfAudioData data) {
        audioUrlMap = data.audioUrlMap;
        audioTypeMap = data.audioTypeMap;
    }


    /**
     * English files sit directly under the root by type. Other languages add
     * AppConfig.languageCode, taken from the app's current language rather than from langNum. With
     * code "es" and type 2 the result is root + "es/2/".
     */
    public static String getAudioStoreDir(int type, int langNum) {
        if (langNum == ModelAudio.getLanguageNum(Language.EN)) {
            return AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR + type + "/";
        }
        return AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR + AppConfig.languageCode + "/" + type + "/";
    }

    /**
     * ES maps to 1, PT to 2 and FR to 3. Any other language maps to 0, the English number that
     * getAudioStoreDir checks for.
     */
    public static int getLanguageNum(Language lang) {
        if (lang == Language.ES) {
            return 1;
        }
        if (lang == Language.PT) {
            return 2;
        }
        if (lang == Language.FR) {
            return 3;
        }
        return 0;
    }

    /**
     * Uses the same numbering from a language code. lang must not be null because equals is called
     * on it, and matching is case sensitive, so "ES" gives 0.
     */
    public static int getLanguageNum(String lang) {
        if (lang.equals("es")) {
            return 1;
        }
        if (lang.equals("pt")) {
            return 2;
        }
        if (lang.equals("fr")) {
            return 3;
        }
        return 0;
    }

    /**
     * Uses the same numbering from the ModelBible type constants; any other value counts as
     * English.
     */
    public static int getLanguageNum(int langType) {
        if (langType == ModelBible.TYPE_ES) {
            return 1;
        }
        if (langType == ModelBible.TYPE_PT) {
            return 2;
        }
        if (langType == ModelBible.TYPE_FR) {
            return 3;
        }
        return 0;//English
    }



    /**
     * Returns the text after the last slash, so "a/b/c.mp3" gives "c.mp3". With no slash,
     * lastIndexOf returns -1 and the whole string comes back.
     */
    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    public static void init(Context context) {
        ModelAudio.context =context;
        // Must come first, because loadAssertAudioToFile builds its file and asset paths from the
        // fields that initPath sets.
        initPath();
        ModelAudio.loadAssertAudioToFile(ModelAudio.context);
        // Throws RuntimeException when the bundled config is missing or fails validation, so init
        // does not complete.
        confAudioData = readLatestValidConfAudioData(ModelAudio.context);
        ConfigLogger.frame1.version = confAudioData.vc;
        ConfigLogger.frame1.frameSize = confAudioData.configVersion;
        // Stored files are checked against the chosen config before its maps become visible
        // through fillAllData.
        refreshLocalData(ModelAudio.context, confAudioData);
        ModelAudio.fillAllData(confAudioData);

    }

    private static void initPath() {
        // Any language other than ES, PT or FR falls back to the English paths and assets.
        if (AppConfig.language == Language.ES) {
            ModelAudio.audio_json_data_path_in_file = AudioConst.ES_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            ModelAudio.audio_json_data_dir_in_file = AudioConst.ES_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;
            ModelAudio.audio_json_data_path_in_assets = "audio/es/audio_data_es.json";
            ModelAudio.assets_audio_load_to_file_dir = AudioConst.ES_ASSETS_AUDIO_LOAD_TO_FILE_DIR;
            ModelAudio.audio_name_1_in_assets = "1_1_Génesis.mp3";
            ModelAudio.audio_path_1_in_assets = "audio/es/1_1_Génesis.mp3";
        } else if (AppConfig.language == Language.PT) {
            ModelAudio.audio_json_data_path_in_file = AudioConst.PT_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            ModelAudio.audio_json_data_dir_in_file = AudioConst.PT_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;
            ModelAudio.audio_json_data_path_in_assets = "audio/pt/audio_data_pt.json";
            ModelAudio.assets_audio_load_to_file_dir = AudioConst.PT_ASSETS_AUDIO_LOAD_TO_FILE_DIR;
            ModelAudio.audio_name_1_in_assets = "1_1_Gênesis.mp3";
            ModelAudio.audio_path_1_in_assets = "audio/pt/1_1_Gênesis.mp3";
        } else if (AppConfig.language == Language.FR) {
            ModelAudio.audio_json_data_path_in_file = AudioConst.FR_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            ModelAudio.audio_json_data_dir_in_file = AudioConst.FR_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;
            ModelAudio.audio_json_data_path_in_assets = "audio/fr/audio_data_fr.json";
            ModelAudio.assets_audio_load_to_file_dir = AudioConst.FR_ASSETS_AUDIO_LOAD_TO_FILE_DIR;
            ModelAudio.audio_name_1_in_assets = "1_1_Genèse.mp3";
            ModelAudio.audio_path_1_in_assets = "audio/fr/1_1_Genèse.mp3";
        } else {
            ModelAudio.audio_json_data_path_in_file = AudioConst.EN_AUDIO_JSON_DATA_STORE_PATH_IN_FILE;
            ModelAudio.audio_json_data_dir_in_file = AudioConst.EN_AUDIO_JSON_DATA_STORE_DIR_IN_FILE;
            ModelAudio.audio_json_data_path_in_assets = "audio/en/audio_data_en.json";
            ModelAudio.assets_audio_load_to_file_dir = AudioConst.EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR;
            ModelAudio.audio_name_1_in_assets = "1_1_Genesis.mp3";
            ModelAudio.audio_path_1_in_assets = "audio/en/1_1_Genesis.mp3";
        }
    }

    private static boolean isAudioDataValid(ConfAudioData confData) {//false if confData is null, an audio type has no url list, or a type's chapter count differs from AUDIO_COUNT
        if (confData == null) {
            audioErrorCode = AudioErrorCode.InvalidFormat;
            return false;
        }
        int count;//AUDIO_COUNT
        // Each type needs an entry in audioUrlMap and a total of exactly AUDIO_COUNT chapters
        // summed over its books. A type with 1189 chapters passes; one with 1188 sets
        // ErrorAudioCount.
        List<AudioTypeEntity> audioTypeList = new ArrayList<>(confData.audioTypeMap.values());
        for (AudioTypeEntity audioTypeEntity : audioTypeList) {
            if (!confData.audioUrlMap.containsKey(audioTypeEntity.getType())) {
                audioErrorCode = AudioErrorCode.UnMatchAudioType;
                return false;
            }
            count = 0;
            Map<Integer, Map<Integer, AudioUrlEntity>> audioUrlMap = confData.audioUrlMap.get(audioTypeEntity.getType());
            // A null entry for a type is skipped without counting its chapters.
            if (audioUrlMap == null) continue;
            Set<Integer> bookSet = audioUrlMap.keySet();
            for (int b : bookSet) {
                Map<Integer, AudioUrlEntity> chapterMap = audioUrlMap.get(b);
                if (chapterMap == null) continue;
                Set<Integer> chapterSet = chapterMap.keySet();
                for (int c : chapterSet) {
                    ++count;
                }
            }
            if (count != AUDIO_COUNT) {
                audioErrorCode = AudioErrorCode.ErrorAudioCount;
                return false;
            }
        }

        return true;
    }

    /**
     * Receives a downloaded list together with the vc and configVersion that were announced for
     * it.
     */
    private static void parseAudioListResponse(int vc, int configVersion, String jsonStr) {
        ConfAudioData dataNew = ModelAudio.analyzeAudioData(jsonStr);
        ConfigLogger.frame1.bitrate = dataNew.vc;
        ConfigLogger.frame1.samplesPerFrame = dataNew.configVersion;

        // The downloaded data must carry exactly the announced versions; any mismatch discards it
        // without saving.
        if (dataNew.vc != vc || dataNew.configVersion != configVersion) {
            return;
        }
        if (!dataNew.lang.equals(AppConfig.languageCode)) {
            return;
        }
        if (!isAudioDataValid(dataNew)) {
            return;
        }
        // Saved under the same name that readLatestValidConfAudioData reads as the local config,
        // so it takes effect on the next init. The static maps are not changed here.
        FileUtils.writeInternalFile(context, AudioConst.getLocaleFileName_AudioData(false), jsonStr);
    }

    /**
     * Copies the bundled first audio file into storage once and records it as type 1, book 1,
     * chapter 1, version 0.
     */
    private static void loadAssertAudioToFile(Context context) {
        File file = new File(assets_audio_load_to_file_dir + audio_name_1_in_assets);

        AudioStoreRepository repository = new AudioStoreRepository(context);
        AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
        audioStoreEntity.setFilePath(file.getPath());
        audioStoreEntity.setBook(1);
        audioStoreEntity.setChapter(1);
        audioStoreEntity.setType(1);
        audioStoreEntity.setVersion(0);
        audioStoreEntity.setLanguage(ModelAudio.getLanguageNum(AppConfig.language));

        // The entity is built before this check, but the copy and insert happen only when no
        // record for 1, 1, 1 exists yet. Repeated init calls therefore do not copy the file again.
        if (repository.getAudioStoreExists(1, 1, 1) > 0) {
            return;
        }

        BibleUtil.readAssertFileToInnerFile(audio_path_1_in_assets, assets_audio_load_to_file_dir, file);
        repository.insertAudioStoreEntity(audioStoreEntity);
    }


    private static ConfAudioData readLatestValidConfAudioData(Context context) {
        ConfAudioData dataOnline = null;
        ConfAudioData dataLocal = null;

        String audioDataOnlineFileName = AudioConst.getLocaleFileName_AudioData(true);
        String audioDataLocalFileName = AudioConst.getLocaleFileName_AudioData(false);

        // The "online" file name is read from assets, so this is the config shipped with the app,
        // and it must be valid.
        String audioDataOnlineContent = FileUtils.readAssetFile(context, audioDataOnlineFileName);
        if (!TextUtils.isEmpty(audioDataOnlineContent)) {
            dataOnline = analyzeAudioData(audioDataOnlineContent);
            if (!isAudioDataValid(dataOnline)) {
                dataOnline = null;
            }
        }


        if (dataOnline != null) {
        } else {
            // Without a valid bundled config nothing can be compared or loaded, so init stops
            // here.
            throw new RuntimeException("ModelAudio readLatestValidConfAudioData: " + audioErrorCode);
        }

        String audioDataLocalContent = FileUtils.readInternalFile(context, audioDataLocalFileName);

        if (!TextUtils.isEmpty(audioDataLocalContent)) {
            dataLocal = analyzeAudioData(audioDataLocalContent);
            if (!isAudioDataValid(dataLocal)) {
                dataLocal = null;
                // The invalid internal file is deleted, so it is not parsed again on the next
                // start.
                BibleUtil.deleteInnerAudioFile(audioDataLocalFileName);
            }
        }

        if (dataLocal == null) {
            return dataOnline;
        }

        // If vc differs, the bundled config wins and the local file is deleted; a local vc above
        // the bundled one is also reported. If vc matches, the local file wins only with a
        // strictly greater configVersion. For example, with bundled vc 3 and config 5, a local
        // config 7 is returned, while a local config 5 loses and is deleted.
        if (dataLocal.vc != dataOnline.vc) {
            if (dataLocal.vc > dataOnline.vc) {
                i.c(context, "ModelAudio read impossible File Config vc = " + dataLocal.vc);
            }
            FileUtils.deleteInternalFile(context, audioDataLocalFileName);
            return dataOnline;
        }
        if (dataLocal.configVersion > dataOnline.configVersion) {
            return dataLocal;
        }

        FileUtils.deleteInternalFile(context, audioDataLocalFileName);

        return dataOnline;
    }

    /**
     * For each URL in the config, the matching stored file and its repository record are removed
     * when their versions differ. Files and records that are missing, or whose versions match, are
     * left untouched.
     */
    private static void refreshLocalData(Context context, ConfAudioData data) {
        AudioStoreRepository repository = new AudioStoreRepository(context);

        Map<Integer, Map<Integer, AudioUrlEntity>> m2;
        List<AudioTypeEntity> audioTypeList = new ArrayList<>(data.audioTypeMap.values());
        for (AudioTypeEntity m : audioTypeList) {
            m2 = data.audioUrlMap.get(m.getType());
            int type = m.getType();
            if (m2 == null) continue;
            Set<Integer> bookSet = m2.keySet();

            for (int b : bookSet) {
                Map<Integer, AudioUrlEntity> chapterMap = m2.get(b);
                if (chapterMap == null) continue;
                Set<Integer> chapterSet = chapterMap.keySet();
                for (int c : chapterSet) {
                    AudioUrlEntity t = chapterMap.get(c);
                    if (t == null) continue;

                    // The path is rebuilt as the store directory plus the last segment of the URL.
                    // A file saved under any other name is not found here and is skipped.
                    String fileDir = getAudioStoreDir(t.getAudio_type(), t.getLanguage());
                    String filePath = fileDir + getNameFromUrl(t.getUrl());
                    File file = new File(filePath);
                    if (!file.exists()) continue;
                    AudioStoreEntity audioStoreEntity = repository.getAudioStoreEntity(type, b, c);
                    if (audioStoreEntity == null) continue;


                    if (audioStoreEntity.getVersion() != t.getVersion()) {
                        repository.deleteById(audioStoreEntity.getId());
                        FileUtils.deleteRecursively(file);
                    }

                }
            }
        }


    }


    private static void sendAudioListRequest(String url, int vc, int configVersion) {
        // Passes the response string to parseAudioListResponse, with the announced vc and
        // configVersion captured for comparison.
        AnalyticsTracker.get(url, jsonStr -> parseAudioListResponse(vc, configVersion, jsonStr));
    }

    /**
     * Null config returns at once. Otherwise a download starts only when vc matches, configVersion
     * is strictly greater, lang matches and url is non-empty. With the current vc 5 and config 3,
     * an announcement of vc 5 and config 4 triggers a request; config 3, or vc 6, does nothing.
     */
    public static void tryParseConfig(LangConfig config) {
        if (config == null) return;

        ConfigLogger.frame1.sampleRate = config.vc;
        ConfigLogger.frame1.channels = config.configVersion;

        // confAudioData must already be set by init, or this dereference throws
        // NullPointerException.
        if (config.vc != ModelAudio.confAudioData.vc) {
            return;
        } else {
            if (config.configVersion <= ModelAudio.confAudioData.configVersion) {
                return;
            }
        }

        // The language reported by the announcement must equal the one in the loaded config.
        if (!ModelAudio.confAudioData.lang.equals(config.lang)) {
            return;
        }

        String url = config.url;
        if (TextUtils.isEmpty(url)) return;

        sendAudioListRequest(url, config.vc, config.configVersion);
    }



}
