/*
 * Runs the Bible reading screen, showing one chapter per page of a ViewPager2 whose swiping is
 * turned off, so chapters change only through the previous/next buttons, book selection, search
 * results or a reload. The reading location lives in ReadStatusStore and is reread whenever the
 * reader is rebuilt, so the code writes the store first and reads it back later. The screen also
 * drives the shared AudioPlayer through a bound notification service and mirrors its numeric
 * states in the audio panel. onCreate loads settings and onViewCreated binds the views, and every
 * method that touches views depends on both having run. onPause accumulates daily reading time and
 * passes a metrics bundle to m_2.a.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import com.code.bibleproject.bible.handler.PageHandler;
import com.code.bibleproject.bible.view.AudioSheet;
import com.code.bibleproject.bible.view.BibleChatGuideDialog;
import com.code.bibleproject.bible.view.ReadPreferencesSheet;
import com.code.bibleproject.customView.CircleProgress;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.service.AudioPlayerNotificationService;
import com.facebook.appevents.m_2;

import app.callbacks.TabFragmentAdapter;
import app.audio.AudioServiceBinding;
import app.listener.AnimationEndHandler;
import app.prefs.AudioSettings;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.repository.version.VersionRepository;
import app.storage2.PrefUtil;
import timing.TimeTracker;
import androidx.core.content.ContextCompat;
import statusbar.StatusBarUtils;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Click handling for every button is funnelled through the single onClick below, which dispatches
 * on the view id.
 */
