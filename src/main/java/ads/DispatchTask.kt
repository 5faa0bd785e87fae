/*
 * Defers a call to one of many unrelated targets behind a single Runnable. A constructor stores an
 * integer selector and three untyped arguments, and run() later casts those arguments to the types
 * the selected branch expects and forwards them. Nothing is checked at construction, so a
 * mismatched argument surfaces as a ClassCastException on whatever thread runs the task. Most
 * branches hand the arguments straight to a static helper on another class. A few do their own
 * work: updating a playback period queue, archiving a chat message, loading emoji metadata, and
 * sending HTTP GET or POST requests whose response bodies come back through callbacks.
 */
package ads

import network.AnalyticsTracker
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as AppIdentity
import app.callbacks.ChatMessageTask
import chatclient.ConnectionState
import collect.FrozenList
import collect.TaskHolder
import events.EventLoop
import jobs.CompletionHandler
import app.listeners.TaggedListener
import com.google.android.exoplayer2.source.MediaLoadData as EventInfo
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId as PeriodId
import network.FailCallback
import network.SuccessCallback
import com.google.android.exoplayer2.Timeline.Period
import player.PeriodQueue
import com.google.android.exoplayer2.Player as PlayerBase
import com.google.android.exoplayer2.Player as PlayerController
import player.SourceList
import source.SourceEventRelay
import tracking.QueueTracker
import com.airbnb.lottie.LottieAnimationView
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.chat.db.ChatMessage
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.ironsource.a5
import com.ironsource.bk
import com.ironsource.bm
import com.ironsource.ek
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.n4_2
import com.ironsource.oi
import com.ironsource.ri
import com.ironsource.rk
import com.ironsource.t6_2
import com.ironsource.u5_2
import com.ironsource.wf
import com.ironsource.z6_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.concurrent.ThreadPoolExecutor

