/*
 * Lists the verse selections saved for the Bible version in the current reading settings, and lets
 * the user switch into a delete mode. onCreate queries Room's select_history table synchronously,
 * copies the rows into SelectHistoryEntity objects, reverses their order and hands the same list
 * to SelectHistoryAdapter. onClick and setEditMode then switch the adapter between normal and
 * delete icons and show or hide the delete button to match.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import statusbar.StatusBarUtils;

import history.SelectHistoryEntity;
import history.SelectHistoryRepository;

import dao.SelectHistoryDao;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.code.bibleproject.bible.adapter.SelectHistoryAdapter;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;

public class SelectHistoryActivity extends ForceSplashActivity implements View.OnClickListener {
    public ListView bibleListView;
    public View lvBackBtn;
    public View lvCompleteBtn;
    public View lvDeleteBtn;
    public ArrayList<SelectHistoryEntity> listData;
    public SelectHistoryAdapter mBibleSelectedAdapter;

    @Override
    public final void finishWithoutSplash() {
    }

    /**
     * Mode 1001 restores normal icons and hides the delete button, while 1002 shows delete icons
     * and the button. Any other value changes nothing.
     */
    public final void setEditMode(int mode) {
        if (mode == 1001) {
            this.mBibleSelectedAdapter.setNormalIcon();
            this.lvDeleteBtn.setVisibility(View.GONE);
        } else if (mode == 1002) {
            this.mBibleSelectedAdapter.setDeleteIcon();
            this.lvDeleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The delete button (2131361877) switches back to normal mode before deleting the selected
        // data. The complete button (2131361874) enters delete mode only when the adapter has
        // data.
        switch (view.getId()) {
            case 2131361873:
                onBackPressed();
                return;
            case 2131361877:
                setEditMode(1001);
                this.mBibleSelectedAdapter.deleteAllSelectData();
                return;
            case 2131361874:
                if (!this.mBibleSelectedAdapter.isDataEmpty()) {
                    setEditMode(1002);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558480);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100999), true);
        this.bibleListView = (ListView) findViewById(2131361876);
        this.lvBackBtn = findViewById(2131361873);
        this.lvCompleteBtn = findViewById(2131361874);
        this.lvDeleteBtn = findViewById(2131361877);
        this.lvCompleteBtn.setOnClickListener(this);
        this.lvDeleteBtn.setOnClickListener(this);
        this.lvDeleteBtn.setVisibility(View.GONE);
        this.lvBackBtn.setOnClickListener(this);
        // Rows are filtered by the version stored in the reading settings.
        BibleLocation location = new ReadStatusStore(getApplicationContext()).readReadingSettings();
        SelectHistoryRepository repository = new SelectHistoryRepository(getApplicationContext());
        int version = location.version;
        SelectHistoryDao dao = repository.dao;
        // The second argument is the number of bind parameters, and it must match the single ?
        // placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM select_history WHERE version=?", 1);
        query.bindLong(1, version);
        RoomDatabase database = (SelectHistoryDatabase_Impl) dao.database;
        // Room rejects this blocking query when called from inside a suspending transaction. The
        // null argument means the query takes no cancellation signal.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<SelectHistoryEntity> list;
        try {
            // Throws if any column is missing from the result. The columns b, c, v and t fill
            // book, chapter, verse and text.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_name");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "b");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "c");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "t");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SelectHistoryEntity entity = new SelectHistoryEntity();
                entity.id = cursor.getInt(idIndex);
                entity.version = cursor.getInt(versionIndex);
                entity.bookName = cursor.getString(bookNameIndex);
                entity.book = cursor.getInt(bookIndex);
                entity.chapter = cursor.getInt(chapterIndex);
                entity.verse = cursor.getInt(verseIndex);
                entity.text = cursor.getString(textIndex);
                list.add(entity);
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even if
            // reading a row throws.
            cursor.close();
            query.release();
        }
        // The adapter and listData share this one list, so the reversal below also reorders
        // listData; rows read as A, B, C end up as C, B, A.
        this.listData = list;
        // Newest entries first.
        Collections.reverse(list);
        this.mBibleSelectedAdapter = new SelectHistoryAdapter(this, this.listData);
        this.bibleListView.setAdapter(this.mBibleSelectedAdapter);
    }
}
