/*
 * A mutable holder with one public string field, which is null until something sets it.
 */
package app.ads;

/**
 * Request settings of the generic SCAR loaders: the request agent every request carries.
 */
public final class QueryInfo2 {
    public String requestAgent;
}
