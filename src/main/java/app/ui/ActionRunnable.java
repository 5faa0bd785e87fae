/*
 * Packs three unrelated jobs into one Runnable, chosen by kind: 0 checks whether notifications are
 * enabled and stops its own repeating future, 1 writes a worker's progress into the work database
 * and completes a SettableFuture, and any other value closes a submenu's menu and may perform a
 * menu item. The four Object fields are cast to different types in each branch, so the constructor
 * arguments must match the branch that kind selects.
 */
package app.ui;

import app.dispatch.ActionDispatcher;

import app.listeners.ProgressUpdater;

import app.identity.AppIdentity;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import ads.scar.loader.TaskRunnable;

import java.util.UUID;
import java.util.concurrent.Future;

import menu.MenuPopup;
import menu.SubmenuInfo;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object data;
    public final Object key;
    public final Object info;
    public final Object holder;

    public ActionRunnable(Context context, TaskRunnable src, Future[] future, int[] count) {
        this.kind = 0;
        this.key = context;
        this.info = src;
        this.holder = future;
        this.data = count;
    }

    /**
     * The second argument is stored in data and the fourth in info; run reads info as the Data or
     * MenuItemImpl and data as the ProgressUpdater or ActionDispatcher, so callers must pass them
     * in that order.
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
                // Once notifications are on, the callback runs and the repeating future is
                // cancelled and cleared.
                if (AppUtils.areNotificationsEnabled((Context) context)) {
                    AppIdentity.onPermissionChanged();
                    TaskRunnable src2 = (TaskRunnable) count;
                    src2.run();
                    future[0].cancel(true);
                    future[0] = null;
                }
                int[] tick = (int[]) src;
                // Post-increment compares before the counter grows, so from a start of 0 the
                // cancel happens on the 201st run, when tick[0] reads 200.
                if (tick[0]++ >= 200) {
                    Future localFuture = future[0];
                    if (localFuture != null) {
                        localFuture.cancel(true);
                        future[0] = null;
                    }
                }
                return;
            case 1:
                SettableFuture future2 = (SettableFuture) holder;
                UUID uuid = (UUID) context;
                String uuidString = uuid.toString();
                Logger logger = Logger.get();
                String TAG = ProgressUpdater.TAG;
                logger.debug(TAG, "Updating progress for " + uuid + " (" + ((Data) count) + ")");
                ProgressUpdater worker = (ProgressUpdater) src;
                WorkDatabase workDatabase = worker.workDatabase;
                // Reading the WorkSpec and inserting progress share one transaction;
                // endTransaction runs once on each path, after the catch or just before rethrowing
                // from it.
                workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(uuidString);
                    // The catch turns this into a failed future, and the transaction ends without
                    // being marked successful, so it rolls back.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is only stored while the work is running.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progress = new WorkProgress(uuidString, (Data) count);
                        WorkProgressDao progressStore = workDatabase.workProgressDao();
                        // The DAO's insert has its own begin/end pair; without its
                        // setTransactionSuccessful that pair is rolled back.
                        progressStore.insert(progress);
                    } else {
                        Logger.get().warning(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + uuidString + ") is not in a RUNNING state.");
                    }
                    // The future completes with null before the transaction is marked successful,
                    // both for a stored update and for a non-running WorkSpec that was only
                    // logged.
                    future2.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch(Throwable th) {
                    try {
                        Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th);
                        future2.setException(th);
                    } catch (Throwable th2) {
                        workDatabase.endTransaction();
                        throw th2;
                    }
                }
                workDatabase.endTransaction();
                return;
            default:
                SubmenuInfo item = (SubmenuInfo) context;
                if (item != null) {
                    ActionDispatcher dispatcher = (ActionDispatcher) src;
                    MenuPopup dispatcher2 = (MenuPopup) dispatcher.target;
                    // closingImmediately is true only while this menu closes and is reset right
                    // after.
                    dispatcher2.closingImmediately = true;
                    item.menu.close(false);
                    MenuPopup target2 = (MenuPopup) dispatcher.target;
                    target2.closingImmediately = false;
                }
                MenuItemImpl action = (MenuItemImpl) count;
                // Only an enabled item with a submenu is performed, through the MenuBuilder in
                // holder with flags 4 and no presenter.
                if (action.isEnabled()) {
                    if (action.hasSubMenu()) {
                        MenuBuilder builderHelper = (MenuBuilder) holder;
                        builderHelper.performItemAction(action, null, 4);
                        return;
                    }
                }
        }
    }
}
