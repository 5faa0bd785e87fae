/*
 * Lists every book name and filters that list from a search box as the user types. onViewCreated
 * restyles the search box's inner text field and finds the list before initData runs, because
 * initData sets the list's adapter and attaches the query listener. Each filter result replaces
 * the list's adapter with a new one, and the inputing flag tells callers whether a non-empty query
 * is active.
 */
package com.code.bibleproject.bible.fragment;

import androidx.core.content.res.ResourcesCompat;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BookSelectAdapter;
import com.code.bibleproject.bible.pojo.BookNamePojo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookSelectFragment extends Fragment {
    /**
     * Set by setParentActivity, or taken from getActivity when still null at initData.
     */
    BookSelectActivity parent;
    ListView listView;
    List<BookNamePojo> bookNames;
    SearchView searchView;
    EditText editText;
    BibleLocation readStatus;
    /**
     * True while a non-empty query filters the list; an empty query sets it back to false.
     */
    boolean inputing = false;

    public boolean isInputing() {
        return inputing;
    }

    private void initData() {

        if (parent == null) {
            parent = (BookSelectActivity) getActivity();
        }
        readStatus = new ReadStatusStore(parent).readReadingSettings();
        bookNames = ModelBible.getAllBookName();
        BookSelectAdapter bookSelectAdapter = new BookSelectAdapter(parent, bookNames);
        listView.setAdapter(bookSelectAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering always starts from the full bookNames list, not from the previous
                // result.
                List<BookNamePojo> catchBookList = new ArrayList<>();
                // Clearing the query restores the full list and reports the change as handled.
                if (TextUtils.isEmpty(newText)) {
                    inputing = false;
                    refreshData(bookNames);
                    return true;
                }

                for (BookNamePojo bookNamePojo : bookNames) {
                    // Case-insensitive substring match using Locale.ROOT. The book name is trimmed
                    // and the query is not, so "gen" matches "Genesis", but "gen " with a trailing
                    // space does not.
                    if (bookNamePojo.getBookName().trim().toUpperCase(Locale.ROOT).contains(newText.toUpperCase(Locale.ROOT))) {
                        catchBookList.add(bookNamePojo);
                    }
                }
                inputing = true;
                if (catchBookList.size() > 0) {
                    refreshData(catchBookList);
                    return true;
                }
                // No match still replaces the adapter, leaving an empty list, and the listener
                // returns false.
                refreshData(catchBookList);
                showEmptyView();

                return false;
            }
        });
    }

    private void showEmptyView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(R.id.search_bar);
        // search_src_text and search_plate are the inner views of the AppCompat SearchView;
        // clearing the plate background removes its underline.
        editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(getResources().getColor(R.color.c5b5c70));
        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_medium);
        editText.setTypeface(typeface);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSize_16));
        searchView.findViewById(R.id.search_plate).setBackground(null);
        editText.setHintTextColor(getResources().getColor(R.color.cc0c1cb));
        listView = view.findViewById(R.id.bookSelectList);
        // Must run after listView and searchView are assigned above, because initData uses both.
        initData();
    }

    /**
     * Builds a fresh adapter from the given list each time. It does nothing to the view when
     * called before onViewCreated has found the list.
     */
    public void refreshData(List<BookNamePojo> bookNames) {
        BookSelectAdapter bookSelectAdapter = new BookSelectAdapter(parent, bookNames);
        if (listView != null) {
            listView.setAdapter(bookSelectAdapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_select, container, false);
    }

    public void setParentActivity(BookSelectActivity parent){
        this.parent=parent;
    }
}
