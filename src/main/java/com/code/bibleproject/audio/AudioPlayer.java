/*
 * Wraps one shared MediaPlayer to play chapter audio chosen by audio type, book and chapter,
 * tracking progress in the static state field through the STATE_* codes. setDataSource either
 * points the player at a temporary mp3 made from a stored file or starts a download whose callback
 * later stores a row and sets the source. Callers then use playAsync, whose prepared callback goes
 * through callPlayAsync0/1 into startPlayback0/1 to start from position zero. pause, stop and
 * clearAll measure listening time from startTime and pass it to TimeTracker, while play, pause and
 * loop changes notify the OnChange callback.
 */
package com.code.bibleproject.audio;

import app.storage.FileUtils;
import app.ui.AudioDownloader2;
import app.ui.DownloadListener;
import app.prefs.AudioSettings;
import timing.TimeTracker;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioUrlEntity;
import com.code.bibleproject.bible.BibleUtil;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioPlayer {
    private MediaPlayer mMediaPlayer;
    OnChange onChange;
    int currentBook;
    int currentChapter;
    int currentAudioType;
    /**
     * Static, so every caller reads the same playback state through getState; it starts at
     * STATE_INIT after construction.
     */
    public static int state;
    /**
     * Set true by setDataSource and set false only by clearAll; read through isOpen.
     */
    public static boolean open;
    AudioStoreRepository audioStoreRepository;
    /**
     * Codes run consecutively from 1001 (prepare) to 1007 (init), e.g. STATE_PLAYING is 1004; only
     * equality is ever tested, so the numbers just need to stay distinct.
     */
    public static final int STATE_PREPARE = 1001;
    public static final int STATE_DOWNLOAD = 1001 + 1;
    public static final int STATE_DOWNLOAD_FAIL = 1001 + 2;
    public static final int STATE_PLAYING = 1001 + 3;
    public static final int STATE_PAUSE = 1001 + 4;
    public static final int STATE_STOP = 1001 + 5;
    public static final int STATE_INIT = 1001 + 6;

    /**
     * Wall-clock millis when playback last started; 0 means no timed session is open, which stop
     * and clearAll check before recording usage.
     */
    long startTime = 0;
    long endTime = 0;

    public interface OnChange {
        void onChanged();
    }


    public static class SingletonHolder {
        private static final AudioPlayer sInstance = new AudioPlayer();

        private SingletonHolder() {
        }
    }

    /**
     * Entry used by AudioPreparedListener for type 0, so the prepared callback can reach the
     * private startPlayback0.
     */
    public static void callPlayAsync0(AudioPlayer audioPlayer, OnStartListener onStartListener, MediaPlayer onPreparedListener) {
        audioPlayer.startPlayback0(onStartListener, onPreparedListener);
    }


    public static void callPlayAsync1(AudioPlayer audioPlayer, OnStartListener onStartListener, MediaPlayer onPreparedListener) {
        audioPlayer.startPlayback1(onStartListener, onPreparedListener);
    }

    public static void callContinuePlay2() {
        AudioPlayer.continuePlayHelper2();
    }

    private static void continuePlayHelper2() {
    }

    public static void callContinuePlay3() {
        AudioPlayer.continuePlayHelper3();
    }

    private static void continuePlayHelper3() {
    }

    /**
     * Holder class initialization builds the instance lazily and once, on first call; the
     * constructor reads MainApplication.instance, so that must already be set.
     */
    public static AudioPlayer getInstance() {
        return AudioPlayer.SingletonHolder.sInstance;
    }

    private AudioPlayer() {

        init(MainApplication.instance);
    }

    //初始化
    private void init(Context context) {

        // The new player is idle; a data source must be set and prepared before start or seekTo
        // can work on it.
        mMediaPlayer = new MediaPlayer();
        audioStoreRepository = new AudioStoreRepository(context);
        state = STATE_INIT;
    }

    /**
     * Stops and resets the player to idle, so setDataSource must run again before the next play.
     * Time is recorded only when a session was open, e.g. started at 10000 and stopped at 70000
     * records 60000 ms.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            endTime = System.currentTimeMillis();
            if (startTime != 0) {
                TimeTracker.recordUsage(MainApplication.instance, endTime - startTime);
                RecordStop();
            }
            startTime = 0;
            endTime = 0;
        }
        state = STATE_STOP;
    }

    public void reset() {
        state = STATE_PREPARE;
        mMediaPlayer.reset();
    }

    /**
     * Unlike stop, releases the player and replaces it with a new one, so listeners set through
     * setOnCompleteListener or setOnErrorListener are no longer attached; it also clears open.
     */
    public void clearAll() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            endTime = System.currentTimeMillis();
            if (startTime != 0) {
                TimeTracker.recordUsage(MainApplication.instance, endTime - startTime);
                RecordStop();
            }
            startTime = 0;
            endTime = 0;
        }
        open = false;
        state = STATE_STOP;
    }

    /**
     * Releases the player without creating a new one or changing state.
     */
    public void destroyAll() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * If a source is set but not yet prepared, prepares it asynchronously and seeks to position
     * once playback has started from zero; otherwise resumes at position directly and opens a new
     * timed session.
     */
    public void continuePlay(int position) {
        if (state == STATE_PREPARE) {
            playAsync(new OnStartListener() {
                @Override
                public void onStart() {
                    seekTo(position);
                }
            });
            return;
        }
        state = STATE_PLAYING;
        mMediaPlayer.seekTo(position);
        mMediaPlayer.start();
        updateNotify();
        startTime = System.currentTimeMillis();
        RecordPlay();
    }

    public void seekTo(int i) {
        mMediaPlayer.seekTo(i);
    }

    /**
     * Same as continuePlay(int) but resumes from the player's current position without seeking.
     */
    public void continuePlay() {
        if (state == STATE_PREPARE) {
            playAsync(new OnStartListener() {
                @Override
                public void onStart() {
                }
            });
        } else {
            state = STATE_PLAYING;
            mMediaPlayer.start();
            updateNotify();
            startTime = System.currentTimeMillis();

            RecordPlay();
        }
    }

    /**
     * Restarts from the beginning; unlike continuePlay it leaves startTime unchanged, so the
     * running timed session continues.
     */
    public void loopPlay() {
        state = STATE_PLAYING;
        mMediaPlayer.seekTo(0);
        mMediaPlayer.start();
        updateNotify();
    }

    /**
     * Returns 0 in every state other than paused or playing.
     */
    public int getCurrentPosition() {
        if (state == STATE_PAUSE || state == STATE_PLAYING) {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPosition();
            }

        }
        return 0;
    }


    /**
     * Reads the tracked state rather than asking the player.
     */
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * Attached to the current player only; after clearAll replaces it, this must be called again.
     */
    public void setOnCompleteListener(MediaPlayer.OnCompletionListener onCompleteListener) {
        mMediaPlayer.setOnCompletionListener(onCompleteListener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(onErrorListener);
        }
    }

    public void setOnChangedCallBack(OnChange onChange) {
        this.onChange = onChange;
    }

    public interface OnStartListener {
        void onStart();
    }

    public interface OnDownload {
        void onDownloadSuccess();

        void onDownloadFail();
    }


    /**
     * Selects the chapter and sets the player's source. Returns 1 when a stored file became a temp
     * mp3 and was set (state PREPARE), 0 when a download was started (state DOWNLOAD, result
     * arrives through onDownload), and -1 on failure.
     */
    public int setDataSource(int audio_type, int book, int chapter, OnDownload onDownload) {
        AudioPlayer.open = true;
        // The selection is recorded first so download callbacks for earlier requests can tell they
        // are stale.
        currentBook = book;
        currentChapter = chapter;
        currentAudioType = audio_type;
        // A playing or paused player is stopped, closing its timed session; a preparing one is
        // only marked stopped, and either way the reset below returns it to idle so a new source
        // can be set.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            stop();
        } else if (state == STATE_PREPARE) {
            state = STATE_STOP;
        }
        if (state == STATE_STOP || state == STATE_DOWNLOAD_FAIL) {
            mMediaPlayer.reset();
        }
        if (audioStoreRepository.getAudioStoreExists(audio_type, book, chapter) > 0) {
            String filePath = audioStoreRepository.getAudioFilePath(audio_type, book, chapter);
            AudioStoreEntity audioStoreEntity = audioStoreRepository.getAudioStoreEntity(audio_type, book, chapter);
            String tempFilePath = getTempMp3FilePath(filePath);
            // A stored file that cannot be turned into a temp mp3 has both its row and its file
            // removed, so the next call will download it again.
            if (TextUtils.isEmpty(tempFilePath)) {
                audioStoreRepository.deleteById(audioStoreEntity.getId());

                FileUtils.deleteRecursively(new File(filePath));//緩存有問題，就刪除
                return -1;
            }
            // Failures here return -1 and leave state at whatever was set above, e.g. STATE_STOP.
            try {
                mMediaPlayer.setDataSource(tempFilePath);
            } catch (Exception e) {
                i.c(MainApplication.instance, e.getMessage());
                return -1;
            }
            state = STATE_PREPARE;
            return 1;
        } else {
            // Set before the download starts so the callbacks can see whether stop was called
            // meanwhile.
            state = STATE_DOWNLOAD;
            return download(audio_type, book, chapter, onDownload);
        }
    }

    /**
     * Looks up the URL entry for type, book and chapter in ModelAudio.audioUrlMap and hands it to
     * the shared AudioDownloader2. Returns 0 once the download is started, -1 if no entry exists
     * or the URL is empty or not an HTTP URL.
     */
    private int download(int audio_type, int book, int chapter, OnDownload onDownload) {

        if (ModelAudio.checkDataExists(audio_type, book, chapter)) {
            AudioUrlEntity audioUrlEntity = ModelAudio.audioUrlMap.get(audio_type).get(book).get(chapter);
            String url = audioUrlEntity.getUrl();
            int languageNum = audioUrlEntity.getLanguage();
            int version = audioUrlEntity.getVersion();
            if (TextUtils.isEmpty(url)) {
                i.c(MainApplication.instance, "Empty audio URL");
                return -1;
            }
            if (!BibleUtil.isHttpUrl(url)) {
                i.c(MainApplication.instance, "Resolve incorrect audio URL");
                return -1;
            }
            // Created on demand so one downloader is shared across calls.
            if (AudioDownloader2.instance == null) {
                AudioDownloader2.instance = new AudioDownloader2();
            }
            AudioDownloader2.instance.download(url, ModelAudio.getAudioStoreDir(audio_type, languageNum), new DownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {


                    AudioStoreRepository audioStoreRepository = new AudioStoreRepository(MainApplication.instance);
                    AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
                    audioStoreEntity.setChapter(chapter);
                    audioStoreEntity.setType(audio_type);
                    audioStoreEntity.setBook(book);
                    audioStoreEntity.setFilePath(file.getPath());
                    audioStoreEntity.setVersion(version);
                    audioStoreEntity.setLanguage(languageNum);
                    // Rejects a file whose name lacks the book and chapter numbers as text, e.g.
                    // book 1 chapter 12 needs both "1" and "12" in the name. Only the current
                    // selection reports failure; a stale one is dropped silently.
                    if (!file.getName().contains(String.valueOf(book)) || !file.getName().contains(String.valueOf(chapter))) {
                        if (book == currentBook && chapter == currentChapter && audio_type == currentAudioType) {
                            state = STATE_DOWNLOAD_FAIL;
                            onDownload.onDownloadFail();
                            return;
                        }

                        return;
                    }
                    // Inserted only once per type, book and chapter, so a repeated download adds
                    // no duplicate row.
                    if (!(audioStoreRepository.getAudioStoreExists(audio_type, book, chapter) > 0)) {
                        audioStoreRepository.insertAudioStoreEntity(audioStoreEntity);
                        Bundle bundle = new Bundle();
                        bundle.putInt("B", book);
                        bundle.putInt("C", chapter);
                        bundle.putInt("AT", audio_type);
                        m_2.a(MainApplication.instance, "AU_DL_SU", bundle);
                    }
                    // Only the still-selected chapter touches the player; a finished download for
                    // an earlier selection is just stored.
                    if (book == currentBook && chapter == currentChapter && audio_type == currentAudioType) {
                        // Stop was called while downloading, so the file stays stored but is not
                        // loaded.
                        if (state == STATE_STOP) {
                            return;
                        }
                        state = STATE_PREPARE;

                        String filePath = getTempMp3FilePath(file.getPath());
                        if (TextUtils.isEmpty(filePath)) {
                            audioStoreRepository.deleteById(audioStoreEntity.getId());
                            state = STATE_DOWNLOAD_FAIL;
                            onDownload.onDownloadFail();
                            return;
                        }
                        try {
                            mMediaPlayer.setDataSource(filePath);
                        } catch (IllegalStateException e) {
                            i.c(MainApplication.instance, "Audio SetDataSource Error:IllegalState");
                            onDownload.onDownloadFail();
                            return;
                        } catch (IOException e) {
                            i.c(MainApplication.instance, "Audio SetDataSource Error:" + e.getMessage());
                            onDownload.onDownloadFail();
                            return;
                        }
                        // The source is set but not prepared; playback begins only when playAsync
                        // prepares it.
                        onDownload.onDownloadSuccess();
                    }

                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    // Failures for an earlier selection are ignored entirely.
                    if (book == currentBook && chapter == currentChapter && audio_type == currentAudioType) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("B", book);
                        bundle.putInt("C", chapter);
                        bundle.putInt("AT", audio_type);
                        m_2.a(MainApplication.instance, "AU_DL_FA", bundle);
                        if (state == STATE_STOP) {
                            return;
                        }

                        state = STATE_DOWNLOAD_FAIL;
                        onDownload.onDownloadFail();
                    }
                }
            }, true);
        } else {
            i.c(MainApplication.instance, "Audio Data checkDataExists:" + ModelAudio.checkDataExists(audio_type, book, chapter));
            return -1;
        }
        return 0;
    }

    // Decodes the stored audio file into a temporary mp3 and returns its path, or "" on failure.
    public String getTempMp3FilePath(String path) {
        File file = new File(path);
        String hex = m_2.p(file);
        // An empty result from either step yields an empty path, which callers test with
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(hex)) {
            return "";
        }
        String saveFile = "";
        try {
            byte[] bytes = m_2.o(hex);
            if (bytes.length == 0) {
                i.c(MainApplication.instance, "Audio Error:Audio File Decode Fail");
                return "";
            }
            String filePath = AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR;
            isExistDir(filePath + "/temp/");
            // Every call writes the same file, temp/temp.mp3 under the audio store root, replacing
            // its earlier contents.
            File saveFilePath = new File(filePath + "/temp/", "temp.mp3");
            FileOutputStream fileOutputStream = new FileOutputStream(saveFilePath);
            fileOutputStream.write(bytes);
            String savedPath = saveFilePath.getPath();
            fileOutputStream.close();
            saveFile = savedPath;
        } catch (Exception e) {
            i.c(MainApplication.instance, "Audio Error:Audio File :" + e.getMessage());
        }
        return saveFile;
    }

    /**
     * Makes the directory path if needed and returns its absolute path.
     */
    private static String isExistDir(String saveDir)
            throws IOException {

        File downloadFile = new File(saveDir);
        boolean mkdirs = downloadFile.mkdirs();
        if (!mkdirs) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * Prepares the current source in the background; when ready, AudioPreparedListener with type 0
     * starts playback from zero and runs onStartListener.
     */
    public void playAsync(OnStartListener onStartListener) {
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnPreparedListener(new AudioPreparedListener(this, onStartListener, 0));
    }

    /**
     * Prepares only if book, chapter and type still match the current selection, so a late request
     * for a previous chapter does nothing.
     */
    public void playAsync(OnStartListener onStartListener, int book, int chapter, int audio_type) {
        if (currentBook == book && currentChapter == chapter && currentAudioType == audio_type) {
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new AudioPreparedListener(this, onStartListener, 1));
        }
    }


    /**
     * Returns 999999 in any other state, including during download or after stop.
     */
    public int getDuration() {
        if (state == STATE_PREPARE || state == STATE_PLAYING || state == STATE_PAUSE) {
            return mMediaPlayer.getDuration();
        } else {
            return 999999;
        }
    }

    /**
     * Returns the position in ms where playback paused, or -1 when not playing. Closes the timed
     * session, e.g. started at 5000 and paused at 65000 records 60000 ms.
     */
    public int pause() {
        if (state == STATE_PLAYING) {
            mMediaPlayer.pause();
            state = STATE_PAUSE;
            updateNotify();
            endTime = System.currentTimeMillis();
            TimeTracker.recordUsage(MainApplication.instance, endTime - startTime);
            RecordStop();
            startTime = 0;
            endTime = 0;
            return mMediaPlayer.getCurrentPosition();
        }
        return -1;
    }


    private void updateNotify() {
        if (onChange != null) {
            onChange.onChanged();
        }
    }


    /**
     * Runs from the prepared callback: marks playing, starts at zero, notifies the start listener
     * and OnChange, then opens a new timed session.
     */
    private void startPlayback0(OnStartListener onStartListener, MediaPlayer mediaPlayer) {
        state = STATE_PLAYING;
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        onStartListener.onStart();
        if (onChange != null) {
            onChange.onChanged();
        }
        startTime = System.currentTimeMillis();
        RecordPlay();
    }

    private void RecordPlay() {
        Bundle bundle = new Bundle();
        bundle.putInt("B", currentBook);
        bundle.putInt("C", currentChapter);
        bundle.putInt("AT", currentAudioType);
        m_2.a(MainApplication.instance, "ON_AU", null);
    }

    /**
     * Skips when BibleUtil.isUsefulTime rejects the elapsed time; callers set endTime before
     * calling and zero both fields afterwards, so that order matters.
     */
    private void RecordStop() {
        if (!BibleUtil.isUsefulTime(endTime - startTime)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("B", currentBook);
        bundle.putInt("C", currentChapter);
        bundle.putInt("AT", currentAudioType);
        bundle.putLong("AUT", endTime - startTime);
        m_2.a(MainApplication.instance, "OFF_AU", bundle);
    }

    /**
     * Same steps as startPlayback0, reached for type 1 preparations from the selection-checked
     * playAsync.
     */
    private void startPlayback1(OnStartListener onStartListener, MediaPlayer mediaPlayer) {
        state = STATE_PLAYING;
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        onStartListener.onStart();
        if (onChange != null) {
            onChange.onChanged();
        }
        startTime = System.currentTimeMillis();
        RecordPlay();
    }

    /**
     * The stream type is set in every state; speed is applied only while playing or paused and on
     * API 23 or later. Setting a non-zero speed on a paused MediaPlayer resumes playback, which is
     * why state becomes STATE_PLAYING.
     */
    public void setPlayStatus(AudioSettings audioSettings) {
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = null;
            params = mMediaPlayer.getPlaybackParams();
            params = params.setSpeed(audioSettings.playSpeed);
            mMediaPlayer.setPlaybackParams(params);
            state = STATE_PLAYING;
        }
    }


    public static boolean isOpen() {
        return open;
    }

    public static int getState() {
        return state;
    }

    /**
     * type chooses the start path: 0 from playAsync(listener), 1 from the selection-checked
     * playAsync; any other value does nothing.
     */
    static class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
        OnStartListener onStartListener;
        AudioPlayer audioPlayer;
        int type;

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            if (type == 0) {
                AudioPlayer.callPlayAsync0(audioPlayer, onStartListener, mediaPlayer);
            } else if (type == 1) {
                AudioPlayer.callPlayAsync1(audioPlayer, onStartListener, mediaPlayer);
            }
        }

        AudioPreparedListener(AudioPlayer audioPlayer, OnStartListener onStartListener, int type) {
            this.onStartListener = onStartListener;
            this.audioPlayer = audioPlayer;
            this.type = type;
        }
    }


}
