/*
 * Checks the pieces the application's start leaves in place to keep the app alive: the persisted
 * periodic job 601 run by WorkingService, an enabled SyncProvider that answers a directory query
 * and a contact filter, the binders of the sync-adapter and authenticator services, and the
 * restart of the usage-record service after boot. The job and provider checks rely on the
 * application's start having already run, because the test does no setup of its own. tearDown
 * resets only the static isRunning flag and PrefUtil's files.
 */
package com.code.bibleproject.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.code.bibleproject.NotifySupport;
import com.code.bibleproject.R;
import com.code.bibleproject.provider.SyncProvider;
import com.code.bibleproject.sync.AccountSyncService;
import com.code.bibleproject.sync.AuthenticationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.storage2.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class WorkingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        UsageRecordNotificationService.isRunning.set(false);
        PrefUtil.files.clear();
    }

    @Test
    public void keepAliveComponentsAreInPlaceAfterTheStart() {
        // The start schedules the periodic no-op job 601 and enables the contacts-directory provider.
        JobInfo job = null;
        // Scans every pending job for id 601; if none matches, job stays null and the next
        // assertion fails.
        for (JobInfo info : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            if (info.getId() == 601) {
                job = info;
            }
        }
        assertNotNull(job);
        assertEquals(WorkingService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertTrue(job.isPersisted());
        // onStartJob has to cope with null parameters; returning true means, under the JobService
        // contract, that the job counts as still running.
        assertTrue(Robolectric.buildService(WorkingService.class).create().get().onStartJob(null));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, SyncProvider.class)));

        // The provider answers its directory and a contact lookup under its own name.
        String authority = app.getString(R.string.sync_db_auth_authority);
        // Robolectric's package manager lacks the API 33 getProviderInfo(..., ComponentInfoFlags)
        // that the provider uses from 33 on, so it is created with the pre-33 lookup.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            Robolectric.setupContentProvider(SyncProvider.class, authority);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Column order follows the projection: column 0 is displayName, which must equal the
        // authority, and column 1 is _id, which must be 1.
        try (Cursor directory = app.getContentResolver().query(Uri.parse("content://" + authority + "/directories"), new String[]{"displayName", "_id"}, null, null, null)) {
            assertTrue(directory.moveToFirst());
            assertEquals(authority, directory.getString(0));
            assertEquals(1, directory.getInt(1));
        }
        // Filters by the first whitespace-separated word of the authority; for an authority such
        // as "a.b sync", the word would be "a.b".
        String word = authority.split("\\s+")[0];
        try (Cursor contact = app.getContentResolver().query(Uri.parse("content://" + authority + "/contacts/filter/" + word), new String[]{"display_name"}, null, null, null)) {
            assertTrue(contact.moveToFirst());
            assertEquals(app.getString(R.string.sync_contact_display_name), contact.getString(0));
        }
        // A filter that matches nothing gives a null cursor rather than an empty one;
        // try-with-resources skips close when the resource is null.
        try (Cursor none = app.getContentResolver().query(Uri.parse("content://" + authority + "/contacts/filter/zzz"), new String[]{"display_name"}, null, null, null)) {
            assertNull(none);
        }

        // The sync account services hand out their binders.
        assertNotNull(Robolectric.buildService(AccountSyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter")));
        assertNotNull(Robolectric.buildService(AuthenticationService.class).create().get().onBind(new Intent("android.accounts.AccountAuthenticator")));

        // After a reboot the resident notification comes back once the agreement was accepted.
        NotifySupport.acceptAgreement();
        // Cleared so the running check cannot hold back the restart that the boot broadcast should
        // trigger.
        UsageRecordNotificationService.isRunning.set(false);
        // setPackage restricts the broadcast to this app's receivers; the main looper is then
        // idled so the receiver runs before the started-service queue is read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(UsageRecordNotificationService.class.getName(), started.getComponent().getClassName());
    }
}
