/*
 * Registers a Glide loader for string models that start with decode:, with the full model string
 * as the cache key. Its fetcher reads the rest of the model as text, over HTTP for http or https
 * sources and otherwise from a file. It hands Glide the converted bytes as an in-memory stream.
 * Every outcome reaches the callback as data or as a failure, except a load cancelled while
 * reading, which returns silently.
 */
package loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.appevents.m_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Builds the image loader for "decode:" models: the rest of the model is a web address or a file
 * whose text is the image's bytes in hex; the loader reads that text and hands Glide the bytes.
 */
public final class CustomLoaderFactory implements ModelLoaderFactory<String, InputStream> {
    private static final String PREFIX = "decode:";

    public final int kind;

    public CustomLoaderFactory(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
        return new ModelLoader<String, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
                // The key includes the prefix, but only the part after the seven-character prefix
                // is fetched: decode:frames.hex reads frames.hex.
                return new LoadData<>(new ObjectKey(model), new HexFetcher(model.substring(PREFIX.length())));
            }

            @Override
            public boolean handles(@NonNull String model) {
                return model.startsWith(PREFIX);
            }
        };
    }

    @Override
    public void teardown() {
    }

    /** Reads the hex text from the web or a file and decodes it. */
    static final class HexFetcher implements DataFetcher<InputStream> {
        private final String source;
        private volatile boolean cancelled;

        HexFetcher(String source) {
            this.source = source;
        }

        private boolean isRemote() {
            return source.startsWith("http://") || source.startsWith("https://");
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                String text = isRemote() ? download(source) : m_2.p(new File(source));
                // cancel may be called from another thread, hence the volatile flag; a cancelled
                // load returns without calling the callback.
                if (cancelled) {
                    return;
                }
                // An empty body or file fails the load instead of handing Glide zero bytes.
                if (text.isEmpty()) {
                    throw new IOException("no image data at " + source);
                }
                callback.onDataReady(new ByteArrayInputStream(m_2.o(text)));
            } catch (Exception e) {
                // Any exception from reading or converting the text, including an HTTP error,
                // reaches Glide as a load failure.
                callback.onLoadFailed(e);
            }
        }

        private static String download(String address) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(network.AnalyticsTracker.backendUrl(address)).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int status = connection.getResponseCode();
                // Only 2xx responses are read; a 404 fails with "HTTP 404".
                if (status < 200 || status >= 300) {
                    throw new IOException("HTTP " + status);
                }
                try (InputStream in = connection.getInputStream()) {
                    // The whole body is buffered in memory in 8 KB chunks, then decoded as UTF-8.
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                // Runs on success and on failure, so the connection is released even when reading
                // throws.
                connection.disconnect();
            }
        }

        /**
         * Nothing to release: loadData leaves only an in-memory stream open.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // With Glide's automatic disk cache strategy, only REMOTE data is written to the data
            // cache.
            return isRemote() ? DataSource.REMOTE : DataSource.LOCAL;
        }
    }
}
