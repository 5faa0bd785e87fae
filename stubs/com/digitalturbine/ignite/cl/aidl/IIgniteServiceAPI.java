// Stand-in for com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI (Digital Turbine Ignite): a plain local replacement; no network, no SDK.
package com.digitalturbine.ignite.cl.aidl;

import android.os.IInterface;

/** The remote interface of the Ignite service. */
public interface IIgniteServiceAPI extends IInterface {
}
