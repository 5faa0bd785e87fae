/*
 * Shows a loaded app-open ad by adding an empty RelativeLayout to the hosting activity's content
 * view, then passing that container and the bid token to the splash handler held in the inherited
 * adHolder.
 */
package ads.mbridge

import adbase.AppOpenAdBase
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class MbridgeAppOpenAd(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdBase(configuration, callback) {

    /**
     * This must be assigned before showAd runs, because reading an unset lateinit property throws.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {
        if (adHolder != null) {
            val splashContainer = RelativeLayout(activity)
            // The container is attached before show is called, so the handler gets a view that is
            // already in the window hierarchy.
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.addView(splashContainer)
            (adHolder!!.handler as MBSplashHandler?)?.apply {
                show(splashContainer, bidToken)
            }
        }
    }
}
