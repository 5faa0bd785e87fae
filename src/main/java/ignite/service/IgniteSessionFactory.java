/*
 * Holds the single context that sessions read through getContext when they unbind; it is set once
 * at construction.
 */
package ignite.service;

import android.content.Context;

/**
 * Makes the Ignite sessions of one app: the context they bind with.
 */
public final class IgniteSessionFactory {
    public final Context context;

    public IgniteSessionFactory(Context context) {
        this.context = context;
    }
}
