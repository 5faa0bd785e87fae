/*
 * Lets tests wait for results that reach the main thread later. Each round idles Robolectric's
 * main looper, tests the condition, then sleeps 20 ms until the time limit.
 */
package com.code.bibleproject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (work done on background threads posts back to it). */
public final class LooperWait {
    private LooperWait() {
    }

    /** Idles the main looper every 20 ms until done is true or timeoutMs has passed; returns done. */
    public static boolean until(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idling comes before the check, so work posted since the last round is run before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The check follows the idle, so a condition that becomes true at the deadline still
            // returns true.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag lets the caller still see the interruption after
                // the false result.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
