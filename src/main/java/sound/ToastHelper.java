package sound;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.code.bibleproject.app.MainApplication;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The quiz's sounds: the looping background music player and the short sound effects (raw
 * resources played through one SoundPool, each loaded on first use).
 */
public final class ToastHelper {

    /** The background music; the quiz screen creates and releases it. */
    public static MediaPlayer mediaPlayer;
    /** Set when the music was paused and should start again on return. */
    public static boolean pendingStart;
    /** Set when the music was paused, so the music switch may start it again. */
    public static boolean mediaPaused;
    /** While set, sound effects are not played (the sound switch is off or the quiz is paused). */
    public static boolean effectsMuted;
    /** The pool the sound effects play in; MainApplication builds it. */
    public static SoundPool soundPool;

    // raw resource id -> SoundPool sound id
    private static final HashMap<Integer, Integer> SOUND_IDS = new HashMap<>();
    // SoundPool sound ids that finished loading
    private static final HashSet<Integer> LOADED = new HashSet<>();

    private ToastHelper() {
    }

    /** Pauses the background music if it is playing, so it can be started again later. */
    public static void pauseMusic() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
                pendingStart = true;
                mediaPaused = true;
            }
        } catch (IllegalStateException ignored) {
            // a released player has nothing to pause
        }
    }

    /** Plays a sound effect (a raw resource id) unless effects are muted. */
    public static synchronized void play(int rawId) {
        SoundPool pool = soundPool;
        if (effectsMuted || pool == null || MainApplication.instance == null) {
            return;
        }
        Integer soundId = SOUND_IDS.get(rawId);
        if (soundId == null) {
            // the first use loads the sound; it plays as soon as it is loaded
            pool.setOnLoadCompleteListener(ToastHelper::onLoaded);
            SOUND_IDS.put(rawId, pool.load(MainApplication.instance, rawId, 1));
        } else if (LOADED.contains(soundId)) {
            pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /** The same as play. */
    public static void playSound(int rawId) {
        play(rawId);
    }

    /** The same as play. */
    public static void show(int rawId) {
        play(rawId);
    }

    /** The same as play. */
    public static void showToast(int rawId) {
        play(rawId);
    }

    private static synchronized void onLoaded(SoundPool pool, int soundId, int status) {
        // status 0 is success
        if (status == 0) {
            LOADED.add(soundId);
            if (!effectsMuted) {
                pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }
}
