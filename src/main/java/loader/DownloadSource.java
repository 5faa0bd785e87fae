/*
 * Records the url a cached file was fetched from, fixed once at construction.
 */
package loader;

/**
 * Where a cached file came from: its url.
 */
public final class DownloadSource {
    public final String url;

    public DownloadSource(String url) {
        this.url = url;
    }
}
