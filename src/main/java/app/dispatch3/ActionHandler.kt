/*
 * Implements many unrelated listener and callback interfaces in one class, with each behaviour
 * chosen by the object held in target and, for invoke and onQueryTextChange, by kind. Each
 * constructor fixes kind and often builds or stores the object the callbacks will act on, such as
 * an IntList, a DAO, a thread pool, an insets controller, a content info or an accessibility
 * provider. Most callbacks cast target to the one type they need without checking, so a handler
 * only works for the callbacks that match the object it was built with, and any other call throws
 * ClassCastException. build and initBillingClient write back into target, lazily creating a
 * FadeTransition or BillingClient on first use. A companion object keeps one lazily created shared
 * instance.
 */
package app.dispatch3

import accessibility.AccessibilityNodeProviderAdapter
import accessibility.AccessibilityNodeProviderImpl
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import accessibility.ViewCommand

import ads.Action

import adevents.AdLoadListener
import adevents.AdPlacement

import adload.AdLoadTask

import ads.AdState as AdCallbackHolder
import admanager.AdRequestHandler
import ads.RevenueReporter as AdValueReporter
import ads.AdController as BaseAdController
import ads.InterstitialAdHolder as InterstitialAdController
import ads.ResponseInfos as ResponseInfoHelper
import ads.OneShotRevenueListener as RevenueListener

import app.ads.ScarRewardedAdController

import adstore.AdStore

import adunits.AdUnit

import app.bookmarks.Bookmark

import app.callbacks.MainDeferredTask
import app.callbacks.MultiAnimatorListener
import app.callbacks.SimpleAnimatorListener
import app.callbacks.MainDeferredTask as TrackedScreen

import dao.DatabaseHolder

import app.threading.NamedThreadFactory


import bitmap.LazyDrawableResource

import collections.IntList

import conf.ConfFileNames

import construct.ObjectConstructor

import content.ContentInfoApi25

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorParams

import engine.ResourceHolder

import holder.ViewHolderBinding

import layout.LayoutBinding

import com.bumptech.glide.load.DataSource as DataOrigin
import com.bumptech.glide.load.Options as LoadOptions

import notes.Note

import prayer.Prayer

import com.google.gson.internal.reflect.ReflectionHelper as ReflectUtils

import lifecycle.ResultCallback

import reward.RewardController
import reward.RewardLoadTask
import reward.RewardShowTask

import androidx.appcompat.widget.SearchView.OnQueryTextListener as QueryTextListener

import shared.SharedAction
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as SharedListener

import com.android.billingclient.api.BillingClient
import androidx.room.util.getColumnIndexOrThrow

import transition.FadeTransition
import transition.NoViewTransition
import transition.TransitionProvider
import transition.ViewTransition

import sound.ToastHelper as Toasts

import androidx.core.util.ObjectsCompat as ObjectUtils

import view.InsetsControllerApi20
import view.InsetsControllerApi23
import view.InsetsControllerApi26
import view.InsetsControllerApi30
import androidx.core.view.ViewCompat as LayoutDirectionHelper
import androidx.core.view.ViewCompat as ViewHelper
import androidx.core.view.ViewCompat as WindowFitHelper
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

import wrapper.ControllerRef

