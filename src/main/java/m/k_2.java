/*
 * A single-method callback that performs an action on a given view and reports whether it
 * succeeded.
 */
package m;

import android.view.View;

/**
 * An accessibility action on a view; true when it was performed.
 */
public interface k_2 {
    boolean k(View view);
}
