/*
 * Font picker list for the reading fragment. Each row maps its font name to an id through
 * FontSettings.fontCache and marks itself checked when that id equals textFont. A click reaches
 * selectFont through forwardPositionClick, which stores the new id in the saved reading settings,
 * asks the fragment to refresh and redraws the list.
 */
package com.code.bibleproject.bible.adapter;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import app.fragment.BibleReadFragment;
import app.ui2.PositionClickListener;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.K1;
import com.code.bibleproject.R;

import settings.FontSettings;

import java.util.HashMap;
import java.util.List;

public class SheetFontSelectAdpter extends BaseAdapter {

    List<String> fontNames;
    ReadStatusStore preferenceProvider;
    BibleReadFragment parent;
    /**
     * Id of the chosen font, seeded by the caller and replaced by selectFont.
     */
    private int textFont;

    public SheetFontSelectAdpter(BibleReadFragment readActivity, List<String> fontNames, int textFont) {

        this.fontNames = fontNames;
        this.parent = readActivity;
        this.textFont = textFont;

        preferenceProvider = new ReadStatusStore (readActivity.requireContext());
    }

    public static void forwardPositionClick(SheetFontSelectAdpter adapter, int i, View view) {
        adapter.selectFont(i, view);
    }

    @Override
    public int getCount() {
        return fontNames.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "InflateParams"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a freshly inflated row gets a new holder; the tag is read back below in both cases.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_row_section, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.root = view.findViewById(R.id.font_row_section_root);
            viewHolder.fontName = view.findViewById(R.id.font_row_section_text);
            viewHolder.selectImg = view.findViewById(R.id.font_row_section_select_img);
            view.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.fontName.setText(fontNames.get(i));

        // Font id for this name, 1 when the name is unknown
        int fontId;
        String fontName = fontNames.get(i);
        if (fontName != null) {
            HashMap fontIds = FontSettings.fontCache;
            // A null cache or a name missing from it falls back to 1, the same id a null name
            // gets.
            if (fontIds != null && fontIds.containsKey(fontName)) {
                // Values in FontSettings.fontCache must be Integer, or this cast fails.
                fontId = (Integer) fontIds.get(fontName);
            } else {
                fontId = 1;
            }
        } else {
            int defaultFont = FontSettings.defaultFontId;
            fontId = 1;
        }

        // Ids can repeat: with textFont 1, every unknown name also maps to 1 and is shown checked.
        if(textFont == fontId){
            K1.C(parent, R.drawable.selected_checkbox, viewHolder.selectImg);
        }else{
            K1.C(parent, R.drawable.unselected_checkbox, viewHolder.selectImg);
        }
        // Kind 4 and the row position are handed to PositionClickListener; forwardPositionClick is
        // the static path into selectFont.
        viewHolder.root.setOnClickListener(new PositionClickListener(i, 4, this));
        return view;
    }

    /**
     * Must resolve ids exactly as getView does, or the saved id and the check mark would disagree.
     */
    private void selectFont(int i, View view) {
        // Font id for this name, 1 when the name is unknown
        int fontId;
        String fontName = fontNames.get(i);
        if (fontName != null) {
            HashMap fontIds = FontSettings.fontCache;
            if (fontIds != null && fontIds.containsKey(fontName)) {
                fontId = (Integer) fontIds.get(fontName);
            } else {
                fontId = 1;
            }
        } else {
            int defaultFont = FontSettings.defaultFontId;
            fontId = 1;
        }
        textFont = fontId;
        // The stored settings are read first and only textFont is replaced, so the other saved
        // reading fields are kept.
        BibleLocation state = preferenceProvider.readReadingSettings();
        state.textFont = textFont;
        preferenceProvider.writeReadingSettings(state);
        // refreshData runs after the new id has been written and before the list redraws.
        parent.refreshData();
        notifyDataSetChanged();
    }
    public class ViewHolder{
        View root;
        TextView fontName;
        ImageView selectImg;
    }
}
