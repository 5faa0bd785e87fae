/*
 * Mutable record for one component: a bound flag, a queue of pending requests, a retry counter,
 * and a side-channel connection that stays null until assigned.
 */
package app.notification;

import android.content.ComponentName;

import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ConnectionRecord {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public int retryCount = 0;
    public INotificationSideChannel connection;

    public ConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
