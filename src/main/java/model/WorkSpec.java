/*
 * Pairs a fixed work id with a mutable set of conditions that starts with no requirements.
 */
package model;

/**
 * One unit of deferred work: its id and the conditions it waits for.
 */
public class WorkSpec {
    /**
     * The conditions work waits for. requiredNetworkType: 1 none, 2 connected, 3 unmetered,
     * 4 not roaming, 5 metered, 6 temporarily unmetered.
     */
    public static class Constraints {
        /**
         * Starts at 1, so new work needs no network; the three booleans start false, so there is
         * no charging, battery or storage condition either.
         */
        public int requiredNetworkType = 1;
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }

    public final String id;
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }
}
