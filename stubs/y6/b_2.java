// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package y6;

import org.json.JSONObject;

/** Crash reporting settings read from JSON. */
public class b_2 {
    public final JSONObject json;

    public b_2(JSONObject json) {
        this.json = json;
    }
}
