/*
 * Start listener with an empty body, for callers that need no reaction when playback starts.
 */
package app.fragment;

import com.code.bibleproject.audio.AudioPlayer;

public final class IdleStartListener implements AudioPlayer.OnStartListener {
    public IdleStartListener() {
    }

    @Override
    public void onStart() {
    }
}
