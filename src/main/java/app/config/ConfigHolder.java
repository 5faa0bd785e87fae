package app.config;

import app.core.QueryInfo2;

/**
 * Holds one QueryInfo2 config; the field stays null until something assigns it.
 */
public final class ConfigHolder {
    public QueryInfo2 config;
}
