/*
 * Client-side Binder proxy for ReceiverService: sendBundle writes the interface token, a 1 marker
 * and the bundle into a parcel, and transacts code 1 on the remote binder. It then rethrows any
 * remote exception and returns the int reply.
 */
package remote.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverProxy implements ReceiverService {
    /**
     * Assigned by ReceiverStub.asInterface right after construction; sendBundle needs it set.
     */
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // remote.receiver.ReceiverService
    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            if (!this.binder.transact(1, obtain, obtain2, 0)) {
                int i = ReceiverStub.CODE;
            }
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            // Both parcels return to the pool here, even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
