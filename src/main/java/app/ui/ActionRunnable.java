package app.ui;

import app.dispatch.ActionDispatcher;

import app.listeners.ProgressUpdater;

import app.adapter.FavoriteInsertAdapter;

import app.store.DatabaseHolder;

import app.identity.AppIdentity;

import app.model.WorkProgressEntry;
import app.model.WorkSpecRecord;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import ads.scar.loader.TaskRunnable;

import java.util.UUID;
import java.util.concurrent.Future;

import menu.MenuBuilderHelper;
import menu.MenuEntry;
import menu.MenuPopup;
import menu.SubmenuInfo;

import app.concurrent.ResultFuture;

/**
 * Runnable whose kind selects the behaviour: 0 polls the notification permission, 1 stores work
 * progress, any other value handles a menu item. The fields hold different types depending on
 * kind.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object data;
    public final Object key;
    public final Object info;
    public final Object holder;

    /**
     * Kind 0: future is a one-slot holder for this task's own scheduled future, so a run can
     * cancel itself. count is a one-slot run counter.
     */
    public ActionRunnable(Context context, TaskRunnable src, Future[] future, int[] count) {
        this.kind = 0;
        this.key = context;
        this.info = src;
        this.holder = future;
        this.data = count;
    }

    /**
     * The arguments are stored crosswise: info goes to data, and data goes to info.
     */
    public ActionRunnable(int i, Object info, Object key, Object data, Object holder) {
        this.kind = i;
        this.data = info;
        this.key = key;
        this.info = data;
        this.holder = holder;
    }

    public final void run() {
        Object holder = this.holder;
        Object count = this.info;
        Object src = this.data;
        Object context = this.key;
        switch (kind) {
            case 0:
                Future[] future = (Future[]) holder;
                // Once notifications are enabled, the callback runs and the polling task cancels
                // and clears its own future. future[0] must hold the scheduled task at that point.
                if (AppUtils.areNotificationsEnabled((Context) context)) {
                    AppIdentity.onPermissionChanged();
                    TaskRunnable src2 = (TaskRunnable) count;
                    src2.run();
                    future[0].cancel(true);
                    future[0] = null;
                }
                int[] tick = (int[]) src;
                // Post-increment compares the old count, so the cap applies on the 201st run
                // (counts 0 to 200).
                if (tick[0]++ >= 200) {
                    Future localFuture = future[0];
                    if (localFuture != null) {
                        localFuture.cancel(true);
                        future[0] = null;
                    }
                }
                return;
            case 1:
                ResultFuture future2 = (ResultFuture) holder;
                UUID uuid = (UUID) context;
                String uuidString = uuid.toString();
                Logger logger = Logger.d();
                String TAG = ProgressUpdater.TAG;
                logger.b(TAG, "Updating progress for " + uuid + " (" + ((androidx.work.i) count) + ")");
                ProgressUpdater worker = (ProgressUpdater) src;
                WorkDatabase workDatabase = worker.workDatabase;
                // All reads and writes for the progress update happen inside one outer
                // transaction.
                workDatabase.beginTransaction();
                try {
                    WorkSpecRecord workSpec = workDatabase.f().findWorkSpec(uuidString);
                    // The exception is caught below, so a missing WorkSpec fails the future
                    // instead of escaping.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is only stored while the work is running.
                    if (workSpec.state == 2) {
                        WorkProgressEntry progress = new WorkProgressEntry(uuidString, (androidx.work.i) count);
                        DatabaseHolder progressStore = workDatabase.e();
                        // The insert has its own begin/end pair. The finally block ends it even if
                        // insert throws, and without setTransactionSuccessful that pair is rolled
                        // back.
                        RoomDatabase progressDb = (WorkDatabase_Impl) progressStore.database;
                        progressDb.assertNotSuspendingTransaction();
                        progressDb.beginTransaction();
                        try {
                            ((FavoriteInsertAdapter) progressStore.insertAdapter).insert(progress);
                            progressDb.setTransactionSuccessful();
                        } finally {
                            progressDb.endTransaction();
                        }
                    } else {
                        Logger.d().h(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + uuidString + ") is not in a RUNNING state.");
                    }
                    // Both the stored case and the ignored not-running case complete the future
                    // successfully. The outer commit happens at endTransaction below.
                    future2.complete(null);
                    workDatabase.setTransactionSuccessful();
                } catch(Throwable th) {
                    // Any failure is logged and passed to the future. The outer transaction then
                    // ends without being marked successful, so its changes roll back.
                    try {
                        Logger.d().c(ProgressUpdater.TAG, "Error updating Worker progress", th);
                        future2.fail(th);
                    } catch (Throwable th2) {
                        // If logging or failing the future throws, the transaction is still ended
                        // before rethrowing.
                        workDatabase.endTransaction();
                        throw th2;
                    }
                }
                workDatabase.endTransaction();
                return;
            default:
                // Closes an open submenu without animation. closingImmediately is set only around
                // close(false) and reset straight after.
                SubmenuInfo item = (SubmenuInfo) context;
                if (item != null) {
                    ActionDispatcher dispatcher = (ActionDispatcher) src;
                    MenuPopup dispatcher2 = (MenuPopup) dispatcher.target;
                    dispatcher2.closingImmediately = true;
                    item.menu.close(false);
                    MenuPopup target2 = (MenuPopup) dispatcher.target;
                    target2.closingImmediately = false;
                }
                MenuEntry action = (MenuEntry) count;
                // Only enabled items that have a submenu are performed, with flag 4.
                if (action.isEnabled()) {
                    if (action.hasSubMenu()) {
                        MenuBuilderHelper builderHelper = (MenuBuilderHelper) holder;
                        builderHelper.performAction(action, null, 4);
                        return;
                    }
                }
        }
    }
}
