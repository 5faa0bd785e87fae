/*
 * Runs one of many deferred calls chosen by the integer b, with c and d as that call's two
 * arguments. run() casts c and d to the types the chosen case expects and forwards them, mostly to
 * static helpers in ad, Facebook and app view classes. Cases 3, 4, 6, 28 and the else branch hold
 * their own logic. No state is kept between runs. Whoever builds an instance must pair each b with
 * arguments of the matching types, because a mismatch throws ClassCastException only when run()
 * executes.
 */
package com.applovin.mediation.adapters

import daily.reward.DailyRewardView
import daily.reward.ViewUpdateTask

import rewards.RewardActionListener

import errors.ErrorReporter

import callbacks.PlatformCallback

import payload.AdPayload

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.webkit.WebView

import com.applovin.sdk.AppLovinAd
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.bible.view.UnderLineOptions
import com.code.bibleproject.bible.view.UnderlineTextView
import com.facebook.AccessToken
import com.facebook.appevents.h_2
import com.facebook.appevents.i
import com.facebook.appevents.j_2
import com.facebook.appevents.k_2
import com.facebook.appevents.n_2
import com.facebook.r_2
import com.facebook.w_2
import com.facebook.x_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.sdk.controller.v_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.C_2
import com.vungle.ads.D_2
import com.vungle.ads.E_2
import com.vungle.ads.a0_2
import com.vungle.ads.i0_2
import com.vungle.ads.internal.m0_2
import com.vungle.ads.internal.network.l_2
import com.vungle.ads.internal.s0_2
import com.vungle.ads.internal.y_2
import com.vungle.ads.m1_2
import com.vungle.ads.z_2

import listsync.ListConsumer
import listsync.ListOwner

import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Immutable triple where b selects the case and c and d are untyped arguments whose meaning
 * depends on b; any b outside 0..28 reaches the else branch.
 */
