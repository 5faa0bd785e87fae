/*
 * Checks what the application's onCreate leaves behind once Robolectric has created the
 * application: plans loaded into PlanRegistry, three notification channels with a custom sound on
 * the prayer channel, a persisted periodic job with id 601, and a receiver for the user-present
 * broadcast.
 */
package com.code.bibleproject.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.plan.PlanRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void processStartPreparesContentChannelsReceiverAndJob() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue("onCreate ran to its end", MainApplication.plansLoaded);
        assertFalse(PlanRegistry.plansById.isEmpty());

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("Usage_Record_Channel"));
        assertNotNull(nm.getNotificationChannel("Audio_Player_Channel"));
        // The sound URI is matched by its suffix only, so the scheme and package part of the URI
        // can vary.
        assertTrue(nm.getNotificationChannel("Daily_Prayer_Channel").getSound().toString().endsWith("/2131820559"));

        // getPendingJob gives null when job 601 was never scheduled, and the next line then
        // throws.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(601);
        assertTrue(job.isPeriodic() && job.isPersisted());
        // 15 * 60 * 1000 = 900000 ms, a 15-minute period.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());

        boolean unlockHeard = false;
        // Any registered receiver whose filter includes ACTION_USER_PRESENT is enough; |= keeps
        // the flag true once one is found.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            unlockHeard |= w.getIntentFilter().hasAction(Intent.ACTION_USER_PRESENT);
        }
        assertTrue(unlockHeard);
    }
}
