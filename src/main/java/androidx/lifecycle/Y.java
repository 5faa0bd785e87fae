/*
 * Declares two ViewModel factory calls: by class, and with CreationExtras.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface Y {
    ViewModel m(Class cls);

    ViewModel p(Class cls, CreationExtras creationExtras);
}
