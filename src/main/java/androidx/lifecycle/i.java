/*
 * Declares a single getter that returns default CreationExtras.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface i {
    CreationExtras getDefaultViewModelCreationExtras();
}
