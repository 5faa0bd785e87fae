package toast;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.code.bibleproject.app.MainApplication;

/**
 * The quiz's sounds: short effects played from raw resources through the shared SoundPool, and the
 * background music player with its paused state.
 */
public final class ToastHelper {
    /** Set by the application at start; effects are loaded into it on first use. */
    public static SoundPool soundPool;
    /** The background music, created by the quiz screen. */
    public static MediaPlayer mediaPlayer;
    /** True while the music was paused by pauseMusic and not yet resumed. */
    public static boolean mediaPaused;
    /** True while the music waits to be started. */
    public static boolean pendingStart;
    /** Both follow the sound setting; an effect plays only while both are on. */
    public static boolean musicEnabled = true;
    public static boolean soundEffectsOn = true;

    // Raw resource id to the sound id SoundPool gave it.
    private static final SparseIntArray loadedSounds = new SparseIntArray();

    private ToastHelper() {
    }

    /**
     * Plays the raw sound rawId once, if sounds are on. A sound not yet loaded plays as soon as
     * its loading completes.
     */
    public static synchronized void play(int rawId) {
        if (!musicEnabled || !soundEffectsOn || soundPool == null) {
            return;
        }
        int soundId = loadedSounds.get(rawId, 0);
        if (soundId != 0) {
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            return;
        }
        final SoundPool pool = soundPool;
        pool.setOnLoadCompleteListener((loadedPool, loadedId, status) -> {
            // Status 0 means the sound loaded.
            if (status == 0) {
                loadedPool.play(loadedId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        });
        loadedSounds.put(rawId, pool.load(MainApplication.instance, rawId, 1));
    }

    public static void playSound(int rawId) {
        play(rawId);
    }

    public static void show(int rawId) {
        play(rawId);
    }

    public static void showToast(int rawId) {
        play(rawId);
    }

    /**
     * Pauses the background music if it is playing, and remembers that it was paused.
     */
    public static void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPaused = true;
        }
    }
}
