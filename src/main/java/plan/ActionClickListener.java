/*
 * A Comparator over BookNamePojo entries, used to sort the book picker's list.
 */
package plan;

import com.code.bibleproject.bible.pojo.BookNamePojo;

import java.util.Comparator;

/**
 * Sort order of the book picker's list. Kind 7 orders books by name, A to Z.
 */
public final class ActionClickListener implements Comparator<BookNamePojo> {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BookNamePojo first, BookNamePojo second) {
        // String.compareTo is case-sensitive and compares UTF-16 code units, so "acts" sorts after
        // "Zechariah"; a null name throws NullPointerException.
        return first.getBookName().compareTo(second.getBookName());
    }
}
