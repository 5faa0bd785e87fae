/*
 * Fetches chapter files strictly one at a time, in the order their requests reach a single-thread
 * executor. download takes the file name from the URL and then either hands a request straight to
 * the executor or defers it through a timer; both paths end in enqueue. downloadingUrls is the
 * shared record of what is in flight.
 */
package app.ui;

import java.io.File;
import java.util.HashSet;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bridge.BookmarkDao;

/**
 * Downloads audio chapter files one after another on a background thread. A file is saved under
 * the last path segment of its URL (for example "1_1_Genesis.mp3") in the directory the caller
 * names; the listener hears progress, success with the saved file, or failure.
 */
public final class AudioDownloader2 {

    /** Shared instance, created by the first caller. */
    public static AudioDownloader2 instance;

    /** URLs queued or being fetched; a URL leaves the set when its download ends. */
    public final HashSet downloadingUrls = new HashSet();

    /**
     * With one worker thread, each new request waits behind all earlier ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A daemon timer, so a deferred download that is still waiting does not keep the process's
     * threads alive.
     */
    private final Timer timer = new Timer(true);

    /**
     * Fetches url into saveDir. With now set (the player's own chapter) the request is queued at
     * once; otherwise (a whole-book download) it is queued shortly after, from a timer, so the
     * caller's loop is not held up.
     */
    public void download(String url, String saveDir, DownloadListener listener, boolean now) {
        String savePath = new File(saveDir, fileNameOf(url)).getPath();
        if (now) {
            downloadingUrls.add(url);
            enqueue(new BookmarkDao(url, savePath, listener, 2));
        } else {
            timer.schedule(new PendingDownloadTask(this, url, savePath, listener), 100L);
        }
    }

    /** Runs a download request after the ones already queued. */
    public void enqueue(Runnable request) {
        executor.execute(request);
    }

    // The name after the last '/', without any query string.
    private static String fileNameOf(String url) {
        // Example: "a/b/1_1_Genesis.mp3?t=5" is cut at '?' and then after the last '/', giving
        // "1_1_Genesis.mp3"; a URL with no '/' is kept whole, because lastIndexOf gives -1 and the
        // substring starts at 0.
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
