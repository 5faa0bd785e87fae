/*
 * A single listener class whose behaviour is picked by kind, with owner cast to the class that
 * kind expects. onStart serves the download kinds by handing off to an AudioPlayerListener for the
 * owner's host. onAction serves the notification kind by steering the BibleReadFragment that the
 * owner holds. A kind paired with the wrong owner class fails with a ClassCastException at the
 * cast.
 */
package app.callback;

import app.fragment.AudioPlayerListener;
import app.fragment.AudioServiceConnection;
import app.fragment.BibleReadFragment;
import app.fragment.FragmentDownloadListener;
import app.fragment.RetryFragmentDownloadListener;

import com.code.bibleproject.audio.AudioPlayer;

/**
 * Audio callbacks of the Bible tab, one class for several kinds:
 * kind 8, made by AudioServiceConnection, takes the prev / play / next actions of the audio
 * notification; kind 9 (FragmentDownloadListener) and kind 10 (RetryFragmentDownloadListener)
 * start the chapter once a downloaded file is prepared, playing (9) or paused (10).
 */
public final class LevelClickCallback implements AudioPlayer.OnStartListener {

    public final Object owner;
    public final int kind;

    public LevelClickCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 9:
                // Same as a stored file starting: play at once.
                new AudioPlayerListener(((FragmentDownloadListener) owner).host, 1).onStart();
                return;
            case 10:
                // Started from the paused state: prepare, show the duration and stay paused.
                new AudioPlayerListener(((RetryFragmentDownloadListener) owner).host, 2).onStart();
                return;
            // Kind 8, and any kind not listed, does nothing when the player starts.
            default:
                return;
        }
    }

    /**
     * Kind 8: runs a notification button's action ("prev", "play" or "next") on the Bible tab.
     */
    public void onAction(String action) {
        // onStart and onAction split the kinds between them, so a download listener ignores
        // notification actions.
        if (kind != 8) {
            return;
        }
        // For kind 8, owner must be the AudioServiceConnection, whose host is the tab being
        // steered.
        BibleReadFragment host = ((AudioServiceConnection) owner).host;
        // The tab may be gone while the service still shows its notification.
        if (host.getView() == null || host.audioPlayer == null) {
            return;
        }
        // An unknown action string matches no branch and is ignored; for "play", a closed player
        // or a state other than the three checked below also does nothing.
        if ("prev".equals(action)) {
            host.previousChapter();
        } else if ("next".equals(action)) {
            host.nextChapter();
        } else if ("play".equals(action)) {
            // Same rule as the play / pause button of the reader: 1004 pauses, 1005 resumes and
            // 1003 loads the chapter again.
            if (AudioPlayer.isOpen()) {
                if (AudioPlayer.getState() == 1004) {
                    host.updatePlayButton(true);
                    host.audioPlayer.pause();
                } else if (AudioPlayer.getState() == 1005) {
                    host.updatePlayButton(false);
                    host.audioPlayer.continuePlay();
                } else if (AudioPlayer.getState() == 1003) {
                    host.playCurrentChapter();
                }
            }
        }
    }
}
