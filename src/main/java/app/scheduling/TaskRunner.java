/*
 * One Runnable carries an integer task id and two untyped slots, owner and payload, and run
 * dispatches on the id to many small, unrelated jobs. These include work scheduling, activity
 * stopping through reflection, swipe settling, constraint updates, the Bible search pipeline, quiz
 * prompt display, text-field watcher removal, billing timeouts, future-to-coroutine bridging and a
 * service version lookup. The caller picks the id, and the id decides which types the slots must
 * hold; a mismatch throws ClassCastException at the cast. Some tasks queue more work: 4 reposts
 * itself while settling continues, 12 posts a task 11 runner with itself as owner, and 14 and 15
 * post a TaskRunnable wrapping this runner.
 */
package app.scheduling;

import ads.scar.loader.ScarAdLoaderFactory;
import ads.scar.loader.TaskRunnable;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionExecutor;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import app.work.constraint.ConstraintTrackingWorker;

import app.db.schema.DeferredTask;
import app.ui.AppUtils;

import billing.AdRequestDefaults;
import billing.AdRequestHolder;
import com.android.billingclient.api.BillingResult;
import timing.TimeTracker;

import callbacks.ListCallback;

import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleSearchAdapter;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.searches.DB.SearchesDatabase_Impl;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.animation.MotionSpec;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import compat.ActivityRecreator;
import compat.LifecycleCallbackHolder;

import app.work.constraint.ConstraintController;
import app.dispatch.ConstraintTracker;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import dao.BookmarkDao;
import data.entity.SearchEntry;
import model.WorkSpec;

import app.dispatch.ActionDispatcher;

import executor.Cleanup;
import app.listeners.TaggedListener;

import androidx.core.content.res.ResourcesCompat;

import app.dispatch3.ActionHandler;
import app.dispatch3.AdsLoadHelper;
import handlers.BillingResultListener;

import ignite.AdUtil;
import ignite.service.IgniteConnection;
import ignite.errors.ErrorCode;
import ignite.errors.ErrorReporter;
import ignite.logging.IgniteLogger;
import ignite.thread.MainHandler;

import json.codec.CodecResult;

import app.storage2.PrefUtil;

import presenter.PresenterImpl;

import ads.QuizCallback;

import app.bridge.MultiDelegate;

import listeners.SortComparator;

import textfield.AutoCompleteHolder;
import textfield.DelegatingHolder;
import textfield.DropdownHolder;
import textfield.EditTextHolder;
import textfield.TextInputHolder;

import app.text.TextUtils2;

import android.graphics.Rect;
import view.AnimationHelper;
import view.ViewCompatHelper;

