/*
 * Keeps the state of one Ignite service binding in plain fields that the ServiceConnection,
 * credential and connect callbacks update. A session is ready only after onServiceConnected has
 * set the binder API and a non-empty token has arrived through setToken or
 * onCredentialsRequestSuccess, in either order. disconnect unbinds through the factory's context
 * and resets the connection fields. It keeps the token, the app id and the enabled flag.
 */
package ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;
import com.fyber.inneractive.sdk.ignite.h_2;

/**
 * A session with the Ignite service: the connection to it, its credentials (token and app id)
 * and whether it is enabled. The service is bound elsewhere; this keeps the state it reports.
 */
public abstract class IgniteSessionBase implements ServiceConnection {
    public final IgniteSessionFactory factory;
    /** The SDK's credentials, read by sessions that take theirs from it. */
    public final h_2 delegate;
    private IIgniteServiceAPI api;
    private boolean bound;
    private boolean connected;
    /**
     * Starts enabled; only onConnectFailed clears it, and nothing here sets it back.
     */
    private boolean enabled = true;
    private String token;
    private String appId;

    protected IgniteSessionBase(IgniteSessionFactory factory, h_2 delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean hasToken() {
        // An empty token counts as no token.
        return token != null && !token.isEmpty();
    }

    public String getAppId() {
        return appId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Ready once connected with credentials. */
    public boolean isReady() {
        return connected && hasToken();
    }

    public Context getContext() {
        return factory == null ? null : factory.context;
    }

    public IIgniteServiceAPI getApi() {
        return api;
    }

    public void onCredentialsRequestSuccess(String token, String appId) {
        this.token = token;
        this.appId = appId;
    }

    public void onCredentialsRequestFailed(String errorMessage) {
        // A failed request leaves any earlier token and app id in place.
        Log.w("Ignite", "credentials request failed: " + errorMessage);
    }

    /** The service was bound: the connection is kept. */
    public void onServiceBound(ComponentName name, IBinder service) {
        bound = true;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Connected implies bound, so bound is set here even if onServiceBound was never called.
        bound = true;
        connected = true;
        api = IIgniteServiceAPI.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // bound stays set: the binding outlives a crashed service, which Android may reconnect,
        // and disconnect must still unbind it.
        connected = false;
        api = null;
    }

    public void onConnectFailed(String message) {
        connected = false;
        enabled = false;
        Log.w("Ignite", "connection failed: " + message);
    }

    public void onMessage(String message) {
        Log.d("Ignite", message);
    }

    /** Unbinds from the service and forgets the connection. */
    public void disconnect() {
        Context context = getContext();
        if (bound && context != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered with this context.
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                // Not bound with this connection: nothing to undo.
            }
        }
        bound = false;
        connected = false;
        api = null;
    }
}
