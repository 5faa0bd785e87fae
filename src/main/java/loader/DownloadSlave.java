/*
 * Holds what a waiting party needs once a download finishes: where it came from, the resulting
 * file and an optional callback.
 */
package loader;

import java.io.File;

/**
 * A download that another object waits on. When the file is ready, source and file are set and
 * then onReady runs (if any).
 */
public final class DownloadSlave {
    public DownloadSource source;
    public File file;
    public Runnable onReady;
}
