/*
 * A mutable holder for one optional view, set and cleared from outside.
 */
package p2;

import android.view.View;

/**
 * Holds a view that may be hidden; x is null when there is none.
 */
public final class b_2 {
    public View x;
}
