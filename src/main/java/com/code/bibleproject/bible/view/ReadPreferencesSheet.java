/*
 * Bottom sheet that lets the reader change text size, background colour, font and line spacing,
 * loading the stored reading settings into one shared readStatus object when it is constructed.
 * onCreate builds the content, and each section binder marks the stored choice and attaches click
 * handlers. Every handler changes one field of readStatus, writes the whole object back through
 * preferenceProvider and asks the fragment to refresh. Font changes go through a separate
 * FontSelectSheet, and refreshFontName reloads settings from storage so the font row shows the
 * latest value. The background and line-spacing handlers repeat the marking logic of their
 * binders, so each pair must be kept in step.
 */
package com.code.bibleproject.bible.view;

import app.fragment.BibleReadFragment;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import settings.FontSettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.K1;
import com.code.bibleproject.R;
import com.facebook.appevents.g_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReadPreferencesSheet extends BottomSheetDialog {


    /**
     * Root of the inflated layout; it stays null until setContentView has finished every binding,
     * and refreshFontName relies on that null check.
     */
    View sheetView;

    BibleReadFragment fragment;

    /**
     * Store that reads and writes readStatus; refreshFontName replaces it with a fresh instance
     * each time it runs.
     */
    ReadStatusStore preferenceProvider;

    /**
     * Mutable settings object shared by every handler; each change edits one field and then
     * persists the whole object, so fields a handler does not touch are written back with whatever
     * value was last loaded.
     */
    BibleLocation readStatus;

    public ReadPreferencesSheet(@NonNull BibleReadFragment mFragment) {
        // The dialog is themed with the fragment's context, while the store uses requireContext,
        // so the fragment must be attached when the sheet is built; settings are read once here
        // and are reloaded later only by refreshFontName.
        super(mFragment.getContext(), R.style.BottomSheetDialogLightStatusBar);
        fragment = mFragment;
        preferenceProvider = new ReadStatusStore(mFragment.requireContext());
        readStatus = preferenceProvider.readReadingSettings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls this class's no-argument setContentView, which inflates and binds the whole sheet,
        // not the inherited setContentView(View).
        setContentView();
    }

    // Reloads the settings and shows the current font name
    public void refreshFontName() {
        // Does nothing before the content has been built, because sheetView is only assigned at
        // the end of setContentView.
        if (fragment != null && sheetView != null) {
            preferenceProvider = new ReadStatusStore(fragment.requireContext());
            readStatus = preferenceProvider.readReadingSettings();
            ((TextView) sheetView.findViewById(R.id.tv_font)).setText(FontSettings.fontName(readStatus.textFont));
            // Rebinding replaces the earlier handler. The picker reads readStatus.textFont when
            // clicked, so it opens on the font that was reloaded last.
            sheetView.findViewById(R.id.cl_parent).setOnClickListener(v -> showFontSelectSheetAfterRefresh(v));
        }
    }

    // Opens the font picker
    void showFontSelectSheetAfterRefresh(final View view) {
        // Passes this sheet and the font held in readStatus; it behaves like showFontSelectSheet
        // and is reached only through the handler that refreshFontName binds.
        new FontSelectSheet(fragment, this, readStatus.textFont).show();

    }

    // Updates the option images so the stored line spacing shows as selected
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setLineSpaing(final View view) {
        // The checks compare exactly against the four values the apply methods store (1.4, 1.5,
        // 1.6, 1.7), so a stored value outside these runs no branch and leaves the option images
        // as inflated, while the click handlers below are still bound. The branches differ only in
        // which drawable ids sit at each nesting level and in the final drawable; each must match
        // its applyLineSpacing method so reopening the sheet shows the same selection.
        if (readStatus.lineSpacing == 1.4F) {
            ((ImageView) K1.e(this, 2131231888,
                    (ImageView) K1.e(this, 2131231886,
                            (ImageView) K1.e(this, 2131231885,
                                    (ImageView) K1.d(this, 2131231883,
                                            K1.d(this, 2131231883,
                                                    K1.d(this, 2131231883,
                                                            K1.d(this, 2131231882, view.findViewById(2131363537), view, 2131363538),
                                                            view, 2131363539),
                                                    view, 2131363540),
                                            view, 2131363533),
                                    view, 2131363534),
                            view, 2131363535),
                    view, 2131363536))
                    .setImageDrawable(getContext().getDrawable(2131231890));
        }
        if (readStatus.lineSpacing == 1.5F) {
            ((ImageView) K1.e(this, 2131231888,
                    (ImageView) K1.e(this, 2131231887,
                            (ImageView) K1.e(this, 2131231884,
                                    (ImageView) K1.d(this, 2131231883,
                                            K1.d(this, 2131231883,
                                                    K1.d(this, 2131231882,
                                                            K1.d(this, 2131231883, view.findViewById(2131363537), view, 2131363538),
                                                            view, 2131363539),
                                                    view, 2131363540),
                                            view, 2131363533),
                                    view, 2131363534),
                            view, 2131363535),
                    view, 2131363536))
                    .setImageDrawable(getContext().getDrawable(2131231890));
        }
        if (readStatus.lineSpacing == 1.6F) {
            ((ImageView) K1.e(this, 2131231889,
                    (ImageView) K1.e(this, 2131231886,
                            (ImageView) K1.e(this, 2131231884,
                                    (ImageView) K1.d(this, 2131231883,
                                            K1.d(this, 2131231882,
                                                    K1.d(this, 2131231883,
                                                            K1.d(this, 2131231883, view.findViewById(2131363537), view, 2131363538),
                                                            view, 2131363539),
                                                    view, 2131363540),
                                            view, 2131363533),
                                    view, 2131363534),
                            view, 2131363535),
                    view, 2131363536))
                    .setImageDrawable(getContext().getDrawable(2131231890));
        }
        if (readStatus.lineSpacing == 1.7F) {
            ((ImageView) K1.e(this, 2131231888,
                    (ImageView) K1.e(this, 2131231886,
                            (ImageView) K1.e(this, 2131231884,
                                    (ImageView) K1.d(this, 2131231882,
                                            K1.d(this, 2131231883,
                                                    K1.d(this, 2131231883,
                                                            K1.d(this, 2131231883, view.findViewById(2131363537), view, 2131363538),
                                                            view, 2131363539),
                                                    view, 2131363540),
                                            view, 2131363533),
                                    view, 2131363534),
                            view, 2131363535),
                    view, 2131363536))
                    .setImageDrawable(getContext().getDrawable(2131231891));
        }

        // The four options store, in order, line spacing 1.4, 1.5, 1.6 and 1.7 with segment
        // spacing 40, 60, 80 and 100; the whole sheet view is passed so a handler can update every
        // option image, not only the clicked one.
        view.findViewById(2131363537).setOnClickListener(v -> applyLineSpacingSmall(v, view));
        view.findViewById(2131363538).setOnClickListener(v -> applyLineSpacingMedium(v, view));
        view.findViewById(2131363539).setOnClickListener(v -> applyLineSpacingLarge(v, view));
        view.findViewById(2131363540).setOnClickListener(v -> applyLineSpacingXLarge(v, view));
    }

    /**
     * Marks the stored background colour; the four colours are compared exactly, so any other
     * stored colour leaves the marks and tv_line_select as inflated.
     */
    private void setReadBackground(final View view) {
        if (readStatus.readBackground == Color.WHITE) {
            K1.t(view, R.id.ll_select_white, View.VISIBLE,
                    R.id.ll_select_gray, View.GONE);
            K1.t(view, R.id.ll_select_green, View.GONE,
                    R.id.ll_select_dark, View.GONE);
            view.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);


        }
        if (readStatus.readBackground == 0xFFBEE5D8) {
            K1.t(view, R.id.ll_select_white, View.GONE,
                    R.id.ll_select_gray, View.VISIBLE);
            K1.t(view, R.id.ll_select_green, View.GONE,
                    R.id.ll_select_dark, View.GONE);
            view.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);

        }
        if (readStatus.readBackground == 0xFFEEE8CE) {
            K1.t(view, R.id.ll_select_white, View.GONE,
                    R.id.ll_select_gray, View.GONE);
            K1.t(view, R.id.ll_select_green, View.VISIBLE,
                    R.id.ll_select_dark, View.GONE);
            view.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);

        }
        if (readStatus.readBackground == 0xFF191919) {
            K1.t(view, R.id.ll_select_white, View.GONE,
                    R.id.ll_select_gray, View.GONE);
            K1.t(view, R.id.ll_select_green, View.GONE,
                    R.id.ll_select_dark, View.VISIBLE);
            // Dark is the only colour that hides tv_line_select; applyDarkBackground does the
            // same.
            view.findViewById(R.id.tv_line_select).setVisibility(View.GONE);

        }


        // Each row's handler repeats the marking of the matching branch above, then applies and
        // saves its colour, so a change to one side must be copied to the other.
        view.findViewById(R.id.cl_white).setOnClickListener(v -> applyWhiteBackground(v, view));
        view.findViewById(R.id.cl_gray).setOnClickListener(v -> applyGrayBackground(v, view));
        view.findViewById(R.id.cl_green).setOnClickListener(v -> applySepiaBackground(v, view));
        view.findViewById(R.id.cl_dark).setOnClickListener(v -> applyDarkBackground(v, view));

    }

    /**
     * Binds the font row; the picker opens on the font loaded when the sheet was built until
     * refreshFontName reloads settings and rebinds the row.
     */
    private void setTextFont(final View view) {
        ((TextView) view.findViewById(R.id.tv_font)).setText(FontSettings.fontName(readStatus.textFont));

        view.findViewById(R.id.cl_parent).setOnClickListener(v -> showFontSelectSheet(v));
    }

    private void setTextSize(final View view) {
        KnotView knotView = view.findViewById(R.id.knv_text_size);
        // Maps the stored size to a knot index 0 to 6 by comparing it with seven fields of g_2 in
        // turn. The index becomes 0 only on a match with g_2.d; otherwise the else sets 2, so a
        // size that matches none of the seven falls back to index 2. If two fields held equal
        // values, the later check would win.
        int selectNum = 0;
        if (readStatus.textSize == g_2.d) {
            selectNum = 0;
        } else selectNum = 2;
        if (readStatus.textSize == g_2.e) {
            selectNum = 1;
        }
        if (readStatus.textSize == g_2.f) {
            selectNum = 2;
        }
        if (readStatus.textSize == g_2.g) {
            selectNum = 3;
        }
        if (readStatus.textSize == g_2.h) {
            selectNum = 4;
        }
        if (readStatus.textSize == g_2.i_2) {
            selectNum = 5;
        }
        if (readStatus.textSize == g_2.j) {
            selectNum = 6;
        }
        knotView.setSelectNum(selectNum);
        // Knot taps go to applyTextSize, which uses the same index order.
        knotView.setNumClickListener(num -> applyTextSize(num));

    }

    public static int getScreenHeight(Context context) {
        // Returns the default display's height in pixels through the older Display.getHeight call;
        // setContentView uses it as the window height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }


    public void setContentView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_bible_read_preferences, null);
        super.setContentView(view);
        int height = getScreenHeight(getContext());
        // A zero height falls back to MATCH_PARENT so the window is never laid out with no height.
        if (height != 0) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);  // This sets the dialog height
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);  // This sets the dialog height
        }
        // The binders read readStatus and look up views in the new layout; sheetView is assigned
        // after all of them, so refreshFontName sees a non-null sheetView only on a fully bound
        // sheet.
        setTextSize(view);
        setReadBackground(view);
        setTextFont(view);
        setLineSpaing(view);
        sheetView = view;
    }

    void showFontSelectSheet(final View view) {
        // Opens the picker with the font currently held in readStatus.
        new FontSelectSheet(fragment, this, readStatus.textFont).show();


    }

    void applyTextSize(int selectNum) {
        // Index order matches setTextSize: 0 to 6 map to g_2.d, e, f, g, h, i_2 and j. Each case
        // stores the size, persists the whole readStatus and refreshes the fragment; an index
        // outside 0 to 6 matches no case, so nothing is saved or refreshed.
        switch (selectNum) {
            case 0:
                readStatus.textSize = g_2.d;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();
                break;
            case 1:
                readStatus.textSize = g_2.e;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;
            case 2:
                readStatus.textSize = g_2.f;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;
            case 3:
                readStatus.textSize = g_2.g;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;
            case 4:
                readStatus.textSize = g_2.h;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;
            case 5:
                readStatus.textSize = g_2.i_2;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;
            case 6:
                readStatus.textSize = g_2.j;
                preferenceProvider.writeReadingSettings(readStatus);
                fragment.refreshData();

                break;

        }
    }

    /**
     * Marks white and shows tv_line_select, then applies the theme before saving; the colour is
     * stored only after applyTheme returns, so if applyTheme throws, readStatus and storage keep
     * the old background.
     */
    void applyWhiteBackground(View view, View selectView) {
        K1.t(selectView, R.id.ll_select_white, View.VISIBLE,
                R.id.ll_select_gray, View.GONE);
        K1.t(selectView, R.id.ll_select_green, View.GONE,
                R.id.ll_select_dark, View.GONE);
        selectView.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);

        fragment.applyTheme(Color.WHITE);
        readStatus.readBackground = Color.WHITE;

        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    /**
     * Same sequence as applyWhiteBackground with 0xFFBEE5D8, which the binder marks through
     * ll_select_gray.
     */
    void applyGrayBackground(View view, View selectView) {
        K1.t(selectView, R.id.ll_select_white, View.GONE,
                R.id.ll_select_gray, View.VISIBLE);
        K1.t(selectView, R.id.ll_select_green, View.GONE,
                R.id.ll_select_dark, View.GONE);
        selectView.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);

        fragment.applyTheme(0xFFBEE5D8);
        readStatus.readBackground = 0xFFBEE5D8;

        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    /**
     * Wired to the cl_green row; it stores 0xFFEEE8CE and marks ll_select_green, matching the
     * third branch of setReadBackground.
     */
    void applySepiaBackground(View view, View selectView) {
        K1.t(selectView, R.id.ll_select_white, View.GONE,
                R.id.ll_select_gray, View.GONE);
        K1.t(selectView, R.id.ll_select_green, View.VISIBLE,
                R.id.ll_select_dark, View.GONE);
        selectView.findViewById(R.id.tv_line_select).setVisibility(View.VISIBLE);

        fragment.applyTheme(0xFFEEE8CE);
        readStatus.readBackground = 0xFFEEE8CE;

        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    void applyDarkBackground(View view, View selectView) {
        K1.t(selectView, R.id.ll_select_white, View.GONE,
                R.id.ll_select_gray, View.GONE);
        K1.t(selectView, R.id.ll_select_green, View.GONE,
                R.id.ll_select_dark, View.VISIBLE);
        // Unlike the other three colours, dark hides tv_line_select, matching the dark branch of
        // setReadBackground.
        selectView.findViewById(R.id.tv_line_select).setVisibility(View.GONE);
        fragment.applyTheme(0xFF191919);
        readStatus.readBackground = 0xFF191919;

        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    /**
     * Stores 1.4 with segment spacing 40; the call chain must stay identical to the 1.4 branch of
     * setLineSpaing so reopening the sheet shows the same selection.
     */
    void applyLineSpacingSmall(View view, View selectView) {
        ((ImageView) K1.e(this, 2131231888,
                (ImageView) K1.e(this, 2131231886,
                        (ImageView) K1.e(this, 2131231885,
                                (ImageView) K1.d(this, 2131231883,
                                        K1.d(this, 2131231883,
                                                K1.d(this, 2131231883,
                                                        K1.d(this, 2131231882, selectView.findViewById(2131363537), selectView, 2131363538),
                                                        selectView, 2131363539),
                                                selectView, 2131363540),
                                        selectView, 2131363533),
                                selectView, 2131363534),
                        selectView, 2131363535),
                selectView, 2131363536))
                .setImageDrawable(getContext().getDrawable(2131231890));

        readStatus.lineSpacing = 1.4F;
        readStatus.segmentSpacing = 40;
        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();

    }

    /**
     * Stores 1.5 with segment spacing 60; compared with applyLineSpacingSmall, the lone 2131231882
     * argument sits one nesting level further out and the outer ids change to match the 1.5 branch
     * of setLineSpaing.
     */
    void applyLineSpacingMedium(View view, View selectView) {

        ((ImageView) K1.e(this, 2131231888,
                (ImageView) K1.e(this, 2131231887,
                        (ImageView) K1.e(this, 2131231884,
                                (ImageView) K1.d(this, 2131231883,
                                        K1.d(this, 2131231883,
                                                K1.d(this, 2131231882,
                                                        K1.d(this, 2131231883, selectView.findViewById(2131363537), selectView, 2131363538),
                                                        selectView, 2131363539),
                                                selectView, 2131363540),
                                        selectView, 2131363533),
                                selectView, 2131363534),
                        selectView, 2131363535),
                selectView, 2131363536))
                .setImageDrawable(getContext().getDrawable(2131231890));

        readStatus.lineSpacing = 1.5F;
        readStatus.segmentSpacing = 60;
        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    /**
     * Stores 1.6 with segment spacing 80, with the same arguments as the 1.6 branch of
     * setLineSpaing.
     */
    void applyLineSpacingLarge(View view, View selectView) {

        ((ImageView) K1.e(this, 2131231889,
                (ImageView) K1.e(this, 2131231886,
                        (ImageView) K1.e(this, 2131231884,
                                (ImageView) K1.d(this, 2131231883,
                                        K1.d(this, 2131231882,
                                                K1.d(this, 2131231883,
                                                        K1.d(this, 2131231883, selectView.findViewById(2131363537), selectView, 2131363538),
                                                        selectView, 2131363539),
                                                selectView, 2131363540),
                                        selectView, 2131363533),
                                selectView, 2131363534),
                        selectView, 2131363535),
                selectView, 2131363536))
                .setImageDrawable(getContext().getDrawable(2131231890));

        readStatus.lineSpacing = 1.6F;
        readStatus.segmentSpacing = 80;
        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }

    /**
     * Stores 1.7 with segment spacing 100; only this option passes a different final drawable to
     * setImageDrawable, as in the 1.7 branch of setLineSpaing.
     */
    void applyLineSpacingXLarge(View view, View selectView) {

        ((ImageView) K1.e(this, 2131231888,
                (ImageView) K1.e(this, 2131231886,
                        (ImageView) K1.e(this, 2131231884,
                                (ImageView) K1.d(this, 2131231882,
                                        K1.d(this, 2131231883,
                                                K1.d(this, 2131231883,
                                                        K1.d(this, 2131231883, selectView.findViewById(2131363537), selectView, 2131363538),
                                                        selectView, 2131363539),
                                                selectView, 2131363540),
                                        selectView, 2131363533),
                                selectView, 2131363534),
                        selectView, 2131363535),
                selectView, 2131363536))
                .setImageDrawable(getContext().getDrawable(2131231891));

        readStatus.lineSpacing = 1.7F;
        readStatus.segmentSpacing = 100;
        preferenceProvider.writeReadingSettings(readStatus);
        fragment.refreshData();
    }


}
