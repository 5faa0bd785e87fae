/*
 * Copies name, key, uri, bot and important from a PersonSpec into a new platform Person through
 * Person.Builder. A null name or key is passed through unchanged, and callers must be on API 28 or
 * higher.
 */
package app.notification;

import android.app.Person;

import androidx.annotation.RequiresApi;

/**
 * Turns a {@link PersonSpec} into a platform Person (API 28+).
 */
@RequiresApi(28)
public final class PersonBridge {
    private PersonBridge() {
    }

    public static Person toPlatformPerson(PersonSpec spec) {
        return new Person.Builder()
                .setName(spec.name)
                .setKey(spec.key)
                .setUri(spec.uri)
                .setBot(spec.bot)
                .setImportant(spec.important)
                .build();
    }
}
