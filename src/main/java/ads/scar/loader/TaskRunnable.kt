/*
 * Packs many small UI and background jobs into one Runnable chosen by an integer code, so one
 * class can be posted to handlers, executors, the animation queue or the UI thread. Each branch
 * casts the shared target to the type it needs. The branches drive chat and presenter reveal
 * animations, navigate away after sending an event and cancelling a pending future, place ads once
 * scrollability is known, match quiz answers, show popups, and run a constraint-tracking
 * WorkManager worker's delegate. Several branches reuse this instance: they re-post it (pager
 * auto-advance, list scroll loop), wrap it in listeners that carry their own codes, or post a new
 * instance whose target is this one, as code 19 does for code 18.
 */
package ads.scar.loader

import androidx.core.view.ViewCompat as G_2
import androidx.core.widget.ListViewCompat as i
import W.e_2
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import work.ConstraintTrackingWorker
import androidx.work.ListenableWorker.Result.Failure as n_2
import androidx.work.ListenableWorker.Result.Retry as o_2
import androidx.work.impl.WorkManagerImpl
import androidx.work.r_2
import app.actions.ActionCallback
import app.bridge.ItemClickListener
import app.bridge.TaggedHolder
import app.callbacks.ApplyOverlayCardClickListener
import app.callbacks.ApplyOverlayClickListener
import app.callbacks.QuizUiRunnable as CardOverlayHolder
import app.callbacks.MainDeferredTask
import app.callbacks.ClickHandler as MainUiTask
import app.callbacks.ResultPageClickListener
import app.callbacks.ScrollChangedListener
import app.chatflow.ChatStep
import app.chatview.ChatViewSet
import app.daily.popup.DailyCommPopHolder
import app.date.DateKey
import app.deferred.DeferredAction
import app.listener.ActivityTask as OverlayCardLauncher
import app.listeners.TaggedListener
import app.loading.ActivityLoadTask
import app.presenter.PresenterHolder
import app.presenter.PresenterViews
import app.presenter.PresenterWrapper
import lifecycle.ResultCallback
import app.scheduling.TaskRunner
import app.state.ActivityState
import app.storage2.PrefUtil
import app.text.TextUtils2
import app.ui.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.code.bibleproject.R
import com.code.bibleproject.activity.ApplyOverlayCardActivity
import com.code.bibleproject.activity.BibleShareActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.ClassificationStoryActivity
import com.code.bibleproject.activity.ClassificationStoryContentActivity
import com.code.bibleproject.activity.DailyCommActivity
import com.code.bibleproject.activity.DailyDevotionActivity
import com.code.bibleproject.activity.MainActivity
import com.code.bibleproject.activity.MorningAndNightPrayerActivity
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.activity.ReadResultActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.code.bibleproject.activity.StoryActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.chat.db.ChatMessage
import com.code.bibleproject.quiz.CtrQuizItemBtn
import com.facebook.appevents.m_2
import daily.reward.DailyRewardView
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Holds one target and an integer selector, and run() casts target to a different type in each
 * branch. The pair must therefore be built together: a target whose class does not match the cast
 * for its taskType throws ClassCastException as soon as the runnable executes.
 */
