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
                AudioSheet.onAddEndTimerComplete(this.sheet, mediaPlayer);
                return;
            case 1:
                AudioSheet.onRecreateComplete(this.sheet, mediaPlayer);
                return;
            case 2:
                AudioSheet.onPlayComplete(this.sheet, mediaPlayer);
                return;
            case 3:
                AudioSheet.onAddEndTimerFinished(this.sheet, mediaPlayer);
                return;
            // Any selector outside 0 to 3, not only 4, ends here in onCancelTimerComplete.
            default:
                AudioSheet.onCancelTimerComplete(this.sheet, mediaPlayer);
                return;
        }
    }
}
