/*
 * Runs one unit of work chosen by an integer code. run() casts the held target to the class that
 * code expects and performs that class's step, such as dismissing a popup, launching an activity,
 * shrinking a layout to fit the screen, wiring the VIP footer, counting down a completion counter,
 * storing the advertising ID, or loading emoji font metadata. The type and target are fixed at
 * construction, so the same runner repeats the same step each time it is posted. Any code outside
 * 0 to 27 falls to the last branch, and a target of the wrong class throws ClassCastException at
 * its cast.
 */
package app.dispatch2

import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.action.ContextAction
import app.action.ContextCallback
import app.action.IndexedAction
import app.anim.AnimationTask
import app.callback.MultiTypeCallback
import app.callbacks.PlanResultAction
import app.callbacks.PlanScrollListener
import app.callbacks.ReadResultCallback
import app.callbacks.SplashAdListener
import app.callbacks.ChatCallback
import app.device.DeviceInfo
import androidx.emoji2.text.MetadataRepo as MetadataRepository
import errors.ErrorReporter
import app.event.EventHandler
import app.event.EventLoop
import app.holder.ActivityHolder
import app.identity.AppIdentity
import app.io.FileUtils
import app.job.JobRunner
import app.note.BookmarkOptionClickListener
import app.note.NotePopupWindow
import app.offer.OfferFooterHolder
import app.overlay.OverlayGuideLauncher
import app.storage2.PrefUtil
import app.privacy.SensitiveDataChecker
import app.startup.StartupListener
import app.suggest.ViewClickListener
import app.ads2.ViewHierarchy
import app.suggest.ViewScanner
import app.task.CompletionCounter
import androidx.core.os.TraceCompat as Tracing
import app.typeface.TypefaceHelper
import app.ui.AppUtils
import app.view.RootViewFinder
import app.worker.BackgroundWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.chartboost.sdk.impl.sb
import com.code.bibleproject.activity.ApplyOverlayGuideActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.CollectionActivity
import com.code.bibleproject.activity.DailyPlanActivity
import com.code.bibleproject.activity.ExchangeShopActivity
import com.code.bibleproject.activity.ImageChooseActivity
import com.code.bibleproject.activity.PlanResultActivity
import com.code.bibleproject.activity.ReadResultActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.code.bibleproject.activity.ShareCardActivity
import com.code.bibleproject.activity.VIPActivity
import com.code.bibleproject.app.MainApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference

