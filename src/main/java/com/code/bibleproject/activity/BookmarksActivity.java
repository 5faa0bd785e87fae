/*
 * Lists the saved bookmarks with a search field. onCreate loads every bookmark from
 * BookmarkRepository, styles the SearchView's inner text field and fills the RecyclerView through
 * populateAdapter with an empty query. It then switches between the list and the empty view and
 * installs an ActionHandler, given the stored reading location, as the query listener.
 */
package com.code.bibleproject.activity;

import androidx.core.content.res.ResourcesCompat;

import app.prefs.ReadStatusStore;
import app.prefs.BibleLocation;

import app.callbacks.ForceSplashActivity;

import app.ui2.CollectionAdapter;

import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;

import app.dispatch3.ActionHandler;

import statusbar.StatusBarUtils;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;

public class BookmarksActivity extends ForceSplashActivity implements View.OnClickListener {
    public RecyclerView bookmarkList;
    /**
     * Holds the full, unfiltered list of Bookmark objects loaded in onCreate.
     */
    public ArrayList bookmarks;
    public View backButton;
    public View emptyView;
    public SearchView searchView;
    public EditText searchEditText;

    public BookmarkRepository bookmarkStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarks_activity);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.static_white), true);

        bookmarkList = findViewById(R.id.v_bi_list);
        backButton = findViewById(R.id.back_image);
        backButton.setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.bookmarks));

        emptyView = findViewById(R.id.empty_view);
        searchView = findViewById(R.id.search_bar);

        // The AppCompat SearchView's inner text field and close button are reached through their
        // AppCompat ids so they can be styled.
        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        searchEditText.setTextColor(getResources().getColor(R.color.static_black));
        searchEditText.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_medium));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sh_et_search_ed_text));
        View cleanBut = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Clears the close button's background, leaving only its icon.
        cleanBut.setBackground(null);
        searchEditText.setHintTextColor(getResources().getColor(R.color.static_hint_color));
        
        bookmarkStore = new BookmarkRepository(this);

        BibleLocation bibleConfig = new ReadStatusStore(getApplicationContext()).readReadingSettings();

        bookmarks = bookmarkStore.getAllBookmarks();

        populateAdapter(this, bookmarks, "");

        // Based on the unfiltered count, so bookmarks later dropped by populateAdapter still count
        // as content here.
        setEmptyState(bookmarks.size() == 0);

        searchView.setOnQueryTextListener(new ActionHandler(this, bibleConfig, 24));
    }

    /**
     * Keeps only bookmarks whose book, chapter and verse still exist in ModelBible, then replaces
     * the list's adapter with a new one on each call. searchText is handed to the adapter, and
     * this method does not filter by it.
     */
    public static void populateAdapter(BookmarksActivity activity, ArrayList bookmarks, String searchText) {
        ArrayList filteredBookmarks = new ArrayList<>();
        for (Bookmark bookmark : (ArrayList<Bookmark>) bookmarks) {
            if (ModelBible.checkVerseDataExists(bookmark.book, bookmark.chapter, bookmark.verse)) {
                filteredBookmarks.add(bookmark);
            }
        }
        CollectionAdapter adapter = new CollectionAdapter(activity, filteredBookmarks, searchText);
        activity.bookmarkList.setAdapter(adapter);
    }


    /**
     * In the empty state the search bar is hidden along with the list, so there is nothing to
     * search.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            bookmarkList.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            bookmarkList.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_image) {
            // Calls the superclass directly, so no custom transition is applied here.
            super.onBackPressed();
        }
    }

    @Override
    public final void finishWithoutSplash() {

    }
}
