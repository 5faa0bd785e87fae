// Stand-in for com.google.firebase.FirebaseCommonRegistrar (Firebase): a plain local replacement; no network, no SDK.
package com.google.firebase;

/** Registers the common components; only its value cleaning is used. */
public final class FirebaseCommonRegistrar {
    /** Makes a value safe for a user-agent: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
