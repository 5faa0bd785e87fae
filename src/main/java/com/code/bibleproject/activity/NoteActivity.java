/*
 * Shows the user's notes in a RecyclerView with a search box, keeping only notes whose book,
 * chapter and verse exist in ModelBible's loaded data. onCreate styles the SearchView's text
 * field, reads all notes from NoteStore, filters them into a render list and attaches a
 * CollectionAdapter with an empty highlight. Query text events go to an ActionHandler given this
 * activity, the current reading settings and the value 27. showNotes applies the same verse filter
 * to any list before attaching a new adapter.
 */
package com.code.bibleproject.activity;

import fonts.FontHelper;

import statusbar.StatusBarUtils;

import notes.Note;
import app.notes.NoteStore;

import app.dispatch3.ActionHandler;

import app.callbacks.ForceSplashActivity;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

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

import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;

public class NoteActivity extends ForceSplashActivity implements View.OnClickListener {
    public EditText searchEditText;
    public SearchView searchView;
    public RecyclerView recyclerView;
    public View backButton, emptyView;
    public NoteStore noteRepository;
    /**
     * Holds every note returned by NoteStore, before the verse filter is applied.
     */
    public ArrayList notes = new ArrayList();

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558464);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), true);

        recyclerView = findViewById(2131362993);
        backButton = findViewById(2131361996);
        backButton.setOnClickListener(this);
        emptyView = findViewById(2131363145);

        searchView = findViewById(2131363152);
        searchEditText = searchView.findViewById(2131363465);
        int color = getResources().getColor(2131099750);
        searchEditText.setTextColor(color);

        Typeface fontApp = FontHelper.getFont(2131296270, this.getApplicationContext());
        searchEditText.setTypeface(fontApp);
        // Text size is given in pixels because getDimension already converts the dimension
        // resource to pixels.
        float dimensionPixelSize = getResources().getDimension(2131165539);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);

        View findViewById = searchView.findViewById(2131363464);
        findViewById.setBackground(null);

        int color2 = getResources().getColor(2131099749);
        searchEditText.setHintTextColor(color2);

        final TextView textView = findViewById(2131363003);
        textView.setText(2131886724);

        noteRepository = new NoteStore(this);
        // The reading settings are read once here and handed only to the search listener below.
        BibleLocation bible = new ReadStatusStore(getApplicationContext()).readReadingSettings();

        notes = noteRepository.getAllNotes();
        ArrayList notesRenderList = new ArrayList();
        // Notes that point to a verse ModelBible does not have are dropped from what is shown; for
        // example, three notes of which one names such a verse render as two rows.
        for (int i = 0; i < notes.size(); i++) {
            Note note = (Note) notes.get(i);
            if (ModelBible.checkVerseDataExists(note.book, note.chapter, note.verse)) {
                notesRenderList.add(note);
            }
        }
        CollectionAdapter adapter = new CollectionAdapter(this, notesRenderList, "");
        recyclerView.setAdapter(adapter);
        // Emptiness is judged on the unfiltered notes list, not on the render list; this runs
        // after the views are found because it toggles the list, the search box and the empty
        // view.
        setEmptyState(notes.size() == 0);

        searchView.setOnQueryTextListener(new ActionHandler( this, bible, 27));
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
     * Rebuilds the render list with the same verse filter as onCreate and attaches a new adapter
     * carrying highlight; the notes field and the empty state are left unchanged.
     */
    public final void showNotes(String highlight, ArrayList list) {
        ArrayList notesRenderList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Note note = (Note) list.get(i);
            if (ModelBible.checkVerseDataExists(note.book, note.chapter, note.verse)) {
                notesRenderList.add(note);
            }
        }
        CollectionAdapter adapter = new CollectionAdapter(this, notesRenderList, highlight);
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == 2131361996) {
            super.onBackPressed();
        }
    }
}
