package app.contract;

/**
 * Marker for values a style or animation can hold; it declares no methods.
 */
public interface Marker {
}