import android.animation.ObjectAnimator
import android.content.ClipDescription
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.code.bibleproject.R
import com.code.bibleproject.activity.BookmarksActivity
import com.code.bibleproject.activity.DailyPlanActivity
import com.code.bibleproject.activity.NoteActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.code.bibleproject.bible.ModelBible
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.behavior.SwipeDismissBehavior

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class ActionHandler : SharedListener,
    OnUserEarnedRewardListener,
    OnPaidEventListener,
    MaxAdRevenueListener,
    WindowInsetsListener,
    AdLoadListener,
    TransitionProvider,
    ViewCommand,
    AdRequestHandler,
    ObjectConstructor, QueryTextListener, Action {

    // Selects which of the shared behaviours this handler performs
    @JvmField
    val kind: Int

    /**
     * The object the callbacks act on. Its runtime type must match the callback being called,
     * because each method casts it blindly. It may be null until a method such as build or
     * initBillingClient creates and stores one.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null. The Boolean is never read; it only gives this signature a different
     * shape from constructor(kind: Int), which always fills target. getAppInstance builds its
     * singleton this way.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Appends flag to the IntList in target only when isProtected is true; with false the call has
     * no effect and target is not even used beyond the cast.
     */
    fun applyFlag(flag: Int, isProtected: Boolean) {
        val flags = target as IntList

        if (isProtected) {
            flags.add(flag)
        }
    }

    /**
     * Images served from the memory cache get the shared no-op transition, so they appear without
     * a fade. Every other data source gets a FadeTransition that is created on the first such
     * call, cached in target and returned again on later calls. If target already holds some other
     * non-null type, the cast throws.
     */
    override fun build(keepPolicy: DataOrigin): ViewTransition {
        return if (keepPolicy == DataOrigin.MEMORY_CACHE) {
            NoViewTransition.instance
        } else {
            if ((target as FadeTransition?) == null) {
                target = FadeTransition()
            }
            target as FadeTransition
        }
    }

    /**
     * Copies the latest insets onto the CoordinatorLayout in target and only does work when they
     * differ from the stored ones. ObjectUtils.equals treats a null stored value as different from
     * non-null insets, so the first call applies.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val group = target as CoordinatorLayout
        if (!ObjectUtils.equals(group.p, insets)) {
            group.p = insets
            // q records whether the top system inset is positive. The layout skips drawing only
            // when that is false and it has no background; for example, a top inset of 0 with no
            // background sets willNotDraw to true.
            group.q = insets.systemWindowInsetTop > 0
            group.setWillNotDraw(!group.q && group.background == null)
            val impl = insets
            if (!impl.isConsumed()) {
                val childCount = group.childCount
                for (i in 0 until childCount) {
                    val child = group.getChildAt(i)
                    if (WindowFitHelper.getFitsSystemWindows(child) && (child.layoutParams as CoordinatorParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            // Because requestLayout sits inside the change check, delivering identical insets
            // again costs no layout pass.
            group.requestLayout()
        }
        // Hands back the same insets object it received, whether or not anything changed.
        return insets
    }

    /**
     * Fades the DailyPlanActivity bottom bar by vertical scroll position. In NestedScrollView's
     * listener the third and fifth arguments are the new and old Y positions, so scrollX and
     * oldScrollX here hold Y values. The ratio is scroll divided by the bar's height, clamped to
     * 1.
     */
    override fun onScrollChange(v: NestedScrollView, horizontal: Int, scrollX: Int, oldHorizontal: Int, oldScrollX: Int) {
        val activity = target as DailyPlanActivity
        val maxHeight = activity.bottomLayout.height
        // At the very top the bar becomes fully opaque, whichever way the scroll went.
        if (scrollX == 0) {
            activity.bottomLayout.alpha = 1.0f
        }
        if (scrollX > oldScrollX) {
            // Example: with a bar 200 px tall, scrolling down to 150 gives 0.75, which is above
            // 0.5, so the bar turns white with alpha 0.75; scrolling to 500 gives 2.5, clamped to
            // 1. With a zero-height bar any positive scroll divides to Infinity and is clamped to
            // 1.
            var amount = scrollX.toFloat() / maxHeight.toFloat()
            if (amount > 1.0f) {
                amount = 1.0f
            }
            if (amount > 0.5f) {
                val colorWhite: Int = activity.resources.getColor(R.color.white)
                activity.bottomLayout.setBackgroundColor(colorWhite)
                activity.iconView.setImageResource(R.drawable.ic_app_icon_foreground)
                activity.bottomLayout.alpha = amount
            } else if (Math.abs(amount - 0.5f) < 0.00000001) {
                val colorWhite: Int = activity.resources.getColor(R.color.white)
                activity.bottomLayout.setBackgroundColor(colorWhite)
                activity.iconView.setImageResource(R.drawable.ic_app_icon_foreground)
                val bottomLayoutAnimation = ObjectAnimator.ofFloat(
                    activity.bottomLayout,
                    "alpha",
                    0f,
                    amount
                )
                bottomLayoutAnimation.duration = 500 // Set the duration of the animation
                bottomLayoutAnimation.addListener(SimpleAnimatorListener(0))
                bottomLayoutAnimation.start()
            }
        }
        // Scrolling up uses the same ratio. Above 0.5 the bar stays white with that alpha. At
        // exactly half it animates from 0.5 back to 1 without changing colour. Below half it
        // switches back to the default colour and the daily plan logo at full opacity.
        if (scrollX < oldScrollX) {
            var amount = scrollX.toFloat() / maxHeight.toFloat()
            if (amount > 1.0f) {
                amount = 1.0f
            }
            if (amount > 0.5f) {
                val colorWhite: Int = activity.resources.getColor(R.color.white)
                activity.bottomLayout.setBackgroundColor(colorWhite)
                activity.iconView.setImageResource(R.drawable.ic_app_icon_foreground)
                activity.bottomLayout.alpha = amount
            } else if (Math.abs(amount - 0.5f) < 0.00000001) {
                val bottomLayoutAnimation = ObjectAnimator.ofFloat(
                    activity.bottomLayout,
                    "alpha",
                    amount,
                    1f
                )
                bottomLayoutAnimation.duration = 500 // Set the duration of the animation
                bottomLayoutAnimation.addListener(MultiAnimatorListener(this, 0))
                bottomLayoutAnimation.start()
            } else {
                val colorWhite: Int = activity.resources.getColor(R.color.defaultColor)
                activity.bottomLayout.setBackgroundColor(colorWhite)
                activity.iconView.setImageResource(R.drawable.logo_dailyplan)
                activity.bottomLayout.alpha = 1.0f
            }
        }
    }

    /**
     * Wraps a non-null resource in a LazyDrawableResource built with the Resources held in target.
     * A null resource yields null without touching target, and options are ignored.
     */
    override fun wrap(resource: ResourceHolder?, options: LoadOptions?): ResourceHolder? {
        return if (resource == null) {
            null
        } else LazyDrawableResource(target as Resources, resource)
    }

    /**
     * Ignores imageType and always returns null.
     */
    fun createFallbackTarget(imageType: Int): NodeInfo? {
        return null
    }

    /**
     * Does nothing for a null context or when purchaseState is already 2 or 3. Otherwise it sets
     * the state to 2 before anything else, so a repeat call during the same attempt returns early.
     * The BillingClient is built once, with pending purchases enabled, and cached in target. Later
     * calls reuse it and start a fresh connection. Any exception while building or connecting sets
     * the state to 1 and passes a failure message with the exception text, together with the
     * context, to a helper. A client that was already built stays in target.
     */
    fun initBillingClient(context: ContextWrapper?) {
        if (context != null) {
            val state = BillingManager.purchaseState
            if (state != 2 && state != 3) {
                try {
                    BillingManager.purchaseState = 2
                    if ((target as BillingClient?) == null) {
                        val applicationContext: Context = context.applicationContext
                        val builder = BillingClient.newBuilder(applicationContext)
                        builder.enablePendingPurchases()
                        builder.setListener(PurchaseUpdateListener(0))
                        target = builder.build()
                    }
                    (target as BillingClient).startConnection(BillingStateListener(context, 0))
                } catch (e: Exception) {
                    BillingManager.purchaseState = 1
                    com.facebook.appevents.i.c(context, "billingClient create failed: " + e.message)
                }
            }
        }
    }

    fun createDefaultTarget(imageType: Int): NodeInfo? {
        return null
    }

    /**
     * Reads every my_prayer row, newest time first, from the database behind the holder in target.
     * It runs synchronously on the calling thread, which the database allows because main-thread
     * queries are enabled in constructor(Context), and it throws if called inside a suspending
     * transaction. Column indexes are resolved by name once, so a missing column throws before any
     * row is read. An empty table gives an empty list.
     */
    val allPrayers: ArrayList<Prayer>
        get() {
            val holder = target as DatabaseHolder
            val qVar = RoomSQLiteQuery.acquire("SELECT * FROM my_prayer ORDER BY time DESC", 0)
            val database: RoomDatabase = holder.database as MyPrayersDatabase_Impl
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = database.query(qVar, null)
            try {
                val id = getColumnIndexOrThrow(cursor, "id")
                val year = getColumnIndexOrThrow(cursor, "year")
                val month = getColumnIndexOrThrow(cursor, "month")
                val day = getColumnIndexOrThrow(cursor, "day")
                val prayer = getColumnIndexOrThrow(cursor, "prayer")
                val time = getColumnIndexOrThrow(cursor, "time")
                val moodId = getColumnIndexOrThrow(cursor, "mood_id")
                val result = ArrayList<Prayer>(cursor.count)
                while (cursor.moveToNext()) {
                    // Prayer takes text, year, month, time, day and mood id in that order, which
                    // differs from the column lookup order above. id is assigned after
                    // construction.
                    val item = Prayer(
                        cursor.getString(prayer),
                        cursor.getInt(year),
                        cursor.getInt(month),
                        cursor.getLong(time),
                        cursor.getInt(day),
                        cursor.getInt(moodId)
                    )
                    item.id = cursor.getInt(id)
                    result.add(item)
                }
                return result
            } finally {
                // The cursor is closed and the pooled query released even when mapping a row
                // throws.
                cursor.close()
                qVar.release()
            }
        }

    override fun invoke() {
        when (kind) {
            15 -> {
                ((((target as RewardShowTask).parent.host as ViewHolderBinding).binding as LayoutBinding).rewardContainer as LinearLayout).visibility =
                    View.INVISIBLE
            }

            16 -> {
                if (!(target as RewardController).completed) {
                    Toasts.show(2131820562)
                }
            }

            17 -> {
                (((target as RewardLoadTask).parent.host as ControllerRef).controller as RewardController).loadingView.visibility =
                    View.INVISIBLE
            }

            18 -> {
                if (!(((target as RewardLoadTask).parent.host as ControllerRef).controller as RewardController).completed) {
                    Toasts.show(2131820551)
                }
            }

            26 -> {
                com.facebook.appevents.m_2.a((target as TrackedScreen).activity, "A_N_P_CL", null)
            }

            else -> {
                (target as ResultPageActivity).startPauseTaskIfNeeded()
            }
        }
    }

    /**
     * Binds id to the single placeholder, at index 1 because SQLite parameters are 1-based, and
     * maps only the first row. When no row matches, the result is null. It uses the same thread
     * rule and cleanup as allPrayers.
     */
    fun getPrayerById(id: Int): Prayer? {
        val holder = target as DatabaseHolder
        val qVar = RoomSQLiteQuery.acquire("SELECT * FROM my_prayer WHERE id=?", 1)
        qVar.bindLong(1, id.toLong())
        val database: RoomDatabase = holder.database as MyPrayersDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor2: Cursor = database.query(qVar, null)
        try {
            val columnIndexOrThrow = getColumnIndexOrThrow(cursor2, "id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor2, "year")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor2, "month")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor2, "day")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor2, "prayer")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor2, "time")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor2, "mood_id")
            var _result: Prayer? = null
            if (cursor2.moveToFirst()) {
                _result = Prayer(
                    cursor2.getString(columnIndexOrThrow5),
                    cursor2.getInt(columnIndexOrThrow2),
                    cursor2.getInt(columnIndexOrThrow3),
                    cursor2.getLong(columnIndexOrThrow6),
                    cursor2.getInt(columnIndexOrThrow4),
                    cursor2.getInt(columnIndexOrThrow7)
                )
                val _tmpId: Int
                _tmpId = cursor2.getInt(columnIndexOrThrow)
                _result.id = _tmpId
            }
            return _result
        } finally {
            cursor2.close()
            qVar.release()
        }
    }

    /**
     * Ignores all arguments and always reports the command as not handled.
     */
    fun handleCommand(code: Int, arg1: Int, arg2: Bundle?): Boolean {
        return false
    }

    /**
     * Stores the task's ad unit in the store's ads under the placement's id, overwriting any entry
     * already kept for that id.
     */
    override fun onAdLoaded() {
        val task = target as AdLoadTask
        (task.store as AdStore).ads[(task.placement as AdPlacement).id] = task.adUnit as AdUnit
    }

    /**
     * Forwards an AppLovin MAX revenue event to the one-shot revenue listener of the controller
     * reached through the holder's callbacks. Revenue is narrowed from double to float and the
     * currency is always given as USD. The network placement is passed as the mediation id.
     * Clearing the listener after the call means later paid events for that controller reach no
     * listener.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val adRevenuePaidEvent: BaseAdController = this.target as InterstitialAdController
        val adLogger = adRevenuePaidEvent.callbacks as AdCallbackHolder
        val revenue = ad.revenue.toFloat()
        val adRevenuePrecision = ad.revenuePrecision
        val adNetwork = adRevenuePaidEvent.networkName
        val adPlace = ad.adUnitId
        val mediationId = ad.networkPlacement
        val callback = adRevenuePaidEvent.placement
        val adLoggerManager = adLogger.controller as BaseAdController
        val revenueCallback = adLoggerManager.impressionListener as RevenueListener?
        if (revenueCallback != null) {
            revenueCallback.onRevenue(revenue, "USD", adRevenuePrecision, adNetwork, adPlace, mediationId, callback)
            adLoggerManager.impressionListener = null
        }
    }

    /**
     * Converts micros to units, e.g. 1_250_000 micros becomes 1.25. The revenue listener fires
     * once and is then cleared, so only the first paid event per controller reaches it.
     * AdValueReporter still runs on every event where the loaded ad is non-null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val revenue = adValue.valueMicros / 1_000_000.0f
        val adRevenuePaidEvent = target as InterstitialAdController
        val adPlace = (adRevenuePaidEvent.ad as InterstitialAd).adUnitId
        val adLogger = adRevenuePaidEvent.callbacks as AdCallbackHolder
        val currencyCode = adValue.currencyCode
        val adRevenuePrecision = adValue.precisionType.toString()
        val adNetwork = adRevenuePaidEvent.networkName
        // Unlike onAdRevenuePaid, the currency comes from the AdValue, the precision is the type's
        // string form, and the mediation id is the adapter name from the ad's response info.
        val mediationId = ResponseInfoHelper.adapterName((adRevenuePaidEvent.ad as InterstitialAd).responseInfo)
        val callback = adRevenuePaidEvent.placement
        val adLoggerManager = adLogger.controller as BaseAdController
        val revenueCallback = adLoggerManager.impressionListener as RevenueListener?
        if (revenueCallback != null) {
            revenueCallback.onRevenue(
                revenue,
                currencyCode,
                adRevenuePrecision,
                adNetwork,
                adPlace,
                mediationId,
                callback
            )
            adLoggerManager.impressionListener = null
        }
        val adResponseInfo = adRevenuePaidEvent.ad as InterstitialAd?
        if (adResponseInfo != null) {
            AdValueReporter.report(adResponseInfo.responseInfo, adValue)
        }
    }

    /**
     * Ignores the RewardItem's type and amount and only tells the controller's listener that a
     * reward was earned.
     */
    override fun onUserEarnedReward(rewardedItem: RewardItem) {
        val callback = target as ScarRewardedAdController
        callback.listener.onUserEarnedReward()
    }

    /**
     * When the SwipeDismissBehavior in target allows dismissing the child, the child is shifted
     * fully off screen by its own width and made transparent, and the method returns true.
     * Otherwise the view is left untouched and false is returned. Layout direction 1 is
     * right-to-left. Example: for a 300 px child in a left-to-right layout, c equal to 1 gives an
     * offset of -300, while c equal to 0 gives +300. Any other c also moves it right.
     */
    override fun accept(child: View): Boolean {

        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(child)) {
            val isRtl = if (LayoutDirectionHelper.getLayoutDirection(child) == 1) 1 else 0
            val direction = behavior.c
            val towardsLeft =
                direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0
            val targetX = if (towardsLeft) -child.width else child.width
            ViewHelper.offsetLeftAndRight(child, targetX)
            child.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Creates a new instance through the no-argument Constructor held in target. Reflective
     * failures are rethrown as RuntimeException, with a message naming the constructor through
     * ReflectUtils.constructorToString. IllegalAccessException instead gets a fixed Gson message.
     */
    override fun construct(): Any? {

        val constructor = target as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectUtils.constructorToString(
                    constructor
                ) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // Expose the exception thrown by the constructor itself
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectUtils.constructorToString(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Stores an object built elsewhere under the given kind. The caller must choose a kind that
     * matches the object, because invoke and onQueryTextChange pick their branch from kind and
     * then cast target.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Uses kind 1 and points target at the prayer DAO. The database is built at most once, under a
     * lock on the database class, and kept in MyPrayersDatabase.instance for later calls.
     * Main-thread queries are allowed, so allPrayers and getPrayerById can run synchronously.
     */
    constructor(mainActivityInterfaceImpl: Context) {
        this.kind = 1
        val myPrayersDatabase: MyPrayersDatabase
        synchronized(MyPrayersDatabase::class.java) {
            if (MyPrayersDatabase.instance == null) {
                val builder = ConfFileNames.databaseBuilder(
                    mainActivityInterfaceImpl.applicationContext,
                    MyPrayersDatabase::class.java,
                    "my_prayer.db"
                )
                builder.allowMainThreadQueries()
                MyPrayersDatabase.instance = builder.build() as MyPrayersDatabase
            }
            myPrayersDatabase = MyPrayersDatabase.instance
        }
        this.target = myPrayersDatabase.prayerDao
    }

    /**
     * Returning false leaves submit handling to SearchView's default action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Kind 24 filters bookmarks and any other kind filters notes. Both reload the full list from
     * storage on every change. An empty query shows everything. Otherwise a match is a substring
     * test after upper-casing both sides with Locale.ROOT; for example, "gen" matches the book
     * name "Genesis" because "GENESIS" contains "GEN". The list is refreshed even with no matches,
     * so it shows empty. The result is false only when a non-empty query matched nothing.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        return when (kind) {
            24 -> {
                val currentSearchActivity = target as BookmarksActivity
                currentSearchActivity.bookmarks = currentSearchActivity.bookmarkStore.getAllBookmarks()
                val filteredBookmarks = ArrayList<Bookmark>()
                var found = true
                if ("" == query) {
                    BookmarksActivity.populateAdapter(
                        currentSearchActivity,
                        currentSearchActivity.bookmarks,
                        query
                    )
                } else {
                    for (bookmark in currentSearchActivity.bookmarks as ArrayList<Bookmark>) {
                        if (ModelBible.getBookName(bookmark.book).trim().uppercase(Locale.ROOT)
                                .contains(query!!.uppercase(Locale.ROOT)) || ModelBible.getVerseValue(
                                bookmark.book,
                                bookmark.chapter,
                                bookmark.verse
                            ).trim().uppercase(Locale.ROOT).contains(query!!.uppercase(Locale.ROOT))
                        ) {
                            filteredBookmarks.add(bookmark)
                        }
                    }

                    if (filteredBookmarks.size > 0) {
                        BookmarksActivity.populateAdapter(
                            currentSearchActivity,
                            filteredBookmarks,
                            query
                        )
                    } else {
                        BookmarksActivity.populateAdapter(
                            currentSearchActivity,
                            filteredBookmarks,
                            query
                        )
                        found = false
                    }
                }
                found
            }

            else -> {
                val noteActivity = target as NoteActivity
                noteActivity.notes = noteActivity.noteRepository.getAllNotes()
                val filteredNotes = ArrayList<Note>()
                var found = true
                if ("" == query) {
                    noteActivity.showNotes(query, noteActivity.notes)
                } else {
                    // A note matches on its own trimmed text or on the trimmed text of the verse
                    // it points to.
                    for (note in noteActivity.notes as ArrayList<Note>) {
                        if (note.text.trim().uppercase(Locale.ROOT)
                                .contains(query!!.uppercase(Locale.ROOT)) || ModelBible.getVerseValue(
                                note.book,
                                note.chapter,
                                note.verse
                            ).trim().uppercase(Locale.ROOT).contains(query!!.uppercase(Locale.ROOT))
                        ) {
                            filteredNotes.add(note)
                        }
                    }
                    if (filteredNotes.size > 0) {
                        noteActivity.showNotes(query, filteredNotes)
                    } else {
                        noteActivity.showNotes(query, filteredNotes)
                        found = false
                    }
                }
                found
            }
        }
    }

    /**
     * Stores task as target under kind i; callback is never stored or read.
     */
    constructor(task: Any?, callback: Any?, i: Int) {
        this.kind = i
        this.target = task
    }

    /**
     * Uses kind 20 and picks the insets controller for the running API level, checking the newest
     * level first. For example, API 28 gets the API 26 variant, API 24 gets the API 23 variant,
     * and anything below 23 gets the API 20 variant. Only the API 30 variant is built without the
     * view.
     */
    constructor(window: Window, insetsMapper: View?) {
        this.kind = 20
        target = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(window)
        } else if (Build.VERSION.SDK_INT >= 26) {
            InsetsControllerApi26(
                window,
                insetsMapper
            )
        } else if (Build.VERSION.SDK_INT >= 23) {
            InsetsControllerApi23(
                window,
                insetsMapper
            )
        } else {
            InsetsControllerApi20(
                window,
                insetsMapper
            )
        }
    }

    /**
     * Uses kind 23. On API 25 and above it stores a ContentInfoApi25. Older devices get a
     * SharedAction holding the same three values, with 13 passed as its last argument.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.kind = 23
        target = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(
                contentUri,
                description,
                linkUri
            )
        } else {
            SharedAction(
                contentUri,
                description,
                linkUri,
                13
            )
        }
    }

    /**
     * Uses kind 13 with a pool that has no core threads, no thread limit and a SynchronousQueue.
     * Each submitted task goes straight to an idle thread or a new one. Threads idle for 60
     * seconds exit, so the pool holds no threads while unused.
     */
    constructor(threadFactory: NamedThreadFactory) {
        this.kind = 13
        target = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )

    }

    /**
     * Kind 21 builds an accessibility node provider bound to this handler, choosing the
     * implementation by API 26. Every other kind starts with an IntList created with 8 and false,
     * which is the list applyFlag appends to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {

            21 -> {
                target = if (Build.VERSION.SDK_INT >= 26) {
                    AccessibilityNodeProviderImpl(this)
                } else {
                    AccessibilityNodeProviderAdapter(this)
                }
            }
            else -> {
                target = IntList(8, false)
            }
        }
    }

    companion object {

        @JvmField
        var instance: ActionHandler? = null

        /**
         * Uses double-checked locking. The unlocked check avoids taking the lock once the instance
         * exists, and the second check inside the lock stops two racing threads from each creating
         * one. The shared handler has kind 0 and a null target. Because instance is a public
         * field, assigning it directly replaces what later calls return.
         */
        @JvmStatic
        fun getAppInstance(): ActionHandler {
            if (instance == null) {
                synchronized(ActionHandler::class.java) {
                    if (instance == null) {
                        instance = ActionHandler(0, false)
                    }
                }
            }
            return instance!!

        }
    }
}
