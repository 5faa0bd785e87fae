// Stand-in for the IronSource Ignite SDK's version parser; no SDK.
package ignite;

import org.json.JSONObject;

import json.codec.CodecResult;

public final class AdUtil {
    private AdUtil() {
    }

    /** Reads {"supported": bool, "version": string, "status": int}; missing keys give false, "" and 0. */
    public static CodecResult fromJson(JSONObject json) {
        return new CodecResult(json.optBoolean("supported"), json.optString("version", ""), json.optInt("status"));
    }
}
