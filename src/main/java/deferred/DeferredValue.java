package deferred;

/**
 * A value that may become available later; handlers are told once it is.
 */
public interface DeferredValue {
}
