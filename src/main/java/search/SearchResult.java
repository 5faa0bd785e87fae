/*
 * Identifies a verse by book, chapter and verse number, and equality ignores the text, so
 * duplicate hits collapse in sets and maps.
 */
package search;

/**
 * One verse found by the Bible search: where it is and its text. Two results for the same verse
 * are equal, so a verse matched both by its text and by its book name is listed once.
 */
public class SearchResult {
    public int book;
    public int chapter;
    public int verse;
    public String text;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResult)) {
            return false;
        }
        SearchResult other = (SearchResult) o;
        return book == other.book && chapter == other.chapter && verse == other.verse;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. For book 1, chapter 2, verse 3 the hash is (31 +
        // 2) * 31 + 3, which is 1026.
        return (book * 31 + chapter) * 31 + verse;
    }
}
