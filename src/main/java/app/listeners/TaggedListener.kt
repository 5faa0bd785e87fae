/*
 * Serves many unrelated listener roles from one class. Every method casts target to the type it
 * needs, such as a menu presenter, WorkDatabase, an ArrayDeque pool, a native ad adapter, a banner
 * ad or an activity. A caller must therefore build it with the target that matches the callbacks
 * it will receive, or the cast throws ClassCastException. The secondary constructors fix common
 * pairings of target and kind. invoke, onQueryTextChange and onQueryTextSubmit branch further on
 * kind.
 */
package app.listeners

import ads.Action
import ads.AdCallbacks
import ads.AdRequestFactory
import ads.AdUtils
import ads.BannerAd
import ads.ResponseInfos
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as g_2
import ads.scar.core.AdLoadListener
import ads.scar.core.ScarAdInfo
import ads.scar.loader.PreviewController
import ads.scar.loader.ScarAdLoaderFactory
import ads.scar.model.LoadedScarAd
import ads.scar.request.LoadRequest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.emoji2.text.a_2
import androidx.work.impl.WorkDatabase
import app.callbacks.ForceSplashActivity
import app.callbacks.SearchItemClickListener
import app.scheduling.TaskRunner
import appbar.ToolbarMenuCallback
import binding.LayoutHolder
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.code.bibleproject.R
import com.code.bibleproject.activity.BibleSearchActivity
import com.code.bibleproject.activity.MyPrayersCollectionActivity
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.activity.VIPActivity
import com.code.bibleproject.free_prayer.db.FreePrayDatabase
import com.facebook.D_2
import com.facebook.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import common.Holder
import androidx.room.Room as DatabaseFactory
import ads.DispatchTask
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoaderCallback
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.Logger
import media.AudioEventTask
import media.AudioRenderer
import mediation.NativeAdAdapter
import androidx.appcompat.view.menu.MenuBuilder as MenuBuilderHelper
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuHelper
import model.BindingHolder
import androidx.work.impl.model.Preference as PreferenceEntry
import pooling.PooledItem
import prayer.Prayer as PrayerItem
import search.SearchEntry
import tasks.TaggedRunnable
import ui.ScreenController
import ui.ScreenLayout
import util.ActivityUtils
import widget.ActionMenuHelper
import androidx.appcompat.widget.SearchView.OnQueryTextListener as QueryTextListener
import app.executor.TaskExecutor

class TaggedListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnPaidEventListener,
    Action,
    QueryTextListener,
    g_2,   // EmojiCompat.MetadataRepoLoader
    MenuCallback,
    PAGNativeAdInteractionListener,
    MenuPresenterCallback,
    AdLoadListener {

    // 1-arg secondary ctor (deque for kind==16, ArrayList otherwise)
    constructor(kind: Int) : this(
        target = if (kind == 16) ArrayDeque<PooledItem>() else ArrayList<Any?>(),
        kind = kind,
    )

    // 1-arg secondary ctor for FreePrayDatabase DAO
    constructor(activity: ForceSplashActivity) : this(
        target = buildFreePrayDao(activity),
        kind = 1
    )

    /**
     * Pairs the logger with kind 12; logEvent casts target back to this logger type.
     */
    constructor(logger: com.facebook.appevents.k_2) : this(target = logger, kind = 12)

    /**
     * Only the application context is kept, so an Activity passed in is not retained by this
     * listener.
     */
    constructor(context: Context) : this(target = context.applicationContext, kind = 11)

    override fun onCloseMenu(menu: MenuBuilderHelper, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its whole root menu with close(false). The close is then
        // forwarded to the presenter's callback when one is set.
        if (menu is SubMenuHelper) {
            menu.getRootMenu().close(false)
        }
        val callback = (target as ActionMenuHelper).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }
    override fun load(callback: LoaderCallback) {
        val defaultFactory = a_2("EmojiCompatInitializer", 0)
        // At most one worker thread is created, on demand, from the named factory.
        // allowCoreThreadTimeOut lets that thread end after 15 idle seconds, so nothing stays
        // alive once loading is done. The executor itself is handed to DispatchTask together with
        // the loader callback.
        val loop = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), defaultFactory).apply {
            allowCoreThreadTimeOut(true)
        }
        loop.execute(DispatchTask(this, callback, loop, 4))
    }

    override fun onMenuModeChange(menu: MenuBuilderHelper) {
        val callback = (target as ToolbarMenuCallback)
        // While the overflow menu is showing, a mode change is reported as the panel closing.
        // Otherwise the window callback first gets to prepare the panel, and the menu is reported
        // open only if it agrees.
        if (callback.actionBar.toolbar.isOverflowMenuShowing()) {
            callback.windowCallback.onPanelClosed(108, menu)
        } else if (callback.windowCallback.onPreparePanel(0, null, menu)) {
            callback.windowCallback.onMenuOpened(108, menu)
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilderHelper): Boolean {
        val presenter = target as ActionMenuHelper
        // The presenter's own menu is never forwarded and yields false. Any other submenu goes to
        // the callback, and the result is false when no callback is set.
        if (menu === presenter.menu) {
            return false
        }
        val callback = presenter.callback
        return callback?.onOpenSubMenu(menu) ?: false
    }


    fun logEvent(bundle: Bundle?, name: String?) {
        val appId = n_2.b()
        // The event is passed to logger.g only when D_2.b() returns true; otherwise the call does
        // nothing.
        if (D_2.b()) {
            val logger = target as com.facebook.appevents.k_2
            logger.g(bundle, name)
        }
    }

    /**
     * Hands out the stored id and advances the stored counter by one, wrapping at Int.MAX_VALUE.
     * Example with maxId 100: a stored 42 becomes 43 and 42 is returned. A stored 150 is first
     * advanced to 151, then reset to 1, and 0 is returned, so the next call returns 1.
     */
    fun nextJobSchedulerId(maxId: Int): Int {
        var nextId = 0
        // The class-wide lock stops two callers in this process from reading the same stored id
        // before either one writes the next value.
        synchronized(TaggedListener::class.java) {
            val workDatabase = target as WorkDatabase
            // The read and the increment share one transaction. endTransaction in finally closes
            // it even when a DAO call throws; the change is then not committed and the exception
            // propagates.
            workDatabase.beginTransaction()
            val currentId: Int = try {
                val storedId: Int = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
                // the stored id wraps around to 0 after Int.MAX_VALUE
                val following = if (storedId == Int.MAX_VALUE) 0 else storedId + 1
                workDatabase.preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", following.toLong()))
                workDatabase.setTransactionSuccessful()
                storedId
            } finally {
                workDatabase.endTransaction()
            }
            // An out-of-range id is not returned: the counter is reset to 1 and nextId stays 0.
            if (currentId < 0 || currentId > maxId) {
                (target as WorkDatabase).preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", 1L))
            } else {
                nextId = currentId
            }
        }
        return nextId
    }

    fun onAudioSinkError(e: Exception) {
        Logger.log("MediaCodecAudioRenderer", "Audio sink error", e)

        // The error is always logged. It is posted to the dispatcher's handler as an
        // AudioEventTask with code 6 only when a handler exists.
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 6))
        }
    }

    fun obtainItem(): PooledItem {
        var pool = target as ArrayDeque<PooledItem>
        var item: PooledItem? = null
        // Polling happens under the deque's own monitor, and releaseItem locks the same deque. An
        // empty pool yields a newly created PooledItem.
        synchronized(pool) {
            pool = target as ArrayDeque<PooledItem>
            item = pool.poll()
        }
        return item ?: PooledItem()
    }

    fun releaseItem(item: PooledItem) {
        // An item released while the pool already holds 10 is not kept and is left for garbage
        // collection.
        synchronized(target as ArrayDeque<*>) {
            val pool = target as ArrayDeque<PooledItem>
            // keeps at most 10 spare items
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    override fun onAdClicked() {
        // Native ad clicks and impressions are forwarded to the adapter's adCallback only when it
        // is set; dismissal is ignored.
        val callback = (target as NativeAdAdapter).adCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
    }

    override fun invoke() {

        // Kind 3 reports to m_2.a with the quiz activity and a fixed code, and kinds 6 and 7 hide
        // a view of their target. Every other kind expects a VIPActivity.
        when (kind) {

            3 -> com.facebook.appevents.m_2.a(target as QuizActivity, "BB_R_F", null)
            6 -> {
                val holder = (target as PreviewController).holder as Holder

                val imageView = (holder.value as BindingHolder).imageView as ImageView

                imageView.visibility = View.INVISIBLE
            }
            7 -> {

                val obj = target as ScreenController

                val adView = (obj.parent.holder as LayoutHolder).layout as ScreenLayout

                adView.contentView.visibility = View.INVISIBLE

            }
            else -> {
                val task = TaggedRunnable(this, 21)

                val activity: Activity = this.target as VIPActivity

                if (ActivityUtils.isActive(activity)) {
                    // If the activity is not active, the task is not run at all.
                    activity.runOnUiThread(task) // run this in UI Thread.
                }
            }
        }
    }



    override fun onAdLoaded() {

        val request = (target as LoadRequest)
        val loaderFactory = (request.factory as ScarAdLoaderFactory)

        val loadedScarAd: LoadedScarAd = request.ad as LoadedScarAd

        val adInfo: ScarAdInfo = request.info as ScarAdInfo

        // The loaded ad is stored in the factory's cache under the request info's key, so later
        // lookups by that key can find it.
        loaderFactory.cache.put(adInfo.key, loadedScarAd)
    }
    override fun onAdShowed() {
        val callback = (target as NativeAdAdapter).adCallback
        if (callback != null) {
            callback.reportAdImpression()
        }
    }

    override fun onMenuItemSelected(
        menu: MenuBuilderHelper,
        item: MenuItem
    ): Boolean {
        // Returning false reports the item as not handled by this callback.
        return false
    }

    override fun onPaidEvent(value: AdValue) {
        // Converts micro-units to whole currency units as a Float; for example, 2,500,000 micros
        // gives 2.5.
        val revenue = value.valueMicros / 1000000.0f
        val bannerAd = target as BannerAd
        val loadedAdUnitId = bannerAd.bannerView.adUnitId
        val adRequestParams: AdCallbacks = bannerAd.callbacks
        val currencyCode = value.currencyCode
        val precision = java.lang.String.valueOf(value.precisionType)
        val mediationInfo = ResponseInfos.adapterName(bannerAd.bannerView.responseInfo)
        val adSourceId = AdRequestFactory.getAdSourceInstanceId(bannerAd.bannerView.responseInfo)
        val adType = bannerAd.tag

        val bannerAdListener = adRequestParams.revenueListener

        // The revenue listener is optional. AdUtils.trackAdRevenue still runs when no listener is
        // set.
        bannerAdListener?.onRevenue(revenue, currencyCode, precision, mediationInfo, loadedAdUnitId, adSourceId, adType)

        bannerAd.bannerView?.let { AdUtils.trackAdRevenue(it.responseInfo, value) }
    }

    override fun onQueryTextChange(str: String): Boolean {
        when (kind) {
            // Kind 8 acts only when the query is cleared; it then rebuilds the list from the
            // entries stored under the current state key. It shows state 1001 when any entries
            // exist and 1002 when none do, gives both tabs the same look, sets searchMode 2001 and
            // refreshes. It returns false for every text.
            8 -> {
                if (str == "") {
                    val bibleSearchActivity: BibleSearchActivity = target as BibleSearchActivity
                    val filterList = bibleSearchActivity.store.query(
                        bibleSearchActivity.state.key
                    )
                    if (filterList!!.size > 0) {
                        bibleSearchActivity.showState(1001)
                        val arrayList = ArrayList<String>()
                        // Only each entry's text is shown. The click listener gets the same list,
                        // so its positions match the adapter rows.
                        for (obj in filterList as ArrayList<SearchEntry>) {
                            arrayList.add(obj.text)
                        }
                        bibleSearchActivity.resultList!!.setOnItemClickListener(
                            SearchItemClickListener(
                                this,
                                arrayList,
                                1
                            )
                        )
                        bibleSearchActivity.resultList!!.setAdapter(
                            ArrayAdapter<String>(
                                bibleSearchActivity, 17367043, arrayList
                            )
                        )
                    }
                    else {
                        bibleSearchActivity.showState(1002)
                    }

                    bibleSearchActivity.searchMode = 2001
                    bibleSearchActivity.firstTab!!.setBackground(
                        bibleSearchActivity.getDrawable(
                            R.drawable.selected_button_back
                        )
                    )
                    bibleSearchActivity.firstTab!!.setTextColor(-16777216)
                    bibleSearchActivity.secondTab!!.setBackground(
                        bibleSearchActivity.getDrawable(
                            R.drawable.selected_button_back
                        )
                    )
                    bibleSearchActivity.secondTab!!.setTextColor(-16777216)
                    bibleSearchActivity.refresh()
                }

                return false
            }
            else -> {
                val arrayList = ArrayList<PrayerItem>()
                var z = true
                val myPrayersCollectionActivity = target as MyPrayersCollectionActivity

                // An empty query shows the full prayer list. Otherwise, prayers are kept whose
                // trimmed text contains the query, ignoring case through Locale.ROOT uppercasing.
                // For example, "lord" matches "The Lord is near", since both contain LORD once
                // uppercased.
                if ("" == str) {
                    myPrayersCollectionActivity.showPrayers(str, myPrayersCollectionActivity.prayers)
                } else {
                    val it: Iterator<PrayerItem> = (myPrayersCollectionActivity.prayers as ArrayList<PrayerItem>).iterator()

                    while (it.hasNext()) {
                        val next: PrayerItem = it.next()

                        if (next.prayer.trim().uppercase(Locale.ROOT).contains(str.uppercase(Locale.ROOT))) {

                            arrayList.add(next)
                        }


                    }

                    if (arrayList.size > 0) {
                        myPrayersCollectionActivity.showPrayers(
                            str,
                            arrayList
                        )
                    } else {

                        myPrayersCollectionActivity.showPrayers(str, arrayList)
                        // False is returned only when a non-empty query matched nothing; the empty
                        // result is still shown first.
                        z = false
                    }
                }
                return z
            }
        }
    }

    override fun onQueryTextSubmit(
        query: String
    ): Boolean {

        when (kind) {
            8 -> {

                // The search runs on the shared executor as TaskRunner(12, this, query), and state
                // 1004 is shown at once without waiting for it. Submission always returns false.
                TaskExecutor.shared.execute(TaskRunner(12, this, query))
                (target as BibleSearchActivity).showState(1004)

                return false
            }
            else -> return false
        }


    }

    companion object {

        /** lock & build DAO once per FreePrayDatabase */
        private fun buildFreePrayDao(activity: ForceSplashActivity): Any? {
            // The class-wide lock means the database is built at most once, even when several
            // threads call this at the same time. Every call returns freePrayDao() of that shared
            // instance.
            synchronized(FreePrayDatabase::class.java) {
                if (FreePrayDatabase.instance == null) {
                    val db = DatabaseFactory.databaseBuilder(activity.applicationContext, FreePrayDatabase::class.java, "free_prayer.db")
                    // Lets DAO queries run on the main thread instead of being rejected there.
                    db.allowMainThreadQueries()
                    FreePrayDatabase.instance = db.build() as FreePrayDatabase
                }
                return FreePrayDatabase.instance!!.freePrayDao()
            }
        }
    }
}
