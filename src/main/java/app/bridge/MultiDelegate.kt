/*
 * Lets one class serve as the handler for many unrelated callback interfaces: ads, permissions,
 * search, database, Gson, Lottie and accessibility. Each instance holds an integer kind and an
 * untyped target, and nearly every method works by casting target to the type that callback needs.
 * The constructor that builds an instance fixes both, so a method only works on an instance whose
 * target matches its cast; otherwise it throws at the cast. A few methods (invoke, toString,
 * construct, onAdRevenuePaid) branch on kind to choose between targets. The favorites methods all
 * share the Room DAO that the MainApplication constructor stores, and getOrPut and getCachedValue
 * share the nested map created for kind 10.
 */
package app.bridge

import androidx.fragment.app.Fragment
import lifecycle.ResultCallback

import ads.Action
import ads.AdClock
import ads.AdController
import ads.AdState
import ads.AppLovinBannerAd
import ads.AppOpenAdManager
import ads.OneShotRevenueListener
import ads.RewardedAdState

import app.ui.AppUtils

import daily.reward.PackageNameProvider
import app.callbacks.ClickHandler

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension

import app.callbacks.MultiCallback

import ads.scar.loader.TaskRunnable

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter

import jsonschema.SchemaKeys

import androidx.core.app.ActivityCompat

import com.google.android.exoplayer2.C

import permission.PermissionCallback
import permission.PermissionRequester

import scheduling.TaskScheduler

import pool.PoolDelegate

import app.media.EventDispatcher
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException

import chat.ChatController

import androidx.core.os.BuildCompat

import presenter.PresenterImpl
import app.chatflow.ChatStep
import app.chatview.ChatViewSet
import app.presenter.PresenterViews
import typing.TypingFinish
import typing.TypingPresenter
import typing.TypingStep

import common.Holder

import androidx.room.Room

import logging.Logger


import events.EventSink

import app.tasks.BatchState

import content.ContentSource

import androidx.appcompat.widget.SearchView

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import favoritemodel.Favorite
import favoritemodel.FavoriteType

import app.fragment.QuizFragment

import v4.ValueProvider

import listeners.DateChangeListener

import app.highlight.BibleVerse

import app.types.TypeDescriptor

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResultCallback
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.DailyCommActivity
import com.code.bibleproject.activity.HighlightActivity
import com.code.bibleproject.activity.MainActivity
import com.code.bibleproject.activity.NotifyPermissionActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.app.MgrLifecycle
import com.code.bibleproject.bible.ModelBible
import com.code.bibleproject.favorites.db.FavoriteDatabase
import com.code.bibleproject.favorites.db.FavoriteDatabase_Impl
import com.facebook.appevents.g_2
import com.facebook.appevents.m_2
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.vungle.ads.m1_2
import com.vungle.ads.v_2
import com.vungle.mediation.VungleInterstitialAdapter

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * No method checks that it matches the instance's kind except where it branches on kind, so the
 * caller must register each instance only for the callbacks its target supports.
 */
