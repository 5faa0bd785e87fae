/*
 * Click handler with three roles chosen by mode: moving a ReadResultActivity on to the next
 * chapter or book (mode 0), forwarding a note tag click to a BibleContentFragmentAdapter (mode 1),
 * or sharing a verse through a BibleContentPopUpWindow (any other mode). host, payload and extra
 * are untyped, so each mode casts them, and the constructor used must supply matching types.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import notes.Note;
import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;

public final class ReadButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final Object host;

    public final Object payload;
    public final int total;
    public final int position;
    public final Object extra;

    public ReadButtonClickListener(ReadResultActivity activity, int currentBook, ReadStatusStore store, int b, BibleLocation loc) {
        this.mode = 0;
        this.host = activity;
        // In mode 0, total is compared with the activity's current chapter and position with its
        // current book. So total marks the chapter that ends the book, and position marks the book
        // after which no further book is opened.
        this.total = currentBook;
        this.payload = store;
        this.position = b;
        this.extra = loc;
    }

    /**
     * extra must be a Note in mode 1 and a String in any other mode, or the cast in onClick
     * fails.
     */
    public ReadButtonClickListener(Object host, String content, int position, int chapter, Object noteOrLoc, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = content;
        this.total = position;
        this.position = chapter;
        this.extra = noteOrLoc;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ReadResultActivity activity = (ReadResultActivity) host;
                if (activity.currentChapter < total) {
                    // With total 50 and current chapter 12, the saved settings move to chapter 13,
                    // verse 1, then MainActivity opens there and this screen finishes.
                    BibleLocation b = ((ReadStatusStore) payload).readReadingSettings();
                    b.chapter = activity.currentChapter + 1;
                    b.verse = 1;
                    ((ReadStatusStore) payload).writeReadingSettings(b);
                    MainActivity.startReadAt(activity, activity.currentBook, activity.currentChapter + 1, 1);
                    activity.overridePendingTransition(com.code.bibleproject.R.anim.anim_stay, com.code.bibleproject.R.anim.anim_stay);
                    activity.finish();
                } else if (activity.currentChapter == total) {
                    if (activity.currentBook == position) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(2131886083), Toast.LENGTH_SHORT).show();
                        activity.onBackPressed();
                    } else {
                        BibleLocation a2 = (BibleLocation) extra;
                        // The BibleLocation given to the constructor is changed in place here,
                        // whereas the branch above re-reads the settings from the store.
                        a2.book++;
                        a2.chapter = 1;
                        a2.verse = 1;
                        ((ReadStatusStore) payload).writeReadingSettings(a2);
                        MainActivity.startReadAt(activity, activity.currentBook + 1, 1, 1);
                        activity.overridePendingTransition(com.code.bibleproject.R.anim.anim_stay, com.code.bibleproject.R.anim.anim_stay);
                        activity.finish();
                    }
                }
                return;
            case 1:
                Note verseData = (Note) extra;
                String str = (String) payload;
                BibleContentFragmentAdapter.onNoteTagClick((BibleContentFragmentAdapter) host, str, total, position, verseData, view);
                return;
            default:
                ((BibleContentPopUpWindow) host).shareVerse((String) payload, total, position, (String) extra, view);
                return;
        }
    }
}
