/*
 * Start listener whose onStart does nothing, used when a playback start needs no follow-up.
 */
package app.fragment;

import com.code.bibleproject.audio.AudioPlayer;

public final class NoOpStartListener implements AudioPlayer.OnStartListener {
    @Override
    public void onStart() {
    }
}
