/*
 * Declares the one conversion a seek uses to find where to search.
 */
package app.extractor;

/**
 * Turns a time in microseconds into the stream position to search for.
 */
public interface TimeConverter {
    long clampTimeUs(long timeUs);
}