class TaskRunnable(
    @JvmField val target: Any,
    val taskType: Int,
) : Runnable {
    // Dispatches to the piece of work selected by taskType.
    override fun run() {
        // Codes 0 to 27 each have a branch; any other value falls through to the final else, which
        // calls n(0) on the target.
        when (taskType) {
            // Fires the callback with a null result, so the receiver has to accept null on this
            // path.
            0 -> (target as ResultCallback).onResult(null)
            
            1 -> {
                val task = target as ActivityLoadTask
                // Nothing runs if the activity is no longer alive, and in that case the shared
                // pending future is left untouched.
                if (ActivityState.isAlive(task.activity)) {
                    // pendingFuture is read through the ActivityLoadTask class rather than this
                    // task, so cancelling it affects whichever future was stored there last.
                    val future = ActivityLoadTask.pendingFuture
                    if (future != null) {
                        // cancel(true) may interrupt the future if it is already running; clearing
                        // the field afterwards means a second run finds null and skips the cancel.
                        future.cancel(true)
                        ActivityLoadTask.pendingFuture = null
                    }
                    task.callback.proceed()
                }
            }
            
            2 -> {
                // Drains the queued tasks of the runner, one after the other.
                val runner = target as I8.c_2
                // Each pass takes one item while holding the runner's monitor and runs it outside
                // the lock, so other threads can reach the runner while an item executes; a null
                // from c() returns from run() and ends the loop.
                while (true) {
                    val task = synchronized(runner) {
                        runner.c()
                    } ?: return
                    val call = task.c!!
                    // The FINE check is read once per item, so that item's start, failure and
                    // finish messages are produced together or skipped together.
                    val isDebug = I8.c_2.i.isLoggable(Level.FINE)
                    // start stays -1 when FINE logging is off, but elapsed times are only computed
                    // inside isDebug branches, so the -1 never reaches a message.
                    var start: Long = -1
                    if (isDebug) {
                        start = System.nanoTime()
                        android.support.v4.media.session.a_2.a(task, call, "starting")
                    }
                    // If the item throws, this same runnable is handed to the ThreadPoolExecutor
                    // before the error propagates, so the remaining items keep draining on another
                    // thread while this one ends with the exception.
                    try {
                        I8.c_2.a(runner, task)
                    } catch (t: Throwable) {
                        try {
                            (runner.a.c as ThreadPoolExecutor).execute(this)
                            // Rethrowing inside the inner try routes the original error into the
                            // catch below, so the failure message is produced whether or not
                            // execute() itself threw.
                            throw t
                        } catch (thrown: Throwable) {
                            if (isDebug) {
                                android.support.v4.media.session.a_2.a(
                                    task, call,
                                    "failed a run in " + android.support.v4.media.session.a_2.j(System.nanoTime() - start)
                                )
                            }
                            // Either the original error or one raised by execute() leaves run()
                            // here.
                            throw thrown
                        }
                    }
                    // Only reached when the item returned normally; the loop then goes back for
                    // the next item.
                    if (isDebug) {
                        android.support.v4.media.session.a_2.a(
                            task, call,
                            "finished run in " + android.support.v4.media.session.a_2.j(System.nanoTime() - start)
                        )
                    }
                }
            }
            
            3 -> {
                val step = target as ChatStep
                // The step reaches the activity through its view set, and both casts must hold or
                // the branch throws before any message is touched.
                val act = (step.views as ChatViewSet).owner as ChatActivity
                val messages = act.messages
                // Removing through the iterator keeps the traversal valid while every message of
                // type 2 is dropped in one pass.
                val it = messages.iterator()
                while (it.hasNext()) {
                    val msg = it.next() as ChatMessage
                    if (msg.type == 2) it.remove()
                }
                // When the input box is empty and the message returned by a_2.g(1, messages) has
                // type 0, that message's content goes back into the box and the message leaves the
                // list; if the box already holds text, nothing is moved.
                if (TextUtils.isEmpty(
                        act.inputBox.text
                    ) && (com.google.android.gms.internal.measurement.a_2.g(1, messages) as ChatMessage).type == 0
                ) {
                    val lastMessage = com.google.android.gms.internal.measurement.a_2.g(1, messages) as ChatMessage
                    act.inputBox.setText(lastMessage.content)
                    messages.remove(lastMessage)
                }
                // The adapter is refreshed once, after all removals, and the scroll follows so it
                // acts on the updated list.
                act.adapter.notifyDataSetChanged()
                act.scrollToBottom()
                val delay = 400.toLong()
                val receivers = step.views as ChatViewSet
                // The highlight view is optional; without it the colour fade is skipped, but the
                // pop-in and fly animations below still run.
                val overlay = receivers.highlight as View?
                if (overlay != null) {
                    // ofArgb interpolates channel by channel toward 0, which as an ARGB value is
                    // fully transparent, over the 400 ms held in delay.
                    ObjectAnimator.ofArgb(
                        overlay,
                        "backgroundColor",
                        2131100033,
                        0
                    ).apply {
                        duration = delay.toLong()
                    }.start()
                }
                // Three pop-ins start together on the first label, second label and icon. Each
                // reports back through a different wrapper class that holds this runnable and its
                // own code: 7, 16 and 6.
                AppUtils.startAnimationWithListener(
                    receivers.owner as ChatActivity,
                    receivers.firstLabel as TextView,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    TaggedHolder(
                        this, 7
                    )
                )
                AppUtils.startAnimationWithListener(
                    receivers.owner as ChatActivity,
                    receivers.secondLabel as TextView,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    ItemClickListener(
                        this, 16
                    )
                )
                AppUtils.startAnimationWithListener(
                    receivers.owner as ChatActivity,
                    receivers.icon as ImageView,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    TaggedListener(
                        this, 6
                    )
                )
                val duration = 600.toLong()
                // The fly animation lasts 600 ms between the source and target layouts with
                // anchorText. PresenterHolder codes 0 and 1 are its two callbacks, and the final
                // true is passed through unchanged.
                AppUtils.animateFlyBetween(
                    receivers.sourceLayout as LinearLayout,
                    receivers.targetLayout as LinearLayout, receivers.anchorText as TextView, duration,
                    PresenterHolder(this, 0),
                    PresenterHolder(this, 1), true
                )
            }
            
            4 -> {
                val listener = target as ItemClickListener
                val delay = 400.toLong()
                // Same reveal as code 3, but driven by a PresenterViews binding: an optional
                // highlight fade, three pop-ins including the close icon, then two fly animations.
                val overlay = (listener.target as PresenterViews).highlight
                if (overlay != null) {
                    ObjectAnimator.ofArgb(
                        overlay,
                        "backgroundColor",
                        2131100033,
                        0
                    ).apply {
                        duration = delay.toLong()
                    }.start()
                }
                val binding = listener.target as PresenterViews
                // The pop-ins here use wrapper codes 8, 18 and 5, where code 3 uses 7, 16 and 6.
                AppUtils.startAnimationWithListener(
                    binding.activity,
                    binding.firstLabel,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    TaggedHolder(
                        this, 8
                    )
                )
                AppUtils.startAnimationWithListener(
                    binding.activity,
                    binding.secondLabel,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    ItemClickListener(
                        this, 18
                    )
                )
                AppUtils.startAnimationWithListener(
                    binding.activity,
                    binding.closeIcon,
                    com.code.bibleproject.R.anim.view_pop_in, null,
                    ActionCallback(
                        this, 5
                    )
                )
                var duration = 400.toLong()
                val icon = binding.firstIcon
                val iconView = binding.firstTargetIcon
                // The first icon flies for 400 ms with PresenterWrapper codes 0 and 1 and true.
                // The second starts at the same moment but lasts 600 ms with codes 2 and 3 and
                // false, so it ends 200 ms later.
                AppUtils.animateFlyBetween(
                    icon,
                    iconView, binding.firstAnchor, duration,
                    PresenterWrapper(this, 0),
                    PresenterWrapper(this, 1), true
                )
                duration = 600.toLong()
                val content = binding.secondIcon
                val contentView = binding.secondTargetIcon
                AppUtils.animateFlyBetween(
                    content,
                    contentView, binding.secondAnchor, duration,
                    PresenterWrapper(this, 2),
                    PresenterWrapper(this, 3), false
                )
            }
            
            // The body lives in runDelegateWorker, which settles the worker's outcome instead of
            // returning a value.
            5 -> runDelegateWorker()
            
            6 -> {
                // SHOW_IMPLICIT marks the keyboard request as implicit rather than forced, for the
                // view that is the target.
                val view = target as View
                (view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            
            7 -> {
                val items = target as OverlayCardLauncher
                val activity = items.activity
                val intent =
                    Intent(activity, ApplyOverlayCardActivity::class.java)
                // Starts ApplyOverlayCardActivity with a plain intent and no flags; the launching
                // activity is not finished.
                items.activity.startActivity(intent)
            }
            
            8 -> {
                val scroller = target as T.h_2
                // Nothing happens unless q is set. Each active run either clears q, which stops
                // the loop, or scrolls once and re-posts itself for the next frame.
                if (scroller.q) {
                    val st = scroller.b
                    val invalidate = scroller.o
                    // When o is set, b's timing fields are reset to the current animation time,
                    // with g at -1 and h at 0.5, so elapsed time is measured from this frame.
                    if (invalidate) {
                        scroller.o = false
                        val f =
                            AnimationUtils.currentAnimationTimeMillis()
                        st.e = f
                        st.g = -1
                        st.f = f
                        st.h = 0.5f
                    }
                    // The loop stops when g is positive and more than i ms have passed since g, or
                    // when e() returns false. With g at -1 after a reset, only e() can stop it.
                    if (st.g > 0L && AnimationUtils.currentAnimationTimeMillis() > st.g + st.i || !scroller.e()) {
                        scroller.q = false
                    } else {
                        val needsCancel = scroller.p
                        val d = scroller.d
                        // p is cleared first, so the synthetic ACTION_CANCEL is sent to d only
                        // once. The event is recycled after dispatch because MotionEvent.obtain
                        // draws from a shared pool.
                        if (needsCancel) {
                            scroller.p = false
                            val time = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                time, time,
                                MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                            )
                            d.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A zero f throws here. The reset above writes the current time into f, so
                        // the throw can only come on runs where o was false.
                        if (st.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis =
                            AnimationUtils.currentAnimationTimeMillis()
                        // dx is elapsed ms times (4s - 4s²) times d, where s is what a() returns.
                        // s = 0.5 gives a factor of 1, s = 0.25 gives 0.75, and s of 0 or 1 gives
                        // 0; toInt() then truncates toward zero.
                        val scaledPassedTime = st.a(currentAnimationTimeMillis)
                        val timePassed = currentAnimationTimeMillis - st.f
                        // f moves to now, so the next frame counts only its own interval. For
                        // example, 16 ms with s = 0.5 and d = 100 gives dx = 1600.
                        st.f = currentAnimationTimeMillis
                        val dx = (timePassed * (scaledPassedTime * 4.0f + -4.0f * scaledPassedTime * scaledPassedTime) * st.d).toInt()
                        // scrollListBy moves the list held in s by dx pixels, and postOnAnimation
                        // queues this same runnable on d for the next frame, repeating until the
                        // stop test succeeds.
                        i.scrollListBy(scroller.s, dx)
                        G_2.postOnAnimation(d, this)
                    }
                }
            }
            
            9 -> {
                val listener = target as ApplyOverlayClickListener
                // Only a live activity is acted on; otherwise the timeout future stays set and no
                // navigation happens.
                if (ActivityState.isAlive(listener.activity)) {
                    // a_2.d receives the same pos key and value pair that code 14 puts into a
                    // Bundle by hand, and the result goes to m_2.a with WPG.
                    val b = com.google.android.gms.internal.measurement.a_2.d("pos", "A_O_P_G")
                    val activity = listener.activity
                    m_2.a(activity, "WPG", b)
                    // The timeout future is cancelled before leaving, so it cannot start after
                    // navigation, and the field is nulled so later readers see no pending task.
                    val future = activity.timeoutFuture
                    if (future != null) {
                        future.cancel(true)
                        activity.timeoutFuture = null
                    }
                    val intent = Intent(
                        activity,
                        MainActivity::class.java
                    )
                    // MainActivity is requested before onBackPressed, so the new screen is already
                    // on its way when this one handles back.
                    activity.startActivity(intent)
                    activity.onBackPressed()
                }
            }
            
            // Identical to code 9 except for the pos value A_O_PP_P_G.
            10 -> {
                val listener = target as ApplyOverlayCardClickListener
                if (ActivityState.isAlive(listener.activity)) {
                    val bundle =
                        com.google.android.gms.internal.measurement.a_2.d("pos", "A_O_PP_P_G")
                    val activity = listener.activity
                    m_2.a(activity, "WPG", bundle)
                    val future = activity.timeoutFuture
                    if (future != null) {
                        future.cancel(true)
                        activity.timeoutFuture = null
                    }
                    val intent = Intent(
                        activity,
                        MainActivity::class.java
                    )
                    activity.startActivity(intent)
                    activity.onBackPressed()
                }
            }
            
            11 -> {
                val activity = target as BibleShareActivity
                // Shrinks the content to fit the usable height: with h = 2000 and a usable height
                // of 1600, the scale is 0.8. Content that already fits keeps its current scale and
                // is never enlarged.
                val h = activity.contentLayout.height
                val screenHeight =
                    AppUtils.getUsableScreenHeight(activity)
                if (h > screenHeight) {
                    val scaleF = screenHeight.toFloat() / h
                    // Scaling changes only the drawn size around the pivot; the measured height
                    // and the layout space stay as they were.
                    activity.contentLayout.scaleX = scaleF
                    activity.contentLayout.scaleY = scaleF
                }
            }
            
            12 -> {
                val activity = target as ClassificationStoryActivity
                val current = activity.viewPager.currentItem
                // current + 1 is passed with no bound check, and the repost below is
                // unconditional, so the advance repeats every 3000 ms for as long as the handler
                // keeps this callback.
                activity.viewPager.setCurrentItem(current + 1, true)
                activity.handler.postDelayed(this, 3000)
            }
            
            13 -> {
                val activity = target as ClassificationStoryContentActivity
                // Each run adds one more scroll listener with code 0, so running this twice
                // doubles the callbacks.
                activity.scrollView.viewTreeObserver
                    .addOnScrollChangedListener(
                        ScrollChangedListener(
                            this, 0
                        )
                    )
            }
            
            14 -> {
                val activity = target as DailyCommActivity
                // Like codes 9 and 10, but the Bundle is built directly, refreshTask is the future
                // cancelled, and a fresh DailyCommActivity is started without finishing the
                // current one.
                if (ActivityState.isAlive(activity)) {
                    val b = Bundle()
                    b.putString("pos", "DC_A_O_P_G")
                    m_2.a(activity, "WPG", b)
                    val future = activity.refreshTask
                    if (future != null) {
                        future.cancel(true)
                        activity.refreshTask = null
                    }
                    activity.startActivity(
                        Intent(
                            activity,
                            DailyCommActivity::class.java
                        )
                    )
                }
            }
            
            15 -> {
                val v = target as DailyDevotionActivity
                // When the content can scroll, ad decisions go to a scroll listener with code 1;
                // otherwise both placements are decided immediately.
                if (AppUtils.isContentScrollable(v.contentScroll)) {
                    v.contentScroll.viewTreeObserver
                        .addOnScrollChangedListener(
                            ScrollChangedListener(
                                this, 1
                            )
                        )
                } else {
                    // The endAdLogged flag keeps the event to one send, but the ad task below is
                    // assigned on every run and set to null outside the window.
                    if (v.pastDelayWindow && !v.endAdLogged) {
                        // The event name N_DL_DV_E is also passed to the placement request below.
                        com.facebook.appevents.i.b(
                            MainApplication.instance,
                            "N_DL_DV_E"
                        )
                        v.endAdLogged = true
                    }
                    // adTaskTertiary follows pastDelayWindow on each run: it gets whatever v()
                    // returns inside the window and null outside. pendingDayRefresh is set only
                    // for a non-null result and is never cleared in this branch.
                    v.adTaskTertiary = if (v.pastDelayWindow)
                        com.facebook.appevents.i.v(
                            v.bannerFrameBottom,
                            "N_DL_DV_E", v
                        )
                    else null
                    if (v.adTaskTertiary != null) {
                        v.pendingDayRefresh = true
                    }
                    // The middle placement repeats the pattern with withinDrownWindow, adPending,
                    // adTaskSecondary and pendingAdRefresh under N_DL_DV_M. The two are decided
                    // independently, so either, both or neither may be requested.
                    if (v.withinDrownWindow && !v.adPending) {
                        com.facebook.appevents.i.b(
                            MainApplication.instance,
                            "N_DL_DV_M"
                        )
                        v.adPending = true
                    }
                    v.adTaskSecondary = if (v.withinDrownWindow)
                        com.facebook.appevents.i.v(
                            v.bannerFrameMiddle,
                            "N_DL_DV_M", v
                        )
                    else null
                    if (v.adTaskSecondary != null) {
                        v.pendingAdRefresh = true
                    }
                }
            }
            
            16 -> {
                val items = target as MainDeferredTask
                // The new view is stored in nativeAd before claimDailyReward is called through
                // that field; ActionCallback code 8 wrapping this runnable is its listener.
                items.activity.nativeAd = DailyRewardView(
                    items.activity.overlayContainer,
                    ActionCallback(
                        this, 8
                    )
                )
                items.activity.nativeAd.claimDailyReward()
            }
            
            17 -> {
                val items = target as MainDeferredTask
                // Overwrites popupController with a popup built on exitContainer with argument 3,
                // then shows it.
                items.activity.popupController = DailyCommPopHolder(items.activity.exitContainer, 3)
                items.activity.popupController.show()
            }
            
            18 -> {
                // The target is the runnable that code 19 posts, whose own target is a MainUiTask
                // holding MainActivity, so three casts reach the activity. Liveness was checked in
                // code 19 before posting and is not rechecked here.
                val runnable = target as TaskRunnable
                ((runnable.target as MainUiTask).target as MainActivity).nativeAd = DailyRewardView(
                    ((runnable.target as MainUiTask).target as MainActivity).overlayContainer,
                    ItemClickListener(
                        this, 28
                    )
                )
                ((runnable.target as MainUiTask).target as MainActivity).nativeAd.claimDailyReward()
            }
            
            19 -> {
                val v = target as MainUiTask
                // Checks that the activity is alive, then moves to the UI thread by posting a new
                // code 18 runnable whose target is this one; the activity's state can change
                // between the check and the posted run.
                if (ActivityState.isAlive(v.target as MainActivity)) {
                    (v.target as MainActivity).runOnUiThread(
                        TaskRunnable(
                            this, 18
                        )
                    )
                }
            }
            
            20 -> {
                val v = target as MorningAndNightPrayerActivity
                // Same logic as code 15 for the prayer screen: a scroll listener with code 2 when
                // the content scrolls, otherwise both ad slots are decided now.
                if (AppUtils.isContentScrollable(v.scrollView)) {
                    v.scrollView.viewTreeObserver
                        .addOnScrollChangedListener(
                            ScrollChangedListener(
                                this, 2
                            )
                        )
                } else {
                    // bannerShown limits the N_M_N_P_E event to one send, but bottomAdHandle is
                    // reassigned on each run and becomes null when aboveDelayBotLimit is false.
                    if (v.aboveDelayBotLimit && !v.bannerShown) {
                        com.facebook.appevents.i.b(
                            MainApplication.instance,
                            "N_M_N_P_E"
                        )
                        v.bannerShown = true
                    }
                    v.bottomAdHandle = if (v.aboveDelayBotLimit)
                        com.facebook.appevents.i.v(
                            v.bottomAdContainer,
                            "N_M_N_P_E", v
                        )
                    else null
                    // This branch only sets adLoadPending to true and never clears it.
                    if (v.bottomAdHandle != null) {
                        v.adLoadPending = true
                    }
                    // The middle slot mirrors the bottom one, keyed on belowDrownTopLimit with
                    // midAdLogged, midAdHandle and adRequested.
                    if (v.belowDrownTopLimit && !v.midAdLogged) {
                        com.facebook.appevents.i.b(
                            MainApplication.instance,
                            "N_M_N_P_M"
                        )
                        v.midAdLogged = true
                    }
                    v.midAdHandle = if (v.belowDrownTopLimit)
                        com.facebook.appevents.i.v(
                            v.midAdContainer,
                            "N_M_N_P_M", v
                        )
                    else null
                    if (v.midAdHandle != null) {
                        v.adRequested = true
                    }
                }
            }
            
            21 -> {
                val delay = 500.toLong()
                // The fade always starts from 0, so an overlay that is already partly visible
                // jumps to transparent before rising to 0.8 over 500 ms.
                ObjectAnimator.ofFloat((target as CardOverlayHolder).activity.cardOverlay, "alpha", 0f, 0.8f)
                    .apply {
                        duration = delay.toLong()
                    }.start()
            }
            
            22 -> {
                val task = target as TaskRunner
                val quiz = task.owner as QuizActivity
                val answer = task.payload as String
                // The payload is compared with each button's answer using ==, which in Kotlin
                // calls equals and accepts null; only the first match is handled.
                if (quiz.isTrueFalseMode) {
                    // True/false mode uses handleTfAnswer and returns whether or not a button
                    // matched, so the loop below never runs in that mode.
                    for (item in quiz.answerButtons) {
                        val b = item as CtrQuizItemBtn
                        if (answer == b.answer) {
                            quiz.handleTfAnswer(b)
                            return
                        }
                    }
                    return
                }
                // If no button matches, neither handler is called and the branch does nothing.
                for (item in quiz.answerButtons) {
                    val b = item as CtrQuizItemBtn
                    if (answer == b.answer) {
                        quiz.handleAnswer(b)
                        break
                    }
                }
            }
            
            23 -> {
                val task = target as TaskRunner
                val activity = task.owner as ReadResultActivity
                // Nothing is shown once the activity is released.
                if (!activity.released) {
                    val anchor = activity.anchorView
                    // The popup takes the anchor view and argument 4, and it is stored on the
                    // activity before show() is called.
                    activity.popup = DailyCommPopHolder(anchor, 4)
                    val s = task.owner as ReadResultActivity
                    s.popup.show()
                    // After showing, true is saved in FILE_NAME_PRAYER_COUNT under Bible plus the
                    // date key built from payload, giving one entry per date.
                    PrefUtil.saveValue(
                        s,
                        "FILE_NAME_PRAYER_COUNT",
                        ("Bible" + AppUtils.toDateKey(task.payload as DateKey)),
                        true, false
                    )
                }
            }
            
            24 -> {
                val task = target as DeferredAction
                val activity = task.target as ResultPageActivity
                // Skipped once mbAppStopped is set.
                if (!activity.mbAppStopped) {
                    val layoutParent = activity.PopowaitingView
                    val overlayBtnListener =
                        TaggedHolder(
                            this, 15
                        )
                    val popup: DailyCommPopHolder
                    popup = DailyCommPopHolder()
                    // The five grid ids pair by index with the four arrays below, each of which
                    // has five empty slots.
                    popup.itemIds = intArrayOf(
                        R.id.btnLetterGrid0, R.id.btnLetterGrid1,
                        R.id.btnLetterGrid2, R.id.btnLetterGrid3, R.id.btnLetterGrid4
                    )
                    popup.itemViews = arrayOfNulls<View>(5)
                    popup.titleViews = arrayOfNulls<TextView>(5)
                    popup.actionButtons = arrayOfNulls<Button>(5)
                    popup.checkAnimations = arrayOfNulls<LottieAnimationView>(5)
                    // rootView, date and activity are all assigned before bindViews. The activity
                    // comes from casting the root view's context to Activity, which throws if that
                    // context is not an Activity.
                    popup.rootView = layoutParent
                    popup.date = task.argument as DateKey
                    popup.activity = layoutParent.context as Activity
                    popup.bindViews()
                    // onDismiss is TaggedHolder code 15 wrapping this runnable, attached after
                    // bindViews.
                    popup.onDismiss = overlayBtnListener
                    // The popup is stored on the activity first and then shown through that field.
                    activity.delayPopupManager = popup
                    (task.target as ResultPageActivity).delayPopupManager.show()
                }
            }
            
            25 -> {
                val listener = target as ResultPageClickListener
                // Live-activity check, then the R_A_O_P_G event, stopPauseTask, a MainActivity
                // start and back on the result page, in that order.
                if (ActivityState.isAlive(
                        listener.activity
                    )
                ) {
                    val b =
                        com.google.android.gms.internal.measurement.a_2.d("pos", "R_A_O_P_G")
                    m_2.a(listener.activity, "WPG", b)
                    listener.activity.stopPauseTask()
                    listener.activity.startActivity(
                        Intent(
                            listener.activity,
                            MainActivity::class.java
                        )
                    )
                    listener.activity.onBackPressed()
                }
            }
            
            26 -> {
                val listener = target as ResultPageClickListener
                if (ActivityState.isAlive(
                        listener.activity
                    )
                ) {
                    val b = com.google.android.gms.internal.measurement.a_2.d(
                        "pos",
                        "R_C_A_O_P_G"
                    )
                    // Differs from code 25 in its event value and in skipping onBackPressed, so
                    // the result page is not closed here.
                    m_2.a(listener.activity, "WPG", b)
                    listener.activity.stopPauseTask()
                    listener.activity.startActivity(
                        Intent(
                            listener.activity,
                            MainActivity::class.java
                        )
                    )
                }
            }
            
            27 -> {
                val storyActivity = target as StoryActivity
                // Each run adds one more scroll listener with code 3.
                storyActivity.scrollView.viewTreeObserver.addOnScrollChangedListener(
                    ScrollChangedListener(
                        this, 3
                    )
                )
            }
            
            else -> (target as e_2).n(0)
        }
    }
    
    /**
     * Runs the delegate of a constraint-tracking worker. Each failed check stores Failure or Retry
     * in worker.f and returns early. startWork is reached only when the class name, the built
     * delegate, the stored WorkSpec and the constraints all pass.
     */
    private fun runDelegateWorker() {
        val worker = target as ConstraintTrackingWorker
        // A missing class name becomes an empty string, so null and empty are both caught by the
        // one isEmpty check.
        val className =
            worker.inputData.getString(
                "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
            ) ?: ""
        if (TextUtils.isEmpty(className)) {
            r_2.d().c(ConstraintTrackingWorker.h, "No worker to delegate to.")
            worker.f.set(n_2())
            return
        }
        worker.g = worker.getWorkerFactory().createWorkerWithDefaultFallback(
            worker.applicationContext, className, worker.b
        )
        // A delegate that could not be built ends in Failure, the same as a missing name.
        if (worker.g == null) {
            r_2.d().b(ConstraintTrackingWorker.h, "No worker to delegate to.")
            worker.f.set(n_2())
            return
        }
        val workSpecDao = WorkManagerImpl.getInstance(worker.applicationContext).workDatabase.workSpecDao()
        // The WorkSpec is looked up by this worker's id; if none is found, the run fails without
        // checking constraints.
        val workSpec = workSpecDao.getWorkSpec(worker.id.toString())
        if (workSpec == null) {
            worker.f.set(n_2())
            return
        }
        val workConstraintsTracker = G0.c_2(
            worker.applicationContext,
            worker.taskExecutor, worker
        )
        // The tracker is given only this one WorkSpec and then asked about the same id. Unmet
        // constraints give Retry rather than Failure, so the work is tried again.
        workConstraintsTracker.c(Collections.singletonList(workSpec))
        val workId = worker.id.toString()
        if (!workConstraintsTracker.a(workId)) {
            r_2.d().b(
                ConstraintTrackingWorker.h, TextUtils2.concat3(
                    "Constraints not met for delegate ",
                    className, ". Requesting retry."
                )
            )
            worker.f.set(o_2())
            return
        }
        r_2.d().b(ConstraintTrackingWorker.h, TextUtils2.concat2("Constraints met for delegate ", className))
        try {
            // The delegate's future gets a TaskRunner listener with code 9 on the background
            // executor, and this method returns without waiting for it.
            val future = worker.g.startWork()
            future.addListener(
                TaskRunner(
                    9, worker, future
                ),
                worker.backgroundExecutor
            )
        } catch (throwable: Throwable) {
            r_2.d()
                .b(
                    ConstraintTrackingWorker.h,
                    TextUtils2.concat3(
                        "Delegated worker ",
                        className,
                        " threw exception in startWork."
                    ), throwable
                )
            // When startWork throws, the outcome is chosen while holding worker.c: Retry when d is
            // true, Failure otherwise.
            val lock = worker.c
            synchronized(lock) {
                if (worker.d) {
                    r_2.d()
                        .b(
                            ConstraintTrackingWorker.h, "Constraints were unmet, Retrying."
                        )
                    worker.f.set(o_2())
                } else {
                    worker.f.set(n_2())
                }
            }
        }
    }
}
