/*
 * Lists book names for the book-picker page of BookSelectActivity and marks the activity's current
 * bookIndex in the highlight colour. A tap goes through a PositionClickListener to onBookClick.
 * That stores the tapped book number in the activity, moves its ViewPager to page 1 and redraws
 * the list, so the highlight follows the choice.
 */
package com.code.bibleproject.bible.adapter;

import app.ui2.PositionClickListener;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BookSelectActivity;
import com.code.bibleproject.bible.pojo.BookNamePojo;

import java.util.List;

public class BookSelectAdapter extends BaseAdapter {

    BookSelectActivity parent;
    List<BookNamePojo> list;

    public BookSelectAdapter(BookSelectActivity parent, List<BookNamePojo> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.parent).inflate(R.layout.layout_book_item, null);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.bookItemRoot);
            holder.bookNameText = convertView.findViewById(R.id.bookNameText);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Plain text is set first, so a recycled row that was highlighted loses its colour unless
        // it is the current book.
        holder.bookNameText.setText(list.get(position).getBookName());
        holder.root.setOnClickListener(new PositionClickListener(position, 2, this));

        // Compares the book number, not the list position, with the activity's bookIndex.
        if (list.get(position).getBookNum() == this.parent.bookIndex) {
            holder.bookNameText.setText(getColorStr(list.get(position).getBookName()));
        }
        return convertView;
    }

    private CharSequence getColorStr(String bookName) {
        SpannableStringBuilder builder = new SpannableStringBuilder(bookName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFF36486);
        // The span covers the whole name, from 0 to its length.
        builder.setSpan(colorSpan, 0, bookName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public class ViewHolder {
        View root;
        TextView bookNameText;
        ImageView frontBtn;
    }

    /**
     * Static entry point that forwards a row click to the private selectBook of the given adapter.
     */
    public static void onBookClick(BookSelectAdapter adapter, int position, View view) {
        adapter.selectBook(position, view);
    }

    private void selectBook(int position, View view) {
        // The book number from the pojo, not the position, becomes the activity's bookIndex,
        // keeping it consistent with the check in getView.
        int book = list.get(position).getBookNum();
        parent.bookIndex = book;
        parent.viewPager.setCurrentItem(1);
        notifyDataSetChanged();
    }
}
