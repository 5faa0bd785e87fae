/*
 * Maps request ids to loaded items in a concurrent map, so threads can add and read entries
 * without locking.
 */
package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.LoadedItem;

/**
 * Loaded ads by the id of the request they answer.
 */
public class LoadedCache {
    public final Map<String, LoadedItem> items = new ConcurrentHashMap<>();
}
