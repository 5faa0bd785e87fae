/*
 * Android service that builds a SyncAdapter from the application context in onCreate and returns
 * that adapter's binder to binding clients; Android runs onCreate before onBind, so the field is
 * set.
 */
package com.code.bibleproject.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.account.SyncAdapter;

public class AccountSyncService extends Service {
    public SyncAdapter syncAdapter;

    @Override
    public final IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }
}
