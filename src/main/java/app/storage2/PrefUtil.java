/*
 * Reads and writes typed SharedPreferences values through a two-level static cache that maps a
 * filename to a PrefFile and then a key to a PrefValue. Each of the three methods creates the
 * PrefFile for an unseen filename, so any of them can be called first. getValue loads a key from
 * the file once and then serves the cached object, while saveValue writes to the file and
 * refreshes that cache. getAll skips the per-key cache and returns what the file holds.
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class PrefUtil {
    /**
     * Process-wide cache from filename to PrefFile, filled lazily by each method below.
     */
    public static final HashMap files = new HashMap<>();


    public static Map getAll(Context context, String filename) {
        Map output;
        //noinspection rawtypes
        HashMap f = files;
        if (!f.containsKey(filename)) {
            f.put(filename, new PrefFile(context, filename));
        }
        PrefFile c = (PrefFile) f.get(filename);
        if (c != null) {
            // Reads the stored entries directly, regardless of which keys have a cached PrefValue.
            output = c.prefs.getAll();
        } else {
            // There has been an error
            Log.e("PrefUtil", "Error in PrefUtil getAll!");
            output = new HashMap<>();
        }

        return output;
    }


    public static Object getValue(
        Context context,
        String filename,
        String key,
        Object defaultValue
    ) {
        Object output;
        //noinspection rawtypes
        HashMap f = files;
        if (!f.containsKey(filename)) {
            f.put(filename, new PrefFile(context, filename));
        }
        PrefFile c = (PrefFile) f.get(filename);

        if (c != null) {
            HashMap v = c.values;
            if (!v.containsKey(key)) {
                // The default passed on the first call for a key is kept, so later calls with
                // another default still get the first one's type and fallback.
                v.put(key, new PrefValue(key, defaultValue));
            }
            PrefValue cv = (PrefValue) v.get(key);
            if (cv != null) {
                // If the value is not loaded, grab it from file
                if (!cv.loaded) {
                    Object defaultValue1 = cv.defaultValue;
                    // SharedPreferences has no generic getter, so the
                    // type of the default value selects the call.
                    SharedPreferences p = c.prefs;
                    // For example, a default of 5 selects getInt, so the key's stored int comes
                    // back as an Integer, or 5 when the key is absent.
                    if (defaultValue1 instanceof Integer) {
                        cv.cachedValue = p.getInt(cv.key, (int) defaultValue1);
                    } else if (defaultValue1 instanceof Long) {
                        cv.cachedValue = p.getLong(cv.key, (long) defaultValue1);
                    } else if (defaultValue1 instanceof Float) {
                        cv.cachedValue = p.getFloat(cv.key, (float) defaultValue1);
                    } else if (defaultValue1 instanceof Boolean) {
                        cv.cachedValue = p.getBoolean(cv.key, (boolean) defaultValue1);
                    } else if (defaultValue1 instanceof String) {
                        cv.cachedValue = String.valueOf(p.getString(cv.key, (String) defaultValue1));
                    } else {
                        //noinspection DuplicatedCode
                        Log.e("BaseValue", "Error in BaseValue getValue!");
                    }
                    // Once loaded is set, later calls return cachedValue without reading
                    // SharedPreferences again, even if the file has changed since.
                    cv.loaded = true;
                }
                output = cv.cachedValue;
            } else {
                Log.e("BaseSP", "Error in BaseSP getValue!");
                output = defaultValue;
            }
        } else {
            Log.e("PrefUtil", "Error in PrefUtil getValue!");
            output = defaultValue;
        }

        return output;
    }


    public static void saveValue(
        Context context,
        String filename,
        String key,
        Object value,
        Object defaultValue
    ) {
        //noinspection rawtypes
        HashMap f = files;
        if (!f.containsKey(filename)) {
            f.put(filename, new PrefFile(context, filename));
        }
        PrefFile c = (PrefFile) f.get(filename);
        if (c != null) {
            HashMap v = c.values;
            if (!v.containsKey(key)) {
                // A save before any read also fixes the key's default, and that default decides
                // which value types saveValue writes from then on.
                v.put(key, new PrefValue(key, defaultValue));
            }
            PrefValue cv = (PrefValue) v.get(key);
            if (cv != null) {
                // SharedPreferences has no generic setter; the value is only
                // written when its type matches the default value's type.
                SharedPreferences p = c.prefs;
                // For example, with a default of 0 an Integer value goes through putInt, while a
                // Long such as 0L matches no branch and is only logged.
                if (value instanceof Integer && cv.defaultValue instanceof Integer) {
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    p.edit().putInt(cv.key, (int) value).apply();
                } else if (value instanceof Long && cv.defaultValue instanceof Long) {
                    p.edit().putLong(cv.key, (long) value).apply();
                } else if (value instanceof Float && cv.defaultValue instanceof Float) {
                    p.edit().putFloat(cv.key, (float) value).apply();
                } else if (value instanceof Boolean && cv.defaultValue instanceof Boolean) {
                    p.edit().putBoolean(cv.key, (boolean) value).apply();
                } else if (value instanceof String && cv.defaultValue instanceof String) {
                    p.edit().putString(cv.key, (String) value).apply();
                } else {
                    //noinspection DuplicatedCode
                    Log.e("BaseValue", "Error in BaseValue saveValue!");
                }
                // Setting the cache here lets the next getValue return value without reading the
                // file again.
                cv.loaded = true;
                cv.cachedValue = value;
            } else {
                Log.e("BaseSP", "Error in BaseSP saveValue!");
            }
        } else {
            Log.e("PrefUtil", "Error in PrefUtil saveValue!");
        }
    }
}
