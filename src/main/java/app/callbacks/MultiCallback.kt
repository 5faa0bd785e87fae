/*
 * Bundles many unrelated callback behaviours into one class. Each instance carries a numeric kind
 * and a single target object, and most methods cast target to the type they need before acting on
 * it. The constructors set both: some take target from the caller, others build it themselves,
 * such as a parser pool, a list, a shared-preferences handle, a bounded byte buffer or a marked
 * reference to a key-value store. The casts are unchecked, so a method works only on an instance
 * whose target has the matching type; any other instance fails with a cast or null-pointer error.
 * Apart from the kind-only constructor, only invoke reads kind.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.profileinstaller.ProfileInstallReceiver

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.code.bibleproject.activity.MainActivity
import com.code.bibleproject.activity.RateActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.k_2
import com.facebook.appevents.m_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.mbridge.msdk.out.RewardInfo
import com.reklamup.ads.admob.AdmobCustomEventRewarded

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import ads.Action
import ads.scar.loader.ScarAdLoaderFactory
import analytics.EventLogger as BundleEventLogger
import com.google.android.exoplayer2.Format as Settings2
import app.dispatch2.Settings2Builder
import app.state.WindowDelegate
import app.storage2.PrefUtil
import app.ui.AppUtils
import com.google.common.base.Charsets
import collect.ImmutableList
import common.Holder
import connector.EventConnector
import connector.EventConnectorImpl
import androidx.core.content.ContextCompat
import daily.reward.NotificationPromptListener
import events.EventTracker
import filter.EventFilter
import gif.HeaderParser
import daily.reward.RewardClickListener
import listeners.RewardActionListener
import loaded.LoadedAd
import metadata.KeyValueStore
import pangle.InterstitialAdapter
import profile.DiagnosticsListener
import refresh.RefreshListener
import scar.AdLoadListener
import scar.AdMetadata
import support.Util
import tasks.TaskRelay
import com.google.android.exoplayer2.util.ParsableByteArray
import androidx.core.view.OnApplyWindowInsetsListener as ApiCallback
import view.DescriptorInfo
import view.SystemUiCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import widget.ObjectSupplier
import widget.ViewUtils

class MultiCallback : Action, NotificationPromptListener, RewardItem,
    ApiCallback, ObjectSupplier, PAGInterstitialAdInteractionListener,
    OnUserEarnedRewardListener, DiagnosticsListener,
    org.chromium.net.c_2, BundleEventLogger,
    Continuation<Any?, Any?>,
    RefreshListener,
    AdLoadListener {

    // Selects which behaviour the shared callback methods run.
    @JvmField
    val kind: Int

    /**
     * Object the callbacks act on. Its required type depends on which method is called, and it
     * stays null only on an instance built by the kind-and-flag constructor alone.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind. The secondary constructors delegate here and then assign their own target.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Binds a caller-supplied object as target, for the callbacks that act on an activity,
     * adapter, holder or relay.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds target from kind. 26 gives an empty thread-safe list, 28 gives an empty parser queue
     * that recycle fills, and any other value gives a private SharedPreferences file opened from
     * the SDK's application context.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> target = CopyOnWriteArrayList<Any?>()
            28 -> {
                val chars = Util.CHARS
                // Starts empty, and recycle appends parsers once their data has been cleared.
                target = ArrayDeque<HeaderParser>(0)
            }

            else -> {
                target = FacebookSdk.getApplicationContext().getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE
                )
                RewardActionListener(16)
            }
        }
    }

    /**
     * Kind 4 instance whose target is built from the supplied context and a null second argument.
     */
    constructor(context: Context) : this(4, false) {
        target = k_2(context, null)
    }

    /**
     * Kind 23 wraps a KeyValueStore in an AtomicMarkableReference whose mark starts false. The
     * store gets 8192 when useLargeLimit is true and 1024 otherwise.
     */
    constructor(useLargeLimit: Boolean) : this(23, false) {
        val length = if (useLargeLimit) 8192 else 1024
        AtomicReference<Any>(null)
        target = AtomicMarkableReference(KeyValueStore(length), false)

    }


    /**
     * Kind 24 views the array as a big-endian buffer whose limit is size, so readShort sees only
     * the first size bytes. Example: a 10-byte array with size 6 gives remaining() of 6. The size
     * must lie between 0 and the array length, or setting the limit throws.
     */
    constructor(bytes: ByteArray, size: Int) : this(24, false) {
        target = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(size) as ByteBuffer
    }

    override fun onInstallResult(code: Int, detail: Serializable?) {
        // Stays empty for codes with no case, such as 9, so those codes are logged with an empty
        // message.
        var message = ""
        when (code) {
            2 -> message =
                "RESULT_ALREADY_INSTALLED"

            6 -> message =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"

            11 -> message =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"

            5 -> message =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            10 -> message =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            1 -> message =
                "RESULT_INSTALL_SUCCESS"

            7 -> message =
                "RESULT_IO_EXCEPTION"

            4 -> message =
                "RESULT_NOT_WRITABLE"

            8 -> message =
                "RESULT_PARSE_EXCEPTION"

            3 -> message =
                "RESULT_UNSUPPORTED_ART_VERSION"
        }
        // Codes 6, 7 and 8 (profile not found, I/O error, parse error) are logged at error level
        // with detail as the throwable, so detail must then be a Throwable or null. Every other
        // code is logged at debug level. In both cases the code is afterwards stored on the
        // ProfileInstallReceiver held in target.
        if (code == 7 ||
            code == 8 ||
            code == 6
        ) {
            Log.e("ProfileInstaller", message, detail as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).resultCode = code

    }

    // Descriptor tag 134 lists the caption services; each becomes a CEA-608 or CEA-708 format.
    fun parseClosedCaptions(info: DescriptorInfo): List<*> {
        val parsableByteArray = ParsableByteArray(info.descriptorBytes as ByteArray)
        // Starts as the list in target and is returned unchanged when no tag-134 descriptor
        // appears. Each tag-134 descriptor replaces it with a fresh list, so only the last one
        // survives.
        var list: List<*> = target as ImmutableList<*>

        while (parsableByteArray.bytesLeft() > 0) {
            val tag = parsableByteArray.readUnsignedByte()
            val length = parsableByteArray.readUnsignedByte()
            // Each descriptor is a tag byte, a length byte and then length bytes of body.
            // Computing the end first lets the loop skip unknown tags and any body bytes the
            // service loop leaves unread.
            val nextPosition = parsableByteArray.position + length
            if (tag == 134) {
                val formats = ArrayList<Settings2>()
                list = formats
                // The low five bits give the service count, so there are at most 31 services.
                // Example: a byte of 226 yields 2.
                val serviceCount = parsableByteArray.readUnsignedByte() and 31
                for (service in 0 until serviceCount) {
                    // Each service entry takes six bytes: a three-byte language code, a flags
                    // byte, a reader-flags byte and one skipped byte.
                    val language = parsableByteArray.readString(3, Charsets.UTF_8)
                    val flags = parsableByteArray.readUnsignedByte()
                    // The top bit selects a 708 service, whose channel is the low six bits of the
                    // same byte. A 608 service always uses channel 1. Example: flags 133 gives a
                    // 708 service on channel 5.
                    val isDigital = if ((flags and 128) != 0) 1 else 0
                    val channel: Int
                    val mimeType: String?
                    if (isDigital != 0) {
                        mimeType = "application/cea-708"
                        channel = flags and 63
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val readerFlags = parsableByteArray.readUnsignedByte().toByte()
                    parsableByteArray.skipBytes(1)
                    var singletonList: List<ByteArray>? = null
                    // Only 708 formats carry initialization data. It is a single one-byte array
                    // holding 1 when bit value 64 of the reader-flags byte is set and 0 otherwise.
                    if (isDigital != 0) {
                        singletonList = Collections.singletonList(
                            if ((readerFlags.toInt() and 64) != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    }
                    val builder = Settings2Builder()
                    builder.sampleMimeType = mimeType
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = singletonList
                    formats.add(builder.build())
                }
            }
            // Moves to the end of the descriptor, however many body bytes were actually read.
            parsableByteArray.setPosition(nextPosition)
        }
        return list
    }

    /**
     * Places the action-mode view and a status guard view held in the WindowDelegate target from
     * the new insets. It then passes the insets on, with the top inset consumed when a visible
     * guard covers it outside overlay mode.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Compared with newTop at the end to decide whether the insets must be rebuilt.
        val originalTop = insets.getSystemWindowInsetTop()
        val state = target as WindowDelegate
        var newTop = insets.getSystemWindowInsetTop()

        val actionModeView = state.actionModeView
        var showStatusGuard = false
        // Nothing is positioned without an action-mode view that has margin params. In that case
        // showStatusGuard stays false, and any existing guard is hidden further down.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged: Boolean
            if (actionModeView.isShown) {
                // Both scratch rects are created once, lazily, and reused on every later pass.
                if (state.tempRect1 == null) {
                    state.tempRect1 = Rect()
                    state.tempRect2 = Rect()
                }
                val rect = state.tempRect1
                val localInsets = state.tempRect2
                rect?.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val subDecor = state.subDecor
                // computeFitSystemWindows is invoked reflectively when it is available. If it is
                // missing or throws, rect keeps the raw system insets.
                val method: Method? = ViewUtils.computeFitSystemWindowsMethod

                if (method != null) {
                    try {
                        method.invoke(subDecor, rect, localInsets)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val top = rect!!.top
                val left = rect.left
                val right = rect.right
                val rootInsets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(state.subDecor)
                // The guard's side margins come from the root insets and fall back to 0 when none
                // are available.
                val newLeftMargin = rootInsets?.getSystemWindowInsetLeft() ?: 0
                val newRightMargin = rootInsets?.getSystemWindowInsetRight() ?: 0
                marginsChanged = false
                // Margins are written only when they differ. marginsChanged then decides whether
                // layoutParams is reassigned below, which avoids a relayout when nothing moved.
                if (layoutParams.topMargin != top || layoutParams.leftMargin != left || layoutParams.rightMargin != right) {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }

                val context = state.context
                // The guard is created only once and only when there is a top inset. It starts
                // hidden, takes the action-mode view's top margin as its height and is added to
                // the sub-decor. Later passes only resize it when its height or side margins
                // differ.
                if (top > 0 && state.statusGuard == null) {
                    val guard = View(context)
                    state.statusGuard = guard
                    guard.visibility = View.GONE
                    val guardParams = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    guardParams.leftMargin = newLeftMargin
                    guardParams.rightMargin = newRightMargin
                    state.subDecor.addView(state.statusGuard, -1, guardParams)
                } else {
                    val statusGuard = state.statusGuard
                    if (statusGuard != null) {
                        val guardParams = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != newLeftMargin || guardParams.rightMargin != newRightMargin) {
                            guardParams.height = layoutParams.topMargin
                            guardParams.leftMargin = newLeftMargin
                            guardParams.rightMargin = newRightMargin
                            state.statusGuard!!.layoutParams = guardParams
                        }
                    }
                }
                val currentGuard = state.statusGuard
                showStatusGuard = currentGuard != null
                // A colour is picked only when the guard is about to become visible. It uses one
                // of two colour resources, chosen by a bit of the window's system UI visibility.
                if (showStatusGuard && currentGuard!!.visibility != View.VISIBLE) {
                    val guard = state.statusGuard
                    guard!!.setBackgroundColor(
                        if ((SystemUiCompat.getWindowSystemUiVisibility(guard) and 8192) != 0) ContextCompat.getColor(
                            context,
                            2131099654
                        ) else ContextCompat.getColor(
                            context,
                            2131099653
                        )
                    )
                }
                // Unless the action mode overlays the content, a shown guard takes up the top
                // inset, so the insets passed on carry a top of 0.
                if (!state.overlayActionMode && showStatusGuard) {
                    newTop = 0
                }
            } else {
                // A hidden action-mode view has its top margin cleared. showStatusGuard stays
                // false in both branches, so any guard is hidden.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0
                    marginsChanged = true
                } else {
                    marginsChanged = false
                    showStatusGuard = false
                }
            }
            if (marginsChanged) {
                actionModeView.layoutParams = layoutParams
            }
        }
        // Guard visibility is applied on every pass, even when there is no action-mode view.
        if (state.statusGuard != null) {
            val guard: View? = state.statusGuard
            guard!!.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }

        // The insets are rebuilt only when the top changed; otherwise the original object is
        // forwarded.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) insets.replaceSystemWindowInsets(
                insets.getSystemWindowInsetLeft(),
                newTop,
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom()
            ) else insets
        )
    }

    /**
     * Opens a new read channel on the File in target on every call, and the caller must close it.
     * A missing file raises FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun d(): FileChannel {
        return FileInputStream((target as File?)!!).channel
    }

    /**
     * Only logs and never touches target, so any instance can receive this callback.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Hides the promo area on the result page held in target and then records a notification event
     * on it.
     */
    override fun onInterstitialAction() {
        val index = ResultPageActivity.DEFAULT_INDEX
        val activity = target as ResultPageActivity
        activity.setPromoVisibility(View.GONE)
        EventTracker.logNotificationEvent(activity, "R_A_N_P_IA_G")
    }

    /**
     * Reads a big-endian short at an absolute offset, so the buffer position does not move. It
     * returns -1 when fewer than two bytes remain past offset. Example: with 6 remaining, offset 4
     * reads bytes 4 and 5, while offset 5 returns -1.
     */
    fun readShort(offset: Int): Short {
        val buffer = target as ByteBuffer?
        return if (buffer!!.remaining() - offset >= 2) buffer.getShort(offset) else (-1).toShort()
    }

    /**
     * Hands back target uncast, whatever this instance holds.
     */
    override fun get(): Any? {
        return target
    }

    /**
     * Parses the reward amount string. Any failure, such as a non-numeric or null amount, is
     * logged as a warning and reported as 0.
     */
    override fun getAmount(): Int {
        return try {
            Integer.parseInt((target as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
            0
        }
    }

    /**
     * Unlike getAmount it has no fallback, so a target of the wrong type throws.
     */
    override fun getType(): String {
        return (target as RewardInfo).rewardName
    }

    override fun logResultEvent() {
        m_2.a(target as ResultPageActivity, "R_A_N_G_S", null)
    }

    /**
     * Copies the store's key map while holding the store's monitor, so the returned read-only map
     * is a snapshot that later writes do not change. This holds only if writers lock on the same
     * store.
     */
    fun snapshotEntries(): Map<*, *>? {
        val store = (target as AtomicMarkableReference<*>?)!!.reference as KeyValueStore?
        synchronized(store!!) { return Collections.unmodifiableMap(HashMap(store.keys)) }
    }

    /**
     * Kind 0 drives the rate screen. Every other kind shows a short toast on the activity of the
     * reward listener's holder.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val activity = target as RateActivity
                // More than 300 ms since reviewRequestTime only logs an event. Otherwise the store
                // opens through the market scheme, with the web page as fallback.
                if (currentTimeMillis - activity.reviewRequestTime > 300) {
                    m_2.a(activity, "IN_A_R_S", null)
                } else {
                    // The same referrer query is appended to both the market URL and the web URL.
                    val referrer =
                        if (TextUtils.isEmpty("rate")) "" else "&referrer=utm_source%3Dmain%26utm_medium%3Drate"
                    // If the market-scheme intent cannot be started, for instance because no app
                    // handles it, the web URL is tried. A failure there is swallowed as well.
                    var opened = false
                    try {
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.packageName + referrer)
                        )
                        intent.addFlags(268435456)
                        activity.startActivity(intent)
                        opened = true
                    } catch (ignored: Exception) {
                    }
                    if (!opened) {
                        try {
                            val webIntent = Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName + referrer)
                            )
                            webIntent.addFlags(268435456)
                            activity.startActivity(webIntent)
                        } catch (ignored: Exception) {
                        }
                    }
                    // The event is logged and the submitted flag saved even when neither intent
                    // could be started.
                    m_2.a(activity, "J_T_A_S", null)
                    PrefUtil.saveValue(activity, "FILE_NAME_RATE", "KEY_NAME_RATE_IS_SUBMITTED", true, false)
                }
                // The rate activity closes in both branches.
                activity.finish()
            }

            else -> Toast.makeText((target as RewardClickListener).holder.activity, 2131886158, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Clears the raw data and header so a pooled parser keeps no reference to old data, then
     * appends it to the kind-28 deque. It is synchronized on this instance because ArrayDeque is
     * not thread-safe.
     */
    @Synchronized
    fun recycle(parser: HeaderParser?) {
        parser!!.rawData = null
        parser.header = null
        (target as ArrayDeque<HeaderParser>).offer(parser)
    }

    /**
     * Acts only while the activity is still active: it starts MainActivity and then calls
     * onBackPressed to leave the result page.
     */
    override fun goToMainActivity() {
        val activity = target as ResultPageActivity
        if (AppUtils.isActive(activity)) {
            EventTracker.logNotificationEvent(activity, "R_A_N_P_S_G")
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.onBackPressed()
        }
    }

    /**
     * A null adCallback drops the click without error, but a null target throws.
     */
    override fun onAdClicked() {
        (target as InterstitialAdapter?)!!.adCallback?.reportAdClicked()
    }

    /**
     * As with clicks, the close is dropped when no adCallback is set.
     */
    override fun onAdDismissed() {
        (target as InterstitialAdapter?)!!.adCallback?.onAdClosed()
    }

    /**
     * Caches the loaded ad under its metadata id in the loader factory. All three values come from
     * the Holder, so owner, extra and payload must be set before this runs.
     */
    override fun onAdLoaded() {
        val holder = target as Holder
        (holder.owner as ScarAdLoaderFactory).cache.put((holder.extra as AdMetadata).id, holder.payload as LoadedAd)
    }

    /**
     * Reports the ad as opened before reporting the impression, and only when a callback is
     * registered.
     */
    override fun onAdShowed() {
        val adapter = target as InterstitialAdapter
        if (adapter.adCallback != null) {
            adapter.adCallback?.onAdOpened()
            adapter.adCallback?.reportAdImpression()
        }
    }

    /**
     * The reward item is forwarded only when the adapter's d is non-null.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val adapter = target as AdmobCustomEventRewarded
        AdmobCustomEventRewarded.a("onUserEarnedReward")
        adapter.d?.onUserEarnedReward(item)
    }

    /**
     * Sends the bundle to the measurement SDK as event _ae with origin clx, after adding _r set to
     * 1. It drops the bundle silently if that origin or event is blocked or if the bundle holds
     * any blocked parameter key. The caller's bundle is modified in place.
     */
    override fun logEvent(bundle: Bundle) {
        val connector = (target as EventConnector) as EventConnectorImpl
        if (!EventFilter.blockedOrigins.contains("clx") && !EventFilter.blockedEvents.contains("_ae")) {
            val iterator = EventFilter.blockedParams.iterator()
            while (iterator.hasNext()) {
                if (bundle.containsKey(iterator.next() as String)) {
                    return
                }
            }
            bundle.putLong("_r", 1L)
            connector.measurementSdk.logEvent("clx", "_ae", bundle)
        }
    }

    /**
     * Copies the task outcome into the relay's TaskCompletionSource: the result on success, the
     * exception otherwise. It always returns null, so any continuation chained after this one
     * receives null.
     */
    override fun then(task: Task<Any?>): Any? {
        val relay = target as TaskRelay
        if (task.isSuccessful) {
            (relay.completionSource as TaskCompletionSource<Any?>).setResult(task.result)
        } else {
            (relay.completionSource as TaskCompletionSource<Any?>).setException(task.exception!!)
        }
        return null
    }
}
