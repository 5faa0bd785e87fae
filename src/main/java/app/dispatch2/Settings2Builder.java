/*
 * Collects a track's sample MIME type, language, caption channel and initialization data in public
 * fields, then build passes all four to a fresh ExoPlayer Format.Builder and returns what it
 * builds.
 */
package app.dispatch2;

import com.google.android.exoplayer2.Format;

import java.util.List;

/**
 * The values a new track format is built from: its MIME type, language, caption channel and
 * initialization data.
 */
public final class Settings2Builder {
    public String sampleMimeType;
    public String language;
    /** -1 when the track has no caption channel. */
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;

    /**
     * The format with these values.
     */
    public Format build() {
        // A new builder is made on each call, so changing a field later never touches a Format
        // built before.
        return new Format.Builder()
                .setSampleMimeType(sampleMimeType)
                .setLanguage(language)
                .setAccessibilityChannel(accessibilityChannel)
                .setInitializationData(initializationData)
                .build();
    }
}
