/*
 * A popup shown next to a verse. It dims its host activity to half opacity while open and restores
 * full opacity when dismissed, so activity must be set before either call.
 */
package app.note;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import notes.Note;
import app.notes.NoteStore;
import app.prefs.ReadStatusStore;

import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;

public final class NotePopupWindow extends PopupWindow {
    public static final int defaultValue = 0;
    public BibleContentFragmentAdapter adapter;
    public Activity activity;
    public NoteEditorDialog editorDialog;
    /**
     * Chooses the placement: true shows the popup below the anchor and false shows it above. Each
     * placement makes its own indicator view visible.
     */
    public boolean flipped;
    public NoteStore database;
    public ReadStatusStore notePrefs;
    public Note note;

    public NotePopupWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(attributes);
    }

    @Override // android.widget.PopupWindow
    public final void showAsDropDown(View view) {
        View contentView = getContentView();
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(attributes);
        // Unspecified measure specs give the content its natural size, which the offsets below
        // need before the popup is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        if (this.flipped) {
            contentView.findViewById(2131363150).setVisibility(0);
            contentView.findViewById(2131363147).setVisibility(8);
            // The x offset lines up the popup's right edge with the anchor's right edge. For
            // example, a popup 300 wide on an anchor 100 wide gives -300 + 100 = -200.
            int measuredWidth = -contentView.getMeasuredWidth();
            showAsDropDown(view, measuredWidth + view.getWidth(), 0);
            return;
        }
        contentView.findViewById(2131363150).setVisibility(8);
        contentView.findViewById(2131363147).setVisibility(0);
        int measuredWidth2 = -contentView.getMeasuredWidth();
        // The y offset lifts the popup above the anchor. For example, content 150 high and an
        // anchor 40 high give -150 - 40 = -190.
        showAsDropDown(view, measuredWidth2 + view.getWidth(), -contentView.getMeasuredHeight() - view.getHeight());
    }
}
