/*
 * Immutable pair of a ComponentName and an IBinder, both set once in the constructor.
 */
package app.notification;

import android.content.ComponentName;
import android.os.IBinder;

public final class ConnectionInfo {
    public final ComponentName componentName;
    public final IBinder binder;

    public ConnectionInfo(ComponentName componentName, IBinder iBinder) {
        this.componentName = componentName;
        this.binder = iBinder;
    }
}
