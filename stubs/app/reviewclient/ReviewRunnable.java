package app.reviewclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Locale;

import app.playservice.ReviewService;
import app.reviewerrors.ReviewErrorMessages;

/**
 * Stands in for the two steps of an in-app review request. Kind 0 is the request itself
 * (target: the client, completion: the source to answer); kind 1 connects the service and then runs
 * the request (target: the service, next: the kind-0 runnable). No Play Store connection is made:
 * the request is answered with the "review flow not available" error, so callers take their
 * fallback path.
 */
public final class ReviewRunnable implements Runnable {
    public final Object target;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object target, TaskCompletionSource source, Object next, int kind) {
        this.target = target;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ReviewClient client = (ReviewClient) target;
                ReviewClient.logger.info("requestInAppReview (%s)", client.packageName);
                // Every kind-0 request fails here with code -1 even when the client holds a
                // service, whereas the real review client asks the Play Store's review service for
                // a ReviewInfo.
                int code = -1;
                String name = ReviewErrorMessages.codeNames.containsKey(code)
                        ? (String) ReviewErrorMessages.codeNames.get(code) : "";
                source.trySetException(new ReviewException(new Status(code,
                        String.format(Locale.getDefault(), "Review Error(%d): %s", code, name))));
                return;
            }
            default: {
                ReviewService service = (ReviewService) target;
                try {
                    ((Runnable) next).run();
                } finally {
                    // The request no longer holds the connection.
                    service.connectionCount.decrementAndGet();
                }
            }
        }
    }
}
