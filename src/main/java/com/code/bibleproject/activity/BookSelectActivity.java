/*
 * Hosts a three-step book, chapter and verse picker in a ViewPager2 linked to a TabLayout.
 * onCreate creates the three fragments, gives each this activity as its parent and stores them in
 * tab order in fragments. It then attaches a TabFragmentAdapter built with this activity and loads
 * the stored reading location into bookIndex, chapterIndex and verseIndex. The sort button
 * refreshes the book fragment's list and toggles between two icons, and the history button opens
 * SelectHistoryActivity.
 */
package com.code.bibleproject.activity;

import app.callback.MultiTypeCallback;

import plan.ActionClickListener;

import app.prefs.ReadStatusStore;
import app.prefs.BibleLocation;

import app.callbacks.ForceSplashActivity;
import app.callbacks.TabFragmentAdapter;
import app.callbacks.TabItemBinder;

import history.SelectHistoryRepository;

import statusbar.StatusBarUtils;

import com.google.android.material.tabs.TabLayoutMediator;
import androidx.viewpager2.widget.CompositePageTransformer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.fragment.BookSelectFragment;
import com.code.bibleproject.bible.fragment.ChapterSelectFragment;
import com.code.bibleproject.bible.fragment.VerseSelectFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookSelectActivity extends ForceSplashActivity implements View.OnClickListener {
    public static final int defaultTab = 0;

    /**
     * Starting position copied from the stored reading location in onCreate.
     */
    public int bookIndex, chapterIndex, verseIndex;
    public BibleLocation bibleConfig;
    public ReadStatusStore preferenceHelper;
    public SelectHistoryRepository pagerHelper;

    public View backButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public View sortButton;
    public ImageView sortIcon;
    public View historyButton;
    /**
     * The order fixes tab positions: index 0 is the book fragment, 1 the chapter fragment and 2
     * the verse fragment. onClick casts element 0 to BookSelectFragment, so that order must hold.
     */
    public final ArrayList fragments = new ArrayList<>();

    /**
     * When false, the next sort tap applies the ActionClickListener(7) comparator.
     */
    public boolean sortedAscending = false;


    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.sort_button) {
            BookSelectFragment bookFragment = (BookSelectFragment) this.fragments.get(0);
            // Sort taps are ignored while the book fragment reports that input is in progress.
            if (bookFragment.isInputing()) return;
            new ReadStatusStore(getApplicationContext()).readReadingSettings();
            // A fresh list is fetched on every tap and is sorted only on the first branch. For
            // example, the first tap shows sort_a_z, sorts the list and sets the flag; the second
            // tap shows sort_z_a, passes the list in the order ModelBible returns it, and clears
            // the flag.
            List<BookNamePojo> data = ModelBible.getAllBookName();
            if (!sortedAscending) {
                sortIcon.setImageDrawable(getApplicationContext().getDrawable(R.drawable.sort_a_z));
                Collections.sort(data, new ActionClickListener(7));
                sortedAscending = true;
            } else {
                sortIcon.setImageDrawable(getApplicationContext().getDrawable(R.drawable.sort_z_a));
                sortedAscending = false;
            }
            bookFragment.refreshData(data);
        } else if (viewId == R.id.back_button) {
            onBackPressed();
        } else if (viewId == R.id.history_button) {
            Intent intent = new Intent(BookSelectActivity.this, SelectHistoryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_select);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.static_white), true);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        sortButton = findViewById(R.id.sort_button);
        sortIcon = findViewById(R.id.sort_icon);
        historyButton = findViewById(R.id.history_button);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);


        // Below API 23 the tab strip gets a plain white background.
        if (Build.VERSION.SDK_INT < 23) {
            tabLayout.setBackgroundColor(Color.WHITE);
        }

        // Each fragment gets its parent before it is added to the list.
        BookSelectFragment bookFragment = new BookSelectFragment();
        bookFragment.setParentActivity(this);
        ChapterSelectFragment chapterFragment = new ChapterSelectFragment();
        chapterFragment.setParentActivity(this);
        VerseSelectFragment verseFragment = new VerseSelectFragment();
        verseFragment.setParentActivity(this);

        fragments.add(bookFragment);
        fragments.add(chapterFragment);
        fragments.add(verseFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(this, this, 0);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(new CompositePageTransformer());
        // With only three pages, a limit of 3 keeps every page created rather than recreating
        // pages on swipe.
        viewPager.setOffscreenPageLimit(3);

        pagerHelper = new SelectHistoryRepository(getApplicationContext());
        preferenceHelper = new ReadStatusStore(getApplicationContext());
        bibleConfig = preferenceHelper.readReadingSettings();
        bookIndex = bibleConfig.book;
        chapterIndex = bibleConfig.chapter;
        verseIndex = bibleConfig.verse;

        // Link the tabs to the pager
        TabLayoutMediator m = new TabLayoutMediator(tabLayout, viewPager, true,
                new MultiTypeCallback(this, 18));
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, so this
        // must stay after setAdapter.
        m.attach();
        TabItemBinder t = new TabItemBinder(this, 0);
        tabLayout.addOnTabSelectedListener(t);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_left);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public final void finishWithoutSplash() {

    }
}
