/*
 * Static helpers with no shared state: a one-entry Bundle, a prefixed number string, and a list
 * element counted from the end.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;

/**
 * Small helpers of the app (the shrinker moved them into this package): a one-entry event
 * bundle, a numbered name, and an element counted from the end of a list.
 */
public final class a_2 {

    private a_2() {
    }

    /** A bundle holding one text value. */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The prefix followed by the number ("RT_" and 3 give "RT_3"). */
    public static String i(int number, String prefix) {
        // The prefix comes first in the result even though it is the second parameter.
        return prefix + number;
    }

    /** The element that many places from the end (1 is the last one). */
    public static Object g(int fromEnd, List list) {
        // A fromEnd of 0, or one larger than the list size, gives an index outside the list, and
        // List.get then throws IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }
}
