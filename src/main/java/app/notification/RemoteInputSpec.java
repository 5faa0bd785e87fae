/*
 * Keeps the settings of one remote input in final fields, and toRemoteInput turns them into an
 * android.app.RemoteInput through its builder. The constructor takes its own copy of the allowed
 * data types, so the set that toRemoteInput later reads cannot be changed through the caller's
 * set.
 */
package app.notification;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * A free-text or choice input attached to a notification action, kept until it is turned into a
 * platform RemoteInput.
 */
public class RemoteInputSpec {
    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final int editChoicesBeforeSending;
    public final Bundle extras;
    public final HashSet allowedDataTypes;

    public RemoteInputSpec(String resultKey, CharSequence label, CharSequence[] choices,
            boolean allowFreeFormInput, int editChoicesBeforeSending, Bundle extras, Set allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        // A null set becomes an empty one, so the loop in toRemoteInput needs no null check.
        this.allowedDataTypes = allowedDataTypes == null ? new HashSet() : new HashSet(allowedDataTypes);
    }

    /**
     * The platform input with the same key, label, choices, free-form flag, extras and allowed
     * data types.
     */
    public static RemoteInput toRemoteInput(RemoteInputSpec spec) {
        RemoteInput.Builder builder = new RemoteInput.Builder(spec.resultKey)
                .setLabel(spec.label)
                .setChoices(spec.choices)
                .setAllowFreeFormInput(spec.allowFreeFormInput);
        // Null extras are skipped; any other bundle is merged into the builder's extras.
        if (spec.extras != null) {
            builder.addExtras(spec.extras);
        }
        for (Object type : spec.allowedDataTypes) {
            // Each element must be a String, or the cast throws. Each named MIME type is allowed;
            // for example, a set holding "image/png" lets the input accept that type.
            builder.setAllowDataType((String) type, true);
        }
        return builder.build();
    }
}
