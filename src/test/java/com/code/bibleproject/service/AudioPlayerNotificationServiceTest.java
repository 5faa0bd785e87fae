/*
 * Drives the reader's audio through ReaderHarness and checks AudioPlayerNotificationService.
 * Clicking the audio button starts playback and the service, which shows foreground notification
 * 10001 on Audio_Player_Channel with the current chapter as its title. The next and prev
 * broadcasts turn the reader one chapter forward and back, and the close button stops the service.
 * PlaybackParamsShadow stands in for the player's playback parameters, and closeAudio runs before
 * and after so no playback crosses tests.
 */
package com.code.bibleproject.service;

import static app.fragment.ReaderHarness.closeAudio;
import static app.fragment.ReaderHarness.idle;
import static app.fragment.ReaderHarness.idleUntil;
import static app.fragment.ReaderHarness.openReaderAt;
import static app.fragment.ReaderHarness.prepareAudio;
import static app.fragment.ReaderHarness.reader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.audio.PlaybackParamsShadow;

import app.fragment.BibleReadFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The audio notification: started with the reader's audio, its buttons drive the reader, closing audio stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackParamsShadow.class)
public class AudioPlayerNotificationServiceTest {

    @After
    public void tearDown() {
        closeAudio();
    }

    @Test
    public void openingAudioShowsTheChapterNotificationWhoseButtonsTurnTheReader() {
        // Closed first too, in case an earlier test left audio open.
        closeAudio();
        Application app = RuntimeEnvironment.getApplication();
        // prepareAudio returns the service instance whose foreground notification is checked
        // below.
        AudioPlayerNotificationService service = prepareAudio();
        MainActivity main = openReaderAt(1, 1, 1).get();
        BibleReadFragment reader = reader(main);
        main.findViewById(R.id.audio_player_btn).performClick();
        // Playback starts asynchronously, so the test waits for STATE_PLAYING before looking for
        // the started service.
        idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioPlayerNotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals(10001, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10001);
        assertNotNull(notification);
        assertEquals("Audio_Player_Channel", notification.getChannelId());
        // Inflating the RemoteViews shows what the notification actually displays; the reader
        // opened at 1, 1, 1 gives "Genesis 1".
        View shown = notification.contentView.apply(app, null);
        assertEquals("Genesis 1", ((TextView) shown.findViewById(R.id.tv_audio_title)).getText().toString());

        app.sendBroadcast(new Intent("next"));
        // The broadcast is handled through the main looper, so idle() lets it reach the reader
        // before its chapter is read.
        idle();
        assertEquals("2", reader.chapterView.getText().toString());
        app.sendBroadcast(new Intent("prev"));
        idle();
        assertEquals("1", reader.chapterView.getText().toString());

        main.findViewById(R.id.id_audio_close_btn).performClick();
        // Closing must stop the same service class that playback started.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(AudioPlayerNotificationService.class.getName(), stopped.getComponent().getClassName());
    }
}
