/*
 * Sets up the search screen. onCreate reads the reading settings for the current version, opens
 * the shared searches database, and splits the books into the all, Old and New filter lists. It
 * then calls resetFilter, showTabs and refresh to show the first view. Found verses pass through
 * mapResults, which keeps only those inScope allows under searchScope and the per-scope book sets.
 * showState switches between the list, the empty view and the loading view. Tab taps change
 * searchMode and come back through resetFilter and refresh.
 */
package com.code.bibleproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.callbacks.ForceSplashActivity;
import app.callbacks.SearchItemClickListener;
import app.callbacks.SearchSheetDialog;
import app.dispatch.ActionDispatcher;
import app.listeners.TaggedListener;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;
import com.code.bibleproject.searches.DB.SearchesDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import search.SearchEntry;
import search.SearchHistoryStore;
import search.SearchResult;

/**
 * Bible search over the current version, opened by the reader (request 2000). A submitted query
 * matches verse text and book names, limited to the Old or New Testament or to chosen books;
 * an empty query lists the past searches of this version. Tapping a result saves its location
 * and closes the screen with RESULT_OK, so the reader reloads there.
 */
public class BibleSearchActivity extends ForceSplashActivity implements View.OnClickListener {

    /** Read by the result-list click handler; nothing sets it. */
    public static int flag;

    // View states of showState.
    public static final int STATE_HISTORY = 1001;
    public static final int STATE_EMPTY = 1002;
    public static final int STATE_RESULTS = 1003;
    public static final int STATE_LOADING = 1004;

    // Search scopes: whole Bible, Old Testament (books 1 to 39), New Testament (books 40 on).
    public static final int SCOPE_ALL = 2001;
    public static final int SCOPE_OLD = 2002;
    public static final int SCOPE_NEW = 2003;

    /** The Bible version a search and its history belong to. */
    public static final class Version {
        public int id;
    }

    /** The key the search history is listed by: the current version. */
    public static final class HistoryState {
        public int key;
    }

    public SearchView searchView;
    public ListView resultList;
    public View emptyView;
    public View loadingView;
    public TextView filterLabel;
    public View filterButton;
    public TextView firstTab;
    public TextView secondTab;

    public ReadStatusStore statusStore;
    public BibleLocation location;
    public final Version currentVersion = new Version();
    public final HistoryState state = new HistoryState();

    /** Past searches: the search_history DAO as the search job reaches it, and the list reader. */
    public ActionDispatcher searchHistory;
    public SearchHistoryStore store;

    /** Every book of the version, with its number and name. */
    public List<BookNamePojo> bookNames;
    /** The book lists of the filter sheet: whole Bible, Old Testament, New Testament. */
    public final ArrayList<SearchBookSelectPojo> allBooks = new ArrayList<>();
    /**
     * Each book goes into allBooks and into exactly one of these lists, as separate
     * SearchBookSelectPojo objects, so a tick in one list does not tick the others.
     */
    public final ArrayList<SearchBookSelectPojo> oldBooks = new ArrayList<>();
    public final ArrayList<SearchBookSelectPojo> newBooks = new ArrayList<>();
    /** Books a search is limited to, per scope; null means every book of the scope. */
    public HashSet<Integer> selectedBooks;
    public HashSet<Integer> oldTestamentBooks;
    public HashSet<Integer> newTestamentBooks;

