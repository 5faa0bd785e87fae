package app.reviewclient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stands in for the in-app review error: the failed request's status and code.
 */
public final class ReviewException extends ApiException {

    public ReviewException(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
