/*
 * Checks CollectionAdapter's static highlightNote, highlightBookmark and highlightHighlight, which
 * mark each occurrence of a search term in a text with a ForegroundColorSpan.
 */
package app.ui2;

import static org.junit.Assert.*;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionAdapterTest {
    /** Search terms are coloured wherever they occur, whatever the case, and are taken literally. */
    @Test public void searchMatchesAreColouredLiterally() {
        SpannableStringBuilder s = CollectionAdapter.highlightNote("John 3:16 (KJV) and john 3:16", "JOHN 3:16");
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // "JOHN 3:16" matches both "John 3:16" at 0 to 9 and "john 3:16" starting at 20, after "
        // (KJV) and ".
        assertEquals(2, spans.length);
        assertEquals(0, s.getSpanStart(spans[0]));
        assertEquals(9, s.getSpanEnd(spans[0]));
        assertEquals(20, s.getSpanStart(spans[1]));
        SpannableStringBuilder paren = CollectionAdapter.highlightBookmark("Psalm 23 (a song)", "(a");
        ForegroundColorSpan[] one = paren.getSpans(0, paren.length(), ForegroundColorSpan.class);
        assertEquals(1, one.length);
        // "(a" starts at index 9 of "Psalm 23 (a song)". Read as a regular expression it would be
        // an unclosed group, so a match shows the term is taken literally.
        assertEquals(9, paren.getSpanStart(one[0]));
        // No occurrence means no spans at all.
        assertEquals(0, CollectionAdapter.highlightHighlight("Genesis", "exodus").getSpans(0, 7, ForegroundColorSpan.class).length);
    }
}
