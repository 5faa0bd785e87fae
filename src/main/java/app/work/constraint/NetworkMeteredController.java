/*
 * Holds back work specs that require a metered network until the network state allows them.
 */
package app.work.constraint;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;

import app.dispatch.ConstraintTracker;

import constraints.NetworkState;

import model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController{

    public static final String TAG= Logger.tagWithPrefix("NetworkMeteredCtrlr");
    public NetworkMeteredController(@NonNull ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean matchesWorkSpec(@NonNull WorkSpec workSpec) {
        // 5: metered network required
        return workSpec.constraints.requiredNetworkType == 5;
    }

    @Override
    public boolean isConstrained(@NonNull Object state) {
        // The tracker's state must be a NetworkState for this cast to succeed.
        NetworkState networkState = (NetworkState) state;
        boolean constrained;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for"
                            + " connected state.");
            constrained = !networkState.isConnected;
        } else {
            // From API 26 the network must be both connected and metered, so a connected unmetered
            // network blocks the work here, while before API 26 it would not.
            constrained = !networkState.isConnected || !networkState.isMetered;
        }
        return constrained;
    }
}
