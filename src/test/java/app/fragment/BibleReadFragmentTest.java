/*
 * Robolectric tests of the Bible tab. Each test opens MainActivity at a stored book, chapter and
 * verse through ReaderHarness, then drives the chapter buttons, the picker and search results, the
 * preference sheets and the audio player. Location, reading preferences and audio settings are
 * read back from the Key_Read_Status shared preferences, and reading time from PrefUtil files
 * keyed by today. AudioPlayer is reached through static calls, so audio is closed both before and
 * after every test. Books and chapters count from 1: Genesis 1 is book 1, chapter 1, and John is
 * book 43.
 */
package app.fragment;

import static app.fragment.ReaderHarness.closeAudio;
import static app.fragment.ReaderHarness.idle;
import static app.fragment.ReaderHarness.idleUntil;
import static app.fragment.ReaderHarness.openReaderAt;
import static app.fragment.ReaderHarness.pageText;
import static app.fragment.ReaderHarness.prepareAudio;
import static app.fragment.ReaderHarness.reader;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.audio.PlaybackParamsShadow;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.bible.ModelBible;
import com.facebook.appevents.m_2;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import androidx.core.graphics.ColorUtils;

import app.storage2.PrefUtil;
import app.ui.AudioDownloader2;
import com.facebook.appevents.g_2;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import network.AnalyticsTracker;
import timing.TimeTracker;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Bible tab: chapter pages, chapter buttons, reading time, the reading preferences and the audio sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackParamsShadow.class)
public class BibleReadFragmentTest {
    /**
     * Key_Read_Status is opened in mode 0, private, and the reader's saves to it are what the
     * tests check.
     */
    private SharedPreferences readStatus;

    @Before
    public void setUp() {
        PrefUtil.files.clear();
        // Closing before as well as after means a player left open by a failed test cannot start
        // this one already playing.
        closeAudio();
        readStatus = RuntimeEnvironment.getApplication().getSharedPreferences("Key_Read_Status", 0);
    }

    @After
    public void tearDown() {
        closeAudio();
    }

    @Test
    public void readerOpensAtTheStoredLocationAndTurnsToTheNextChapter() {
        // The reader starts at book 43, chapter 3, verse 16, which must show as John 3.
        MainActivity main = openReaderAt(43, 3, 16).get();
        BibleReadFragment reader = reader(main);
        // The main pager stands on page 1 once the reader is open.
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals("John", reader.bookNameView.getText().toString());
        assertEquals("3", reader.chapterView.getText().toString());
        // Verses are shown as number, dot and text with no space between, as in 16.For God so
        // loved the world.
        assertTrue(pageText(reader).contains("16.For God so loved the world"));

        main.findViewById(R.id.id_btnNext).performClick();
        // The first verse of chapter 4 is taken from ModelBible and trimmed, so the check does not
        // depend on hard-coded text.
        String firstOfFour = ModelBible.getVerseValue(43, 4, 1).trim();
        // The next page loads asynchronously, so the test idles until the text appears before
        // asserting.
        idleUntil(() -> pageText(reader).contains(firstOfFour));
        assertTrue(pageText(reader).contains("1." + firstOfFour));
        assertEquals("4", reader.chapterView.getText().toString());
        // Turning the page also saves the new chapter, 4, as CHAPTER.
        assertEquals(4, readStatus.getInt("CHAPTER", 0));
    }

