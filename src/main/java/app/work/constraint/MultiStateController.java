/*
 * One controller class covers five constraints, picked by type: 0 storage not low, 1 battery not
 * low, 2 connected network, 3 unmetered network, and any other value charging. matchesWorkSpec
 * selects work specs by the matching constraint field, and isConstrained reads the tracker's
 * state: a boolean for the storage, battery and charging cases, and a NetworkState for the two
 * network cases.
 */
package app.work.constraint;

import android.os.Build;

import androidx.annotation.NonNull;

import app.dispatch.ConstraintTracker;

import constraints.NetworkState;

import model.WorkSpec;

/**
 * A {@link ConstraintController} whose checks depend on the type it was created with.
 */
public final class MultiStateController extends ConstraintController  {
    public final int type;
    public MultiStateController(@NonNull ConstraintTracker tracker,int type) {
        super(tracker);
        this.type=type;
    }
    @Override
    public boolean matchesWorkSpec(@NonNull WorkSpec workSpec) {
        boolean verify=false;
        switch (type){
            case 0:
                verify=workSpec.constraints.requiresStorageNotLow;
                break;
            case 1:
                verify=workSpec.constraints.requiresBatteryNotLow;

                break;
            case 2:
                // 2: connected network required
                verify=workSpec.constraints.requiredNetworkType == 2;
                break;
            case 3:
                // 3: unmetered network, 6: temporarily unmetered network
                verify=workSpec.constraints.requiredNetworkType == 3
                        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && workSpec.constraints.requiredNetworkType == 6);
                break;
            default:
                verify=workSpec.constraints.requiresCharging;
                break;

        }

        return verify;
    }

    @Override
    public boolean isConstrained(@NonNull Object state) {
        switch (type){
            case 0:
                return !(boolean) state;
            case 1:
                return !(boolean) state;
            case 2:
                NetworkState mInitialState = (NetworkState) state;
                // From API 26 the network must also be validated, so a connected network without
                // validated internet still holds the work back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return !mInitialState.isConnected || !mInitialState.isValidated;
                } else {
                    // On older versions only the connected state can be checked.
                    return !mInitialState.isConnected;
                }
            case 3:
                NetworkState networkState = (NetworkState) state;
                // A connected metered network blocks type 3 work, while type 2 would accept the
                // same network if it is validated.
                return !networkState.isConnected || networkState.isMetered;
            default:
                return !(boolean)state;

        }
    }
}