public class BibleReadFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so another screen can set it before this fragment resumes; onResume plays the
     * animation once and clears it.
     */
    public static boolean playEnterAnimation = false;

    public TabFragmentAdapter pagerAdapter;
    public ViewPager2 chapterPager;
    public String bookName;
    public TextView bookNameView;
    public TextView chapterView;
    /**
     * Boxed timestamps in milliseconds, set in onResume and onPause and reset to 0 at the end of
     * onPause.
     */
    public Long resumeTime = 0L;
    public Long pauseTime = 0L;
    public View statusBarBg;
    public View topBar;
    public View navigationBar;

    public ImageView bookSelectIcon;
    public ImageView prefIcon;
    public ImageView searchIcon;

    public View audioOpenButton;
    public View audioPanel;
    public View audioSheetButton;
    public View playPauseButton;
    public View chatButton;
    public View audioCover;
    public ImageView audioCoverIcon;
    public View closeAudioButton;
    public AudioPlayer audioPlayer;

    public ImageView prevIcon;
    public ImageView nextIcon;
    public ImageView playPauseIcon;
    /**
     * Set only at the end of onViewCreated, after every view field below has been bound.
     */
    public boolean viewCreated = false;
    public PageHandler pageHandler;
    /**
     * The callback most recently registered by loadReader, kept so the next reload can unregister
     * it before adding a new one.
     */
    public PageChangeListener reloadPageListener;

    /**
     * Loads the stored reading location and audio settings before any view exists, so
     * onViewCreated can theme and position the pager from readingProgress.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readStore = new ReadStatusStore(requireContext());
        readingProgress = readStore.readReadingSettings();
        highlightStore = new VersionRepository(getContext());

        // chapterCount bounds the pager index (0..chapterCount-1) in nextChapter and refreshData,
        // and totalBookCount is the last book number nextChapter accepts.
        chapterCount = ModelBible.getChapterCount(readingProgress.book);
        totalBookCount = ModelBible.getTotalBookCount();

        highlightStore.getTranslationLanguage(readingProgress.version);
        highlightStore.getVersionAbbreviation(readingProgress.version);
        bookName = ModelBible.getBookName(readingProgress.book);

        // Stores the current book's name under BOOKNAME in the same preferences that readStore
        // reads from.
        readStore.editor = readStore.prefs.edit();
        readStore.editor.putString("BOOKNAME", bookName);
        readStore.editor.apply();

        // The player is a process-wide singleton, so playback state survives this fragment being
        // recreated.
        audioPlayer = AudioPlayer.getInstance();
        audioSettings = readStore.readAudioSettings();
        // The fade animation is given a linear interpolator and later started on rotatingView
        // while the player is in state 1002.
        fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
        LinearInterpolator lin = new LinearInterpolator();
        fadeAnimation.setInterpolator(lin);

        // A sheet created with false; onViewCreated replaces it with one created with true when
        // the player is already open.
        audioSheet = new AudioSheet(this, false);

        pageHandler = new PageHandler(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the views are looked up in onViewCreated.
        return inflater.inflate(R.layout.fragment_bible_read, container, false);
    }

    /**
     * Swaps the playing indicator for the idle one and stops the rotating animation. The null
     * check on rotatingView skips this when views are not bound yet. bufferingView is left alone,
     * so callers set its visibility themselves.
     */
    public void hideBuffering() {
        if (rotatingView != null) {
            playingIndicator.setVisibility(View.GONE);
            idleIndicator.setVisibility(View.VISIBLE);
            rotatingView.clearAnimation();
        }
    }

    /**
     * autoFlipTimer is cancelled and nulled in both onDestroy and stopAudio.
     */
    public TimerTask autoFlipTask;
    public Timer autoFlipTimer;
    public TimerTask pendingTask;

    /**
     * Rereads the stored location and rebinds verse lists into pages that already exist, instead
     * of rebuilding the adapter. Pages map to chapters as index = chapter - 1, as set in
     * onViewCreated and loadReader.
     */
    public void refreshData() {
        readingProgress = readStore.readReadingSettings();
        applyTheme(readingProgress.readBackground);
        bookName = ModelBible.getBookName(readingProgress.book);
        chapterCount = ModelBible.getChapterCount(readingProgress.book);
        totalBookCount = ModelBible.getTotalBookCount();

        highlightStore.getTranslationLanguage(readingProgress.version);
        highlightStore.getVersionAbbreviation(readingProgress.version);

        bookNameView.setText(bookName);
        chapterView.setText(String.valueOf(readingProgress.chapter));
        // The index is read from the pager, while the verses are taken from
        // readingProgress.chapter. Both must agree for the neighbours to get the right chapters.
        int currentChapter = chapterPager.getCurrentItem();
        // Relies on pager pages being registered in the child fragment manager under the tag "f"
        // plus the adapter's item id.
        BibleContentFragment fragment = (BibleContentFragment) getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(currentChapter));
        // If the current page fragment is not found, refreshing neighbours makes no sense and the
        // whole reader is rebuilt through loadReader instead.
        if (fragment != null) {
            BibleContentFragmentAdapter adapter = ((BibleContentFragmentAdapter) fragment.recyclerView.getAdapter());
            if (adapter != null) {
                adapter.setValues(ModelBible.getVerseListByBookAndChapter(readingProgress.book, readingProgress.chapter));
            }
            // Refreshes up to three pages on each side. For chapter 5 (index 4) in a 10-chapter
            // book, i = 1..3 updates indices 3, 2, 1 (chapters 4, 3, 2) and 5, 6, 7 (chapters 6,
            // 7, 8).
            for (int i = 1; i <= 3; i++) {
                // Keeps the neighbour index at 0 or above, so chapter 2 only gets chapter 1
                // refreshed on its left.
                if ((currentChapter - i) >= 0) {
                    BibleContentFragment preFragment = (BibleContentFragment) getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(currentChapter - i));
                    if (preFragment != null) {
                        BibleContentFragmentAdapter preAdapter = ((BibleContentFragmentAdapter) preFragment.recyclerView.getAdapter());
                        if (preAdapter != null) {
                            preAdapter.setValues(ModelBible.getVerseListByBookAndChapter(readingProgress.book, readingProgress.chapter - i));
                        }
                    }
                }
                // The upper bound is the last index, chapterCount - 1, so no page past the book's
                // final chapter is looked up.
                if ((currentChapter + i) <= chapterCount - 1) {
                    BibleContentFragment afterFragment = (BibleContentFragment) getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(currentChapter + i));
                    if (afterFragment != null) {
                        BibleContentFragmentAdapter afterAdapter = ((BibleContentFragmentAdapter) afterFragment.recyclerView.getAdapter());
                        if (afterAdapter != null) {
                            afterAdapter.setValues(ModelBible.getVerseListByBookAndChapter(readingProgress.book, readingProgress.chapter + i));
                        }
                    }
                }
            }
        } else {
            loadReader("");
        }

    }

    /**
     * Binds every view, wires clicks, themes the screen and positions the pager on the stored
     * chapter. applyTheme must come after all the findViewById calls, because it writes to almost
     * every bound view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chapterPager = view.findViewById(R.id.viewpage_fragment);
        bookNameView = view.findViewById(R.id.reading_read_book_name);
        chapterView = view.findViewById(R.id.reading_read_chapter);

        statusBarBg = view.findViewById(R.id.id_status_bar_bg);
        topBar = view.findViewById(R.id.root_layout);
        bottomBarBg = view.findViewById(R.id.id_bottom_bar_bg);
        // The status bar colour is always set here; applyTheme later paints statusBarBg with the
        // reader background.
        StatusBarUtils.setStatusBarColor(getActivity(), requireActivity().getResources().getColor(R.color.bible_reader_bg_color_5), true);
        // Below Android M the status bar background view is additionally adjusted by
        // StatusBarUtils.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            FragmentActivity activity = getActivity();
            StatusBarUtils.adjustStatusBarView(statusBarBg, activity);
        }

        navigationBar = view.findViewById(R.id.id_reader_navigation_bar);

        bookSelectIcon = view.findViewById(R.id.id_book_select_icon);
        view.findViewById(R.id.id_book_select_layout).setOnClickListener(this);
        prefIcon = view.findViewById(R.id.id_preferences_icon);
        view.findViewById(R.id.id_preferences_layout).setOnClickListener(this);
        searchIcon = view.findViewById(R.id.id_search_icon);
        view.findViewById(R.id.id_search_layout).setOnClickListener(this);

        prevIcon = view.findViewById(R.id.id_btnPrev_icon);
        nextIcon = view.findViewById(R.id.id_btnNext_icon);

        chatButton = view.findViewById(R.id.id_chat_layout);
        chatButton.setOnClickListener(this);

        // Outline clipping makes the buttons' content follow their background outline.
        view.findViewById(R.id.id_btnPrev).setOnClickListener(this);
        view.findViewById(R.id.id_btnPrev).setClipToOutline(true);
        view.findViewById(R.id.id_btnNext).setOnClickListener(this);
        view.findViewById(R.id.id_btnNext).setClipToOutline(true);


        audioCover = view.findViewById(R.id.id_audio_guide_cover);
        audioPanel = view.findViewById(R.id.audio_section);
        audioOpenButton = view.findViewById(R.id.audio_player_btn);
        audioSheetButton = view.findViewById(R.id.audio_sheet_btn);
        playPauseButton = view.findViewById(R.id.reading_play_pause_btn);
        playPauseIcon = view.findViewById(R.id.reading_play_pause_icon);
        closeAudioButton = view.findViewById(R.id.id_audio_close_btn);
        audioCoverIcon = view.findViewById(R.id.id_audio_guide_clone_icon);

        progressRing = view.findViewById(R.id.id_progress_ring);
        playingIndicator = view.findViewById(R.id.id_playing_indicator);
        rotatingView = view.findViewById(R.id.id_rotating_view);
        idleIndicator = view.findViewById(R.id.id_idle_indicator);
        bufferingView = view.findViewById(R.id.id_buffering_indicator);
        // Buffering starts hidden; syncAudioView shows it only for state 1003.
        bufferingView.setVisibility(View.GONE);

        audioOpenButton.setOnClickListener(this);
        audioSheetButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        closeAudioButton.setOnClickListener(this);
        // Same view as audioOpenButton, so this sets the same listener a second time.
        view.findViewById(R.id.audio_player_btn).setOnClickListener(this);

        view.findViewById(R.id.audio_sheet_btn).setClipToOutline(true);
        closeAudioButton.setClipToOutline(true);

        // Uses readingProgress loaded in onCreate, so the theme matches the stored background
        // before the pager is filled.
        applyTheme(readingProgress.readBackground);

        // Each chapter is a page of this adapter; loadReader replaces it with a new instance
        // whenever the book or location changes.
        pagerAdapter = new TabFragmentAdapter(this, this.getChildFragmentManager(), this.getLifecycle(), 5);
        chapterPager.setAdapter(pagerAdapter);
        // With swiping turned off, page changes come only from setCurrentItem calls in this class.
        chapterPager.setUserInputEnabled(false);
        bookNameView.setText(bookName);
        chapterView.setText(String.valueOf(readingProgress.chapter));
        // Chapters are 1-based and pages 0-based: stored chapter 3 opens page 2 without a scroll
        // animation.
        chapterPager.setCurrentItem(readingProgress.chapter - 1, false);

        // This listener is not stored in reloadPageListener, so the unregister call in loadReader
        // never removes it.
        chapterPager.registerOnPageChangeCallback(new PageChangeListener(this, 0));

        // When playback is already running (for example after the fragment is recreated), the
        // panel is restored and the service rebound.
        if (AudioPlayer.isOpen()) {
            audioSheet = new AudioSheet(this, true);
            audioOpenButton.setVisibility(View.GONE);
            audioPanel.setVisibility(View.VISIBLE);
            audioSheet.show();
            // Shown and then dismissed at once, so the sheet goes through its show path without
            // staying on screen.
            audioSheet.dismiss();

            bindAudioService();
        }

        // Flag raised last, once every view and the adapter are in place.
        viewCreated = true;
    }

    /**
     * Switch background, text color, and icon colors based on style
     *
     * @param backgroundColor reader background color
     */
    public void applyTheme(int backgroundColor) {
        // Four stored background values each have a matching set of text colours, icons and panel
        // drawables. Any other value skips the switch but still paints the two bar backgrounds
        // below with that value.
        switch (backgroundColor) {
            case -1:
                bookNameView.setTextColor(-13946037);
                chapterView.setTextColor(-13946037);
                navigationBar.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg));
                bookSelectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_book_catalog_default));
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_search_default));
                prefIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_read_setting_default));
                audioPanel.setBackgroundResource(R.drawable.audio_panel_bg_4_default);
                ((ImageView) audioOpenButton).setImageDrawable(getResources().getDrawable(R.drawable.icon_level_three_grey_default));
                prevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_previous_default));
                nextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_next_default));
                audioCoverIcon.setImageDrawable(getResources().getDrawable(R.drawable.audio_guide_cover_default));
                // The play/pause icon follows the player: state 1004 gets the play drawable, any
                // other state the pause drawable. A closed player also gets the pause drawable.
                if (AudioPlayer.isOpen()) {
                    if (AudioPlayer.getState() == 1004) {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_default));
                    } else {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
                    }
                } else
                    playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
                break;
            // This theme and the next reuse the default play/pause and audio cover drawables; only
            // the case -15132391 uses the color_4 variants.
            case -1120050:

                bookNameView.setTextColor(-11585258);
                chapterView.setTextColor(-11585258);
                navigationBar.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg_color_2));
                bookSelectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_book_catalog_color_2));
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_search_color_2));
                prefIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_read_setting_color_2));
                audioPanel.setBackgroundResource(R.drawable.audio_panel_bg_1_sepia);
                ((ImageView) audioOpenButton).setImageDrawable(getResources().getDrawable(R.drawable.icon_level_three_grey_sepia));
                prevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_previous_color_2));
                nextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_next_color_2));
                audioCoverIcon.setImageDrawable(getResources().getDrawable(R.drawable.audio_guide_cover_default));

                if (AudioPlayer.isOpen()) {
                    if (AudioPlayer.getState() == 1004) {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_default));
                    } else {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
                    }
                } else
                    playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
                break;

            case -4266536:
                bookNameView.setTextColor(-15055049);
                chapterView.setTextColor(-15055049);
                navigationBar.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg_color_3));
                bookSelectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_book_catalog_color_3));
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_search_color_3));
                prefIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_read_setting_color_3));
                audioPanel.setBackgroundResource(R.drawable.audio_panel_bg_4_color_3);
                ((ImageView) audioOpenButton).setImageDrawable(getResources().getDrawable(R.drawable.icon_level_three_grey_color_3));
                prevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_previous_color_3));
                nextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_next_color_3));
                audioCoverIcon.setImageDrawable(getResources().getDrawable(R.drawable.audio_guide_cover_default));

                if (AudioPlayer.isOpen()) {
                    if (AudioPlayer.getState() == 1004) {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_default));
                    } else {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
                    }
                } else
                    playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));

                break;
            // The one case with white title text; updatePlayButton also tests this same value to
            // choose its color_4 icons.
            case -15132391:

                bookNameView.setTextColor(Color.WHITE);
                chapterView.setTextColor(Color.WHITE);
                navigationBar.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg_color_4));
                bookSelectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_book_catalog_color_4));
                searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_search_color_4));
                prefIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_read_setting_color_4));
                audioPanel.setBackgroundResource(R.drawable.audio_panel_bg_4_color_4);
                ((ImageView) audioOpenButton).setImageDrawable(getResources().getDrawable(R.drawable.icon_level_three_grey_color_4));
                prevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_previous_color_4));
                nextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_reader_bible_chapter_next_color_4));
                audioCoverIcon.setImageDrawable(getResources().getDrawable(R.drawable.audio_guide_cover_color_4));

                if (AudioPlayer.isOpen()) {
                    if (AudioPlayer.getState() == 1004) {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_color_4));
                    } else {
                        playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_color_4));
                    }
                } else
                    playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_color_4));

                break;

        }
        // Runs for every value, matched or not, so the bars always take the raw background value
        // as their colour.
        bottomBarBg.setBackgroundColor(backgroundColor);
        statusBarBg.setBackgroundColor(backgroundColor);
    }

    /**
     * Starts the reading-time window, resyncs the audio panel with a player that may have changed
     * while away, and shows the host's bottom bar. The cast requires the fragment to be hosted by
     * MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        syncAudioView();

        // The static flag is cleared after the first run, so the animation plays on one resume
        // only.
        if (playEnterAnimation) {
            playEnterAnimation();
            playEnterAnimation = false;
        }
        // show the bottom bar again if it is hidden
        if (!((MainActivity) getActivity()).isBottomBarVisible) {
            ((MainActivity) getActivity()).showBottomBar();
        }
    }

    /**
     * Adds this visit's duration to a per-day counter, hands a metrics bundle to m_2.a, closes any
     * open sheet and resets both timestamps.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The visit length is pauseTime - resumeTime; a non-positive difference skips both the
        // time accounting and the metrics.
        pauseTime = System.currentTimeMillis();
        Context context = getContext();
        if (pauseTime - resumeTime > 0L) {
            // Both counters are read from the same per-day key from TimeTracker.todayKey(), so
            // they start again at 0 for each new key.
            long openSettingFragTime = (long)PrefUtil.getValue(context, "r_o_s_t_f", TimeTracker.todayKey(), 0L);
            long reportReadingFragTime = (long)PrefUtil.getValue(context, "r_r_s_t_f", TimeTracker.todayKey(), 0L);
            // 86400000 ms is 24 hours. Nothing is added once the two counters together reach it.
            if ((openSettingFragTime + reportReadingFragTime) < 86400000L) {
                // Example: the other counter holds 0 and this one 86,000,000, and the visit lasts
                // 1,000,000 ms. The sum of 87,000,000 is over the cap, so this counter is set to
                // 86,400,000 rather than to the full total.
                if ((openSettingFragTime + (pauseTime - resumeTime) + reportReadingFragTime) > 86400000L) {
                    PrefUtil.saveValue(context, "r_r_s_t_f", TimeTracker.todayKey(), 86400000L, 0L);
                } else {
                    PrefUtil.saveValue(context, "r_r_s_t_f", TimeTracker.todayKey(), reportReadingFragTime + (pauseTime - resumeTime), 0L);
                }
            }
        }

        // The bundle holds the visit length and the current font, line spacing, text size and
        // background; the background int is stored as a float.
        if (pauseTime > resumeTime) {
            Bundle bundle = new Bundle();
            bundle.putLong("RUT", pauseTime - resumeTime);
            bundle.putInt("RF", readingProgress.textFont);
            bundle.putFloat("RLS", readingProgress.lineSpacing);
            bundle.putFloat("RTS", readingProgress.textSize);
            bundle.putFloat("RBC", readingProgress.readBackground);
            m_2.a(getContext(), "LV_RD", bundle);
        }

        // Sheets are dismissed so none is left showing over a paused screen; both may be null.
        if (audioSheet != null)
            audioSheet.dismiss();
        if (readPrefsSheet != null) {
            readPrefsSheet.dismiss();
        }

        // Zeroing both values means the next pause measures only from the next resume.
        resumeTime = 0L;
        pauseTime = 0L;

    }

    /**
     * Cancels the audio sheet and the auto-flip timer, then stopAudio clears the player and
     * unbinds the service before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (audioSheet != null)
            audioSheet.cancel();
        if (autoFlipTimer != null) {
            autoFlipTimer.cancel();
            autoFlipTimer = null;
        }
        // stopAudio null-checks every view, so it also works here if the view was never created.
        stopAudio();
        super.onDestroy();


    }

    //=========audio part====//


    public CircleProgress progressRing;
    /**
     * playingIndicator and idleIndicator are kept in opposite visibility; rotatingView carries the
     * fade animation and doubles as the "views are bound" check.
     */
    public View playingIndicator, rotatingView, idleIndicator;

    public ReadPreferencesSheet readPrefsSheet;

    public Animation fadeAnimation;
    public AudioServiceBinding serviceBinding;
    public ReadStatusStore readStore;
    public VersionRepository highlightStore;
    public BibleContentFragment currentFragment;
    public int totalBookCount;
    public int chapterCount;
    public int spareCount;
    public BibleLocation readingProgress;
    public AudioSettings audioSettings;

    /**
     * Final, so the same connection object goes to both bindService and unbindService, as
     * unbinding requires.
     */
    public final AudioServiceConnection serviceConnection = new AudioServiceConnection(this);
    public AudioSheet audioSheet;
    public View bufferingView;
    public View bottomBarBg;

    /**
     * Starts the notification service (as a foreground service from Android O on) and then binds
     * to it. Exceptions from either step are swallowed, so a failure leaves the screen unchanged.
     */
    public void bindAudioService() {
        Intent intent = new Intent(requireContext(), AudioPlayerNotificationService.class);

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                requireContext().startService(intent);
            } else {
                ContextCompat.startForegroundService(requireContext(),  intent);
            }
        } catch (Exception ignore) {
        }

        // serviceBinding is only read here and set to null in stopAudio; while it is null, each
        // call binds again and installs a new change callback.
        try {
            if (serviceBinding == null) {
                requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                //callback when audio player play status changed
                audioPlayer.setOnChangedCallBack(new AudioPlayerListener(this, 0));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Mirrors the player in the audio panel. A closed player hides the panel and shows the open
     * button. For an open player, each known state picks which of the idle, playing and buffering
     * indicators is visible and which play/pause icon is shown. Any other state leaves the
     * indicators as they are.
     */
    public void syncAudioView() {
        if (AudioPlayer.isOpen()) {
            audioPanel.setVisibility(View.VISIBLE);
            audioOpenButton.setVisibility(View.GONE);

            // States 1005, 1004 and 1007 all show the idle indicator; only 1004 passes false to
            // updatePlayButton, giving the play icon.
            if (AudioPlayer.getState() == 1005) {
                hideBuffering();
                bufferingView.setVisibility(View.GONE);
                idleIndicator.setVisibility(View.VISIBLE);
                playingIndicator.setVisibility(View.GONE);


                updatePlayButton(true);

            } else if (AudioPlayer.getState() == 1004) {
                hideBuffering();
                bufferingView.setVisibility(View.GONE);
                idleIndicator.setVisibility(View.VISIBLE);
                playingIndicator.setVisibility(View.GONE);
                updatePlayButton(false);
            } else if (AudioPlayer.getState() == 1002) {
                // State 1002 shows the playing indicator and starts the fade on rotatingView; the
                // null check only guards the animation.
                if (rotatingView != null) {
                    idleIndicator.setVisibility(View.GONE);
                    playingIndicator.setVisibility(View.VISIBLE);

                    rotatingView.startAnimation(fadeAnimation);
                }
                // These run even when rotatingView is null and repeat the visibilities set just
                // above.
                bufferingView.setVisibility(View.GONE);
                idleIndicator.setVisibility(View.GONE);
                playingIndicator.setVisibility(View.VISIBLE);
                updatePlayButton(true);

            } else if (AudioPlayer.getState() == 1007) {
                hideBuffering();
                bufferingView.setVisibility(View.GONE);
                idleIndicator.setVisibility(View.VISIBLE);
                playingIndicator.setVisibility(View.GONE);
                updatePlayButton(true);
            } else if (AudioPlayer.getState() == 1003) {
                hideBuffering();
                // State 1003 is the only state that shows the buffering view.
                bufferingView.setVisibility(View.VISIBLE);
                idleIndicator.setVisibility(View.GONE);
                playingIndicator.setVisibility(View.GONE);
                updatePlayButton(true);
            }
        } else {
            audioPanel.setVisibility(View.GONE);
            audioOpenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rereads the stored location and audio type and loads that chapter into the player. Callers
     * write the new chapter to the store before calling, because this method never reads the
     * in-memory values they changed. If the player is closed, it only resets the indicators to
     * idle.
     */
    public void playCurrentChapter() {
        if (AudioPlayer.isOpen()) {
            readingProgress = readStore.readReadingSettings();
            audioSettings = readStore.readAudioSettings();
            // These sheet calls assume audioSheet is not null. The 1005 branch below can set it to
            // null.
            audioSheet.palyLoadAnim();
            syncAudioView();
            audioSheet.checkDownloadStatus();
            playingIndicator.setVisibility(View.VISIBLE);

            // Replaces any earlier completion listener with an empty one before the new source is
            // set.
            audioPlayer.setOnCompleteListener(new EmptyCompletionListener());
            audioSheet.stopTimerTask();
            // States 1004, 1003, 1002 and 1001 share one path and 1005 another; in any other state
            // nothing is loaded.
            if (AudioPlayer.getState() == 1004 || AudioPlayer.getState() == 1003 || AudioPlayer.getState() == 1002 || AudioPlayer.getState() == 1001) {
                // The result code decides what follows: 1 starts async playback, 0 resyncs the
                // panel and the sheet, and -1 clears the player and closes the panel. Any other
                // value leaves things as they are.
                int resultCode = audioPlayer.setDataSource(audioSettings.audioType,  readingProgress.book,
                        readingProgress.chapter, new FragmentDownloadListener(this));
                if (resultCode == 1) {
                    audioPlayer.playAsync(new AudioPlayerListener(this, 1), readingProgress.book, readingProgress.chapter, audioSettings.audioType);
                } else if (resultCode == 0) {
                    syncAudioView();
                    audioSheet.checkPlayingStatus();
                } else if (resultCode == -1) {
                    // Here the sheet is dismissed but kept, so the audio sheet button can still
                    // reopen it.
                    audioSheet.dismiss();
                    audioPlayer.clearAll();
                    audioPanel.setVisibility(View.GONE);
                    audioOpenButton.setVisibility(View.VISIBLE);
                }
            } else if (AudioPlayer.getState() == 1005) {
                int resultCode = audioPlayer.setDataSource(audioSettings.audioType, readingProgress.book,
                        readingProgress.chapter, new RetryFragmentDownloadListener(this));
                if (resultCode == 1) {
                    audioPlayer.playAsync(new AudioPlayerListener(this, 2), readingProgress.book, readingProgress.chapter, audioSettings.audioType);
                } else if (resultCode == 0) {
                    syncAudioView();
                    audioSheet.checkPlayingStatus();
                } else if (resultCode == -1) {
                    // Unlike the branch above, the sheet reference is dropped without a dismiss
                    // call.
                    audioSheet = null;
                    audioPlayer.clearAll();
                    audioPanel.setVisibility(View.GONE);
                    audioOpenButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With the player closed, only the indicators are reset; the panel visibility is left
            // to syncAudioView.
            idleIndicator.setVisibility(View.VISIBLE);
            playingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Stop playback, release the audio sheet and unbind the audio service
     */
    public void stopAudio() {
        // Stops the sheet's timers and downloads before cancelling it, then drops the reference.
        if (audioSheet != null) {
            audioSheet.stopTimerTask();
            audioSheet.cancelTimerTask();
            audioSheet.stopDownloadTask();
            audioSheet.cancel();
            audioSheet = null;
        }

        if (autoFlipTimer != null) {
            autoFlipTimer.cancel();
            autoFlipTimer = null;
        }

        // Views are null-checked because this also runs from onDestroy.
        if (audioPanel != null)
            audioPanel.setVisibility(View.GONE);
        if (audioOpenButton != null)
            audioOpenButton.setVisibility(View.VISIBLE);


        // Clearing the shared player ends playback for every screen that reads AudioPlayer.
        if (audioPlayer != null)
            audioPlayer.clearAll();

        // requireContext throws once the fragment is detached; the catch absorbs that along with
        // unbind or stop errors.
        try {
            if (serviceBinding != null) {
                // Nulled before unbinding, so a later bindAudioService binds again even if
                // unbinding throws.
                serviceBinding = null;
                requireContext().unbindService(serviceConnection);
                Intent intent = new Intent(requireContext(), AudioPlayerNotificationService.class);
                requireContext().stopService(intent);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Update play pause button
     */
    public void updatePlayButton(boolean isPlaying) {
        // Reads the background from a fresh ReadStatusStore rather than from readingProgress, so
        // it uses the stored value.
        ReadStatusStore readSettings = new ReadStatusStore(requireContext());
        BibleLocation bibleLocation = readSettings.readReadingSettings();
        // true shows the pause drawable and false the play drawable; background -15132391 swaps in
        // the color_4 variants.
        if (isPlaying) {
            playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_default));
            if (bibleLocation.readBackground == -15132391) {
                playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_pause_color_4));
            }
        } else {
            playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_default));
            if (bibleLocation.readBackground == -15132391) {
                playPauseIcon.setImageDrawable(getResources().getDrawable(R.drawable.b4_play_color_4));
            }
        }
    }

    /**
     * Slides the reader chrome in: one animator runs from three search-icon heights down to 0, a
     * second runs the margin from 0 to the top bar plus navigation bar height, and the top bar
     * translates down from above. All last 200 ms. Heights read 0 before layout, which gives
     * zero-distance animations.
     */
    public void playEnterAnimation() {
        // Example: a 48 px search icon gives endPos = 144, so the first animator runs 144 → 0.
        final int endPos = searchIcon.getHeight() * 3 + 0;
        ValueAnimator v = ValueAnimator.ofFloat(endPos, 0);
        v.setDuration(200L); // duration of animation, in ms
        v.addUpdateListener(new TranslateAnimationListener(this, v, endPos));
        v.start();

        // The margin animator ends at the top bar height plus the navigation bar height.
        final int to = topBar.getHeight() + 0;
        ValueAnimator a = ValueAnimator.ofFloat(0, to + navigationBar.getHeight());
        a.setDuration(200L); // duration of animation, in ms
        a.addUpdateListener(new MarginAnimationListener(1, this, a));
        a.start();
        // fillAfter keeps the top bar at its end position once the animation finishes.
        Animation slide = new TranslateAnimation(0, 0, -topBar.getHeight(), 0);
        slide.setFillAfter(true);
        slide.setDuration(200L); // duration is in ms

        topBar.startAnimation(slide);

        slide.setAnimationListener(new AnimationEndHandler(this, 2));
    }

    /**
     * Moves one chapter forward inside the book, or to chapter 1 of the next book. On the last
     * chapter of the last book it only shows a toast.
     */
    public void nextChapter() {
        // The pager index (chapter - 1) is tested against the last index. With 50 chapters, index
        // 48 still advances and index 49 does not.
        if (chapterPager.getCurrentItem() < chapterCount - 1) {
            // The location is changed and written before playCurrentChapter, which reads the
            // location back from the store.
            readingProgress.chapter++;
            readingProgress.verse = 1;
            readStore.writeReadingSettings(readingProgress);
            chapterPager.setCurrentItem(chapterPager.getCurrentItem() + 1, true);
            playCurrentChapter();

        } else if (readingProgress.book == totalBookCount) {
            // Books are numbered 1..totalBookCount, so this equality marks the last book.
            Toast.makeText(getContext(), requireContext().getString(R.string.book_cant_next), Toast.LENGTH_SHORT).show();
        } else {
            // Moving to another book changes the chapter count, so the adapter is rebuilt by
            // loadReader rather than paged.
            readingProgress.book += 1;
            readingProgress.chapter = 1;
            readingProgress.verse = 1;
            readStore.writeReadingSettings(readingProgress);
            // loadReader rereads the location written just above and starts audio for it.
            loadReader("");

        }
    }

    /**
     * Moves one chapter back, or to the last chapter of the previous book. On book 1, chapter 1 it
     * only shows a toast.
     */
    public void previousChapter() {
        if (chapterPager.getCurrentItem() > 0) {
            // The pager moves before the decrement here, unlike nextChapter; the store write still
            // comes before playCurrentChapter.
            chapterPager.setCurrentItem(chapterPager.getCurrentItem() - 1, true);
            readingProgress.chapter -= 1;
            readingProgress.verse = 1;
            readStore.writeReadingSettings(readingProgress);
            playCurrentChapter();

        } else if (readingProgress.book == 1) {
            Toast.makeText(getContext(), requireContext().getString(R.string.book_cant_prev), Toast.LENGTH_SHORT).show();
        } else {
            readingProgress.book -= 1;
            // Example: stepping back from book 2, chapter 1 lands on book 1 at its final chapter,
            // as given by getChapterCount. The local chapterCount hides the field, which
            // loadReader then resets for the new book.
            int chapterCount = ModelBible.getChapterCount(readingProgress.book);
            readingProgress.chapter = chapterCount;
            readingProgress.verse = 1;
            readStore.writeReadingSettings(readingProgress);
            loadReader("");
        }
    }


    /**
     * Rebuilds the whole reader from the stored location: new stores, theme, titles, a new pager
     * adapter positioned on the stored chapter, a fresh page callback and audio for that chapter.
     * The source string only selects which event is passed to m_2.a afterwards.
     */
    @SuppressLint("CheckResult")
    public void loadReader(String source) {
        // New store instances replace the ones from onCreate, so every value below comes from what
        // is stored now.
        readStore = new ReadStatusStore(getContext());
        readingProgress = readStore.readReadingSettings();
        highlightStore = new VersionRepository(getContext());
        applyTheme(readingProgress.readBackground);
        bookName = ModelBible.getBookName(readingProgress.book);
        chapterCount = ModelBible.getChapterCount(readingProgress.book);
        totalBookCount = ModelBible.getTotalBookCount();

        highlightStore.getTranslationLanguage(readingProgress.version);
        highlightStore.getVersionAbbreviation(readingProgress.version);

        bookNameView.setText(bookName);
        chapterView.setText(String.valueOf(readingProgress.chapter));
        // A new adapter instance discards the existing pages, so the next book's chapters are
        // created from scratch.
        pagerAdapter = new TabFragmentAdapter(this, this.getChildFragmentManager(), this.getLifecycle(), 5);
        chapterPager.setAdapter(pagerAdapter);
        chapterPager.setUserInputEnabled(false);
        bookNameView.setText(bookName);
        chapterView.setText(String.valueOf(readingProgress.chapter));
        // Same chapter-to-index mapping as onViewCreated: chapter 1 goes to page 0.
        chapterPager.setCurrentItem(readingProgress.chapter - 1, false);
        // The previous reload's callback is dropped first, so only one is registered at a time.
        chapterPager.unregisterOnPageChangeCallback(reloadPageListener);
        reloadPageListener = new PageChangeListener(this, 1);
        chapterPager.registerOnPageChangeCallback(reloadPageListener);
        // Only asks the runtime for a collection; the call gives no guarantee.
        System.gc();
        // Runs after the pager is positioned, so audio follows the location just loaded.
        playCurrentChapter();
        // An empty string or null reports nothing. An unlisted source also falls through every
        // check and reports nothing.
        if (!"".equals(source) && source != null) {
            if (source.equals("Value_Enter_From_Plan")) {
                m_2.a(this.getContext(), "ET_RD_PL", null);
            } else if (source.equals("Value_Enter_From_Toggle")) {
                Bundle bundle = new Bundle();
                bundle.putInt("nps", PrefRemoteConfig.getForceFixedReadNotificationEnterSplash(this.getContext()) ? 1 : 0);
                m_2.a(this.getContext(), "ET_RD_T_N", bundle);
            } else if (source.equals("Value_Enter_From_Me_BookMark")) {
                m_2.a(this.getContext(), "ET_RD_M_B", null);
            } else if (source.equals("Value_Enter_From_Me_HighLight")) {
                m_2.a(this.getContext(), "ET_RD_M_H", null);
            } else if (source.equals("Value_Enter_From_Me_Note")) {
                m_2.a(this.getContext(), "ET_RD_M_N", null);
            } else if (source.equals("Value_Enter_From_Me_Progress")) {
                m_2.a(this.getContext(), "ET_RD_M_P", null);
            } else if (source.equals("Value_Enter_From_Morning_Night_Prayer")) {
                m_2.a(this.getContext(), "ET_RD_PR", null);
            } else if (source.equals("Value_Enter_From_DAILY_DEVOTION")){
                m_2.a(this.getContext(), "ET_RD_DL_DV", null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 and 2000 are the request codes used in onClick for book selection and search. Only
        // an OK result reloads the reader from the stored location.
        if ((requestCode == 1000 || requestCode == 2000) && resultCode == Activity.RESULT_OK) {
            loadReader("");
        }
    }

    /**
     * Routes each clickable view to its action by id; ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.id_btnPrev) {
            previousChapter();
        } else if (id == R.id.id_btnNext) {
            nextChapter();
        } else if (id == R.id.id_book_select_layout) {
            // Opened for a result with code 1000, handled in onActivityResult.
            Intent intent = new Intent(getActivity(), BookSelectActivity.class);
            startActivityForResult(intent, 1000);
            requireActivity().overridePendingTransition(R.anim.bottom_enter, R.anim.top_exit);
        } else if (id == R.id.id_preferences_layout) {
            // A new preferences sheet is built on each tap and kept in readPrefsSheet, so onPause
            // can dismiss it.
            readPrefsSheet = new ReadPreferencesSheet(this);
            readPrefsSheet.show();
        } else if (id == R.id.id_search_layout) {
            Intent intent1 = new Intent(getActivity(), BibleSearchActivity.class);
            startActivityForResult(intent1, 2000);
            m_2.a(getContext(), "ET_BI_SC", null);
        } else if (id == R.id.audio_player_btn) {
            // Opening audio creates a fresh sheet, then syncs the panel and binds the service.
            audioSheet = new AudioSheet(this, false);
            audioSheet.show();
            syncAudioView();
            bindAudioService();
        } else if (id == R.id.id_buffering_indicator) {
            playCurrentChapter();
        } else if (id == R.id.reading_play_pause_btn) {
            // 1004 is playing, 1005 is paused
            if (AudioPlayer.isOpen()) {
                // In any state other than 1004, 1005 and 1003, the tap does nothing.
                if (AudioPlayer.getState() == 1004) {
                    updatePlayButton(true);
                    audioPlayer.pause();
                } else if (AudioPlayer.getState() == 1005) {
                    updatePlayButton(false);
                    audioPlayer.continuePlay();
                } else if (AudioPlayer.getState() == 1003) {
                    playCurrentChapter();
                }
            }
        } else if (id == R.id.audio_sheet_btn) {
            if (audioSheet != null)
                audioSheet.show();
        } else if (id == R.id.id_audio_close_btn) {
            stopAudio();
        } else if (id == R.id.id_chat_layout) {
            // The flag defaults to true, so the guide dialog shows until something stores false
            // under this key.
            boolean isOpenChatRedDot = (boolean) PrefUtil.getValue(getContext(), "FILE_NAME_BIBLE_CHAT_RED_DOT", "K_CI_FC", true);
            if (isOpenChatRedDot) {
                // The current page is looked up by the same "f" + item id tag used in refreshData;
                // if no match is found, the dialog receives null.
                BibleContentFragment fragment = (BibleContentFragment) getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(chapterPager.getCurrentItem()));
                new BibleChatGuideDialog(requireContext(), fragment).show();
                m_2.a(MainApplication.instance, "ET_BG_P", null);
            } else {
                ChatActivity.start(getContext(), "Value_Enter_From_Bible_Guide_Icon");
            }

        }
    }

}
