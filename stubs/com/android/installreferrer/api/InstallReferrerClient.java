// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Play Install Referrer library): a plain local replacement; no network, no SDK.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** The client of the Play Store referrer service. Without the Play Store the feature is not supported, so there is never a referrer. */
public final class InstallReferrerClient {
    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Answers at once, on the main looper, that the feature is not supported. */
    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
    }

    public void endConnection() {
    }

    public boolean isReady() {
        // Always false in this stub; the library returns true once startConnection has connected
        // to the service.
        return false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        // Always throws in this stub; after a successful connection the library returns the
        // referrer details.
        throw new RemoteException("Install referrer service is not available");
    }

    /** Builds the client. */
    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    /** The answers of the referrer service. */
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
        public static final int PERMISSION_ERROR = 4;

        private InstallReferrerResponse() {
        }
    }
}
