/*
 * Lists saved reading-history entries and lets the user mark and delete them. Depending on
 * now_status, getView shows either the front image or a select icon drawn from the entry's
 * selected flag, and it wires the row click to match. In edit mode a click reaches toggleSelect
 * through ItemClickListener and forwardSelectClick, and deleteAllSelectData later removes every
 * flagged entry from the database and from the list. Selection lives on the entities, not in the
 * adapter.
 */
package com.code.bibleproject.bible.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.SelectHistoryDao;
import history.SelectHistoryEntity;
import history.SelectHistoryRepository;
import app.ui2.MultiActionClickListener;
import app.prefs.ReadStatusStore;
import statement.SelectHistoryDeleteStatementPool;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.SelectHistoryActivity;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;

import java.util.Iterator;
import java.util.List;

public class SelectHistoryAdapter extends BaseAdapter {

    /**
     * This list is shared with the caller by reference; deleteAllSelectData removes entries from
     * this same list object.
     */
    List<SelectHistoryEntity> selectHistoryEntities;
    SelectHistoryActivity selectHistoryActivity;

    int normal_icon;
    int unselect_icon;
    int select_icon;
    /**
     * Starts at 1001 in the constructor and changes only through setDeleteIcon and setNormalIcon,
     * both of which redraw.
     */
    int now_status;

    SelectHistoryRepository selectHistoryRepository;
    ReadStatusStore preferenceProvider;

    public SelectHistoryAdapter(SelectHistoryActivity selectHistoryActivity, List<SelectHistoryEntity> selectHistoryEntities) {
        this.selectHistoryEntities = selectHistoryEntities;
        this.selectHistoryActivity = selectHistoryActivity;

        normal_icon = R.drawable.select_history_always_keep;
        unselect_icon = R.drawable.select_history_unselect;
        select_icon = R.drawable.select_history_select;
        now_status = 1001;
        selectHistoryRepository = new SelectHistoryRepository(selectHistoryActivity);
        preferenceProvider = new ReadStatusStore(selectHistoryActivity);
    }

    /**
     * Static entry used by ItemClickListener's non-zero $kind to reach the private toggleSelect.
     */
    public static void forwardSelectClick(SelectHistoryAdapter adapter, SelectHistoryEntity entity, ViewHolder viewHolder, View view) {
        adapter.toggleSelect(entity, viewHolder, view);
    }

    public static void forwardOpenClick(SelectHistoryAdapter adapter, SelectHistoryEntity entity, View view) {
        adapter.openEntry(entity, view);
    }

    @Override
    public int getCount() {
        return selectHistoryEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are inflated and cached only for a fresh row; a recycled view already
        // carries its ViewHolder in its tag.
        if (view == null) {
            view = LayoutInflater.from(selectHistoryActivity).inflate(R.layout.select_history_row_section, null);
            viewHolder = new ViewHolder();
            viewHolder.root = view.findViewById(R.id.select_history_row_root);
            viewHolder.book = view.findViewById(R.id.select_history_book_text);
            viewHolder.chapter = view.findViewById(R.id.select_history_chapter_text);
            viewHolder.content = view.findViewById(R.id.select_history_content_text);
            viewHolder.verse = view.findViewById(R.id.select_history_verse_text);
            viewHolder.selectImg = view.findViewById(R.id.select_history_select_img);
            viewHolder.frontImg = view.findViewById(R.id.select_history_front_img);
            viewHolder.selectImgClickArea = view.findViewById(R.id.select_history_select_img_click_area);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SelectHistoryEntity entity = selectHistoryEntities.get(i);
        viewHolder.book.setText(entity.bookName);
        viewHolder.chapter.setText(String.valueOf(entity.chapter));
        viewHolder.verse.setText(String.valueOf(entity.verse));
        viewHolder.content.setText(entity.text);

        // if 1001 is normal model, 1002 is edit model.
        if(now_status == 1001){
            viewHolder.frontImg.setVisibility(View.VISIBLE);
            viewHolder.selectImg.setVisibility(View.GONE);
            viewHolder.root.setOnClickListener(new MultiActionClickListener(13,this,entity));
        }
        else{
            viewHolder.frontImg.setVisibility(View.GONE);
            viewHolder.selectImg.setVisibility(View.VISIBLE);
            // The icon comes from entity.selected, so a row reused for another entry shows that
            // entry's own choice.
            if(entity.selected){
                viewHolder.selectImg.setImageDrawable(selectHistoryActivity.getDrawable(select_icon));
            }
            else{
                viewHolder.selectImg.setImageDrawable(selectHistoryActivity.getDrawable(unselect_icon));
            }
            // Kind 1 takes ItemClickListener's default branch, which calls forwardSelectClick and
            // so toggleSelect with this entry and holder.
            viewHolder.root.setOnClickListener(new ItemClickListener(this,entity,viewHolder,1));
        }
        return view;
    }

    /**
     * Flips the flag and swaps the icon on the given holder directly, without
     * notifyDataSetChanged; getView and deleteAllSelectData read the flag later.
     */
    private void toggleSelect(SelectHistoryEntity entity, ViewHolder viewHolder, View view) {
        if(entity.selected){
            entity.selected = false;
            viewHolder.selectImg.setImageDrawable(selectHistoryActivity.getDrawable(unselect_icon));
        }
        else{
            entity.selected = true;
            viewHolder.selectImg.setImageDrawable(selectHistoryActivity.getDrawable(select_icon));
        }
    }

    private void openEntry(SelectHistoryEntity entity, View view){
        MainActivity.startReadAt(selectHistoryActivity, entity.book, entity.chapter, entity.verse);
    }

    public boolean isDataEmpty(){
        if(selectHistoryEntities.size() == 0){
            return true;
        }
        return false;
    }

    /**
     * Walks the list once and handles only selected entries, leaving the others untouched; a
     * single notifyDataSetChanged after the loop redraws the rows.
     */
    public void deleteAllSelectData(){
        // Removal goes through the iterator so that the list can shrink while it is being walked.
        Iterator<SelectHistoryEntity> iterator = selectHistoryEntities.iterator();
        while(iterator.hasNext()){
            SelectHistoryEntity entity = iterator.next();
            if(entity.selected){
                // Delete the row by its id inside a transaction
                SelectHistoryRepository selectHistoryRepository = this.selectHistoryRepository;
                int id = entity.id;
                SelectHistoryDao dao = selectHistoryRepository.dao;
                RoomDatabase database = (SelectHistoryDatabase_Impl) dao.database;
                // Room's check that this is not called inside a suspending transaction, made
                // before any statement is taken.
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = (SelectHistoryDeleteStatementPool) dao.deleteStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // The entity id is bound to parameter index 1, the first placeholder of the shared
                // statement.
                statement.bindLong(1, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                // Reached only after the delete ran without throwing; if it throws, the exception
                // leaves the loop and the entry stays in the list.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setDeleteIcon(){
        // Edit mode: rows show select icons and clicks toggle selection, and flags already set on
        // entities are kept.
        now_status = 1002;
        notifyDataSetChanged();
    }

    public void setNormalIcon(){
        // Back to normal mode; selected flags are not cleared, so they reappear if edit mode is
        // entered again.
        now_status = 1001;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        View root;
        TextView book;
        TextView chapter;
        TextView verse;
        TextView content;
        ImageView selectImg;
        ImageView frontImg;
        View selectImgClickArea;
    }
}
