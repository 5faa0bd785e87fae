/*
 * Selects and opens the Bible database for the current app language, then answers book, chapter,
 * verse and search queries against it. At startup, init stores the language, sets font and
 * dimension values, picks the four database file names for that language, and compares three
 * candidates: the bundled assets copy, the current file and a downloaded temp file. The candidates
 * are compared by vc and configVersion. The winner ends up under the current file name, the others
 * are deleted, and the result is held in the static confBible that every query method reads, so
 * init must run first. tryParseConfig later downloads a newer same-vc build to the temp file,
 * where the next init can pick it up.
 */
package com.code.bibleproject.bible;

import app.audio.debug.ConfigLogger;
import app.storage.FileUtils;

import config.AppConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.DB.BibleConst;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.DB.Database;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.remote.LangConfig;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;

import settings.FontSettings;
import settings.Language;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ModelBible {
    /**
     * Relative path of the bundled database inside assets for the current language, set by
     * initPath.
     */
    public static String bible_db_store_path_in_assets;
    /**
     * File name of the active database; after init, confBible is always opened from this name in
     * the database directory.
     */
    public static String cur_bible_db_store_name_in_file_system;
    
    /**
     * Name of the extracted assets copy; init deletes it once a database has been chosen.
     */
    public static String assets_bible_db_store_name_in_file_system;
    
    private static Context context;
    
    /**
     * Name of the downloaded candidate; tryParseConfig writes it and the next init either promotes
     * it to the current name or deletes it.
     */
    public static String remote_bible_db_store_name_in_file_system;
    
    /**
     * Active database chosen by init; it is null until init runs, and every public query
     * dereferences it.
     */
    public static ConfBibleData confBible;
    
    /**
     * Language codes stored under "VERSION" by initReadStatus; any language other than ES, PT or
     * FR maps to TYPE_EN.
     */
    public static final Integer TYPE_EN = 1;
    public static final Integer TYPE_ES = 2;
    public static final Integer TYPE_PT = 3;
    public static final Integer TYPE_FR = 4;
    
    /**
     * The search string is encrypted the same way as the stored text so the DAO matches encrypted
     * values, and the hits are decrypted before they are returned.
     */
    public static List<BibleEntity> bibleSearch(String searchString) {
        return BibleUtil.decryptList(confBible.instance.biblesDao()
                .bibleSearch(BibleUtil.getEncryptionStr(searchString)));
    }
    
    /**
     * Accepts a database only when it holds exactly the expected verse total and book total, so a
     * truncated or partial file fails; null counts as invalid.
     */
    private static boolean checkConfBibleValid(Context context, ConfBibleData cur) {
        if (cur == null) {
            return false;
        }
        if (cur.instance.biblesDao().getVerseTotalCount() != BibleConst.BIBLE_VERSE_COUNT) {
            return false;
        }
        return cur.instance.biblesDao().getBookCount() == BibleConst.BIBLE_BOOK_COUNT;
    }
    
    /**
     * True when at least one row exists for this book, chapter and verse position.
     */
    public static boolean checkVerseDataExists(int bookOrder, int chapterOrder, int verseOrder) {
        return confBible.instance.biblesDao().getVerseExist(bookOrder, chapterOrder, verseOrder) > 0;
    }
    
    /**
     * Returns 1 for the assets copy, 2 for the current file and 3 for the download. A non-asset
     * candidate wins only if its vc equals the assets vc. The current file also needs a
     * configVersion at least the assets one, and the download needs one strictly higher. Example:
     * assets vc 5 cfg 3, current 5/3, no download gives 2; assets 5/3, no current, download 5/4
     * gives 3.
     */
    private static int chooseBestConf(ConfBibleData assert12, ConfBibleData data, ConfBibleData remoteDownloadBible12) {
        if (assert12 == null) {
            throw new RuntimeException("EMPTY ASSETS ERROR!");
        }
        // With no file candidates at all, the bundled copy is the only choice.
        if (remoteDownloadBible12 == null && data == null) {
            return 1;
        } else if (remoteDownloadBible12 == null) {
            //如果 版本 相同 那么 比较 config， 如果config 相同 还用本地的
            if (assert12.vc == data.vc
                    && assert12.configVersion <= data.configVersion) {
                return 2;
            }
            
            return 1;
        } else if (data == null) {
            if (assert12.vc == remoteDownloadBible12.vc
                    && assert12.configVersion < remoteDownloadBible12.configVersion) {
                return 3;
            }
            
            return 1;
        }
        
        // All three candidates exist: the current file is checked when only it shares the assets
        // vc, the download when only it does.
        if (assert12.vc == data.vc
                && assert12.vc != remoteDownloadBible12.vc) {
            if (assert12.configVersion <= data.configVersion) {
                return 2;
            }
            
            return 1;
        } else if (assert12.vc != data.vc
                && assert12.vc == remoteDownloadBible12.vc) {
            if (assert12.configVersion < remoteDownloadBible12.configVersion) {
                return 3;
            }
            
            return 1;
        } else if (assert12.vc == data.vc
                && assert12.vc == remoteDownloadBible12.vc) {
            
            //优先 用 较新版本 的
            if (data.configVersion > assert12.configVersion
                    && data.configVersion > remoteDownloadBible12.configVersion) {
                return 2;
            }
            if (remoteDownloadBible12.configVersion > assert12.configVersion
                    && remoteDownloadBible12.configVersion > data.configVersion) {
                return 3;
            }
            
            return 1;
        } else {
            return 1;
        }
    }
    
    /**
     * Creates newFileName seeded from the existing file, choosing manual or standard creation by
     * the remote flag. getCurVC is a test read: if it throws, creation is retried manually once,
     * and a second failure propagates. The instance is not kept; the caller reopens the file
     * through getFileConfBileFromExistDb.
     */
    private static void createDbFromExistDbFile(String newFileName, File exist) {
        Database instance;
        if (PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance)) {
            instance = Database.createInstanceManually(newFileName, exist);
        } else {
            instance = Database.createInstance(newFileName, exist);
        }
        try {
            instance.biblesDao().getCurVC();
        } catch (Exception e) {
            instance = Database.createInstanceManually(newFileName, exist);
            i.c(MainApplication.instance, "isManuallyCreateBibleDataBase:" + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) + "\n" + e.getMessage());
            instance.biblesDao().getCurVC();
        }
    }
    
    /**
     * Books are numbered by their position in the DAO list, starting at 1, so the order of
     * getAllBookNames fixes the numbers: ["Genesis","Exodus"] becomes (Genesis,1),(Exodus,2).
     */
    public static List<BookNamePojo> getAllBookName() {
        HashSet<BookNamePojo> result = new HashSet<>();
        List<String> allBookNames = confBible.instance.biblesDao().getAllBookNames();
        // 无论如何，识别好对应的book order
        for (int i = 0; i < allBookNames.size(); i++) {
            result.add(new BookNamePojo(allBookNames.get(i), i + 1));
        }
        // new and sort
        List<BookNamePojo> list = new ArrayList<>(result);
        Collections.sort(list, ModelBible::compareBookNumbers);
        return list;
    }
    
    /**
     * Opens the bundled database. If reading vc fails, the extracted copy is deleted and
     * re-created manually before reading again. The finally block fills configVersion and lang
     * from whichever instance is set.
     */
    private static ConfBibleData getAssertConfBible() {
        ConfBibleData assert12 = new ConfBibleData();
        if (PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance)) {
            assert12.instance = Database.createAssetsInstanceManually();
        } else {
            assert12.instance = Database.createAssetsInstance();
        }
        try {
            assert12.vc = assert12.instance.biblesDao().getCurVC();
        } catch (Exception e) {
            // Uses the static context, so init must assign it before this runs.
            BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
            i.c(MainApplication.instance, "isManuallyCreateBibleDataBase:" + PrefRemoteConfig.getIsManuallyCreateBibleDatabase(MainApplication.instance) + "\n" + e.getMessage());
            assert12.instance = Database.createAssetsInstanceManually();
            assert12.vc = assert12.instance.biblesDao().getCurVC();
        } finally {
            assert12.configVersion = assert12.instance.biblesDao().getCurConfigVersion();
            assert12.lang = assert12.instance.biblesDao().getCurLang();
        }
        return assert12;
    }
    
    public static String getBookName(int bookOrder) {
        return confBible.instance.biblesDao().getBookName(bookOrder);
    }
    
    public static int getChapterCount(int bookOrder) {
        return confBible.instance.biblesDao().getChapterCount(bookOrder);
    }
    
    /**
     * Maps AppConfig.language to the TYPE_* codes, with English for anything unmatched.
     */
    public static int getCurrentBibleLanguageVersion() {
        Language curLanguage = AppConfig.language;
        if (curLanguage == Language.ES) {
            return TYPE_ES;
        } else if (curLanguage == Language.PT) {
            return TYPE_PT;
        } else if (curLanguage == Language.FR) {
            return TYPE_FR;
        } else {
            return TYPE_EN;
        }
    }
    
    /**
     * Returns null when the file is absent. Otherwise it opens the file and reads vc,
     * configVersion and lang; DAO exceptions are not caught here.
     */
    private static ConfBibleData getFileConfBileFromExistDb(Context context, String filePath) {
        if (BibleUtil.checkDatabaseExists(context, filePath)) {
            ConfBibleData data = new ConfBibleData();
            data.instance = Database.getExistInstance(filePath);
            data.vc = data.instance.biblesDao().getCurVC();
            data.configVersion = data.instance.biblesDao().getCurConfigVersion();
            data.lang = data.instance.biblesDao().getCurLang();
            return data;
        }
        return null;
    }
    
    public static int getTotalBookCount() {
        return confBible.instance.biblesDao().getBookCount();
    }
    
    public static int getVerseCount(int bookNum, int chapter) {
        return confBible.instance.biblesDao().getVerseCount(bookNum, chapter);
    }
    
    /**
     * Rows are stored encrypted and are decrypted before being returned.
     */
    public static List<BibleEntity> getVerseListByBook(int bookOrder) {
        // Get encrypt data
        List<BibleEntity> list = confBible.instance.biblesDao().getBook(bookOrder);
        return BibleUtil.decryptList(list);
    }
    
    /**
     * Same decryption as getVerseListByBook, narrowed to one chapter.
     */
    public static List<BibleEntity> getVerseListByBookAndChapter(int bookOrder, int chapterOrder) {
        // Get encrypt data to find
        List<BibleEntity> list = confBible.instance.biblesDao().getBookAndChapter(bookOrder, chapterOrder);
        return BibleUtil.decryptList(list);
    }
    
    /**
     * The single stored verse text is decrypted before it is returned.
     */
    public static String getVerseValue(int bookOrder, int chapterOrder, int verseOrder) {
        String res = confBible.instance.biblesDao()
                .getVerseValue(bookOrder, chapterOrder, verseOrder);
        return BibleUtil.getDecryptionStr(res);
    }
    
    /**
     * Order matters: context must be set before initReadStatus and getAssertConfBible use it, and
     * initPath must set the file names before readLatestValidConfBibleData reads them.
     */
    public static void init(Context ctx) {
        context = ctx;
        initReadStatus();
        initPath();
        ConfBibleData cur = readLatestValidConfBibleData(context);
        
        confBible = cur;
        
        // Records the chosen vc and configVersion in the logger frame.
        ConfigLogger.frame12.version = confBible.vc;
        ConfigLogger.frame12.frameSize = confBible.configVersion;
        checkConfBibleValid(context, confBible);
        
    }
    
    /**
     * Every language gets four names following one pattern with its code: asset path, current,
     * extracted assets copy and temp download. Unmatched languages fall back to English.
     */
    private static void initPath() {
        Language curLanguage = AppConfig.language;
        if (curLanguage == Language.ES) {
            bible_db_store_path_in_assets = "bible/bible_data_es.db";
            cur_bible_db_store_name_in_file_system = "bible_data_es.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_es.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_es.db";
        } else if (curLanguage == Language.PT) {
            bible_db_store_path_in_assets = "bible/bible_data_pt.db";
            cur_bible_db_store_name_in_file_system = "bible_data_pt.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_pt.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_pt.db";
        } else if (curLanguage == Language.FR) {
            bible_db_store_path_in_assets = "bible/bible_data_fr.db";
            cur_bible_db_store_name_in_file_system = "bible_data_fr.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_fr.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_fr.db";
        } else {
            // 默认EN
            bible_db_store_path_in_assets = "bible/bible_data_en.db";
            cur_bible_db_store_name_in_file_system = "bible_data_en.db";
            assets_bible_db_store_name_in_file_system = "bible_data_assets_en.db";
            remote_bible_db_store_name_in_file_system = "tmp_bible_data_en.db";
        }
    }
    
    /**
     * Stores the current language code in the "Key_Read_Status" preferences before the size and
     * font setup.
     */
    private static void initReadStatus() {
        SharedPreferences read = context.getSharedPreferences("Key_Read_Status", Context.MODE_PRIVATE);
        int languageVersion = getCurrentBibleLanguageVersion();
        SharedPreferences.Editor edit = read.edit();
        edit.putInt("VERSION", languageVersion);
        edit.apply();
        
        // The seven values form a ladder five apart around one dimension: with a base of 40, d, e,
        // f, g, h, i_2 and j become 30, 35, 40, 45, 50, 55 and 60.
        g_2.f = context.getResources().getDimensionPixelSize(2131165514);
        g_2.g = g_2.f + 5.0f;
        g_2.e = g_2.f - 5.0f;
        g_2.d = g_2.e - 5.0f;
        g_2.h = g_2.g + 5.0f;
        g_2.i_2 = g_2.h + 5.0f;
        g_2.j = g_2.i_2 + 5.0f;
        
        //初始化font
        FontSettings.defaultFontId = 2131296257;
        FontSettings.inriaSerifId = 2131296264;
        FontSettings.gentiumId = 2131296263;
        FontSettings.honorSansId = 2131296271;
        FontSettings.emberId = 2131296256;
        FontSettings.segoeId = 2131296272;
        FontSettings.karmaId = 2131296265;
        FontSettings.galanoId = 2131296262;
        
        // font name -> font index
        FontSettings.fontCache.put("Brela", 1);
        FontSettings.fontCache.put("Inria Serif", 2);
        FontSettings.fontCache.put("Gentium", 3);
        FontSettings.fontCache.put("Honor Sans", 4);
        FontSettings.fontCache.put("Ember Regular", 5);
        FontSettings.fontCache.put("Segoe UI", 6);
        FontSettings.fontCache.put("Karma Regular", 7);
        FontSettings.fontCache.put("Galano Grotesque", 8);
        
        // font index -> font resource
        FontSettings.fontOverrides.put(1, 2131296257);
        FontSettings.fontOverrides.put(2, 2131296264);
        FontSettings.fontOverrides.put(3, 2131296263);
        FontSettings.fontOverrides.put(4, 2131296271);
        FontSettings.fontOverrides.put(5, 2131296256);
        FontSettings.fontOverrides.put(6, 2131296272);
        FontSettings.fontOverrides.put(7, 2131296265);
        FontSettings.fontOverrides.put(8, 2131296262);
        
        // Runs after both maps are filled so it sees the full font table.
        FontSettings.normalizeFont(context);
    }
    
    /**
     * Used by getAllBookName to order books by ascending book number.
     */
    private static int compareBookNumbers(BookNamePojo book1, BookNamePojo book2) {
        return book1.getBookNum() < book2.getBookNum() ? -1 : 1;
    }
    
    /**
     * Reads all three candidates, lets chooseBestConf pick one, and makes sure the result is under
     * the current name with the other files removed.
     */
    private static ConfBibleData readLatestValidConfBibleData(Context context) {
        ConfBibleData assert12 = getAssertConfBible();
        ConfBibleData data = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
        ConfBibleData remoteDownloadBible12 = getFileConfBileFromExistDb(context, remote_bible_db_store_name_in_file_system);
        
        int bestConf = chooseBestConf(assert12, data, remoteDownloadBible12);
        
        switch (bestConf) {
            case 1: {
                // Case 1 clears both file candidates so the current name is free. It then copies
                // the extracted assets file there, deletes the extracted copy and reopens the new
                // file.
                BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, new File(BibleUtil.getDataBasePath() + assets_bible_db_store_name_in_file_system));
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                data = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
                break;
            }
            case 2: {
                // Case 2 keeps the current file as already opened in data, so only the other two
                // are removed.
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                break;
            }
            case 3: {
                // Case 3 copies the download to the current name, then deletes the temp file and
                // reopens the current file.
                BibleUtil.deleteDataBase(context, assets_bible_db_store_name_in_file_system);
                BibleUtil.deleteDataBase(context, cur_bible_db_store_name_in_file_system);
                createDbFromExistDbFile(cur_bible_db_store_name_in_file_system, new File(BibleUtil.getDataBasePath() + remote_bible_db_store_name_in_file_system));
                BibleUtil.deleteDataBase(context, remote_bible_db_store_name_in_file_system);
                data = getFileConfBileFromExistDb(context, cur_bible_db_store_name_in_file_system);
                break;
            }
            // chooseBestConf only returns 1, 2 or 3 or throws, so data from a case above is what
            // is returned.
            default: {
                break;
            }
        }
        return data;
    }
    
    /**
     * Starts a download only when the remote config has the same vc, a strictly higher
     * configVersion, the app's language code and a non-empty url. Example: active 5/3 with config
     * 5/4 "en" plus a url downloads; config 6/9 is ignored.
     */
    public static void tryParseConfig(LangConfig config) {
        if (config == null) {
            return;
        }
        
        // The received values are logged before any filtering.
        ConfigLogger.frame12.sampleRate = config.vc;
        ConfigLogger.frame12.channels = config.configVersion;
        // version update
        if (config.vc != ModelBible.confBible.vc) {
            return;
        }
        // config update
        if (config.configVersion <= ModelBible.confBible.configVersion) {
            return;
        }
        // language update
        if (!config.lang.equals(AppConfig.languageCode)) {
            return;
        }
        //url update
        if (TextUtils.isEmpty(config.url)) {
            return;
        }
        
        final LangConfig bibleConfig = config;
        // Saves to the temp name in the database directory; the download is not applied now, since
        // the next init decides whether to promote it.
        BibleUtil.sendFileDownloadRequest(bibleConfig.url, BibleUtil.getDataBasePath(), ModelBible.remote_bible_db_store_name_in_file_system, new BibleUtil.OnDownloadFileListener() {
            @Override
            public void onDownloadFailed() {
            }
            
            @Override
            public void onDownloadSuccess(File file) {
                // Opening errors are treated as an unreadable download and the file is deleted.
                if (BibleUtil.checkDatabaseExists(MainApplication.instance, ModelBible.remote_bible_db_store_name_in_file_system)) {
                    ConfBibleData confBibleData;
                    try {
                        confBibleData = getFileConfBileFromExistDb(MainApplication.instance, ModelBible.remote_bible_db_store_name_in_file_system);
                    } catch (Exception e) {
                        confBibleData = null;
                    }
                    if (confBibleData == null) {
                        String path = file.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            FileUtils.deleteRecursively(new File(path));
                        }
                        return;
                    }
                    
                    // Records the downloaded file's own vc and configVersion in the logger frame.
                    ConfigLogger.frame12.bitrate = confBibleData.vc;
                    ConfigLogger.frame12.samplesPerFrame = confBibleData.configVersion;
                    
                    // Drop a download that doesn't match the announced config or is incomplete
                    if (bibleConfig.vc != confBibleData.vc || bibleConfig.configVersion != confBibleData.configVersion || !bibleConfig.lang.equals(confBibleData.lang) || !checkConfBibleValid(MainApplication.instance, confBibleData)) {
                        // A download that passes every check stays in place for the next init.
                        String path = file.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            FileUtils.deleteRecursively(new File(path));
                        }
                    }
                }
            }
            
            @Override
            public void onDownloading(int progress) {
            }
        });
    }
}
