/*
 * Handles the audio download result for the reading fragment. Success starts playback with a
 * callback tagged 9. Failure posts UI work, tagged 23, to the main thread, but only while the
 * hosting activity is still alive.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import com.code.bibleproject.audio.AudioPlayer;

import app.callback.LevelClickCallback;

public final class FragmentDownloadListener implements AudioPlayer.OnDownload {

    public final BibleReadFragment host;

    public FragmentDownloadListener(BibleReadFragment host) {
        this.host = host;
    }

    @Override
    public void onDownloadSuccess() {
        host.audioPlayer.playAsync(new LevelClickCallback(this, 9));
    }

    @Override
    public void onDownloadFail() {
        Fragment fragment = host;
        // getActivity() returns null once the fragment is detached. A finishing or destroyed
        // activity should not get new UI work, so the failure is dropped in those cases.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() ||
                fragment.getActivity().isDestroyed()) {
            return;
        }

        // The download callback may arrive off the main thread, so the failure work is posted with
        // runOnUiThread.
        fragment.getActivity().runOnUiThread(new androidx.lifecycle.z_2(this, 23));
    }
}
