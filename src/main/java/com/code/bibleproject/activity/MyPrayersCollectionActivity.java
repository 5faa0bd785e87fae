/*
 * Lists the user's saved prayers in a RecyclerView with a search box above it. onCreate loads
 * every prayer from an ActionHandler, builds a CollectionAdapter with an empty highlight string,
 * styles the SearchView's text field, and shows either the list and search box or the empty view.
 * Query text events from the SearchView go to a TaggedListener built with this activity, and
 * showPrayers swaps in a new adapter for a given list and highlight. onRestart reloads from the
 * repository, so the list matches it again when the activity returns after being stopped.
 */
package com.code.bibleproject.activity;

import fonts.FontHelper;

import statusbar.StatusBarUtils;

import app.callbacks.ForceSplashActivity;

import app.dispatch3.ActionHandler;

import app.listeners.TaggedListener;

import app.ui2.CollectionAdapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MyPrayersCollectionActivity extends ForceSplashActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public View backButton, emptyView;
    public SearchView searchView;
    public EditText searchEditText;
    public ActionHandler prayerRepository;
    /**
     * Starts as an empty list and is replaced by the repository's list in onCreate and in
     * onRestart.
     */
    public ArrayList prayers = new ArrayList();
    public CollectionAdapter adapter;

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558463);
        prayerRepository = new ActionHandler(this);
        ArrayList allPrayers = prayerRepository.getAllPrayers();
        // The field and the first adapter hold the same list object returned by getAllPrayers.
        prayers = allPrayers;
        adapter = new CollectionAdapter(this, allPrayers, "");
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), true);

        recyclerView = findViewById(2131362991);
        backButton = findViewById(2131361996);
        emptyView = findViewById(2131363104);
        searchView = findViewById(2131363100);

        searchEditText = searchView.findViewById(2131363465);
        int color = getResources().getColor(2131099750);
        searchEditText.setTextColor(color);

        Typeface fontApp = FontHelper.getFont(2131296270, this.getApplicationContext());
        searchEditText.setTypeface(fontApp);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        float dimensionPixelSize = getResources().getDimension(2131165539);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);

        // Clearing the background of this inner SearchView view removes its default backing behind
        // the text.
        View findViewById = searchView.findViewById(2131363464);
        findViewById.setBackground(null);

        int color2 = getResources().getColor(2131099749);
        searchEditText.setHintTextColor(color2);

        final TextView textView = findViewById(2131363003);
        textView.setText(2131886706);

        backButton.setOnClickListener(this);

        recyclerView.setAdapter(adapter);
        // Must run after the views are looked up, since it changes the visibility of the list, the
        // search box and the empty view together.
        setEmptyState(prayers.size() == 0);

        searchView.setOnQueryTextListener(new TaggedListener(this, 9));
    }

    public final void setEmptyState(boolean empty) {
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh adapter on each call instead of updating the current one; highlight is passed
     * through to CollectionAdapter, and onCreate and onRestart both pass an empty string.
     */
    public final void showPrayers(String highlight, ArrayList list) {
        CollectionAdapter adapter2 = new CollectionAdapter(this, list, highlight);
        adapter = adapter2;
        recyclerView.setAdapter(adapter2);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == 2131361996) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reloads the list, recomputes the empty state and resets the highlight to an empty
        // string, replacing any filtered results shown before the restart.
        prayers = prayerRepository.getAllPrayers();
        setEmptyState(prayers.size() == 0);
        showPrayers("", prayers);
    }
}
