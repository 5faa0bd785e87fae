// Stand-in for com.facebook.appevents.b_2 (Facebook SDK AccessTokenAppIdPair): the app and token
// that events are grouped under; no SDK.
package com.facebook.appevents;

import java.util.Objects;

public final class b_2 {
    public final String accessTokenString;
    public final String applicationId;

    public b_2(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 pair = (b_2) other;
        return Objects.equals(accessTokenString, pair.accessTokenString)
                && Objects.equals(applicationId, pair.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
