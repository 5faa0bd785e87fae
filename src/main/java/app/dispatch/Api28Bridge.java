/*
 * Static pass-throughs to two API 28 notification calls, a semantic action on an action builder
 * and a Person on a notification builder. Each returns the builder for chaining.
 */
package app.dispatch;

import android.app.Notification;
import android.app.Person;

import androidx.annotation.RequiresApi;

/**
 * Notification builder calls that need API 28.
 */
@RequiresApi(28)
public final class Api28Bridge {
    private Api28Bridge() {
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        return builder.setSemanticAction(semanticAction);
    }

    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }
}
