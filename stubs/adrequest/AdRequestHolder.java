package adrequest;

/**
 * Stand-in for the store client's connection state. report records the last failure (reason,
 * operation, result) in memory only; setState sets the connection state (0 disconnected).
 */
public final class AdRequestHolder {
    public int state;
    public AdRequest2 lastResult;
    public int lastReason;
    public int lastOperation;

    public void setState(int state) {
        this.state = state;
    }

    public void report(int reason, int operation, AdRequest2 result) {
        this.lastReason = reason;
        this.lastOperation = operation;
        this.lastResult = result;
    }
}
