/*
 * Holds a copy-on-write listener set, which ignores duplicates, and a volatile ComponentActivity
 * reference.
 */
package app.callbacks2;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
   public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
   public volatile ComponentActivity dispatcher = null;
}
