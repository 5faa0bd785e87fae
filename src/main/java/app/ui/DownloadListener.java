/*
 * Callback contract reporting a download's progress, its success with the saved file, or its
 * failure.
 */
package app.ui;

import java.io.File;

public interface DownloadListener {
    void onDownloadSuccess(File file);
    void onDownloadFailed();
    void onDownloading(int progress);
}
