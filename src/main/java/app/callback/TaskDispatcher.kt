/*
 * Bundles many unrelated callbacks into one class that keeps a kind code and two untyped payloads
 * and casts them on each call, so the creator of each instance fixes what first and second hold.
 * The larger paths are: loading a batch of stored events and their metadata from SQLite; building
 * video or text track candidates for track selection; and turning a batch of player analytics
 * flags into session, error, format, network and state reports on a MetricsCollector. The
 * single-argument invoke feeds that analytics path by storing loaded formats as pending values,
 * which reportPlaybackStats later reports and clears. The other methods forward ad revenue, cache
 * a plan response, complete downloads, start an app event tracker, provide components, delete or
 * count dropped events, and run reward and chat actions. A payload of the wrong type fails with a
 * ClassCastException at its cast.
 */
package app.callback

import com.google.android.exoplayer2.C
import ads.Action
import ads.AdUtils
import ads.NativeAdBase
import ads.NativeAdHolder as NativeAdLoader
import ads.ResponseInfos
import com.google.android.exoplayer2.analytics.AnalyticsListener as AnalyticsEventListener
import analytics.EventCollector
import analytics.MetricsBuilders
import analytics.MetricsCollector
import analytics.PlaybackErrorCodes
import analytics.SessionEntry
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as TimedEvent
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import app.callbacks.ChatScrollTask
import app.storage.FileUtils
import app.storage2.PrefUtil
import com.google.android.exoplayer2.audio.AudioSink.InitializationException as AudioInitFailure
import com.google.android.exoplayer2.audio.AudioSink.WriteException as AudioWriteFailure
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException as CodecFailure
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException as DecoderInitFailure
import collect.Checks
import collect.CollectionSizes
import collect.ImmutableSeq
import collect.ImmutableSeqBase
import com.chartboost.sdk.impl.g0_2
import com.chartboost.sdk.impl.wb
import com.chartboost.sdk.impl.y1
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.CoinShopActivity
import com.code.bibleproject.activity.ExchangeShopActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.audio.VersionExtractor
import com.code.bibleproject.bible.view.ChatChargeDialog
import com.code.bibleproject.plan.entry.ServicePlanEntity
import com.code.bibleproject.quiz.ModelProp
import com.code.bibleproject.remote.BaseConfig
import com.code.bibleproject.remote.LangConfig
import com.facebook.D_2
import com.facebook.n_2
import com.facebook.applinks.b_2
import com.facebook.appevents.m_2
import com.facebook.appevents.s_2
import com.facebook.internal.t_2
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.FirebaseCommonRegistrar
import components.ComponentSpec
import components.InstanceFactory
import app.container.ComponentContainer
import deferred.DeferredHandler
import deferred.DeferredValue
import dispatch.SendContext
import download.FileReadyListener
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException as DrmSessionFailure
import com.google.android.exoplayer2.drm.KeysExpiredException as KeysExpiredFailure
import com.google.android.exoplayer2.drm.UnsupportedDrmException as UnsupportedDrmFailure
import app.util.AppUtils
import app.transport.DropReason
import holder.TaggedValue
import loader.DownloadSlave
import loader.DownloadSource
import config.AppConfig
import mediautil.EventFlags
import mediautil.IterationFinishedListener
import mediautil.ListenerEvent
import com.google.android.exoplayer2.util.Util as MediaUtil
import com.google.android.exoplayer2.util.NetworkTypeObserver as NetworkTypeMonitor
import net.ResponseCallback
import app.plan.PlanRegistry
import player.CorePlayer
import com.google.android.exoplayer2.ParserException as ParseFailure
import player.PlayerHandle
import com.google.android.exoplayer2.Format as TrackFormat
import com.google.android.exoplayer2.Tracks.Group as TrackSetGroup
import errors.ErrorReporter
import com.google.android.exoplayer2.source.MediaLoadData as LoadData
import com.google.android.exoplayer2.source.TrackGroup as MediaTrackGroup
import app.audio.debug.ConfigLogger
import app.dispatch3.BillingManager
import sync.GuardedTask
import tracking.AppEventTracker
import trackselect.TextTrackInfo
import trackselect.TrackInfoFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters as TrackParameters
import trackselect.VideoTrackInfo
import transport.EventPriority
import upload.ScheduledUploader
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException as BadContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException as BadResponseCodeException
import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException as CleartextBlockedException
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException as FileSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException as HttpSourceException
import app.store.StoreFunction
import text.TextFormat
import versions.VersionEntry
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Objects

/**
 * Each instance is reached through one of its interfaces at a time, and only that method's casts
 * apply to it; methods that do not branch on kind rely on first and second alone.
 */
