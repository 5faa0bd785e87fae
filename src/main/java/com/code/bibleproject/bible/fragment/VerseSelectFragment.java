/*
 * Shows a six-column grid of verse numbers for the book and chapter held by the hosting
 * BookSelectActivity. onViewCreated finds the RecyclerView and calls initData, which takes the
 * activity from getActivity only if setParentActivity has not supplied one. initData then builds a
 * VerseSelectAdapter sized to that chapter's verse count. refreshData repeats the build so the
 * grid follows later changes to parent.bookIndex or parent.chapterIndex. It uses parent and
 * recyclerView, so it must run after onViewCreated.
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
import com.code.bibleproject.bible.adapter.VerseSelectAdapter;

public class VerseSelectFragment extends Fragment {

    RecyclerView recyclerView;
    BookSelectActivity parent;
    ReadStatusStore provider;
    BibleLocation readStatus;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verse_select, container,false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       recyclerView = view.findViewById(R.id.verse_re);
       initData();
    }


    private void initData(){
        // An activity injected through setParentActivity wins; otherwise the host is cast, which
        // throws ClassCastException if this fragment sits in another activity type.
        if(parent == null){
            parent = (BookSelectActivity) getActivity();
        }
        provider = new ReadStatusStore(parent);
       readStatus = provider.readReadingSettings();
        // The verse count becomes the adapter's item count: a 31-verse chapter gives 31 cells, six
        // per row, so five full rows and one cell in a sixth.
        int count = ModelBible.getVerseCount(parent.bookIndex,parent.chapterIndex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(),6);
        recyclerView.setLayoutManager(gridLayoutManager);
        VerseSelectAdapter verseSelectAdapter = new VerseSelectAdapter(parent,count);

        recyclerView.setAdapter(verseSelectAdapter);

    }

    /**
     * Replaces both layout manager and adapter instead of notifying the old adapter, so the grid
     * starts again from the first verse.
     */
    public void refreshData(){
        provider = new ReadStatusStore(parent);
        readStatus = provider.readReadingSettings();
        int count = ModelBible.getVerseCount(parent.bookIndex,parent.chapterIndex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(),6);
        recyclerView.setLayoutManager(gridLayoutManager);
        VerseSelectAdapter verseSelectAdapter = new VerseSelectAdapter(parent,count);
        recyclerView.setAdapter(verseSelectAdapter);
    }

    /**
     * Call before the view is created so initData uses this activity instead of casting
     * getActivity.
     */
    public void  setParentActivity( BookSelectActivity activity){
        parent = activity;
    }
}