class MultiDelegate : ValueProvider, ResultCallback, OnUserEarnedRewardListener, MaxAdRevenueListener, Action,
    SupportSQLiteOpenHelper.Factory, ActivityResultCallback<Any?>, PackageNameProvider, ObjectConstructor<Any?>, v_2, ContentSource,
    SearchView.OnQueryTextListener, EventSink, PermissionCallback, DateChangeListener {
    /**
     * Set once by a constructor; invoke, toString, construct and onAdRevenuePaid branch on it, and
     * every other method ignores it.
     */
    @JvmField
    val kind: Int

    /**
     * Cast anew in each method; it stays null only when the single-argument constructor gets a
     * kind other than 10.
     */
    @JvmField
    var target: Any? = null

    /**
     * The extra argument is accepted but not stored.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same effect as the first constructor with the arguments in the other order;
     * obtainCollectionInfo uses it with kind 22.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kind 10 gets a target here, the outer map that getOrPut and getCachedValue read; for
     * any other kind target stays null, and a later cast of it to a non-null type fails.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                this.target = ConcurrentHashMap<Any, Any>(1)
            }
        }
    }

    /**
     * Always kind 11; the PoolDelegate wraps the shared TaskScheduler with the given count and
     * duration.
     */
    constructor(count: Int, duration: Long, timeUnit: TimeUnit) {
        this.kind = 11
        val delegate = PoolDelegate(TaskScheduler.shared, count, duration, timeUnit)
        this.target = delegate
    }

    /**
     * Kind 21: toString, getClip, getWrapped, getSource and getFlags all read this ContentInfo.
     */
    constructor(info: ContentInfo) {
        this.kind = 21
        target = info
    }

    /**
     * Kind 1: the resulting target is the favorites DAO that getFavorites, findFavorite and
     * setFavoriteFlag cast to BatchState.
     */
    constructor(application: MainApplication) {
        this.kind = 1
        // Locking on the database class means that even with concurrent first calls, only one
        // thread builds the shared instance and all later callers reuse it.
        val database = synchronized(FavoriteDatabase::class.java) {
            if (FavoriteDatabase.instance == null) {
                val builder = Room.databaseBuilder(application.applicationContext,
                    FavoriteDatabase::class.java, "favorite.db")
                // Room otherwise throws when a query runs on the main thread; the favorites
                // methods here query synchronously, so they depend on this.
                builder.allowMainThreadQueries()
                FavoriteDatabase.instance = builder.build()
            }
            FavoriteDatabase.instance
        }
        // The instance was set inside the lock, so the non-null assertion holds unless build
        // itself returned null.
        this.target = database!!.favoriteDao()
    }

    /**
     * Picks the action by kind; kinds 8 and 16 to 20 have their own branches and every other kind
     * falls through to the delayed task below.
     */
    override fun invoke() {
        when (kind) {
            8 -> {
                (target as Action?)?.invoke()
                g_2.s(MgrLifecycle.currentActivity)
                val showing = AdClock.showing
                // Both timestamps on AdClock are set to the current time, one right after the
                // other.
                AdClock.lastShownAt = System.currentTimeMillis()
                AdClock.lastClosedAt = System.currentTimeMillis()
            }
            // INVISIBLE hides the label but keeps its layout space, so surrounding views do not
            // shift.
            16 -> {
                ((((target as TaskRunnable).target as ChatStep).views as ChatViewSet).secondLabel as TextView).visibility = View.INVISIBLE
            }
            // Walks a fixed chain of targets down to the ChatActivity; a wrong type at any link
            // throws at that cast.
            17 -> {
                ((((target as TypingStep).target.target as Holder).target as ChatController).activity as ChatActivity).onTypingFinished()
            }
            // Same hiding as kind 16, but here the TaskRunnable wraps another MultiDelegate whose
            // target is the PresenterViews.
            18 -> {
                ((((target as TaskRunnable).target as MultiDelegate).target as PresenterViews).secondLabel).visibility = View.INVISIBLE
            }
            // Reaches the TypingPresenter through a MultiDelegate and tells its host that typing
            // has finished.
            19 -> {
                ((((target as TypingFinish).target.target as MultiDelegate).target) as TypingPresenter).host.onTypingFinished()
            }
            20 -> {
                // The VIP reward prompt has popped in: its button closes it and starts the level.
                val prompt = target as PresenterImpl
                // Each kind-20 call installs a fresh listener on the button, replacing the
                // previous one.
                prompt.buttonView.setOnClickListener {
                    prompt.container.visibility = View.GONE
                    // The prompt is hidden before the callback runs, so the callback sees it
                    // already gone.
                    prompt.callback.invoke()
                }
            }
            else -> {
                // Any kind without its own branch ends up here, and target must then be a
                // PresenterImpl. The TaskRunnable of kind 4 runs after 1000 ms.
                AppUtils.runDelayed((target as PresenterImpl).activity, TaskRunnable(this, 4), 1000L, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Kind 4 needs a Fragment target and kind 21 a ContentInfo; every other kind uses the default
     * object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> super.toString().plus("{fragment=" + (target as Fragment) + "}")
            21 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Fails at the cast unless target is a DrmSessionException.
     */
    fun getConfig(): DrmSessionException {
        return target as DrmSessionException
    }

    /**
     * The RewardItem is ignored; any earned reward just fires the state's reward listener.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (target as RewardedAdState).rewardListener.invoke()
    }

    /**
     * Kind 28, the daily reward closing: the quiz tab refreshes its coin count.
     */
    override fun onDismiss() {
        ((((((target as TaskRunnable).target as TaskRunnable).target as ClickHandler).target as MainActivity).fragments[2]) as QuizFragment?)?.updateCoinCount()
    }

    /**
     * Whatever m_2.a does, the activity is closed afterwards.
     */
    override fun onNegativeClick() {
        with(target as NotifyPermissionActivity) {
            m_2.a(this, "A_N_O_P_IA_G", null)
            finish()
        }
    }

    /**
     * When notifications are still off, nothing happens and the activity stays open; when they are
     * on, MainActivity opens and this one closes.
     */
    override fun onPositiveClick() {
        with(target as NotifyPermissionActivity) {
            if (AppUtils.areNotificationsEnabled(this)) {
                m_2.a(this, "A_N_O_P_S_G", null)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun onShown() {
        m_2.a(target as NotifyPermissionActivity, "A_N_O_P_G_S", null)
    }

    /**
     * result must be the Boolean the permission launcher delivers; any other type fails at the
     * cast.
     */
    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        with(target as PermissionRequester) {
            if (granted) {
                this.listener.onGranted()
            } else {
                val activity: AppCompatActivity = this.activity
                // The inner condition is true when no rationale should be shown, and also whenever
                // the platform checks are not met; handleDenied then runs only if the reply came
                // within 300 ms of requestTime. Example: requested at 1000 ms and denied at 1250
                // ms gives 250, so handleDenied runs; a reply at 1400 ms gives 400 and is ignored.
                if ((if ((BuildCompat.isAtLeastT() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                            "android.permission.POST_NOTIFICATIONS")) && Build.VERSION.SDK_INT >= 23)
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                    else true)
                    && System.currentTimeMillis() - this.requestTime <= 300L) {
                    this.handleDenied()
                }
            }
        }
    }

    /**
     * Picks JSON or ZIP parsing from the content type and the URL, then parses either straight
     * from the stream or, when cacheKey is set, from a temp file that is renamed once parsing
     * succeeds.
     */
    @Throws(IOException::class)
    fun loadLottieResult(url: String, stream: InputStream, contentType: String?, cacheKey: String?): LottieResult<LottieComposition> {
        // A missing content type is treated as JSON.
        val type = contentType ?: "application/json"
        val isZipType = type.contains("application/zip")
        // target must be a TaggedHolder; a cacheKey switches on writing to a temp file first.
        val cacheHelper = target as TaggedHolder
        val format: FileExtension
        val result: LottieResult<LottieComposition>

        // Determine file type based on URL and Content-Type
        if (!isZipType && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")) {
            Logger.debug()
            format = FileExtension.JSON
            // Without a cacheKey nothing touches the disk and no cache key reaches Lottie.
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromJsonInputStreamSync(stream, null)
            } else {
                // The helper writes the stream to a file; parsing then reads that file and passes
                // the URL as the cache key.
                val file = cacheHelper.writeTempCacheFile(url, stream, format)
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
            }
        } else {
            Logger.debug()
            format = FileExtension.ZIP
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(stream), null)
            } else {
                val file = cacheHelper.writeTempCacheFile(url, stream, format)
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(FileInputStream(file)), url)
            }
        }

        // Move the temporary cache file to its final name
        if (cacheKey != null && result.value != null) {
            // The path is rebuilt from the URL and format; the final name is that path with .temp
            // taken out.
            val cacheFileName = TaggedHolder.lottieCacheName(url, format, true)
            val temporaryFile = File(cacheHelper.networkCacheDir(), cacheFileName)
            val finalPath = temporaryFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = temporaryFile.renameTo(finalFile)
            finalFile.toString()
            Logger.debug()
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file ${temporaryFile.absolutePath} to ${finalFile.absolutePath}.")
            }
        }
        return result
    }

    /**
     * Rebuilds the configuration on the target Context, keeping only the name and callback from
     * the incoming one and forcing the no-backup directory.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(target as Context)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        builder.noBackupDirectory(true)
        val config = builder.build()
        val context = config.context
        val callback = config.callback
        val name = config.name
        val useNoBackupDirectory = config.useNoBackupDirectory
        // The fifth argument turns off data-loss recovery for the framework helper.
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false))
    }

    /**
     * Uses a two-level map, descriptor then the current SchemaKeys.key; an existing value wins,
     * otherwise defaultValue runs and its result is stored and returned. Needs the kind-10 target.
     */
    fun getOrPut(descriptor: TypeDescriptor, defaultValue: Function0<Any>): Any {
        // Read once at the start, so the value is stored under the key current at call time.
        val key = SchemaKeys.key
        val cached = getCachedValue(descriptor)
        if (cached != null) {
            return cached
        }
        val value = defaultValue.invoke()
        val cache = target as ConcurrentHashMap<Any, Any>
        var map = cache[descriptor]
        // The inner map for a descriptor is created on first store, with room for one entry.
        if (map == null) {
            map = ConcurrentHashMap<Any, Any>(1)
            cache[descriptor] = map
        }
        (map as MutableMap<Any, Any>)[key] = value
        return value
    }

    /**
     * Returns null when the descriptor has no inner map yet or that map has no entry for the
     * current key.
     */
    fun getCachedValue(descriptor: TypeDescriptor): Any? {
        val key = SchemaKeys.key
        val map = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any, Any>?
        val value: Any? = if (map != null) map[key] else null
        return value
    }

    /**
     * This accessor and the three below need the kind-21 ContentInfo target.
     */
    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Kind 23 makes an instance of the target class; every other kind builds an empty EnumMap from
     * the target Type.
     */
    override fun construct(): Any? {
        return when (kind) {
            23 -> {
                val t: Class<*> = target as Class<*>
                try {
                    // UnsafeAllocator makes the object without calling any constructor, so its
                    // fields start at their zero or null defaults until filled in.
                    UnsafeAllocator.INSTANCE.newInstance(t)
                } catch (e: Exception) {
                    throw RuntimeException(
                        ("Unable to create instance of " + t + ". Registering an InstanceCreator"
                                + " or a TypeAdapter for this type, or adding a no-args constructor"
                                + " may fix this problem."),
                        e
                    )
                }
            }
            else -> {
                val type: Type = target as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // For a type such as EnumMap of Day to String, the first type argument is the Day
                // class, which becomes the map's key type; a wildcard or type variable there is
                // not a Class and is rejected.
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                EnumMap<Nothing, Any>(elementType as Class<Nothing>)
            }
        }
    }

    /**
     * onAdStart, onAdImpression and onAdEnd do nothing; load, click, leave-app and load-failure
     * events go on to the adapter.
     */
    override fun onAdStart(baseAd: com.vungle.ads.z_2) {

    }

    override fun onAdImpression(baseAd: com.vungle.ads.z_2) {

    }

    override fun onAdFailedToPlay(
        baseAd: com.vungle.ads.z_2,
        adError: m1_2
    ) {
        // A play failure is only logged; no listener is told.
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    /**
     * One click is passed on as both a click and an open, in that order; when
     * VungleInterstitialAdapter.j(adapter) is null the event is dropped.
     */
    override fun onAdClicked(baseAd: com.vungle.ads.z_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdEnd(baseAd: com.vungle.ads.z_2) {

    }

    override fun onAdLeftApplication(baseAd: com.vungle.ads.z_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: com.vungle.ads.z_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * The error is converted and logged first, then forwarded when
     * VungleInterstitialAdapter.j(adapter) is not null.
     */
    override fun onAdFailedToLoad(
        baseAd: com.vungle.ads.z_2,
        adError: m1_2
    ) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    /**
     * Kind 6 reports banner revenue; every other kind reports app-open revenue, at most once per
     * listener. Both send revenue as a Float with the currency fixed to USD.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            6 -> {
                val bannerAd = target as AppLovinBannerAd
                val revenue = ad.revenue.toFloat()
                val revenuePrecision = ad.revenuePrecision
                val networkName = ad.networkName
                // The banner branch takes the ad unit from its own view, while the other branch
                // takes it from the MaxAd.
                val adUnitId = bannerAd.maxAdView.adUnitId
                val networkPlacement = ad.networkPlacement
                val adTag = bannerAd.tag
                val listener = bannerAd.rewardCallback
                if (listener != null) {
                    listener.reportBannerRevenue(revenue, "USD", revenuePrecision, networkName, adUnitId, networkPlacement, adTag)
                }
            }
            else -> {
                val manager: AdController = target as AppOpenAdManager
                val slot = manager.callbacks as AdState
                val revenue = ad.revenue.toFloat()
                val revenuePrecision = ad.revenuePrecision
                // The network name and tag come from the manager here, not from the paid ad.
                val networkLabel = manager.networkName
                val adUnitId = ad.adUnitId
                val networkPlacement = ad.networkPlacement
                val adTag = manager.placement
                val controller = slot.controller as AdController
                // After the first report the listener is cleared, so a second paid event for the
                // same controller goes unreported until a new listener is set.
                val listener = controller.impressionListener as OneShotRevenueListener?
                if (listener != null) {
                    listener.onRevenue(revenue, "USD", revenuePrecision, networkLabel, adUnitId, networkPlacement, adTag)
                    controller.impressionListener = null
                }
            }
        }
    }

    /**
     * Reads the package name through the MultiCallback's Context and throws NullPointerException
     * with that message if it is null.
     */
    override fun get(): Any {
        return ((target as MultiCallback).target as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Returning false leaves the submit to SearchView's default handling.
     */
    override fun onQueryTextSubmit(s: String): Boolean {
        return false
    }

    /**
     * Reloads every verse on each change, stores the list on the activity, and shows the verses
     * whose book name or verse text contains the query, ignoring case.
     */
    override fun onQueryTextChange(s: String): Boolean {
        val act = target as HighlightActivity
        act.verseLoader.getAll().also { act.verses = it }
        val alBooks = ArrayList<BibleVerse>()
        // An empty query shows the full reloaded list with no filtering.
        if ("" == s) {
            HighlightActivity.showFilteredVerses(act, act.verses, s)
            return true
        }
        // The stored list must be an ArrayList of BibleVerse, or the cast fails.
        for (data in act.verses as ArrayList<BibleVerse>) {
            // Both sides are uppercased with Locale.ROOT, so typing gen matches the book name
            // Genesis through GEN inside GENESIS.
            if (ModelBible.getBookName(data.book).trim().uppercase(Locale.ROOT)
                    .contains(s.uppercase(Locale.ROOT)) ||
                ModelBible.getVerseValue(data.book, data.chapter, data.verse).trim()
                    .uppercase(Locale.ROOT).contains(s.uppercase(Locale.ROOT))) {
                alBooks.add(data)
            }
        }
        // The filtered list is shown either way, even when empty; only the returned flag tells
        // whether anything matched.
        if (alBooks.size > 0) {
            HighlightActivity.showFilteredVerses(act, alBooks, s)
            return true
        } else {
            HighlightActivity.showFilteredVerses(act, alBooks, s)
            return false
        }
    }

    fun getVersion(): Int {
        return 1
    }

    fun getUuid(): UUID {
        return C.UUID_NIL
    }

    fun handleEventDirect(event: EventDispatcher?) {

    }

    fun attachEvents(event: EventDispatcher?) {

    }

    companion object {
        /**
         * Argument order differs from obtain, which takes the hierarchical flag before the
         * selection mode; the result is a kind-22 wrapper.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int,
              selectionMode: Int, isHierarchical: Boolean): MultiDelegate = MultiDelegate(
            AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount,
            isHierarchical, selectionMode), 22)
    }

    /**
     * Ordinal 0 reads morning favorites, 1 night, 2 devotion; any other ordinal returns an empty
     * list without touching the database. Rows come newest first: by year, then month, then day,
     * all descending.
     */
    fun getFavorites(type: FavoriteType): ArrayList<Favorite> {
        val ordinal = type.ordinal
        val dao = target as BatchState
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return ArrayList()
                }
                // A query with no bound arguments; it goes back to the pool in the finally block.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM favorite WHERE isDevotionFavorite = 1 ORDER BY year DESC, month DESC, day DESC", 0)
                val database = dao.database as FavoriteDatabase_Impl
                // Room throws here if a suspending transaction is running on this thread.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = database.query(query, null)
                val list = try {
                    val yearIndex = getColumnIndexOrThrow(cursor, "year")
                    val monthIndex = getColumnIndexOrThrow(cursor, "month")
                    val dayIndex = getColumnIndexOrThrow(cursor, "day")
                    val morningIndex = getColumnIndexOrThrow(cursor, "isMorningFavorite")
                    val nightIndex = getColumnIndexOrThrow(cursor, "isNightFavorite")
                    val devotionIndex = getColumnIndexOrThrow(cursor, "isDevotionFavorite")
                    // Sized from the row count so filling it needs no regrowth.
                    val favorites = ArrayList<Favorite>(cursor.count)
                    while (cursor.moveToNext()) {
                        val favorite = Favorite()
                        favorite.year = cursor.getInt(yearIndex)
                        favorite.month = cursor.getInt(monthIndex)
                        favorite.day = cursor.getInt(dayIndex)
                        // Stored flags are integers, and any nonzero value reads as true.
                        favorite.isMorningFavorite = cursor.getInt(morningIndex) != 0
                        favorite.isNightFavorite = cursor.getInt(nightIndex) != 0
                        favorite.isDevotionFavorite = cursor.getInt(devotionIndex) != 0
                        favorites.add(favorite)
                    }
                    favorites
                } finally {
                    cursor.close()
                    query.release()
                }
                return list
            }
            // Same read as the devotion branch, filtered on the night flag.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM favorite WHERE isNightFavorite = 1 ORDER BY year DESC, month DESC, day DESC", 0)
            val database = dao.database as FavoriteDatabase_Impl
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = database.query(query, null)
            val list = try {
                val yearIndex = getColumnIndexOrThrow(cursor, "year")
                val monthIndex = getColumnIndexOrThrow(cursor, "month")
                val dayIndex = getColumnIndexOrThrow(cursor, "day")
                val morningIndex = getColumnIndexOrThrow(cursor, "isMorningFavorite")
                val nightIndex = getColumnIndexOrThrow(cursor, "isNightFavorite")
                val devotionIndex = getColumnIndexOrThrow(cursor, "isDevotionFavorite")
                val favorites = ArrayList<Favorite>(cursor.count)
                while (cursor.moveToNext()) {
                    val favorite = Favorite()
                    favorite.year = cursor.getInt(yearIndex)
                    favorite.month = cursor.getInt(monthIndex)
                    favorite.day = cursor.getInt(dayIndex)
                    favorite.isMorningFavorite = cursor.getInt(morningIndex) != 0
                    favorite.isNightFavorite = cursor.getInt(nightIndex) != 0
                    favorite.isDevotionFavorite = cursor.getInt(devotionIndex) != 0
                    favorites.add(favorite)
                }
                favorites
            } finally {
                cursor.close()
                query.release()
            }
            return list
        }
        // Same read again, filtered on the morning flag, for ordinal 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM favorite WHERE isMorningFavorite = 1 ORDER BY year DESC, month DESC, day DESC", 0)
        val database = dao.database as FavoriteDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = database.query(query, null)
        val list = try {
            val yearIndex = getColumnIndexOrThrow(cursor, "year")
            val monthIndex = getColumnIndexOrThrow(cursor, "month")
            val dayIndex = getColumnIndexOrThrow(cursor, "day")
            val morningIndex = getColumnIndexOrThrow(cursor, "isMorningFavorite")
            val nightIndex = getColumnIndexOrThrow(cursor, "isNightFavorite")
            val devotionIndex = getColumnIndexOrThrow(cursor, "isDevotionFavorite")
            val favorites = ArrayList<Favorite>(cursor.count)
            while (cursor.moveToNext()) {
                val favorite = Favorite()
                favorite.year = cursor.getInt(yearIndex)
                favorite.month = cursor.getInt(monthIndex)
                favorite.day = cursor.getInt(dayIndex)
                favorite.isMorningFavorite = cursor.getInt(morningIndex) != 0
                favorite.isNightFavorite = cursor.getInt(nightIndex) != 0
                favorite.isDevotionFavorite = cursor.getInt(devotionIndex) != 0
                favorites.add(favorite)
            }
            favorites
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Returns the first row for that year, month and day, or null when none exists. Bound
     * parameters are numbered from 1.
     */
    fun findFavorite(year: Int, month: Int, day: Int): Favorite? {
        val dao = target as BatchState
        val query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE year=? AND month=? AND day=?", 3)
        val isSet = true
        query.bindLong(1, year.toLong())
        query.bindLong(2, month.toLong())
        query.bindLong(3, day.toLong())
        val database = dao.database as FavoriteDatabase_Impl
        database.assertNotSuspendingTransaction()
        var favorite: Favorite? = null
        val cursor: Cursor = database.query(query, null)
        try {
            val yearIndex = getColumnIndexOrThrow(cursor, "year")
            val monthIndex = getColumnIndexOrThrow(cursor, "month")
            val dayIndex = getColumnIndexOrThrow(cursor, "day")
            val morningIndex = getColumnIndexOrThrow(cursor, "isMorningFavorite")
            val nightIndex = getColumnIndexOrThrow(cursor, "isNightFavorite")
            val devotionIndex = getColumnIndexOrThrow(cursor, "isDevotionFavorite")
            if (cursor.moveToFirst()) {
                favorite = Favorite()
                favorite.year = cursor.getInt(yearIndex)
                favorite.month = cursor.getInt(monthIndex)
                favorite.day = cursor.getInt(dayIndex)
                favorite.isMorningFavorite = cursor.getInt(morningIndex) != 0
                favorite.isNightFavorite = cursor.getInt(nightIndex) != 0
                // Maps a nonzero stored value to true.
                favorite.isDevotionFavorite = if (cursor.getInt(devotionIndex) == 0) false else isSet
            }
        } finally {
            cursor.close()
            query.release()
        }
        return favorite
    }

    /**
     * Changes only the flag for the given type; the other flags keep their stored values, or start
     * at their defaults for a new row. Setting a flag to false updates the row and never deletes
     * it.
     */
    fun setFavoriteFlag(
        year: Int, month: Int, day: Int, isFavorite: Boolean,
        type: FavoriteType
    ) {
        val isInsert: Boolean
        // The lookup runs outside the write transaction below.
        var entry = findFavorite(year, month, day)
        isInsert = if (entry == null) {
            entry = Favorite()
            entry.year = year
            entry.month = month
            entry.day = day
            true
        } else {
            false
        }
        // An ordinal outside 0 to 2 changes no flag, but the row is still inserted or updated.
        when (type.ordinal) {
            0 -> entry.isMorningFavorite = isFavorite
            1 -> entry.isNightFavorite = isFavorite
            2 -> entry.isDevotionFavorite = isFavorite
        }
        val dao = target as BatchState
        if (isInsert) {
            val database = dao.database as FavoriteDatabase_Impl
            database.assertNotSuspendingTransaction()
            // If setTransactionSuccessful is not reached, for example after an exception,
            // endTransaction rolls the write back.
            database.beginTransaction()
            try {
                (dao.insertAdapter as EntityInsertionAdapter<Favorite>).insertAndReturnId(entry)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } else {
            val database = dao.database as FavoriteDatabase_Impl
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (dao.updateAdapter as EntityDeletionOrUpdateAdapter<Favorite>).handle(entry)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Shows the year and the month padded to two digits, so year 7 and month 3 read 7/03. The
     * arrows hide at the ends: with 12 pages, page 0 hides the back arrow and page 11 hides the
     * forward arrow.
     */
    override fun updateMonthLabel(year: Int, month: Int) {
        with(target as DailyCommActivity) {
            titleText.text = String.format(
                Locale.getDefault(),
                "%d/%02d",
                year,
                month
            )
            prevArrow.visibility = if (calendarView.currentItem == 0) View.INVISIBLE else View.VISIBLE
            nextArrow.visibility = if (calendarView.currentItem == calendarView.fragments.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
