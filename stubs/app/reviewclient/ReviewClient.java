package app.reviewclient;

import android.content.Context;
import android.content.pm.PackageManager;

import app.playservice.PlayLogger;
import app.playservice.ReviewService;

/**
 * Stands in for the in-app review client. Like the real one it has a service only when the Play
 * Store app is installed; otherwise every request fails at once.
 */
public final class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ReviewService service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.service = isPlayStoreInstalled(context) ? new ReviewService(logger) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
