/*
 * Shows numbered chapters 1..chapterCount for the chapter page of BookSelectActivity. It marks the
 * activity's 1-based chapterIndex with white text and a visible select image, and shades alternate
 * rows of six. A tap reaches onChapterClick through PositionClickListener, which stores the
 * 1-based chapter in the activity, moves the ViewPager to page 2 and redraws. The constructor
 * resets a chapterIndex too large for this book back to 1.
 */
package com.code.bibleproject.bible.adapter;

import app.ui2.PositionClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;

public class ChapterSelectAdapter extends RecyclerView.Adapter {

    BookSelectActivity parent;

    int chapterCount;

    public ChapterSelectAdapter(BookSelectActivity parent, int chapterCount) {
        this.parent = parent;
        this.chapterCount = chapterCount;
        // Example: chapter 40 chosen earlier, then a book with 4 chapters is opened; since 40 > 4,
        // the selection falls back to chapter 1.
        if (this.parent.chapterIndex > chapterCount) {
            this.parent.chapterIndex = 1;
        }
    }

    @Override
    public int getItemCount() {
        return chapterCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((ViewHolder) viewHolder, i);
    }

    public void onBindViewHolder(final @NonNull ViewHolder holder, int i) {
        // The holder's adapter position is 0-based, so chapter numbers and the chapterIndex
        // comparison use position + 1.
        int position = holder.getAdapterPosition();
        holder.chapterNum.setText(String.valueOf(position + 1));

        // The select image is hidden first, so only the current chapter shows it.
        holder.selectImg.setVisibility(View.GONE);
        if (position + 1 == parent.chapterIndex) {
            holder.chapterNum.setTextColor(0xFFFFFFFF);
            holder.selectImg.setVisibility(View.VISIBLE);
        }

        if (isChangeBackground(position + 1)) {
            holder.root.setBackground(parent.getResources().getDrawable(R.drawable.bg_number_select));
        }
        PositionClickListener listener = new PositionClickListener(position, 3, this);
        holder.root.setOnClickListener(listener);
    }

    public static void onChapterClick(ChapterSelectAdapter adapter, int position, View view) {
        adapter.selectChapter(position, view);
    }

    // Chapters are laid out in rows of six; every second row gets the alternate background.
    private boolean isChangeBackground(int position) {
        if (chapterCount < 7) {
            return false;
        }
        int idx = 1;
        int m = chapterCount % 6;
        int ed = 6;
        int end = 6 - m + chapterCount;
        while (end >= ed) {
            ed = idx * 6;
            if (position >= (ed - 5) && position <= ed) {
                return idx % 2 == 0;
            }
            idx++;
        }
        return false;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chapter_item, parent, false);
        final ViewHolder dataViewHolder = new ViewHolder(v);
        // Holders are not returned to the pool, so a holder carrying the white text or row
        // background set in bind is not handed to another position.
        dataViewHolder.setIsRecyclable(false);
        return dataViewHolder;
    }

    private void selectChapter(int position, View view) {
        // Stores a 1-based chapter, matching the comparison in onBindViewHolder.
        this.parent.chapterIndex = position + 1;
        parent.viewPager.setCurrentItem(2);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView chapterNum;
        ImageView selectImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.chapterItemRoot);
            chapterNum = itemView.findViewById(R.id.chapterNum);
            selectImg = itemView.findViewById(R.id.select);
        }
    }
}
