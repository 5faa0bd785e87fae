/*
 * Sets up the app's analytics, attribution and ad SDKs once per process, and passes the user's
 * stored ad-tracking choice to each SDK. initialize reads the limited-tracking flag from prefs and
 * calls applyConsent with it. Only after that does it start Firebase, Audience Network, Adjust and
 * AppsFlyer, fill the shared AdSession and AdRegistry key tables, and then either hand off to the
 * AdMob path or start AppLovin MAX. applyConsent is public and takes the flag as a parameter, so
 * it can also run apart from initialize. startAppsFlyer issues AppsFlyer's start call, which
 * depends on the init call made in initialize having run first.
 */
package ads.privacy

import app.analytics.AnalyticsHolder
import android.app.Application
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.lifecycle.z_2
import attribution.AppsFlyerInitCallback
import app.callbacks.MultiCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.COPPA
import com.chartboost.sdk.privacy.model.GDPR
import com.code.bibleproject.R
import com.code.bibleproject.activity.SplashActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.remote.MgrRegister
import com.facebook.D_2
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.appevents.m_2
import com.facebook.n_2
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.n1_2
import errors.ErrorReporter
import app.callback.MultiTypeCallback
import privacy.PrivacyPrefs
import ads.AdUtils
import startup.AppsFlyerStartCallback
import app.storage2.PrefUtil
import app.executor.TaskExecutor
import app.ads3.AdRegistry
import app.ads3.AdSession
import app.util.AppUtils

/**
 * Central entry point for ad SDK initialization.
 * Consent is read from local prefs before any SDK starts.
 */
object AdsManager {
    @JvmField
    var initialized = false

    /**
     * startAppsFlyer returns without doing anything while this is true.
     */
    @JvmField
    var appsFlyerStarted = false

    /**
     * initialize writes false here when building or starting the AppLovin SDK throws.
     */
    @JvmField
    var applovinEnabled = false

