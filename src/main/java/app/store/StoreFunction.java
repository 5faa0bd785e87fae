/*
 * Interface for one step of work run against the event store.
 */
package app.store;

/**
 * A function run against the event store, for example with its open database or a query cursor.
 */
public interface StoreFunction {
    /**
     * Input and result are untyped, so callers cast them to the database, cursor or value they
     * expect.
     */
    Object apply(Object input);
}
