/*
 * Countdown timer that ticks once a second and writes the title followed by the remaining time as
 * hh:mm:ss onto MorningAndNightPrayerActivity's completeButton; it does nothing when the time runs
 * out.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.code.bibleproject.activity.MorningAndNightPrayerActivity;

import text.TextFormatter;
public final class PrayerCountdownTimer extends CountDownTimer {
    public PrayerCountdownTimer(MorningAndNightPrayerActivity morningAndNightPrayerActivity, long j, String str) {
        // The total length j is in milliseconds, and the interval is fixed at 1000 ms.
        super(j, 1000L);
        this.activity = morningAndNightPrayerActivity;
        this.title = str;
    }

    public final MorningAndNightPrayerActivity activity;
    public final String title;

    @Override
    public final void onTick(long j) {
        // The remaining milliseconds are split into whole hours, minutes and seconds. For example,
        // 3,723,500 ms gives 1 hour, 2 minutes and 3 seconds and shows 01:02:03; hours above 99
        // print in full.
        long j2 = j / 3600000;
        long j3 = j - (3600000 * j2);
        long j4 = j3 / 60000;
        long j5 = (j3 - (60000 * j4)) / 1000;
        this.activity.completeButton.setText(String.format(TextFormatter.appendAndToString(new StringBuilder(), this.title, " %02d:%02d:%02d"), Long.valueOf(j2), Long.valueOf(j4), Long.valueOf(j5)));
    }

    @Override
    public final void onFinish() {
    }
}
