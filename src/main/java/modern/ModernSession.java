/*
 * A Session subclass that adds only the option flags it was built with, fixed at construction.
 */
package modern;

import core.Session;

/**
 * The session used on API 34 and above, which talks to the platform service directly. flags are
 * the session options (0 for none).
 */
public class ModernSession extends Session {
    public final int flags;

    public ModernSession(int flags) {
        this.flags = flags;
    }
}
