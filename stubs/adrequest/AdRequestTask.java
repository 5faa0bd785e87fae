package adrequest;

/**
 * Stand-in for a pending store connection: when it ends, complete hands the result to the waiting
 * listener (if any).
 */
public final class AdRequestTask {

    /** Told the result of the connection attempt. */
    public interface Listener {
        void onResult(AdRequest2 result);
    }

    public final AdRequestHolder holder;
    public final Listener listener;

    public AdRequestTask(AdRequestHolder holder, Listener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public void complete(AdRequest2 result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
