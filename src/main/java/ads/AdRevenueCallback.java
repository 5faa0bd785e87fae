package ads;

/**
 * One-shot callback of an ad controller that may be told the adapter or network name. The ad
 * classes clear the field holding it after calling it once.
 */
public interface AdRevenueCallback extends Action {
    /** Runs without a name; does nothing unless overridden. */
    @Override
    default void invoke() {
    }

    /** Runs with the adapter or network name; does nothing unless overridden. */
    default void invoke(String name) {
    }
}
