/*
 * A single class implements many unrelated callback interfaces, and each instance plays one role:
 * the integer tag and the untyped payload field decide which one. Most methods start by casting
 * payload to the one type their role needs, so calling a method that does not match the payload
 * fails at that cast. One group of methods merges an array of media loaders into one, taking
 * minimum positions and looping until no loader makes progress. Other methods forward menu,
 * calendar, ad, reward, billing and initialization callbacks to the payload. The rest build a
 * provider graph, encode a barcode, hash a long, report crashes and parse settings JSON.
 */
package app.misc

import A4.q_2

import B0.u_2

import B2.n_2

import D8.p_2

import Q.s_2

import T1.o0_2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.code.bibleproject.R
import com.code.bibleproject.dailycomm.customwidget.CalendarView
import com.facebook.FacebookSdk
import com.facebook.internal.G_2
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zze
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

import app.state.t_2
import app.state.y_2

import com.google.android.exoplayer2.source.SequenceableLoader as X_2

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.TimeoutException

import kotlin.math.min

import androidx.appcompat.view.menu.MenuBuilder as m_2
import m.x_2

import n.N0_2

import org.json.JSONException
import org.json.JSONObject

import z5.l_2

class TaggedHandler: U6.d_2, InitListener, ActivityResultCallback<Any?>, x_2, n_2, X_2,
    RewardItem, k5.g_2, m2.a_2, m.k_2, ads.Action, l1.g_2, t7.b_2, s_2, l_2 {

    // selects which of the bundled behaviours this instance serves
    val tag: Int

    /**
     * Untyped delegate set by the constructors or by a caller; each method casts it to the type
     * its role expects.
     */
    var payload : Any? = null

    /**
     * Sets only the tag and leaves payload null; the other tag constructors chain here before
     * assigning payload.
     */
    constructor(tag: Int, addEmptyPadding: Boolean){
        this.tag = tag
    }

    /**
     * Stores the delegate directly; the loader methods expect an Array of loaders here, and the
     * other roles expect their own type.
     */
    constructor(stats: Any?, tag: Int){
        this.tag = tag
        this.payload = stats
    }

    /**
     * Forwards the position to every loader in the array, with no early exit.
     */
    override fun reevaluateBuffer(positionUs: Long){
        val loaders = payload as Array<X_2>
        for (sampleStream in loaders)
            sampleStream.reevaluateBuffer(positionUs)
    }

    /**
     * Repeats passes over the loaders until the earliest next-load position is Long.MIN_VALUE or a
     * whole pass makes no progress, and returns whether any pass made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE)
                return madeProgress
            var madeProgressThisIteration = false
            for (sampleStream in payload as Array<X_2>){
                val stream = sampleStream.nextLoadPositionUs
                // A loader continues if it sits at the earliest next-load position, or if it still
                // has data to load at or before positionUs. With positionUs 100 and earliest 80,
                // loaders at 80 and 90 load, while loaders at 120 or MIN_VALUE are skipped.
                if (stream != nextLoadPositionUs){
                    if (stream == Long.MIN_VALUE || stream > positionUs)
                        continue
                }
                // Uses or rather than ||, so continueLoading is still called on every remaining
                // loader after one reports progress.
                madeProgressThisIteration = madeProgressThisIteration or sampleStream.continueLoading(positionUs)
            }
            madeProgress = madeProgress or madeProgressThisIteration
            if (!madeProgressThisIteration)
                return madeProgress
        }
    }

    /**
     * A loader reporting Long.MIN_VALUE is finished and excluded, and the minimum of the rest is
     * returned, so [500, MIN_VALUE, 300] gives 300. If every loader is finished or the array is
     * empty, MAX_VALUE survives and is mapped back to MIN_VALUE.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = payload as Array<X_2>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (mediaPeriod in loaders) {
            val next = mediaPeriod.nextLoadPositionUs
            if (next != Long.MIN_VALUE)
                nextLoadPositionUs = min(nextLoadPositionUs, next)
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean{
        for (period in payload as Array<X_2>)
            if (period.isLoading) return true
        return false
    }

    /**
     * Follows the same rule as getNextLoadPositionUs: finished loaders are skipped, the minimum
     * buffered position wins, and MIN_VALUE comes back only when none remain.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = payload as Array<X_2>
        var bufferedPositionUs = Long.MAX_VALUE
        for (mediaPeriod in loaders) {
            val buffered = mediaPeriod.bufferedPositionUs
            if (buffered != Long.MIN_VALUE)
                bufferedPositionUs = min(bufferedPositionUs, buffered)
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    //WebviewHandler
    constructor(view: TextView): this(0, false){
        // Tag 0, with a handler wrapping the given text view as payload.
        payload = WebviewHandler(view)
    }

    /**
     * Fixes tag 4 and stores a dialog Uri as payload; a null bundle is replaced by an empty one.
     */
    constructor(action: String, parameters: Bundle?){
        this.tag = 4
        var bundle = parameters
        if (bundle == null) {
            bundle = Bundle()
        }
        // Collects the b value of every known action so the action string can be tested for
        // membership.
        val knownActions = com.facebook.internal.x_2.values()
        val rawValues = ArrayList<Any?>(knownActions.size)
        for (knownAction in knownActions) {
            rawValues.add(knownAction.b)
        }
        val uri: Uri
        // A listed action gets a bare /dialog/<action> path with the fixed first argument. Any
        // other action has FacebookSdk.d() prefixed to its path and G_2.o() as first argument.
        if (rawValues.contains(action)) {
            uri = G_2.a(String.format("%s", "fb.gg"), "/dialog/$action", bundle)
        } else {
            uri = G_2.a(G_2.o(), FacebookSdk.d() + "/dialog/" + action, bundle)
        }
        payload = uri
    }

    // payload is chosen by tag
    constructor(tag: Int): this(tag, false){
        // Tag 3 takes the access-token shared preferences in private mode, and tag 21 an 8-byte
        // buffer that holds exactly one Long for d(). Tag 19 gets an empty map, and every other
        // tag a b7.f_2 built with 0, which j() casts to.
        when(tag) {
            3 -> {
                val sharedPreferences =
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                payload = sharedPreferences
            }
            21 -> payload = ByteBuffer.allocate(8)
            19 -> payload = HashMap<Any?, Any?>()
            else -> payload = b7.f_2(0)
        }
    }

    /**
     * Passes the stored window manager's default display to the listener.
     */
    override fun f(listener: g5.p_2) {
        val windowManager = payload as WindowManager
        listener.b(windowManager.defaultDisplay)
    }

    /**
     * Forwards the picked date to the calendar view's callback; nothing happens when that callback
     * is null.
     */
    override fun l(year: Int, month: Int, day: Int) {
        val calendarView = payload as CalendarView
        calendarView.onDateSelectCallBack?.onDateSelected(year, month, day)
    }

    /**
     * Closes the billing proxy activity once its dialog returns. The response code read from the
     * result intent goes to the activity's receiver if one exists. A warning is logged unless the
     * result is RESULT_OK (-1) with response code 0. The activity is finished in every case.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = payload as ProxyBillingActivityV2

        val data = activityResult.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        val resultReceiver = activity.d
        if (resultReceiver != null) {
            // Extras are null when the result carried no intent.
            resultReceiver.send(responseCode, if (data == null) null else data.extras)
        }

        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    /**
     * Notifies the menu view's builder callback, if set, that the menu mode changed.
     */
    override fun c(menu: m_2) {
        val callback = (payload as ActionMenuView).menuBuilderCallback
        if (callback != null){
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Hands the closing menu to the delegate's o().
     */
    override fun a(menu: m_2, allMenusAreClosing: Boolean) {
        val delegate = payload as t_2
        delegate.o(menu)
    }

    /**
     * Accepts only format 15 and delegates with format 8 after prefixing a 0, so "12345678901" is
     * encoded as "012345678901"; any other format throws before encoding.
     */
    override fun j(contents: String?, format: Int, hints: EnumMap<*, *>?): bitmatrix.BitGrid {
        if (format != 15){
            throw IllegalArgumentException("Can only encode UPC-A, but got ${formatnames.FormatNames.nameOf(format)}")
        }
        return (payload as b7.f_2).j("0$contents", 8, hints)
    }

    /**
     * Tells the delegate's window callback, when present, that the menu opened, and reports true
     * either way.
     */
    override fun g(menu: m_2): Boolean {
        val delegate = payload as t_2
        val callback = delegate.g_4.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        return (true)
    }

    /**
     * Moves the payload's pager to one past the clicked pager's current item, so item 2 leads to
     * 3, with smooth scrolling. This happens only while the payload's pager accepts user input,
     * and the click counts as handled either way.
     */
    override fun k(view: View): Boolean {
        val itemIndex = (view as ViewPager2).currentItem + 1
        val pager = (payload as I0.h_2).g as ViewPager2
        if (pager.isUserInputEnabled)
            pager.setCurrentItem(itemIndex, true)
        return (true)
    }

    /**
     * Behaviour follows the tag, not the payload type: 10 raises the first flag, and 17 hides a
     * nested view when it exists.
     */
    override fun invoke() {
        when (tag) {
            10 -> {
                val flags = payload as BooleanArray
                // The flag array must have at least one element.
                flags[0] = true
            }
            17 -> {
                val view = (((payload as G5.a_2).b as V5.f_2).c as p2.b_2).x
                if (view != null)
                    view.visibility = View.GONE
            }
            else -> {
                // Any tag other than 10 or 17 must carry a JigsawClickListener payload, or this
                // cast throws.
                val owner = payload as jigsaw.JigsawClickListener
                Toast.makeText(
                    owner.controller.activity,
                    R.string.no_rating_notification,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Writes the request's d into the b of its c, at the index or key given by f.a, replacing any
     * earlier value there.
     */
    override fun onAdLoaded() {
        val request = payload as C0.b_2
        (request.c as C7.b_2).b[(request.f as t7.c_2).a] = request.d as w7.d_2
    }

    /**
     * Reports the failure message to the waiting mediation initialization callback.
     */
    override fun onInitFailed(error: IronSourceError) {
        val callback = payload as InitializationCompleteCallback
        callback.onInitializationFailed(error.errorMessage)
    }

    override fun onInitSuccess() {
        // The shared adapter flag is set before the callback runs, so code reached from the
        // callback already sees initialization as done.
        IronSourceMediationAdapter.b.set(true)

        val callback = payload as InitializationCompleteCallback
        callback.onInitializationSucceeded()
    }

    /**
     * Amount and type are both read from the wrapped reward item.
     */
    override fun getAmount(): Int {
        val rewardItem = payload as PAGRewardItem
        return rewardItem.rewardAmount
    }

    override fun getType(): String {
        val rewardItem = payload as PAGRewardItem
        return rewardItem.rewardName
    }

    /**
     * Exactly one event, at time 0; getCues returns the stored cue list from then on.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Only index 0 is valid; any other index fails the argument check.
     */
    override fun getEventTime(index: Int): Long {
        com.google.android.exoplayer2.util.Assertions.checkArgument(index == 0)
        return 0
    }

    /**
     * Before time 0 the next event is index 0; from time 0 on there is none, so -1 is returned.
     */
    override fun getNextEventTimeIndex(time: Long): Int {
        return if (time < 0L) 0 else -1
    }

    /**
     * Negative times give an empty list, so -1 yields nothing and 0 yields all stored cues.
     */
    override fun getCues(timeUs: Long): List<*> {
        return if (timeUs >= 0L) payload as List<*> else emptyList<Any>()
    }

    /**
     * Routes an item click through the view's listener to the toolbar's click listener; returns
     * false when either listener is missing or the item is not handled.
     */
    override fun n(menu: m_2, item: MenuItem): Boolean {
        val listener = (payload as ActionMenuView).C
        var handled = false
        if (listener != null) {
            val toolbar = (listener as u_2).c as Toolbar
            val iterator = toolbar.I_3.b.iterator()
            // registered menu providers are rejected
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
            val clickListener = toolbar.K
            // Only the result of onMenuItemSelected marks the click as handled.
            if (if (clickListener != null) ((clickListener as o0_2).c as y_2).b.b.onMenuItemSelected(0, item) else false) {
                handled = true
            }
        }
        return handled
    }

    override fun p() {
    }

    /**
     * Builds a new o1.j_2 from the holder's d and f on every call, so nothing is cached.
     */
    override fun e(): Any {
        val holder = payload as p_2
        return o1.j_2(holder.d as o1.m_2,
            holder.f as A1.b_2
        )
    }

    /**
     * Feeds the key bytes, then the 8 big-endian bytes of the Long value, into the digest; value
     * must be a Long or the cast fails.
     */
    override fun d(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val l2 = value as Long
        digest.update(keyBytes)
        val messageDigest: MessageDigest = digest
        val buffer = payload as ByteBuffer
        // The one buffer is shared by all calls on this instance, so it is locked and rewound
        // before each write. Without the rewind, a second putLong would overflow the 8-byte
        // buffer.
        synchronized(buffer) {
           buffer.position(0)
           messageDigest.update(buffer.putLong(l2).array())
       }
    }

    /**
     * Requires a Context payload and wires providers in dependency order, each created after the
     * ones passed to it. builder.c, builder.d, the store provider and the component factory are
     * reused by several later factories.
     */
    fun createServices(): t4.j_2 {
        val context = payload as Context?
        if (context == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val builder = t4.j_2()
        builder.b = v4.a_2.a(t4.m_2.a)
        val contextInstance = o0_2(context, 25)
        builder.c = contextInstance
        val contextFactory = q_2(contextInstance, 1)
        builder.d = v4.a_2.a(
            o1.x_2(
                contextInstance, false, contextFactory,
                16
            )
        )
        builder.f = q_2(builder.c, 0)
        val sharedProvider = v4.a_2.a(
            a1.d_2(
                builder.c,
                2
            )
        )
        // The same store provider fills several argument slots below and is kept in builder.g.
        val storeProvider = v4.a_2.a(S2.a_2(2, builder.f, sharedProvider))
        builder.g = storeProvider
        val mergeEventDispatcherFactory = y4.c_2()
        val componentFactory = i5.b_2(
            builder.c,
            storeProvider, mergeEventDispatcherFactory, 17
        )
        val schedulerFactory = E8.a_2(
            builder.b,
            builder.d,
            componentFactory, storeProvider, storeProvider, 12
        )
        // Carries the same provider references as the scheduler factory, so the final factory and
        // its inputs share one set of instances.
        val providerBundle = N0_2()
        providerBundle.b = builder.c
        providerBundle.c = builder.d
        providerBundle.d = storeProvider
        providerBundle.f = componentFactory
        providerBundle.g = builder.b
        providerBundle.h = storeProvider
        providerBundle.i = storeProvider
        val initializerFactory = I0.h_2(23, builder.b, storeProvider, componentFactory,
            storeProvider
        )
        // Assigned last because it needs every other piece.
        builder.h = v4.a_2.a(i5.b_2(schedulerFactory, providerBundle, initializerFactory, 10))
        return builder
    }

    /**
     * Holds the crash handler's lock for the whole report, so concurrent uncaught exceptions are
     * handled one at a time. Failures from r6.u_2.a are logged, with a timeout getting its own
     * message, and never rethrown.
     */
    fun handleUncaughtException(provider: K0.h_2?, thread: Thread, e: Throwable) {
        val crashHandler = payload as r6.j_2
        synchronized(crashHandler) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // The message is always built but written only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val captureTime = System.currentTimeMillis()
            val toLogFile = r6.g_2(crashHandler, captureTime, e, thread, provider)
            val tasks = crashHandler.d.H(toLogFile)
            try {
                r6.u_2.a(tasks)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (failure: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): y6.b_2 {
        // getInt throws JSONException when settings_version is missing or not a number. Version 3
        // gets y6.d_2, and any other version logs an error and falls back to y6.a_2.
        val settingsVersion = obj.getInt("settings_version")
        val feature: y6.c_2 =
            if (settingsVersion != 3) {
                Log.e(
                    "FirebaseCrashlytics", "Could not determine SettingsJsonTransform" +
                            " for settings version " + settingsVersion + ". Using default settings values.", null
                )
                y6.a_2()
            }else{
                y6.d_2()
            }
        // The chosen transform reads obj together with the T5.e_2 payload.
        return feature.a(payload as T5.e_2, obj)
    }
}
