/*
 * A single-method contract for ranking candidate codecs by an integer score.
 */
package app.codec;

/**
 * Scores a codec for a request; higher is better and 0 means it cannot be used.
 */
public interface CodecScorer {
    int matchesRequest(Object codec);
}
