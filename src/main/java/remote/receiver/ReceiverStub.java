/*
 * Binder-side base for the service. asInterface turns an IBinder into a ReceiverService: null for
 * null, the local object when the binder is in-process and implements ReceiverService, otherwise a
 * new ReceiverProxy around it.
 */
package remote.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverStub extends Binder implements ReceiverService {
    public static final int CODE;

    static {
        CODE = 0;
    }

    public static ReceiverService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The descriptor matches the token ReceiverProxy writes, so both sides agree on the
        // interface.
        IInterface iReceiverService = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iReceiverService == null || !(iReceiverService instanceof ReceiverService)) {
            ReceiverProxy recognizeProxy = new ReceiverProxy();
            recognizeProxy.binder = iBinder;
            return recognizeProxy;
        }
        return (ReceiverService) iReceiverService;
    }
}
