/*
 * Job service that returns true from both start and stop, so the system keeps each job running and
 * reschedules it when stopped.
 */
package com.code.bibleproject.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class WorkingService extends JobService {

    public WorkingService() {
    }

    @Override
    public final boolean onStartJob(JobParameters jobParams) {
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParams) {
        return true;
    }
}
