// Stand-in for the IronSource Ignite SDK's logger: formats the message into the debug log only;
// no SDK.
package ignite.logging;

import android.util.Log;

public final class IgniteLogger {
    private IgniteLogger() {
    }

    public static void log(String format, Object... args) {
        if (Log.isLoggable("Ignite", Log.DEBUG)) {
            Log.d("Ignite", String.format(format, args));
        }
    }
}
