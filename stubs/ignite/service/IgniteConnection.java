package ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the Fyber Ignite SDK's connection to its remote install service. Without a context
 * nothing is bound; the connection reports itself connected only while service is set.
 * serviceVersion keeps the last version read from the service.
 */
public final class IgniteConnection implements ServiceConnection {

    /** The remote service: its version as JSON text. */
    public interface Service {
        String version();
    }

    public final Object lock = new Object();
    public final String servicePackage;
    public final Context context;
    public volatile Service service;
    public volatile Object serviceVersion;

    public IgniteConnection(Context context, String servicePackage) {
        this.context = context;
        this.servicePackage = servicePackage;
    }

    public boolean isConnected() {
        return service != null;
    }

    /** A bound binder is not an Ignite service here, so the connection stays unconnected. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