class TaskDispatcher : StoreFunction, OnPaidEventListener, Action, FileReadyListener, ListenerEvent,
    IterationFinishedListener, ResponseCallback, InstanceFactory, wb.b_2, DeferredHandler, TrackInfoFactory,
    GuardedTask {
    /**
     * Selects a branch in createSelections (16 builds video candidates), provide (7 builds a
     * VersionEntry), execute (19 deletes events) and the no-argument invoke (2, 10, 11, 12); any
     * other value falls to each method's else branch.
     */
    @JvmField
    val kind: Int
    /**
     * first and second are untyped payloads whose types are set by the method in use, for example
     * a StoreConfigOwner and a SendContext in apply, or a TrackParameters and a String in text
     * track selection.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind:Int,first:Any?,second:Any?){
        // Stores the arguments unchanged with no type checks, so a mismatch shows up only at the
        // later cast.
        this.kind =kind
        this.first =first
        this.second =second
    }

    /**
     * Passes both payloads, cast to g0_2 and y1, to the static g0_2.a.
     */
    override fun a(){
        g0_2.a(first as g0_2,second as y1)
    }
    /**
     * Loads up to loadBatchSize events, taking the requested priority first and then topping up
     * from each other priority in EventPriority order, and attaches each event's rows from
     * event_metadata. Example: a batch size of 100 with 70 events at the requested priority leaves
     * 30 slots for the next priority; once the list holds 100, the loop stops.
     */
    override fun apply(sqLiteDatabase: Any?): Any? {
        val db = sqLiteDatabase as SQLiteDatabase
        val ot = first as StoreConfigOwner
        val config = ot.config
        val n = config.loadBatchSize
        val attemptPriority = second as SendContext
        // The requested priority is loaded before the loop, so it fills its slots before any other
        // priority gets one.
        val result = ot.loadEvents(db, attemptPriority, n)
        for (priority in EventPriority.values()) {
            if (priority != attemptPriority.priority) {
// Fill in remaining slots with events of the other priorities
                val remainingSlots: Int = config.loadBatchSize - result.size
                if (remainingSlots <= 0) {
                    break // The batch is full
                }
                result.addAll(ot.loadEvents(db, attemptPriority.withPriority(priority), remainingSlots))
            }
        }
        // Groups metadata rows by event id so that each event's entries can be read in one lookup
        // while the list is rebuilt below.
        val idToMetadata = HashMap<Long, MutableSet<MetadataEntry>>()
        // Builds the id list for the query. Example: rows with ids 5, 9 and 12 give event_id IN
        // (5,9,12); a comma is added only between ids, never after the last one.
        val whereClause = StringBuilder("event_id IN (")
        for (i in result.indices) {
            whereClause.append((result[i] as EventRow).id)
            if (i < result.size - 1) {
                whereClause.append(',')
            }
        }
        whereClause.append(')')
        val metadata = db
            .query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                whereClause.toString(),
                null, null,
                null,
                null
            )
        // use closes the cursor even when reading a row throws.
        metadata.use { metadatas ->
            while (metadatas.moveToNext()) {
                val eventId: Long = metadatas.getLong(0)
                // The first row seen for an id creates that id's set; later rows add to it.
                var entries = idToMetadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    idToMetadata[eventId] = entries
                }
                entries.add(MetadataEntry(metadatas.getString(1), metadatas.getString(2)))
            }
        }

