// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService (Google datatransport): a plain local replacement; no network, no SDK.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job service that uploads transport events; here there is nothing to upload. */
public class JobInfoSchedulerService extends JobService {
    /** The service's shared state. */
    public static Object b;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Ends the job at once; the real service starts an upload and returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
