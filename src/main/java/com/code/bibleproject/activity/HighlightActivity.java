/*
 * Shows the user's highlighted Bible verses in a searchable list. onCreate loads every highlight
 * from HighlightDao and keeps only the verses whose data exists in ModelBible. It shows them
 * through a CollectionAdapter with an empty filter, and gives the SearchView's query listener this
 * activity and the saved reading location. The static showFilteredVerses applies the same
 * existence filter to a given list and filter string and replaces the adapter. setEmptyState
 * toggles the empty view against the list and the search box.
 */
package com.code.bibleproject.activity;

import androidx.core.content.res.ResourcesCompat;

import app.prefs.ReadStatusStore;
import app.prefs.BibleLocation;

import app.callbacks.ForceSplashActivity;

import app.ui2.CollectionAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MultiDelegate;
import app.highlight.BibleVerse;
import app.highlight.HighlightDao;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

public class HighlightActivity extends ForceSplashActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public View backButton;
    public EditText searchEditText;
    public SearchView searchView;
    public View emptyView;
    public HighlightDao verseLoader;
    public ArrayList verses;

    /**
     * Builds a new adapter on each call rather than updating the current one, and drops verses
     * that are missing from ModelBible. The filter string is only passed on to CollectionAdapter,
     * which decides how it is used.
     */
    public static void showFilteredVerses(HighlightActivity activity, ArrayList list, String filter) {
        ArrayList filtered = new ArrayList();
        for (BibleVerse i : (ArrayList<BibleVerse>) list) {
            if (ModelBible.checkVerseDataExists(i.book, i.chapter, i.verse)) {
                filtered.add(i);
            }
        }
        CollectionAdapter adapter = new CollectionAdapter(
                activity,
                filtered,
                filter);
        activity.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void finishWithoutSplash() {
    }

    /**
     * The search box is hidden together with the list, so an empty collection offers no search.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.searchView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131361996) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558456);
        StatusBarUtils.setStatusBarColor(
                this,
                this.getResources().getColor(2131100999),
                true);
        this.recyclerView = this.findViewById(2131362986);
        this.backButton = this.findViewById(2131361996);
        this.backButton.setOnClickListener(this);
        TextView title = this.findViewById(2131363003);
        title.setText(this.getResources().getString(2131886119));
        this.emptyView = findViewById(2131362512);
        this.searchView = this.findViewById(2131362513);
        this.searchEditText = this.searchView.findViewById(2131363465);
        // This block restyles the SearchView's inner text field. Size unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, so the dimension is applied in raw pixels, and the
        // background of the other inner view is removed.
        this.searchEditText.setTextColor(this.getResources().getColor(2131099750));
        this.searchEditText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), 2131296270));
        this.searchEditText.setTextSize(0, this.getResources().getDimension(2131165539));
        this.searchView.findViewById(2131363464).setBackground(null);
        this.searchEditText.setHintTextColor(this.getResources().getColor(2131099749));
        this.verseLoader = new HighlightDao(this);
        ReadStatusStore read = new ReadStatusStore(this.getApplicationContext());
        // The reading location is read once here and handed to the query listener.
        BibleLocation location = read.readReadingSettings();
        this.verses = this.verseLoader.getAll();
        ArrayList filtered = new ArrayList();
        for (BibleVerse i : (ArrayList<BibleVerse>) verses) {
            if (ModelBible.checkVerseDataExists(i.book, i.chapter, i.verse)) {
                filtered.add(i);
            }
        }
        CollectionAdapter adapter = new CollectionAdapter(
                this,
                filtered,
                "");
        this.recyclerView.setAdapter(adapter);
        // Emptiness is judged on the full list from verseLoader, before the existence filter is
        // applied.
        this.setEmptyState(this.verses.size() == 0);
        this.searchView.setOnQueryTextListener(
                new MultiDelegate(
                        27,
                        this,
                        location
                ));
    }
}
