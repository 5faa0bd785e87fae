/*
 * Records SDK start-up in one static volatile flag, so a check on any thread sees true once the
 * callback has run. This class only ever sets the flag to true.
 */
package ads.privacy;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the mobile ads SDK finished initialising; completed records that it did.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public static volatile boolean completed;

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        completed = true;
    }
}
