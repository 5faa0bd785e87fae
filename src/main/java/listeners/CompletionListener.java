/*
 * Handles media player completion for several owners, chosen by the kind passed with an untyped
 * target. Kind 0 forwards to a static helper on the target. Kind 1 and every other kind reach the
 * host BibleReadFragment through a download listener and read its saved play mode. Mode 2 replays
 * the audio, mode 1 advances to the next chapter, and any other mode does nothing.
 */
package listeners;

import android.media.MediaPlayer;

import app.fragment.BibleReadFragment;
import app.fragment.FragmentDownloadListener;
import app.fragment.RetryFragmentDownloadListener;

import com.chartboost.sdk.impl.o0_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0: o0_2.a((o0_2) this.target, mediaPlayer);
                    return;
            case 1: {
                FragmentDownloadListener downloadListener = (FragmentDownloadListener) this.target;
                BibleReadFragment f = downloadListener.host;

                int playType = f
                        .readStore
                        .readAudioSettings()
                        .playMode;

                if (playType == 2) {
                    f.audioPlayer.loopPlay();
                } else if (playType == 1) {
                    f.nextChapter();
                }
                return;
            }
            default: {
                // Same logic as kind 1, except the target must be the retry listener; a target of
                // another type throws ClassCastException.
                RetryFragmentDownloadListener downloadListener = (RetryFragmentDownloadListener) this.target;
                BibleReadFragment f = downloadListener.host;

                int playType = f
                        .readStore
                        .readAudioSettings()
                        .playMode;

                if (playType == 2) {
                    f.audioPlayer.loopPlay();
                } else if (playType == 1) {
                    f.nextChapter();
                }
            }
        }
    }
}
