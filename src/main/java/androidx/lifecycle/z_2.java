/*
 * Runs one of many unrelated deferred jobs, chosen by the action code in b, on the target object
 * in c. Each job casts c to the type it expects, so the code and the target must be paired
 * correctly or run throws ClassCastException. Several jobs schedule a new z_2 wrapping themselves:
 * 12 schedules 11, 14 schedules 13 and 21 posts 20. The follow-up job then reaches the real target
 * through the outer instance's c. Codes outside 0 to 28, including negatives, fall into the
 * default jigsaw reveal.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagers;

import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.app.MainApplication;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.MobileAds;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import view.ApiCallback;
import startup.ActivityLifecycleHelper;
import app.dispatch3.AdsLoadHelper;
import adrequest.AdRequestDefaults;
import adrequest.AdRequestHolder;
import adrequest.AdRequest2;
import adrequest.AdRequestTask;
import timing.TimeTracker;
import ignite.service.IgniteConnection;
import ignitelog.IgniteLogger;
import ignite.errors.ErrorReporter;
import ignite.errors.ErrorCode;
import errors.ErrorType;
import errorinfo.ErrorDetails;
import ads.privacy.AdsInitListener;
import ads.privacy.AdsManager;
import adloader.AdLoaderTask;
import sound.ToastHelper;
import app.state.PanelMenuHost;
import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;
import daily.reward.RewardRevealTask;
import daily.reward.RewardClickListener;
import daily.reward.DailyRewardView;
import app.ui.AppUtils;
import jigsaw.JigsawController;
import jigsaw.JigsawAnimationListener;
import jigsaw.JigsawState;
import jigsaw.JigsawPiece;
import app.model.BoardSize;
import media.MediaPlayerHandle;
import daily.reward.RewardConstants;
import drawable.DrawableHolder;
import widget.StateDrawable;
import database.DatabaseHolder;
import cleanup.CleanupReference;
import app.daily.popup.DailyCommPopHolder;
import anim.AnimationHolder;
import app.bridge.TaggedHolder;
import app.bridge.MultiDelegate;
import callbacks.AppsFlyerInitCallback;
import app.dispatch.ActionDispatcher;
import app.fragment.FragmentDownloadListener;
import app.fragment.RetryFragmentDownloadListener;
import app.fragment.TodayFragment;
import ads.scar.query.ViewHandler;
import app.tasks.BatchTask;
import app.tasks.BatchItem;
import app.tasks.BatchState;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #b}, on the object held in {@link #c}.
 */
public final class z_2 implements Runnable {
    /**
     * Action code read by the switch in run; fixed at construction, so one instance always
     * performs the same job.
     */
    public final int b;
    /**
     * Target of the selected job, stored untyped and cast inside each case; for actions 11, 13 and
     * 20 it is itself a z_2.
     */
    public final Object c;

    /**
     * Arguments arrive as (target, action), the reverse of the field order, which matters when
     * building follow-up tasks such as new z_2(this, 11).
     */
    public z_2(Object target, int action) {
        this.b = action;
        this.c = target;
    }

    /**
     * Always selects action 6 and keeps only the holder as its target.
     */
    public z_2(ActivityLifecycleHelper lifecycleHelper, AdsLoadHelper adsLoadHelper, AdRequestHolder adRequestHolder) {
        this.b = 6;
        this.c = adRequestHolder;
    }

