/*
 * One thread-safe map from placement id to unit; putting an existing id overwrites the earlier
 * unit.
 */
package adstore;

import java.util.concurrent.ConcurrentHashMap;

import adunits.AdUnit;

/**
 * Loaded ad units by placement id; a new unit for a placement replaces the earlier one.
 */
public class AdStore {
    public final ConcurrentHashMap<String, AdUnit> ads = new ConcurrentHashMap<>();
}
