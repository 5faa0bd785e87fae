/*
 * An AbstractThreadedSyncAdapter whose onPerformSync is empty. Each sync the framework starts
 * returns at once on the adapter's thread and leaves syncResult untouched, so no error or
 * statistic is reported.
 */
package app.account;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * Sync adapter bound by AccountSyncService. The account sync only keeps the process alive; there is
 * no data to transfer, so a sync run does nothing.
 */
public final class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        // autoInitialize is passed on unchanged to the base class.
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
    }
}
