// Stand-in for com.unity3d.ads.metadata.MetaData (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Key-value settings handed to the SDK; kept in memory only. */
public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    /**
     * Empty here; Unity Ads applies committed values.
     */
    public void commit() {
    }
}