class a_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {
    /**
     * Casts to generic types such as List or Function types check only the raw type at run time,
     * so a wrong element type fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (b) {
            0 -> AppLovinAdapterAdViewListener.a(
                c as AppLovinAdapterAdViewListener,
                d as AppLovinAd
            )

            1 -> UnderlineTextView.applyUnderlines(c as UnderlineTextView, d as List<Nothing>)

            2 -> UnderlineTextView.applyUnderLineOptions(c as UnderlineTextView, d as UnderLineOptions)

            // c holds callback and result pairs, and each callback is invoked with its own paired
            // result before any queued token refresh in response.f is applied.
            3 -> {
                val callbackPairs = c as List<Pair<r_2?, x_2>>
                val response = d as w_2
                for (callbackPair in callbackPairs) {
                    val callback = callbackPair.first
                    val pendingResult = callbackPair.second
                    callback!!.a(pendingResult)
                }
                for (queuedAccessToken in response.f) {
                    val originalToken = queuedAccessToken.b
                    val result = queuedAccessToken.a
                    val permissionsCallSucceeded = queuedAccessToken.c
                    val permissions = queuedAccessToken.d
                    val declinedPermissions = queuedAccessToken.e
                    val expiredPermissions = queuedAccessToken.f
                    val refreshAttempt = queuedAccessToken.g
                    val accessTokenString = result.accessToken
                    val expires = result.expiresAt
                    val dataAccessExpirationTime = result.dataAccessExpirationTime
                    val graphDomain = result.graphDomain

                    // A continue inside this try still runs the finally block, so refreshAttempt.d
                    // is reset to false for every queued entry, whether it is skipped, applied or
                    // throws.
                    try {
                        // Skip the entry when there is no current token, or when the current
                        // token's k is not the same object (identity test, !==) as the one the
                        // refresh started from, so results are applied only to the token they were
                        // requested for.
                        if (com.facebook.e_2.f.getInstance().c == null ||
                            com.facebook.e_2.f.getInstance().c?.k !== originalToken.k
                        ) {
                            continue
                        }
                        // Skip when the permissions call failed and the refresh brought neither a
                        // new token string nor an expiry, since nothing would change.
                        if (!permissionsCallSucceeded.get() &&
                            accessTokenString == null &&
                            expires == 0
                        ) {
                            continue
                        }

                        // Expiry precedence is the absolute expiresAt in seconds, then the
                        // relative expiresIn counted from now, then the original token's expiry;
                        // for example, expiresAt 0 and expiresIn 3600 give now plus 3,600,000 ms.
                        var tokenExpires = originalToken.b
                        if (queuedAccessToken.a.expiresAt != 0) {
                            tokenExpires = Date(result.expiresAt * 1000L)
                        } else if (queuedAccessToken.a.expiresIn != 0) {
                            tokenExpires = Date(
                                Date().time + result.expiresIn * 1000L
                            )
                        }
                        // Every field the refresh did not supply falls back to the original
                        // token's value.
                        val newAccessTokenString = accessTokenString
                            ?: originalToken.g
                        // The three permission sets come from the refresh only when the
                        // permissions call succeeded; otherwise all three keep the original sets
                        // together.
                        val newPermissions = if (permissionsCallSucceeded.get()) permissions else originalToken.c
                        val newDeclinedPermissions =
                            if (permissionsCallSucceeded.get()) declinedPermissions else originalToken.d
                        val newExpiredPermissions = if (permissionsCallSucceeded.get()) expiredPermissions else originalToken.f
                        val newSource = originalToken.h
                        val newLastRefresh = Date()
                        // The value arrives in seconds and is scaled to milliseconds, so 60
                        // becomes Date(60000).
                        val newDataAccessExpirationTime =
                            if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else originalToken.l
                        val newGraphDomain = graphDomain ?: originalToken.m
                        val newUserId = originalToken.j
                        val newToken = AccessToken(
                            newAccessTokenString,
                            newUserId,
                            originalToken.k,
                            newPermissions,
                            newDeclinedPermissions,
                            newExpiredPermissions,
                            newSource,
                            tokenExpires,
                            newLastRefresh,
                            newDataAccessExpirationTime,
                            newGraphDomain
                        )
                        // Installs the rebuilt token through the same getInstance() object that
                        // was checked above.
                        com.facebook.e_2.f.getInstance().c(newToken, true)
                    } finally {
                        refreshAttempt.d.set(false)
                    }
                }
            }

            // Records one app event for its app id, then either flushes at once or makes sure one
            // delayed flush is pending.
            4 -> {
                val accessTokenAppId = c as com.facebook.appevents.b_2
                val appEvent = d as com.facebook.appevents.e_2
                // When ErrorReporter disables h_2, the event is dropped without any work.
                if (ErrorReporter.isDisabled(h_2::class.java)) {
                    return
                }
                try {
                    // Stats are changed under the lock on h_2.a, so concurrent additions to that
                    // store are serialized.
                    synchronized(h_2.a) {
                        val stats =
                            h_2.a.getOrCreateStats(accessTokenAppId)
                        // If getOrCreateStats returns null, the event is not recorded, but the
                        // flush logic below still runs.
                        stats?.a(appEvent)
                    }
                    // With any flush behavior other than EXPLICIT_ONLY, a count above 100 (so from
                    // the 101st event) flushes at once with EVENT_THRESHOLD. Otherwise, including
                    // under EXPLICIT_ONLY, h_2.d is scheduled 15 seconds out, but only while h_2.c
                    // holds no pending schedule, so repeated events share one delayed run.
                    if (RewardActionListener.getFlushBehavior() != j_2.EXPLICIT_ONLY
                        && h_2.a.getEventCount() > 100
                    ) {
                        h_2.d(n_2.EVENT_THRESHOLD)
                    } else if (h_2.c == null) {
                        h_2.c = h_2.b.schedule(
                            h_2.d,
                            15L,
                            TimeUnit.SECONDS
                        )
                    }
                } catch (throwable: Throwable) {
                    // Any Throwable, errors included, is reported instead of escaping run().
                    ErrorReporter.report(
                        h_2::class.java,
                        throwable
                    )
                }
            }

            // Forwards a batch of events to i.s behind the same disable check and error reporting
            // as case 4.
            5 -> {
                val accessTokenAppId = c as com.facebook.appevents.b_2
                val appEvents = d as com.facebook.appevents.r_2
                if (ErrorReporter.isDisabled(h_2::class.java)) {
                    return
                }
                try {
                    i.s(accessTokenAppId, appEvents)
                } catch (throwable: Throwable) {
                    ErrorReporter.report(h_2::class.java, throwable)
                }
            }

            // Detects which of the listed classes are on the classpath, and logs fb_sdk_initialize
            // with the matches only when that set differs from the one stored last time.
            6 -> {
                val ctx = c as Context
                val logger = d as k_2
                val params = Bundle()
                val libs = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                // Must stay index-aligned with libs and be at least as long, because entry i names
                // the flag for libs[i] and matches bit i of the mask.
                val paramNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Example: if only the first two classes load, bits 0 and 1 are set, which gives
                // bitmask 3 and params with core_lib_included and login_lib_included equal to 1.
                var bitmask = 0
                var i = 0
                while (i < libs.size) {

                    val lib = libs[i]
                    val paramName = paramNames[i]
                    try {
                        // Class.forName loads and initializes the class. Only
                        // ClassNotFoundException is swallowed, so a missing class just leaves its
                        // bit and parameter unset.
                        Class.forName(lib)
                        params.putInt(paramName, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ex: ClassNotFoundException) {
                    }
                    i++
                }
                val prefs = ctx.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so when none of the classes is present, nothing
                // is written or logged. Otherwise the mask is saved with apply before logging, and
                // an unchanged mask on later runs logs nothing.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs
                        .edit()
                        .putInt("kitsBitmask", bitmask)
                        .apply()
                    logger.g(params, "fb_sdk_initialize")
                }
            }

            7 -> {
                val runnable = c as Runnable
                val doneSignal = d as CountDownLatch
                IronSourceThreadManager.b(runnable, doneSignal)
            }

            // Cases 8 to 26 only cast c and d and forward them to a static helper. Nullable casts
            // (as X?) let a null argument through, while non-null casts throw on null.
            8 -> v_2.i(c as v_2, d as String)
            9 -> v_2.r_2.a(c as v_2.r_2, d as String)
            10 -> {
                val biddingResponseEntity = d as BiddingSignals
                val baseBiddingManager =
                    c as BiddingBaseManager
                BiddingBaseManager.a(baseBiddingManager, biddingResponseEntity)
            }

            11 -> BiddingBaseManager.b(c as BiddingBaseManager, d as String)
            12 -> {
                val showId = d as String
                val showOperationState =
                    c as ShowOperationState
                ShowOperationState.b(showOperationState, showId)
            }

            13 -> {
                val state = d as UnityAds.UnityAdsShowCompletionState
                val showOperationState =
                    c as ShowOperationState
                ShowOperationState.d(showOperationState, state)
            }

            14 -> z_2.a(c as z_2, d as m1_2)
            15 -> C_2.b(c as D_2?, d as m1_2)
            16 -> a0_2.c(c as i0_2?, d as m1_2)
            17 -> com.vungle.ads.internal.x_2.e(c as y_2, d as m1_2)
            18 -> m0_2.a(c as m0_2, d as m1_2)
            19 -> s0_2.a(c as E_2?, d as AdPayload?)
            20 -> com.vungle.ads.internal.load.e_2.b(
                c as com.vungle.ads.internal.load.i?,
                d as com.vungle.ads.internal.downloader.n_2?
            )
            21 -> l_2.a(c as l_2, d as String)
            22 -> com.vungle.ads.internal.platform.b_2.a(
                c as com.vungle.ads.internal.platform.b_2?,
                d as PlatformCallback?
            )
            23 -> com.vungle.ads.internal.ui.n_2.b(c as com.vungle.ads.internal.ui.n_2, d as WebView)
            // The argument roles are swapped here: c is the Context and d is the util instance.
            24 -> com.vungle.ads.internal.util.i.b(c as Context, d as com.vungle.ads.internal.util.i)
            // In cases 25 and 26, c is the placement id and d is a callback: a two-argument
            // function in case 25 and a one-argument function in case 26, each sent to a different
            // r_2 method.
            25 -> {
                val placementRefId = c as String
                val callback =
                    d as Function2<Any?, Any?, Nothing>
                com.vungle.ads.internal.util.r_2.b(placementRefId, callback)
            }

            26 -> {
                val placementRefId1 = c as String
                val callback1 =
                    d as Function1<Any?, Nothing>
                com.vungle.ads.internal.util.r_2.a(placementRefId1, callback1)
            }

            27 -> {
                // Reads the owner's items when run() executes, not when this task was created, and
                // submits them to the consumer in d.
                val panel =
                    (c as ListOwner).state.items
                ListConsumer.submit(d as ListConsumer, panel)
            }

            28 -> {
                // Animates rewardPanel toward the view in d (which may be null) within
                // contentLayer over 400 ms, passing two ViewUpdateTask instances for the same
                // view, built with selectors 2 and 3.
                val dailyRewardView = c as DailyRewardView
                val sourceView = dailyRewardView.rewardPanel
                val contentLayer = dailyRewardView.contentLayer
                val hiddenUpdateTask = ViewUpdateTask(dailyRewardView, 2)
                val shownUpdateTask = ViewUpdateTask(dailyRewardView, 3)
                QuizActivity.animateViewAlongCurve(
                    sourceView,
                    d as View?,
                    contentLayer,
                    400L,
                    hiddenUpdateTask,
                    shownUpdateTask
                )
            }

            else -> {
                // Fallback for every other b: hides rewardView with INVISIBLE, which keeps its
                // layout space, then runs d if it is non-null.
                val view = c as DailyRewardView
                view.rewardView.visibility = View.INVISIBLE
                val runnable = d as Runnable?
                runnable?.run()
            }
        }
    }
}
