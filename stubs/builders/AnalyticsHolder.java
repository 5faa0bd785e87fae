// Stand-in for the Facebook SDK's app-indexing request builder: the request is a plain bundle of
// its parameters; no network, no SDK.
package builders;

import android.os.Bundle;

import com.facebook.AccessToken;

/** Builds the request that carries a screen's view tree. */
public final class AnalyticsHolder {
    private AnalyticsHolder() {
    }

    /** The request parameters for tree; null when there is no tree. */
    public static Bundle buildRequest(String tree, AccessToken accessToken, String applicationId) {
        if (tree == null) {
            return null;
        }
        Bundle request = new Bundle();
        request.putString("tree", tree);
        request.putString("app_id", applicationId);
        request.putString("platform", "android");
        return request;
    }
}