// Append metadata to the resulting events
        val i = result.listIterator()
        while (i.hasNext()) {
            val row = i.next() as EventRow
            // Events that have no metadata keep their original row object.
            if (!idToMetadata.containsKey(row.id)) {
                continue
            }
            // Rebuilds the event with every metadata pair added, then replaces the row in place
            // through the list iterator, which keeps the list order, the id and the context.
            val updatedEvent = row.event.toBuilder()
            val id = row.id
            for (metadata1 in idToMetadata[id]!!) {
                updatedEvent.addMetadata(metadata1.name, metadata1.value)
            }
            val event = updatedEvent.build()
            i.set(EventRow(id, row.context, event))
        }
        return result
    }
    /**
     * Creates one candidate per track in the group, in track order. Each candidate gets the
     * renderer argument i, the group, the track index and that track's entry from
     * supportedTrackSets, so supportedTrackSets needs at least tracks.length entries. Kind 16
     * builds VideoTrackInfo with a viewport flag; other kinds build TextTrackInfo with the
     * preferred language from second.
     */
    override fun createSelections(i: Int, tracks: MediaTrackGroup, supportedTrackSets: IntArray): ImmutableSeqBase {
        when(kind){
            16->{
                // second holds an int array indexed by i, and the entry read from it is passed on
                // as the renderer index.
                val rendererCount = second as IntArray
                val rendererIndex = rendererCount[i]
                val parameters = first as TrackParameters
                val maxWidth = parameters.viewportWidth
                val maxHeight = parameters.viewportHeight
                // Smallest pixel count among formats that still fill the viewport at 98%
                var maxPixelsToRetain: Int
                // If either viewport side is Int.MAX_VALUE, no cap is computed, and every track
                // below is then marked as within constraints.
                if (maxWidth == Int.MAX_VALUE || maxHeight == Int.MAX_VALUE) {
                    maxPixelsToRetain = Int.MAX_VALUE
                } else {
                    maxPixelsToRetain = Int.MAX_VALUE
                    for (groupIndex in 0 until tracks.length) {
                        val format = tracks.getFormat(groupIndex)
                        val width = format.width
                        if (width > 0) {
                            val height = format.height
                            if (height > 0) {
                                val viewportWidth: Int
                                val viewportHeight: Int
                                // When the orientation may change and the format is landscape
                                // while the viewport is portrait (or the reverse), the viewport's
                                // width and height are swapped before fitting.
                                if (parameters.viewportOrientationMayChange
                                    && (width > height) != (maxWidth > maxHeight)
                                ) {
                                    viewportHeight = maxWidth
                                    viewportWidth = maxHeight
                                } else {
                                    viewportWidth = maxWidth
                                    viewportHeight = maxHeight
                                }
                                // Fits the format into the viewport at its own aspect ratio by
                                // cross-multiplying instead of dividing. Example: a 1920x1080
                                // format in a 1280x720 viewport gives 1382400 against 1382400, so
                                // the point is (1280, ceilDivide(1382400, 1920)) = (1280, 720).
                                val scaledWidth = width * viewportHeight
                                val scaledHeight = height * viewportWidth
                                val point: Point
                                if (scaledWidth >= scaledHeight) {
                                    point = Point(viewportWidth, MediaUtil.ceilDivide(scaledHeight, width))
                                } else {
                                    point = Point(MediaUtil.ceilDivide(scaledWidth, height), viewportHeight)
                                }
                                val formatWidth = format.width
                                val pixels = formatWidth * height
                                // A format qualifies when both of its sides reach 98% of the
                                // fitted size, truncated to an int, and the smallest qualifying
                                // pixel count becomes the cap. With a point of 1280x720 the
                                // thresholds are 1254 and 705, so a 1280x720 format qualifies with
                                // 921600 pixels.
                                if (formatWidth >= (point.x * 0.98f).toInt()
                                    && height >= (point.y * 0.98f).toInt()
                                    && pixels < maxPixelsToRetain
                                ) {
                                    maxPixelsToRetain = pixels
                                }
                            }
                        }
                    }
                }
                // Builds the result like a growable list: it starts at capacity 4 and is later
                // wrapped as an ImmutableSeq holding only the filled prefix.
                Checks.checkNonNegative(4, "initialCapacity")
                var selections = arrayOfNulls<Any>(4)
                var groupIndex = 0
                var count = 0
                while (groupIndex < tracks.length) {
                    val maxPixelsForTrack = tracks.getFormat(groupIndex).pixelCount
                    // Once a cap exists, tracks whose pixelCount is -1 or above the cap are
                    // flagged as outside constraints, but they are still added as candidates.
                    val isWithinConstraints = (maxPixelsToRetain == Int.MAX_VALUE
                            || (maxPixelsForTrack != -1
                            && maxPixelsForTrack <= maxPixelsToRetain))
                    val noTrackSelection = supportedTrackSets[groupIndex]
                    val selection = VideoTrackInfo(
                        i,
                        tracks,
                        groupIndex,
                        parameters,
                        noTrackSelection,
                        rendererIndex,
                        isWithinConstraints
                    )
                    val newCount = count + 1
                    if (selections.size < newCount) {
                        // When the next slot would not fit, for example on the fifth track, the
                        // array grows to the size returned by CollectionSizes.expandedCapacity.
                        selections = Arrays.copyOf(selections, CollectionSizes.expandedCapacity(selections.size, newCount))
                    }
                    selections[count] = selection
                    groupIndex++
                    count = newCount
                }
                // count, not the array size, tells ImmutableSeq how many slots are filled, because
                // the array can end in unused null slots.
                return ImmutableSeq.of(count, selections)
            }
            else->{
                Checks.checkNonNegative(4, "initialCapacity")
                var selections = arrayOfNulls<Any>(4)
                var groupIndex = 0
                var count = 0
                while (groupIndex < tracks.length) {
                    val noTrackSelection = supportedTrackSets[groupIndex]
                    // The parameters and the language are cast inside the loop but are the same
                    // for every track.
                    val parameters = first as TrackParameters
                    val preferredLanguage = second as String
                    val selection = TextTrackInfo(
                        i,
                        tracks,
                        groupIndex,
                        parameters,
                        noTrackSelection,
                        preferredLanguage
                    )
                    val newCount = count + 1
                    if (selections.size < newCount) {
                        selections = Arrays.copyOf(selections, CollectionSizes.expandedCapacity(selections.size, newCount))
                    }
                    selections[count] = selection
                    groupIndex++
                    count = newCount
                }
                return ImmutableSeq.of(count, selections)
            }
        }
    }

    /**
     * Handles one batch of analytics flags against a MetricsCollector in a fixed order: session
     * updates for each flag, timeline, DRM type, audio underruns, any pending error, deselected
     * tracks, pending formats, network type, playback state, and last of all finishing sessions on
     * flag 1028. first supplies the stored event time for each flag, second the player, and the
     * eventTime argument is cast to the MetricsCollector.
     */
    override fun reportPlaybackStats(eventTime: Any?, events: EventFlags) {
        val owner = first as EventCollector
        val player = second as PlayerHandle
        val switchEventTime = eventTime as AnalyticsEventListener
        // Looks up each set flag's stored event time once and copies it into a local array, and
        // every later step reads from that copy.
        val sessions = owner.eventTimes
        val eventsToProcess = SparseArray<TimedEvent>(
            events.flags.size()
        )
        for (i in 0 until events.flags.size()) {
            val eventFlag = events.flagAt(i)
            val eventTimeWithContext = sessions.get(eventFlag) as TimedEvent
            eventsToProcess.append(eventFlag, eventTimeWithContext)
        }
        val listener = switchEventTime as MetricsCollector

        // An empty batch returns here, so no network, state or format checks run for it.
        if (events.flags.size() == 0) {
            return
        }
        for (i in 0 until events.flags.size()) {
            val eventFlag = events.flagAt(i)
            val eventTimeWithContext = eventsToProcess.get(eventFlag) as TimedEvent
            // Flag 0 re-resolves every session against the new timeline while holding the session
            // manager's lock; flag 11 goes through handleDiscontinuity with the collector's stored
            // reason; any other flag only updates sessions.
            if (eventFlag == 0) {
                val sessionManager = listener.sessionManager
                synchronized(sessionManager) {
                    // The listener must be set, because finished sessions are reported to it
                    // below.
                    Objects.requireNonNull(sessionManager.listener)
                    val currentResolvedTimeline = sessionManager.timeline
                    sessionManager.timeline = eventTimeWithContext.timeline
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as SessionEntry
                        // A session stays only if it resolves in the new timeline and has not
                        // finished at this event time. Otherwise it is removed; if it had been
                        // created, its finish is reported, and the current session id is cleared
                        // when it matches.
                        if (session.tryResolve(currentResolvedTimeline, sessionManager.timeline)
                            && !session.isFinishedAt(eventTimeWithContext)
                        ) {
                            continue
                        }
                        iterator.remove()
                        if (session.isCreated) {
                            if (session.id.equals(sessionManager.currentSessionId)) {
                                sessionManager.currentSessionId = null
                            }
                            sessionManager.listener.onSessionFinished(eventTimeWithContext, session.id)
                        }
                    }
                    // Runs after pruning, so the sessions are updated against the timeline that
                    // was just set.
                    sessionManager.updateSessions(eventTimeWithContext)
                }
            } else if (eventFlag == 11) {
                listener.sessionManager.handleDiscontinuity(eventTimeWithContext, listener.positionDiscontinuityReason)
            } else {
                listener.sessionManager.updateSessions(eventTimeWithContext)
            }
        }
        // One timestamp serves the whole batch, so every report below uses the same time since
        // start.
        val realtimeMs: Long = SystemClock.elapsedRealtime()
        // Flag 0 also updates the metrics timeline, but only while a metrics builder exists.
        if (events.flags.get(0)) {
            val eventTimeWithContext = eventsToProcess.get(0) as TimedEvent
            if (listener.metricsBuilder != null) {
                listener.maybeUpdateTimeline(eventTimeWithContext.timeline, eventTimeWithContext.mediaPeriodId)
            }
        }
        // On flag 2, the first selected track in any group that carries DRM init data decides the
        // DRM type; the labeled break leaves both loops at that track.
        if (events.flags.get(2) && listener.metricsBuilder != null) {
            val corePlayer = player as CorePlayer
            corePlayer.verifyThread()
            val groups = corePlayer.playbackInfo.trackResult.tracks.groups.listIterator(0)
            var drmInitData: DrmInitData? = null
            search@ while (groups.hasNext()) {
                val trackGroups = groups.next() as TrackSetGroup
                for (i in 0 until trackGroups.length) {
                    if (trackGroups.isTrackSelected(i)) {
                        drmInitData = trackGroups.getTrackFormat(i).drmInitData
                        if (drmInitData != null) {
                            break@search
                        }
                    }
                }
            }
            if (drmInitData != null) {
                // The first known scheme decides the DRM type
                var drmType = 1
                // Schemes are checked in order and the first known one wins; if none match,
                // drmType stays 1. Example: the schemes [unknown, PlayReady] give 2.
                for (i in 0 until drmInitData.schemeDataCount) {
                    val schemeUuid = drmInitData.get(i).uuid
                    if (schemeUuid.equals(C.WIDEVINE_UUID)) {
                        drmType = 3
                        break
                    } else if (schemeUuid.equals(C.PLAYREADY_UUID)) {
                        drmType = 2
                        break
                    } else if (schemeUuid.equals(C.CLEARKEY_UUID)) {
                        drmType = 6
                        break
                    }
                }
                MetricsBuilders.setDrmType(
                    listener.metricsBuilder,
                    drmType
                )
            }
        }
        // Adds one to the underrun count for each batch that contains flag 1011.
        if (events.flags.get(1011)) {
            listener.audioUnderrunCount++
        }
        // A pending error is mapped to an (errorCode, subErrorCode) pair, reported with the time
        // since start, and then cleared, so a later batch does not report it again.
        val playerFailedException = listener.pendingPlayerError
        if (playerFailedException != null) {
            // ioErrorType is read here but used only in the content-type and parse branch, where a
            // value of 4 picks 10 instead of 11.
            val sourceErrorFlag = listener.ioErrorType == 4
            val playerErrorCode = playerFailedException.errorCode
            val errorInfo: PlaybackErrorCodes
            // Player error code 1001 maps straight to (20, 0) without examining the cause.
            if (playerErrorCode == 1001) {
                errorInfo = PlaybackErrorCodes(20, 0)
            } else {
                val isRendererError = playerFailedException.type == 1
                val formatSupport = playerFailedException.rendererFormatSupport
                val cause = playerFailedException.cause!!
                // IOException causes are sorted in this order. Response-code errors carry the HTTP
                // code as the sub-code. Content-type and parse errors give 10 or 11. Other
                // non-HTTP sources check error code 1002, then DRM, then missing files, with 9 as
                // the fallback. HTTP and cleartext failures depend on the network type and the
                // nested cause.
                if (cause is IOException) {
                    if (cause is BadResponseCodeException) {
                        errorInfo = PlaybackErrorCodes(5, cause.responseCode)
                    } else if (cause !is BadContentTypeException && cause !is ParseFailure) {
                        val isHttpError = cause is HttpSourceException
                        if (!isHttpError && cause !is CleartextBlockedException) {
                            if (playerErrorCode == 1002) {
                                errorInfo = PlaybackErrorCodes(21, 0)
                            } else if (cause is DrmSessionFailure) {
                                val drmError = cause.cause!!
                                val sdkInt = MediaUtil.SDK_INT
                                // Each DRM cause is checked only from the API level where its
                                // class exists. For a MediaDrm state error, the platform code is
                                // mapped through getErrorCodeForMediaDrmErrorCode, and the result
                                // picks the error code (for example, a mapped 6003 gives 28 and
                                // unmatched values give 27); the platform code itself becomes the
                                // sub-code.
                                if (sdkInt >= 21 && drmError is MediaDrm.MediaDrmStateException) {
                                    val drmErrorCode = MediaUtil.getErrorCodeFromPlatformDiagnosticsInfo(drmError.diagnosticInfo)
                                    val drmSubError = when (MediaUtil.getErrorCodeForMediaDrmErrorCode(drmErrorCode)) {
                                        6002 -> 24
                                        6003 -> 28
                                        6004 -> 25
                                        6005 -> 26
                                        else -> 27
                                    }
                                    errorInfo = PlaybackErrorCodes(drmSubError, drmErrorCode)
                                } else if (sdkInt >= 23 && drmError is MediaDrmResetException) {
                                    errorInfo = PlaybackErrorCodes(27, 0)
                                } else if (sdkInt >= 18 && drmError is NotProvisionedException) {
                                    errorInfo = PlaybackErrorCodes(24, 0)
                                } else if (sdkInt >= 18 && drmError is DeniedByServerException) {
                                    errorInfo = PlaybackErrorCodes(29, 0)
                                } else if (drmError is UnsupportedDrmFailure) {
                                    errorInfo = PlaybackErrorCodes(23, 0)
                                } else if (drmError is KeysExpiredFailure) {
                                    errorInfo = PlaybackErrorCodes(28, 0)
                                } else {
                                    errorInfo = PlaybackErrorCodes(30, 0)
                                }
                            } else if (cause is FileSourceException && cause.cause is FileNotFoundException) {
                                val fileError = cause.cause!!
                                val unlinkedDrmFileException = fileError.cause
                                if (MediaUtil.SDK_INT >= 21 && unlinkedDrmFileException is ErrnoException
                                    && unlinkedDrmFileException.errno == OsConstants.EACCES
                                ) {
                                    errorInfo = PlaybackErrorCodes(32, 0)
                                } else {
                                    errorInfo = PlaybackErrorCodes(31, 0)
                                }
                            } else {
                                errorInfo = PlaybackErrorCodes(9, 0)
                            }
                        } else if (NetworkTypeMonitor.getInstance(listener.context).networkType == 1) {
                            errorInfo = PlaybackErrorCodes(3, 0)
                        } else {
                            val networkError = cause.cause
                            if (networkError is UnknownHostException) {
                                errorInfo = PlaybackErrorCodes(6, 0)
                            } else if (networkError is SocketTimeoutException) {
                                errorInfo = PlaybackErrorCodes(7, 0)
                            } else if (isHttpError && (cause as HttpSourceException).type == 1) {
                                errorInfo = PlaybackErrorCodes(4, 0)
                            } else {
                                errorInfo = PlaybackErrorCodes(8, 0)
                            }
                        }
                    } else {
                        errorInfo = PlaybackErrorCodes(if (sourceErrorFlag) 10 else 11, 0)
                    }
                } else if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
                    errorInfo = PlaybackErrorCodes(35, 0)
                } else if (isRendererError && formatSupport == 3) {
                    errorInfo = PlaybackErrorCodes(15, 0)
                } else if (isRendererError && formatSupport == 2) {
                    errorInfo = PlaybackErrorCodes(23, 0)
                } else if (cause is DecoderInitFailure) {
                    // Decoder and codec failures use the code parsed from their diagnostic info as
                    // the sub-code.
                    errorInfo = PlaybackErrorCodes(13, MediaUtil.getErrorCodeFromPlatformDiagnosticsInfo(cause.diagnosticInfo))
                } else if (cause is CodecFailure) {
                    errorInfo = PlaybackErrorCodes(14, MediaUtil.getErrorCodeFromPlatformDiagnosticsInfo(cause.diagnosticInfo))
                } else if (cause is OutOfMemoryError) {
                    errorInfo = PlaybackErrorCodes(14, 0)
                } else if (cause is AudioInitFailure) {
                    errorInfo = PlaybackErrorCodes(17, cause.audioTrackState)
                } else if (cause is AudioWriteFailure) {
                    errorInfo = PlaybackErrorCodes(18, cause.errorCode)
                } else if (MediaUtil.SDK_INT >= 16 && cause is MediaCodec.CryptoException) {
                    val errorCode: Int = cause.errorCode
                    val drmSubError = when (MediaUtil.getErrorCodeForMediaDrmErrorCode(errorCode)) {
                        6002 -> 24
                        6003 -> 28
                        6004 -> 25
                        6005 -> 26
                        else -> 27
                    }
                    errorInfo = PlaybackErrorCodes(drmSubError, errorCode)
                } else {
                    errorInfo = PlaybackErrorCodes(22, 0)
                }
            }
            listener.playbackSession.reportPlaybackErrorEvent(
                MetricsBuilders.errorEventBuilder()
                    .setTimeSinceCreatedMillis(realtimeMs - listener.startTimeMs)
                    .setErrorCode(errorInfo.errorCode)
                    .setSubErrorCode(errorInfo.subErrorCode)
                    .setException(playerFailedException)
                    .build()
            )
            // Sets hasUnreportedEvents, as a state change further down also does.
            listener.hasUnreportedEvents = true
            listener.pendingPlayerError = null
        }
        // On flag 2, if at least one of video, audio or text is selected, each type that is no
        // longer selected but still has a current format is cleared and reported as a change to
        // null. If nothing at all is selected, the current formats are left as they are.
        if (events.flags.get(2)) {
            val corePlayer = player as CorePlayer
            corePlayer.verifyThread()
            val tracks = corePlayer.playbackInfo.trackResult.tracks
            val videoSelected = tracks.containsType(2)
            val audioSelected = tracks.containsType(1)
            val textSelected = tracks.containsType(3)
            if (videoSelected || audioSelected || textSelected) {
                if (!videoSelected && !MediaUtil.areEqual(listener.currentVideoFormat, null)) {
                    val wasNull = if (listener.currentVideoFormat == null) 1 else 0
                    listener.currentVideoFormat = null
                    // reportTrackChange receives 1 for video, 0 for audio and 2 for text, matching
                    // the pending-format fields below.
                    listener.reportTrackChange(1, realtimeMs, null, wasNull)
                }
                if (!audioSelected && !MediaUtil.areEqual(listener.currentAudioFormat, null)) {
                    val wasNull = if (listener.currentAudioFormat == null) 1 else 0
                    listener.currentAudioFormat = null
                    listener.reportTrackChange(0, realtimeMs, null, wasNull)
                }
                if (!textSelected && !MediaUtil.areEqual(listener.currentTextFormat, null)) {
                    val wasNull = if (listener.currentTextFormat == null) 1 else 0
                    listener.currentTextFormat = null
                    listener.reportTrackChange(2, realtimeMs, null, wasNull)
                }
            }
        }
        // Pending formats stored by invoke(p) are reported once canReportFormat accepts them. A
        // video format with height -1 stays pending for a later batch, while audio and text
        // formats are cleared whenever the check passes.
        if (listener.canReportFormat(listener.pendingVideoFormat)) {
            val bitrateFormat = listener.pendingVideoFormat.value as TrackFormat
            if (bitrateFormat.height != -1) {
                // Only a format that differs from the current one is reported, but the pending
                // value is dropped either way.
                if (!MediaUtil.areEqual(listener.currentVideoFormat, bitrateFormat)) {
                    val wasNull = if (listener.currentVideoFormat == null) 1 else 0
                    listener.currentVideoFormat = bitrateFormat
                    listener.reportTrackChange(1, realtimeMs, bitrateFormat, wasNull)
                }
                listener.pendingVideoFormat = null
            }
        }
        if (listener.canReportFormat(listener.pendingAudioFormat)) {
            val bitrateFormat = listener.pendingAudioFormat.value as TrackFormat
            if (!MediaUtil.areEqual(listener.currentAudioFormat, bitrateFormat)) {
                val wasNull = if (listener.currentAudioFormat == null) 1 else 0
                listener.currentAudioFormat = bitrateFormat
                listener.reportTrackChange(0, realtimeMs, bitrateFormat, wasNull)
            }
            listener.pendingAudioFormat = null
        }
        if (listener.canReportFormat(listener.pendingTextFormat)) {
            val bitrateFormat = listener.pendingTextFormat.value as TrackFormat
            if (!MediaUtil.areEqual(listener.currentTextFormat, bitrateFormat)) {
                val wasNull = if (listener.currentTextFormat == null) 1 else 0
                listener.currentTextFormat = bitrateFormat
                listener.reportTrackChange(2, realtimeMs, bitrateFormat, wasNull)
            }
            listener.pendingTextFormat = null
        }
        // Map the device network type to the metrics network type
        val networkType: Int
        // Example: monitor type 1 reports 9 and type 7 reports 3; unlisted values such as 6 or 8
        // report 1.
        networkType =
            when (NetworkTypeMonitor.getInstance(listener.context).networkType) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
        // A network event is sent only when the mapped type differs from the last one sent, so
        // later batches on the same network send nothing.
        if (networkType != listener.networkType) {
            listener.networkType = networkType
            listener.playbackSession.reportNetworkEvent(
                MetricsBuilders.networkEventBuilder()
                    .setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(realtimeMs - listener.startTimeMs)
                    .build()
            )
        }
        // The steps below read player state directly, calling verifyThread before each read of
        // playbackInfo.
        val corePlayer = player as CorePlayer
        corePlayer.verifyThread()
        // isSeeking keeps its value only while the player reports playback state 2.
        if (corePlayer.playbackInfo.playbackState != 2) {
            listener.isSeeking = false
        }
        corePlayer.verifyThread()
        // hasFatalError clears whenever the player has no error, and is set only by a batch with
        // flag 10 while an error is present; in any other case it keeps its value.
        if (corePlayer.playbackInfo.playerError == null) {
            listener.hasFatalError = false
        } else if (events.flags.get(10)) {
            listener.hasFatalError = true
        }
        corePlayer.verifyThread()
        val playbackState = corePlayer.playbackInfo.playbackState
        val state: Int
        // Picks the state in priority order. Seeking gives 5 and a fatal error 13. Player state 4
        // gives 11. State 2 gives 2 on first or repeated buffering, otherwise 7, 6 or 10 depending
        // on playWhenReady and suppression. State 3 gives 4, 3 or 9. State 1 after any earlier
        // state gives 12; otherwise the current state is kept. Example: state 3, playWhenReady
        // true and suppressionReason 0 give 3.
        if (listener.isSeeking) {
            state = 5
        } else if (listener.hasFatalError) {
            state = 13
        } else if (playbackState == 4) {
            state = 11
        } else if (playbackState == 2) {
            val previousState = listener.currentState
            state = if (previousState != 0 && previousState != 2) {
                if (!corePlayer.playWhenReady()) {
                    7
                } else {
                    corePlayer.verifyThread()
                    if (corePlayer.playbackInfo.suppressionReason == 0) 6 else 10
                }
            } else {
                2
            }
        } else if (playbackState == 3) {
            state = if (!corePlayer.playWhenReady()) {
                4
            } else {
                corePlayer.verifyThread()
                if (corePlayer.playbackInfo.suppressionReason != 0) 9 else 3
            }
        } else if (playbackState == 1 && listener.currentState != 0) {
            state = 12
        } else {
            state = listener.currentState
        }
        // Only a change of state is reported, and that change also sets hasUnreportedEvents.
        if (listener.currentState != state) {
            listener.currentState = state
            listener.hasUnreportedEvents = true
            listener.playbackSession.reportPlaybackStateEvent(
                MetricsBuilders.stateEventBuilder()
                    .setState(listener.currentState)
                    .setTimeSinceCreatedMillis(realtimeMs - listener.startTimeMs)
                    .build()
            )
        }
        // Flag 1028 is handled last, after every other report for this batch, and finishes all
        // sessions at its event time.
        if (events.flags.get(1028)) {
            val sessionManager = listener.sessionManager
            val loadingEventTime = eventsToProcess.get(1028) as TimedEvent
            sessionManager.finishAllSessions(loadingEventTime)
        }
    }

    /**
     * Converts the ad value from micros to whole currency units (2500000 micros become 2.5). It
     * passes that value, the currency, precision, ad unit id, tag, adapter name and the keyword
     * from second to the revenue listener, then clears the listener so it is not called again
     * unless set anew. Finally, the value is tracked against the loaded ad's response info.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val c = first as NativeAdLoader
        val valueInUnits = adValue.valueMicros / 1E06F
        val currencyCode: String = adValue.currencyCode
        val precisionType: String = adValue.precisionType.toString()
        val creativeId = c.adUnitId
        val adNetworkName = c.tag
        val adNetworkClassName = ResponseInfos.adapterName(c.nativeAd.responseInfo)
        val holder = c.actionHandler
        val keyword: String = second as String
        val nativeAd = holder.target as NativeAdBase
        val revenueCallback = nativeAd.callbacks.revenueListener
        if (revenueCallback != null) {
            revenueCallback.onRevenue(
                valueInUnits,
                currencyCode,
                precisionType,
                creativeId,
                adNetworkName,
                adNetworkClassName,
                keyword
            )
            nativeAd.callbacks.revenueListener = null
        }
        val loadedAd = c.nativeAd
        if (loadedAd != null) {
            AdUtils.trackAdRevenue(loadedAd.responseInfo, adValue)
        }
    }

    /**
     * Decodes the response with m_2.o, parses it as a ServicePlanEntity, and returns if parsing
     * yields null. The entity's vc and configVersion are written to ConfigLogger.frame3 before the
     * checks, so they are recorded even when the response is not cached.
     */
    override fun onSuccess(bytes: String){
        val jsonStr: String =String(m_2.o(bytes), StandardCharsets.UTF_8)
        val servicePlanEntity = b_2.i(jsonStr, ServicePlanEntity::class.java) as ServicePlanEntity? ?: return
        val planInfo = ConfigLogger.frame3
        val vc = servicePlanEntity.vc
        planInfo.sampleRate = vc
        val configVersion = servicePlanEntity.configVersion
        planInfo.channels = configVersion
        val beforeConfig: BaseConfig = first as LangConfig
        // The response is cached only if both versions match the current language config, its
        // language matches the current locale, and validatePlans accepts it. The stored value is
        // the raw encoded string, not the decoded JSON.
        if (vc == beforeConfig.vc && configVersion == beforeConfig.configVersion && AppConfig.languageCode == servicePlanEntity.lang && PlanRegistry.validatePlans(servicePlanEntity)) {
            // The file name comes from getPlanDataFileName(false), and second must be the
            // MainApplication that is used for the write.
            val eTag: String = AppUtils.getPlanDataFileName(false)
            FileUtils.writeInternalFile(second as MainApplication, eTag, bytes)
        }
    }

    /**
     * Stores the source from second and the finished file on the DownloadSlave, then runs its
     * onReady callback, if there is one, only after both fields are set.
     */
    override fun onFileReady(resource: File) {
        val cachedResource = first as DownloadSlave
        cachedResource.source = second as DownloadSource
        cachedResource.file = resource
        val pendingRunnable = cachedResource.onReady
        pendingRunnable?.run()
    }
    /**
     * Starts the app event tracker only when AppEventTracker is not disabled, the settings in
     * first are non-null with g true, D_2's check returns true, and the tracker has not started
     * yet. The application id in second goes to the s_2 task that is submitted to n_2's executor.
     */
    fun initAppEvents(){
        val applicationId = second as String
        if (ErrorReporter.isDisabled(AppEventTracker::class.java)) {
            return
        }
        val fetchedAppSettings = first as t_2?
        try {
            var instrumentEnabled = false
            val isInstrument: Boolean = fetchedAppSettings != null && fetchedAppSettings.g
            // If D_2 throws, the failure is reported and instrumentEnabled stays false, so the
            // tracker does not start.
            if (!ErrorReporter.isDisabled(D_2::class.java)) {
                try {
                    D_2.a.d()
                    instrumentEnabled = D_2.g.a()
                } catch (th: Throwable) {
                    ErrorReporter.report(D_2::class.java, th)
                }
            }
            if (isInstrument && instrumentEnabled) {
                val tracker = AppEventTracker.INSTANCE
                if (ErrorReporter.isDisabled(tracker)) {
                    return
                }
                try {
                    // started is set before the task is submitted, so later calls return early
                    // even if the submission throws.
                    if (AppEventTracker.started) {
                        return
                    }
                    AppEventTracker.started = true
                    n_2.c().execute(s_2(applicationId,1))
                } catch (th: Throwable) {
                    ErrorReporter.report(tracker, th)
                }
            }
        } catch (th: Throwable) {
            // Throwables are handed to ErrorReporter for the given class instead of propagating to
            // the caller.
            ErrorReporter.report(AppEventTracker::class.java, th)
        }
    }

    /**
     * Forwards the same DeferredValue to first and then to second, in that order.
     */
    override fun forwardListener(listeners: DeferredValue){
        val on = first as DeferredHandler
        val m = second as DeferredHandler
        on.forwardListener(listeners)
        m.forwardListener(listeners)
    }

    /**
     * Kind 7 builds a VersionEntry from the id in first and a string chosen by second's kind,
     * using the Context taken from the container. Other kinds run second's factory inside a trace
     * section named by first.
     */
    override fun provide(c: ComponentContainer): Any? {
        when(kind){
            7->{
                val context = c.get(Context::class.java) as Context
                val partner = second as VersionExtractor
                val installationPartner: String
                when (partner.kind) {
                    // Kind 19 gives the target SDK as text and 20 the minimum SDK (API 24 and up
                    // only). Kind 21 gives a form factor, checked in the order tv, watch, auto
                    // (API 23 and up), embedded (API 26 and up). Any other kind passes the
                    // installer package name through FirebaseCommonRegistrar.a. Each case returns
                    // an empty string when its value is not available.
                    19 -> {
                        val applicationInfo = context.applicationInfo
                        installationPartner = if (applicationInfo != null) {
                            applicationInfo.targetSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    20 -> {
                        val applicationInfo = context.applicationInfo
                        installationPartner = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    21 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        installationPartner = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        val installerPackageName: String? =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        installationPartner = if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                val id = first as String
                val metaData = installationPartner
                return VersionEntry(id,metaData)
            }
            else->{
                val name: String? =first  as String?
                val f = second as ComponentSpec
                try {
                    // The finally block ends the section even when the factory throws.
                    Trace.beginSection(name!!)
                    return f.factory.provide(c)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Kind 19 deletes the event rows whose ids are in second with a single DELETE statement; other
     * kinds record each entry of second, a name mapped to a count, as dropped events with the
     * reason INVALID_PAYLOD. Both branches return null.
     */
    override fun execute(): Any? {
        when(kind) {
            19 -> {
                val store = (first as ScheduledUploader).eventStore as StoreConfigOwner
                val ids = second as Iterable<*>
                // Checking for a first id means the database is not touched when there are no ids.
                if (ids.iterator().hasNext()) {
                    val idsStr = "DELETE FROM events WHERE _id in " + StoreConfigOwner.toInClause(ids)
                    store.getDatabase().compileStatement(idsStr).execute()
                }
                return null
            }
            else->{
                val uploader = first as ScheduledUploader
                val nameIds = second as HashMap<*, *>
                for (nameId in nameIds.entries) {
                    // Each map value must be an Int; it is widened to Long for the count.
                    val count = (nameId.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = nameId.key as String
                    (uploader.clientHealthStore as StoreConfigOwner).recordDroppedEvent(
                        count,
                        reason,
                        key
                    )
                }
                return null
            }
        }
    }

    /**
     * Runs a one-off action by kind. Kind 2 invokes an optional action, then passes a bundle of
     * two values from b_2, under the name RR_R, to m_2.a with the activity in second. Kinds 10 and
     * 11 grant coin or chat rewards when the first flag in second is true. Kind 12 scrolls the
     * chat when the first flag in first is true. Any other kind hands the results to
     * ChatChargeDialog.
     */
    override fun invoke(){
        when(kind){
            2->{
                val push = first as Action?
                push?.invoke()
                val bundle = Bundle()
                bundle.putString("ps", b_2.c)
                bundle.putString("nm", TextFormat.normalize(b_2.b))
                m_2.a(second as Activity, "RR_R", bundle)
            }
            10->{
                val activity = first as CoinShopActivity
                // suppressRefresh is set whether or not the reward flag is true.
                activity.suppressRefresh =true
                if((second as BooleanArray)[0]) {
                    ModelProp.addCoin(activity, BillingManager.coinAmounts[0])
                    activity.refreshCoinCount()
                }
            }
            11->{
                val act = first as ExchangeShopActivity
                val integer: Int = 0
                if((second as BooleanArray)[0]){
                    val amounts = act.rewardCounts
                    app.util2.AppUtils.addBonusChatLimit(amounts[0], act)
                    act.showRewardCard(amounts[0])
                    act.gotChatCount =true
                    // The value stored under f_n_s for today's yyyy/M/d string is read with a
                    // default of 0 and saved back plus one after each granted reward.
                    val today = SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis())
                    val noticeCount = PrefUtil.getValue(act, "f_n_s", SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis()), integer) as Int
                    PrefUtil.saveValue(act, "f_n_s", today, noticeCount + 1, integer)
                }
            }
            12->{
                if((first as BooleanArray)[0]) {
                    val act = second as ChatActivity
                    // Posts ChatScrollTask to the activity's UI thread instead of running it here.
                    act.runOnUiThread(ChatScrollTask(act,1))
                }
            }
            else->{
                val results = second as BooleanArray
                ChatChargeDialog.onAdRewardResult(first as ChatChargeDialog, results)
            }
        }
    }

    /**
     * Stores a completed load's format as pending on the MetricsCollector in p, tagged with the
     * session id for the event's timeline and media period; reportPlaybackStats later reports it
     * and clears the slot.
     */
    override fun invoke(p: Any?) {
        val listener = p as MetricsCollector
        val eventTime = first as TimedEvent
        val mediaPeriodId = eventTime.mediaPeriodId
        if (mediaPeriodId == null) {
            return  // Not able to associate this load event with a specific media period.
        }
        val mediaLoadData = second as LoadData
        val format = mediaLoadData.trackFormat
        // A load without a track format throws here instead of storing a null pending format.
        Objects.requireNonNull(format)
        val timeline = eventTime.timeline
        val metadata = listener.sessionManager.getSessionId(timeline, mediaPeriodId)
        val metricsEvent = TaggedValue(
            16,
            format,
            metadata
        )
        // Track types 0 and 2 both go to the video slot, 1 to audio and 3 to text; any other type
        // is dropped. A newer load replaces a pending format in the same slot that has not been
        // reported yet.
        when (mediaLoadData.trackType) {
            0, 2 -> listener.pendingVideoFormat = metricsEvent
            1 -> listener.pendingAudioFormat = metricsEvent
            3 -> listener.pendingTextFormat = metricsEvent
            else -> {
            }
        }
    }
}
