/*
 * Keeps font resource ids in static fields, an override map keyed by font id, and a display name
 * for each font index 1 to 8. normalizeFont rewrites the stored reading font so that it holds an
 * index: a stored resource id becomes its index, and anything outside 1 to 8 becomes 1. fontIdFor
 * resolves an id through fontOverrides and falls back to defaultFontId.
 */
package settings;

import android.content.Context;

import app.prefs.BibleLocation;
import app.prefs.ReadStatusStore;

import java.util.HashMap;

public abstract class FontSettings {
    public static int defaultFontId;
    public static int inriaSerifId;
    public static int gentiumId;
    public static int honorSansId;
    public static int emberId;
    public static int segoeId;
    public static int karmaId;
    public static int galanoId;

    public static final HashMap fontCache = new HashMap();
    public static final HashMap fontOverrides = new HashMap();

    /**
     * Returns the mapped value when fontOverrides has the key, and defaultFontId otherwise.
     */
    public static int fontIdFor(int fontId) {
        HashMap overrides = fontOverrides;
        if (overrides != null && overrides.containsKey(fontId)) {
            return (Integer) overrides.get(fontId);
        }
        return defaultFontId;
    }

    /**
     * Indexes 2 to 8 have their own names, and every other value, including 1, returns "Brela".
     */
    public static String fontName(int id) {
        if (id == 2) return "Inria Serif";
        if (id == 3) return "Gentium";
        if (id == 4) return "Honor Sans";
        if (id == 5) return "Ember Regular";
        if (id == 6) return "Segoe UI";
        if (id == 7) return "Karma Regular";
        if (id == 8) return "Galano Grotesque";
        return "Brela";
    }

    /** Maps a stored font resource id to its index 1..8, falling back to 1. */
    public static void normalizeFont(Context context) {
        if (context == null) {
            return;
        }
        ReadStatusStore store = new ReadStatusStore(context);
        BibleLocation location = store.readReadingSettings();
        int font = location.textFont;
        // Resource-id matches are tested before the 1 to 8 range check, so a stored index equal to
        // one of the id fields is remapped as that id. A value in 1 to 8 that matches no id is
        // kept, and anything else becomes 1; the settings are written back even when unchanged.
        if (font == defaultFontId) {
            location.textFont = 1;
        } else if (font == inriaSerifId) {
            location.textFont = 2;
        } else if (font == gentiumId) {
            location.textFont = 3;
        } else if (font == honorSansId) {
            location.textFont = 4;
        } else if (font == emberId) {
            location.textFont = 5;
        } else if (font == FontSettings.segoeId) {
            location.textFont = 6;
        } else if (font == karmaId) {
            location.textFont = 7;
        } else if (font == galanoId) {
            location.textFont = 8;
        } else if (font != 1 && font != 2 && font != 3 && font != 4 && font != 5 && font != 6 && font != 7 && font != 8) {
            location.textFont = 1;
        }
        store.writeReadingSettings(location);
    }
}
