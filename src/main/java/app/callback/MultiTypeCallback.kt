/*
 * Adapts one object to many single-method callback interfaces: each instance holds a target and an
 * int kind, and every callback casts target to the type it needs. Methods that serve several roles
 * (apply, both invoke overloads, onComplete, onSuccess) use kind to pick a branch, so a caller
 * must pair the target's type with the kind and the callback that will be used; a mismatch fails
 * with ClassCastException at call time. The secondary constructors set up the analytics branches
 * of invoke(p1). The rules loader is the longest path: it reads a binary tensor file, renames its
 * keys, builds a RuleModel, and then loads or downloads one rule file for each asset through
 * MultiTypeHandler.
 */
package app.callback

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputContentInfo
import androidx.core.widget.NestedScrollView
import ads.Action
import app.action.SimpleAction
import app.util.AdUtil
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as AnalyticsEventTime
import app.analytics.AnalyticsRecorder
import app.callbacks.MultiAnimatorListener
import app.callbacks.MultiCallback
import app.callbacks.TypedAnimatorListener
import util.ActivityUtils
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import app.codec.CodecScorer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil as CodecUtil
import app.component.QualifiedKey
import app.component.ServiceFactory
import app.container.ComponentContainer
import app.content.PlatformContentBuilder
import app.core.CoreApp
import errors.ErrorReporter
import com.google.android.exoplayer2.decoder.DecoderCounters as DecoderStats
import com.google.android.exoplayer2.DeviceInfo as DeviceDetails
import com.google.android.exoplayer2.MediaMetadata as MediaInfo
import app.dispatch2.PlayerImpl
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import com.google.android.exoplayer2.Format as Settings2
import com.google.android.exoplayer2.Format as TrackFormat
import app.download.DownloadTask
import app.download.FileCallback
import app.entry.Entry
import app.entry.EntryMapper
import com.google.android.exoplayer2.extractor.FlacStreamMetadata as StreamInfo
import app.extractor.TimeConverter
import app.files.InstrumentFiles
import app.heartbeat.HeartBeatConsumer
import app.heartbeat.HeartBeatController
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContent
import androidx.core.view.inputmethod.InputContentInfoCompat as ContentInfoImpl
import app.instrument.InstrumentRecord
import app.nativead.AdTask
import ads.NativeAdHolder as NativeAdLoader
import ads.NativeAdBase as NativeAdState
import app.storage2.PrefUtil
import review.ReviewHelper
import app.rules.ModelAsset
import app.rules.RuleFiles
import app.rules.RuleModel
import app.rules.Tensor
import app.scroll.ScrollListener
import com.google.android.exoplayer2.source.MediaLoadData as LoadData
import com.google.android.exoplayer2.source.LoadEventInfo as LoadInfo
import app.store.StoreFunction
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import app.tabs.TabLabeler
import com.google.android.exoplayer2.text.CueGroup as CueList
import app.transport.DropReason
import app.ui2.MixedRecyclerAdapter
import app.useragent.UserAgentPublisher
import com.google.android.exoplayer2.util.Util as AppConstants
import mediautil.ListenerEvent
import app.view.CompatContentBuilder
import app.view.ContentBuilder
import androidx.core.view.ViewCompat as ViewHelper
import android.view.View as InputView
import app.widget.TextFormatter
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.applovin.impl.tl
import com.chartboost.sdk.impl.w1
import com.code.bibleproject.activity.BookSelectActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.ClassificationSearchActivity
import com.code.bibleproject.activity.StartPlanActivity
import com.code.bibleproject.activity.VIPActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.classification_story.ModelClassificationStory
import com.code.bibleproject.remote.MgrRegister
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.unity3d.ads.IUnityAdsTokenListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONObject
import kotlin.text.Charsets

/**
 * Holds no state besides target and kind, both fixed at construction. The same instance can
 * therefore be registered for several callbacks only if they all expect the same target type.
 */
class MultiTypeCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Action,
    NativeAd.OnNativeAdLoadedListener,
    ListenerEvent,
    FileCallback,
    ServiceFactory,
    TimeConverter,
    OnSuccessListener<Any>,
    OnCompleteListener<Any>,
    StoreFunction,
    TabLabeler,
    AdTask,
    ScrollListener,
    CodecScorer,
    SimpleAction,
    com.applovin.impl.sdk.c_2.b_2,
    com.facebook.internal.n_2,
    IUnityAdsTokenListener,
    OnAttributionChangedListener {

    /**
     * Keeps only loadData and fixes kind at 8. The event time, load info, error and cancel flag
     * are dropped, so invoke(p1) later copies just loadData.dataType into the recorder.
     */
    constructor(
        eventTime: AnalyticsEventTime,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 8)

    /**
     * The event time is ignored. The target and mode become target and kind unchanged.
     */
    constructor(eventTime: AnalyticsEventTime, target: Any?, mode: Int) : this(target, mode)

    override fun a(appLovinAdEvent: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, appLovinAdEvent)
    }

    /**
     * For kind 0, the target must be the event store and each cursor row becomes one dropped
     * event. For kind 17, the entry is returned as is. Every other kind is forwarded to the ad
     * library's static V with the target and the argument cast.
     */
    override fun apply(one: Any): Any? {
        when (kind) {
            0 -> {
                val cursor = one as Cursor
                val eventStore = target as StoreConfigOwner
                // The loop runs until moveToNext returns false. Each row gives a long id from
                // column 0 and a string from column 1, and an empty cursor records nothing. The
                // method returns null either way.
                while (cursor.moveToNext()) {
                    eventStore.recordDroppedEvent(cursor.getInt(0).toLong(), DropReason.MESSAGE_TOO_OLD, cursor.getString(1))
                }
                return null
            }
            17 -> {
                val entry = one as Entry
                target as EntryMapper
                return entry
            }
        }
        return com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.e_2, one as tl)
    }

    /**
     * Converts a time in microseconds to a sample index, clamped to the range 0 to totalSamples -
     * 1. Multiplying before dividing keeps sub-second precision. For example, at 44100 Hz,
     * 2,000,000 us gives 88200; with 50000 total samples that is clamped to 49999, and a negative
     * time clamps to 0.
     */
    override fun clampTimeUs(timeUs: Long): Long {
        val streamInfo = target as StreamInfo
        return AppConstants.constrainValue((timeUs * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1L)
    }

    /**
     * Only positions 0, 1 and 2 get a label from string resources. Any other position leaves the
     * tab's text as it was.
     */
    override fun addLabel(tab: TabItem, position: Int) {
        val bookSelectActivity = target as BookSelectActivity
        if (position == 0) {
            tab.setText(bookSelectActivity.getString(2131886091))
        }
        if (position == 1) {
            tab.setText(bookSelectActivity.getString(2131886095))
        }
        if (position == 2) {
            tab.setText(bookSelectActivity.getString(2131887036))
        }
    }

    /**
     * The ratio is scroll offset over the icon container's height, capped at 1. Scrolling down
     * past half the height switches the header color and icon and sets alpha to the ratio.
     * Scrolling back up below half restores the other color and icon at full alpha. For example,
     * with height 400, scrollY 300 gives alpha 0.75, while scrollY 100 when scrolling down changes
     * nothing.
     */
    override fun onScrollChanged(nestedScrollView: NestedScrollView, scrollY: Int, oldScrollY: Int) {
        val startPlanActivity = target as StartPlanActivity
        val height = startPlanActivity.iconContainer.getHeight()
        // Reaching the top resets alpha to 1 whatever the direction. The direction checks below
        // may still change it on the same event.
        if (scrollY == 0) {
            startPlanActivity.iconContainer.setAlpha(1.0f)
        }
        if (scrollY > oldScrollY) {
            var ratio = scrollY.toFloat() / height
            if (ratio > 1.0f) {
                ratio = 1.0f
            }
            if (ratio > 0.5f) {
                startPlanActivity.iconContainer.setBackgroundColor(
                    startPlanActivity.getResources().getColor(2131099923)
                )
                startPlanActivity.iconImage.setImageResource(2131230979)
                startPlanActivity.iconContainer.setAlpha(ratio)
            } else if (Math.abs(ratio - 0.5f) < 1.0E-8) {
                startPlanActivity.iconContainer.setBackgroundColor(
                    startPlanActivity.getResources().getColor(2131099923)
                )
                startPlanActivity.iconImage.setImageResource(2131230979)
                ObjectAnimator.ofFloat(
                    startPlanActivity.iconContainer,
                    "alpha",
                    *floatArrayOf(0.0f, ratio)
                ).apply {
                    duration = 500
                    addListener(TypedAnimatorListener(1))
                }.start()
            }
        }
        // Scrolling up mirrors the downward case above half. At exactly half it animates alpha
        // from 0.5 up to 1, and below half it switches back to the second color and icon.
        if (scrollY < oldScrollY) {
            var ratio = scrollY.toFloat() / height
            if (ratio > 1.0f) {
                ratio = 1.0f
            }
            if (ratio > 0.5f) {
                startPlanActivity.iconContainer.setBackgroundColor(
                    startPlanActivity.getResources().getColor(2131099923)
                )
                startPlanActivity.iconImage.setImageResource(2131230979)
                startPlanActivity.iconContainer.setAlpha(ratio)
            } else if (Math.abs(ratio - 0.5f) < 1.0E-8) {
                // The header color and icon are not set in this branch. Only the alpha animation
                // runs, with its listener built from the activity and 2.
                ObjectAnimator.ofFloat(
                    startPlanActivity.iconContainer,
                    "alpha",
                    *floatArrayOf(ratio, 1.0f)
                ).apply {
                    duration = 500
                    addListener(MultiAnimatorListener(startPlanActivity, 2))
                }.start()
            } else {
                startPlanActivity.iconContainer.setBackgroundColor(
                    startPlanActivity.getResources().getColor(2131100999)
                )
                startPlanActivity.iconImage.setImageResource(2131230980)
                startPlanActivity.iconContainer.setAlpha(1.0f)
            }
        }
        // Until adShown is set, every scroll event that finds adContainer at least partly visible
        // tries again. The ready flag makes the first call run once only, and adShown is set only
        // when a non-null adLoader comes back, so a null result leaves the next scroll to retry.
        if (!startPlanActivity.adShown && startPlanActivity.adContainer.getGlobalVisibleRect(startPlanActivity.scrollBounds)) {
            if (!startPlanActivity.ready) {
                com.facebook.appevents.i.b(MainApplication.instance, "N_P_M")
                startPlanActivity.ready = true
            }
            startPlanActivity.adLoader = com.facebook.appevents.i.v(startPlanActivity.adContainer, "N_P_M", startPlanActivity)
            if (startPlanActivity.adLoader != null) {
                startPlanActivity.adShown = true
            }
        }
    }

    /**
     * Builds the heartbeat controller from the container. It takes the Context, CoreApp's key, a
     * provider for HeartBeatConsumer and a deferred UserAgentPublisher. The QualifiedKey held in
     * target selects which Executor the controller receives.
     */
    override fun createService(container: ComponentContainer): Any {
        return HeartBeatController(
            container.get(Context::class.java) as Context,
            (container.get(CoreApp::class.java) as CoreApp).getKey(),
            container.getProvider(HeartBeatConsumer::class.java),
            container.getDeferred(UserAgentPublisher::class.java),
            container.getQualified(target as QualifiedKey) as Executor
        )
    }

    /**
     * Scores a codec for the target format: 1 if the codec's MIME type equals the format's sample
     * MIME type or its alternative codec MIME type and the codec supports the format, else 0. For
     * example, a codec with the right MIME type that rejects the format's profile still scores 0.
     */
    override fun matchesRequest(one: Any): Int {
        val codecInfo = one as CodecInfo

        val format = target as TrackFormat

        val formatMimeType = format.sampleMimeType

        val codecMimeType = codecInfo.mimeType
        if (!(codecMimeType.equals(formatMimeType) || codecMimeType.equals(CodecUtil.getAlternativeCodecMimeType(format)))) {
            return 0
        }
        return if (codecInfo.isFormatSupported(format)) 1 else 0
    }

    /**
     * Acts only when enabled is true, parsing the target string as an instrument record. A file is
     * written only when both type and data are present. Any exception from parsing or writing is
     * caught and ignored, so a bad record leaves no file and raises nothing.
     */
    override fun g(enabled: Boolean) {
        val data = target as String
        if (enabled) {
            try {
                val record = InstrumentRecord(data)
                if (record.type != null && record.data != null) {
                    InstrumentFiles.writeFile(record.fileName, record.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Turns IME content into a receive-content payload for the target view. On API 25 and later,
     * when flag bit 1 is set, read permission is requested first, and a failed request returns
     * false before any content is delivered. The platform InputContentInfo is then put into the
     * extras.
     */
    fun commitContentInput(inputContent: InputContent, flags: Int, extras: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = extras
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContent as ContentInfoImpl).requestPermission()
            } catch (e2: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e2
                )
                return false
            }
            val info = (inputContent as ContentInfoImpl).unwrap() as InputContentInfo
            // Copies the caller's extras rather than writing into them. A null bundle gets a fresh
            // one, so the extra is never added to the caller's object.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContent as ContentInfoImpl
        val clipData = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentBuilder
        // Both builders get the same clip and source value 2. API 31 and later use the platform
        // builder, and older versions fill a compat builder's fields directly.
        if (sdkInt >= 31) {
            builder = PlatformContentBuilder(clipData, 2)
        } else {
            val compatBuilder = CompatContentBuilder(0)
            builder = compatBuilder
            compatBuilder.clip = clipData
            compatBuilder.source = 2
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // performReceiveContent returns the part of the payload no receiver handled. A null result
        // means everything was consumed, which is reported as true.
        return ViewHelper.performReceiveContent(target as InputView, payload) == null
    }

    /**
     * Kind 19 fills the search screen's recommendation list. Any other kind treats target as the
     * VIP screen: it sets RESULT_OK (-1) with an intent carrying the premium flag, then closes the
     * screen through onBackPressed.
     */
    override fun invoke() {
        val any = target
        when (kind) {
            19 -> {
                val classificationSearchActivity = any as ClassificationSearchActivity
                // The list, adapter and searching flag are updated only if isActive reports the
                // activity as active. Otherwise the call returns without touching any views.
                if (ActivityUtils.isActive(classificationSearchActivity)) {
                    val searchRecommendList =
                        ModelClassificationStory.getSearchRecommendList()
                    classificationSearchActivity.recommendList = searchRecommendList
                    val mixedRecyclerAdapter =
                        MixedRecyclerAdapter(classificationSearchActivity, searchRecommendList)
                    classificationSearchActivity.recommendAdapter = mixedRecyclerAdapter
                    classificationSearchActivity.recommendRecycler.setAdapter(mixedRecyclerAdapter)
                    classificationSearchActivity.searching = false
                }
                return
            }
            else -> {
                val vipActivity = any as VIPActivity
                Intent(vipActivity, ChatActivity::class.java).run {
                    putExtra("RESULT_OPEN_VIP", AdUtil.isPremium(vipActivity))
                    vipActivity.setResult(-1, this)
                }
                vipActivity.onBackPressed()
                return
            }
        }
    }

    /**
     * First saves a success flag in preferences, then hands each of nine attribution fields to
     * m_2.r, each under its own key. MgrRegister.checkLogin runs last, after all fields have been
     * stored.
     */
    override fun onAttributionChanged(adjustAttribution: AdjustAttribution) {
        val it = target as ContextWrapper
        PrefUtil.saveValue(it, "f_r_a_p_a_p", "k_att_suc", true, false)
        com.facebook.appevents.m_2.r(it, "att_tktk", adjustAttribution.trackerToken)
        com.facebook.appevents.m_2.r(it, "att_tknm", adjustAttribution.trackerName)
        com.facebook.appevents.m_2.r(it, "att_ntwk", adjustAttribution.network)
        com.facebook.appevents.m_2.r(it, "att_camp", adjustAttribution.campaign)
        com.facebook.appevents.m_2.r(it, "att_adgp", adjustAttribution.adgroup)
        com.facebook.appevents.m_2.r(it, "att_crtv", adjustAttribution.creative)
        com.facebook.appevents.m_2.r(it, "att_cklb", adjustAttribution.clickLabel)
        com.facebook.appevents.m_2.r(it, "att_adid", adjustAttribution.adid)
        com.facebook.appevents.m_2.r(it, "att_fbrf", adjustAttribution.fbInstallReferrer)

        MgrRegister.checkLogin(it, true)
    }

    /**
     * Kind 15 runs the MultiCallback whether or not the task succeeded. Other kinds store the
     * ReviewInfo only on success, so a failed task leaves the helper's previous reviewInfo in
     * place.
     */
    override fun onComplete(task: Task<Any>) {
        if (kind == 15) {
            (target as MultiCallback).invoke()
        } else {
            val reviewHelper = target as ReviewHelper
            if (task.isSuccessful) {
                reviewHelper.reviewInfo = task.getResult() as ReviewInfo
            }
        }
    }

    /**
     * Destroys the ad held before storing the new one, so the loader holds at most one ad. It then
     * stamps the state with 3, the load time and the mediation adapter's class name, using an
     * empty name when there is no response info. The load callback is notified if one is set.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val loader = target as NativeAdLoader
        val nativeAd2 = loader.nativeAd
        if (nativeAd2 != null) {
            nativeAd2.destroy()
        }
        loader.nativeAd = nativeAd
        val responseInfo: ResponseInfo? = nativeAd.responseInfo
        val adapterName = responseInfo?.mediationAdapterClassName ?: ""
        // The state object is read from the loader's action handler, not from this instance. That
        // handler's target must therefore be a NativeAdState.
        val state = loader.actionHandler.target as NativeAdState
        state.state = 3
        state.loadedTime = System.currentTimeMillis()
        state.tag = adapterName
        state.loadCallback?.onEvent(state.activity, adapterName, state.adUnitId)
    }

    /**
     * Kind 13 passes the result untyped to w1.a. Any other kind requires the result to be an
     * AppSetIdInfo and passes it to b_2.b.
     */
    override fun onSuccess(one: Any) {
        if (kind != 13) {
            com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, one as AppSetIdInfo)
        } else {
            w1.a(target as w1, one)
        }
    }

    /**
     * A null token is passed on as an empty string rather than null.
     */
    override fun onUnityAdsTokenReady(str: String?) {
        val token = str ?: ""
        (target as SignalCallbacks).onSuccess(token)
    }

    // The file starts with a little-endian int giving the length of a JSON header that maps
    // tensor names to their shapes; the float data of the tensors follows in sorted name order.
    override fun loadRulesFromFile(file: File) {
        // The target is the list of model assets. The file here is the shared tensor file, and
        // each asset's own rule file is loaded later through a new handler.
        val list = target as ArrayList<ModelAsset>
        var map: HashMap<String, Tensor>? = null
        // When RuleFiles is reported disabled, reading is skipped entirely. map then stays null
        // and no model or rule file is loaded.
        if (!ErrorReporter.isDisabled(RuleFiles::class.java)) {
            try {
                try {
                    val fileInputStream: InputStream = FileInputStream(file)
                    // available() is taken as the file size, and the whole file is read into one
                    // buffer of that size.
                    val available = fileInputStream.available()
                    val dataInputStream = DataInputStream(fileInputStream)
                    val bytes = ByteArray(available)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()
                    // At least four bytes are needed for the header length. A shorter file leaves
                    // map null.
                    if (available >= 4) {
                        val wrap = ByteBuffer.wrap(bytes, 0, 4)
                        wrap.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = wrap.getInt()
                        // Float data starts right after the header. For example, a 20-byte header
                        // puts the first tensor at offset 24.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val jsonObject = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names: JSONArray = jsonObject.names()
                            val nameCount = names.length()
                            val keys = arrayOfNulls<String>(nameCount)
                            val lastName = nameCount - 1
                            if (lastName >= 0) {
                                var index = 0
                                while (true) {
                                    val next = index + 1
                                    keys[index] = names.getString(index)
                                    if (next > lastName) {
                                        break
                                    }
                                    index = next
                                }
                            }
                            // String order here is by UTF-16 code unit, so for example "W" sorts
                            // before "b". That order must match how the tensor data was written.
                            if (nameCount > 1) {
                                Arrays.sort(keys)
                            }
                            val hashMap = HashMap<String, Tensor>()
                            var complete = true
                            var keyIndex = 0
                            while (keyIndex < nameCount) {
                                val key = keys[keyIndex]
                                keyIndex++
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = jsonObject.getJSONArray(key)
                                val dimensions = shapeArray.length()
                                val shape = IntArray(dimensions)
                                val lastDimension = dimensions - 1
                                var size: Int
                                // The element count is the product of the dimensions, and an empty
                                // shape counts as one element. For example, shape [3, 4] gives 12
                                // floats, or 48 bytes.
                                if (lastDimension >= 0) {
                                    var dimension = 0
                                    size = 1
                                    while (true) {
                                        val next = dimension + 1
                                        shape[dimension] = shapeArray.getInt(dimension)
                                        size *= shape[dimension]
                                        if (next > lastDimension) {
                                            break
                                        }
                                        dimension = next
                                    }
                                } else {
                                    size = 1
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // If any tensor runs past the end of the file, the whole map is
                                // discarded rather than keeping the tensors read so far.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, size)
                                hashMap[key] = tensor
                                // Each tensor's data follows the previous one directly, so offset
                                // advances by exactly its byte count.
                                offset = end
                            }
                            if (complete) {
                                map = hashMap
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (th: Throwable) {
                // The inner handler already catches every Exception and leaves map null. Only
                // Throwables that are not Exceptions are reported here.
                ErrorReporter.report(RuleFiles::class.java, th)
            }
        }
        // Renames tensors through RuleModel.keyMapping. Names missing from the mapping keep their
        // own name, and a name mapped to null aborts the renaming.
        var renamed: HashMap<String, Tensor>? = null
        if (map != null) {
            val hashMap2 = HashMap<String, Tensor>()
            var keyMapping: Map<String, String?>? = null
            if (!ErrorReporter.isDisabled(RuleModel::class.java)) {
                keyMapping = try {
                    RuleModel.keyMapping
                } catch (e: Throwable) {
                    ErrorReporter.report(RuleModel::class.java, e)
                    null
                }
            }
            var complete = true
            for ((name, value) in map) {
                var key = name
                // A missing mapping aborts only if there is at least one tensor. An empty map
                // skips the loop, stays complete and yields an empty renamed map.
                if (keyMapping == null) {
                    complete = false
                    break
                }
                if (keyMapping.containsKey(name)) {
                    val mappedKey = keyMapping[name]
                    if (mappedKey == null) {
                        complete = false
                        break
                    }
                    key = mappedKey
                }
                hashMap2[key] = value
            }
            if (complete) {
                renamed = hashMap2
            }
        }
        // Any Exception from the RuleModel constructor gives null, which skips the per-asset loop
        // below.
        val model: RuleModel? = if (renamed != null) {
            try {
                RuleModel(renamed)
            } catch (e2: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (next: ModelAsset in list) {
                // The file name is built from the asset's name and version with the "_rule" suffix
                // through TextFormatter.join.
                val fileName = TextFormatter.join(StringBuilder().append(next.name).append('_'), next.version, "_rule")
                val handler = MultiTypeHandler(3, next, model)
                val ruleFile = File(RuleFiles.getDirectory(), fileName)
                val ruleUrl = next.ruleUrl
                // A missing file with a URL is downloaded, and the handler is given to
                // DownloadTask instead of being called here. In every other case, including a
                // missing file with no URL, the handler is called directly with the file.
                if (ruleUrl != null && !ruleFile.exists()) {
                    DownloadTask(ruleUrl, ruleFile, handler).execute(*arrayOf<String>())
                    continue
                }
                handler.loadRulesFromFile(ruleFile)
            }
        }
    }

    /**
     * Kinds 2 to 6 forward a player event to the listener, and kinds 8 and 9 store a load data
     * type or a format in the analytics recorder. Any other kind, 7 included, adds decoder
     * counters to the recorder's totals.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> (p1 as PlayerListener).onMediaMetadataChanged(target as MediaInfo)
            3 -> (p1 as PlayerListener).onCues(target as CueList)
            // Kind 4 reads the player's metadata at call time rather than a value captured when
            // the callback was built.
            4 -> (p1 as PlayerListener).onMediaMetadataChanged((target as PlayerImpl).player.mediaMetadata)
            5 -> (p1 as PlayerListener).onMetadata(target as Metadata)
            6 -> (p1 as PlayerListener).onDeviceInfoChanged(target as DeviceDetails)
            8 -> {
                val recorder = p1 as AnalyticsRecorder
                recorder.lastDataType = (target as LoadData).dataType
            }
            9 -> (p1 as AnalyticsRecorder).settings = target as Settings2
            else -> {
                val recorder = p1 as AnalyticsRecorder
                val stats = target as DecoderStats
                // The counts accumulate across calls. For example, 5 dropped frames so far plus a
                // droppedBufferCount of 3 gives 8.
                recorder.droppedFrames += stats.droppedBufferCount
                recorder.playedFrames += stats.renderedOutputBufferCount
            }
        }
    }
}
