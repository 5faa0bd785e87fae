/*
 * Holds back work specs that require a non-roaming network until the network state allows them.
 */
package app.work.constraint;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Logger;

import app.dispatch.ConstraintTracker;

import constraints.NetworkState;

import model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean matchesWorkSpec(@NonNull WorkSpec workSpec) {
        // 4: not-roaming network required
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public boolean isConstrained(@NonNull Object state) {
        // The tracker's state must be a NetworkState for this cast to succeed.
        NetworkState networkState = (NetworkState) state;
        boolean constrained;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().debug(
                    TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for"
                            + " connected state.");
            constrained = !networkState.isConnected;
        } else {
            // From API 24 the network must be connected and not roaming, so a connected roaming
            // network blocks the work here, while before API 24 it would not.
            constrained = !networkState.isConnected || !networkState.isNotRoaming;
        }
        return constrained;
    }
}
