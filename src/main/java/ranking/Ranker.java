/*
 * Declares the scoring contract that callers use to order items.
 */
package ranking;

/**
 * Gives each item a score; a higher score sorts first.
 */
public interface Ranker {
    int score(Object item);
}
