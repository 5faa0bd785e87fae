/*
 * Bundles many unrelated deferred actions into one Runnable: the task type picks a branch in run,
 * which casts the untyped target and argument to what that branch needs. Branches cover player
 * seek and format updates, view animation and sizing, future and slot delivery, thread setup,
 * event uploads and retries, logging and indexing timers. A mismatched target or argument fails
 * with ClassCastException only when run executes, not at construction. Types 4 and 18 use private
 * helpers, and any type outside 0 to 18 reaches the final format branch.
 */
package app.tasks

import app.callbacks.MultiCallback

import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.viewpager2.widget.ViewPager2

import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError

import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import app.callback.MultiTypeCallback
import audio.PlayerController.Listener as PlayerImpl
import app.dispatch2.PlayerImpl as PlayerCore
import com.google.android.exoplayer2.Format as Settings2
import player.ListenerEvent
import app.notification3.OverlayTask
import app.collect.CollectionUtils
import app.util.AppUtils

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as Event
import events.EventLoop
import analytics.Action

import app.container.ComponentContainer.Provider as FutureResult
import results.ResultListener

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation as ConfigHolder
import com.google.android.exoplayer2.decoder.DecoderCounters as LockHolder

import audio.PlayerController

import com.google.android.exoplayer2.extractor.SeekMap as SeekInfo
import com.google.android.exoplayer2.extractor.SeekMap.Unseekable as UnseekableSeekInfo

import errors.ErrorReporter

import builders.AnalyticsHolder

import java.util.TimerTask as IndexingTask

import anim.ViewRunnable
import anim.AnimationListener
import anim.Interpolators

import slots.ResultSlot
import slots.ProviderSlot

import concurrent.ThreadConfig
import com.google.common.util.concurrent.SettableFuture as TaskResult

import androidx.core.os.HandlerCompat as AsyncHandlers

import transport.EventPriority as UploadPriority

import dispatch.SendContext as TransportEvent
import transport.UploadRuntime

import com.google.common.util.concurrent.SettableFuture as TaskCompletionSource2

import androidx.core.util.Consumer as Sink

import fields.FieldListener

import store.EventStore

import storage.StoreConfig

import filters.EventFilter

import com.google.android.exoplayer2.util.Util as AppConstants
import util.ChatHolder

import analytics.EventLogger
import indexing.IndexingManager

import com.google.android.exoplayer2.video.VideoSize as Listener
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId as PeriodId
import source.ProgressivePeriod as BatchTask

