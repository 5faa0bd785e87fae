/*
 * Gathers many unrelated callback, supplier and encoder roles into one class. What a call does
 * depends on which interface method is invoked, on the object stored in target, and, for invoke
 * and onAdDismissed, on the integer type. Each constructor sets type and target once, and each
 * method casts target to the class it expects, so an instance only serves the callbacks that match
 * how it was built. The ad callbacks go from the held manager through its AdState to an
 * AdController, update the controller's state, and fire the load, error, click or revenue
 * AdCallback once before clearing it. The other methods build cache directories, copy streams to
 * files, write JSON, close menu panels and record install-referrer results.
 */
package app.bridge

import permission.PermissionCallback
import adapters.AdapterErrors
import ads.AdCallback
import ads.Action
import ads.AdController
import ads.AdState
import ads.AppOpenAdHolder
import ads.AppOpenAdManager
import ads.callback.AdCloseListener
import ads.scar.loader.TaskRunnable
import ads2.MediationRewardedAdWrapper
import app.chatflow.ChatStep
import app.chatview.ChatViewSet
import app.deferred.DeferredAction
import app.presenter.PresenterViews
import ads.ResponseInfos
import ads.RevenueReporter
import analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.TextView
import audio.AudioApi29
import audio.AudioApi32
import com.airbnb.lottie.network.FileExtension
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.util.GlideSuppliers
import com.google.android.exoplayer2.audio.AudioAttributes as AudioSettings
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Util
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.code.bibleproject.activity.FreePrayerActivity
import com.code.bibleproject.activity.NotificationSettingsActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.mbridge.msdk.out.SDKInitStatusListener
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.util.Pools
import daily.reward.RewardClickListener as DailyRewardController
import engine.JobFactoryArgs
import errors.ErrorFactory

import app.executor.TaskExecutor
import timing.TimeTracker
import install.ReferrerListener
import job.JobFactory
import job.JobListener
import job.TaggedFactory
import json.JsonEncoderConfig
import json.JsonEncoderContext
import loading.LoadCallback
import loading.LoadKey
import mediation.RewardedAdLoader
import model.LoadedItem
import network.CacheContext
import panel.PanelDelegate
import panel.PanelState
import playback.DrmRequest
import player.PlayerEvent
import player.PlayerScreen
import request.Metadata
import request.Request
import request.RequestSpec
import app.misc.TaggedHandler
import errors.ErrorReporter
import store.LoadedCache
import tasks.PendingLoad
import view.ApiCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.UUID

/**
 * Shared callback object; [type] selects the behaviour of [invoke] and [target] holds the object it works on.
 */