import widget.DragHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Fixed at construction; two constructors hard-code it to 4 and 10.
     */
    public final int taskId;
    public final Object owner;
    public final Object payload;

    /**
     * General constructor; the caller must pair taskId with the owner and payload types that case
     * casts to.
     */
    public TaskRunner(int taskId, Object owner, Object payload) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    // What owner and payload hold depends on taskId.
    @Override
    public final void run() {
        // Ids 0 to 28 each have a case; any other id falls to default, which treats owner as an
        // IgniteConnection.
        switch (this.taskId) {
            case 0: {
                // Logs the WorkSpec id before scheduling, so the log line appears even if schedule
                // throws.
                Logger.get().debug(DelayedWorkTracker.TAG, TextUtils2.concat2("Scheduling work ", ((WorkSpec) this.payload).id));
                ((DelayedWorkTracker) this.owner).scheduler.schedule((WorkSpec) this.payload);
                return;
            }
            // Stores owner as the holder's target.
            case 1: {
                ((LifecycleCallbackHolder) this.payload).target = this.owner;
                return;
            }
            // Unregisters the holder, passed as owner, from the Application in payload.
            case 2: {
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleCallbackHolder) this.owner);
                return;
            }
            // Stops an activity through reflection: payload is the receiver and owner the first
            // argument, with false as the next one.
            case 3: {
                try {
                    // The reflected method may be null when it could not be resolved, in which
                    // case the older two-argument performStop is used.
                    Method performStopWithReason = ActivityRecreator.performStopWithReason;
                    if (performStopWithReason != null) {
                        // Returning here keeps performStop from being called as well.
                        performStopWithReason.invoke(this.payload, this.owner, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreator.performStop.invoke(this.payload, this.owner, Boolean.FALSE);
                }
                catch (RuntimeException exception) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; any other RuntimeException is swallowed
                    // without a log. Other Throwables, including InvocationTargetException from
                    // invoke, are logged.
                    if (exception.getClass() == RuntimeException.class && exception.getMessage() != null && exception.getMessage().startsWith("Unable to stop")) {
                        throw exception;
                    }
                }
                catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                return;
            }
            case 4: {
                // No helper for the behavior means nothing to settle.
                DragHelper dragHelper = DragHelper.of((SwipeDismissBehavior) this.owner);
                if (dragHelper == null) return;
                // Stops when settling has finished; otherwise it reposts below.
                if (!dragHelper.continueSettling()) return;
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                View view = (View) this.payload;
                // Reposting this same runner on the next animation frame repeats the check until
                // continueSettling returns false.
                ViewCompat.postOnAnimation(view, this);
                return;
            }
            case 5: {
                // Each controller in the payload list gets the tracker's current state and is
                // notified with it; all of them receive the same state object.
                for (ConstraintController constraintController : (ArrayList<ConstraintController>) this.payload) {
                    Object state = constraintController.state = ((ConstraintTracker) this.owner).currentState;
                    constraintController.notifyTracker(constraintController.tracker, state);
                }
                return;
            }
            case 6: {
                // Runs the owner Runnable, and release in finally frees the cleanup even if run
                // throws.
                Cleanup cleanup = (Cleanup) this.payload;
                try {
                    ((Runnable) this.owner).run();
                }
                finally {
                    cleanup.release();
                }
                return;
            }
            case 7: {
                // The dispatcher's target may be null, and then the font result is dropped.
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((ActionDispatcher) this.payload).target;
                if (fontCallback == null) return;
                fontCallback.onFontRetrieved((Typeface) this.owner);
                return;
            }
            case 8: {
                ((Consumer) this.payload).accept(this.owner);
                return;
            }
            case 9: {
                // The unmet check and the completion of the future happen under the lock in one
                // step. When constraints are unmet, a retry result is set instead of the payload.
                synchronized (((ConstraintTrackingWorker) this.owner).lock) {
                    if (((ConstraintTrackingWorker) this.owner).areConstraintsUnmet) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.owner;
                        ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
                        constraintTrackingWorker.future.set(retry);
                    } else {
                        ((ConstraintTrackingWorker) this.owner).future.setFuture((ListenableFuture) this.payload);
                    }
                }
                return;
            }
            case 10: {
                // The view is prepared before the animator starts, so the first frame sees a
                // prepared view.
                AnimationHelper.prepare((View) this.payload);
                ((ValueAnimator) this.owner).start();
                return;
            }
            case 11: {
                // Owner is the task 12 runner that posted this one: its owner holds the
                // TaggedListener whose target is the activity, and its payload holds the query
                // string. This payload is the sorted result list.
                TaskRunner taskRunner = (TaskRunner) this.owner;
                BibleSearchActivity bibleSearchActivity = (BibleSearchActivity) ((TaggedListener) taskRunner.owner).target;
                ArrayList results = (ArrayList) this.payload;
                String string = (String) taskRunner.payload;
                // Shows the results and state 1003 before the history check, so the list appears
                // even if the database work below throws.
                BibleSearchAdapter bibleSearchAdapter = new BibleSearchAdapter(bibleSearchActivity, results, bibleSearchActivity.statusStore, string);
                TaggedListener taggedListener = (TaggedListener) taskRunner.owner;
                ((BibleSearchActivity) taggedListener.target).resultList.setAdapter(bibleSearchAdapter);
                ((BibleSearchActivity) taggedListener.target).showState(1003);
                BibleSearchActivity searchActivity = (BibleSearchActivity) taggedListener.target;
                ActionDispatcher searchHistory = searchActivity.searchHistory;
                int version = searchActivity.currentVersion.id;
                BookmarkDao bookmarkDao = (BookmarkDao) searchHistory.target;
                // Looks up a history row for the same text and version; the acquired query has two
                // bind slots.
                RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE text=? AND version=?", 2);
                // A null query string is bound as SQL NULL.
                if (string == null) {
                    sqliteQuery.bindNull(1);
                } else {
                    sqliteQuery.bindString(1, string);
                }
                sqliteQuery.bindLong(2, version);
                RoomDatabase database = (SearchesDatabase_Impl) bookmarkDao.database;
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(sqliteQuery, null);
                int found;
                try {
                    // found is 0 when no row matches or when the first row's first column is 0;
                    // otherwise it is 1.
                    found = cursor.moveToFirst() ? (cursor.getInt(0) == 0 ? 0 : 1) : 0;
                }
                finally {
                    // The cursor is closed and the pooled query released in finally, even if
                    // reading throws.
                    cursor.close();
                    sqliteQuery.release();
                }
                // A new history entry is written only when found is 0, so repeating a search with
                // the same text and version does not add a row.
                if (found == 0) {
                    SearchEntry searchEntry = new SearchEntry();
                    searchEntry.version = ((BibleSearchActivity) taggedListener.target).currentVersion.id;
                    searchEntry.text = string;
                    // The date is stored as the text form of Date.toString.
                    searchEntry.date = new Date().toString();
                    BookmarkDao insertDao = (BookmarkDao) ((BibleSearchActivity) taggedListener.target).searchHistory.target;
                    RoomDatabase insertDatabase = (SearchesDatabase_Impl) insertDao.database;
                    insertDatabase.assertNotSuspendingTransaction();
                    // Transaction wraps the insert: it is marked successful only after insert
                    // returns, and endTransaction in finally commits or, after a throw, rolls
                    // back.
                    insertDatabase.beginTransaction();
                    try {
                        ((EntityInsertionAdapter) insertDao.insertAdapter).insert(searchEntry);
                        insertDatabase.setTransactionSuccessful();
                    }
                    finally {
                        insertDatabase.endTransaction();
                    }
                }
                ((BibleSearchActivity) taggedListener.target).searchView.clearFocus();
                return;
            }
            case 12: {
                // Builds results from two sources: the verse text search on the query, plus every
                // verse of each book whose name contains the query.
                String string = (String) this.payload;
                List<BibleEntity> list = ModelBible.bibleSearch(string);
                TaggedListener taggedListener = (TaggedListener) this.owner;
                BibleSearchActivity bibleSearchActivity = (BibleSearchActivity) taggedListener.target;
                ArrayList arrayList2 = new ArrayList<>();
                for (BookNamePojo bookNamePojo : (List<BookNamePojo>) bibleSearchActivity.bookNames) {
                    int bookNum = bookNamePojo.getBookNum();
                    // Scope 2001 keeps only books in selectedBooks when that set is not null.
                    if (bibleSearchActivity.searchScope == 2001 && bibleSearchActivity.selectedBooks != null && !bibleSearchActivity.selectedBooks.contains(bookNum)) continue;
                    int bookNum1 = bookNamePojo.getBookNum();
                    // Scope 2003 drops book numbers 39 and below, and also drops books missing
                    // from newTestamentBooks when that set is not null. For example, book 40 is
                    // kept if the set is null or contains 40.
                    if (bibleSearchActivity.searchScope == 2003 && (bookNum1 <= 39 || bibleSearchActivity.newTestamentBooks != null && !bibleSearchActivity.newTestamentBooks.contains(bookNum1))) continue;
                    int bookNum2 = bookNamePojo.getBookNum();
                    // Scope 2002 drops book numbers above 39, and also drops books missing from
                    // oldTestamentBooks when that set is not null.
                    if (bibleSearchActivity.searchScope == 2002 && (bookNum2 > 39 || bibleSearchActivity.oldTestamentBooks != null && !bibleSearchActivity.oldTestamentBooks.contains(bookNum2))) continue;
                    String bookName = bookNamePojo.getBookName();
                    Locale locale = Locale.ROOT;
                    // Case-insensitive substring match using Locale.ROOT, so the query "book"
                    // matches a name containing "Book".
                    if (!bookName.toLowerCase(locale).contains(string.toLowerCase(locale))) continue;
                    bookNamePojo.getBookNum();
                    arrayList2.addAll(bibleSearchActivity.mapResults(ModelBible.getVerseListByBook(bookNamePojo.getBookNum())));
                }
                BibleSearchActivity searchActivity = (BibleSearchActivity) taggedListener.target;
                ArrayList verseResults = searchActivity.mapResults(list);
                // The HashSet merges both lists, so an item equal in both appears once, as far as
                // its equals allows; set order is then replaced by the sort.
                Set set = new HashSet<>();
                set.addAll(verseResults);
                set.addAll(arrayList2);
                ArrayList sorted = new ArrayList<>(set);
                Collections.sort(sorted, new SortComparator(null, 6));
                // Nothing is posted when the activity is no longer alive.
                if (!TimeTracker.isActivityAlive(searchActivity)) return;
                // Passes this runner as owner so task 11 can read the query string and the
                // listener from it.
                searchActivity.runOnUiThread(new TaskRunner(11, this, sorted));
                return;
            }
            case 13: {
                // Builds a presenter over five prompt views of the quiz activity and gives it the
                // callback from payload.
                QuizActivity quizActivity = (QuizActivity) this.owner;
                View view = quizActivity.promptContainer;
                View view1 = quizActivity.promptHeader;
                View view2 = quizActivity.promptBody;
                View view3 = quizActivity.promptIcon;
                View view4 = quizActivity.promptAction;
                PresenterImpl presenterImpl = new PresenterImpl(view, view1, view2, view3, view4);
                presenterImpl.callback = (QuizCallback) this.payload;
                QuizActivity activity = (QuizActivity) presenterImpl.activity;
                // Saves one more than the value a_2.k returns, and on the next line one more than
                // a_2.m returns, both before the prompt is shown.
                PrefUtil.saveValue(activity, "fn_prop", "kn_pp_at", android.support.v4.media.session.a_2.k(activity) + 1, 2);
                PrefUtil.saveValue(activity, "fn_prop", "kn_pp_es", android.support.v4.media.session.a_2.m(activity) + 1, 2);
                // 0 is View.VISIBLE, so the container shows before the animations start.
                view.setVisibility(0);
                AppUtils.startViewAnimation(activity, presenterImpl.titleView, com.code.bibleproject.R.anim.text_pop);
                AppUtils.startViewAnimation(activity, presenterImpl.messageView, com.code.bibleproject.R.anim.text_pop);
                AppUtils.startViewAnimation(activity, presenterImpl.imageView, com.code.bibleproject.R.anim.view_pop);
                AppUtils.startViewAnimation(activity, presenterImpl.buttonView, com.code.bibleproject.R.anim.view_pop);
                // Only the container animation gets the two listeners.
                AppUtils.startAnimationWithListener(activity, presenterImpl.container, com.code.bibleproject.R.anim.view_pop, new ActionHandler(presenterImpl, 16), new MultiDelegate(presenterImpl, 20));
                return;
            }
            case 14: {
                // Wraps this runner in a TaskRunnable with code 22 and runs it on the quiz
                // activity's UI thread.
                TaskRunnable taskRunnable = new TaskRunnable(this, 22);
                ((QuizActivity) this.owner).runOnUiThread(taskRunnable);
                return;
            }
            case 15: {
                // Same as task 14, but with code 23 on the read-result activity.
                TaskRunnable taskRunnable = new TaskRunnable(this, 23);
                ((ReadResultActivity) this.owner).runOnUiThread(taskRunnable);
                return;
            }
            case 16: {
                // Removes the edit-text holder's watcher from the EditText in payload.
                TextWatcherAdapter textWatcherAdapter = ((EditTextHolder) ((DelegatingHolder) this.owner).delegate).textWatcher;
                EditText editText = (EditText) this.payload;
                editText.removeTextChangedListener(textWatcherAdapter);
                return;
            }
            case 17: {
                // Reads the popup state once and uses it both to update the popup and to record it
                // in popupShowing.
                boolean bl = ((AutoCompleteTextView) this.payload).isPopupShowing();
                AutoCompleteHolder autoCompleteHolder = (AutoCompleteHolder) this.owner;
                ((DropdownHolder) autoCompleteHolder.dropdown).updatePopup(bl);
                ((DropdownHolder) autoCompleteHolder.dropdown).popupShowing = bl;
                return;
            }
            case 18: {
                // Removes the dropdown holder's watcher from the AutoCompleteTextView.
                AutoCompleteHolder autoCompleteHolder = ((DropdownHolder) ((DelegatingHolder) this.owner).delegate).textWatcher;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.payload;
                autoCompleteTextView.removeTextChangedListener(autoCompleteHolder);
                return;
            }
            case 19: {
                // Removes the text-input holder's watcher from the EditText.
                AutoCompleteHolder autoCompleteHolder = ((TextInputHolder) ((DelegatingHolder) this.owner).delegate).textWatcher;
                EditText editText = (EditText) this.payload;
                editText.removeTextChangedListener(autoCompleteHolder);
                return;
            }
            case 20: {
                // Runs the payload task, and scheduleNext in finally lets the executor move on to
                // its next task even if this one throws.
                TransactionExecutor w_22 = (TransactionExecutor) this.owner;
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                }
                finally {
                    w_22.scheduleNext();
                }
                return;
            }
            case 21: {
                // Bridges a ListenableFuture to a coroutine: get blocks until the future
                // completes, and its value resumes the continuation.
                CancellableContinuation continuation = (CancellableContinuation) this.payload;
                try {
                    Object object = ((ListenableFuture) this.owner).get();
                    Result.Companion companion = Result.Companion;
                    continuation.resumeWith(object);
                }
                catch (Throwable throwable) {
                    // get wraps failures, so the cause is used when present. For example, a future
                    // failing with an IOException resumes the continuation with that IOException.
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        cause = throwable;
                    }
                    // A cancelled future cancels the continuation instead of resuming it with a
                    // failure.
                    if (throwable instanceof CancellationException) {
                        continuation.cancel(cause);
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            }
            case 22: {
                // The factory's adInfo must already be set, or this throws NullPointerException.
                ScarAdLoaderFactory scarAdLoaderFactory = (ScarAdLoaderFactory) this.owner;
                scarAdLoaderFactory.adInfo.show((Activity) this.payload);
                return;
            }
            case 23: {
                // Payload is the activity, used both as the Toast context and as the source of the
                // resource string.
                Context context = (Activity) this.payload;
                BillingResult adRequest2 = (BillingResult) this.owner;
                // Duration 0 is Toast.LENGTH_SHORT. The result's message is appended to the
                // resource text.
                Toast.makeText(context, context.getResources().getString(2131886806) + adRequest2.getDebugMessage(), 0).show();
                return;
            }
            case 24: {
                // Reports a service timeout with codes 24 and 9, then passes the same result and
                // the value of zzco.zzl to the listener.
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.payload;
                BillingResult adRequest2 = AdRequestDefaults.SERVICE_TIMEOUT;
                adRequestHolder.report(24, 9, adRequest2);
                zzco zzco = com.google.android.gms.internal.play_billing.zzco.zzl();
                ((BillingResultListener) this.owner).onResult(adRequest2, zzco);
                return;
            }
            case 25: {
                // A future that is already done or cancelled is left alone, and the owner callback
                // does not run.
                Future future = (Future) this.payload;
                if (future.isDone()) return;
                if (future.isCancelled()) return;
                // cancel(true) may interrupt the running task; the owner Runnable, when not null,
                // runs after the log.
                future.cancel(true);
                zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                Runnable runnable = (Runnable) this.owner;
                if (runnable == null) return;
                runnable.run();
                return;
            }
            case 26: {
                // Reports a timeout with code 7 and gives the callback an empty list, never null.
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.payload;
                adRequestHolder.report(24, 7, AdRequestDefaults.SERVICE_TIMEOUT);
                ArrayList arrayList = new ArrayList<>();
                ((ListCallback) this.owner).onResult(arrayList);
                return;
            }
            case 27: {
                // The result is forwarded only when the broadcast manager has a listener;
                // otherwise a warning is logged.
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.payload;
                BillingResult adRequest2 = (BillingResult) this.owner;
                if (adRequestHolder.broadcastManager.listener != null) {
                    AdsLoadHelper.notifyResult(adRequest2);
                    return;
                }
                zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }
            case 28: {
                // Reports a timeout with code 3, then resumes the dispatcher's flow.
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.payload;
                BillingResult adRequest2 = AdRequestDefaults.SERVICE_TIMEOUT;
                adRequestHolder.report(24, 3, adRequest2);
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.owner;
                actionDispatcher.resumeFlow();
                return;
            }
            default: {
                // Resolves the service version. The version is read only while connected; a parse
                // or call failure is reported and logged, and then the fallback below applies.
                IgniteConnection igniteConnection = (IgniteConnection) this.owner;
                CodecResult serviceVersion;
                resolve: {
                    if (igniteConnection.isConnected()) {
                        try {
                            String string = igniteConnection.service.version();
                            serviceVersion = AdUtil.fromJson(new JSONObject(string));
                            // The labeled break skips the fallback once the JSON has parsed.
                            break resolve;
                        }
                        catch (Exception exception) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, exception);
                            IgniteLogger.log("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", exception.toString());
                        }
                    }
                    // Reached when the connection is down or the lookup threw: the fallback is
                    // CodecResult(false, "", 2).
                    serviceVersion = new CodecResult(false, "", 2);
                }
                // The version is stored before the payload task is posted, so that task sees it.
                igniteConnection.serviceVersion = serviceVersion;
                MainHandler.HANDLER.post((DeferredTask) this.payload);
                return;
            }
        }
    }

    /**
     * Same as the general constructor, with the argument order changed; the boolean is not stored.
     */
    public TaskRunner(Object payload, boolean flag, Object owner, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Fixes the id at 4: owner is the swipe behavior and payload the view to settle.
     */
    public TaskRunner(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.taskId = 4;
        this.owner = behavior;
        this.payload = view;
    }

    /**
     * Fixes the id at 10: only the view and the animator are kept.
     */
    public TaskRunner(View view, MotionSpec animationSpec, Rect animationBounds, ValueAnimator animator) {
        this.taskId = 10;
        this.payload = view;
        this.owner = animator;
    }
}
