/*
 * Holds process-wide ad state in static fields: a list of ad unit IDs with a current index for
 * each format, timestamps of the last shown ads, and a shared revenue-parameter map. The cooldown
 * checks compare the current time with those timestamps, using cooldown seconds from remote
 * config. refreshUnitIds fills one format's list from remote config, taking AdMob or Max IDs
 * according to useAdMob, and sets that format's index back to -1. trackAdRevenue sends a
 * paid-event value to AppsFlyer and Adjust, and logFacebookAppEvent sends an app event unless
 * tracking is skipped or both TimeTracker modes are 3 or both are 1.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import common.AdUtil;
import timing.TimeTracker;
import mode.ModeResolver;

/**
 * Shared ad configuration: cooldown checks, unit ID lists and revenue reporting.
 */
public abstract class AdUtils {

    /** Whether AdMob unit IDs are used instead of Max ones */
    public static boolean useAdMob;

    /**
     * Each list pairs with the index field after it, and refreshUnitIds resets that index to -1
     * whenever it reparses the list.
     */
    public static final ArrayList<String> interstitialUnitIds = new ArrayList<>();
    public static int interstitialIndex = -1;
    public static final ArrayList<String> rewardedUnitIds = new ArrayList<>();
    public static int rewardedIndex = -1;
    public static final ArrayList<String> nativeUnitIds = new ArrayList<>();
    public static int nativeIndex = -1;
    public static final ArrayList<String> openUnitIds = new ArrayList<>();
    public static int openIndex = -1;

    /** Timestamp of last AppOpen ad display */
    public static long lastOpenAdShown;
    /** Timestamp of last regular interstitial display */
    public static long lastInterstitialShown;
    /** Timestamp of last open-interstitial display */
    public static long lastOpenInterstitialShown;

    /**
     * Both cooldowns must have passed. With a 30-second interstitial cooldown and
     * lastInterstitialShown 20,000 ms ago, 20000 > 30000 is false, so this returns false. While
     * the timestamps are still 0, both checks pass.
     */
    public static boolean canShowInterstitial(Context context) {
        return (System.currentTimeMillis() - lastInterstitialShown > PrefRemoteConfig.getGlobal_IAD_CD_Second(context) * 1000L)
                && (System.currentTimeMillis() - lastOpenInterstitialShown > PrefRemoteConfig.getGlobal_OIAD_CD_Second(context) * 1000L);
    }

    /**
     * Works like canShowInterstitial but checks the open-ad cooldown; the open-interstitial
     * cooldown is checked by both methods.
     */
    public static boolean canShowOpenAd(SplashActivity context) {
        return (System.currentTimeMillis() - lastOpenAdShown > PrefRemoteConfig.getGlobal_OAD_CD_Second(context) * 1000L)
                && (System.currentTimeMillis() - lastOpenInterstitialShown > PrefRemoteConfig.getGlobal_OIAD_CD_Second(context) * 1000L);
    }

    public static void logFacebookAppEvent(Activity activity) {
        boolean needSkip = AdUtil.shouldSkipTracking(activity);
        if (needSkip) return;

        // Returns early when both modes are 3 or both are 1; mixed values fall through to the
        // event call.
        boolean useApplovin = TimeTracker.primaryMode == 3 && TimeTracker.secondaryMode == 3;
        if (useApplovin) return;

        boolean useMax = TimeTracker.primaryMode == 1 && TimeTracker.secondaryMode == 1;
        if (useMax) return;

        com.facebook.appevents.m_2.n(activity);
    }

    /**
     * Parses a "!"–delimited string of ad unit IDs into the target list.
     */
    public static void parseUnitList(String joined, ArrayList<String> out) {
        // Null or empty input returns before clear(), so the list keeps its previous IDs instead
        // of being emptied.
        if (TextUtils.isEmpty(joined)) return;
        out.clear();
        // Empty segments are dropped, so "a!!b!" gives [a, b].
        String[] parts = joined.split("!");
        for (String id : parts) {
            if (!TextUtils.isEmpty(id)) out.add(id);
        }
    }

    /**
     * Does nothing unless adMobFlag equals useAdMob. The switch uses ModeResolver.resolve's result
     * rather than the raw locationId, and results other than 0, 2, 3 and 4 change nothing.
     */
    public static void refreshUnitIds(int locationId, boolean adMobFlag) {
        // Skip when the flag does not match the network in use
        if (adMobFlag != useAdMob) return;

        MainApplication context = MainApplication.instance;
        switch (ModeResolver.resolve(locationId)) {
            case 0:
                openIndex = -1;
                parseUnitList(useAdMob
                        ? PrefRemoteConfig.getAdMobOADUnitArray(context)
                        : PrefRemoteConfig.getMaxOADUnitArray(context), openUnitIds);
                break;
            case 2:
                nativeIndex = -1;
                parseUnitList(useAdMob
                        ? PrefRemoteConfig.getAdMobNADUnitArray(context)
                        : PrefRemoteConfig.getMaxNADUnitArray(context), nativeUnitIds);
                break;
            case 3:
                interstitialIndex = -1;
                parseUnitList(useAdMob
                        ? PrefRemoteConfig.getAdMobIADUnitArray(context)
                        : PrefRemoteConfig.getMaxIADUnitArray(context), interstitialUnitIds);
                break;
            case 4:
                rewardedIndex = -1;
                parseUnitList(useAdMob
                        ? PrefRemoteConfig.getAdMobRADUnitArray(context)
                        : PrefRemoteConfig.getMaxRADUnitArray(context), rewardedUnitIds);
                break;
            default:
                break;
        }
    }

    /** Revenue parameters map for AppsFlyer reporting */
    public static final HashMap<String, String> revenueParams = new HashMap<>();

    /**
     * Each network is reported in its own try block, so a failure for AppsFlyer, such as null
     * loaded adapter info or an unknown currency code, does not stop the Adjust report. Values
     * come in micros: 1,500,000 becomes 1.5.
     */
    public static void trackAdRevenue(ResponseInfo responseInfo, AdValue adValue) {
        //AppsFlyer
        try {
            AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            String adSourceName = adapterResponseInfo.getAdSourceName();
            Currency currency = Currency.getInstance(adValue.getCurrencyCode());
            MediationNetwork mediationNetwork = MediationNetwork.googleadmob;
            double revenue = adValue.getValueMicros() / 1000000d;
            AppsFlyerAdRevenue.logAdRevenue(adSourceName, mediationNetwork, currency, revenue, revenueParams);
        } catch (Exception ignored) {
        }
        //Adjust
        try {
            AdapterResponseInfo currentResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000d, adValue.getCurrencyCode());
            adjustAdRevenue.setAdRevenueNetwork(currentResponseInfo.getAdSourceName());
            Adjust.trackAdRevenue(adjustAdRevenue);
        } catch (Exception ignored) {
        }
    }
}
