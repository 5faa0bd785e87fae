package com.facebook.appevents;

/**
 * Stand-in for a Facebook SDK background task that starts app-event instrumentation for an
 * application id. It records nothing.
 */
public final class s_2 implements Runnable {
    public final String a;
    public final int b;

    public s_2(String applicationId, int kind) {
        this.a = applicationId;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
