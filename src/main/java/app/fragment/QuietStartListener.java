/*
 * Start listener with an empty body, used where playback needs no start callback.
 */
package app.fragment;

import com.code.bibleproject.audio.AudioPlayer;

public final class QuietStartListener implements AudioPlayer.OnStartListener {
    public QuietStartListener() {
    }

    @Override
    public void onStart() {
    }
}
