/*
 * Reads the notification id from the launching intent, cancels that notification, and finishes
 * within the same onCreate without animation.
 */
package com.code.bibleproject.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

/**
 * Target of the close button on the custom daily notifications. It shows nothing: it removes the
 * notification named by Key_Cancel_Src (10002-10009) and finishes at once.
 */
public class CancelNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notificationId = getIntent() != null ? getIntent().getIntExtra("Key_Cancel_Src", 0) : 0;
        // 0 is the default when the extra is missing, and in that case nothing is cancelled.
        if (notificationId != 0) {
            NotificationManagerCompat.from(this).cancel(notificationId);
        }
        finish();
        // Transitions 0 and 0 turn off the closing animation, so no screen appears to open.
        overridePendingTransition(0, 0);
    }
}
