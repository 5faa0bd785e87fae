/*
 * A singleton whose methods pass the tag and message straight to Logger.get(), with no filtering
 * of their own.
 */
package androidx.work;

/**
 * Writes the work library's log: b at debug level, c at error level.
 */
public final class r_2 {
    /**
     * Created when the class loads, so d() never returns null and needs no locking.
     */
    private static final r_2 INSTANCE = new r_2();

    private r_2() {
    }

    public static r_2 d() {
        return INSTANCE;
    }

    public void b(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    /**
     * Works like the two-argument b, and also passes the throwable on for its stack trace.
     */
    public void b(String tag, String message, Throwable throwable) {
        Logger.get().debug(tag, message, throwable);
    }

    public void c(String tag, String message) {
        Logger.get().error(tag, message);
    }
}
