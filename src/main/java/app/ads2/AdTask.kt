/*
 * Packs a numeric kind and up to four untyped arguments into a Runnable, so a caller can hand it
 * to an executor or UI thread and have the matching action run later. run() copies the fields into
 * locals, switches on kind, and casts each argument to the type that branch expects. Most branches
 * forward the arguments to a static helper. Kind 0 predicts an event for a tracked click, kind 3
 * polls chat connectivity, kind 4 posts an HTTP body, and any kind outside 0–18 schedules a
 * transport event. The secondary constructors fix kind and map their parameters onto first through
 * fourth, so the runtime types must suit that kind's branch or run() throws ClassCastException.
 */
package app.ads2

import ads.DispatchTask
import ads.RunnableTask
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import backendfactory.BackendFactory
import callback.EventCallback
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.bible.BibleUtil
import com.code.bibleproject.chat.db.ChatMessage
import com.facebook.internal.G_2
import com.facebook.n_2
import components.SdkComponent
import chatclient.ConnectionState
import errors.ErrorReporter
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import java.util.Locale
import org.json.JSONObject
import prediction.EventPredictor
import prediction.PredictionType
import network.FailCallback
import network.SuccessCallback
import runtime.TransportRuntime
import scheduling.EventDispatchTask
import scheduling.Scheduler
import transport.GroupHolder
import transport.TransportEvent

/**
 * Deferred action; [kind] selects which of the actions below runs with the given arguments.
 */
