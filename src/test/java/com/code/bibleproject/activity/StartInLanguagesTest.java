/*
 * Runs one long scenario per device locale: a first launch from the launcher intent through the
 * agreement to the main screen, every tab, then screens opened from the Today tab. Shown text is
 * compared with strings each locale's test passes in, or with what the app's helpers return for
 * today. The first audio track is compared byte for byte with the bundled asset; the second,
 * reached with the next button, is downloaded from the test backend. backToEnglish puts back the
 * process-wide statics these tests change (language, backend origin, open audio, status flag, plan
 * support).
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.date.DateKey;
import app.fragment.BibleReadFragment;
import app.fragment.HomeFragment;
import app.fragment.PlanFragment;
import app.fragment.QuizFragment;
import app.fragment.QuizFragmentTest;
import app.fragment.ReaderHarness;
import app.fragment.TodayFragment;
import app.storage2.PrefUtil;
import app.ui.AppUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.StandInBackend;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.audio.PlaybackParamsShadow;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.facebook.appevents.m_2;

import config.AppConfig;
import network.AnalyticsTracker;
import settings.Language;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app on a Spanish, Portuguese and French device: the launcher start, every tab of the main screen, and the
 * Today card, a plan, a quiz level, a story, a morning prayer and the devotion, each with the language's own content;
 * the audio of Genesis 1 plays from the bundle and that of Genesis 2 comes from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlaybackParamsShadow.class)
public class StartInLanguagesTest {
    /**
     * Read when the test object is built, before any test changes it, so backToEnglish can restore
     * the origin in force before the test.
     */
    private final String origin = AnalyticsTracker.backendOrigin;

    @After
    public void backToEnglish() {
        // the process ends here on a device; later tests in this one start on an English device
        AppConfig.language = Language.EN;
        AppConfig.languageCode = "en";
        AnalyticsTracker.backendOrigin = origin;
        // Audio is closed here as well so that a test failing partway does not leave a player
        // running into the next test.
        ReaderHarness.closeAudio();
        PlanPrayerSupport.reset();
        MainApplication.statusFlag = false;
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void spanish() throws Exception {
        startsWithContent("Génesis", "Noé construyó el arca.", "El Señor es mi pastor", "¿Quién construyó el arca?", "Nacido en Belén");
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void portuguese() throws Exception {
        startsWithContent("Gênesis", "Noé construiu a arca.", "O Senhor é meu pastor", "Quem construiu a arca?", "Nascido em Belém");
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void french() throws Exception {
        startsWithContent("Genèse", "Noé a construit l'arche.", "Le Seigneur est mon berger", "Qui a construit l'arche ?", "Né à Bethléem");
    }

    /**
     * Arguments, in order: the book name of Genesis, the true/false quiz title on Today, the first
     * plan's title, the first quiz question, and the first story's chapter name, all in the locale
     * under test.
     */
    private void startsWithContent(String genesis, String trueFalse, String plan, String question, String story) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a load left in flight by an earlier test (its looper is gone) would never end
        m_2.a = null;
        // The agreement flag is saved as false so this launch is a first start even if an earlier
        // test saved true.
        PrefUtil.saveValue(app, "f_r_a_p_a_p", "k_a_p_a_p", false, false);
        // Using the launcher intent makes the splash start as it would from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // a first start: the agreement, with its two links in the language's text
        assertTrue(splash.findViewById(R.id.agree_button).isShown());
        splash.findViewById(R.id.agree_button).performClick();
        // nextScreen advances time until the splash starts an explicit screen; that intent is then
        // used to build MainActivity, as the system would.
        Intent next = SplashActivityTest.nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        TodayFragment today = (TodayFragment) tab(main, 0);
        assertEquals(trueFalse, today.tfQuizTitle.getText().toString());
        assertEquals(View.VISIBLE, today.planSection.getVisibility());
        assertEquals(plan, today.planTitles.get(0).getText().toString());
        // Today's two lists are expected to hold 2 and 4 items respectively in every locale.
        assertEquals(2, today.jesusList.getAdapter().getItemCount());
        assertEquals(4, today.classificationList.getAdapter().getItemCount());
        DateKey day = AppUtils.today();
        // The expected reference is computed from today's date and whether it is before evening,
        // using the same helpers, so the test passes at any hour of the day.
        ConfPrayerItem todays = MNPrayerHelper.getConfPrayerItem(day, AppUtils.isBeforeEvening());
        assertEquals(MNPrayerHelper.getConfPrayerItem_BookChapterVerse(todays), today.verseRefView.getText().toString());

        BibleReadFragment bible = (BibleReadFragment) tab(main, 1);
        // The reader fills its page asynchronously; idleUntil waits until the page has text before
        // anything is read from it.
        ReaderHarness.idleUntil(() -> ReaderHarness.pageText(bible).length() > 0);
        assertEquals(genesis, bible.bookNameView.getText().toString());
        // The text of ModelBible.getVerseValue(1, 1, 1) must appear on the page, which ties the
        // page to the current language's Bible text.
        assertTrue(ReaderHarness.pageText(bible).contains(ModelBible.getVerseValue(1, 1, 1)));
        // From here on the backend origin points at the test backend, so the track that isn't
        // bundled can be downloaded; backToEnglish restores the origin.
        AnalyticsTracker.backendOrigin = StandInBackend.origin();
        ReaderHarness.prepareAudio();
        AudioStoreRepository audio = new AudioStoreRepository(main);
        main.findViewById(R.id.audio_player_btn).performClick();
        ReaderHarness.idleUntil(() -> AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        String lang = AppConfig.languageCode;
        // The played file must equal the asset under src/main/assets/audio/<language code>/ whose
        // name joins 1_1_ with the book name, e.g. 1_1_Génesis.mp3 in the Spanish test.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/audio", lang, "1_1_" + genesis + ".mp3")),
                Files.readAllBytes(Paths.get(audio.getAudioFilePath(1, 1, 1))));
        // Next moves on to the second track, which is not bundled; the wait holds until the
        // repository has stored it and the player is playing again.
        main.findViewById(R.id.id_btnNext).performClick();
        ReaderHarness.idleUntil(() -> audio.getAudioStoreExists(1, 1, 2) > 0 && AudioPlayer.getState() == AudioPlayer.STATE_PLAYING);
        File second = new File(audio.getAudioFilePath(1, 1, 2));
        // The stored file goes through m_2.p and then m_2.o before the comparison, so the backend
        // file is compared with that output, not with the raw stored bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/audio", lang, "1", "1_2_" + genesis + ".mp3")), m_2.o(m_2.p(second)));
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        // the audio store outlives the test: leave it as the start made it
        audio.deleteById(audio.getAudioStoreEntity(1, 1, 2).getId());
        second.delete();
        ReaderHarness.closeAudio();

        QuizFragment quiz = (QuizFragment) tab(main, 2);
        // The level cell is looked up now, while the quiz tab is shown, and clicked only later,
        // after other screens have been opened.
        View level = QuizFragmentTest.levelCell(quiz.levelList, "1");
        PlanFragment plans = (PlanFragment) tab(main, 3);
        assertEquals(plan, ((TextView) plans.topPlanList.getChildAt(0).findViewById(R.id.title1)).getText().toString());
        HomeFragment more = (HomeFragment) tab(main, 4);
        // On this fresh start the More tab shows its empty state.
        assertEquals(View.VISIBLE, more.emptyStateLayout.getVisibility());

        // the Today card opens the day's prayer, and the morning prayer of the day opens too
        today.bottomCard.performClick();
        // The card's click started the prayer screen; started(...) fetches that intent and launch
        // builds the activity from it.
        prayerShows(PlanPrayerSupport.launch(MorningAndNightPrayerActivity.class, PlanPrayerSupport.started(MorningAndNightPrayerActivity.class)), todays);
        // start2 is called directly with today's date and true, and the shown prayer must match
        // the helper's item for that day and true.
        MorningAndNightPrayerActivity.start2(main, day.year, day.month, day.day, true, "Value_Enter_From_Today");
        prayerShows(PlanPrayerSupport.launch(MorningAndNightPrayerActivity.class, PlanPrayerSupport.started(MorningAndNightPrayerActivity.class)),
                MNPrayerHelper.getConfPrayerItem(day, true));

        // The view with id iv_login_uid on the Today tab opens the daily devotion.
        today.getView().findViewById(R.id.iv_login_uid).performClick();
        DailyDevotionActivity devotion = PlanPrayerSupport.launch(DailyDevotionActivity.class, PlanPrayerSupport.started(DailyDevotionActivity.class));
        ConfDevotionItem item = DevotionHelper.getConfDevotionItem(day);
        assertTrue(item.getTitle().length() > 0);
        assertEquals(item.getTitle(), devotion.titleText.getText().toString());
        assertEquals(item.getDevotion(), devotion.devotionText.getText().toString());
        // The reference must begin with the book name that ModelBible gives for the item's book
        // number, so it too is in the current language.
        assertTrue(devotion.referenceView.getText().toString().startsWith(ModelBible.getBookName(item.getBook())));

        today.planItems.get(0).performClick();
        StartPlanActivity start = PlanPrayerSupport.launch(StartPlanActivity.class, PlanPrayerSupport.started(StartPlanActivity.class));
        assertEquals(plan, start.titleText.getText().toString());
        // The first day row's action button opens that day's reading.
        start.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_button).performClick();
        DailyPlanActivity reading = PlanPrayerSupport.launch(DailyPlanActivity.class, PlanPrayerSupport.started(DailyPlanActivity.class));
        assertTrue(reading.verseAdapter.getCount() > 0);

        level.performClick();
        QuizActivity questions = PlanPrayerSupport.launch(QuizActivity.class, PlanPrayerSupport.started(QuizActivity.class));
        // The quiz loads its questions off the main thread; waitFor returns true once the loading
        // overlay is no longer visible, and the question is read only after that.
        assertTrue(PlanPrayerSupport.waitFor(() -> questions.loadingOverlay.getVisibility() != View.VISIBLE));
        assertEquals(question, questions.questionTitleText.getText().toString());

        today.jesusList.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoryActivity reader = PlanPrayerSupport.launch(StoryActivity.class, PlanPrayerSupport.started(StoryActivity.class));
        assertEquals(story, reader.chapterNameText.getText().toString());
    }

    /** The tab at that position, shown as a tap on it shows it. */
    private static Fragment tab(MainActivity main, int position) {
        // viewPager is reached through the class, not through the activity passed in; passing
        // false switches the page at once, with no scroll animation to wait for.
        MainActivity.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        Fragment page = (Fragment) main.fragments.get(position);
        // A page that is not resumed would mean the pager had not actually shown it.
        assertTrue(page.isResumed());
        return page;
    }

    private static void prayerShows(MorningAndNightPrayerActivity a, ConfPrayerItem item) {
        // The prayer must be non-empty so the equality check below can't pass on two empty texts.
        assertTrue(item.prayer.length() > 0);
        assertEquals(item.prayer, a.secondHalfView.getText().toString());
        assertEquals(MNPrayerHelper.getConfPrayerItem_BookChapterVerse(item), a.bookTitleView.getText().toString());
    }
}
