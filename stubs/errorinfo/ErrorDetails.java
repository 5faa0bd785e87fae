package errorinfo;

import errors.ErrorType;

/**
 * Stand-in for the Ignite SDK's error details: the failure with its kind, as an exception so it can
 * be reported like one.
 */
public final class ErrorDetails extends Exception {
    public final ErrorType type;

    private ErrorDetails(Throwable throwable, ErrorType type) {
        super(type.name(), throwable);
        this.type = type;
    }

    public static ErrorDetails of(Throwable throwable, ErrorType type) {
        return new ErrorDetails(throwable, type);
    }
}
