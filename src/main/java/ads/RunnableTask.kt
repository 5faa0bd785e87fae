/*
 * Runs one small action chosen by an integer code, taking its two inputs from the untyped slots
 * first and second and casting them to whatever that branch needs. Callers build the task with a
 * code and two arguments and hand it to a thread, handler or executor; each call to run() then
 * performs that one branch. The branches cover view sizing, playback and audio-track handling,
 * billing and event reporting, chat and quiz updates, and calls forwarded to external static
 * methods. A wrong argument type fails with ClassCastException only when run() reaches the cast.
 */
package ads

import analytics.Action
import app.ads2.EventUtil
import app.callbacks.ChatMessageTask
import app.calendar.MonthStatsFragment
import app.calendar.ReadingCalendarFragment
import app.calendar.YearStatsFragment
import com.google.android.exoplayer2.util.ConditionVariable as ReleaseSignal
import app.dispatch2.PlaybackInfoUpdate
import com.google.android.exoplayer2.ExoPlaybackException as PlayerException
import app.dispatch2.PlayerImpl
import com.google.android.exoplayer2.PlayerMessage
import app.dispatch2.PlaylistTimeline
import app.notification3.NotificationHelper
import app.ui.AppUtils
import chatclient.ConnectionState
import audio.AudioOutput
import audio.PlayerController
import billing.BillingClientWrapper
import billing.PurchaseHistoryQuery
import com.google.android.exoplayer2.decoder.DecoderCounters as LockHolder
import errors.ErrorReporter
import font.TypefaceCallback
import mapping.MapReceiver
import ondevice.EventType
import ondevice.OnDeviceProcessor
import ondevice.RemoteService
import statusbar.StatusBarUtils
import text.TextReceiver
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.media.AudioTrack
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.airbnb.lottie.LottieAnimationView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.sdk.AppLovinAd
import com.code.bibleproject.R
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.ChatShareActivity
import com.code.bibleproject.activity.DailyCommActivity
import com.code.bibleproject.activity.FavoriteChatActivity
import com.code.bibleproject.activity.JigsawActivity
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.activity.SplashActivity
import com.code.bibleproject.activity.StartPlanActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.chat.db.ChatMessage
import com.facebook.appevents.e_2
import com.facebook.appevents.g_2
import com.unity3d.services.store.core.api.Store
import java.util.Arrays
import settings.NotifyType
import sound.ToastHelper
import util.PlayerUtils

/**
 * The type selects the branch in run(). Any value outside 0 to 28, including a negative one, falls
 * to the else branch. The nullable casts (as X?) let a null first or second through, and the
 * non-null casts throw on null.
 */
