// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package y6;

import org.json.JSONObject;

import T5.e_2;

/** Reads settings from JSON (version 3). */
public class d_2 implements c_2 {
    @Override
    public b_2 a(e_2 clock, JSONObject json) {
        return new b_2(json);
    }
}
