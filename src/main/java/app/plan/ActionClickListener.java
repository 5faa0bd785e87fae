/*
 * Comparator on PlanItemContent: books in ascending order, and within one book, chapters in
 * ascending order.
 */
package app.plan;

import com.code.bibleproject.plan.entry.PlanItemContent;

import java.util.Comparator;

/**
 * Reading order of a plan day's chapters (kind 0): by book, then by chapter within the book.
 */
public final class ActionClickListener implements Comparator<PlanItemContent> {

    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PlanItemContent first, PlanItemContent second) {
        // Example: book 2 chapter 9 sorts before book 3 chapter 1. Integer.compare cannot overflow
        // the way a subtraction could.
        if (first.getBook() != second.getBook()) {
            return Integer.compare(first.getBook(), second.getBook());
        }
        return Integer.compare(first.getChapter(), second.getChapter());
    }
}
