package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's global state: application context and id, the SDK's background
 * executor and the data-processing options. Nothing is sent anywhere.
 */
public final class n_2 {

    /** Set when the app's consent was applied to the SDK. */
    public static boolean s;

    private static final String APPLICATION_ID = "";
    private static Executor executor;
    private static String[] dataProcessingOptions = new String[0];

    private n_2() {
    }

    /** The application context (the running Application). */
    public static Context a() {
        return ActivityThread.currentApplication();
    }

    /** The Facebook application id; there is none here. */
    public static String b() {
        return APPLICATION_ID;
    }

    /** A single background thread for the SDK's work. */
    public static synchronized Executor c() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /** Stores the data-processing options (for example "LDU" with country and state codes). */
    public static void l(String[] options, int country, int state) {
        dataProcessingOptions = options.clone();
    }
}
