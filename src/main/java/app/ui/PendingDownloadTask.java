/*
 * Timer task that records its URL in the downloader's set of active downloads, then queues a
 * BookmarkDao built with the URL, save path, listener and 2.
 */
package app.ui;

import app.bridge.BookmarkDao;

import java.util.HashSet;
import java.util.TimerTask;

public final class PendingDownloadTask extends TimerTask {
    public final AudioDownloader2 downloader;
    public final String url;
    public final String savePath;
    public final DownloadListener listener;

    public PendingDownloadTask(AudioDownloader2 downloader, String url, String savePath, DownloadListener listener) {
        this.downloader = downloader;
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    @Override
    public final void run() {
        HashSet downloadingUrls = downloader.downloadingUrls;
        // The URL is marked before the job is queued; adding a URL already present leaves the set
        // unchanged.
        downloadingUrls.add(url);
        downloader.enqueue(new BookmarkDao(url, savePath, listener, 2));
    }
}
