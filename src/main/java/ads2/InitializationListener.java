/*
 * Passes SDK initialization completion on to a mediation InitializationCompleteCallback.
 */
package ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitializationListener implements OnInitializationCompleteListener {
    public final InitializationCompleteCallback callback;

    public InitializationListener(InitializationCompleteCallback initializationCompleteCallback) {
        this.callback = initializationCompleteCallback;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status object is never inspected, so every completion is reported as success. A null
        // callback is accepted and turns the call into a no-op.
        InitializationCompleteCallback initializationCompleteCallback = this.callback;
        if (initializationCompleteCallback != null) {
            initializationCompleteCallback.onInitializationSucceeded();
        }
    }
}
