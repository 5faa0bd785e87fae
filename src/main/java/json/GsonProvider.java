/*
 * Static holder with a private constructor, so the shared instance is all it offers.
 */
package json;

import com.google.gson.Gson;

/**
 * The one Gson instance the audio catalogue parser shares. Gson is thread-safe, so it is built
 * once at class load.
 */
public final class GsonProvider {
    public static final Gson gson = new Gson();

    private GsonProvider() {
    }
}