// Runs one of several deferred actions, selected by taskType.
class DispatchTask(val taskType: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a type-19 task, which run handles in its final branch.
     */
    constructor(controller: PlayerController, settings: Settings2, configHolder: ConfigHolder) : this(19, controller, settings)

    override fun run() {
        when (taskType) {
            0 -> {
                val dispatchTask = target!! as BatchTask
                val headers: IcyHeaders? = dispatchTask.icyHeaders
                val seekMap: SeekInfo = argument as SeekInfo
                // With ICY headers, the stored seek info becomes unseekable with the sentinel
                // duration, yet durationUs below still comes from the original seek map.
                if (headers != null) seekMap.let { dispatchTask.seekInfo = UnseekableSeekInfo(-9223372036854775807L) }
                else dispatchTask.seekInfo = seekMap
                dispatchTask.durationUs = seekMap.getDurationUs()
                // Duration counts as unknown only when the length is not already known and the
                // seek map reports that same sentinel; the flag then picks mode 7 over 1.
                dispatchTask.durationUnknown = !dispatchTask.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                dispatchTask.mode = if (dispatchTask.durationUnknown) 7 else 1
                dispatchTask.listener.onSeekInfoChanged(dispatchTask.durationUs, seekMap.isSeekable(), dispatchTask.durationUnknown)
                if (!dispatchTask.started) dispatchTask.start()
                return
            }
            1 -> {
                LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
                return
            }
            2 -> {
                val layView = target as View?
                if (layView != null) {
                    val task: ViewRunnable = ViewRunnable(layView,1)
                    // Runs the first ViewRunnable at once when already on the main thread,
                    // otherwise posts it to the view's queue.
                    if (Looper.myLooper() == Looper.getMainLooper()) task.run() else layView.post(task)
                }
                // Evaluates to 1500: max(0, 3500) minus 2000 is 1500, and the outer max keeps it
                // from going negative; AnimationListener receives it.
                val remainingAnimationTiming: Int = maxOf(0, maxOf(0, 3500) - 2000)
                layView!!.visibility = View.VISIBLE;
                layView.alpha = 0f;
                // Transient state stays marked while the view fades from transparent to opaque
                // over 1000 ms.
                layView.setHasTransientState(true);
                layView.animate()
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(Interpolators.FADE)
                .withStartAction(ViewRunnable(layView,0))
                .setListener(AnimationListener(layView, argument as OverlayTask, remainingAnimationTiming))
                .start();
                return
            }
            3 -> {
                val slot = target as ProviderSlot<Any?>
                val result = argument as FutureResult
                // A provider other than the EMPTY marker means one was already set, so a second
                // call fails.
                if (slot.provider !== ProviderSlot.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var listener: ResultListener? = null
                // Listener swap and provider assignment share one lock section; delivery to the
                // listener happens after the lock is released.
                synchronized(slot) {
                    listener = slot.listener
                    slot.listener = null
                    slot.provider = result
                }
                listener!!.deliver(result)
                return
            }
            4 -> { deliverResult(); return }
            5 -> {
                val anchor = target as View
                // Exact current width with unbounded height yields the height the content wants;
                // for example width 1080 and content 600 tall measure 600.
                anchor.measure(
                    View.MeasureSpec.makeMeasureSpec(anchor!!.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val mul = argument as ViewPager2
                val lp: ViewGroup.LayoutParams? = mul.layoutParams
                // Params are reassigned only on a change, so an unchanged height requests no new
                // layout.
                if (mul.getLayoutParams().height != anchor!!.getMeasuredHeight()) {
                    lp!!.height = anchor!!.getMeasuredHeight()
                    mul.setLayoutParams(lp)
                }
                return
            }
            6 -> {
                val threadConfig: ThreadConfig = target as ThreadConfig
                // Priority and StrictMode policy apply to the calling thread, so the runnable runs
                // under them; the task must execute on the thread it configures.
                android.os.Process.setThreadPriority(threadConfig!!.threadPriority);
                if (threadConfig.threadPolicy != null) StrictMode.setThreadPolicy(threadConfig!!.threadPolicy);
                (argument as Runnable).run();
                return
            }
            7 -> {
                val callable = target as Callable<*>
                val taskResult: TaskCompletionSource2<Any?> = (argument as MultiCallback).target as TaskResult<Any?>
                try {
                // Any Exception from the callable completes the future exceptionally instead;
                // Errors still propagate.
                callable.call().let { taskResult.set(it) }
                } catch (ex: Exception) { taskResult.setException(ex) }
                return
            }
            8 -> {
                (target as ProfileInstallerInitializer)!!.let {
                // From API 28 the handler is asynchronous, so its messages are not held back by
                // synchronization barriers.
                val busy: android.os.Handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.createAsync(Looper.getMainLooper()) else  android.os.Handler(Looper.getMainLooper())
                // nextInt(1000) gives 0 to 999, so the OverlayTask fires 5000 to 5999 ms after
                // posting.
                val delay :Int = Random().nextInt(maxOf(1000, 1))
                busy.postDelayed(OverlayTask(argument as Context,2),(5000 + delay).toLong())
                }
                return
            }
            9 -> {
                val text : View = target as View
                val editText : FieldListener = argument as FieldListener
                if (!ErrorReporter.isDisabled(FieldListener::class.java)) {
                    // Only EditText views are registered; throwables are reported, and the step is
                    // skipped while ErrorReporter disables FieldListener.
                    try { if(text is EditText) {editText!!.register(text)} } catch (th: Throwable) {ErrorReporter.report(FieldListener::class.java, th)}
                }
                return
            }
            10 -> {
                val store = target as EventStore
                // A SQLException is swallowed so the latch is still counted down and the waiting
                // thread released.
                try {
                val storeConfig: StoreConfig = store.config
                (storeConfig.transportEvent as TransportEvent).withPriority(UploadPriority.HIGHEST).let { UploadRuntime.getInstance().uploader.upload(it,1) }
                } catch (sqLiteException: SQLException) {}
                (argument as CountDownLatch).countDown()
                return
            }
            11 -> {
                // A non-excluded retry code puts the events back at the front of the pending queue
                // while retryCount is under 5; for example count 4 requeues and becomes 5, and the
                // next such failure clears the queue and resets the count.
                val processedEvents = argument as List<Nothing>
                val code = target as Int?
                if (!CollectionUtils.contains(EventFilter.excludedCodes, code) && CollectionUtils.contains(EventFilter.retryCodes, code)) {
                    if (EventFilter.retryCount >= 5) {EventFilter.pendingEvents().clear(); EventFilter.retryCount = 0}
                    else { EventFilter.pendingEvents().addAll(0, processedEvents); EventFilter.retryCount++ }
                }
                return
            }
            // The holder's current value goes to the consumer on whatever thread runs this task.
            12 -> {
                (target as ChatHolder).value().let { (argument as Sink<Any?>).accept(it) }
                return
            }
            13 -> {
                val event : String = target as String
                val bundle : Bundle = argument as Bundle
                // Skipped while ErrorReporter disables EventLogger; any throwable from the call is
                // reported, not rethrown.
                if (!ErrorReporter.isDisabled(EventLogger::class.java)) {
                    try {com.facebook.appevents.k_2(com.facebook.n_2.a(), null).d(bundle, event)}
                    catch (th: Throwable) {ErrorReporter.report(EventLogger::class.java, th)}
                }
                return
            }
            14 -> {
                val index : IndexingManager = target as IndexingManager
                val indexTask : IndexingTask = argument as IndexingTask
                if (!ErrorReporter.isDisabled(IndexingManager::class.java)) {
                    // Exceptions while scheduling are logged under IndexingManager.TAG; other
                    // throwables reach the outer catch and go to ErrorReporter.
                    try {
                    try {
                    // Cancelling the old timer keeps a single repeating one, and clearing lastHash
                    // stops the next text from counting as a repeat; indexTask runs at once, then
                    // every 1000 ms.
                    val currentIndexTimer: Timer? = index.timer
                    if (currentIndexTimer != null) { currentIndexTimer?.cancel() }
                    index.lastHash = null
                    val timerz = Timer()
                    timerz.scheduleAtFixedRate(indexTask, 0L, 1000L)
                    index.timer = timerz
                    } catch (exception: Exception) { android.util.Log.e(IndexingManager.TAG, "Error scheduling indexing job", exception) }
                    } catch (th: Throwable) {ErrorReporter.report(IndexingManager::class.java, th)}
                }
                return
            }
            15 -> {
                val ret : String = target as String
                val indexed = argument as IndexingManager
            if (!ErrorReporter.isDisabled(IndexingManager::class.java)) {
                try {
                val hash: String? = com.facebook.internal.G_2.w("MD5", ret!!.toByteArray(Charsets.UTF_8))
                val keyStore: Date? = AccessToken.n_3
                val accessToken: AccessToken? = AppUtils.getCurrentAccessToken()
                // Sends only when the hash is null or differs from lastHash, so unchanged text is
                // not resent.
                if (hash == null || hash != indexed.lastHash) indexed.sendRequest(AnalyticsHolder.buildRequest(ret,accessToken,com.facebook.n_2.b()),hash)
                } catch (th: Throwable) { ErrorReporter.report(IndexingManager::class.java, th) }
                }
                return
            }
            16 -> {
                val schedulerState = JobInfoSchedulerService.b
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
                return
            }
            17 -> {
                val controller = target as PlayerController
                val level = AppConstants.SDK_INT
                val core: PlayerCore = controller.listener.player
                val listenerEvent = ListenerEvent(argument as Listener)
                // The video size is sent to the player's listeners as event 25.
                core.listeners.sendEvent(25, listenerEvent)
                return
            }
            18 -> { finishSetup(); return }
            else -> {
                val controller = target as PlayerController
                val level = AppConstants.SDK_INT
                val audioStream : Settings2 = argument as Settings2
                val core: PlayerCore = controller.listener.player
                // The format is stored on the player before analytics event 1017 goes out for the
                // reading period.
                core.videoFormat = audioStream
                val player: EventLoop = core.analyticsCollector
                val readyMessage: Event = player.generateEventTime(player.periodQueueTracker.readingPeriod)
                player.sendEvent(readyMessage, 1017, Action(3))
                return
            }
        }
    }

    /**
     * While values is null the provider is queued for later, otherwise its get result is added at
     * once, both under the slot's lock.
     */
    private fun deliverResult() {
        var resultOrException2 = target as ResultSlot
        val res : FutureResult = argument as FutureResult
        synchronized(resultOrException2) { if (resultOrException2.values == null) {resultOrException2.providers.add(res)} else {(resultOrException2.values)!!.add(res.get())} }
    }

    /**
     * Event 1020 for the current period is sent with a callback holding the event time and lock
     * holder, and only then is the video format cleared.
     */
    private fun finishSetup() {
        val controller = target as PlayerController
        val lockHolder = argument as LockHolder
        // Waits until no other thread holds the lock.
        synchronized(lockHolder) {}
        val audioStream : PlayerImpl = controller.listener
        val level = AppConstants.SDK_INT
        val core: PlayerCore = audioStream.player
        val player: EventLoop = core.analyticsCollector
    // Uses the current period, whereas the format branch uses the reading period.
    val readyMessage: Event = player.generateEventTime(player.periodQueueTracker.currentPeriod as PeriodId)
    player.sendEvent(readyMessage, 1020, MultiTypeCallback(readyMessage, lockHolder, 10)::invoke)
        core.videoFormat = null
    }
}
