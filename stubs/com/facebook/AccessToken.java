// Stand-in for com.facebook.AccessToken (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** An access token and what it grants; a plain value kept in memory. */
public final class AccessToken {
    /** The expiry used when none is given. */
    public static final Date n_3 = new Date(Long.MAX_VALUE);

    /** Expiry. */
    public final Date b;
    /** Granted permissions. */
    public final Set<String> c;
    /** Declined permissions. */
    public final Set<String> d;
    /** Expired permissions. */
    public final Set<String> f;
    /** The token string. */
    public final String g;
    /** Where the token came from. */
    public final AccessTokenSource h;
    /** Last refresh. */
    public final Date i;
    /** Application id. */
    public final String j;
    /** User id. */
    public final String k;
    /** When data access expires. */
    public final Date l;
    /** Graph domain. */
    public final String m;

    public AccessToken(String accessToken, String applicationId, String userId,
            Collection<String> permissions, Collection<String> declinedPermissions,
            Collection<String> expiredPermissions, AccessTokenSource accessTokenSource,
            Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime,
            String graphDomain) {
        // Nothing checks the token, application id or user id here, so null or empty values are
        // kept; the SDK's constructor throws on them.
        this.g = accessToken;
        this.j = applicationId;
        this.k = userId;
        this.c = unmodifiable(permissions);
        this.d = unmodifiable(declinedPermissions);
        this.f = unmodifiable(expiredPermissions);
        this.h = accessTokenSource == null ? AccessTokenSource.FACEBOOK_APPLICATION_WEB : accessTokenSource;
        this.b = expirationTime == null ? n_3 : expirationTime;
        this.i = lastRefreshTime == null ? new Date() : lastRefreshTime;
        this.l = dataAccessExpirationTime == null ? n_3 : dataAccessExpirationTime;
        this.m = graphDomain == null ? "facebook" : graphDomain;
    }

    private static Set<String> unmodifiable(Collection<String> values) {
        return values == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