    @Test
    public void theReaderReloadsWhenThePickerOrTheSearchReturnsOkOnly() {
        MainActivity main = openReaderAt(1, 1, 1).get();
        BibleReadFragment reader = reader(main);
        main.findViewById(R.id.id_book_select_layout).performClick();
        // The picker's intent is captured so that its result can be fed back later with
        // receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BookSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        // the picker saves the location it returns OK for
        readStatus.edit().putInt("BOOK", 19).putInt("CHAPTER", 23).putInt("VERSE", 1).commit();
        // RESULT_OK with an empty intent is enough. The reader reloads from the saved BOOK 19 and
        // CHAPTER 23, which show as Psalms 23.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        idleUntil(() -> "Psalms".contentEquals(reader.bookNameView.getText()));
        assertEquals("23", reader.chapterView.getText().toString());
        assertTrue(pageText(reader).contains("The LORD is my shepherd"));

        main.findViewById(R.id.id_search_layout).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BibleSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The location saved before a cancelled search must be ignored: after RESULT_CANCELED the
        // page stays on Psalms although BOOK now holds 43.
        readStatus.edit().putInt("BOOK", 43).putInt("CHAPTER", 11).commit();
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Psalms", reader.bookNameView.getText().toString());
        main.findViewById(R.id.id_search_layout).performClick();
        search = shadowOf(main).getNextStartedActivityForResult();
        // A search that returns OK reloads from the saved values, book 43 and chapter 11.
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, new Intent());
        idleUntil(() -> "John".contentEquals(reader.bookNameView.getText()));
        // Lazarus in verse 1 shows that chapter 11 came from the saved CHAPTER.
        assertTrue(pageText(reader).contains("1.Now a certain man was sick, named Lazarus"));
    }

    @Test
    public void chapterButtonsCrossIntoTheNeighbouringBooksAndStopAtGenesisOne() {
        // John has 21 chapters, so Next from 21 must cross into book 44 at chapter 1, and the
        // crossing is saved as BOOK.
        MainActivity main = openReaderAt(43, 21, 1).get();
        BibleReadFragment reader = reader(main);
        main.findViewById(R.id.id_btnNext).performClick();
        idleUntil(() -> "Acts".contentEquals(reader.bookNameView.getText()));
        assertEquals("1", reader.chapterView.getText().toString());
        assertEquals(44, readStatus.getInt("BOOK", 0));

        // back from the first chapter of a book lands on the last chapter of the book before
        main.findViewById(R.id.id_btnPrev).performClick();
        // Prev from the first chapter of Acts goes back to John 21 and saves 21 as CHAPTER.
        idleUntil(() -> "John".contentEquals(reader.bookNameView.getText()));
        assertEquals("21", reader.chapterView.getText().toString());
        assertEquals(21, readStatus.getInt("CHAPTER", 0));

        // A second activity opened at Genesis 1 tests the lower end: Prev shows book_cant_prev and
        // leaves BOOK and CHAPTER at 1.
        MainActivity first = openReaderAt(1, 1, 1).get();
        first.findViewById(R.id.id_btnPrev).performClick();
        idle();
        assertEquals(first.getString(R.string.book_cant_prev), ShadowToast.getTextOfLatestToast());
        assertEquals(1, readStatus.getInt("BOOK", 0));
        assertEquals(1, readStatus.getInt("CHAPTER", 0));
    }

    @Test
    public void readingTimeAddsUpPerDayUntilTheDayIsFull() {
        ActivityController<MainActivity> controller = openReaderAt(1, 1, 1);
        BibleReadFragment reader = reader(controller.get());
        // Reading time is kept in r_r_s_t_f in milliseconds, one key per day from todayKey.
        String today = TimeTracker.todayKey();
        long hour = 3600_000L;
        // Seeding 3 h and setting resumeTime 2 h back makes pause add the session, 3 h + 2 h = 5
        // h. The extra minute allowed covers the test's own run time.
        PrefUtil.saveValue(controller.get(), "r_r_s_t_f", today, 3 * hour, 0L);
        reader.resumeTime = System.currentTimeMillis() - 2 * hour;
        controller.pause();
        long read = (long) PrefUtil.getValue(controller.get(), "r_r_s_t_f", today, 0L);
        assertTrue("3 h stored + a 2 h session, was " + read, read >= 5 * hour && read < 5 * hour + 60_000L);

        // once other screens and reading fill the 24 hours, a session adds nothing
        PrefUtil.saveValue(controller.get(), "r_o_s_t_f", today, 19 * hour, 0L);
        // r_o_s_t_f now holds 19 h, and 19 h plus the 5 h already read is exactly 24 h, so the
        // next hour must add nothing.
        controller.resume();
        // resumeTime is set back only after resume, the same order as in the first session, so the
        // new session starts an hour ago.
        reader.resumeTime = System.currentTimeMillis() - hour;
        controller.pause();
        assertEquals(read, (long) PrefUtil.getValue(controller.get(), "r_r_s_t_f", today, 0L));
    }

    @Test
    public void preferencesSheetRestylesTheChapterAndKeepsTheChoice() {
        MainActivity main = openReaderAt(1, 1, 1).get();
        BibleReadFragment reader = reader(main);
        // The preferences sheet opens as a dialog, fetched once the click has been idled through.
        main.findViewById(R.id.id_preferences_layout).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // cl_dark chooses the dark page, whose background is later checked as 0xFF191919.
        sheet.findViewById(R.id.cl_dark).performClick();
        // the dark page's top bar stays dark under its white book title
        int bar = ((ColorDrawable) reader.navigationBar.getBackground()).getColor();
        // calculateContrast returns a ratio from 1 to 21, and the title's colour against the bar's
        // must reach at least 4.5.
        assertTrue(ColorUtils.calculateContrast(reader.bookNameView.getCurrentTextColor(), bar) >= 4.5);
        // the text-size bar has seven knots: the last one gives the largest size (the bar places
        // its knots when drawn, which Robolectric does not do by itself)
        View sizes = sheet.findViewById(R.id.knv_text_size);
        // The bitmap matches the view's own size, so the draw lays out the knots at the positions
        // the touch is aimed at.
        sizes.draw(new Canvas(Bitmap.createBitmap(sizes.getWidth(), sizes.getHeight(), Bitmap.Config.ARGB_8888)));
        // A DOWN event 5 px inside the right edge, at half height, lands on the last of the seven
        // knots.
        sizes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sizes.getWidth() - 5, sizes.getHeight() / 2f, 0));
        // TEXTSIZE is saved on the touch itself, without closing the sheet, and must equal g_2.j
        // exactly.
        assertEquals(g_2.j, readStatus.getFloat("TEXTSIZE", 0f), 0f);
        // pref_line_spacing_2 chooses the spacing that is later read back as 1.7.
        sheet.findViewById(R.id.pref_line_spacing_2).performClick();
        // cl_parent opens the font list as a second dialog, so getLatestDialog now returns the
        // list and not the sheet.
        sheet.findViewById(R.id.cl_parent).performClick();
        idle();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.list);
        // Row 2 of the font list is Gentium, and choosing it saves TEXTFONT 3, one more than its
        // position.
        View gentium = list.getAdapter().getView(2, null, list);
        assertEquals("Gentium", ((TextView) gentium.findViewById(R.id.font_row_section_text)).getText().toString());
        gentium.findViewById(R.id.font_row_section_root).performClick();
        fonts.findViewById(R.id.close_btn).performClick();
        idle();

        // Every choice is checked only after the font dialog has closed: background, spacing, font
        // number and the sheet's font label.
        assertEquals(0xFF191919, readStatus.getInt("READBACKGROUND", 0));
        assertEquals(1.7f, readStatus.getFloat("LINESPACING", 0f), 0.001f);
        assertEquals(3, readStatus.getInt("TEXTFONT", 0));
        assertEquals("Gentium", ((TextView) sheet.findViewById(R.id.tv_font)).getText().toString());
        // The verse view on the current page shows the choices already applied: dark background
        // and 1.7 spacing.
        TextView verse = ReaderHarness.currentPage(reader).getView().findViewById(R.id.item_bible_content);
        assertEquals(0xFF191919, ((ColorDrawable) verse.getBackground()).getColor());
        assertEquals(1.7f, verse.getLineSpacingMultiplier(), 0.001f);
        // white words on the dark page
        android.text.Spanned text = (android.text.Spanned) verse.getText();
        // The colour comes from the last span over the verse's final character, which must be
        // white on the dark page.
        android.text.style.ForegroundColorSpan[] colours = text.getSpans(text.length() - 1, text.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(0xFFFFFFFF, colours[colours.length - 1].getForegroundColor());
        // opened again, the bar stands at the largest size chosen
        sheet.dismiss();
        // Reopening builds a new bar. selectNum is read by reflection, and 6 is the last of seven
        // knots counted from 0.
        main.findViewById(R.id.id_preferences_layout).performClick();
        idle();
        View again = ShadowDialog.getLatestDialog().findViewById(R.id.knv_text_size);
        assertEquals(6, (int) org.robolectric.util.ReflectionHelpers.getField(again, "selectNum"));
    }

    @Test
    public void audioButtonPlaysTheChapterInTheSheetAndCloseStopsIt() {
        prepareAudio();
        MainActivity main = openReaderAt(1, 1, 1).get();
        main.findViewById(R.id.audio_player_btn).performClick();
        // Playback starts asynchronously, so the test idles until AudioPlayer reports
        // STATE_PLAYING.
        idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        // The chapter lasts 01:00, which is why later tests idle 61 s to pass its end.
        assertEquals("01:00", ((TextView) sheet.findViewById(R.id.total_time_text)).getText().toString());
        // While audio is open, the player section takes the place of the audio button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.audio_section).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.audio_player_btn).getVisibility());

        // play_icon toggles, so pressing it while playing pauses.
        sheet.findViewById(R.id.play_icon).performClick();
        assertEquals(AudioPlayer.STATE_PAUSE, AudioPlayer.getState());

        // Closing from the main screen stops the player and brings the audio button back.
        main.findViewById(R.id.id_audio_close_btn).performClick();
        idle();
        assertFalse(AudioPlayer.isOpen());
        assertEquals(View.GONE, main.findViewById(R.id.audio_section).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.audio_player_btn).getVisibility());
    }

    @Test
    public void aChapterThatIsNotBundledIsDownloadedFromTheBackendAndPlayed() throws Exception {
        // backendOrigin is static, so it is swapped for this test and restored in finally even
        // when an assertion fails.
        String origin = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        try {
            prepareAudio();
            MainActivity main = openReaderAt(1, 2, 1).get();
            AudioStoreRepository store = new AudioStoreRepository(main);
            // The store has no entry for this chapter before the click, so playing it has to fetch
            // it.
            assertEquals(0, store.getAudioStoreExists(1, 1, 2));
            main.findViewById(R.id.audio_player_btn).performClick();
            idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
            assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
            // stored as the stand-in's chapter file in the app's hex form
            byte[] held = Files.readAllBytes(Paths.get("stubs/backend/audio/en/1/1_2_Genesis.mp3"));
            // The expected bytes are the backend's own file for the same chapter, Genesis 2.
            File stored = new File(store.getAudioFilePath(1, 1, 2));
            // The stored file passes through m_2.p and then m_2.o before it is compared byte for
            // byte.
            assertArrayEquals(held, m_2.o(m_2.p(stored)));
            // the audio store outlives the test: leave it as the start made it
            store.deleteById(store.getAudioStoreEntity(1, 1, 2).getId());
            stored.delete();
        } finally {
            AnalyticsTracker.backendOrigin = origin;
        }
    }

    // Playing on into a chapter whose audio cannot be fetched says that the download failed.
    @Test
    public void nextChapterWhoseAudioDownloadFailsSaysSo() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path answers 404 with length -1, meaning no body, so every audio fetch fails.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String origin = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();
        // a fresh downloader, so the request does not wait behind downloads of earlier tests
        AudioDownloader2.instance = null;
        try {
            prepareAudio();
            MainActivity main = openReaderAt(1, 1, 1).get();
            main.findViewById(R.id.audio_player_btn).performClick();
            idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
            // Next on chapter 1 moves on to chapter 2, whose audio must come from the failing
            // server.
            main.findViewById(R.id.id_btnNext).performClick();
            // The test waits for any toast to appear and then checks its exact text.
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            AnalyticsTracker.backendOrigin = origin;
            // stop(0) shuts the server down at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void speedCyclesThroughItsSixStepsAndTheRepeatModeDecidesWhatFollowsAChapter() {
        prepareAudio();
        MainActivity main = openReaderAt(1, 1, 1).get();
        BibleReadFragment reader = reader(main);
        main.findViewById(R.id.audio_player_btn).performClick();
        idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // From the default speed of 1, each tap moves one step, 1.25, 1.5, 2, 0.5, 0.75 and back
        // to 1, so six taps return to the start.
        float[] steps = {1.25f, 1.5f, 2f, 0.5f, 0.75f, 1f};
        for (float step : steps) {
            sheet.findViewById(R.id.speedImgClickArea).performClick();
            // Each speed is saved to AUDIOPLAYSPEED on the tap itself.
            assertEquals(step, readStatus.getFloat("AUDIOPLAYSPEED", 0f), 0f);
        }

        // repeat one: the chapter starts again when it ends
        sheet.findViewById(R.id.patternImgClickArea).performClick();
        // One tap from the default mode gives 2, and the next gives 1. Each is saved as
        // AUDIOPLAYMODE.
        assertEquals(2, readStatus.getInt("AUDIOPLAYMODE", 0));
        // Idling 61 s passes the 60 s chapter end, so the repeat mode decides what follows.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        assertEquals("1", reader.chapterView.getText().toString());

        // repeat all: the reader moves on to the next chapter
        sheet.findViewById(R.id.patternImgClickArea).performClick();
        assertEquals(1, readStatus.getInt("AUDIOPLAYMODE", 0));
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        // Under mode 1 the reader itself turns to chapter 2 and saves it as CHAPTER.
        assertEquals("2", reader.chapterView.getText().toString());
        assertEquals(2, readStatus.getInt("CHAPTER", 0));
    }

    @Test
    public void endOfChapterTimerPausesWhereTheChapterEnds() {
        prepareAudio();
        MainActivity main = openReaderAt(1, 1, 1).get();
        BibleReadFragment reader = reader(main);
        main.findViewById(R.id.audio_player_btn).performClick();
        idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
        // The timer button in the player sheet opens the timer list as a new dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.timerImgClickArea).performClick();
        Dialog timers = ShadowDialog.getLatestDialog();
        ListView list = timers.findViewById(R.id.list);
        // Row 1 is the end-of-chapter timer, confirmed by its label before it is clicked.
        View endOfChapter = list.getAdapter().getView(1, null, list);
        assertEquals(main.getString(R.string.timer_endofchapter), ((TextView) endOfChapter.findViewById(R.id.sheet_timer_row_text)).getText().toString());
        endOfChapter.findViewById(R.id.sheet_timer_row_root).performClick();
        // Choosing a row closes the list at once.
        assertFalse(timers.isShowing());

        // After 61 s the chapter has ended, and the timer leaves the player paused on chapter 1
        // instead of moving on.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        assertEquals(AudioPlayer.STATE_PAUSE, AudioPlayer.getState());
        assertEquals("1", reader.chapterView.getText().toString());
    }
}
