/*
 * Holds the text of one saved search query.
 */
package search;

/**
 * One saved search query.
 */
public final class SearchEntry {
    public final String text;

    public SearchEntry(String text) {
        this.text = text;
    }
}
