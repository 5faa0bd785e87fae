package com.facebook.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Facebook SDK's internal utility class: the few helpers the app calls (JSON
 * string lists, the app's name, background runs, hashing, dialog addresses). Nothing here talks
 * to a server.
 */
public final class G_2 {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "fb-utility");
        thread.setDaemon(true);
        return thread;
    });

    private G_2() {
    }

    /** The strings of a JSON array, in order. */
    public static List<String> E(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            list.add(array.getString(index));
        }
        return list;
    }

    /** The app's label, or null without a context. */
    public static String l(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Runs the task off the main thread. */
    public static void L(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** The hex digest of the bytes with the named algorithm, or null when it is unknown. */
    public static String w(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** An https address on the authority and path with the bundle's values as query parameters. */
    public static Uri a(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        return builder.build();
    }

    /** The authority dialogs are addressed to. */
    public static String o() {
        return "m.facebook.com";
    }
}
