/*
 * Answers prediction requests for app events, and every answer is null, so callers always take
 * their no-prediction path.
 */
package prediction;

/**
 * Predicts app events from the features of clicked views with on-device models. Models are
 * downloaded from the analytics service, which this build does not reach, so no model is ever
 * available and there is no prediction.
 */
public final class EventPredictor {
    private EventPredictor() {
    }

    /**
     * One predicted event per feature row, or null when no model for the type is available (as
     * here, always).
     */
    public static String[] predict(PredictionType type, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
