/*
 * Static helpers for predicting the event of a view click: a builder for the text feature, a check
 * for a stored prediction, and two stubs that return nothing. isHandled looks the view path up
 * through ViewPathUtil. On a hit that is not "other", it passes a RunnableTask of kind 9 with the
 * event and button text to G_2.L.
 */
package app.ads2;

import com.facebook.internal.G_2;

import org.json.JSONObject;

import ads.RunnableTask;

import java.util.Locale;

/**
 * Result of the on-device event prediction. Analytics record nothing outside the process, so a
 * predicted result is not sent anywhere.
 */
public final class EventUtil {
    /**
     * Private constructor; only the static methods are used.
     */
    private EventUtil() {
    }

    /**
     * Takes the predicted event for a clicked button; nothing leaves the process.
     */
    public static void processPredictedResult(String predictedEvent, String buttonText, float[] dense) {
    }

    /**
     * The dense features of a clicked view. The rules that turn a view into features come with the
     * downloaded model, which this build never has, so there are no features (null).
     */
    public static float[] extractFeatures(String appName, JSONObject viewData) {
        return null;
    }

    /**
     * The text the model reads beside the features: "app | screen, button", lower-cased. Example:
     * ("Save", "main", "bible") gives "bible | main, save".
     */
    public static String buildTextFeature(String buttonText, String screenName, String appName) {
        // Locale.ROOT makes the lower-casing the same on every device. Under a Turkish locale, for
        // example, "I" would otherwise become a dotless i.
        return (appName + " | " + screenName + ", " + buttonText).toLowerCase(Locale.ROOT);
    }

    /**
     * True when the view at pathId was predicted before: the stored event is then taken again
     * off the main thread (unless it is "other") and no new prediction is needed.
     */
    public static boolean isHandled(String pathId, String buttonText) {
        String event = ViewPathUtil.getPrediction(pathId);
        // null means no stored prediction for this path, so the method returns false and the
        // caller must predict anew.
        if (event == null) {
            return false;
        }
        // A stored "other" still counts as handled: the method returns true but queues nothing.
        if (!event.equals("other")) {
            G_2.L(new RunnableTask(9, event, buttonText));
        }
        return true;
    }
}