class RunnableTask(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    // Constructor for helper/notification logic (Type 12)
    constructor(helper: NotificationHelper, context: Context, notifyType: NotifyType) : this(12, context, notifyType)

    override fun run() {
        when (type) {
            0 -> {
                (first as LottieAnimationView?)?.cancelAnimation()
                (second as View?)?.setVisibility(View.GONE)
            }
            // Skips the work while the error reporter has BillingClientWrapper disabled. Any
            // Throwable raised by the query, including a failed cast, is reported instead of being
            // passed on.
            1 -> if (!ErrorReporter.isDisabled(BillingClientWrapper::class.java)) {
                try {
                    val list3 = first as BillingClientWrapper
                    val list2 = second as PurchaseHistoryQuery
                    // The ArrayList constructor copies the purchase set, so queryDetails gets a
                    // list snapshot and not the live set.
                    list3.queryDetails(ArrayList(list3.historyPurchaseSet), list2)
                } catch (error: Throwable) {
                    ErrorReporter.report(BillingClientWrapper::class.java, error)
                }
            }
            2 -> {
                // Applies a playback info update once all pending operations are acknowledged
                val player = first as PlayerImpl
                val update = second as PlaybackInfoUpdate
                // Each update carries the acknowledgements it settles. With 2 pending and an
                // update carrying 1, the count drops to 1: the discontinuity and reason below are
                // staged, but the playback info is applied only by a later update that brings the
                // count to 0.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The discontinuity flag and reason are stored on the player, not on this update,
                // so a discontinuity from an earlier, unapplied update is still reported when a
                // later update is applied.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (pendingAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // When a non-empty timeline is replaced by an empty one, the masking window
                    // index and position are reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // Child timelines are paired by index with media source holder snapshots,
                        // so the state check requires both counts to match before the loop assigns
                        // them.
                        PlayerUtils.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (index in 0 until timelines.size) {
                            player.mediaSourceHolderSnapshots[index].timeline = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    val discontinuityWindowStartPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        // Reaching the same period at exactly the current position is not reported
                        // as a discontinuity.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a content period in a non-empty timeline, the start position is
                            // converted from period time to window time. For example, 2_000_000 us
                            // plus a period offset of 500_000 us in the window gives 2_500_000 us.
                            // Ad periods and empty timelines keep the raw value.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val playbackInfo = update.playbackInfo
                                val periodId = playbackInfo.periodId
                                val startPositionUs = playbackInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs
                            }
                        } else {
                            // unset time
                            discontinuityWindowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        // unset time
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before the update is applied, so the next fully
                    // acknowledged update does not report the same discontinuity again.
                    player.pendingDiscontinuity = false
                    // Both reasons come from the player fields, so they may have been set by an
                    // earlier update.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs)
                }
            }
            3 -> {
                val message = second as PlayerMessage
                try {
                    // Synchronizes with the message's monitor before delivery
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The finally block marks the message processed even when the handler
                        // throws.
                        message.markAsProcessed(true)
                    }
                } catch (error: PlayerException) {
                    PlayerUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            4 -> (first as TypefaceCallback).onTypefaceReady(second as Typeface?)
            // The two guards are nested. A failure in sendEvents is reported under RemoteService,
            // and any other failure, such as a bad cast, is reported under OnDeviceProcessor.
            5 -> if (!ErrorReporter.isDisabled(OnDeviceProcessor::class.java)) {
                try {
                    val applicationId = first as String
                    val event = second as e_2
                    // sendEvents takes a list, so the single event is wrapped in a one-element
                    // list.
                    val appEvents = listOf(event)
                    if (!ErrorReporter.isDisabled(RemoteService::class.java)) {
                        try {
                            RemoteService.instance.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                        } catch (error: Throwable) {
                            ErrorReporter.report(RemoteService::class.java, error)
                        }
                    }
                } catch (error: Throwable) {
                    ErrorReporter.report(OnDeviceProcessor::class.java, error)
                }
            }
            6 -> notifyPlayerEvent()
            7 -> releaseAudioTrack()
            8 -> Store.a(first as Int?, second as String?)
            // An empty float array is passed as the third argument.
            9 -> EventUtil.processPredictedResult(first as String, second as String, FloatArray(0))
            10 -> MapReceiver.receive(first as MapReceiver, second as HashMap<*, *>)
            11 -> TextReceiver.receive(first as TextReceiver, second as String)
            // This is the branch that the secondary constructor selects.
            12 -> NotificationHelper.showNotification(first as Context, second as NotifyType)

            13 -> {
                val activity14 = first as ChatActivity
                val view26 = second as View
                // getDimension returns pixels as a float. The status bar height is looked up as a
                // system dimen resource, and a zero identifier, which means not found, contributes
                // 0. For example, 56 px plus 24 px sets a height of 80. toInt() truncates any
                // fraction.
                val dimension13 = activity14.getResources().getDimension(R.dimen.navigation_bar_height)
                val identifier32 = MainApplication.instance.getResources().getIdentifier("status_bar_height", "dimen", "android")
                val status_bar_height13 = if (identifier32 > 0) MainApplication.instance.getResources().getDimensionPixelSize(identifier32).toFloat() else 0f
                view26.getLayoutParams().height = (dimension13 + status_bar_height13).toInt()
                // The layout params are changed in place, so a new layout must be requested for
                // the height to take effect.
                view26.requestLayout()

            }
            14 -> {
                val activity13 = first as ChatShareActivity
                val view25 = second as View
                val height23 = view25.getHeight()
                val screenHeight2 = AppUtils.getUsableScreenHeight(activity13)
                // The view is only ever shrunk, never enlarged. For example, a view 2400 px tall
                // on a 2000 px usable screen is scaled to about 0.833 on both axes, while its
                // layout size stays the same.
                if (height23 > screenHeight2) {
                    val scale2 = screenHeight2.toFloat() / height23
                    view25.setScaleX(scale2)
                    view25.setScaleY(scale2)
                }

            }
            15 -> {
                val activity10 = first as DailyCommActivity
                val view21 = second as View
                // Only a view no taller than the screen is stretched to full screen height. Its
                // width is pinned to its current measured width. Branches 22 to 24 apply the same
                // rule inside fragments.
                if (view21.getHeight() <= StatusBarUtils.getScreenHeight(activity10)) {
                    val layoutParams11 = view21.getLayoutParams()
                    layoutParams11.width = view21.getWidth()
                    layoutParams11.height = StatusBarUtils.getScreenHeight(activity10)
                    view21.setLayoutParams(layoutParams11)
                }
            }
            16 -> {
                val activity8 = first as FavoriteChatActivity
                activity8.favoriteMessages.remove(second as ChatMessage)
                activity8.adapter.notifyDataSetChanged()

            }
            17 -> {
                val activity5 = first as JigsawActivity
                val rootView = second as View

                val contentHeight = rootView.getHeight()
                val screenHeight = AppUtils.getUsableScreenHeight(activity5)

                // The bottom area height is read in dp and converted to pixels, then subtracted
                // from the usable screen height to get the space left for the puzzle.
                val jigsawHeight = screenHeight - AppUtils.dpToPx(activity5, AppUtils.dimenToDp(R.dimen.bottom_area_height, activity5).toFloat())

                if (contentHeight > jigsawHeight) {
                    val scale = jigsawHeight.toFloat() / contentHeight
                    rootView.setScaleX(scale)
                    rootView.setScaleY(scale)
                    // With the default centre pivot, scaling leaves a gap above the content.
                    // Shifting up by half the removed height moves the content to the top. For
                    // example, content 2000 px with 1600 px available gives scale 0.8 and
                    // translation -2000 * 0.2 / 2 = -200.
                    rootView.setTranslationY(-contentHeight * (1 - scale) / 2f)
                }
            }
            18 -> {
                val activity = first as QuizActivity
                // The reward view is hidden first, then the optional callback runs, then lives are
                // refreshed. The toast appears only when g_2.k returns true.
                activity.rewardFlyEnd.setVisibility(View.INVISIBLE)
                (second as Runnable?)?.run()
                activity.refreshLives()
                if (g_2.k(activity.getApplicationContext())) {
                    ToastHelper.show(R.string.msg_rewarded_quiz)
                }

            }
            19 -> {
                val activity2 = first as SplashActivity
                val animation = second as ValueAnimator
                val floatValue = animation.getAnimatedValue() as Float
                // Alpha falls linearly with the animated value. A value of 0 gives 1.0, 75 gives
                // 0.5 and 150 gives 0.
                activity2.loadingView?.setAlpha(1.0f - floatValue / 150f)
            }
            20 -> {
                val activity4 = first as StartPlanActivity
                val str15 = second as String
                g_2.z(activity4, str15, null,null)

            }
            21 -> {
                val state6 = first as ConnectionState
                val msg3 = second as ChatMessage
                // The incoming message's content and time are copied into a new message bound to
                // the connection's chat id.
                val chatMessage7 = ChatMessage(state6.chatId, msg3.getContent(), msg3.getTime(), 6, false)
                val chatActivity = state6.activity!!
                // Display is posted to the UI thread, while handleIncoming runs at once on the
                // current thread. Both use !!, so a null activity throws NullPointerException.
                chatActivity.runOnUiThread(ChatMessageTask(chatActivity, chatMessage7, 1))
                state6.activity!!.handleIncoming(chatMessage7)
                // The connection state is changed only after the message has been handed over.
                state6.state = 3
            }
            22 -> {
                val calendarFragment = first as ReadingCalendarFragment
                val calendarContainer = second as View
                if (calendarContainer.getHeight() <= StatusBarUtils.getScreenHeight(calendarFragment.requireContext())) {
                    val lp = calendarContainer.getLayoutParams()
                    lp.width = calendarContainer.getWidth()
                    lp.height = StatusBarUtils.getScreenHeight(calendarFragment.requireContext())
                    calendarContainer.setLayoutParams(lp)
                }

            }
            23 -> {
                val yearStatsFragment = first as YearStatsFragment
                val statScreen = second as View
                if (statScreen.getHeight() <= StatusBarUtils.getScreenHeight(yearStatsFragment.requireContext())) {
                    val lp = statScreen.getLayoutParams()
                    lp.width = statScreen.getWidth()
                    lp.height = StatusBarUtils.getScreenHeight(yearStatsFragment.requireContext())
                    statScreen.setLayoutParams(lp)
                }

            }
            24 -> {
                val monthStatsFragment = first as MonthStatsFragment
                val statScreen = second as View
                if (statScreen.getHeight() <= StatusBarUtils.getScreenHeight(monthStatsFragment.requireContext())) {
                    val lp = statScreen.getLayoutParams()
                    lp.width = statScreen.getWidth()
                    lp.height = StatusBarUtils.getScreenHeight(monthStatsFragment.requireContext())
                    statScreen.setLayoutParams(lp)
                }

            }
            25 -> AppLovinFullscreenActivity.b(first as AppLovinFullscreenActivity, second as Long?)
            26 -> {
                val ad12 = second as AppLovinAd?
                a_2.o(first as a_2, ad12)
            }
            27 -> a_2.a(first as a_2, second as MotionEvent?)
            28 -> a_2.t(first as a_2, second as WebView?)
            else -> b_2.e(first as b_2, second as AppLovinNativeAdImpl?)
        }
    }

    private fun notifyPlayerEvent() {
        val controller = first as PlayerController
        val counters = second as LockHolder
        // Synchronizes with the counters' monitor before reporting
        synchronized(counters) {}
        val collector = controller.listener.player.analyticsCollector
        // The event time is built for the period that the queue tracker is currently reading.
        collector.sendEvent(collector.generateEventTime(collector.periodQueueTracker.readingPeriod), 1013, Action(8))
    }

    /**
     * The finally block opens the signal and decrements the pending count even if flush or release
     * throws. Waiting threads are therefore always released, and the shared count stays accurate.
     */
    private fun releaseAudioTrack() {
        val track = first as AudioTrack
        val decoder = second as ReleaseSignal
        try {
            track.flush()
            track.release()
        } finally {
            decoder.open()
            // The count is changed under the shared lock, so concurrent releases decrement
            // consistently. For example, a count of 2 drops to 1 and keeps the executor, while 1
            // to 0 shuts it down and clears the field.
            synchronized(AudioOutput.releaseExecutorLock) {
                AudioOutput.pendingReleaseCount--
                if (AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }
}
