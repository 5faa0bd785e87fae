/*
 * A mutable record filled from a token-refresh answer; dataAccessExpirationTime is a boxed Long
 * and so may be null.
 */
package auth;

/**
 * What the access-token refresh answered. expiresAt is absolute and expiresIn relative, both in
 * seconds and 0 when absent; graphDomain is null when absent.
 */
public final class TokenRefreshResult {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
    public String graphDomain;
}
