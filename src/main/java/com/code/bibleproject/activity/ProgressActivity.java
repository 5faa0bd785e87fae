/*
 * Reading-status screen that splits books into in-progress and completed lists. onCreate loads the
 * reading settings from ReadStatusStore, fetches the finished-chapter records for that version
 * from BookmarkStore, and counts records per book. Each count is compared with ModelBible's
 * chapter count for the book: partly read books go to one grid and fully read books to the other.
 * Both grids are two-column RecyclerViews backed by a ChatAdapter. Headers, divider and the empty
 * view are shown according to which lists have items.
 */
package com.code.bibleproject.activity;

import reading.BookmarkStore;
import reading.FinishedChapter;
import app.callbacks.ForceSplashActivity;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.progress.BookProgress;
import statusbar.StatusBarUtils;
import app.ui2.ChatAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProgressActivity extends ForceSplashActivity implements View.OnClickListener {

    public RecyclerView inProgressList, completeList;
    public ChatAdapter inProgressAdapter;
    public ChatAdapter completedAdapter;
    /**
     * BookProgress entries for books with fewer counted chapters than the book holds; their
     * ChatAdapter gets true.
     */
    public ArrayList inProgressItems;
    /**
     * BookProgress entries for books whose count equals the chapter count; their ChatAdapter gets
     * false.
     */
    public ArrayList completedItems;
    /**
     * Its version field selects which records are counted.
     */
    public BibleLocation userPlanInfo;
    public TextView completedText;
    public TextView inProgressText;
    public View dividerView;
    public View backButton;
    public View emptyView;

    public BookmarkStore readingRecordStore;


    @Override
    public final void finishWithoutSplash() {

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_activity);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.secondary), true);
        inProgressList = findViewById(R.id.in_progress_list);
        completeList = findViewById(R.id.completed_list);
        inProgressText = findViewById(R.id.in_progress);
        completedText = findViewById(R.id.completed);
        dividerView = findViewById(R.id.divider_view);
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.empty_view);

        backButton.setOnClickListener(this);

        TextView title = findViewById(R.id.title);
        title.setText(R.string.read_status);
        userPlanInfo = new ReadStatusStore(getApplicationContext()).readReadingSettings();
        readingRecordStore = new BookmarkStore(getApplicationContext());
        GridLayoutManager layout1 = new GridLayoutManager(this, 2);
        inProgressList.setLayoutManager(layout1);
        GridLayoutManager layout2 = new GridLayoutManager(this, 2);
        completeList.setLayoutManager(layout2);


        inProgressItems = new ArrayList();

        // Count read chapters per book
        HashMap map = new HashMap();
        ArrayList<FinishedChapter> progressHistory = readingRecordStore.getRecords(userPlanInfo.version);
        for (FinishedChapter record : progressHistory) {
            // Example: records for book 1, chapters 1, 2 and 5, end as the entry 1 -> 3.
            if (map.containsKey(record.book)) {
                Integer e = (Integer) map.get(record.book);
                if (e != null) {
                    map.put(record.book, e + 1);
                }
            } else {
                map.put(record.book, 1);
            }
        }

        for (Object entry : map.entrySet()) {
            Map.Entry entry1 = (Map.Entry) entry;
            // Fewer counted chapters than the book holds means in progress, e.g. 3 of 50. A count
            // above the chapter count fails both this test and the completed one, so such a book
            // is listed nowhere.
            if (ModelBible.getChapterCount((Integer) entry1.getKey()) > (Integer) entry1.getValue()) {
                inProgressItems.add(new BookProgress((Integer) entry1.getKey(), (Integer) entry1.getValue(), ModelBible.getChapterCount((Integer) entry1.getKey()), ModelBible.getBookName((Integer) entry1.getKey())));
            }
        }

        completedItems = new ArrayList();
        // The same per-book counts are built again from a fresh read of the records.
        HashMap map1 = new HashMap();
        ArrayList<FinishedChapter> progressHistory1 = readingRecordStore.getRecords(userPlanInfo.version);
        for (FinishedChapter record : progressHistory1) {
            if (map1.containsKey(record.book)) {
                Integer e = (Integer) map1.get(record.book);
                if (e != null) {
                    map1.put(record.book, e + 1);
                }
            } else {
                map1.put(record.book, 1);
            }
        }

        for (Object entry : map1.entrySet()) {
            Map.Entry entry1 = (Map.Entry) entry;
            // Only an exact match with the chapter count counts as completed.
            if (ModelBible.getChapterCount((Integer) entry1.getKey()) == (Integer) entry1.getValue()) {
                completedItems.add(new BookProgress((Integer) entry1.getKey(), (Integer) entry1.getValue(), ModelBible.getChapterCount((Integer) entry1.getKey()), ModelBible.getBookName((Integer) entry1.getKey())));
            }
        }


        // Four layouts. With no items at all, only the empty view shows. With one list empty, its
        // grid is hidden and its header set INVISIBLE rather than GONE. With both lists filled,
        // everything shows, including the divider.
        if (completedItems.size() == 0 && inProgressItems.size() == 0) {
            completedText.setVisibility(View.GONE);
            inProgressText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

            dividerView.setVisibility(View.GONE);
            inProgressList.setVisibility(View.GONE);
            completeList.setVisibility(View.GONE);
        } else if (completedItems.size() == 0) {
            emptyView.setVisibility(View.GONE);
            completedText.setVisibility(View.INVISIBLE);
            inProgressText.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            inProgressList.setVisibility(View.VISIBLE);
            completeList.setVisibility(View.GONE);
        } else if (inProgressItems.size() == 0) {
            emptyView.setVisibility(View.GONE);
            completedText.setVisibility(View.VISIBLE);
            inProgressText.setVisibility(View.INVISIBLE);
            dividerView.setVisibility(View.GONE);
            inProgressList.setVisibility(View.GONE);
            completeList.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            completedText.setVisibility(View.VISIBLE);
            inProgressText.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            inProgressList.setVisibility(View.VISIBLE);
            completeList.setVisibility(View.VISIBLE);
        }

        // Adapters are created after both lists are filled, so each starts with its full data.
        inProgressAdapter = new ChatAdapter(this, inProgressItems, true);
        completedAdapter = new ChatAdapter(this, completedItems, false);

        inProgressList.setAdapter(inProgressAdapter);
        completeList.setAdapter(completedAdapter);
    }
}
