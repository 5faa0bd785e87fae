package app.notification;

import android.content.ComponentName;

import app.remote.RemoteChannel;

import java.util.ArrayDeque;

/**
 * Per-component record; it starts unbound, with an empty request queue, zero retries and no
 * connection.
 */
public final class ConnectionRecord {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public int retryCount = 0;
    public RemoteChannel connection;

    public ConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
