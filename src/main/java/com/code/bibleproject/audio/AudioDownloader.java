/*
 * Downloads the audio for every chapter of one book, one chapter at a time, and records each
 * stored file through AudioStoreRepository. startBookDownloadTask finds the first chapter with no
 * stored record and hands its URL from ModelAudio.audioUrlMap to AudioDownloader2. The success
 * callback saves the record and calls startBookDownloadTask again, so the chain runs until every
 * chapter is stored and onComplete fires. The chain stops at the first failure or when the state
 * has been set to pause or stop. The book, audio type, state, chapter total and counter are
 * static, so all instances share them and the latest constructor call wins.
 */
package com.code.bibleproject.audio;

import app.ui.AudioDownloader2;
import app.ui.DownloadListener;

import app.prefs.ReadStatusStore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioUrlEntity;
import com.code.bibleproject.bible.ModelBible;
import com.facebook.appevents.m_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioDownloader {
    /**
     * Download state values; pause and stop are only checked at the start of
     * startBookDownloadTask, so a download already in flight still finishes.
     */
    public static final int STATE_IDLE = 1001;
    public static final int STATE_DOWNLOADING = 1002;
    public static final int STATE_PAUSE = 1003;
    public static final int STATE_STOP = 1004;
    /**
     * Static, so checkCurrentBook answers for whichever downloader was constructed last.
     */
    static int book;
    static int audio_type;
    static int state = STATE_IDLE;
    private int currentChapter;
    private int currentBook;
    private int currentAudioType;
    Context context;
    OnDownload onDownload;
    AudioStoreRepository audioStoreRepository;
    String currentFilePath;
    /**
     * Holds the book's chapter count from ModelBible, despite its name; chapter loops run from 1
     * to this value inclusive.
     */
    static int totalBookCount;

    /**
     * Starts at the number of chapters already stored for the book, then rises by one on each
     * download success or failure callback.
     */
    static AtomicInteger count;

    /**
     * Overwrites the shared static book, type, chapter total, counter and state, and resets the
     * state to idle, so constructing a downloader cancels any pause or stop set earlier.
     */
    public AudioDownloader(Context paramContext, int paramAudioType, int paramBook, OnDownload paramOnDownload) {
        audio_type = paramAudioType;
        book = paramBook;
        context = paramContext;
        audioStoreRepository = new AudioStoreRepository(paramContext);
        new ReadStatusStore(paramContext).readReadingSettings();
        totalBookCount = ModelBible.getChapterCount(book);
        onDownload = paramOnDownload;
        count = new AtomicInteger(audioStoreRepository.getAudioCountByBook(audio_type, book));
        state = STATE_IDLE;
    }

    public static boolean checkCurrentBook(int paramAudioType, int paramBook) {
        return audio_type == paramAudioType && book == paramBook;
    }

    public static int getState() {
        return state;
    }

    /**
     * Sums the sizes in bytes of chapters not yet stored whose URL data exist, so it is the amount
     * still to download; an exception for one chapter is printed and skipped, so the result can
     * undercount.
     */
    public long getAllFileSize() {
        long result = 0;
        for (int i = 1; i <= totalBookCount; i++) {
            // A result of zero or less means no stored record for that chapter.
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, i) <= 0) {
                try {
                    if (ModelAudio.checkDataExists(audio_type, book, i)) {
                        // audioUrlMap is nested by audio type, then book, then chapter.
                        result += ModelAudio.audioUrlMap.get(audio_type).get(book).get(i).getSize();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns true only when every chapter from 1 to totalBookCount has a stored record.
     */
    private boolean checkDownloadComplete() {
        for (int chapter = 1; chapter <= totalBookCount; chapter++) {
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, chapter) <= 0) {
                return false;
            }
        }
        return true;
    }

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Takes effect only when startBookDownloadTask next runs, after the current chapter's
     * callback.
     */
    public void pauseDownload() {
        state = STATE_PAUSE;
    }

    public void resetDownload() {
        state = STATE_STOP;
    }

    /**
     * The state must be set before the call, or the pause or stop check inside
     * startBookDownloadTask would return at once.
     */
    public void continueDownload() {
        state = STATE_DOWNLOADING;
        startBookDownloadTask();
    }

    /**
     * Checks in a fixed order: network, then completion, then pause or stop, so a fully stored
     * book reports onComplete even while paused; with no network it only shows a toast and leaves
     * the state unchanged.
     */
    public void startBookDownloadTask() {
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.network_not_connect, Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkDownloadComplete()) {
            onDownload.onComplete();
            state = STATE_IDLE;
            return;
        }
        if (state == STATE_PAUSE || state == STATE_STOP) {
            return;
        }
        // Picks the lowest-numbered missing chapter, so chapters download in order, and a chapter
        // stored by other code is skipped.
        for (int chapter = 1; chapter <= totalBookCount; chapter++) {
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, chapter) <= 0) {
                state = STATE_DOWNLOADING;
                if (ModelAudio.checkDataExists(audio_type, book, chapter)) {
                    AudioUrlEntity audioUrlEntity = ModelAudio.audioUrlMap.get(audio_type).get(book).get(chapter);
                    String url = audioUrlEntity.getUrl();
                    int languageNum = audioUrlEntity.getLanguage();
                    int finalVersion = audioUrlEntity.getVersion();
                    // An empty URL pauses the download and reports onFail.
                    if (TextUtils.isEmpty(url)) {
                        state = STATE_PAUSE;
                        onDownload.onFail();
                        return;
                    }
                    // Copies the values into effectively final locals so the listener can capture
                    // them; the static book and type may change before the callback runs.
                    int finalAudioType = audio_type;
                    int finalBook = book;
                    int finalChapter = chapter;

                    // Creates the shared AudioDownloader2 lazily on first use.
                    if (AudioDownloader2.instance == null) {
                        AudioDownloader2.instance = new AudioDownloader2();
                    }
                    AudioDownloader2.instance.download(url, ModelAudio.getAudioStoreDir(finalAudioType, languageNum),
                            new DownloadListener() {

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadSuccess(File file) {
                                    // The count goes up before the file name check, so a rejected
                                    // file still counts.
                                    count.getAndIncrement();

                                    // 保存音频数据表
                                    AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
                                    audioStoreEntity.setBook(finalBook);
                                    audioStoreEntity.setType(finalAudioType);
                                    audioStoreEntity.setChapter(finalChapter);
                                    audioStoreEntity.setFilePath(file.getPath());
                                    audioStoreEntity.setVersion(finalVersion);
                                    audioStoreEntity.setLanguage(languageNum);
                                    // Accepts the file only if its name contains the book and
                                    // chapter numbers as text, for example book 43, chapter 3
                                    // needs both "43" and "3" in the name; this is a substring
                                    // test, so "1_1_Genesis.mp3" passes for book 1, chapter 1.
                                    if (file.getName().contains(String.valueOf(
                                            finalBook)) && file.getName().contains(String.valueOf(finalChapter))) {
                                        // Checks again before inserting so a chapter recorded
                                        // meanwhile does not get a second row; either way the
                                        // chain moves on to the next missing chapter.
                                        if (audioStoreRepository.getAudioStoreExists(finalAudioType, finalBook,
                                                finalChapter) <= 0) {
                                            audioStoreRepository.insertAudioStoreEntity(
                                                    audioStoreEntity);
                                            // The bundle keys B, C and AT carry the book, chapter
                                            // and audio type of the chapter just stored.
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("B", finalBook);
                                            bundle.putInt("C", finalChapter);
                                            bundle.putInt("AT", finalAudioType);
                                            m_2.a(MainApplication.instance, "AU_DL_SU", bundle);
                                            onDownload.onProgress();
                                            // Recursing here continues the chain; the completion
                                            // check inside reports onComplete after the last
                                            // chapter.
                                            startBookDownloadTask();
                                        } else {
                                            startBookDownloadTask();
                                        }
                                    } else {
                                        // A name mismatch pauses the chain, and no record is saved
                                        // for the file.
                                        state = STATE_PAUSE;
                                        onDownload.onFail();
                                    }
                                }

                                @Override
                                public void onDownloadFailed() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("B", finalBook);
                                    bundle.putInt("C", finalChapter);
                                    bundle.putInt("AT", finalAudioType);
                                    m_2.a(MainApplication.instance, "AU_DL_FA", bundle);
                                    count.getAndIncrement();
                                    // A failure pauses the chain, so continueDownload is needed to
                                    // retry this chapter.
                                    state = STATE_PAUSE;
                                    onDownload.onFail();
                                }
                            }, false);
                } else {
                    state = STATE_PAUSE;
                    onDownload.onFail();
                }
                // Returns after starting one download, so at most one chapter is requested per
                // call; the callback starts the next one.
                return;
            }
        }
    }

    /**
     * onProgress fires after each stored chapter, onComplete once every chapter is stored, and
     * onFail after a failed download, a file name mismatch or missing chapter URL data.
     */
    public interface OnDownload {

        void onProgress();

        void onComplete();

        void onFail();

    }

    /**
     * Returns true if any network reported by ConnectivityManager is in the CONNECTED state; a
     * null manager or an empty or null list gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
