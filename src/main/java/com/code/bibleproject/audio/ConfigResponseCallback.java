/*
 * Routes a successful response body to the parser chosen by kind. Any kind other than 2 or 3 drops
 * the body.
 */
package com.code.bibleproject.audio;

import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.code.bibleproject.remote.MgrConfig;

import net.ResponseCallback;

/**
 * Receives the server's answer to a config request: kind 2 the new-user content list, kind 3 the
 * content-sync config (which files have newer versions).
 */
public final class ConfigResponseCallback implements ResponseCallback {

    public final int kind;

    public ConfigResponseCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Only onSuccess is overridden here, and the body goes to the parser as a raw string.
     */
    @Override
    public void onSuccess(String body) {
        if (kind == 2) {
            ModelNewUserRes.parseConfig(body);
        } else if (kind == 3) {
            MgrConfig.parseConfig(body);
        }
    }
}
