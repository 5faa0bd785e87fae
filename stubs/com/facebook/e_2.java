// Stand-in for com.facebook.e_2 (Facebook SDK AccessTokenManager): keeps the current access token
// in memory only; no network, no SDK, nothing saved.
package com.facebook;

public final class e_2 {
    /** Access to the one manager of the process. */
    public static final Companion f = new Companion();

    /** The current access token, null while none is set. */
    public AccessToken c;

    /** Sets the current access token; saveToCache is ignored, as nothing is saved. */
    public void c(AccessToken token, boolean saveToCache) {
        this.c = token;
    }

    public static final class Companion {
        private e_2 instance;

        public synchronized e_2 getInstance() {
            if (instance == null) {
                instance = new e_2();
            }
            return instance;
        }
    }
}
