// Stand-in for the Facebook SDK's codeless view indexer: keeps its timer and the hash of the last
// tree sent; no request leaves the machine, no SDK.
package indexing;

import android.os.Bundle;

import java.util.Timer;

/** Sends the current screen's view tree, once a second, when it changed. */
public final class IndexingManager {
    public static final String TAG = "IndexingManager";

    /** The running indexing timer; null before the first schedule. */
    public Timer timer;
    /** Hash of the last tree the server accepted; null sends the next tree whatever it is. */
    public String lastHash;

    /**
     * Would send request and keep hash once the server accepts it. Nothing is sent here, so no
     * answer accepts it and lastHash stays as it was.
     */
    public void sendRequest(Bundle request, String hash) {
    }
}