/** Runnable that performs one of several tasks on [target], selected by [type]. */
class TaskRunner(
    val target: Any,
    val type: Int,) : Runnable {

    /**
     * Builds the type 23 runner, whose target is the application; the listener argument takes no
     * part in the result.
     */
    constructor(
        ctx: MainApplication,
        listener: StartupListener?,) : this(target = ctx, type = 23)

    override fun run() {
        // No branch checks the target's class before casting, so pairing each type with the right
        // target is a precondition for every caller.
        when (type) {
            0 -> (target as DeferredTask).execute()
            1 -> (target as NotePopupWindow).dismiss()
            2 -> with(target as EventLoop) {
                // Sends event 1028 with an EventHandler of kind 26 on the loop's current session,
                // and only then flushes its scheduler.
                sendEvent(currentSession(), 1028, EventHandler(26))
                scheduler.flush()
            }
            3 -> with(target as OverlayGuideLauncher) {
                context.startActivity(Intent(context, ApplyOverlayGuideActivity::class.java))
            }
            4 -> with(target as ViewScanner) {
                // Skips the whole scan when ErrorReporter marks ViewScanner as disabled; a
                // Throwable that is not an Exception is reported under that same class in the last
                // catch, while an Exception is dropped.
                if (ErrorReporter.isDisabled(ViewScanner::class.java)) return
                try {
                    // Both the root view and the activity come from reading the weak reference, so
                    // if it has been cleared either is null and nothing is attached.
                    val rootView = RootViewFinder.getRootView(currentActivity.get())
                    val activity = currentActivity.get()
                    if (rootView != null && activity != null) {
                        for (view in ViewHierarchy.getChildViews(rootView)) {
                            // Sensitive views are skipped before their text is read, and only
                            // views with 1 to 300 characters of text get a click listener tagged
                            // with the activity's local class name; a 301-character label, or an
                            // empty one, gets none.
                            if (SensitiveDataChecker.isSensitive(view)) continue
                            val text = ViewHierarchy.getTextOfView(view)
                            if (text.isNotEmpty() && text.length <= 300)
                                ViewClickListener.attach(view, rootView, activity.localClassName)
                        }
                    }
                } catch (e: Exception) {
                } catch (t: Throwable) { ErrorReporter.report(ViewScanner::class.java, t) }
            }
            5 -> BackgroundWorker.runTask(target as BackgroundWorker)
            6 -> JobRunner.runJob(target as JobRunner)
            7 -> com.chartboost.sdk.impl.c_2.a(target as com.chartboost.sdk.impl.c_2)
            8 -> sb.a(target as sb)
            9 -> with(target as AnimationTask) {
                // Nothing happens until the task has a result. With a value, each success listener
                // is called under the task's lock over a copy of the list, so listeners that
                // change the list do not break the loop; without a value, notifyFailure receives
                // the result's exception.
                val taskResult = result ?: return
                taskResult.value?.let { component -> synchronized(this) {
                    for (callback in ArrayList(successListeners)) callback.onResult(component) } }
                    ?: notifyFailure(taskResult.exception)
            }
            10 -> with(target as ChatCallback) { (chat as ChatActivity).apply {
                // Moves the chat controller to state 3 and hides the hint together.
                controller.state = 3; setHintVisible(false) } }
            11 -> with(target as CollectionActivity) {
                // Fits the container to the usable screen height by scaling both axes by screen
                // over layout height; for example a 2000 px layout on a 1600 px screen gets scale
                // 0.8, and a layout that already fits keeps its current scale. Types 14 and 18
                // repeat this for their own layouts.
                val layoutHeight = contentContainer.height
                val screenHeight = AppUtils.getUsableScreenHeight(this)
                if (layoutHeight > screenHeight) {
                    val scale = screenHeight.toFloat() / layoutHeight
                    contentContainer.apply { scaleX = scale; scaleY = scale } } }
            12 -> with(target as DailyPlanActivity) {
                // Scrollable content gets a scroll listener with a fresh Rect. Otherwise the
                // preload call runs only once per activity, tracked by bannerPreloaded, while the
                // call that fills bannerContainer and sets nativeAd runs on every run that finds
                // the content not scrollable.
                val isScrollable = AppUtils.isContentScrollable(nestedScrollView)
                if (isScrollable) { nestedScrollView.viewTreeObserver.addOnScrollChangedListener(PlanScrollListener(this, Rect())) }
                else {
                    if (!bannerPreloaded) { com.facebook.appevents.i.b(MainApplication.instance, ""); bannerPreloaded = true }
                    nativeAd = com.facebook.appevents.i.v(bannerContainer, "", this)
                }
            }
            13 -> with(target as ExchangeShopActivity) {
                val layoutHeight = titleLayout.height
                // The required height is the title height plus a dimension resource converted to
                // dp and back to pixels; only the title is scaled, by screen over required height,
                // so with a 500 px title, 300 px extra and a 640 px screen the scale is 0.8.
                val requiredHeight = AppUtils.dpToPx(this, AppUtils.dimenToDp(2131168585, this).toFloat()) + layoutHeight
                val screenHeight = AppUtils.getUsableScreenHeight(this)
                if (screenHeight < requiredHeight) {
                    val scale = screenHeight.toFloat() / requiredHeight
                    titleLayout.apply { scaleX = scale; scaleY = scale } }
            }
            14 -> with(target as ImageChooseActivity) {
                val layoutHeight = container.height
                val screenHeight = AppUtils.getUsableScreenHeight(this)
                if (layoutHeight > screenHeight) {
                    val scale = screenHeight.toFloat() / layoutHeight
                    container.apply { scaleX = scale; scaleY = scale } } }
            // Types 15 to 17 call the same static helper with the activity, a key string and two
            // callbacks built on the activity; type 17 passes entryCode where 15 and 16 pass a
            // literal.
            15 -> with(target as PlanResultActivity) { com.facebook.appevents.g_2.z(this, "",
                PlanResultAction(this, 0), PlanResultAction(this, 1)) }
            16 -> with(target as ReadResultActivity) { com.facebook.appevents.g_2.z(this, "",
                ReadResultCallback(this, 0), ReadResultCallback(this, 1)) }
            17 -> with(target as ResultPageActivity) { com.facebook.appevents.g_2.z(this, entryCode,
                ContextAction(this, 9), ContextCallback(this, 28)) }
            18 -> with(target as ShareCardActivity) {
                val layoutHeight = cardLayout.height
                val screenHeight = AppUtils.getUsableScreenHeight(this)
                if (layoutHeight > screenHeight) {
                    val scale = screenHeight.toFloat() / layoutHeight
                    cardLayout.apply { scaleX = scale; scaleY = scale } } }
            // Types 19 and 20 share the listener class but drive different splash steps:
            // scheduling the next step versus navigating to the target.
            19 -> with(target as SplashAdListener) { splash.scheduleNextStep() }
            20 -> with(target as SplashAdListener) { splash.navigateToTarget() }
            21 -> with(target as ActivityHolder) {
                (context as VIPActivity).let { vipActivity ->
                    vipActivity.footerView.let { footer ->
                        OfferFooterHolder().apply {
                            rootView = footer
                            // The weak reference is read while vipActivity is still held locally,
                            // so get() returns that same activity here.
                            val activity: AppCompatActivity = WeakReference(vipActivity).get() as VIPActivity
                            hostActivity = activity
                            exchangeText = footer.findViewById<TextView>(2131363797)
                            val withdrawView = footer.findViewById<TextView>(2131363796)
                            withdrawText = withdrawView
                            // The withdraw text is an HTML string resource formatted with 1000;
                            // the non-null assertion throws if the footer lacks that view ID.
                            withdrawView!!.text = Html.fromHtml(activity.resources.getString(2131886540, 1000))
                            exchangeLayout = footer.findViewById<View>(2131363794)
                            restoreButton = footer.findViewById<TextView>(2131363793)
                            paypalLayout = footer.findViewById<View>(2131363795)
                            val restoreView = restoreButton as TextView
                            // OR-ing in the underline flag keeps any paint flags already set on
                            // the restore button.
                            restoreView.paintFlags = restoreView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            (restoreButton as TextView).visibility = View.VISIBLE
                            footer.setBackgroundColor(activity.resources.getColor(2131100033))
                            // The footer becomes visible only after its views, text and click
                            // action are set, and the text and layout animations start after that.
                            clickAction = MultiTypeCallback(vipActivity, 21)
                            footer.visibility = View.VISIBLE
                            val exchangeView = exchangeText as TextView
                            val host = hostActivity as VIPActivity
                            AppUtils.startViewAnimation(host, exchangeView, com.code.bibleproject.R.anim.text_pop)
                            AppUtils.startViewAnimation(host, withdrawText as TextView, com.code.bibleproject.R.anim.text_pop)
                            // The exchange layout animation uses IndexedAction(6) as its listener
                            // and passes no further argument.
                            AppUtils.startAnimationWithListener(host, exchangeLayout as View, com.code.bibleproject.R.anim.view_pop, IndexedAction(6), null)
                            (paypalLayout as View).setOnClickListener(BookmarkOptionClickListener(this, 2))
                        }
                    }
                }
            }
            22 -> with(target as CompletionCounter) {
                // Decrements pending under the lock unless already finished: reaching exactly 0
                // calls complete(), dropping below 0 calls fail with IllegalStateException, and
                // any count still above 0 waits. For example, pending 1 becomes 0 and completes,
                // and an extra call from 0 goes to -1 and fails.
                synchronized(lock) { if (!finished && --pending <= 0L) { if (pending < 0L) fail(IllegalStateException()) else complete() } } }
            23 -> with(target as MainApplication) {
                try {
                    // The advertising ID lookup blocks on the calling thread; any Exception leaves
                    // adId at its previous value and sets status 2.
                    AdvertisingIdClient.getAdvertisingIdInfo(this).also { info ->
                        DeviceInfo.adId = info.id
                        // Status is 1 when limit-ad-tracking is off and 0 when it is on, so the
                        // stored values are 0, 1 or 2.
                        DeviceInfo.adIdStatus = (1 xor (if (info.isLimitAdTrackingEnabled) 1 else 0))
                    }
                } catch (ignored: Exception) { DeviceInfo.adIdStatus = 2 }
                finally { PrefUtil.saveValue(this,
                    "FILE_NAME_APP", "KEY_NAME_ADID", DeviceInfo.adId, "")
                    // The finally block saves both values and notifies AppIdentity on every path,
                    // so readers of the preferences also see the failure status 2.
                    PrefUtil.saveValue(this,
                        "FILE_NAME_APP", "KEY_NAME_ADID_STATUS", DeviceInfo.adIdStatus, 0)
                    AppIdentity.onAdIdReady() } }
            // Asks the component activity to rebuild its options menu.
            24 -> (target as androidx.activity.ComponentActivity).invalidateMenu()
            25 -> with(target as androidx.activity.h_2) { c?.let { it.run(); c = null } }
            26 -> loadEmojiMetadata(target as androidx.emoji2.text.n_2)
            // The ON_PAUSE check comes before the ON_STOP check, so one run can deliver both
            // events in lifecycle order.
            27 -> with(target as androidx.lifecycle.J_2) { if (c==0){d=true;h.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)}
                if (b == 0 && d) { h.handleLifecycleEvent(Lifecycle.Event.ON_STOP); f = true } }
            else -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
        }
    }

    /**
     * Fetches the emoji font, builds a typeface and a mapped buffer from it, creates the metadata
     * repository and reports it through loader.j under the loader.f lock. It exits before any font
     * work when loader.j is null, checked under that same lock.
     */
    private fun loadEmojiMetadata(loader: androidx.emoji2.text.n_2) {
        synchronized(loader.f) {
            if (loader.j == null) return
        }
        try {
            val fontResult = loader.d()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                // Font is still being fetched; only takes the lock briefly
                synchronized(loader.f) {}
            }
            // Every nonzero result, including 2 after the empty lock block, throws here and ends
            // in the catch that reports through onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadata = try {
                // Each trace section begun here is closed in its own finally, so both close even
                // when the file cannot be opened or the repository cannot be created.
                Tracing.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceHelper.impl.createFromFonts(loader.b, arrayOf(fontResult), 0)
                val buffer = FileUtils.mapFile(loader.b, fontResult.uri)
                // A null typeface or null mapped buffer fails the load before the repository is
                // created.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Tracing.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepository.create(typeface, buffer)
                } finally {
                    Tracing.endSection()
                }
            } finally {
                Tracing.endSection()
            }
            // loader.a() runs after the success report and after the failure report alike; an
            // exception thrown by onLoaded also lands in the catch below.
            synchronized(loader.f) {
                loader.j?.onLoaded(metadata)
            }
            loader.a()
        } catch (t: Throwable) {
            synchronized(loader.f) {
                loader.j?.onFailed(t)
            }
            loader.a()
        }
    }
}
