/*
 * Bundles many unrelated callback and provider interfaces into one class, with a few static
 * helpers in its companion object. DRM callbacks split formats by whether they carry DRM init
 * data: clear formats need no session, and protected ones get an error-state session. The
 * sample-stream methods report fixed results. encode writes a length-prefixed byte block into a
 * shared MatrixEncodeState, and write picks a writer by format ordinal. The Task continuations log
 * failures and always complete. The companion object binary-searches a newline-separated list of
 * suffixes and turns protocol lists into names or length-prefixed bytes.
 */
package app.events

import actions.Closer
import analytics.EventLogger
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.util.Log
import barcode.EncoderBase
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapCache
import bitmatrix.BitGrid
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.m_2
import com.facebook.internal.k_2
import com.facebook.internal.w_2
import com.facebook.n_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.measurement.a_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import datamatrix.ModeEncoder
import datamatrix.SymbolSpec
import decode.Holder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer as InputBuffer
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher as DrmEventDispatcher
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException as DrmSessionError
import com.google.android.exoplayer2.drm.DrmSessionManager as DrmSessionProvider
import com.google.android.exoplayer2.drm.UnsupportedDrmException as DrmUnsupportedException
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference as SessionReference
import encoding.MatrixEncodeState
import enums.EnumIndex
import factories.InstanceFactory
import formatnames.FormatNames
import grids.GridWriter
import http.ProtocolVersion
import okio.Buffer as ByteAccumulator
import com.bumptech.glide.manager.Lifecycle as ListenerLifecycle
import com.bumptech.glide.manager.LifecycleListener as StartStopListener
import lookahead.EncodingModes
import matrixwriters.TaggedWriter
import com.google.android.exoplayer2.Format as TrackFormat
import com.google.android.exoplayer2.FormatHolder as FormatSlot
import com.google.android.exoplayer2.analytics.PlayerId as PlayerIdentity
import results.ResultSink
import com.google.android.exoplayer2.drm.ErrorStateDrmSession as ErrorHolder
import com.google.android.exoplayer2.source.SampleStream as SampleSource
import symbology.LinearWriter
import symbology.SymbologyWriter
import symbology.VariantWriter
import text.TextFormat
import sound.ToastHelper as Notices
import writers.ModeWriter
import java.io.Serializable
import java.util.EnumMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Many overrides have empty bodies, so calls to them have no effect; addListener is the only
 * lifecycle hook here that acts.
 */
