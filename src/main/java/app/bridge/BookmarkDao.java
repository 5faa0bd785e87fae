/*
 * Downloads one audio file on a worker thread. It resolves url through
 * network.AnalyticsTracker.backendUrl, streams the response into a .part file, and on completion
 * renames that file over savePath. Progress goes to the listener as whole percents, each reported
 * once. Success or failure is reported exactly once, after the url has been removed from
 * AudioDownloader2's downloadingUrls.
 */
package app.bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ui.AudioDownloader2;
import app.ui.DownloadListener;

/**
 * One queued audio download (kind 2): fetches url over HTTP into savePath, reporting progress in
 * percent and then success with the file or failure to the listener, on the downloader's thread.
 */
public final class BookmarkDao implements Runnable {

    public final String url;
    public final String savePath;
    public final DownloadListener listener;
    public final int kind;

    public BookmarkDao(String url, String savePath, DownloadListener listener, int kind) {
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        File target = new File(savePath);
        // Written to a side file first, so a broken download never leaves a partial chapter under
        // the real name.
        File part = new File(savePath + ".part");
        HttpURLConnection connection = null;
        boolean ok = false;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            connection = (HttpURLConnection) new URL(network.AnalyticsTracker.backendUrl(url)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any non-2xx status counts as failure, and the body is never read.
            if (connection.getResponseCode() / 100 == 2) {
                long total = connection.getContentLengthLong();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // A server that sends no length (-1) gets no progress updates. Example:
                        // 4096 of 81920 bytes is 5 percent.
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                listener.onDownloading(percent);
                            }
                        }
                    }
                }
                // An existing file is deleted first because renameTo may not overwrite it; if the
                // delete or the rename fails, the download is reported as failed.
                ok = (!target.exists() || target.delete()) && part.renameTo(target);
            }
        } catch (Exception e) {
            ok = false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Done in finally, so the url leaves downloadingUrls on success, failure and exception
            // alike, and always before the listener is called.
            if (AudioDownloader2.instance != null) {
                AudioDownloader2.instance.downloadingUrls.remove(url);
            }
        }
        if (ok) {
            listener.onDownloadSuccess(target);
        } else {
            part.delete();
            listener.onDownloadFailed();
        }
    }
}
