package extractor;

import java.io.IOException;

/**
 * Reads the input at its current place and tells the search which way to go.
 */
public interface SeekReader {
    /**
     * Looks for the target near the current place of the input.
     */
    SeekResult search(GroupHolder input, long targetPosition) throws IOException;

    /**
     * Called once a search ends.
     */
    void onSeekFinished();
}
