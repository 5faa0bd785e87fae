/*
 * Declares the callback that receives an int result from a given source.
 */
package results;

import java.io.Serializable;

/**
 * Receives a result code from a source, with optional detail.
 */
public interface ResultSink {
    void handle(int source, Serializable detail);
}
