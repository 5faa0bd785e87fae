/*
 * Keeps the app's sound state in static fields and plays sound effects through one SoundPool.
 * Loading is asynchronous: load records the raw-id to sound-id mapping at once, and onLoaded later
 * marks the sound ready. play plays a ready sound straight away; otherwise it parks the sound id
 * in PENDING, and onLoaded plays it once loading succeeds. play, loadSounds and onLoaded are
 * synchronized on the class, so the three collections are only touched under that lock. soundPool
 * must be set before play or loadSounds does anything.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.Toast;

import com.code.bibleproject.app.MainApplication;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The app's sounds: the looping background music player and the short sound effects (raw
 * resources played through one SoundPool, preloaded at start-up or loaded on first use). A string
 * resource handed to show is shown as a short toast instead.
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
    // SoundPool sound ids asked to play before they finished loading
    private static final HashSet<Integer> PENDING = new HashSet<>();

    /** Raw resources of the sound effects, preloaded by loadSounds. */
    private static final int[] EFFECTS = {
            2131820544, 2131820551, 2131820554, 2131820555, 2131820558,
            2131820562, 2131820563, 2131820567, 2131820568
    };

    private ToastHelper() {
    }

    /** Pauses the background music if it is playing, so it can be started again later. */
    public static void pauseMusic() {
        // Read once, so the null check and the calls below use the same player even if the field
        // is cleared meanwhile.
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
                // Both flags are set only when music was really playing; a paused or stopped
                // player leaves them as they were.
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
        // With no application instance there is no context to load a new sound from, so the
        // request is dropped rather than queued.
        if (effectsMuted || pool == null || MainApplication.instance == null) {
            return;
        }
        Integer soundId = SOUND_IDS.get(rawId);
        if (soundId == null) {
            // the first use loads the sound; it plays as soon as it is loaded
            soundId = load(pool, MainApplication.instance, rawId);
        }
        if (LOADED.contains(soundId)) {
            // Full volume on both channels, priority 1, loop 0 (play once) and normal rate 1.0.
            pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        } else {
            // PENDING is a set, so a sound requested several times before it finishes loading
            // plays only once when ready.
            PENDING.add(soundId);
        }
    }

    /** Loads every sound effect into soundPool without playing it; does nothing before the pool exists. */
    public static synchronized void loadSounds(Context context) {
        SoundPool pool = soundPool;
        if (pool == null || context == null) {
            return;
        }
        for (int rawId : EFFECTS) {
            // Raw ids already mapped by an earlier loadSounds or play are not loaded twice.
            if (!SOUND_IDS.containsKey(rawId)) {
                load(pool, context, rawId);
            }
        }
    }

    private static int load(SoundPool pool, Context context, int rawId) {
        // Every load sets the same listener again; SoundPool keeps one listener, so the new one
        // replaces an equivalent one.
        pool.setOnLoadCompleteListener(ToastHelper::onLoaded);
        int soundId = pool.load(context, rawId, 1);
        // Recorded before loading completes, so a later play treats the sound as loading rather
        // than loading it again.
        SOUND_IDS.put(rawId, soundId);
        return soundId;
    }

    /** Shows a string resource as a short toast; any other id is played as a sound effect. */
    public static void show(int resId) {
        MainApplication app = MainApplication.instance;
        // A null app, or any resource type other than string, falls through to play; play itself
        // returns when the app is null.
        if (app != null && "string".equals(app.getResources().getResourceTypeName(resId))) {
            Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
            return;
        }
        play(resId);
    }

    private static synchronized void onLoaded(SoundPool pool, int soundId, int status) {
        // status 0 is success
        if (status == 0) {
            // On failure the id never enters LOADED, so later play calls only add it to PENDING
            // again.
            LOADED.add(soundId);
            // remove returns true only for sounds someone asked to play; if effects were muted
            // meanwhile, the sound leaves PENDING without playing.
            if (PENDING.remove(soundId) && !effectsMuted) {
                pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }
}
