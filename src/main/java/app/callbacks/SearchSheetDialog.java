/*
 * Bottom sheet for the Bible search screen that lists the books to search within, choosing the
 * list from BibleSearchActivity.searchScope. Three views from the layout get
 * SearchDialogClickListener modes 0, 2 and 1, each holding this dialog. The first constructor
 * argument is kept in activity for those lookups, and the second is the context passed to the
 * superclass with the theme.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import app.note.BottomSheetStateCallback;
import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.bible.adapter.SearchBookSelectAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import listeners.TouchListener;

public final class SearchSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public final BibleSearchActivity activity;

    public SearchSheetDialog(BibleSearchActivity activity, BibleSearchActivity bibleSearchActivity) {
        super(bibleSearchActivity, 2131952740);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(2131558818, null);
        super.setContentView(inflate);
        // The window matches the parent's width and is as tall as the display. A height of 0 falls
        // back to -1, match parent, so the sheet is never given zero height.
        int height = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getHeight();
        getWindow().setLayout(-1, height == 0 ? -1 : height);
        ListView listView = (ListView) inflate.findViewById(2131363544);
        View findViewById = inflate.findViewById(2131363541);
        View findViewById2 = inflate.findViewById(2131363542);
        View findViewById3 = inflate.findViewById(2131363543);
        BibleSearchActivity activity = this.activity;
        // searchScope 2002 shows the Old Testament books and 2003 the New Testament books. Any other
        // value shows every book.
        listView.setAdapter(activity.searchScope == 2002 ? new SearchBookSelectAdapter(getContext(), activity.oldBooks) : activity.searchScope == 2003 ? new SearchBookSelectAdapter(getContext(), activity.newBooks) : new SearchBookSelectAdapter(getContext(), activity.allBooks));
        findViewById.setOnClickListener(new SearchDialogClickListener(this, 0));
        findViewById.setClipToOutline(true);
        findViewById3.setOnClickListener(new SearchDialogClickListener(this, 1));
        findViewById2.setOnClickListener(new SearchDialogClickListener(this, 2));
        // Mode 2 of TouchListener is bound to the book list itself.
        listView.setOnTouchListener(new TouchListener(listView, 2));
        BottomSheetBehavior from = getBehavior();
        BottomSheetStateCallback bottomSheetStateCallback = new BottomSheetStateCallback(from, 1);
        // Replaces every registered bottom sheet callback with the state callback
        from.setBottomSheetCallback(bottomSheetStateCallback);
    }
}
