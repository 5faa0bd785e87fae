// Stand-in for the IronSource Ignite SDK's error reporter: reports are dropped, nothing leaves the
// process; no SDK.
package ignite.errors;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(ErrorCode code, Throwable error) {
    }
}
