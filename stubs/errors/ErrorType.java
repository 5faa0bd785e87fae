package errors;

/**
 * Stand-in for the Fyber SDK's error kinds.
 */
public enum ErrorType {
    IGNITE_SERVICE_UNAVAILABLE
}
