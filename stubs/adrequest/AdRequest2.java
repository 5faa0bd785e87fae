package adrequest;

/**
 * Stand-in for the result of a store request: a response code and its debug message.
 */
public final class AdRequest2 {
    public final int responseCode;
    public final String debugMessage;

    public AdRequest2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
