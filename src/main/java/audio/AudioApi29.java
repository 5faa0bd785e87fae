/*
 * Keeps an API 29 builder call in its own class; callers must check the SDK level first, since
 * older systems lack the method.
 */
package audio;

import android.media.AudioAttributes;

import androidx.annotation.RequiresApi;

/**
 * Audio attribute settings that need API 29.
 */
@RequiresApi(29)
public final class AudioApi29 {
    private AudioApi29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
