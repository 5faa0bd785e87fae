/*
 * Shows a six-column grid of chapter numbers for the book at the parent activity's bookIndex. The
 * grid is built once the view exists, and refreshData rebuilds it with a new layout manager and
 * adapter when the book changes. The reading settings are reloaded on each build.
 */
package com.code.bibleproject.bible.fragment;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.ChapterSelectAdapter;

public class ChapterSelectFragment extends Fragment {
    RecyclerView recyclerView;
    BookSelectActivity parent;
    ReadStatusStore provider;
    BibleLocation readStatus;

    /**
     * Falls back to the hosting activity when setParentActivity was not called first.
     */
    private void initData() {
        if (parent == null) {
            parent = (BookSelectActivity) getActivity();
        }
        provider = new ReadStatusStore(parent);
        readStatus = provider.readReadingSettings();
        // The chapter count sets the number of grid cells. For example, 50 chapters over 6 columns
        // fills 9 rows, the last one holding 2 cells.
        int chapterCount = ModelBible.getChapterCount(parent.bookIndex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        ChapterSelectAdapter chapterSelectAdapter = new ChapterSelectAdapter(parent, chapterCount);
        recyclerView.setAdapter(chapterSelectAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.chapterSelectRecyclerview);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_chapter_select, container, false);
    }

    public void setParentActivity(BookSelectActivity parent) {
        this.parent = parent;
    }

    /**
     * Reads parent.bookIndex again, so calling this after the parent changes book shows the new
     * book's chapters. It needs both parent and recyclerView set, meaning it must run after
     * onViewCreated.
     */
    public void refreshData() {
        provider = new ReadStatusStore(parent);
        readStatus = provider.readReadingSettings();
        int chapterCount = ModelBible.getChapterCount(parent.bookIndex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        ChapterSelectAdapter chapterSelectAdapter = new ChapterSelectAdapter(parent, chapterCount);
        recyclerView.setAdapter(chapterSelectAdapter);
    }
}