/**
 * Instances are immutable after construction, so one task can be posted to a handler or executor
 * and run more than once with the same arguments; whether that is harmless depends on the branch
 * selected.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 each have their own branch, and every other
     * value, negatives included, falls to the final else branch.
     */
    @JvmField val taskId: Int
    /**
     * The three arguments are stored as Any? and their meaning is positional per branch; for
     * example, branch 22 reads thirdArg and firstArg as two Views, while branch 5 reads secondArg
     * as the connection.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?

    constructor(firstArg: ek?, secondArg: Activity?, thirdArg: String?) {
        // This constructor fixes the selector to 18. Branch 18 is the one branch that takes its
        // receiver from firstArg rather than secondArg, matching the parameter order here.
        this.taskId = 18
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Stores the same fields as the next constructor but types thirdArg as View, which suits
     * branches such as 22 and 23 that cast thirdArg to View; the parameter order puts secondArg
     * first, not firstArg.
     */
    constructor(secondArg: Any?, thirdArg: View?, firstArg: Any?, taskId: Int) {
        this.taskId = taskId
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * General form: callers pass the receiver-like value first as secondArg, then firstArg and
     * thirdArg, and the selector last.
     */
    constructor(secondArg: Any?, firstArg: Any?, thirdArg: Any?, taskId: Int) {
        this.taskId = taskId
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    // Runs one of several deferred actions, selected by taskId, on the three stored arguments.
    override fun run() {
        when (taskId) {
            // The animation view and the other view are wrapped in another task with selector 0
            // and posted to the activity's UI thread, so this run() itself may be called from a
            // background thread.
            0 -> (secondArg as Activity).runOnUiThread(RunnableTask(0, firstArg as LottieAnimationView?, thirdArg as View?))

            1 -> {
                // build() turns the holder's accumulated entries into the list that becomes the
                // tracker's new queue.
                val holder = firstArg as TaskHolder
                val tasks = holder.build()
                secondArg as PeriodQueue
                val eventLoop = secondArg.eventLoop as EventLoop
                val store = eventLoop.player as PlayerController
                val handler = eventLoop.queueTracker as QueueTracker
                // Copying into an immutable list means later changes to the holder cannot alter
                // the queue the tracker already holds.
                handler.queue = FrozenList.copyOf(tasks)
                // With an empty list the head and pending periods keep their previous values; with
                // a list [p1, p2] the head becomes p1 and the pending period becomes thirdArg.
                if (tasks.isNotEmpty()) {
                    handler.headPeriod = tasks[0] as PeriodId?
                    handler.pendingPeriod = thirdArg as PeriodId
                }
                // The current period is derived only when none is known yet, from the player, the
                // new queue, the head period and the tracker's period object; an existing value is
                // kept even though the queue changed.
                if (handler.currentPeriod == null) {
                    handler.currentPeriod = QueueTracker.findCurrentPeriod(store, handler.queue as FrozenList?, handler.headPeriod as PeriodId?, handler.period as Period?)
                }
                // Refresh runs last so it sees the queue, head, pending and current periods set
                // above, evaluated against the player's current timeline.
                handler.refresh((store as PlayerBase).currentTimeline)
            }

            // firstArg is a Pair whose first element is an Int and whose second is a period id;
            // both are unpacked and passed, with the event info, to the event loop reached through
            // the relay's source list.
            2 -> (((secondArg as SourceEventRelay).sourceList as SourceList).eventListener as EventLoop).onPeriodEvent((firstArg as Pair<*, *>).first as Int?, firstArg.second as PeriodId?, thirdArg as EventInfo?)

            3 -> {
                val connectionState = secondArg as ConnectionState
                val chatMessage = firstArg as ChatMessage
                // The copy keeps content and time from the incoming message but takes the chat id
                // from the connection state, and passes 0 and false for the remaining fields.
                val archived = ChatMessage(connectionState.chatId, chatMessage.content, chatMessage.time, 0, false)
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // queues it, so handleMessage below may run before or after the UI task.
                connectionState.activity.runOnUiThread(ChatMessageTask(connectionState.activity, archived, 1))
                connectionState.handleMessage(thirdArg as ChatActivity?, archived)
            }

            4 -> {
                val taggedListener = secondArg as TaggedListener
                val identity = firstArg as AppIdentity?
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    // A null config from createConfig is turned into an exception so that it takes
                    // the same failure path as any error thrown while loading.
                    val emojiCompat = AnalyticsTracker.createConfig(taggedListener.target as Context?) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val compatInternal = androidx.emoji2.text.ConfigLoaders.loader(emojiCompat)
                    // The config hands the executor to its loader under the loader's own lock.
                    emojiCompat.setLoadingExecutor(executor)
                    // Loading starts with a wrapper around both the callback and the executor;
                    // reporting success is left to that wrapper.
                    compatInternal.load(androidx.emoji2.text.i(identity, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told first and the executor is then shut down
                    // so it takes no new work; identity must be non-null here, or this line throws
                    // instead.
                    identity!!.onFailed(e)
                    executor.shutdown()
                }
            }

            5 -> {
                val connection = secondArg as HttpURLConnection
                val failCallback = thirdArg as FailCallback?
                var inputStream: InputStream? = null
                var bufferedReader: BufferedReader? = null
                try {
                    // Request settings must be applied before responseCode is read, because
                    // reading it opens the connection.
                    connection.requestMethod = "GET"
                    // Both timeouts are in milliseconds, so connecting and each read may each wait
                    // up to eight seconds.
                    connection.connectTimeout = 8000
                    connection.readTimeout = 8000
                    connection.doInput = true
                    // Only status 200 counts as success; any other status, such as 204 or 404,
                    // calls the fail callback if one was given.
                    if (connection.responseCode == 200) {
                        val successCallback = firstArg as SuccessCallback?
                        if (successCallback != null) {
                            inputStream = connection.inputStream
                            bufferedReader = BufferedReader(InputStreamReader(inputStream))
                            var line: String?
                            val result = StringBuilder()
                            // readLine drops line terminators and lines are appended without a
                            // separator, so a body of "a\nb" reaches onSuccess as "ab".
                            while (bufferedReader.readLine().also { line = it } != null) {
                                result.append(line)
                            }
                            successCallback.onSuccess(result.toString())
                        }
                    } else failCallback?.onFail()
                } catch (_: Exception) {
                    // Any exception, including a timeout or one thrown inside onSuccess, calls the
                    // fail callback; when that callback is null, failures pass silently.
                    failCallback?.onFail()
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (_: Exception) {
                    }
                    try {
                        inputStream?.close()
                    } catch (_: Exception) {
                    }
                    // Streams are closed before disconnect, and each close swallows its own
                    // exception so that one failure cannot skip the rest.
                    connection.disconnect()
                }
            }

            6 -> {
                val connection = secondArg as HttpURLConnection
                var outputStream: DataOutputStream? = null
                var inputStream: InputStream? = null
                var bufferedReader: BufferedReader? = null
                try {
                    connection.requestMethod = "POST"
                    connection.connectTimeout = 8000
                    connection.readTimeout = 8000
                    connection.doOutput = true
                    connection.doInput = true
                    // A null body sends the POST with no content written.
                    val body = firstArg as String?
                    if (body != null) {
                        outputStream = DataOutputStream(connection.outputStream)
                        outputStream.writeBytes(body)
                    }
                    // Unlike the GET branch, there is no fail callback here: a non-200 status or
                    // any exception ends the task without notifying anyone.
                    if (connection.responseCode == 200) {
                        val successCallback = thirdArg as SuccessCallback?
                        if (successCallback != null) {
                            inputStream = connection.inputStream
                            bufferedReader = BufferedReader(InputStreamReader(inputStream))
                            val result = StringBuilder()
                            var line: String?
                            while (bufferedReader.readLine().also { line = it } != null) {
                                result.append(line)
                            }
                            successCallback.onSuccess(result.toString())
                        }
                    }
                } catch (_: Exception) {
                } finally {
                    try {
                        bufferedReader?.close()
                    } catch (_: Exception) {
                    }
                    try {
                        outputStream?.close()
                    } catch (_: Exception) {
                    }
                    try {
                        inputStream?.close()
                    } catch (_: Exception) {
                    }
                    // Cleanup mirrors the GET branch, and also closes the output stream opened for
                    // the body.
                    connection.disconnect()
                }
            }

            7 -> com.applovin.impl.adview.a_2.n(secondArg as com.applovin.impl.adview.a_2, firstArg as String, thirdArg as String)

            8 -> com.applovin.impl.sdk.network.b_2.f(secondArg as com.applovin.impl.sdk.network.b_2, firstArg as com.applovin.impl.sdk.network.d_2, thirdArg as AppLovinPostbackListener)

            9 -> AFb1vSDK.a(secondArg as AFb1vSDK, firstArg as Context, thirdArg as Intent)

            10 -> AFd1iSDK.a(secondArg as AFd1iSDK, firstArg as Throwable, thirdArg as String)

            11 -> AFi1aSDK.d(secondArg as AFi1aSDK, firstArg as AFi1lSDK, thirdArg as Runnable)

            12 -> {
                val customTabLoginMethodHandler = secondArg as CustomTabLoginMethodHandler
                val request = firstArg as LoginClient.Request
                val bundle = thirdArg as Bundle
                try {
                    // If either call throws com.facebook.i, r is called again with a null bundle
                    // and the exception.
                    customTabLoginMethodHandler.j(request, bundle)
                    customTabLoginMethodHandler.r(request, bundle, null)
                } catch (e: com.facebook.i) {
                    customTabLoginMethodHandler.r(request, null, e)
                }
            }

            13 -> {
                val nativeAppLoginMethodHandler = secondArg as NativeAppLoginMethodHandler
                val request = firstArg as LoginClient.Request
                val bundle = thirdArg as Bundle
                try {
                    nativeAppLoginMethodHandler.j(request, bundle)
                    nativeAppLoginMethodHandler.s(request, bundle)
                } catch (e: com.facebook.p_2) {
                    // This catch comes before the one for com.facebook.i, so an exception matching
                    // both is handled here, with the arguments taken from its b field.
                    val requestError = e.b
                    nativeAppLoginMethodHandler.r(request, requestError.f, requestError.c(), requestError.c.toString())
                } catch (e: com.facebook.i) {
                    nativeAppLoginMethodHandler.r(request, null, e.message, null)
                }
            }

            14 -> a5.b(secondArg as a5, firstArg as ImpressionDataListener, thirdArg as ImpressionData)

            15 -> bk.k(secondArg as bk, firstArg as LevelPlayAdInfo, thirdArg as LevelPlayAdError)

            16 -> bm.P(secondArg as bm, firstArg as AdapterNativeAdData, thirdArg as AdapterNativeAdViewBinder)

            17 -> ek.j(secondArg as ek, firstArg as LevelPlayAdError, thirdArg as LevelPlayAdInfo)

            // The receiver comes from firstArg here, as the first constructor sets it.
            18 -> ek.v(firstArg as ek, secondArg as Activity, thirdArg as String)

            19 -> n4_2.c.b(secondArg as n4_2, firstArg as String?, thirdArg as n4_2.d_2)

            20 -> ri.c(secondArg as InitRequest, firstArg as Context, thirdArg as InitListener)

            21 -> rk.d(secondArg as Context, firstArg as LevelPlayInitRequest, thirdArg as LevelPlayInitListener)

            22 -> t6_2.a.h(secondArg as t6_2, thirdArg as View, firstArg as View)

            23 -> u5_2.I(secondArg as u5_2, thirdArg as View, firstArg as FrameLayout.LayoutParams)

            24 -> z6_2.b(secondArg as z6_2, firstArg as oi, thirdArg as wf)

            25 -> LoadOperationState.b(secondArg as LoadOperationState, firstArg as UnityAds.UnityAdsLoadError, thirdArg as String)

            26 -> SdkProperties.a(secondArg as IUnityAdsInitializationListener, firstArg as UnityAds.UnityAdsInitializationError, thirdArg as String)

            27 -> WebView.a(secondArg as WebView, firstArg as String, thirdArg as ValueCallback<*>?)

            // This is the last numbered selector; the else branch below takes every other value,
            // so a wrong selector still runs that branch and fails only through its casts.
            28 -> com.vungle.ads.internal.downloader.l_2.a(secondArg as com.vungle.ads.internal.downloader.l_2, firstArg as com.vungle.ads.internal.downloader.n_2, thirdArg as com.vungle.ads.internal.downloader.i?)

            else -> com.vungle.ads.internal.load.k_2.a(secondArg as com.vungle.ads.internal.load.l_2, firstArg as Throwable, thirdArg as CompletionHandler?)
        }
    }
}
