/*
 * Presents an MBridge splash ad through the AdMob mediation app-open interface on top of
 * AppOpenAdBase. When showAd finds a holder, it adds a fresh RelativeLayout to the activity's
 * content view and has the holder's MBSplashHandler show into it.
 */
package ads.mediation

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

import adbase.AppOpenAdBase
import adcore.AdHandlerHolder

class MBridgeAppOpenAd(appOpenAdConfiguration: MediationAppOpenAdConfiguration, mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd?, MediationAppOpenAdCallback?>?) : AppOpenAdBase(appOpenAdConfiguration, mediationAdLoadCallback) {
    override fun showAd(ctx: Context) {
        if (adHolder != null ){
            val relativeLayout = RelativeLayout(activity);
            val rootView = activity.getWindow().getDecorView().findViewById<ViewGroup>(android.R.id.content);
            rootView!!.addView(relativeLayout)
            val splash: AdHandlerHolder = adHolder!!
            // A null handler skips show, but the empty layout has already been added to the
            // content view by then.
            val splashHandler = splash.handler as MBSplashHandler?
            if (splashHandler != null) splashHandler.show(relativeLayout);
        }
    }
}
