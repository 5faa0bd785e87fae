package androidx.lifecycle;

import extras.ModelExtras;

public interface i {
    /**
     * Implementers supply the extras object returned here.
     */
    ModelExtras getDefaultViewModelCreationExtras();
}
