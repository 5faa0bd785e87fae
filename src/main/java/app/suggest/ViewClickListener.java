/*
 * Sets itself as the accessibility delegate of chosen views and records the screen name and view
 * id of the latest click in a static field. A weak, synchronized map remembers which views are
 * already hooked. Repeated attach calls therefore leave the first delegate in place, and hooked
 * views can still be garbage-collected.
 */
package app.suggest;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Notes clicks on views with short texts for the event suggestions. It hooks the view's
 * accessibility events, so the view's own click listener stays in place. Only the last click is
 * kept, in memory.
 */
public final class ViewClickListener extends View.AccessibilityDelegate {
    public static volatile String lastClick;
    /**
     * Weak keys let a hooked view be collected once nothing else refers to it; the synchronized
     * wrapper lets attach be called from several threads.
     */
    private static final Map<View, Boolean> attached = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public final View root;
    public final String screenName;

    private ViewClickListener(View root, String screenName) {
        this.root = root;
        this.screenName = screenName;
    }

    /**
     * Hooks view once; later calls for the same view do nothing.
     */
    public static void attach(View view, View root, String screenName) {
        // put returns the previous value, so a non-null result means the view is already hooked;
        // checking and marking in one call stops two threads from both hooking it.
        if (attached.put(view, Boolean.TRUE) != null) {
            return;
        }
        // setAccessibilityDelegate replaces whatever delegate the view had before.
        view.setAccessibilityDelegate(new ViewClickListener(root, screenName));
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // Example: a click in screen "Home" on a view with id 42 stores "Home:42"; a view
            // without an id stores "Home:-1".
            lastClick = screenName + ":" + host.getId();
        }
        // The event is still handed to the default delegate, so accessibility services receive it
        // as before.
        super.sendAccessibilityEvent(host, eventType);
    }
}
