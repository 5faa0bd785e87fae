/*
 * Shows one chapter of the book in the saved reading position as a scrolling verse list, with that
 * chapter's highlights, notes and bookmarks. onCreate loads the data and onViewCreated hands it to
 * the list adapter, so the view is always built from data that already exists. Scrolling shows or
 * hides the parent's bars, saves the first visible verse and calls showAd. showAd asks the adapter
 * for a footer ad once the list nears its end while the page is visible. onResume and onPause set
 * and clear the visible flag and the shared ad content URL, and clickCurItem lets a caller fire
 * the links in the verse at mid-screen.
 */
package com.code.bibleproject.bible.fragment;

import ads.AdRequestFactory;

import notes.Note;
import app.notes.NoteStore;

import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import app.fragment.BibleReadFragment;
import app.fragment.HeaderFadeListener;
import app.fragment.MarginAnimationListener;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.storage2.PrefUtil;

import config.AppConfig;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.handler.PageHandler;
import com.facebook.appevents.g_2;
import com.facebook.appevents.i;
import com.facebook.appevents.m_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BibleContentFragment extends Fragment {

    public RecyclerView recyclerView;
    BibleContentFragmentAdapter bibleContentFragmentAdapter;
    /**
     * Chapter number from the "CHAPTER" argument, defaulting to 1 when the key is absent.
     */
    private int chapter;
    /**
     * One-based verse to scroll to when the view is built. It starts from the saved settings and
     * onPause replaces it with the first visible position plus one.
     */
    private int verse;
    private List<BibleEntity> verseDataList;
    private List<Bookmark> bookmarks = new ArrayList<>();
    private List<BibleVerse> highlights = new ArrayList<>();
    private List<Note> notesEntities = new ArrayList<>();
    /**
     * True only between onResume and onPause; isRealVisible needs it before showAd may show
     * anything.
     */
    private boolean visible = false;
    HighlightDao highlightRepository;
    NoteStore notesRepository;
    BookmarkRepository bookmarkRepository;
    ReadStatusStore preferenceProvider;
    /**
     * Set only by newInstance and not stored in the arguments bundle, so it is not part of the
     * fragment's saved state.
     */
    public PageHandler pageHandler;
    BibleLocation readStatus;

    public int target;

    public LinearLayoutManager linearLayoutManager;

    /**
     * Result of the last showFootViewAd call; while true, onResume does not set the ad content
     * URL, and dispose clears it.
     */
    boolean showingNAD;
    /**
     * Makes showAd log its two enter events once, until dispose resets the flag.
     */
    boolean isEnterAdScene = false;

    /**
     * The chapter goes into the arguments so initData can read it back in onCreate; the handler is
     * assigned straight to the field.
     */
    public static BibleContentFragment newInstance(int chapter, PageHandler pageHandler) {
        BibleContentFragment bibleContentFragment = new BibleContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CHAPTER", chapter);
        bibleContentFragment.setArguments(bundle);
        bibleContentFragment.pageHandler = pageHandler;
        return bibleContentFragment;


    }

    /**
     * Runs in onCreate, before onViewCreated builds the adapter from these lists. The book always
     * comes from the saved reading settings, not from the arguments, so each page uses whichever
     * book is saved at the time it is created.
     */
    private void initData() {
        preferenceProvider = new ReadStatusStore(requireContext());
        readStatus = preferenceProvider.readReadingSettings();
        highlightRepository = new HighlightDao(getContext());
        notesRepository = new NoteStore(getContext());
        bookmarkRepository = new BookmarkRepository(getContext());
        chapter = getArguments().getInt("CHAPTER", 1);
        verse = readStatus.verse;

        // Highlights, notes, bookmarks and verses are each looked up by the same book and chapter
        // pair.
        highlights = highlightRepository.findByBookChapter(readStatus.book, chapter);
        notesEntities = notesRepository.getNotes(readStatus.book, chapter);
        bookmarks = bookmarkRepository.getBookmarks(readStatus.book, chapter);

        verseDataList = ModelBible.getVerseListByBookAndChapter(readStatus.book, chapter);

    }

    /**
     * Finds the verse row that crosses the screen's vertical midline among the first five attached
     * rows. It then fires every ClickableSpan in that row's item_bible_content.
     */
    public void clickCurItem() {
        if (recyclerView == null) return;
        Point point = new Point();
        // requireActivity throws when the fragment is detached, so this guard comes before any use
        // of it.
        if (!isAdded() || requireActivity().isDestroyed() || requireActivity().isFinishing()) return;
        requireActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Midline in screen pixels, for example 1000 on a display 2000 pixels tall.
        int screenShightHalf = point.y / 2;

        View currentView = null;
        int currenHeight = 0;
        int currentTop = 0;

        // getChildAt returns null past the last attached child, so any of these five may be null
        // on a short chapter.
        View view0 = recyclerView.getChildAt(0);
        View view1 = recyclerView.getChildAt(1);
        View view2 = recyclerView.getChildAt(2);
        View view3 = recyclerView.getChildAt(3);
        View view4 = recyclerView.getChildAt(4);

        // Entries for missing views stay 0, and the gap checks below read a 0 location as "no such
        // row".
        int[] location = new int[5];
        int[] height = new int[5];
        int[] local = new int[2];
        // Row 0 is never tested against the midline here; it is the fallback choice whenever row 1
        // is absent or misses the midline.
        if (view0 != null) {
            view0.getLocationOnScreen(local);
            location[0] = local[1];
            height[0] = view0.getHeight();
        }
        if (view1 != null) {
            view1.getLocationOnScreen(local);
            location[1] = local[1];
            height[1] = view1.getHeight();
            if (location[1] <= screenShightHalf && location[1] + height[1] >= screenShightHalf) {
                currentView = view1;
            } else {
                currentView = view0;
            }
        } else {
            currentView = view0;
        }
        // Rows 2 to 4 only overwrite the choice, so the last of rows 1 to 4 that spans the midline
        // wins.
        if (view2 != null) {
            view2.getLocationOnScreen(local);
            location[2] = local[1];
            height[2] = view2.getHeight();
            if (location[2] <= screenShightHalf && location[2] + height[2] >= screenShightHalf) {
                currentView = view2;
            }
        }
        if (view3 != null) {
            view3.getLocationOnScreen(local);
            location[3] = local[1];
            height[3] = view3.getHeight();
            if (location[3] <= screenShightHalf && location[3] + height[3] >= screenShightHalf) {
                currentView = view3;
            }
        }
        if (view4 != null) {
            view4.getLocationOnScreen(local);
            location[4] = local[1];
            height[4] = view4.getHeight();
            if (location[4] <= screenShightHalf && location[4] + height[4] >= screenShightHalf) {
                currentView = view4;
            }
        }

        // Still being row 0 means either row 0 spans the midline or no row did. For example, row 1
        // spans 900 to 990, row 2 starts at 1010 and the midline is 1000, so row 1 is chosen.
        if (currentView == view0) {
            //屏幕中线落在两个相邻条目之间的空隙时，选中上面的条目
            if (location[1] != 0 && location[2] != 0) {
                if (screenShightHalf > location[1] + height[1] && screenShightHalf < location[2]) {
                    currentView = view1;
                }
            }
            if (location[2] != 0 && location[3] != 0) {
                if (screenShightHalf > location[2] + height[2] && screenShightHalf < location[3]) {
                    currentView = view2;
                }
            }
            if (location[3] != 0 && location[4] != 0) {
                if (screenShightHalf > location[3] + height[3] && screenShightHalf < location[4]) {
                    currentView = view3;
                }
            }
        }

        if (currentView != null) {
            currentView.getLocationOnScreen(local);
            currentTop = local[1];
            currenHeight = currentView.getHeight();
            // A row whose bottom is above margin_150, or whose top is lower than screen height
            // minus margin_220, is too near an edge and nothing fires. For example, on a
            // 2000-pixel screen with a 220-pixel limit, a top of 1800 returns.
            float topLimit = requireContext().getResources().getDimension(R.dimen.margin_150);
            float bottomLimit = requireContext().getResources().getDimension(R.dimen.margin_220);

            if (currentTop + currenHeight < topLimit) {
                return;
            }
            if (currentTop > point.y - bottomLimit) {
                return;
            }
        }


        if (currentView != null) {
            TextView textView = currentView.findViewById(R.id.item_bible_content);
            if (textView != null) {
                CharSequence charSequence = textView.getText();
                if (charSequence != null) {
                    if (charSequence instanceof Spannable) {
                        // Asking for Object.class returns every span on the text; only the
                        // ClickableSpan ones are acted on.
                        Object[] spans = ((Spannable) charSequence).getSpans(0, charSequence.length(), Object.class);
                        for (Object obj : spans) {
                            if (obj instanceof ClickableSpan) {
                                // Reads today's flag, keyed by the date as year/month/day, with
                                // TRUE as the default. Only when the stored value is false is it
                                // set to TRUE for the duration of the span's onClick, then written
                                // back as FALSE. The check repeats for each clickable span.
                                boolean targetCanShowRedDot = !(Boolean) PrefUtil.getValue(MainApplication.instance, "FILE_NAME_BIBLE_CHAT_RED_DOT", new SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()), Boolean.TRUE);
                                if (targetCanShowRedDot) {
                                    PrefUtil.saveValue(MainApplication.instance, "FILE_NAME_BIBLE_CHAT_RED_DOT",
                                            new SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()),
                                            Boolean.TRUE, Boolean.FALSE);
                                }
                                ((ClickableSpan) obj).onClick(textView);
                                if (targetCanShowRedDot) {
                                    PrefUtil.saveValue(MainApplication.instance, "FILE_NAME_BIBLE_CHAT_RED_DOT",
                                            new SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()),
                                            Boolean.FALSE, Boolean.FALSE);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Resets the adapter's footer ad and both ad flags, so the enter events are logged again on a
     * later showAd.
     */
    public void dispose() {
        if (bibleContentFragmentAdapter != null && bibleContentFragmentAdapter.nad != null) {
            bibleContentFragmentAdapter.nad.reset();
            showingNAD = false;
        }

        isEnterAdScene = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // Runs after initData, while the view does not yet exist.
        initAD();
    }

    private void initAD() {
        g_2.s(getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read, container, false);
    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
        // Remembers the first visible row as a one-based verse. This assumes onViewCreated has
        // already created the layout manager and adapter.
        verse = linearLayoutManager.findFirstVisibleItemPosition() + 1;
        bibleContentFragmentAdapter.closeAllPopWindow();
        // contentUrl is a static field, so clearing it here affects every page that reads it.
        AdRequestFactory.contentUrl = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // Refreshes the adapter's data each time the page returns to the foreground.
        bibleContentFragmentAdapter.refreshData();
        if (!showingNAD) {
            // The URL is built from the base URL, the saved book and this page's chapter, and only
            // while no footer ad is showing.
            AdRequestFactory.contentUrl = getString(R.string.content_url_universal,
                    AppConfig.baseUrl, readStatus.book, chapter);
            i.o(getActivity());
        }
        showAd();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);

        // The adapter gets the lists loaded in onCreate plus the page handler from newInstance.
        bibleContentFragmentAdapter = new BibleContentFragmentAdapter(getActivity(), verseDataList, highlights, notesEntities, bookmarks, readStatus, pageHandler);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(bibleContentFragmentAdapter);
        // Change animations are off and their duration is 0, so rows updated by refreshData redraw
        // in place without a crossfade.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An upward scroll of more than 20 px shows the bars, and a downward scroll of
                // more than 10 px hides them. playEnterAnimation is static, so every chapter page shares
                // it and each transition runs only once.
                if (dy < -20 && BibleReadFragment.playEnterAnimation) {
                    ((MainActivity) getParentFragment().requireActivity()).showBottomBar();
                    ((BibleReadFragment) getParentFragment()).playEnterAnimation();
                    BibleReadFragment.playEnterAnimation = false;
                } else if (dy > 10 && !BibleReadFragment.playEnterAnimation) {
                    ((MainActivity) getParentFragment().requireActivity()).hideBottomBar();
                    BibleReadFragment parentFragment = (BibleReadFragment) getParentFragment();
                    // The header fade runs from 0 to three times the search icon's height over 200
                    // ms.
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, parentFragment.searchIcon.getHeight() * 3);
                    fadeAnimator.setDuration(200L);
                    int fadeDistance = parentFragment.searchIcon.getHeight() * 3;
                    fadeAnimator.addUpdateListener(new HeaderFadeListener(parentFragment, fadeDistance));
                    fadeAnimator.start();
                    int searchBarHeight = parentFragment.topBar.getHeight();
                    // The margin animates from the navigation bar height plus the top bar height
                    // down to 0, and the navigation bar is hidden at once.
                    ValueAnimator marginAnimator = ValueAnimator.ofFloat(parentFragment.navigationBar.getHeight() + searchBarHeight, 0.0F);
                    marginAnimator.setDuration(200L);
                    marginAnimator.addUpdateListener(new MarginAnimationListener(0, parentFragment, marginAnimator));
                    parentFragment.navigationBar.setVisibility(View.GONE);
                    marginAnimator.start();
                    /* Y位移动画 */
                    Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -parentFragment.topBar.getHeight());
                    // Fill-after keeps the top bar shifted up by its own height once the animation
                    // ends.
                    animation.setFillAfter(true);
                    animation.setDuration(200L);
                    parentFragment.topBar.startAnimation(animation);
                    BibleReadFragment.playEnterAnimation = true;
                }

                // Each scroll event saves the first visible position plus one under "VERSE" with
                // apply. This local variable hides the field of the same name.
                int target = linearLayoutManager.findFirstVisibleItemPosition();
                preferenceProvider.editor = preferenceProvider.prefs.edit();
                preferenceProvider.editor.putInt("VERSE", target + 1);
                preferenceProvider.editor.apply();

                // Checking after every scroll lets the footer ad appear once the reader nears the
                // end.
                showAd();
            }
        });
        // Posted so the scroll runs after the list has its adapter and layout; verse 1 maps to
        // position 0 at offset 0.
        recyclerView.post(() -> linearLayoutManager.scrollToPositionWithOffset(verse - 1, 0));


    }

    /**
     * Shows the footer ad when the last visible row is within two of the item count. For example,
     * with 30 items, a last visible index of 28 gives 30 >= 30. The page must also be both
     * user-visible and resumed.
     */
    public void showAd() {
        int lastV = linearLayoutManager.findLastVisibleItemPosition();
        int totalV = bibleContentFragmentAdapter.getItemCount();
        if (lastV + 2 >= totalV && isRealVisible()) {
            if (!isEnterAdScene) {
                m_2.a(MainApplication.instance, "ET_BP_E", null);
                i.b(MainApplication.instance, "N_BPE_E");
                isEnterAdScene = true;
            }
            //展示广告
            showingNAD = bibleContentFragmentAdapter.showFootViewAd();
        }
    }

    /**
     * Combines the pager's user-visible hint with the resumed flag, so a page that is resumed but
     * not the current pager page returns false.
     */
    public boolean isRealVisible() {
        return getUserVisibleHint() && visible;
    }

}
