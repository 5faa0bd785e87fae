/*
 * Brings the reading fragment's audio sheet, buttons and service notification in line with the
 * audio player. onChanged pushes the current chapter and book name to the bound service. onStart
 * finishes the loading state in one of two modes: kind 1 shows the playing UI and keeps playback
 * running, and any other kind shows the paused UI and pauses the player. Both modes attach a
 * PlaybackCompletionListener, which decides what happens when the track ends.
 */
package app.fragment;

import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.view.AudioSheet;

import app.audio.AudioServiceBinding;

public final class AudioPlayerListener implements AudioPlayer.OnChange, AudioPlayer.OnStartListener {
    /**
     * Picks the onStart branch: 1 means keep playing, and every other value means start paused.
     */
    public final int kind;
    public final BibleReadFragment host;

    public AudioPlayerListener(BibleReadFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged() {
        BibleReadFragment fragment = this.host;
        AudioServiceBinding audioServiceBinding = fragment.serviceBinding;
        // The binding stays null until AudioServiceConnection.onServiceConnected sets it, so
        // changes that arrive before the service binds are dropped.
        if (audioServiceBinding != null) {
            audioServiceBinding.updateChapter(fragment.readingProgress.chapter, ModelBible.getBookName(fragment.readingProgress.book));
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 1:
                BibleReadFragment fragment = this.host;
                // When the player reports state 1006 nothing is updated. The value is compared as
                // it stands.
                if (AudioPlayer.getState() != 1006) {
                    AudioSheet sheet = fragment.audioSheet;
                    // The sheet or player can be gone, for example after the view is torn down, so
                    // the UI work is skipped rather than risking a NullPointerException.
                    if (sheet == null || fragment.audioPlayer == null) {
                        return;
                    }
                    sheet.closeLoadAnim();
                    fragment.audioSheet.setTotalTime(fragment.audioPlayer.getDuration());
                    fragment.audioSheet.setPlayUI();
                    fragment.audioSheet.startTimerTask();
                    // This is set after the duration and timer are started, so the completion
                    // handler is in place before playback can end.
                    fragment.audioPlayer.setOnCompleteListener(new PlaybackCompletionListener(fragment, 0));
                    fragment.updatePlayButton(false);
                    fragment.hideBuffering();
                    fragment.playingIndicator.setVisibility(8);
                    fragment.audioPlayer.setPlayStatus(fragment.audioSettings);
                    fragment.syncAudioView();
                    fragment.audioSheet.checkPlayingStatus();
                    return;
                }
                return;
            default:
                BibleReadFragment fragment2 = this.host;
                if (fragment2.audioSheet == null || fragment2.audioPlayer == null) {
                    return;
                }
                fragment2.audioSheet.closeLoadAnim();
                fragment2.audioSheet.setTotalTime(fragment2.audioPlayer.getDuration());
                // In this branch the sheet shows the pause state and updatePlayButton gets true,
                // the opposite of the kind 1 branch.
                fragment2.audioSheet.setPauseUI();
                fragment2.audioSheet.startTimerTask();
                fragment2.audioPlayer.setOnCompleteListener(new PlaybackCompletionListener(fragment2, 1));
                fragment2.updatePlayButton(true);
                fragment2.hideBuffering();
                fragment2.playingIndicator.setVisibility(8);
                fragment2.audioPlayer.setPlayStatus(fragment2.audioSettings);
                // The status is applied before pausing. Playback has already begun, so the player
                // is halted right after it starts.
                fragment2.audioPlayer.pause();
                fragment2.syncAudioView();
                return;
        }
    }
}
