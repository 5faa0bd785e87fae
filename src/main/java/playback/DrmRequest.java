/*
 * A mutable pair of the DRM scheme UUID and the license server uri for a protected stream.
 */
package playback;

/**
 * What a protected stream asks of the DRM: the scheme and the key server.
 */
public class DrmRequest {
    public java.util.UUID scheme;
    public String licenseUri;
}
