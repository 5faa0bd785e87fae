package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's sound effects and background music: a shared SoundPool for the short effects (built by
 * the application) and the MediaPlayer of the looping music.
 */
public final class ToastHelper {
    /** Raw resources of the sound effects, loaded once at start-up. */
    private static final int[] EFFECTS = {
            2131820544, 2131820551, 2131820554, 2131820555, 2131820558,
            2131820562, 2131820563, 2131820567, 2131820568
    };

    public static MediaPlayer mediaPlayer;
    public static SoundPool soundPool;
    /** Raw resource id to SoundPool sound id, filled by loadSounds. */
    public static final Map<Integer, Integer> sounds = new HashMap<>();

    private ToastHelper() {
    }

    /** Loads every sound effect into soundPool; does nothing before the pool exists. */
    public static void loadSounds(Context context) {
        SoundPool pool = soundPool;
        if (pool == null || context == null) {
            return;
        }
        for (int resId : EFFECTS) {
            synchronized (sounds) {
                if (!sounds.containsKey(resId)) {
                    sounds.put(resId, pool.load(context, resId, 1));
                }
            }
        }
    }
}
