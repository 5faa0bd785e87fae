/*
 * Lists books as a multi-select checklist for search, showing a filled check or an empty circle
 * according to each SearchBookSelectPojo's select flag. A row tap goes through ItemClickListener
 * to toggleSelect. That flips the pojo's flag and swaps the icon on the tapped row in place,
 * without refreshing the list. Books toggle independently, and the flags stay in the pojos of the
 * list passed to the constructor.
 */
package com.code.bibleproject.bible.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.SearchBookSelectPojo;

import java.util.List;

public class SearchBookSelectAdapter extends BaseAdapter {
    List<SearchBookSelectPojo> list;
    Context context;

    public SearchBookSelectAdapter(Context context, List<SearchBookSelectPojo> list) {
        this.list = list;
        this.context = context;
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
    @SuppressLint("UseCompatLoadingForDrawables")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_search_book_select_item, null);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.searchBookRoot);
            holder.book = convertView.findViewById(R.id.searchBookName);
            holder.selectImg = convertView.findViewById(R.id.searchBookSelect);
            holder.selectImgClickArea = convertView.findViewById(R.id.selectionArea);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchBookSelectPojo searchBookSelectPojo = list.get(position);
        holder.book.setText(searchBookSelectPojo.getBookName());
        // Both branches set the icon, so a recycled row shows its own item's state rather than the
        // last one drawn.
        if (searchBookSelectPojo.isSelect()) {
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.check_filled));
        } else {
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.circle));
        }
        // The listener is rebuilt on each bind with the current pojo and holder, so tapping a
        // reused row toggles the item it now shows.
        holder.root.setOnClickListener(new ItemClickListener(this, searchBookSelectPojo, holder, 0));
        return convertView;
    }

    public class ViewHolder {
        View root;
        TextView book;
        ImageView selectImg;
        View selectImgClickArea;
    }

    /**
     * Updates the flag and the icon of the given holder directly, so only the tapped row changes
     * and no other row is redrawn.
     */
    private void toggle(SearchBookSelectPojo searchBookSelectPojo, ViewHolder holder, View view) {
        if (searchBookSelectPojo.isSelect()) {
            searchBookSelectPojo.setSelect(false);
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.circle));
        } else {
            searchBookSelectPojo.setSelect(true);
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.check_filled));
        }
    }

    /**
     * Static entry point that forwards a row click to the private toggle of the given adapter.
     */
    public static void toggleSelect(SearchBookSelectAdapter adapter, SearchBookSelectPojo searchBookSelectPojo, ViewHolder holder, View view) {
        adapter.toggle(searchBookSelectPojo, holder, view);
    }
}
