/*
 * Shows a full-height bottom sheet that lists a fixed set of eight font names for the Bible
 * reading screen. onCreate builds the list and gives it to SheetFontSelectAdpter together with the
 * reading fragment and the textFont passed to the constructor. Closing goes through the dismiss
 * override, which first asks the owning ReadPreferencesSheet to refresh its displayed font name,
 * so a choice made here shows up there.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.adapter.SheetFontSelectAdpter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.fragment.BibleReadFragment;
import settings.FontSettings;

import java.util.ArrayList;

public class FontSelectSheet extends BottomSheetDialog {

    BibleReadFragment fragment;
    int textFont;
    ReadPreferencesSheet readPreferencesSheet;

    public FontSelectSheet(BibleReadFragment fragment, ReadPreferencesSheet readPreferencesSheet, int textFont) {
        super(fragment.getContext(), R.style.TransparentBottomSheetStyle);
        this.fragment = fragment;
        this.readPreferencesSheet = readPreferencesSheet;
        this.textFont = textFont;
    }

    /**
     * Handles the close button. It goes through the overridden dismiss, so the refresh still
     * happens.
     */
    public static void onCloseClick(FontSelectSheet sheet, View v) {
        sheet.dismiss();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * Dialog.cancel also ends in dismiss, so the refresh runs whenever the sheet closes. A null
     * ReadPreferencesSheet is skipped.
     */
    @Override
    public void dismiss() {
        if(readPreferencesSheet != null){
            readPreferencesSheet.refreshFontName();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    public void setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_font_select, null);
        super.setContentView(view);
        int screenHeight = getScreenHeight(getContext());
        // Falls back to MATCH_PARENT height when the display height is 0.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight);
        ListView list = view.findViewById(2131363519);
        View closeBtn = view.findViewById(2131363517);
        closeBtn.setOnClickListener(new SelectActionListener(this, 1));
        closeBtn.setClipToOutline(true);
        int defaultFontId = FontSettings.defaultFontId;
        // Names are listed in this fixed order and passed to the adapter as they stand, together
        // with the caller's textFont.
        ArrayList<String> fonts = new ArrayList<>();
        fonts.add("Brela");
        fonts.add("Inria Serif");
        fonts.add("Gentium");
        fonts.add("Honor Sans");
        fonts.add("Ember Regular");
        fonts.add("Segoe UI");
        fonts.add("Karma Regular");
        fonts.add("Galano Grotesque");
        SheetFontSelectAdpter adpter = new SheetFontSelectAdpter(fragment, fonts, textFont);
        list.setAdapter(adpter);
    }
}
