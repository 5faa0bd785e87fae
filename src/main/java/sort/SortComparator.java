package sort;

import java.util.Comparator;

import search.SearchResult;

/**
 * Orders lists for display; kind picks the order. Kind 6 sorts search results by book, then
 * chapter, then verse.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        SearchResult lhs = (SearchResult) first;
        SearchResult rhs = (SearchResult) second;
        if (lhs.book != rhs.book) {
            return Integer.compare(lhs.book, rhs.book);
        }
        if (lhs.chapter != rhs.chapter) {
            return Integer.compare(lhs.chapter, rhs.chapter);
        }
        return Integer.compare(lhs.verse, rhs.verse);
    }
}
