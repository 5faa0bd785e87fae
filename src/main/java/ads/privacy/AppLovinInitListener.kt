/*
 * Sets the shared AdsManager.applovinEnabled flag when the SDK reports start-up, so other code can
 * check it before loading.
 */
package ads.privacy

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Told when the AppLovin SDK has started: from then on MAX ads may be loaded.
 */
class AppLovinInitListener : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AdsManager.applovinEnabled = true
    }
}
