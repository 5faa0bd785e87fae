/*
 * Turns a view into a stable id by hashing the chain from the view up to the top of its tree, and
 * keeps a process-wide map from those ids to a predicted event. getPathId is called first to get
 * the key, and savePrediction and getPrediction then store and look it up. The map is safe for
 * concurrent use but is never cleared.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Identifies a clicked view by its place in the view tree and remembers the event predicted for
 * it, so the same view is not predicted twice.
 */
public final class ViewPathUtil {
    /** Predicted event by path id, kept for the life of the process. */
    private static final Map<String, String> predictions = new ConcurrentHashMap<>();

    private ViewPathUtil() {
    }

    /**
     * SHA-256 (hex) of the class and child index of the view and each of its parents, followed by
     * its text; null when the digest is not available.
     */
    public static String getPathId(View view, String text) {
        StringBuilder path = new StringBuilder();
        View current = view;
        // Each step adds the simple class name, then the index within the parent, then a slash,
        // giving for example TextView[2]/LinearLayout[0]/FrameLayout/ when the top view's parent
        // is not a ViewGroup; the loop stops at that view, and a null text is then appended as
        // "null".
        while (current != null) {
            path.append(current.getClass().getSimpleName());
            ViewParent parent = current.getParent();
            if (parent instanceof ViewGroup) {
                path.append('[').append(((ViewGroup) parent).indexOfChild(current)).append(']');
                current = (View) parent;
            } else {
                current = null;
            }
            path.append('/');
        }
        path.append(text);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(path.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the id is always 64 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static void savePrediction(String pathId, String predictedEvent) {
        // ConcurrentHashMap rejects null keys and values, so a null pathId returned by getPathId,
        // or a null event, throws here.
        predictions.put(pathId, predictedEvent);
    }

    /** The event predicted earlier for pathId, or null. */
    public static String getPrediction(String pathId) {
        return predictions.get(pathId);
    }
}
