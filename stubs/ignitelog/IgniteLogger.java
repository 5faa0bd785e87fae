package ignitelog;

import com.fyber.inneractive.sdk.ignite.k_2;

/**
 * Stand-in for the Fyber Ignite SDK's logger holder. logger stays null until set, so nothing is
 * logged by default.
 */
public final class IgniteLogger {
    public static final IgniteLogger instance = new IgniteLogger();

    public k_2 logger;
}
