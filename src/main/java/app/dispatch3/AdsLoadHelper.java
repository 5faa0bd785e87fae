/*
 * Keeps the latest billing result in one static volatile field, so a thread waiting on it sees
 * each write, and stores a pool size given at construction.
 */
package app.dispatch3;

/**
 * Receives the results of billing requests (the billing client's purchases listener) and sizes
 * the pool its queued tasks share. The last result is kept for whoever waits on it.
 */
public final class AdsLoadHelper {
    /** The last result any billing request reported. */
    public static volatile Object lastResult;

    public final int poolSize;

    public AdsLoadHelper(int poolSize) {
        this.poolSize = poolSize;
    }

    /** A billing request ended with this result. */
    public static void notifyResult(Object result) {
        // Each call overwrites the previous result, so earlier results are lost.
        lastResult = result;
    }
}
