/*
 * Reacts to the result of an audio download for the fragment behind the connection. On success it
 * starts asynchronous playback with a start listener that does nothing, and a failed download is
 * ignored.
 */
package app.fragment;

import com.code.bibleproject.audio.AudioPlayer;

public final class AudioDownloadListener implements AudioPlayer.OnDownload {
    public final AudioServiceConnection host;

    public AudioDownloadListener(AudioServiceConnection host) {
        this.host = host;
    }

    @Override
    public void onDownloadSuccess() {
        host.host.audioPlayer.playAsync(new NoOpStartListener());
    }

    @Override
    public void onDownloadFail() {
    }
}