    /** Scope of the running search and of the filter sheet. */
    public int searchScope = SCOPE_ALL;
    /** Scope chosen with the two tabs; refresh() applies it. */
    public int searchMode = SCOPE_ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_search);

        statusStore = new ReadStatusStore(getApplicationContext());
        location = statusStore.readReadingSettings();
        currentVersion.id = location.version;
        state.key = location.version;

        // The history database is opened once per process and shared with the search job.
        synchronized (SearchesDatabase.class) {
            // The null check runs while the class lock is held, so two screens starting together
            // still build only one database.
            if (SearchesDatabase.instance == null) {
                RoomDatabase.Builder builder = Room.databaseBuilder(getApplicationContext(), SearchesDatabase.class, "searches.db");
                // Room otherwise throws for queries made on the main thread, and this screen calls
                // store.query from the UI thread.
                builder.allowMainThreadQueries();
                SearchesDatabase.instance = (SearchesDatabase) builder.build();
            }
        }
        searchHistory = new ActionDispatcher(SearchesDatabase.instance.getSearchesDao(), -1);
        store = new SearchHistoryStore(SearchesDatabase.instance);

        bookNames = ModelBible.getAllBookName();
        // Example: book 39 goes into oldBooks and book 40 into newBooks; every book also goes into
        // allBooks.
        for (BookNamePojo book : bookNames) {
            allBooks.add(new SearchBookSelectPojo(book.getBookName(), book.getBookNum(), false));
            // Books 1 to 39 are the Old Testament, the rest the New Testament.
            if (book.getBookNum() <= 39) {
                oldBooks.add(new SearchBookSelectPojo(book.getBookName(), book.getBookNum(), false));
            } else {
                newBooks.add(new SearchBookSelectPojo(book.getBookName(), book.getBookNum(), false));
            }
        }

        searchView = findViewById(R.id.search_view);
        resultList = findViewById(R.id.search_result_list);
        emptyView = findViewById(R.id.search_empty_view);
        loadingView = findViewById(R.id.search_loading_view);
        filterLabel = findViewById(R.id.search_filter_label);
        filterButton = findViewById(R.id.search_filter_button);
        firstTab = findViewById(R.id.search_tab_first);
        secondTab = findViewById(R.id.search_tab_second);
        findViewById(R.id.search_back).setOnClickListener(this);
        filterButton.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);

        // Submitting runs the search job; clearing the text lists the history again.
        searchView.setOnQueryTextListener(new TaggedListener(this, 8));
        // Expanding the field and requesting focus puts the cursor in the query box as soon as the
        // screen opens.
        searchView.setIconified(false);
        searchView.requestFocus();

        // The order matters: resetFilter sets the label and its colour, showTabs sets the tab
        // colours, and refresh then shows the history or runs the query. All three need the views
        // found above.
        resetFilter();
        showTabs();
        refresh();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.search_back) {
            onBackPressed();
        } else if (id == R.id.search_filter_button) {
            new SearchSheetDialog(this, this).show();
        } else if (id == R.id.search_tab_first) {
            // A tab narrows the search to its Testament; tapping it again searches everything.
            searchMode = searchMode == SCOPE_OLD ? SCOPE_ALL : SCOPE_OLD;
            // A scope change clears the book filter, so books ticked for one Testament never limit
            // a search of the other.
            resetFilter();
            showTabs();
            refresh();
        } else if (id == R.id.search_tab_second) {
            // Example: with Old chosen, tapping New switches straight to New, and tapping New
            // again returns to the whole Bible.
            searchMode = searchMode == SCOPE_NEW ? SCOPE_ALL : SCOPE_NEW;
            resetFilter();
            showTabs();
            refresh();
        }
    }

    @Override
    public void finishWithoutSplash() {
        // Nothing is held that needs releasing when the screen closes.
    }

    /**
     * Applies the tab scope, then runs the current query again, or lists the history when the
     * query is empty.
     */
    public void refresh() {
        // searchScope follows searchMode only here, and inScope reads searchScope, so a tab change
        // affects results only after this call.
        searchScope = searchMode;
        CharSequence query = searchView.getQuery();
        // An empty field shows the history instead of searching for everything.
        if (query == null || query.length() == 0) {
            showHistory();
        } else {
            // Setting the same text with submit set to true fires the query listener again, so the
            // search reruns under the new scope.
            searchView.setQuery(query, true);
        }
    }

    // Lists the past searches of this version; a tap runs that search again.
    private void showHistory() {
        // The history is keyed by version, so searches made in another version are not listed.
        ArrayList history = store.query(state.key);
        // With no history, the empty view shows and the list keeps its previous adapter and
        // listener, hidden.
        if (history.size() == 0) {
            showState(STATE_EMPTY);
            return;
        }
        ArrayList<String> texts = new ArrayList<>();
        for (Object entry : history) {
            texts.add(((SearchEntry) entry).text);
        }
        showState(STATE_HISTORY);
        // The listener gets the same texts list as the adapter, so a tapped position maps to the
        // text shown at that position.
        resultList.setOnItemClickListener(new SearchItemClickListener(this, texts, 0));
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
    }

    /**
     * Shows the history or result list (1001, 1003), the empty view (1002) or the loading view
     * (1004).
     */
    public void showState(int viewState) {
        // Each known state makes exactly one of the three views visible; an unknown value hides
        // all three.
        resultList.setVisibility(viewState == STATE_HISTORY || viewState == STATE_RESULTS ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(viewState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(viewState == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (viewState == STATE_RESULTS) {
            // Results replace the history, whose taps would run a search.
            resultList.setOnItemClickListener(null);
        }
    }

    /**
     * Turns found verses into search results, one per verse, keeping only the verses of the books
     * the current scope searches.
     */
    public ArrayList mapResults(List<BibleEntity> entities) {
        ArrayList<SearchResult> results = new ArrayList<>();
        // A null list from the search gives an empty result rather than an error.
        if (entities == null) {
            return results;
        }
        for (BibleEntity entity : entities) {
            // Example: in the Old scope with books 1 and 2 ticked, a verse from book 3 or from
            // book 45 is skipped.
            if (!inScope(entity.getBook())) {
                continue;
            }
            SearchResult result = new SearchResult();
            result.book = entity.getBook();
            result.chapter = entity.getChapter();
            result.verse = entity.getVerse();
            result.text = entity.getText();
            results.add(result);
        }
        return results;
    }

    // The Old Testament scope searches books 1 to 39 and the New the rest; in each scope only the
    // books ticked in the filter, when any are. The same rule picks the books whose names match.
    private boolean inScope(int book) {
        if (searchScope == SCOPE_OLD) {
            // Example: in the Old scope with oldTestamentBooks {19}, book 19 passes while books 20
            // and 43 fail; with a null set, every book up to 39 passes.
            return book <= 39 && (oldTestamentBooks == null || oldTestamentBooks.contains(book));
        }
        if (searchScope == SCOPE_NEW) {
            return book > 39 && (newTestamentBooks == null || newTestamentBooks.contains(book));
        }
        // The whole-Bible scope checks only selectedBooks and has no bound on the book number.
        return selectedBooks == null || selectedBooks.contains(book);
    }

    /**
     * Clears the book filter: no book is ticked and every scope searches all of its books.
     */
    public void resetFilter() {
        // A null set stands for every book, so clearing the filter needs no list of book numbers.
        selectedBooks = null;
        oldTestamentBooks = null;
        newTestamentBooks = null;
        for (SearchBookSelectPojo book : allBooks) {
            book.setSelect(false);
        }
        for (SearchBookSelectPojo book : oldBooks) {
            book.setSelect(false);
        }
        for (SearchBookSelectPojo book : newBooks) {
            book.setSelect(false);
        }
        // The label text is reset from a string resource.
        filterLabel.setText(getString(2131886082));
        showFilterInactive();
    }

    /** Marks the filter as limiting the search to chosen books. */
    public void showFilterActive() {
        filterButton.setSelected(true);
        // An active filter uses the same highlight colour as the chosen tab; an inactive one uses
        // black.
        filterLabel.setTextColor(0xFFF36486);
    }

    /** Marks the filter as searching every book of the scope. */
    public void showFilterInactive() {
        filterButton.setSelected(false);
        filterLabel.setTextColor(0xFF000000);
    }

    // The chosen Testament tab shows in the highlight colour.
    private void showTabs() {
        // Both tabs are set on every call, so only the current scope's tab is highlighted, and
        // neither is when the whole Bible is searched.
        firstTab.setTextColor(searchMode == SCOPE_OLD ? 0xFFF36486 : 0xFF000000);
        secondTab.setTextColor(searchMode == SCOPE_NEW ? 0xFFF36486 : 0xFF000000);
    }
}
