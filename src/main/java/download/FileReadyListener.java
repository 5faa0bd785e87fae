/*
 * Single callback that receives the finished file as a File.
 */
package download;

import java.io.File;

/**
 * Told when a downloaded file is complete on disk.
 */
public interface FileReadyListener {
    void onFileReady(File resource);
}
