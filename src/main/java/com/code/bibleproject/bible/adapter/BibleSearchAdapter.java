/*
 * Shows a list of search hits, each with book name, chapter, verse and verse text, and highlights
 * every case-insensitive occurrence of the query in the book name and in the text. Rows reuse
 * views through a ViewHolder kept as the view's tag. Tapping a row writes that hit's book, chapter
 * and verse into the search activity's location and saves it through the activity's status store.
 * It then sets RESULT_OK and leaves the search screen via onBackPressed.
 */
package com.code.bibleproject.bible.adapter;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import search.SearchResult;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.ModelBible;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BibleSearchAdapter extends BaseAdapter {

    BibleSearchActivity bibleSearchActivity;
    List<SearchResult> searchResults;
    ReadStatusStore preferenceProvider;
    String query;
    BibleLocation readStatus;

    /**
     * The query is kept for highlighting and must be non-null, because getColorStr lowercases it
     * for every row.
     */
    public BibleSearchAdapter(BibleSearchActivity bibleSearchActivity, List<SearchResult> searchResults, ReadStatusStore preferenceProvider, String query) {
        this.searchResults = searchResults;
        this.bibleSearchActivity = bibleSearchActivity;
        this.preferenceProvider = preferenceProvider;
        this.query = query;
        readStatus = preferenceProvider.readReadingSettings();
    }

    @Override
    public int getCount() {
        return searchResults.size();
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
        // A new row view is inflated only when no recycled one is offered; otherwise the holder
        // stored as its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(bibleSearchActivity).inflate(R.layout.layout_search_item, null);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.searchItemRoot);
            holder.book = convertView.findViewById(R.id.book);
            holder.chapter = convertView.findViewById(R.id.chapter);
            holder.verse = convertView.findViewById(R.id.verse);
            holder.content = convertView.findViewById(R.id.content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchResult result = searchResults.get(position);
        String bookName = ModelBible.getBookName(result.book);
        holder.book.setText(getColorStr(bookName, query));
        holder.chapter.setText(String.valueOf(result.chapter));
        holder.verse.setText(String.valueOf(result.verse));

        // A fresh listener is attached on every bind, so a recycled row always opens the hit it
        // currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            // The hit's values are copied into the listener when the row is bound, so the click
            // uses them rather than any later state.
            final int chapter = result.chapter;
            final int book = result.book;
            final int verse = result.verse;

            @Override
            public void onClick(View v) {

                bibleSearchActivity.location.book = book;
                bibleSearchActivity.location.chapter = chapter;
                bibleSearchActivity.location.verse = verse;
                // The chosen location is saved before returning, so the reading screen can pick it
                // up from the store.
                bibleSearchActivity.statusStore.writeReadingSettings(bibleSearchActivity.location);

                Intent data = new Intent();
                bibleSearchActivity.setResult(Activity.RESULT_OK, data);
                bibleSearchActivity.onBackPressed();

            }
        });

        String text = result.text;
        // A null verse text is shown as empty, so trimming and highlighting never meet null.
        if (text != null) {
            text = text.trim();
        } else {
            text = "";
        }
        holder.content.setText(getColorStr(text, query));
        return convertView;
    }

    private SpannableStringBuilder getColorStr(String text, String query) {
        String findStr = query;
        // Pattern.quote makes the query match literally, and both sides are lowercased with
        // Locale.ROOT so matching ignores case. Example: query "Lord" and text "the LORD said"
        // match at index 4, which colours characters 4 to 8.
        Pattern p = Pattern.compile(Pattern.quote(findStr.toLowerCase(Locale.ROOT)));
        Matcher m = p.matcher(text.toLowerCase(Locale.ROOT));
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Each match gets its own span, so every occurrence is coloured, not just the first.
        while (m.find()) {
            int pos = m.start();
            style.setSpan(new ForegroundColorSpan(0xFFF36486), pos, pos + findStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public class ViewHolder {
        View root;
        TextView book;
        TextView chapter;
        TextView verse;
        TextView content;
    }
}
