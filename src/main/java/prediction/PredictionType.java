/*
 * Names the two kinds of on-device model that EventPredictor.predict can be asked for.
 */
package prediction;

/**
 * What an on-device model predicts; each model is used for one type.
 */
public enum PredictionType {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION
}
