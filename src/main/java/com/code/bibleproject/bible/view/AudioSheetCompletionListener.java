package com.code.bibleproject.bible.view;

import android.media.MediaPlayer;

/**
 * One completion listener for several AudioSheet callbacks, picked by selector 0 to 3.
 */
public final class AudioSheetCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int selector;
    public final AudioSheet sheet;

    public AudioSheetCompletionListener(AudioSheet sheet, int selector) {
        this.selector = selector;
        this.sheet = sheet;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.selector) {
            case 0:
                // The end-of-chapter timer fired: stop here, close the timer and go back to the
                // play-mode rule.
                this.sheet.audioPlayer.pause();
                this.sheet.checkPlayingStatus();
                if (this.sheet.bibleFragment != null) {
                    this.sheet.bibleFragment.syncAudioView();
                }
                this.sheet.timerSheet.complete();
                this.sheet.endOfChapter = false;
                this.sheet.audioPlayer.setOnCompleteListener(new AudioSheetCompletionListener(this.sheet, 3));
                return;
            // Selectors 1 to 3, and any other value, follow the play-mode rule.
            default:
                applyPlayMode();
                return;
        }
    }

    // Play mode 2 replays the chapter, mode 1 moves to the next one, any other mode stops there.
    private void applyPlayMode() {
        int playMode = this.sheet.preferenceProvider.readAudioSettings().playMode;
        if (playMode == 2) {
            this.sheet.audioPlayer.loopPlay();
        } else if (playMode == 1) {
            this.sheet.bibleFragment.nextChapter();
        }
    }
}
