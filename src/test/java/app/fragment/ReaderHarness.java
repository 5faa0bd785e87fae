/*
 * Opens the Bible tab through MainActivity.startReadAt and lets tests read what the reader shows.
 * idleUntil and idle pump the main looper while background threads post results back to it.
 * openReaderAt waits until the current chapter page exists and has text. currentPage finds that
 * page by its fragment tag, and pageText walks its visible views. prepareAudio wires the audio
 * service binding and a known media file before a test plays audio, and closeAudio releases the
 * process-wide player afterwards.
 */
package app.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.audio.AudioConst;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import com.code.bibleproject.service.AudioPlayerNotificationService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Opens the Bible tab the way the app does and reads what it shows (tests of the reader, audio and picker). */
public final class ReaderHarness {
    private ReaderHarness() {}

    /** Runs the main looper until the condition holds (background work posts back to it), 5 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        // Wall-clock deadline of 5000 ms from now.
        long end = System.currentTimeMillis() + 5000;
        do {
            ShadowLooper.idleMainLooper();
            // The condition is checked only after idling, so results posted to the looper count;
            // the method returns as soon as it holds.
            if (done.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        } while (System.currentTimeMillis() < end);
        // On timeout the method does not fail; it idles once more and returns, leaving it to the
        // caller's assertions to report the missing state.
        ShadowLooper.idleMainLooper();
    }

    /** A few rounds of the main looper, for work posted back from other threads right away. */
    public static void idle() {
        // Five rounds, each followed by a 20 ms sleep, give other threads about 100 ms to post
        // their work back.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** MainActivity as MainActivity.startReadAt starts it (page 1, Bible_Refresh), with window focus as on a device. */
    public static ActivityController<MainActivity> openReaderAt(int book, int chapter, int verse) {
        // startReadAt is called from screens (history, progress, result page ...): a plain one stands in
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow records the intent startReadAt starts instead of launching it, so it can be
        // read back on the next line.
        MainActivity.startReadAt(caller, book, chapter, verse);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The recorded intent is used to build the real MainActivity, so its extras are exactly
        // those startReadAt sets.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().windowFocusChanged(true);
        BibleReadFragment reader = reader(controller.get());
        // The wait ends when the current page fragment is attached and shows some text, or after 5
        // s.
        idleUntil(() -> currentPage(reader) != null && pageText(reader).length() > 0);
        return controller;
    }

    public static BibleReadFragment reader(MainActivity main) {
        // Index 1 of the activity's fragments list is the Bible tab; the cast fails if that slot
        // holds another fragment.
        return (BibleReadFragment) main.fragments.get(1);
    }

    public static BibleContentFragment currentPage(BibleReadFragment reader) {
        // The tag is "f" followed by the adapter's item id for the pager's current position; the
        // result is null until that page fragment is attached.
        return (BibleContentFragment) reader.getChildFragmentManager()
                .findFragmentByTag("f" + reader.pagerAdapter.getItemId(reader.chapterPager.getCurrentItem()));
    }

    /** The text of every TextView on the chapter page shown now. */
    public static String pageText(BibleReadFragment reader) {
        BibleContentFragment page = currentPage(reader);
        StringBuilder out = new StringBuilder();
        // A missing page or a page without a view yields an empty string, which openReaderAt keeps
        // waiting on.
        if (page != null && page.getView() != null) collect(page.getView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass, such as a Button or an EditText, also adds its text, each
        // followed by a newline.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The system side of audio: binding the audio service hands back the service's own binder, and the
     * platform player knows the decoded chapter file (Robolectric's player plays only files it is told of).
     */
    public static AudioPlayerNotificationService prepareAudio() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AudioPlayerNotificationService.class);
        // The service is created but not started. The binder from its onBind is registered below,
        // so a bindService with this intent receives the service's own binder.
        AudioPlayerNotificationService service = Robolectric.buildService(AudioPlayerNotificationService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        // MediaInfo(60000, 0) gives the temp chapter file a 60 s duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new java.io.File(AudioConst.DOWNLOAD_AUDIO_STORE_IN_FILE_ROOT_DIR + "/temp/", "temp.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return service;
    }

    /** The player is one object for the whole process: close what a test opened. */
    public static void closeAudio() {
        // clearAll is called only when isOpen reports an open player.
        if (AudioPlayer.isOpen()) AudioPlayer.getInstance().clearAll();
    }
}
