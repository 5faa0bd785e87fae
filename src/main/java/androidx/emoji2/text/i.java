/*
 * Wraps a metadata loader callback so that the executor which ran the load is shut down once a
 * result arrives, whether success or failure.
 */
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the load result on to callback and then stops the executor the load ran on.
 */
public class i extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback a;
    public final ThreadPoolExecutor b;

    public i(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.a = callback;
        this.b = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        try {
            a.onLoaded(metadataRepo);
        } finally {
            // Placed in finally, so the executor stops even when the wrapped callback throws;
            // shutdown still lets queued tasks finish.
            b.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            a.onFailed(throwable);
        } finally {
            b.shutdown();
        }
    }
}
