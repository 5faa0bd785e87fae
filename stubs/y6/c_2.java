// Stand-in for part of Firebase Crashlytics: a plain local replacement; nothing leaves the process.
package y6;

import org.json.JSONObject;

import T5.e_2;

/** Reads settings of one version from JSON. */
public interface c_2 {
    b_2 a(e_2 clock, JSONObject json);
}
