/*
 * Receives a successful response body and hands it, with the stored Context, to registration or
 * remote-config handling, chosen by kind.
 */
package com.code.bibleproject.remote;

import android.content.Context;

import net.ResponseCallback;

public final class ConfigSuccessHandler implements ResponseCallback {

    // 0: registration response, otherwise remote app config response
    public final int kind;
    public final Context context;

    public ConfigSuccessHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onSuccess(String result) {
        // Only 0 selects registration. The 1 passed by PrefRemote, or any other value, takes the
        // remote-config path.
        switch (kind) {
            case 0:
                MgrRegister.onRegisterSuccess(this.context, result);
                break;
            default:
                PrefRemote.onRemoteConfigSuccess(this.context, result);
                break;
        }
    }
}
