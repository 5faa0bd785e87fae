/*
 * Changes an Ignite session from IgniteSessionBase according to a fixed mode. Mode 0 answers
 * getToken, getAppId and isReady from the inherited delegate's d, i and j and otherwise keeps the
 * base behaviour. Mode 1 returns false or null from isConnected, getContext, isBound, getApi,
 * isEnabled and hasToken, and makes every callback and command return without calling the base.
 * Any other mode leaves all methods to IgniteSessionBase.
 */
package ignite.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;
import com.fyber.inneractive.sdk.ignite.h_2;

public final class IgniteSessionWrapper extends IgniteSessionBase {
    /**
     * Set once in the constructor; each override handles only one of the values 0 or 1 specially.
     */
    public final int mode;

    public IgniteSessionWrapper(IgniteSessionFactory factory, h_2 config, int mode) {
        super(factory, config);
        this.mode = mode;
    }

    /**
     * Mode 1 does not block this method, unlike hasToken, so the base value is still returned.
     */
    @Override
    public String getToken() {
        switch (mode) {
            case 0:
                return delegate.d();
            default:
                return super.getToken();
        }
    }

    @Override
    public boolean isConnected() {
        // In mode 1 the session always reports that it is not connected.
        switch (mode) {
            case 1:
                return false;
            default:
                return super.isConnected();
        }
    }

    @Override
    public Context getContext() {
        switch (mode) {
            case 1:
                return null;
            default:
                return super.getContext();
        }
    }

    @Override
    public boolean isBound() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.isBound();
        }
    }

    @Override
    public String getAppId() {
        switch (mode) {
            case 0:
                return delegate.i();
            default:
                return super.getAppId();
        }
    }

    @Override
    public boolean isReady() {
        // Mode 1 does not override isReady, so its value comes from the base even while isEnabled
        // and isConnected return false.
        switch (mode) {
            case 0:
                return delegate.j();
            default:
                return super.isReady();
        }
    }

    @Override
    public IIgniteServiceAPI getApi() {
        // Mode 1 returns null here, so any caller using the result must handle null.
        switch (mode) {
            case 1:
                return null;
            default:
                return super.getApi();
        }
    }

    @Override
    public void onCredentialsRequestFailed(String errorMessage) {
        // In mode 1 this and the credential, connection, message, token and binding handlers below
        // all return before the base sees them.
        switch (mode) {
            case 1:
                return;
            default:
                super.onCredentialsRequestFailed(errorMessage);
        }
    }

    @Override
    public void onCredentialsRequestSuccess(String token, String appId) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onCredentialsRequestSuccess(token, appId);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (mode) {
            case 1:
                return;
                
            default:
                super.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onServiceDisconnected(name);
        }
    }

    @Override
    public boolean isEnabled() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.isEnabled();
        }
    }

    @Override
    public void onMessage(String message) {
        switch (mode) {
            case 1:
                return;
                
            default:
                super.onMessage(message);
        }
    }

    @Override
    public void setToken(String token) {
        switch (mode) {
            case 1:
                return;
            default:
                super.setToken(token);
        }
    }

    @Override
    public boolean hasToken() {
        switch (mode) {
            case 1:
                return false;
            default:
                return super.hasToken();
        }
    }

    @Override
    public void onConnectFailed(String message) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onConnectFailed(message);
        }
    }

    @Override
    public void disconnect() {
        // In mode 1 a disconnect request stops here and never reaches the base.
        switch (mode) {
            case 1:
                return;
            default:
                super.disconnect();
        }
    }

    @Override
    public void onServiceBound(ComponentName name, IBinder service) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onServiceBound(name, service);
        }
    }

    private final void reportError(String message) {}

    private final void resetState() {}

    private final void logWarning(String message) {}

    private final void onTokenError(String message) {}

    private final void onCredentialError(String message) {}

    private final void onCredentialsPair(String token, String appId) {}

    private final void onBindResult(ComponentName name, IBinder service) {}

    private final void onBindDisabled(ComponentName name, IBinder service) {}

    private final void onUnbind(ComponentName name) {}
}
