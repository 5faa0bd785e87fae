/*
 * Decides what happens when a chapter's audio ends, based on the saved play mode. Mode 2 replays
 * through loopPlay, mode 1 moves to the next chapter, and any other mode stops. Both kinds run
 * identical steps.
 */
package app.fragment;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final BibleReadFragment host;

    public PlaybackCompletionListener(BibleReadFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                BibleReadFragment fragment = this.host;
                // Settings are read fresh on each completion, so a mode change takes effect at the
                // next track end without re-registering.
                int playMode = fragment.readStore.readAudioSettings().playMode;
                // Mode 2 returns before the mode 1 check, so a replay never also advances the
                // chapter.
                if (playMode == 2) {
                    fragment.audioPlayer.loopPlay();
                    return;
                } else {
                    // If nextChapter loads a new chapter, it must set up its own completion
                    // listener. This one is not re-armed here.
                    if (playMode == 1) {
                        fragment.nextChapter();
                        return;
                    }
                    return;
                }
            default:
                BibleReadFragment fragment2 = this.host;
                int playMode2 = fragment2.readStore.readAudioSettings().playMode;
                if (playMode2 == 2) {
                    fragment2.audioPlayer.loopPlay();
                    return;
                } else {
                    if (playMode2 == 1) {
                        fragment2.nextChapter();
                        return;
                    }
                    return;
                }
        }
    }
}
