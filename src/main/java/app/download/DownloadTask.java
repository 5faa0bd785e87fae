/*
 * Streams the body of the address derived from url into destFile on AsyncTask's background thread,
 * reporting only success or failure. onPostExecute then passes destFile to the callback on the
 * main thread, but only when the copy finished.
 */
package app.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into destFile in the background and, when that succeeded, hands the file to the
 * callback on the main thread. A failed download leaves no callback call.
 */
public final class DownloadTask extends AsyncTask<String, Void, Boolean> {
    private final String url;
    private final File destFile;
    private final FileCallback callback;

    public DownloadTask(String url, File destFile, FileCallback callback) {
        this.url = url;
        this.destFile = destFile;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // Any exception from here on turns into false, including the IOException that
            // getInputStream throws for an HTTP error status.
            HttpURLConnection connection = (HttpURLConnection) new URL(network.AnalyticsTracker.backendUrl(url)).openConnection();
            try {
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(destFile);
                try {
                    // Copies 8 KB at a time until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    // The streams close before the connection disconnects, because the inner
                    // finally runs first.
                    out.close();
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            callback.loadRulesFromFile(destFile);
        }
    }
}
