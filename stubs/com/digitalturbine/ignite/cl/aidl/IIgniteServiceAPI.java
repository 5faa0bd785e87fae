// Stand-in for com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI (Digital Turbine Ignite): a plain local replacement; no network, no SDK.
package com.digitalturbine.ignite.cl.aidl;

import android.os.IBinder;
import android.os.IInterface;

/** The remote interface of the Ignite service. */
public interface IIgniteServiceAPI extends IInterface {

    /** Turns a service binder into the interface: the local object itself, else a proxy over the binder. */
    abstract class Stub {
        static final String DESCRIPTOR = "com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI";

        public static IIgniteServiceAPI asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IIgniteServiceAPI) {
                return (IIgniteServiceAPI) local;
            }
            // A generated AIDL proxy forwards calls through transact; this one only returns the
            // binder.
            return () -> binder;
        }
    }
}