class TaggedHolder :
    OnPaidEventListener,
    MaxAdListener,
    AdCloseListener,
    OnUserEarnedRewardListener,
    PermissionCallback,
    Action,
    ObjectConstructor<Any>,
    InstallReferrerStateListener,
    SDKInitStatusListener,
    MenuPresenter.Callback,
    PAGRewardedAdInteractionListener,
    Subtitle,
    DiskLruCacheFactory.CacheDirectoryGetter,
    GlideSuppliers.GlideSupplier<Any>,
    Encoder<Any>,
    LoadCallback {

    /**
     * Chooses the branch in invoke and onAdDismissed. A constructor sets it once: 18 for the
     * referrer client, 5 for audio attributes, 12 for the UUID form, or the caller's value
     * otherwise.
     */
    val type: Int
    /**
     * The single object every method works on, cast to a different class in each method. It is
     * never reassigned after construction, so one instance is tied to one kind of target.
     */
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 18 marks the install-referrer role, and onInstallReferrerSetupFinished later reads the
     * referrer details from this client.
     */
    constructor(client: InstallReferrerClient, listener: ReferrerListener) {
        type = 18
        target = client
    }

    /**
     * Type 6 holds a fresh plain Object. Every other type holds a Handler on the main looper that
     * is created asynchronous, so its messages are not held back by synchronization barriers.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> target = Any()
            else -> {
                val mainLooper = Looper.getMainLooper()
                // API 28 added Handler.createAsync as the public way to get the same asynchronous
                // handler that older platforms reach through reflection below.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(mainLooper)
                } else {
                    // Creates an async handler through the hidden constructor on older platforms
                    try {
                        Handler::class.java
                                .getDeclaredConstructor(
                                        Looper::class.java,
                                        Handler.Callback::class.java,
                                        Boolean::class.javaPrimitiveType
                                )
                                .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the exception thrown inside the constructor itself. Runtime
                        // exceptions and errors are rethrown unchanged, and checked causes are
                        // wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // If the hidden constructor cannot be found or accessed, the fallback is
                        // an ordinary synchronous handler, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
                target = handler
            }
        }
    }

    /**
     * Copies the player's content type, flags and usage into platform AudioAttributes under type
     * 5, adding newer fields only where the running platform has them.
     */
    constructor(settings: AudioSettings) {
        type = 5
        val builder = AudioAttributes.Builder()
                .setContentType(settings.contentType)
                .setFlags(settings.flags)
                .setUsage(settings.usage)
        val sdkInt = Util.SDK_INT
        // The capture policy setter exists from API 29 and the spatialization setter from API 32.
        // Calling them on earlier levels would fail at runtime because the builder methods are
        // missing there.
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, settings.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, settings.spatializationBehavior)
        }
        target = builder.build()
    }

    /**
     * Type 12, with only the UUID kept as target.
     */
    constructor(uuid: UUID, value: Int, data: ByteArray) {
        type = 12
        target = uuid
    }

    /**
     * Builds a Request from the spec's header map and a new empty Metadata. It returns only when
     * that map is empty; a non-empty map ends in IllegalArgumentException.
     */
    fun build(): Request {
        val spec = target as RequestSpec
        val map = spec.headers()
        val metadata = Metadata()
        val request = Request()
        if (map.isEmpty()) {
            request.headers = map
            request.metadata = metadata
            return request
        }
        throw IllegalArgumentException()
    }

    /**
     * Close callback for the free prayer screen. Its body matches onDismiss, which onAdDismissed
     * uses for type 13.
     */
    override fun onAdClosed() {
        val freePrayerActivity = target as FreePrayerActivity
        // The animation starts only while the activity is still active.
        if (TimeTracker.isActivityAlive(freePrayerActivity)) {
            freePrayerActivity.animationView.playAnimation()
        }
    }

    /**
     * A display failure is reported to the AdState as a dismissal, using the network name that
     * onAdLoaded stored on the manager.
     */
    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        maxError.code
        maxError.message
        val adUnit = target as AppOpenAdManager
        val listener = adUnit.callbacks as AdState
        listener.onDismissed(adUnit.networkName)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        val adUnit = target as AppOpenAdManager
        val listener = adUnit.callbacks as AdState
        listener.onShown(adUnit.placement)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        val adUnit = target as AppOpenAdManager
        val networkName = adUnit.networkName
        val listener = adUnit.callbacks as AdState
        listener.onDismissed(networkName)
    }

    /**
     * On a failed load the controller is marked state 1 and reset, then its pending error callback
     * is fired and cleared.
     */
    override fun onAdLoadFailed(adUnitId: String?, maxError: MaxError) {
        maxError.code
        maxError.message
        val adUnit = target as AppOpenAdManager
        val listenerUnit = (adUnit.callbacks as AdState).controller as AdController
        // State is set before reset and before onErrorCallback runs, so both already see the
        // failed state.
        listenerUnit.state = 1
        listenerUnit.reset()
        // Clearing after the call makes the error callback one-shot, so a later failure reaches it
        // only if a new callback has been set.
        val onFailed = listenerUnit.onErrorCallback as AdCallback?
        if (onFailed != null) {
            onFailed.invoke()
            listenerUnit.onErrorCallback = null
        }
    }

    /**
     * Stores the serving network on the manager so the display, hide and click callbacks can
     * report it. It then marks the controller state 3 and stamps the load time.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        val networkName = maxAd.networkName
        val adUnit = target as AppOpenAdManager
        adUnit.networkName = networkName
        val listenerUnit = (adUnit.callbacks as AdState).controller as AdController
        listenerUnit.state = 3
        // The load time is wall-clock milliseconds, kept on the controller next to its state.
        listenerUnit.loadedTime = System.currentTimeMillis()
        val onLoaded = listenerUnit.successListener as AdCallback?
        if (onLoaded != null) {
            onLoaded.onLoaded(networkName)
            listenerUnit.successListener = null
        }
    }

    /**
     * Converts micro-units to currency units; for example, valueMicros 1500000 divided by 1000000
     * gives 1.5f.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val value = adValue.valueMicros / 1000000f
        // The ad unit id and the adapter name come from the shared static appOpenAd, while the
        // network name and placement come from the holder in target.
        val adUnitId = AppOpenAdHolder.appOpenAd.adUnitId
        val adUnit = target as AppOpenAdHolder
        val listener = adUnit.callbacks as AdState
        val currency = adValue.currencyCode
        val precision = adValue.precisionType.toString()
        val networkName = adUnit.networkName
        val loadedAdapterResponseInfo = ResponseInfos.adapterName(AppOpenAdHolder.appOpenAd.responseInfo)
        val adName = adUnit.placement

        val listenerUnit = listener.controller as AdController
        // The impression callback receives all revenue details in one call and is then cleared, so
        // it fires at most once per assignment.
        val onPaid = listenerUnit.impressionListener as AdCallback?
        if (onPaid != null) {
            onPaid.onRevenue(
                    value,
                    currency,
                    precision,
                    networkName,
                    adUnitId,
                    loadedAdapterResponseInfo,
                    adName
            )
            listenerUnit.impressionListener = null
        }

        // Revenue is also forwarded together with the ad's response info, but only while the
        // shared ad reference is still set.
        val appOpenAd = AppOpenAdHolder.appOpenAd
        if (appOpenAd != null) {
            RevenueReporter.report(appOpenAd.responseInfo, adValue)
        }
    }

    /**
     * Reports the network recorded at load time to the click callback, then clears it so repeated
     * clicks do not call it again.
     */
    override fun onAdClicked(maxAd: MaxAd) {
        val adUnit = target as AppOpenAdManager
        val networkName = adUnit.networkName
        val listenerUnit = (adUnit.callbacks as AdState).controller as AdController
        val onClicked = listenerUnit.clickListener as AdCallback?
        if (onClicked != null) {
            onClicked.onResult(networkName)
            listenerUnit.clickListener = null
        }
    }

    /**
     * Each outcome of the permission prompt logs its own event with the activity as context. Only
     * the positive outcome also opens NotificationSettingsActivity, and only while the activity is
     * alive.
     */
    override fun onNegativeClick() {
        val notificationSettingsActivity = target as NotificationSettingsActivity
        EventLogger.log(notificationSettingsActivity, "SP_A_N_P_IA_G")
    }

    override fun onShown() {
        val notificationSettingsActivity = target as NotificationSettingsActivity
        com.facebook.appevents.m_2.a(notificationSettingsActivity, "SP_A_N_G_S", null)
    }

    override fun onPositiveClick() {
        val notificationSettingsActivity = target as NotificationSettingsActivity
        if (TimeTracker.isActivityAlive(notificationSettingsActivity)) {
            EventLogger.log(
                    notificationSettingsActivity,
                    "SP_A_N_P_S_G"
            )
            notificationSettingsActivity.startActivity(
                    Intent(
                            notificationSettingsActivity,
                            NotificationSettingsActivity::class.java
                    )
            )
        }
    }

    /**
     * Only a root menu is reported, and only when the delegate has an action bar, a window
     * callback exists and the delegate is not destroyed. It passes feature id 108 to onMenuOpened
     * and always returns true.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        if (menu === menu.getRootMenu()) {
            val delegate = target as PanelDelegate
            if (delegate.hasActionBar) {
                val windowCallback = delegate.window.callback
                if (windowCallback != null && !delegate.destroyed) {
                    windowCallback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Looks up the panel that owns the root menu, so closing a submenu still finds the panel that
     * hosts it.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val menuHost = if (isSubMenu) rootMenu else menu
        val delegate = target as PanelDelegate
        var panel: PanelState? = null

        val panels = delegate.panels
        // A null panels array counts as length 0. The search then finds nothing and no panel is
        // closed.
        val length = if (panels != null) panels.size else 0

        var index = 0
        while (index < length) {
            val temp = panels!![index]
            if (temp != null && temp.menu === menuHost) {
                panel = temp
                break
            }
            index++
        }

        if (panel != null) {
            // For a submenu, the panel-closed callback runs with the root menu and the panel is
            // then fully closed. For the root menu itself, allMenusAreClosing decides how the
            // panel closes.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * OK stores the referrer when its text contains either marker and then sets the updated flag.
     * FEATURE_NOT_SUPPORTED only sets the flag, and any other response code changes nothing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once when the reporter has disabled this object. Any throwable raised below
        // goes to the same reporter instead of reaching the referrer client.
        if (ErrorReporter.isDisabled(this)) {
            return
        }
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrerDetails: ReferrerDetails = try {
                        (target as InstallReferrerClient).installReferrer
                    } catch (e: RemoteException) {
                        // A RemoteException while reading the details returns before the updated
                        // flag is written.
                        return
                    }
                    val referrerUrl: String? = referrerDetails.installReferrer
                    if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                        com.facebook.n_2.a().getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                        ).edit()
                                .putString("install_referrer", referrerUrl).apply()
                    }
                    // On the OK path the updated flag is written whether or not the referrer
                    // matched a marker.
                    com.facebook.n_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                    ).edit()
                            .putBoolean("is_referrer_updated", true).apply()
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    com.facebook.n_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                    ).edit()
                            .putBoolean("is_referrer_updated", true).apply()
                }

                else -> {}
            }
        } catch (e: Throwable) {
            ErrorReporter.report(this, e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Builds a JobFactory from the four executors, the two listeners and the pool in the args,
     * passed in the order the factory's constructor takes them.
     */
    override fun get(): Any {
        val args = target as JobFactoryArgs
        val appId = args.diskCacheExecutor as TaskExecutor
        val locale = args.sourceExecutor as TaskExecutor
        val publicKey = args.sourceUnlimitedExecutor as TaskExecutor
        val secretKey = args.animationExecutor as TaskExecutor
        val country = args.jobListener as JobListener
        val platform = args.resourceListener as JobListener
        val headers = args.pool as Pools.Pool<*>
        return JobFactory(appId, locale, publicKey, secretKey, country, platform, headers)
    }

    /**
     * Returns null when the context has no cache directory. Otherwise it returns a subdirectory
     * path inside that cache, which is not created here.
     */
    override fun getCacheDirectory(): File? {
        val file = (target as Context).cacheDir
                ?: return null
        return File(file, "image_manager_disk_cache")
    }

    /**
     * Copies the stream into the file through a 65536-byte buffer borrowed from the pool. It
     * returns true only when the copy and the first close finish without an IOException.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        var success = false
        val inputStream = data as InputStream
        val byteArrayPool = target as ArrayPool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                fos.write(buffer, 0, bytesRead)
            }
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            // Returning the buffer in finally means the borrowed array goes back to the pool on
            // success and on failure alike.
            byteArrayPool.put(buffer)
        }
        return success
    }

    /**
     * Branches on type: 7 and 8 hide a label, 9 refreshes the player controls, and 15 hides the
     * waiting view. Each branch first reaches its object through the runnable or event held in
     * target.
     */
    override fun invoke() {
        when (type) {
            7 -> {
                val event = target as TaskRunnable
                val player = event.target as ChatStep
                val controller = player.views as ChatViewSet
                (controller.firstLabel as TextView).visibility = View.INVISIBLE
            }
            8 -> {
                val event = target as TaskRunnable
                val player = event.target as ItemClickListener
                val controller = player.target as PresenterViews
                controller.firstLabel.visibility = View.INVISIBLE
            }
            9 -> {
                val event = target as PlayerEvent
                val player = event.source.holder as ControllerHolder
                val controller = player.controller as PlayerScreen
                controller.controls.refresh()
            }
            15 -> {
                val event = target as TaskRunnable
                val player = event.target as DeferredAction
                val page = player.target as ResultPageActivity
                page.PopowaitingView.visibility = View.GONE
            }
            else -> {
                // Every type other than 7, 8, 9 and 15 takes this branch, so target must have this
                // nested holder shape. It ends by scheduling the reveal on the controller's
                // holder.
                val outer = target as androidx.lifecycle.z_2
                val inner = outer.c as androidx.lifecycle.z_2
                val state = inner.c as ApiCallback
                val session = state.controller as DailyRewardController
                session.holder.scheduleReveal()
            }
        }
    }

    /**
     * Creates an empty EnumSet for Gson from the declared type in target; for example,
     * EnumSet<Color> yields EnumSet.noneOf(Color). A raw type, or a type argument that is not a
     * class, throws JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Acts as a subtitle with exactly one event at time 0 whose cues are the list in target at
     * every time. A next-event index of -1 means no event follows.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getEventTime(index: Int): Long {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> {
        return target as List<Cue>
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    fun onDismiss() {
        val freePrayerActivity = target as FreePrayerActivity
        // The animation starts only while the activity is still active.
        if (TimeTracker.isActivityAlive(freePrayerActivity)) {
            freePrayerActivity.animationView.playAnimation()
        }
    }

    /**
     * A reward failure is only logged under the Pangle adapter tag; the loader's callback is not
     * called.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val adError = ErrorFactory.create(code, "Failed to reward user: " + message)
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * Showing the ad reports both an open and an impression to the loader's callback, and does
     * nothing if no callback is set.
     */
    override fun onAdShowed() {
        val m = target as RewardedAdLoader
        if (m.adCallback != null) {
            m.adCallback!!.onAdOpened()
            m.adCallback!!.reportAdImpression()
        }
    }

    override fun onAdClicked() {
        val m = target as RewardedAdLoader
        if (m.adCallback != null) {
            m.adCallback!!.reportAdClicked()
        }
    }

    /**
     * The Pangle reward item is wrapped in a TaggedHandler with type 12 before it reaches the
     * callback.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
        val wrappedItem = TaggedHandler(rewardItem, 12)
        val m = target as RewardedAdLoader
        if (m.adCallback != null) {
            m.adCallback!!.onUserEarnedReward(wrappedItem)
        }
    }

    /**
     * Type 13 is the splash-ad callback of the free prayer screen; the other types are rewarded
     * ads.
     */
    override fun onAdDismissed() {
        if (type == 13) {
            onDismiss()
            return
        }
        // Every type other than 13 closes through the loader's callback, and nothing happens when
        // that callback is null.
        val m = target as RewardedAdLoader
        if (m.adCallback != null) {
            m.adCallback!!.onAdClosed()
        }
    }

    /**
     * Serializes value with the config's object encoders, value encoders, fallback encoder and
     * null-handling flag. An IOException is swallowed, and whatever text was written so far is
     * returned.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(
                    writer,
                    config.objectEncoders,
                    config.valueEncoders,
                    config.fallbackEncoder,
                    config.ignoreNullValues
            )
            // close and flush must run before the writer is read; otherwise output still buffered
            // in the JSON writer would be missing from the result.
            context.add(value)
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Makes sure the lottie network cache directory exists. A plain file with the same name is
     * deleted first so that mkdirs can create the directory in its place.
     */
    fun networkCacheDir(): File {
        val cacheContext = target as CacheContext
        val lottieNetworkCacheDir = File(
                (cacheContext.context as Context).cacheDir, "lottie_network_cache"
        )
        if (lottieNetworkCacheDir.isFile) {
            lottieNetworkCacheDir.delete()
        }
        if (!lottieNetworkCacheDir.exists()) {
            lottieNetworkCacheDir.mkdirs()
        }
        return lottieNetworkCacheDir
    }

    /**
     * Writes the stream into a temp-named file in the network cache directory using a 1024-byte
     * buffer. Both streams are closed even when copying fails, and the IOException then reaches
     * the caller.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(str: String, inputStream: InputStream, fileType: FileExtension): File {
        val filename = lottieCacheName(str, fileType, true)
        val tempFile = File(networkCacheDir(), filename)
        try {
            val fos: OutputStream = FileOutputStream(tempFile)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val length = inputStream.read(buffer)
                    if (length == -1) break
                    fos.write(buffer, 0, length)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            inputStream.close()
        }
        return tempFile
    }

    /**
     * The reward item is forwarded unchanged to the wrapper's ad callback.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val rewardedAd = target as MediationRewardedAdWrapper
        rewardedAd.adCallback.onUserEarnedReward(rewardItem)
    }

    /**
     * Forwards the SDK's initialization result to the mediation callback. A failure is wrapped as
     * adapter error 105, and its message is passed on and logged.
     */
    override fun onInitSuccess() {
        val initCallback = target as InitializationCompleteCallback
        initCallback.onInitializationSucceeded()
    }

    override fun onInitFail(message: String?) {
        val adError = AdapterErrors.create(105, message)
        val initCallback = target as InitializationCompleteCallback
        initCallback.onInitializationFailed(adError.message)
        Log.w(MintegralMediationAdapter.TAG, adError.toString())
    }

    /**
     * A completed load puts the pending item into the shared cache, keyed by the id of its
     * LoadKey.
     */
    override fun onAdLoaded() {
        val pendingLoad = target as PendingLoad
        val cache = pendingLoad.cache as LoadedCache
        cache.items.put((pendingLoad.key as LoadKey).id, pendingLoad.item as LoadedItem)
    }

    companion object {
        // Always ends in a NullPointerException
        @JvmStatic
        fun newDrmManager(request: DrmRequest): DrmSessionManager {
            TaggedFactory(21)
            HashMap<Any, Any>()
            throw NullPointerException()
        }

        @JvmStatic
        fun lottieCacheName(str: String, fileType: FileExtension, isTempFile: Boolean): String {
            // Removes every run of non-word characters; for example, "a/b-c.json" becomes
            // "abcjson", and with isTempFile true and extension ".json" the result is
            // "lottie_cache_abcjson.temp.json".
            val cleanString = str.replace("\\W+".toRegex(), "")
            val extension = if (isTempFile) ".temp".plus(fileType.extension) else fileType.extension
            return "lottie_cache_${cleanString}${extension}"
        }
    }
}
