package com.code.bibleproject.bible.view;

import android.media.MediaPlayer;

import app.prefs.ReadStatusStore;

/**
 * Player completion callback carrying a ReadStatusStore. Selector 0 calls onClickComplete; any
 * other value calls onEndOfChapterClickComplete.
 */
public final class AudioSheetTrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int selector;
    public final AudioSheet sheet;
    public final ReadStatusStore track;

    public AudioSheetTrackCompletionListener(AudioSheet sheet, ReadStatusStore track, int selector) {
        this.selector = selector;
        this.sheet = sheet;
        this.track = track;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.selector) {
            case 0: {
                // Play mode 2 replays the chapter, mode 1 moves to the next one, any other mode
                // stops there.
                int playMode = this.track.readAudioSettings().playMode;
                if (playMode == 2) {
                    this.sheet.audioPlayer.loopPlay();
                } else if (playMode == 1) {
                    this.sheet.bibleFragment.nextChapter();
                }
                return;
            }
            default:
                // The end-of-chapter timer fired: stop here, close the timer and go back to the
                // play-mode rule.
                this.sheet.audioPlayer.pause();
                this.sheet.checkPlayingStatus();
                if (this.sheet.bibleFragment != null) {
                    this.sheet.bibleFragment.syncAudioView();
                }
                this.sheet.timerSheet.complete();
                this.sheet.endOfChapter = false;
                this.sheet.audioPlayer.setOnCompleteListener(new AudioSheetTrackCompletionListener(this.sheet, this.track, 0));
                return;
        }
    }
}
