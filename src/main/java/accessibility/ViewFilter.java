/*
 * Declares a single-method predicate that accepts or rejects a view.
 */
package accessibility;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