    /**
     * Binds to the remote service under the connection's lock, with the connection itself as the
     * ServiceConnection. A null context skips binding and also skips any error report.
     */
    private final void a() {
        IgniteConnection igniteConnection = (IgniteConnection) this.c;
        synchronized (igniteConnection.lock) {
            Intent intent = new Intent();
            intent.setClassName(igniteConnection.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService");
            IgniteConnection igniteConnection2 = (IgniteConnection) this.c;
            Context context = igniteConnection2.context;
            if (context != null) {
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                    // already running.
                    context.bindService(intent, igniteConnection2, 1);
                } catch (Throwable th2) {
                    Object[] args = {th2};
                    com.fyber.inneractive.sdk.ignite.k_2 logger = IgniteLogger.instance.logger;
                    if (logger != null) {
                        logger.e("Failed to bind IgniteRemoteService", args);
                    }
                    // A failure whose message contains "Too many bind requests" is logged but not
                    // reported. Every other failure, including one with a null message, reaches
                    // ErrorReporter.
                    if (th2.getMessage() != null && th2.getMessage().contains("Too many bind requests")) {
                        return;
                    }
                    ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, ErrorDetails.of(th2, ErrorType.IGNITE_SERVICE_UNAVAILABLE));
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                C_2 liveData = (C_2) this.c;
                Object pendingValue;
                // The pending value is swapped out and c_2.k is stored in its place while the lock
                // is held. j is then called outside the lock, so a value posted meanwhile is kept
                // for a later run rather than lost.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = C_2.k;
                }
                liveData.j(pendingValue);
                break;
            case 1:
                ViewPager viewPager = (ViewPager) this.c;
                // Scroll state 0 is ViewPager's idle state; it is set before populate so the pager
                // lays out pages as if no scroll were in progress.
                ViewPagers.setScrollState(viewPager, 0);
                ViewPagers.populate(viewPager);
                break;
            case 2:
                androidx.viewpager2.adapter.c_2 fragmentAdapter = (androidx.viewpager2.adapter.c_2) this.c;
                // The flag is cleared before d() runs, so d() sees it as false.
                fragmentAdapter.o = false;
                fragmentAdapter.d();
                break;
            case 3:
                com.bumptech.glide.i requestManager = (com.bumptech.glide.i) this.c;
                requestManager.d.addListener(requestManager);
                break;
            case 4:
                MediaView mediaView = (MediaView) this.c;
                // Rebuilds the media view's backing API from scratch: old children and the old
                // component API are dropped first. A fresh API is then created from the
                // constructor context, attached, and only then initialized with the stored params
                // and this view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 5:
                try {
                    // Any Exception from MobileAds.initialize is absorbed; the only trace it
                    // leaves is the AdsManager.applovinEnabled flag being cleared.
                    MobileAds.initialize((ContextWrapper) this.c, new AdsInitListener());
                } catch (Exception unused) {
                    AdsManager.applovinEnabled = false;
                }
                break;
            case 6:
                AdRequestHolder adRequestHolderW = (AdRequestHolder) this.c;
                AdRequest2 adRequest2 = AdRequestDefaults.defaultRequest;
                // Reports with code 24 and detail 4 using the shared default request, then passes
                // that same request on as the load result.
                adRequestHolderW.report(24, 4, adRequest2);
                AdsLoadHelper.notifyResult(adRequest2);
                break;
            case 7:
                AdRequestTask adRequestTask = (AdRequestTask) this.c;
                // Unlike action 6, this resets the holder state to 0 first, reports detail 6, and
                // completes the task itself with the default request.
                adRequestTask.holder.setState(0);
                AdRequest2 adRequest22 = AdRequestDefaults.defaultRequest;
                adRequestTask.holder.report(24, 6, adRequest22);
                adRequestTask.complete(adRequest22);
                break;
            case 8:
                ((AdLoaderTask) this.c).loader.load();
                break;
            case 9:
                PanelMenuHost panelMenuHost = (PanelMenuHost) this.c;
                Window.Callback panelCallback = panelMenuHost.callback;
                Menu menuP = panelMenuHost.getMenu();
                // Only a MenuBuilder can pause change notifications; any other Menu is rebuilt
                // without pausing.
                MenuBuilder menuBuilderHelper = menuP instanceof MenuBuilder ? (MenuBuilder) menuP : null;
                if (menuBuilderHelper != null) {
                    menuBuilderHelper.stopDispatchingItemsChanged();
                }
                try {
                    menuP.clear();
                    // Clears the menu, then asks the window callback to create and then prepare
                    // panel 0. If either step returns false, the menu is cleared again so it is
                    // left empty rather than half built.
                    if (!panelCallback.onCreatePanelMenu(0, menuP) || !panelCallback.onPreparePanel(0, null, menuP)) {
                        menuP.clear();
                    }
                    break;
                } finally {
                    // Runs even if the callback throws, so change dispatch is never left
                    // suspended.
                    if (menuBuilderHelper != null) {
                        menuBuilderHelper.startDispatchingItemsChanged();
                    }
                }
            case 10:
                ((RewardRevealTask) this.c).holder.activeAnimation.playAnimation();
                break;
            case 11:
                // Here c is another z_2 whose c is a RewardClickListener. Case 12 schedules
                // exactly that shape with new z_2(this, 11).
                z_2 taskRunnable = (z_2) this.c;
                DailyRewardView dailyRewardView = ((RewardClickListener) taskRunnable.c).holder;
                // Rechecks that the reward is still unclaimed and its root still VISIBLE (0),
                // because the view may have changed during the 500 ms delay. If so, the jigsaw
                // level starts at the current coin count.
                if (!dailyRewardView.claimed && dailyRewardView.root.getVisibility() == 0) {
                    new JigsawController(((RewardClickListener) taskRunnable.c).holder.closeButton, new AppsFlyerInitCallback(this, 12)).startLevel(((RewardClickListener) taskRunnable.c).holder.currentCoins);
                    break;
                }
                break;
            case 12:
                RewardClickListener dailyRewardController = (RewardClickListener) this.c;
                DailyRewardView dailyRewardView2 = dailyRewardController.holder;
                // Acts only while the reward is unclaimed and its root is VISIBLE; otherwise the
                // run does nothing.
                if (!dailyRewardView2.claimed && dailyRewardView2.root.getVisibility() == 0) {
                    // Shows a toast, then refreshes the coin text from the value a_2.l returns for
                    // the activity.
                    ToastHelper.show(2131820551);
                    DailyRewardView dailyRewardView3 = dailyRewardController.holder;
                    dailyRewardView3.coinsText.setText(String.valueOf(android.support.v4.media.session.a_2.l(dailyRewardView3.activity)));
                    DailyRewardView dailyRewardView4 = dailyRewardController.holder;
                    // Day 6 gets a jigsaw level 500 ms later through action 11; every other day
                    // schedules the reward reveal directly.
                    if (dailyRewardView4.currentDay == 6) {
                        AppUtils.runDelayed(dailyRewardView4.activity, new z_2(this, 11), 500L, TimeUnit.MILLISECONDS);
                        break;
                    } else {
                        dailyRewardView4.scheduleReveal();
                        break;
                    }
                }
                break;
            case 13:
                z_2 outerTask = (z_2) this.c;
                // c is the action-14 task that scheduled this one, and its c is the ApiCallback
                // holding the reward controller.
                int visibility = ((RewardClickListener) ((ApiCallback) outerTask.c).controller).holder.root.getVisibility();
                ApiCallback apiCallback = (ApiCallback) outerTask.c;
                // When the root is no longer VISIBLE, the bonus is saved from the day's dispatcher
                // count. While it is still visible, the jigsaw level is started instead.
                if (visibility != 0) {
                    int iP = new ActionDispatcher(((RewardClickListener) apiCallback.controller).holder.activity).countForDay(AppUtils.today());
                    // lookup is 1-based here, so a result of 3 saves BONUS_COINS[2]. Results
                    // below 1 save nothing.
                    if (iP >= 1) {
                        Activity activity = ((RewardClickListener) apiCallback.controller).holder.activity;
                        JigsawState.saveProgress(RewardConstants.BONUS_COINS[iP - 1], activity);
                        break;
                    }
                } else {
                    new JigsawController(((RewardClickListener) apiCallback.controller).holder.closeButton, new TaggedHolder(this, 21)).startLevel(((RewardClickListener) apiCallback.controller).holder.currentCoins);
                    break;
                }
                break;
            case 14:
                ApiCallback apiCallback2 = (ApiCallback) this.c;
                // Same flow as action 12, but reached through an ApiCallback, and day 6 chains to
                // action 13 instead of 11.
                if (((RewardClickListener) apiCallback2.controller).holder.root.getVisibility() == 0) {
                    RewardClickListener dailyRewardController2 = (RewardClickListener) apiCallback2.controller;
                    DailyRewardView dailyRewardView5 = dailyRewardController2.holder;
                    if (!dailyRewardView5.claimed) {
                        ToastHelper.show(2131820551);
                        DailyRewardView dailyRewardView6 = dailyRewardController2.holder;
                        dailyRewardView6.coinsText.setText(String.valueOf(android.support.v4.media.session.a_2.l(dailyRewardView6.activity)));
                        DailyRewardView dailyRewardView7 = dailyRewardController2.holder;
                        if (dailyRewardView7.currentDay == 6) {
                            AppUtils.runDelayed(dailyRewardView7.activity, new z_2(this, 13), 500L, TimeUnit.MILLISECONDS);
                            break;
                        } else {
                            dailyRewardView7.scheduleReveal();
                            break;
                        }
                    }
                }
                break;
            case 15:
                a();
                break;
            case 16:
                DrawableHolder drawableHolder = (DrawableHolder) this.c;
                // Restarts the drawable's animation and invalidates it, so the next draw shows the
                // new frame.
                drawableHolder.animate(true);
                drawableHolder.invalidateSelf();
                break;
            case 17:
                StateDrawable stateDrawable = (StateDrawable) this.c;
                // Clears the stored pending action before reapplying the drawable state, so the
                // holder no longer refers to this queued work.
                stateDrawable.pendingAction = null;
                stateDrawable.drawableStateChanged();
                break;
            case 18:
                ((Toolbar) this.c).showOverflowMenu();
                break;
            case 19:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.c;
                // Cleans up every reference that reaches the queue; never returns.
                while (true) {
                    try {
                        while (true) {
                            databaseHolder.cleanUp((CleanupReference) ((ReferenceQueue) databaseHolder.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that remove() cleared, then the outer loop
                        // waits on the queue again.
                        Thread.currentThread().interrupt();
                    }
                }
            case 20:
                // c is the action-21 task that posted this one, so the popup holder is read
                // through its c; highlightIndex must be within checkAnimations.
                DailyCommPopHolder popHolder = (DailyCommPopHolder) ((z_2) this.c).c;
                popHolder.checkAnimations[popHolder.highlightIndex].playAnimation();
                break;
            case 21:
                DailyCommPopHolder dailyCommPopHolder = (DailyCommPopHolder) this.c;
                // Skips the animation once the popup is dismissed. Otherwise it hops to the UI
                // thread, because playAnimation touches views.
                if (!dailyCommPopHolder.dismissed) {
                    dailyCommPopHolder.activity.runOnUiThread(new z_2(this, 20));
                    break;
                }
                break;
            case 22:
                ((ThreadLocal) ((DatabaseHolder) this.c).threadFlag).set(Boolean.TRUE);
                break;
            case 23:
                Context appContext = MainApplication.instance;
                // Actions 23 and 24 do the same work on different listener types: a short toast
                // (length 0), then stopping the audio sheet's download and rechecking its playback
                // state.
                Toast.makeText(appContext, appContext.getString(2131886573), 0).show();
                FragmentDownloadListener fragmentDownloadListener = (FragmentDownloadListener) this.c;
                fragmentDownloadListener.host.audioSheet.stopDownloadTask();
                fragmentDownloadListener.host.audioSheet.checkPlayingStatus();
                break;
            case 24:
                Context appContext2 = MainApplication.instance;
                Toast.makeText(appContext2, appContext2.getString(2131886573), 0).show();
                RetryFragmentDownloadListener retryFragmentDownloadListener = (RetryFragmentDownloadListener) this.c;
                retryFragmentDownloadListener.host.audioSheet.stopDownloadTask();
                retryFragmentDownloadListener.host.audioSheet.checkPlayingStatus();
                break;
            case 25:
                TodayFragment todayFragment = (TodayFragment) this.c;
                // Does nothing if the fragment's activity is no longer alive. Otherwise it logs an
                // event, cancels any refresh, and opens MainActivity.
                if (TimeTracker.isActivityAlive(todayFragment.getActivity())) {
                    Bundle bundleD = com.google.android.gms.internal.measurement.a_2.d("pos", "TD_A_O_P_G");
                    com.facebook.appevents.m_2.a(todayFragment.context, "WPG", bundleD);
                    // cancel(true) may interrupt a running refresh; the field is nulled so the
                    // task is not cancelled or reused again.
                    Future future = todayFragment.refreshTask;
                    if (future != null) {
                        future.cancel(true);
                        todayFragment.refreshTask = null;
                    }
                    todayFragment.startActivity(new Intent(todayFragment.context, MainActivity.class));
                    break;
                }
                break;
            case 26:
                ((ViewHandler) this.c).update(null);
                break;
            case 27:
                BatchTask batchTask = (BatchTask) this.c;
                // Each item is reset, and its delegate, if any, gets the event target once.
                // Delegate and data are then nulled, so a second run delivers nothing.
                for (BatchItem batchItem : batchTask.items) {
                    batchItem.reset(true);
                    MultiDelegate multiDelegate = batchItem.delegate;
                    if (multiDelegate != null) {
                        multiDelegate.handleEventDirect(batchItem.eventTarget);
                        batchItem.delegate = null;
                        batchItem.delegateData = null;
                    }
                }
                BatchState batchState = batchTask.state;
                // Releases the media player at most once, since the handle is nulled after
                // release. The input reference is dropped whether or not a handle existed.
                MediaPlayerHandle mediaPlayerHandle = (MediaPlayerHandle) batchState.handle;
                if (mediaPlayerHandle != null) {
                    mediaPlayerHandle.release();
                    batchState.handle = null;
                }
                batchState.input = null;
                break;
            case 28:
                // Shows a toast only when the controller has not finished initializing.
                if (!((JigsawController) this.c).initialized) {
                    ToastHelper.show(2131820562);
                }
                break;
            default:
                AnimationHolder animationHolder = (AnimationHolder) this.c;
                JigsawController jigsawController = (JigsawController) animationHolder.target;
                ArrayList arrayList = (ArrayList) animationHolder.extra;
                // One fade from fully opaque to transparent over 1200 ms, run once. fillAfter
                // keeps the views transparent when it ends, and every slot shares this same
                // animation instance and its listener.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1200L);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setAnimationListener(new JigsawAnimationListener(jigsawController, 2));
                // slotViews needs at least as many entries as pieces, or indexing throws.
                for (int i10 = 0; i10 <= arrayList.size() - 1; i10++) {
                    JigsawPiece jigsawPiece = (JigsawPiece) arrayList.get(i10);
                    // The drawable name joins column then row after "g_", so column 2 and row 3
                    // look up "g_23". getIdentifier returns 0 when no such drawable exists.
                    int identifier = jigsawController.activity.getResources().getIdentifier("g_" + jigsawPiece.column + jigsawPiece.row, "drawable", jigsawController.activity.getPackageName());
                    ImageView[] imageViewArr = jigsawController.slotViews;
                    imageViewArr[i10].setImageResource(identifier);
                    View view = imageViewArr[i10];
                    float offsetX = -jigsawController.pieceOffset;
                    // With column 2, pieceStep 100 and pieceOffset 10, x is 2 * 100 - 10 = 190.
                    // y is computed the same way from the row.
                    view.setX(jigsawPiece.column * jigsawController.pieceStep + offsetX);
                    View view2 = imageViewArr[i10];
                    float offsetY = -jigsawController.pieceOffset;
                    view2.setY(jigsawPiece.row * jigsawController.pieceStep + offsetY);
                    imageViewArr[i10].setVisibility(0);
                    // Each slot is made VISIBLE before the shared fade starts on it; an empty
                    // piece list places and animates nothing.
                    imageViewArr[i10].startAnimation(alphaAnimation);
                }
                BoardSize boardSize = JigsawState.progress;
                int progressWidth = boardSize.boardNum;
                JigsawController jigsawController2 = (JigsawController) animationHolder.target;
                // The toast needs a later board than the controller's and a nonzero piece count on
                // it. That count is formatted into the message with the default locale.
                if (progressWidth > jigsawController2.jigsawProgress.boardNum && boardSize.pieceIndex != 0) {
                    // Uses LENGTH_LONG (1) and reads the piece index again from the static
                    // JigsawState.progress.
                    Toast.makeText(jigsawController2.activity, String.format(Locale.getDefault(), jigsawController2.activity.getString(2131886710), Integer.valueOf(JigsawState.progress.pieceIndex)), 1).show();
                    break;
                }
                break;
        }
    }
}
