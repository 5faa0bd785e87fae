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
            case 0:
                AudioSheet.onClickComplete(this.sheet, this.track, mediaPlayer);
                return;
            default:
                AudioSheet.onEndOfChapterClickComplete(this.sheet, this.track, mediaPlayer);
                return;
        }
    }
}