    /**
     * Runs once per process: after the first accepted call, the initialized flag stops any repeat.
     * The order of the steps below matters, because consent is applied before any of the ad or
     * attribution SDKs is configured or started.
     */
    @JvmStatic
    fun initialize(context: ContextWrapper) {
        // This check comes before the initialized flag is set. A call rejected here therefore
        // leaves the flag false, and a later call can still run the full setup.
        if (!m_2.m(context)) return
        if (this.initialized) return
        // The flag is set before any SDK work. Even if a later step throws, initialize will not
        // run again.
        this.initialized = true
        // The limited-tracking choice is stored as key k_req_lmt in pref file f_r_a_p_a_p and
        // defaults to false. With no saved choice, full consent is passed to applyConsent.
        applyConsent(context, PrefUtil.getValue(context, "f_r_a_p_a_p", "k_req_lmt", false) as Boolean)
        // The Firebase instance is created only if none is cached. An exception is swallowed and
        // leaves the holder null, so readers of AnalyticsHolder.firebaseAnalytics must handle
        // null.
        if (AnalyticsHolder.firebaseAnalytics == null) {
            try {
                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
            } catch (_: Exception) {
            }
        }
        // Turn the setting on and persist it, or load the settings first if not yet done
        if (!ErrorReporter.isDisabled(D_2::class.java)) {
            // Catching Throwable sends even Errors from this block to ErrorReporter instead of
            // aborting initialize. The whole block is skipped while ErrorReporter reports D_2 as
            // disabled.
            try {
                val setting = D_2.d
                setting.f = true
                setting.c = System.currentTimeMillis()
                if (D_2.b.get()) {
                    D_2.a.j(setting)
                } else {
                    D_2.a.d()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(D_2::class.java, e)
            }
        }
        n_2.s = true
        n_2.s = true
        // A new MultiCallback bound to this context replaces AppUtils.defaultStore. Because of the
        // initialized guard, this happens at most once per process.
        AppUtils.defaultStore = MultiCallback(context)
        // Audience Network is started only if it reports that it is not already initialized.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context)
        }
        // The Adjust token is read from the adjust_toek string resource, and the production
        // environment is used. The trailing true in the config lets the SUPRESS log level set
        // below take effect.
        Adjust.onCreate(
            AdjustConfig(
                context,
                context.getString(R.string.adjust_toek),
                AdjustConfig.ENVIRONMENT_PRODUCTION,
                true,
            ).apply {
                setLogLevel(LogLevel.SUPRESS)
                // Attribution changes reported by Adjust are delivered to a MultiTypeCallback
                // built with this context and 28.
                setOnAttributionChangedListener(MultiTypeCallback(context, 28))
            },
        )
        // Fills AdSession.entries with one short code string per key. The keys come in families
        // that differ by a numeric suffix (RT_, MNP_, DL_DV_, QP_, PF_, BR_, PRO_C_), plus single
        // keys such as WPG and V_IAP_S. A repeated key would overwrite the earlier code. Adding a
        // key here usually means adding it to the AdRegistry lists below too.
        AdSession.entries["FNS_MP"] = "kdf303"
        AdSession.entries["FNS_NP"] = "70iyk8"
        AdSession.entries["F_D_P"] = "2e7w2p"
        AdSession.entries["BI_RD_CM"] = "6n24nv"
        AdSession.entries["RT_1"] = "nvijmd"
        AdSession.entries["RT_2"] = "dtxxqe"
        AdSession.entries["RT_3"] = "ro25vn"
        AdSession.entries["RT_4"] = "sbobrr"
        AdSession.entries["RT_5"] = "eogvcn"
        AdSession.entries["RT_6"] = "lpo4o0"
        AdSession.entries["RT_7"] = "88blh8"
        AdSession.entries["RT_10"] = "6agg2k"
        AdSession.entries["RT_15"] = "4kzyj2"
        AdSession.entries["RT_30"] = "gsgtlo"
        AdSession.entries["MNP_1"] = "penb9z"
        AdSession.entries["MNP_2"] = "j2xxcl"
        AdSession.entries["MNP_3"] = "kvk9ka"
        AdSession.entries["MNP_4"] = "qdc0cu"
        AdSession.entries["MNP_5"] = "p2lblj"
        AdSession.entries["MNP_10"] = "wnwxpv"
        AdSession.entries["MNP_16"] = "debkj2"
        AdSession.entries["MNP_30"] = "t5vma9"
        AdSession.entries["MNP_50"] = "gfk4h9"
        AdSession.entries["MNP_100"] = "kq39sq"
        AdSession.entries["DL_DV_1"] = "t07ucq"
        AdSession.entries["DL_DV_2"] = "dhxg17"
        AdSession.entries["DL_DV_3"] = "g57599"
        AdSession.entries["DL_DV_4"] = "8vnkek"
        AdSession.entries["DL_DV_5"] = "sdq83l"
        AdSession.entries["DL_DV_10"] = "eppq2z"
        AdSession.entries["DL_DV_16"] = "h7db8r"
        AdSession.entries["DL_DV_30"] = "mjgx28"
        AdSession.entries["DL_DV_50"] = "rjuf40"
        AdSession.entries["DL_DV_100"] = "gpomin"
        AdSession.entries["QP_1"] = "qm7pqw"
        AdSession.entries["QP_2"] = "y0bk1d"
        AdSession.entries["QP_3"] = "2wpmsv"
        AdSession.entries["QP_4"] = "vu7r3p"
        AdSession.entries["QP_5"] = "x28p57"
        AdSession.entries["QP_10"] = "jnrwn4"
        AdSession.entries["QP_16"] = "b82k5j"
        AdSession.entries["QP_30"] = "yscbry"
        AdSession.entries["QP_50"] = "6y0ud0"
        AdSession.entries["QP_100"] = "t6irwg"
        AdSession.entries["QP_200"] = "c43jya"
        AdSession.entries["QP_300"] = "169i2v"
        AdSession.entries["QP_400"] = "fcolrw"
        AdSession.entries["QP_500"] = "2xe9zz"
        AdSession.entries["QP_600"] = "54tq7r"
        AdSession.entries["QP_700"] = "1fq9t5"
        AdSession.entries["QP_800"] = "jacpwp"
        AdSession.entries["QP_900"] = "ipr3l3"
        AdSession.entries["QP_1000"] = "b8ffwg"
        AdSession.entries["PF_1"] = "691v5z"
        AdSession.entries["PF_2"] = "noitvg"
        AdSession.entries["PF_3"] = "sahwu0"
        AdSession.entries["PF_4"] = "qt2uju"
        AdSession.entries["PF_5"] = "icwbat"
        AdSession.entries["PF_10"] = "qm3n4l"
        AdSession.entries["PF_16"] = "v85fol"
        AdSession.entries["PF_30"] = "dgz7pr"
        AdSession.entries["PF_50"] = "v0lomr"
        AdSession.entries["PF_100"] = "v8bmzx"
        AdSession.entries["BR_1"] = "ilsvwq"
        AdSession.entries["BR_2"] = "cd5lih"
        AdSession.entries["BR_3"] = "p6rrt6"
        AdSession.entries["BR_4"] = "d2w8wr"
        AdSession.entries["BR_5"] = "3t73f0"
        AdSession.entries["BR_10"] = "tawm3s"
        AdSession.entries["BR_16"] = "di0xqv"
        AdSession.entries["BR_30"] = "hya0kj"
        AdSession.entries["BR_50"] = "nm4o41"
        AdSession.entries["BR_100"] = "rk2tgv"
        AdSession.entries["WPG"] = "a3brl8"
        AdSession.entries["V_IAP_S"] = "bp2krw"
        AdSession.entries["PRO_Y"] = "ggt4da"
        AdSession.entries["PRO_M"] = "xttma8"
        AdSession.entries["PRO_W"] = "p090bs"
        AdSession.entries["PRO_C_200"] = "5r2pzs"
        AdSession.entries["PRO_C_500"] = "x32tpl"
        AdSession.entries["PRO_C_1100"] = "gid3yx"
        AdSession.entries["PRO_C_1800"] = "esiqxn"
        AdSession.entries["PRO_C_4000"] = "7ykxfh"
        AdSession.entries["PRO_C_7200"] = "yn8y9h"
        AdSession.entries["IAR_INT_A"] = "90rad4"
        AdSession.entries["IAR_INT_B"] = "vj86dd"
        AdSession.entries["IAR_INT_C"] = "h6le4a"
        AdSession.entries["IAR_REW_A"] = "w9cw0e"
        AdSession.entries["IAR_REW_B"] = "eps52f"
        AdSession.entries["IAR_REW_C"] = "2sr30x"
        AdSession.entries["IAR_IAR_A"] = "x28tsw"
        AdSession.entries["IAR_IAR_B"] = "ht1jh0"
        AdSession.entries["IAR_IAR_C"] = "4o7tik"
        // AdSession.pending gets only a subset: FNS_MP, FNS_NP, F_D_P, BI_RD_CM and the nine IAR_
        // keys. Unlike the AdRegistry lists, it is not cleared first, so anything already in it
        // stays.
        AdSession.pending.add("FNS_MP")
        AdSession.pending.add("FNS_NP")
        AdSession.pending.add("F_D_P")
        AdSession.pending.add("BI_RD_CM")
        AdSession.pending.add("IAR_INT_A")
        AdSession.pending.add("IAR_INT_B")
        AdSession.pending.add("IAR_INT_C")
        AdSession.pending.add("IAR_REW_A")
        AdSession.pending.add("IAR_REW_B")
        AdSession.pending.add("IAR_REW_C")
        AdSession.pending.add("IAR_IAR_A")
        AdSession.pending.add("IAR_IAR_B")
        AdSession.pending.add("IAR_IAR_C")
        // AppsFlyer init uses the appsflyerKey resource and an AppsFlyerInitCallback built with
        // 10. This has to run before the start call in startAppsFlyer.
        AppsFlyerLib.getInstance().init(
            context.getString(R.string.appsflyerKey),
            AppsFlyerInitCallback(context, 10),
            context,
        )
        // The UID can be null, and then nothing happens. Otherwise it is compared with the value
        // saved under aff_uid in aff_fl, which defaults to empty. For example, with nothing saved
        // and a UID of abc, abc is stored and MgrRegister.checkLogin runs; on the next launch with
        // the same UID, both steps are skipped.
        AppsFlyerLib.getInstance().getAppsFlyerUID(context)?.let {
            if (!TextUtils.isEmpty(it) && it != PrefUtil.getValue(context, "aff_fl", "aff_uid", "") as String) {
                PrefUtil.saveValue(context, "aff_fl", "aff_uid", it, "")
                MgrRegister.checkLogin(context, true)
            }
        }
        // AdRegistry.pending is cleared and then refilled with the same keys that were put into
        // AdSession.entries above. Clearing first means repeated adds cannot pile up duplicates.
        AdRegistry.pending.clear()
        AdRegistry.pending.add("FNS_MP")
        AdRegistry.pending.add("FNS_NP")
        AdRegistry.pending.add("F_D_P")
        AdRegistry.pending.add("BI_RD_CM")
        AdRegistry.pending.add("RT_1")
        AdRegistry.pending.add("RT_2")
        AdRegistry.pending.add("RT_3")
        AdRegistry.pending.add("RT_4")
        AdRegistry.pending.add("RT_5")
        AdRegistry.pending.add("RT_6")
        AdRegistry.pending.add("RT_7")
        AdRegistry.pending.add("RT_10")
        AdRegistry.pending.add("RT_15")
        AdRegistry.pending.add("RT_30")
        AdRegistry.pending.add("MNP_1")
        AdRegistry.pending.add("MNP_2")
        AdRegistry.pending.add("MNP_3")
        AdRegistry.pending.add("MNP_4")
        AdRegistry.pending.add("MNP_5")
        AdRegistry.pending.add("MNP_10")
        AdRegistry.pending.add("MNP_16")
        AdRegistry.pending.add("MNP_30")
        AdRegistry.pending.add("MNP_50")
        AdRegistry.pending.add("MNP_100")
        AdRegistry.pending.add("DL_DV_1")
        AdRegistry.pending.add("DL_DV_2")
        AdRegistry.pending.add("DL_DV_3")
        AdRegistry.pending.add("DL_DV_4")
        AdRegistry.pending.add("DL_DV_5")
        AdRegistry.pending.add("DL_DV_10")
        AdRegistry.pending.add("DL_DV_16")
        AdRegistry.pending.add("DL_DV_30")
        AdRegistry.pending.add("DL_DV_50")
        AdRegistry.pending.add("DL_DV_100")
        AdRegistry.pending.add("QP_1")
        AdRegistry.pending.add("QP_2")
        AdRegistry.pending.add("QP_3")
        AdRegistry.pending.add("QP_4")
        AdRegistry.pending.add("QP_5")
        AdRegistry.pending.add("QP_10")
        AdRegistry.pending.add("QP_16")
        AdRegistry.pending.add("QP_30")
        AdRegistry.pending.add("QP_50")
        AdRegistry.pending.add("QP_100")
        AdRegistry.pending.add("QP_200")
        AdRegistry.pending.add("QP_300")
        AdRegistry.pending.add("QP_400")
        AdRegistry.pending.add("QP_500")
        AdRegistry.pending.add("QP_600")
        AdRegistry.pending.add("QP_700")
        AdRegistry.pending.add("QP_800")
        AdRegistry.pending.add("QP_900")
        AdRegistry.pending.add("QP_1000")
        AdRegistry.pending.add("PF_1")
        AdRegistry.pending.add("PF_2")
        AdRegistry.pending.add("PF_3")
        AdRegistry.pending.add("PF_4")
        AdRegistry.pending.add("PF_5")
        AdRegistry.pending.add("PF_10")
        AdRegistry.pending.add("PF_16")
        AdRegistry.pending.add("PF_30")
        AdRegistry.pending.add("PF_50")
        AdRegistry.pending.add("PF_100")
        AdRegistry.pending.add("BR_1")
        AdRegistry.pending.add("BR_2")
        AdRegistry.pending.add("BR_3")
        AdRegistry.pending.add("BR_4")
        AdRegistry.pending.add("BR_5")
        AdRegistry.pending.add("BR_10")
        AdRegistry.pending.add("BR_16")
        AdRegistry.pending.add("BR_30")
        AdRegistry.pending.add("BR_50")
        AdRegistry.pending.add("BR_100")
        AdRegistry.pending.add("WPG")
        AdRegistry.pending.add("V_IAP_S")
        AdRegistry.pending.add("PRO_Y")
        AdRegistry.pending.add("PRO_M")
        AdRegistry.pending.add("PRO_W")
        AdRegistry.pending.add("PRO_C_200")
        AdRegistry.pending.add("PRO_C_500")
        AdRegistry.pending.add("PRO_C_1100")
        AdRegistry.pending.add("PRO_C_1800")
        AdRegistry.pending.add("PRO_C_4000")
        AdRegistry.pending.add("PRO_C_7200")
        AdRegistry.pending.add("IAR_INT_A")
        AdRegistry.pending.add("IAR_INT_B")
        AdRegistry.pending.add("IAR_INT_C")
        AdRegistry.pending.add("IAR_REW_A")
        AdRegistry.pending.add("IAR_REW_B")
        AdRegistry.pending.add("IAR_REW_C")
        AdRegistry.pending.add("IAR_IAR_A")
        AdRegistry.pending.add("IAR_IAR_B")
        AdRegistry.pending.add("IAR_IAR_C")
        // AdRegistry.queued is cleared and then gets the same subset that AdSession.pending
        // received: the four FNS_MP, FNS_NP, F_D_P and BI_RD_CM keys and the nine IAR_ keys.
        AdRegistry.queued.clear()
        AdRegistry.queued.add("FNS_MP")
        AdRegistry.queued.add("FNS_NP")
        AdRegistry.queued.add("F_D_P")
        AdRegistry.queued.add("BI_RD_CM")
        AdRegistry.queued.add("IAR_INT_A")
        AdRegistry.queued.add("IAR_INT_B")
        AdRegistry.queued.add("IAR_INT_C")
        AdRegistry.queued.add("IAR_REW_A")
        AdRegistry.queued.add("IAR_REW_B")
        AdRegistry.queued.add("IAR_REW_C")
        AdRegistry.queued.add("IAR_IAR_A")
        AdRegistry.queued.add("IAR_IAR_B")
        AdRegistry.queued.add("IAR_IAR_C")
        // The ad-revenue builder takes MainApplication.sharedInstance rather than the context
        // passed to initialize.
        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(MainApplication.sharedInstance)
                .build(),
        )
        // On the AdMob path, z_2 built with this context and 5 is handed to TaskExecutor, and
        // initialize returns. The AppLovin MAX setup below is then skipped entirely.
        if (AdUtils.useAdMob) {
            TaskExecutor.instance.execute(z_2(context, 5))
            return
        }
        // The AppLovin SDK key is read from the appOpenADsId resource, with MAX as the mediation
        // provider. Muting is set on the same SDK instance before initialize, so it is in place
        // when startup begins. Completion is reported to AppLovinInitListener.
        try {
            val initializationConfiguration = AppLovinSdkInitializationConfiguration.builder(context.getString(R.string.appOpenADsId), context)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()
            AppLovinSdk.getInstance(context).settings.isMuted = true
            AppLovinSdk.getInstance(context)
                .initialize(
                    initializationConfiguration,
                    AppLovinInitListener(),
                )
        } catch (_: Exception) {
            // Any exception from building the configuration or starting the SDK lands here, and
            // initialize still returns normally.
            applovinEnabled = false
        }
    }

    /**
     * Applies consent flags to every SDK that exposes a privacy API.
     * [limitedAdTracking]: when true, request limited ad tracking.
     */
    @JvmStatic
    fun applyConsent(context: ContextWrapper, limitedAdTracking: Boolean) {
        // full is the inverse of the flag and is what the consent-style APIs below receive. For
        // example, limitedAdTracking true gives full false: no GDPR consent, and do-not-sell or
        // opt-out where the SDK offers it.
        val full = !limitedAdTracking
        // Same guarded pattern as in initialize, applied to D_2.e with the consent value in place
        // of a constant true.
        if (!ErrorReporter.isDisabled(D_2::class.java)) {
            try {
                val setting = D_2.e
                setting.f = full
                setting.c = System.currentTimeMillis()
                if (D_2.b.get()) {
                    D_2.a.j(setting)
                } else {
                    D_2.a.d()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(D_2::class.java, e)
            }
        }
        // PrivacyPrefs are saved only under full consent. The limited case writes nothing here.
        if (!limitedAdTracking) {
            PrivacyPrefs.save(
                n_2.a() as Application,
                n_2.b(),
            )
        }
        // Repeats the same pattern for D_2.f. It runs after the PrivacyPrefs save, so that save
        // comes between the two updates.
        if (!ErrorReporter.isDisabled(D_2::class.java)) {
            try {
                val setting = D_2.f
                setting.f = full
                setting.c = System.currentTimeMillis()
                if (D_2.b.get()) {
                    D_2.a.j(setting)
                } else {
                    D_2.a.d()
                }
            } catch (e: Throwable) {
                ErrorReporter.report(D_2::class.java, e)
            }
        }
        // The limited branch calls n_2.l directly. Only the full-consent branch, with an empty
        // option array and zeros, is wrapped in the ErrorReporter check and catch.
        if (limitedAdTracking) {
            n_2.l(arrayOf("LDU"), 1, 1000)
        } else {
            val options = emptyArray<String>()
            if (!ErrorReporter.isDisabled(n_2::class.java)) {
                try {
                    n_2.l(options, 0, 0)
                } catch (e: Throwable) {
                    ErrorReporter.report(n_2::class.java, e)
                }
            }
        }
        // Audience Network receives the same option arrays and numbers as the n_2.l call above.
        if (limitedAdTracking) {
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
        } else {
            AdSettings.setDataProcessingOptions(emptyArray())
        }
        // Adjust and AppsFlyer are touched only in the limited case. Under full consent this
        // method leaves both as they are.
        if (limitedAdTracking) {
            Adjust.gdprForgetMe(context)
        }
        if (limitedAdTracking) {
            AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true)
        }
        // The SDKs configured here differ by path. On the AdMob path, each listed network gets its
        // own try block, so a failure or a missing SDK in one does not stop the rest. On the other
        // path, only AppLovin is configured.
        if (AdUtils.useAdMob) {
            try {
                AppLovinPrivacySettings.setHasUserConsent(full, context)
                AppLovinPrivacySettings.setDoNotSell(limitedAdTracking, context)
            } catch (_: Exception) {
            }
            try {
                InneractiveAdManager.setGdprConsent(full)
                if (limitedAdTracking) {
                    // The US privacy string is set only in the limited case. Under full consent,
                    // no string is passed.
                    InneractiveAdManager.setUSPrivacyString("1YYN")
                }
            } catch (_: Exception) {
            }
            try {
                IronSource.setConsent(full)
                // IronSource metadata takes strings, so the flag is written out as "true" or
                // "false".
                IronSource.setMetaData("do_not_sell", if (limitedAdTracking) "true" else "false")
            } catch (_: Exception) {
            }
            try {
                n1_2.setCCPAStatus(full)
                n1_2.setGDPRStatus(full, "v1.0.0")
            } catch (_: Exception) {
            }
            try {
                // Unity's consent keys are set on two separate MetaData objects, and each one is
                // committed on its own.
                MetaData(context).apply {
                    set("gdpr.consent", full)
                    commit()
                }
                MetaData(context).apply {
                    set("privacy.consent", full)
                    commit()
                }
            } catch (_: Exception) {
            }
            try {
                MBridgeSDKFactory.getMBridgeSDK()
                    .apply {
                        // Mintegral's consent status is an int: 1 under full consent, 0 when
                        // tracking is limited.
                        setConsentStatus(context, if (full) 1 else 0)
                        setDoNotTrackStatus(context, limitedAdTracking)
                    }
            } catch (_: Exception) {
            }
        } else {
            // Outside the AdMob path, AppLovin is still told both the consent and the do-not-sell
            // state, so it gets the same values as on the AdMob path.
            try {
                AppLovinPrivacySettings.setHasUserConsent(full, context)
                AppLovinPrivacySettings.setDoNotSell(limitedAdTracking, context)
            } catch (_: Exception) {
            }
        }
        // Chartboost is updated on both paths. The three consent records share one try block, so
        // an exception from an earlier add skips the later ones. COPPA is always sent as false,
        // whatever the flag.
        try {
            Chartboost.addDataUseConsent(
                context,
                GDPR(
                    if (limitedAdTracking) GDPR.GDPR_CONSENT.NON_BEHAVIORAL else GDPR.GDPR_CONSENT.BEHAVIORAL,
                ),
            )
            Chartboost.addDataUseConsent(
                context,
                CCPA(
                    if (limitedAdTracking) CCPA.CCPA_CONSENT.OPT_OUT_SALE else CCPA.CCPA_CONSENT.OPT_IN_SALE,
                ),
            )
            Chartboost.addDataUseConsent(context, COPPA(false))
        } catch (_: Exception) {
        }
    }

    /**
     * Returns at once if the started flag is set. Otherwise it starts AppsFlyer with the
     * appsflyerKey resource and an AppsFlyerStartCallback built with 19. Any exception is
     * swallowed, so the caller gets no sign of failure.
     */
    @JvmStatic
    fun startAppsFlyer(activity: SplashActivity) {
        if (appsFlyerStarted) return
        try {
            val key = activity.getString(R.string.appsflyerKey)
            AppsFlyerLib.getInstance().start(activity, key, AppsFlyerStartCallback(19))
        } catch (_: Exception) {
        }
    }
}
