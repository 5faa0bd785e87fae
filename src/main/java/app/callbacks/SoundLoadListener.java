/*
 * Plays the sound id given at construction once its SoundPool finishes loading, at full left and
 * right volume, with priority 1, no loop and normal rate.
 */
package app.callbacks;

import android.media.SoundPool;

import com.code.bibleproject.activity.NotificationActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public SoundLoadListener(int i) {
        this.soundId = i;
    }

    public final int soundId;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        int i3 = NotificationActivity.DEFAULT_POSITION;
        // Because soundId is fixed, each load completion on this pool plays that same sound.
        soundPool.play(this.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
