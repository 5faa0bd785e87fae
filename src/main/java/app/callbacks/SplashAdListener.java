/*
 * Holds the splash activity for the app-open ad's callbacks; the reference is final and set once,
 * at construction.
 */
package app.callbacks;

import com.code.bibleproject.activity.SplashActivity;

/**
 * Ties the app-open ad to the splash screen it runs on, so the ad's end can move the splash on.
 */
public final class SplashAdListener {
    public final SplashActivity splash;

    public SplashAdListener(SplashActivity splash) {
        this.splash = splash;
    }
}
