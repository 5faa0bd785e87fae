package app.config;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Holds one QueryInfo config; the field stays null until something assigns it.
 */
public final class ConfigHolder {
    public QueryInfo config;
}
