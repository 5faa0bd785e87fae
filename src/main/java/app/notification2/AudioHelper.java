/*
 * Thin static wrappers around platform calls that exist only from a given API level, each marked
 * with that level, so callers must check the running SDK before calling them. They cover
 * MediaPlayer seek modes, building and abandoning audio focus requests, and registering an
 * exported broadcast receiver.
 */
package app.notification2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.RequiresApi;

import com.code.bibleproject.service.AudioPlayerNotificationService;

public abstract class AudioHelper {

    @RequiresApi(28)
    public static void seekToPreviousSync(MediaPlayer player, long seekPos) {
        // Moves to the sync frame at or before seekPos.
        player.seekTo(seekPos, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
    @RequiresApi(28)
    public static void seekToNextSync(MediaPlayer player, long seekPos) {
        // Moves to the sync frame at or after seekPos.
        player.seekTo(seekPos, MediaPlayer.SEEK_NEXT_SYNC);
    }
    @RequiresApi(28)
    public static void seekToClosest(MediaPlayer player, long seekPos) {
        // Moves to the frame nearest seekPos, which need not be a sync frame.
        player.seekTo(seekPos, MediaPlayer.SEEK_CLOSEST);
    }
    @RequiresApi(28)
    public static void seekToClosestSync(MediaPlayer player, long seekPos) {
        // Moves to the sync frame nearest seekPos, whether before or after it.
        player.seekTo(seekPos, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    @RequiresApi(26)
    public static AudioFocusRequest.Builder createFocusRequestBuilder(int audioFocus) {
        return new AudioFocusRequest.Builder(audioFocus);
    }

    @RequiresApi(26)
    public static AudioFocusRequest.Builder copyFocusRequestBuilder(AudioFocusRequest focusRequest) {
        return new AudioFocusRequest.Builder(focusRequest);
    }

    @SuppressWarnings({"EmptyMethod", "RedundantSuppression"})
    public static void noop() {}

    @RequiresApi(26)
    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest focusRequest) {
        manager.abandonAudioFocusRequest(focusRequest);
    }

    @RequiresApi(33)
    public static void registerExportedReceiver(AudioPlayerNotificationService audioPlayerNotificationService, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // The exported flag lets broadcasts from other apps reach this receiver.
        audioPlayerNotificationService.registerReceiver(receiver,intentFilter, Context.RECEIVER_EXPORTED);
    }
}
