// Stand-in for com.facebook.w_2 (Facebook SDK access-token refresh batch): the queued refreshes and
// their results, held in memory; no network, no SDK.
package com.facebook;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class w_2 {
    /** The queued refreshes of this batch. */
    public final List<Entry> f = new ArrayList<>();

    /** One queued refresh: a is its result, b the token it refreshes, c whether the permissions
     * call succeeded, d/e/f the granted, declined and expired permissions, g its refresh state. */
    public static final class Entry {
        public RefreshResult a = new RefreshResult();
        public AccessToken b;
        public AtomicBoolean c = new AtomicBoolean(false);
        public Set<String> d = new HashSet<>();
        public Set<String> e = new HashSet<>();
        public Set<String> f = new HashSet<>();
        public RefreshState g = new RefreshState();
    }

    /** What the token endpoint answered; expiresAt is absolute and expiresIn relative, both in
     * seconds, 0 when absent. */
    public static final class RefreshResult {
        public String accessToken;
        public int expiresAt;
        public int expiresIn;
        public Long dataAccessExpirationTime;
        public String graphDomain;
    }

    /** d is set while a refresh is in progress. */
    public static final class RefreshState {
        public final AtomicBoolean d = new AtomicBoolean(false);
    }
}
