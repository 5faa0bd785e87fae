/*
 * Holds one private SharedPreferences file and the per-key cache map that PrefUtil fills for it.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PrefFile {
    public final SharedPreferences prefs;
    public final HashMap values;


    public PrefFile(Context context, String filename) {
        values = new HashMap<>();
        // The application context keeps the static cache from holding on to the caller's context.
        prefs = context
                .getApplicationContext()
                .getSharedPreferences(filename, Context.MODE_PRIVATE);
    }
}
