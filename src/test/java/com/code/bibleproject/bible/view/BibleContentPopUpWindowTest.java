/*
 * Drives the verse popup of the Bible reader. reader() opens MainActivity on Genesis 1, verseRow
 * forces a layout of the verse list and returns one row, and tapVerse clicks that verse's first
 * clickable span and returns the popup's content. The tests bookmark a verse, add, recolour and
 * remove highlights, copy, share and send to chat, and check the colour row in both halves of the
 * screen. setUp resets LibraryData before each test, and BibleChatGuideDialogTest reuses reader().
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmarks.Bookmark;
import app.bookmarks.BookmarkRepository;
import app.highlight.HighlightDao;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.LibraryData;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.fragment.BibleContentFragment;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BibleContentPopUpWindowTest {
    @Before public void setUp() {
        LibraryData.reset();
    }

    /**
     * Searches depth first through fragments and their child fragment managers for a
     * BibleContentFragment that has a view; fragments without a view are passed over, and null
     * means none was found.
     */
    static BibleContentFragment find(java.util.List<Fragment> fs) {
        for (Fragment f : fs) {
            if (f instanceof BibleContentFragment && f.getView() != null) return (BibleContentFragment) f;
            BibleContentFragment c = find(f.getChildFragmentManager().getFragments());
            if (c != null) return c;
        }
        return null;
    }

    /** The reader on Genesis 1 (Bible tab, as a reading link opens it). */
    public static MainActivity reader() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so book, chapter and verse 1 are stored before the
        // activity is built and reads them.
        app.getSharedPreferences("Key_Read_Status", 0).edit().putInt("BOOK", 1).putInt("CHAPTER", 1).putInt("VERSE", 1).commit();
        Intent i = new Intent(app, MainActivity.class).putExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 1);
        // The activity also gets window focus before the looper is idled and it is returned.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The verse row at this adapter position in the reader. */
    public static View verseRow(MainActivity reader, int position) {
        RecyclerView rv = find(reader.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.recyclerview);
        // lays out pending changes (and the rows, while the reader has no size yet)
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        // findViewHolderForAdapterPosition returns null for a row not laid out within the 1600 px
        // height, and .itemView then throws, so callers must pass positions that fit.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the verse text at this position and returns the popup's content view. */
    public static View tapVerse(MainActivity reader, int position) {
        TextView content = verseRow(reader, position).findViewById(R.id.item_bible_content);
        // The first ClickableSpan in the verse text is clicked; a verse without one would make
        // this throw.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        spans[0].onClick(content);
        ShadowLooper.idleMainLooper();
        // getLatestPopupWindow gives the popup most recently shown, which must be a showing
        // BibleContentPopUpWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof BibleContentPopUpWindow);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test public void verseTapThenBookmark() {
        MainActivity a = reader();
        View popup = tapVerse(a, 0);
        popup.findViewById(R.id.bookmarkView).performClick();
        // A single bookmark for book 1, verse 1 is stored, the popup closes, and the row's
        // bookmark tag becomes visible.
        ArrayList<Bookmark> saved = new BookmarkRepository(a).getAllBookmarks();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).book);
        assertEquals(1, saved.get(0).verse);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(View.VISIBLE, verseRow(a, 0).findViewById(R.id.item_bible_tag_bookmark).getVisibility());
        // the same verse again: still one bookmark
        tapVerse(a, 0).findViewById(R.id.bookmarkView).performClick();
        // Tapping bookmark on an already bookmarked verse adds no second entry.
        assertEquals(1, new BookmarkRepository(a).getAllBookmarks().size());
    }

    @Test public void highlightAddRecolourRemove() {
        MainActivity a = reader();
        // Verse 1 is highlighted first, so it can be checked later that recolouring verse 2 leaves
        // it alone.
        tapVerse(a, 0).findViewById(R.id.highlightView).performClick();
        View popup = tapVerse(a, 1);
        popup.findViewById(R.id.highlightView).performClick();
        HighlightDao dao = new HighlightDao(a);
        int id = dao.findIdByVerse(1, 1, 2);
        assertNotEquals(0, id);
        // The new highlight is stored with the first colour value, and the popup label switches to
        // remove.
        assertEquals(-1137408, dao.findById(id).color);
        assertEquals(a.getString(R.string.remove), ((TextView) popup.findViewById(R.id.highlightTv)).getText().toString());
        // Clicking lowerA3 and then upperA3 changes verse 2's stored colour to the second value.
        popup.findViewById(R.id.lowerA3).performClick();
        popup.findViewById(R.id.upperA3).performClick();
        assertEquals(-11813285, dao.findById(id).color);
        // the other highlighted verse keeps its colour on screen
        for (app.highlight.BibleVerse h : ((com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter) ((RecyclerView) verseRow(a, 0).getParent()).getAdapter()).highlights) {
            assertEquals(h.verse == 2 ? -11813285 : -1137408, h.color);
        }
        // a highlighted verse opens with "remove"; tapping it deletes the highlight
        popup = tapVerse(a, 1);
        assertEquals(a.getString(R.string.remove), ((TextView) popup.findViewById(R.id.highlightTv)).getText().toString());
        popup.findViewById(R.id.highlightView).performClick();
        assertEquals(0, dao.findIdByVerse(1, 1, 2));
    }

    @Test public void copyShareAndChat() {
        MainActivity a = reader();
        String text = ModelBible.getVerseValue(1, 1, 1);
        tapVerse(a, 0).findViewById(R.id.copyView).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is "(" + book name + three spaces + "1:1)" + three spaces + verse
        // text.
        assertEquals("(" + ModelBible.getBookName(1) + "   1:1)   " + text, clip.getPrimaryClip().getItemAt(0).getText().toString());

        tapVerse(a, 0).findViewById(R.id.shareView).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(BibleShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the reference as book name plus " 1:1", the verse text, and the
        // current month counted from 1.
        assertEquals(ModelBible.getBookName(1) + " 1:1", share.getStringExtra("BOOK_CHAPTER_VERSE"));
        assertEquals(text, share.getStringExtra("VERSE_CONTENT"));
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, share.getIntExtra("MONTH", 0));

        View popup = tapVerse(a, 0);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.chatRedDot).getVisibility());
        popup.findViewById(R.id.sendToChatView).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The verse text is sent to the chat wrapped in double quotes.
        assertEquals("\"" + text + "\"", chat.getStringExtra("SEND_CONTENT_FROM_BIBLE"));
        assertEquals("Value_Enter_From_Bible", chat.getStringExtra("Key_Enter_From"));
        // opened from here today: the red dot is gone
        assertEquals(View.GONE, tapVerse(a, 0).findViewById(R.id.chatRedDot).getVisibility());
    }

    // a highlighted verse shows its colour row whether the popup opens below it (upper half) or above it (lower half)
    @Test public void theColourRowOfAHighlightedVerseShowsInEitherHalf() {
        MainActivity a = reader();
        // The midline is half the system display height in pixels.
        int half = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        int lower = 0;
        int[] at = new int[2];
        // Steps down from row 1 until a verse's text starts below the midline on screen; that row
        // is the lower-half case and row 0 is the upper-half case.
        do {
            verseRow(a, ++lower).findViewById(R.id.item_bible_content).getLocationOnScreen(at);
        } while (at[1] <= half);
        // Each entry holds a position, the colour-row arrow id and the first swatch id expected
        // for that half.
        int[][] rows = {{0, R.id.upperArrowSelectColor, R.id.upperSelect0}, {lower, R.id.lowerArrowSelectColor, R.id.lowerSelect0}};
        for (int[] row : rows) {
            // The verse is highlighted first and then tapped again, so the popup opens for a
            // highlighted verse and must show both views.
            tapVerse(a, row[0]).findViewById(R.id.highlightView).performClick();
            View popup = tapVerse(a, row[0]);
            assertTrue(popup.findViewById(row[1]).isShown());
            assertTrue(popup.findViewById(row[2]).isShown());
        }
    }
}
