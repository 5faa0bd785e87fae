/*
 * A single thread-safe map, raw-typed, so its keys and values are unchecked Objects.
 */
package ads.scar.signals;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The query infos of the SCAR signals, by placement id.
 */
public final class QueryInfoHolder {
    public final ConcurrentHashMap queryInfos = new ConcurrentHashMap();
}
