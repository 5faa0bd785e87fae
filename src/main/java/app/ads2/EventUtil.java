package app.ads2;

/**
 * Result of the on-device event prediction. Analytics record nothing outside the process, so a
 * predicted result is not sent anywhere.
 */
public final class EventUtil {
    private EventUtil() {
    }

    /**
     * Takes the predicted event for pathId; nothing leaves the process.
     */
    public static void processPredictedResult(String pathId, String buttonText, float[] dense) {
    }
}
