/*
 * Single-method interface, so a lambda taking the target View can implement it.
 */
package accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view; true when it was performed.
 */
public interface ViewCommand {
    boolean accept(View view);
}