class AppCallbackHub() : ListenerLifecycle, DrmSessionProvider, InstanceFactory, EventLogger, EncoderBase,
    AppsFlyerRequestListener, ModeEncoder, RewardItem, SampleSource, ResultSink, Continuation<Any?, Any?>,
    Closer, SuccessContinuation<Void?, Boolean>, Holder {

    /**
     * The variant argument is not stored, so both constructors build the same object.
     */
    constructor(variant: Int) : this()

    override fun handle(source: Int, serializable: Serializable?) {
    }

    override fun removeListener(listener: StartStopListener) {
    }

    override fun getCryptoType(format: TrackFormat): Int {
        return if (format.drmInitData != null) 1 else 0
    }

    override fun addListener(listener: StartStopListener) {
        // The listener is started at once and not kept, so this hub never calls it again;
        // removeListener has nothing to remove.
        listener.onStart()
    }

    override fun prepare() {
    }

    // Writes the remaining characters as a length-prefixed, randomized byte block.
    override fun encode(context: MatrixEncodeState) {
        // Index 0 holds the length field, which is filled in only once the data count is known.
        val buffer = StringBuilder()
        buffer.append('\u0000')
        while (context.hasMoreChars()) {
            buffer.append(context.currentChar())
            val newPosition = ++context.position
            // The block continues only while the look-ahead from the new position still returns 5;
            // otherwise newEncoding becomes 0 and the loop stops, leaving the remaining characters
            // for that mode.
            if (EncodingModes.lookAheadTest(context.message, newPosition, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        // The placeholder at index 0 is not data, hence minus one.
        val dataCount = buffer.length - 1
        val codewords = context.codewords as StringBuilder
        // The size counts the existing codewords, this block's data and one length byte, and the
        // symbol info is updated for that size.
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = (context.symbolInfo as SymbolSpec).dataCapacity - currentSize > 0
        // If the block ends the message and fills the symbol exactly, the placeholder stays zero
        // and is written as it is.
        if (context.hasMoreChars() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, Char(dataCount))
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount)
                }
                // Two-value length, e.g. 300 gives 300/250+249 = 250, then 300%250 = 50; 1555
                // gives 255 and 55, the largest pair the first value allows.
                buffer.setCharAt(0, Char(dataCount / 250 + 249))
                buffer.insert(1, Char(dataCount % 250))
            }
        }
        val length = buffer.length
        for (index in 0 until length) {
            val c = buffer[index]
            // Each value is offset by ((position*149) % 255) + 1, where the position is the
            // current codeword count plus one; with no codewords the offset is 150, so a value of
            // 200 gives 350.
            var randomized = (codewords.length + 1) * 149 % 255 + 1 + c.code
            // Wraps into 0..255, so 350 becomes 94.
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(Char(randomized))
        }
    }

    override fun setPlayer(looper: Looper, player: PlayerIdentity) {
    }

    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    override fun onObtainBounds() {
    }

    override fun preacquireSession(dispatcher: DrmEventDispatcher?, format: TrackFormat): SessionReference {
        return SessionReference.EMPTY
    }

    override fun invoke() {
        Notices.show(2131820562)
    }

    override fun isReady(): Boolean = true

    override fun write(contents: String, format: Int, hints: EnumMap<*, *>?): BitGrid {
        // Ordinals with no branch, such as 9, 12 and 13, throw with the format's name.
        val writer: EncoderBase = when (EnumIndex.ordinal(format)) {
            0 -> TaggedWriter(10)
            1 -> LinearWriter()
            2 -> SymbologyWriter(2)
            3 -> SymbologyWriter(3)
            4 -> SymbologyWriter(1)
            5 -> TaggedWriter(12)
            6 -> VariantWriter(1)
            7 -> VariantWriter(0)
            8 -> SymbologyWriter(0)
            10 -> TaggedWriter(15)
            11 -> GridWriter(20)
            14 -> ModeWriter(2)
            15 -> VariantWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format " + FormatNames.nameOf(format))
        }
        return writer.write(contents, format, hints)
    }

    override fun reset() {
    }

    override fun construct(): Any {
        // Each call returns a new, empty map that is sorted by key and safe for concurrent use;
        // nothing is cached.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun onDecodeComplete(bitmap: Bitmap, pool: BitmapCache) {
    }

    override fun maybeThrowError() {
    }

    override fun acquireSession(dispatcher: DrmEventDispatcher?, format: TrackFormat): ErrorHolder? {
        // Formats without DRM init data need no session.
        if (format.drmInitData == null) {
            return null
        }
        // Protected formats get a session already in the error state, carrying the unsupported-DRM
        // cause, instead of a working session.
        return ErrorHolder(DrmSessionError(DrmUnsupportedException(1), 6001))
    }

    override fun readData(formatSlot: FormatSlot, buffer: InputBuffer, readFlags: Int): Int {
        // Every call reports the same flag and result; readFlags and formatSlot are ignored and no
        // sample data is written.
        buffer.setFlags(4)
        return -4
    }

    override fun onError(code: Int, message: String) {
    }

    override fun onSuccess() {
    }

    override fun logEvent(bundle: Bundle?) {
        // The message appears only when debug logging (level 3) is enabled for the tag; the bundle
        // is dropped either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun release() {
    }

    /** A banner ad was clicked: logged as a banner click with its network and placement tag. */
    fun onAdClicked(activity: Activity, networkName: String, tag: String) = trackEvent(activity, networkName, tag)

    fun trackEvent(activity: Activity, label: String, extra: String) {
        // a_2.d builds the bundle from the key "ps" and extra; the normalized label is added under
        // "nm", and the bundle goes to m_2.a with the activity and a fixed event name.
        val bundle = a_2.d("ps", extra)
        bundle.putString("nm", TextFormat.normalize(label))
        m_2.a(activity, "BB_C", bundle)
    }

    override fun skipData(positionUs: Long): Int = 0

    override fun then(task: Task<Any?>): Any? {
        // A failed fetch is only logged; returning null means the continuation still succeeds,
        // with no value.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    // Falls back to the default entry when no settings were fetched for the app id.
    @Synchronized
    fun getAppSettingsEntry(): k_2 {
        // The method holds this hub's lock, so concurrent callers of it run one at a time.
        val settings = w_2.b(n_2.b()) ?: return k_2.d.v()
        return settings.e
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the result and returns a task that has already completed with true.
        return Tasks.forResult(true)
    }

    companion object {
        // Searches the newline-separated, sorted suffix list for the labels starting at labelIndex.
        @JvmStatic
        fun binarySearch(labels: ByteArray, labelParts: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets, and the live range is [low, high); each pass discards
            // a whole line and everything on one side of it.
            var low = 0
            var high = labels.size
            while (low < high) {
                var newlineBefore = (low + high) / 2
                // Backs up from the midpoint to the newline before its line, or to -1 when it is
                // the first line.
                while (newlineBefore > -1 && labels[newlineBefore] != '\n'.code.toByte()) {
                    newlineBefore--
                }
                val start = newlineBefore + 1
                // The forward scan starts one past start, so lines must be non-empty, and the
                // array must end with a newline for the scan to stop.
                var lineEnd = start + 1
                while (labels[lineEnd] != '\n'.code.toByte()) {
                    lineEnd++
                }
                val suffixLength = lineEnd - start

                // The parts from labelIndex on, joined with dots, are compared with the line byte
                // by byte as unsigned values.
                var partIndex = labelIndex
                var expectDot = false
                var byteInPart = 0
                var byteInSuffix = 0
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = labelParts[partIndex][byteInPart].toInt() and 0xff
                    }
                    val suffixByte = labels[start + byteInSuffix].toInt() and 0xff
                    compareResult = labelByte - suffixByte
                    if (compareResult != 0) {
                        break
                    }
                    byteInSuffix++
                    byteInPart++
                    if (byteInSuffix == suffixLength) {
                        break
                    }
                    if (labelParts[partIndex].size != byteInPart) {
                        continue
                    }
                    if (partIndex == labelParts.size - 1) {
                        break
                    }
                    partIndex++
                    expectDot = true
                    // Set to -1 because the dot comparison also increments byteInPart, so the next
                    // part starts at 0.
                    byteInPart = -1
                }

                // A positive result means the label sorts after this line, so the search moves
                // past it; a negative result means it sorts before.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // On equal bytes one side is used up: the line if byteInSuffix reached its
                    // length, or the label if its last part ended. Dots are not counted because
                    // only which side is empty matters.
                    val suffixBytesLeft = suffixLength - byteInSuffix
                    var labelBytesLeft = labelParts[partIndex].size - byteInPart
                    for (i in partIndex + 1 until labelParts.size) {
                        labelBytesLeft += labelParts[i].size
                    }
                    // Zero bytes left on both sides is a match; leftover label bytes mean the
                    // label sorts after; leftover suffix bytes fall through to search before.
                    if (labelBytesLeft >= suffixBytesLeft) {
                        if (labelBytesLeft <= suffixBytesLeft) {
                            return String(labels, start, suffixLength, Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // newlineBefore is -1 for the first line, which ends the loop.
                high = newlineBefore
            }
            return null
        }

        @JvmStatic
        fun toProtocolList(protocols: List<ProtocolVersion>): ArrayList<String> {
            // HTTP_1_0 is dropped, and the other protocols keep their order.
            val kept = ArrayList<ProtocolVersion>()
            for (protocol in protocols) {
                if (protocol != ProtocolVersion.HTTP_1_0) {
                    kept.add(protocol)
                }
            }
            val names = ArrayList<String>(kept.size)
            for (protocol in kept) {
                names.add(protocol.protocolName)
            }
            return names
        }

        @JvmStatic
        fun toProtocolByteArray(protocols: List<ProtocolVersion>): ByteArray {
            val result = ByteAccumulator()
            for (protocolString in toProtocolList(protocols)) {
                // Each name is preceded by one byte holding its length in chars, e.g. "h2" becomes
                // 2, 'h', '2'.
                result.writeByte(protocolString.length)
                result.writeUtf8(protocolString)
            }
            return result.readByteArray(result.size())
        }

        @JvmStatic
        fun isAndroidRuntime(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
