/*
 * Keeps an API 32 builder call in its own class; callers must check the SDK level first, since
 * older systems lack the method.
 */
package audio;

import android.media.AudioAttributes;

import androidx.annotation.RequiresApi;

/**
 * Audio attribute settings that need API 32.
 */
@RequiresApi(32)
public final class AudioApi32 {
    private AudioApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
