// Stand-in for com.google.android.gms.appset.AppSetIdInfo (Google Play services app set id): a plain local replacement; no network, no SDK.
package com.google.android.gms.appset;

/** An app-set id and its scope. */
public final class AppSetIdInfo {
    public static final int SCOPE_APP = 1;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
