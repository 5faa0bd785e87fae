/*
 * Grid of verse numbers for the chapter chosen in BookSelectActivity. Each row shows its 1-based
 * number, highlights the activity's current verseIndex and gets an alternating background per
 * group of six. A click reaches chooseVerse through forwardPositionClick, which saves book,
 * chapter and verse to preferences, adds a history row to the database and closes the activity
 * with a result. The adapter reads and writes the activity's fields directly.
 */
package com.code.bibleproject.bible.adapter;

import app.prefs.ReadStatusStore;
import app.ui2.PositionClickListener;
import history.SelectHistoryEntity;
import dao.SelectHistoryDao;
import db.RowInsertAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;

public class VerseSelectAdapter extends RecyclerView.Adapter {

    BookSelectActivity parent;
    int verseCount;

    public VerseSelectAdapter(BookSelectActivity activity, int chapter_num) {
        parent = activity;
        verseCount = chapter_num;

        // Resets a verse number the new chapter does not have; for example, verse 30 with a
        // 25-verse chapter becomes verse 1.
        if(parent.verseIndex > verseCount){
            parent.verseIndex = 1;
        }
    }

    public static void forwardPositionClick(VerseSelectAdapter adapter, int i, View view) {
        adapter.chooseVerse(i, view);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, and with setIsRecyclable(false) a holder is not
        // reused for another position, so the background set during binding is never cleared.
        return i;
    }

    @Override
    public int getItemCount() {
        return verseCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_single_row,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter is declared without a holder type, so this bridge casts to the inner
        // ViewHolder.
        onBindViewHolder((ViewHolder) viewHolder,i);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Positions come from getAdapterPosition rather than i; the 0-based position is shown and
        // compared as position + 1.
        final int pos = viewHolder.getAdapterPosition();

        viewHolder.chapterNum.setText(String.valueOf(viewHolder.getAdapterPosition() + 1));
        viewHolder.selectImg.setVisibility(View.GONE);

        if (viewHolder.getAdapterPosition() + 1 == parent.verseIndex) {
            viewHolder.chapterNum.setTextColor(Color.WHITE);
            viewHolder.selectImg.setVisibility(View.VISIBLE);
        }

        if (isChangeBackground(viewHolder.getAdapterPosition() + 1)) {
            viewHolder.root.setBackground(parent.getResources().getDrawable(R.drawable.nine_table_blue_box));
        }
        viewHolder.root.setOnClickListener(new PositionClickListener(pos, 5, this));
    }

    // Rows of six verses; every second row gets the alternate background
    private boolean isChangeBackground(int pos) {
        boolean change = false;
        int mod, printed = 1, c_limit = verseCount, i = 1, count = 6;

        // With fewer than 7 verses no verse gets the background. For 20 verses, mod is 2 and
        // rounded is 24, and the groups 1–6, 7–12, 13–18 and 19–24 are tested in turn: pos 9 falls
        // in group 2 and returns true, while pos 15 falls in group 3 and returns false.
        mod = c_limit % 6;
        int rounded = c_limit + (6 - mod);
        if (c_limit < 7) {
            return change;
        }
        while (rounded >= count) {
            count = i * 6;
            if (pos >= printed && pos <= count) {
                // change stays false, so the result is just whether the group number is even.
                return i % 2 == 0 || change;
            }
            printed += 6;
            i++;
        }
        return change;
    }

    private void chooseVerse(int i, View view){
        int verseNum = i+1;
        parent.verseIndex = verseNum;

        // Save into the sharedPreferences
        int id1 = parent.bookIndex;
        int id2 = parent.chapterIndex;
        int id3 = parent.verseIndex;
        ReadStatusStore pref_helper = parent.preferenceHelper;
        // A fresh editor is stored on the helper, and apply saves in the background.
        pref_helper.editor = pref_helper.prefs.edit();
        pref_helper.editor.putInt("BOOK", id1);
        pref_helper.editor.putInt("CHAPTER", id2);
        pref_helper.editor.putInt("VERSE", id3);
        pref_helper.editor.apply();

        // Save into the database
        SelectHistoryEntity entity = new SelectHistoryEntity();
        entity.version = parent.bibleConfig.version;
        entity.book = parent.bookIndex;
        entity.chapter = parent.chapterIndex;
        entity.verse = parent.verseIndex;
        entity.bookName = ModelBible.getBookName(entity.book);
        String content = ModelBible.getVerseValue(parent.bookIndex,parent.chapterIndex,parent.verseIndex);
        // getVerseValue must not return null here, or trim throws after the preferences are saved
        // but before the history row is inserted.
        entity.text = content.trim();
        SelectHistoryDao dao = parent.pagerHelper.dao;
        RoomDatabase database = (SelectHistoryDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached, and the returned id is
        // not used.
        database.beginTransaction();
        try {
            ((RowInsertAdapter) dao.insertionAdapter).insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        Intent intent = new Intent();
        // -1 is Activity.RESULT_OK; it is set before leaving so the caller receives it.
        parent.setResult(-1,intent);
        parent.onBackPressed();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View root;
        TextView chapterNum;
        ImageView selectImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.chapter_single_row_root);
            chapterNum = itemView.findViewById(R.id.chapter_single_row_num);
            selectImg = itemView.findViewById(R.id.chapter_single_row_select_img);
        }
    }
}