public class AdTask(
    @JvmField public val kind: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?
) : Runnable {

    /**
     * Builds kind 5. The String parameter comes last but is stored as second, matching the cast
     * order in that branch.
     */
    public constructor(first: com.applovin.impl.c5_2, third: com.applovin.impl.adview.a_2, fourth: Activity, second: String) : this(5, first, second, third, fourth)

    /**
     * Builds kind 17. The JSONObject is stored as first and the adapter as third, the reverse of
     * the parameter order.
     */
    public constructor(third: com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter, first: JSONObject, fourth: com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener, second: String) : this(17, first, second, third, fourth)

    /**
     * kind is the last parameter here. Because second and third are typed String?, this
     * constructor only suits kinds whose second and third slots are strings or null, such as 1, 2,
     * 11 and 12.
     */
    public constructor(first: Any?, fourth: Any?, second: String?, third: String?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Builds kind 0. ClickTracker.logClick calls it with its view JSON, the clicked view's text,
     * itself and the path id.
     */
    public constructor(first: JSONObject, second: String, fourth: ClickTracker, third: String) : this(0, first, second, third, fourth)

    /**
     * The casts sit outside any try block in kind 0 and the fallback branch, and no other branch
     * has one, so a mismatched argument escapes as ClassCastException on whichever thread runs the
     * task.
     */
    public override fun run(): Unit {
        val first = this.first
        val second = this.second
        val fourth = this.fourth
        val third = this.third
        val kind = this.kind
        when (kind) {
            0 -> {
                var viewData = first as JSONObject
                var buttonText = second as String
                var clickTracker = fourth as ClickTracker
                var pathId = third as String
                // All prediction work is skipped while ErrorReporter reports ClickTracker as
                // disabled.
                if (ErrorReporter.isDisabled(ClickTracker::class.java)) return
                try {
                    // App name is the default-locale lowercase of G_2.l(n_2.a()). A null result
                    // makes !! throw NullPointerException, which the Exception catch below absorbs
                    // without reporting.
                    var appName = G_2.l(n_2.a())!!.lowercase(Locale.getDefault())
                    var features = EventUtil.extractFeatures(appName, viewData)
                    var textFeature = EventUtil.buildTextFeature(buttonText, clickTracker.screenName, appName)
                    // When extractFeatures returns null, nothing is predicted or saved for this
                    // click.
                    if (features != null) {
                        // Exactly one row goes in, since features and textFeature are each wrapped
                        // in a one-element array, so predictions[0] below is the result for this
                        // click.
                        var predictions = EventPredictor.predict(PredictionType.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(textFeature))
                        if (predictions != null) {
                            var predictedEvent = predictions[0]
                            // The prediction is saved against pathId before the "other" test, so
                            // "other" results are recorded too.
                            ViewPathUtil.savePrediction(pathId, predictedEvent)
                            if (predictedEvent != "other") {
                                var processedEvents = ClickTracker.processedEvents
                                // Only predictions other than "other" are processed, together with
                                // the button text and the same feature row.
                                EventUtil.processPredictedResult(predictedEvent, buttonText, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Exceptions are caught by the earlier clause and dropped. Only non-Exception
                    // Throwables, such as Errors, reach this report against ClickTracker.
                    ErrorReporter.report(ClickTracker::class.java, e)
                }
                return
            }
            1 -> {
                var ad = first as com.chartboost.sdk.ads.Ad
                var impl = fourth as com.chartboost.sdk.impl.c_2
                var text = second as String
                var detail = third as String
                // Forwards the four arguments to the static helper on com.chartboost.sdk.impl.c_2,
                // in the order the helper takes them.
                com.chartboost.sdk.impl.c_2.a(ad, impl, text, detail)
                return
            }
            2 -> {
                var manager = first as com.chartboost.sdk.impl.u2_2
                var text = second as String
                var detail = third as String
                var startCallback = fourth as com.chartboost.sdk.callbacks.StartCallback
                // Forwards to u2_2.a with the manager first and the start callback last.
                com.chartboost.sdk.impl.u2_2.a(manager, text, detail, startCallback)
                return
            }
            3 -> {
                var connectionState = first as ConnectionState
                // attempts is a one-element array stored in this task's field. Each run updates it
                // in place, so later runs of the same AdTask see the count.
                var attempts = second as IntArray
                var attempt = attempts[0]
                var chatMessage = fourth as ChatMessage
                var chatActivity = third as ChatActivity?
                // Stops once connected, or gives up after 10 attempts
                if (attempt < 10 && ConnectionState.isConnected(MainApplication.instance)) {
                    // The UI action runs only while the activity is alive and connectionState has
                    // a callback. retryFuture is cancelled either way, so becoming connected ends
                    // the polling even with no activity.
                    if (chatActivity != null && !chatActivity.isFinishing && !chatActivity.isDestroyed && connectionState.callback != null) {
                        var dispatchTask = DispatchTask(connectionState, chatMessage, chatActivity, 3)
                        chatActivity.runOnUiThread(dispatchTask)
                    }
                    connectionState.retryFuture.cancel(true)
                } else if (attempts[0] >= 10) {
                    if (chatActivity != null && !chatActivity.isFinishing && !chatActivity.isDestroyed && connectionState.callback != null) {
                        var dispatchTask = RunnableTask(21, connectionState, chatMessage)
                        chatActivity.runOnUiThread(dispatchTask)
                    }
                    connectionState.retryFuture.cancel(true)
                } else {
                    // Otherwise the task is offline with fewer than 10 attempts, and only the
                    // count grows. Starting from 0, the tenth offline run writes 10 and the
                    // eleventh run gives up.
                    attempts[0] = attempts[0] + 1
                }
                return
            }
            4 -> {
                // POSTs the body and hands the response to the callbacks
                var httpURLConnection = first as java.net.HttpURLConnection
                // A null body means nothing is written, though doOutput is still set to true.
                var requestBody = second as String?
                var successCallback = third as SuccessCallback?
                var failCallback = fourth as FailCallback?
                var dataOutputStream: DataOutputStream? = null
                var inputStream: java.io.InputStream? = null
                var bufferedReader: BufferedReader? = null
                try {
                    try {
                        httpURLConnection.setRequestMethod("POST")
                        // Connect and read timeouts are 8000 ms each. Hitting either throws, and
                        // the inner catch turns that into onFail.
                        httpURLConnection.setConnectTimeout(8000)
                        httpURLConnection.setReadTimeout(8000)
                        httpURLConnection.setDoOutput(true)
                        httpURLConnection.setDoInput(true)
                        if (requestBody != null) {
                            dataOutputStream = DataOutputStream(httpURLConnection.getOutputStream())
                            // writeBytes keeps only the low eight bits of each char, so the body
                            // is sent one byte per character.
                            dataOutputStream.writeBytes(requestBody)
                        }
                        // Any status other than 200, including other 2xx codes, calls onFail. The
                        // body is read only on 200, and only when a success callback exists.
                        if (httpURLConnection.getResponseCode() != 200) {
                            if (failCallback != null) failCallback.onFail()
                        } else if (successCallback != null) {
                            inputStream = httpURLConnection.getInputStream()
                            bufferedReader = BufferedReader(InputStreamReader(inputStream))
                            var sb = StringBuilder()
                            while (true) {
                                // readLine strips line terminators, so a multi-line response such
                                // as "a\nb" reaches onSuccess as "ab".
                                var readLine = bufferedReader.readLine()
                                if (readLine == null) break
                                sb.append(readLine)
                            }
                            var response = sb.toString()
                            successCallback.onSuccess(response)
                        }
                        // Streams are closed and the connection disconnected on every path: here
                        // after a normal finish, in the inner catch after an Exception, and in the
                        // outer catch before rethrowing.
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close()
                            } catch (ignored: Exception) { }
                        }
                        if (dataOutputStream != null) {
                            try {
                                dataOutputStream.close()
                            } catch (ignored: Exception) { }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close()
                            } catch (ignored: Exception) { }
                        }
                        httpURLConnection.disconnect()
                        return
                    } catch (e: Exception) {
                        // Any Exception from setup, writing, getResponseCode or reading calls
                        // onFail. So does an Exception thrown by onSuccess itself, so onFail can
                        // follow a delivered response.
                        if (failCallback != null) failCallback.onFail()
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close()
                            } catch (ignored: Exception) { }
                        }
                        if (dataOutputStream != null) {
                            try {
                                dataOutputStream.close()
                            } catch (ignored: Exception) { }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close()
                            } catch (ignored: Exception) { }
                        }
                        httpURLConnection.disconnect()
                        return
                    }
                } catch (th: Throwable) {
                    // The outer catch receives non-Exception Throwables, plus anything thrown
                    // inside the inner catch, such as from onFail. It releases the resources and
                    // rethrows without calling onFail.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close()
                        } catch (ignored: Exception) { }
                    }
                    if (dataOutputStream != null) {
                        try {
                            dataOutputStream.close()
                        } catch (ignored: Exception) { }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ignored: Exception) { }
                    }
                    httpURLConnection.disconnect()
                    throw th
                }
            }
            5 -> {
                var impl = first as com.applovin.impl.c5_2
                var adViewImpl = third as com.applovin.impl.adview.a_2
                var activity = fourth as Activity
                var text = second as String
                // Forwards to c5_2.b with the impl, ad view, activity and string, the order the
                // kind-5 constructor arranges.
                com.applovin.impl.c5_2.b(impl, adViewImpl, activity, text)
                return
            }
            6 -> {
                var adViewEventListener = first as com.applovin.adview.AppLovinAdViewEventListener
                var ad = second as com.applovin.sdk.AppLovinAd
                var appLovinAdView = third as com.applovin.adview.AppLovinAdView
                var errorCode = fourth as com.applovin.adview.AppLovinAdViewDisplayErrorCode
                // Forwards the listener, ad, view and display error code to fc.H unchanged.
                com.applovin.impl.fc.H(adViewEventListener, ad, appLovinAdView, errorCode)
                return
            }
            7 -> {
                var loader = first as com.applovin.impl.la
                var token = second as com.applovin.impl.ka
                // third is passed on without any cast, so any value is accepted here.
                var value = third
                // The cast to MutableList<String?> is unchecked, because element types are erased
                // at runtime. Only the list type itself is verified.
                var list = fourth as MutableList<String?>
                com.applovin.impl.la.b(loader, token, value, list)
                return
            }
            8 -> {
                var impl = first as com.applovin.impl.sb
                var context = third as Context
                var observer = fourth as com.applovin.adview.AppLovinFullscreenAdViewObserver
                var viewGroup = second as ViewGroup
                // Note that the ViewGroup is stored as second and the Context as third.
                com.applovin.impl.sb.a(impl, context, observer, viewGroup)
                return
            }
            9 -> {
                var impl = first as com.applovin.impl.sdk.c_2
                var file = second as File
                var options = third as com.applovin.impl.sdk.c_2.c_3
                var callback = fourth as com.applovin.impl.sdk.c_2.a_2
                // Forwards the file together with the nested c_3 and a_2 values of c_2.
                com.applovin.impl.sdk.c_2.b(impl, file, options, callback)
                return
            }
            10 -> {
                var sdk = first as com.applovin.impl.sdk.j_2
                var text = second as String
                var imageView = third as ImageView
                var uri = fourth as Uri
                // Forwards to ImageViewUtils.d with the image view and the Uri as the last two
                // arguments.
                com.applovin.impl.sdk.utils.ImageViewUtils.d(sdk, text, imageView, uri)
                return
            }
            11 -> {
                var impl = first as com.applovin.impl.v_2
                var listener = fourth as com.applovin.impl.v_2.b_2
                var text = second as String
                var detail = third as String
                // The listener is stored as fourth but passed to v_2.a before the two strings.
                com.applovin.impl.v_2.a(impl, listener, text, detail)
                return
            }
            12 -> {
                var httpsURLConnection = first as javax.net.ssl.HttpsURLConnection
                var onDownloadFileListener = fourth as BibleUtil.OnDownloadFileListener
                var text = second as String
                var detail = third as String
                // Forwards the HTTPS connection, the download listener and the two strings to
                // BibleUtil.downloadFileInternal.
                BibleUtil.downloadFileInternal(httpsURLConnection, onDownloadFileListener, text, detail)
                return
            }
            13 -> {
                var context = first as Context
                var settings = second as com.ironsource.lq
                var handler = third as com.ironsource.mq
                var otherContext = fourth as Context
                // Two Context values are taken, first and fourth, and they are passed at both ends
                // of the sq.h call.
                com.ironsource.sq.h(context, settings, handler, otherContext)
                return
            }
            14 -> {
                var context = first as Context
                var text = second as String
                var internal = third as com.vungle.ads.internal.m0_2
                var component = fourth as SdkComponent
                // Forwards the context, string, m0_2 instance and SdkComponent to m0_2.c.
                com.vungle.ads.internal.m0_2.c(context, text, internal, component)
                return
            }
            15 -> {
                var file = first as File
                var loader = second as com.vungle.ads.internal.load.e_2
                var request = third as com.vungle.ads.internal.downloader.n_2
                var callback = fourth as com.vungle.ads.internal.load.i
                // The File is first and the callback is fourth, matching e_2.a's parameter order.
                com.vungle.ads.internal.load.e_2.a(file, loader, request, callback)
                return
            }
            16 -> {
                var request = first as com.vungle.ads.internal.load.m_2
                var tracker = second as com.vungle.ads.internal.util.x_2
                var downloader = third as com.vungle.ads.internal.downloader.p_2
                var executor = fourth as com.vungle.ads.internal.executor.l_2
                // The static helper lives on o_2, not on the request's own class m_2.
                com.vungle.ads.internal.load.o_2.a(request, tracker, downloader, executor)
                return
            }
            17 -> {
                var ironSourceNativeAdAdapter = third as com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
                var jsonObject = first as JSONObject
                var nativeAdSmashListener = fourth as com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
                var text = second as String
                // Same argument arrangement as the kind-17 constructor, reordered to the adapter
                // first for the static a call.
                com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter.a(ironSourceNativeAdAdapter, jsonObject, nativeAdSmashListener, text)
                return
            }
            18 -> {
                var levelPlayNativeAd = first as com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
                var adapterNativeAdData = second as com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
                var adapterNativeAdViewBinder = third as com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
                var adInfo = fourth as com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
                // Forwards the native ad, its data, the view binder and the ad info to
                // LevelPlayNativeAd.b.
                com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd.b(levelPlayNativeAd, adapterNativeAdData, adapterNativeAdViewBinder, adInfo)
                return
            }
            else -> {
                // Every kind outside 0–18 lands here, so an unrecognised kind is treated as a
                // transport request. Its arguments must be a TransportRuntime, TransportEvent,
                // EventCallback and GroupHolder.
                var transportRuntime = first as TransportRuntime
                var transportEvent: TransportEvent = second as TransportEvent
                var eventCallback: EventCallback = third as EventCallback
                var groupHolder = fourth as GroupHolder
                var logger = TransportRuntime.logger
                try {
                    var backend = transportRuntime.backendRegistry.get(transportEvent.backendName)
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException and logged, not thrown.
                    if (backend == null) {
                        var message = "Transport backend '" + transportEvent.backendName + "' is not registered"
                        logger.warning(message)
                        eventCallback.onResult(IllegalArgumentException(message))
                    } else {
                        // A registered backend that is not a BackendFactory throws
                        // ClassCastException here, and the catch below passes it to the callback.
                        var decoratedEvent = (backend as BackendFactory).decorate(groupHolder)
                        (transportRuntime.scheduler as Scheduler).runGuarded(EventDispatchTask(transportRuntime, transportEvent, decoratedEvent))
                        // onResult(null) is called once runGuarded returns without throwing. If
                        // onResult itself throws an Exception, the catch calls onResult again with
                        // it.
                        eventCallback.onResult(null)
                    }
                } catch (e: Exception) {
                    // A null exception message is logged as "Error scheduling event null", because
                    // string concatenation renders null that way.
                    logger.warning("Error scheduling event " + e.message)
                    eventCallback.onResult(e)
                }
                return
            }
        }
    }
}
