/*
 * Android service that builds an Authenticator from itself in onCreate and returns its binder from
 * onBind, so bound clients reach that one authenticator.
 */
package com.code.bibleproject.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account.Authenticator;

public class AuthenticationService extends Service {
    public Authenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this);
    }
}
