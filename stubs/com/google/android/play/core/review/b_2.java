// Stand-in for com.google.android.play.core.review.b_2 (Play In-App Review library): a plain local replacement; no network, no SDK.
package com.google.android.play.core.review;

import android.app.Activity;
import app.reviewclient.ReviewClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The review manager: it keeps its client; launching the flow completes at once, without any UI. */
public final class b_2 {
    /** The review client. */
    public final ReviewClient a;

    public b_2(ReviewClient client) {
        this.a = client;
    }

    /** Launches the review flow: there is no Play Store UI here, so it completes at once. */
    @SuppressWarnings("rawtypes")
    public Task a(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
