// Stand-in for the IronSource Ignite SDK's service-version result: whether the service is
// supported, its version name and a status code; no SDK.
package json.codec;

public final class CodecResult {
    public final boolean supported;
    public final String version;
    public final int status;

    public CodecResult(boolean supported, String version, int status) {
        this.supported = supported;
        this.version = version;
        this.status = status;
    }
}
