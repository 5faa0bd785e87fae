/*
 * The instance is built when this class first loads, which fixes the handler it chains to.
 */
package app.crash;

/**
 * Holds the one CrashHandler of the process.
 */
public final class CrashHandlerHolder {
    public static final CrashHandler instance = new CrashHandler();

    private CrashHandlerHolder() {
    }
}
