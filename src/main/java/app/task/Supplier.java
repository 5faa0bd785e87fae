/*
 * Declares one no-argument method that returns an untyped value on demand.
 */
package app.task;

public interface Supplier {
   Object get();
}
