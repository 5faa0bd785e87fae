package androidx.lifecycle;

import extras.ModelCreationExtras;

public interface Y {
    V_2 m(Class cls);

    /**
     * Takes creation extras in addition to the class passed to m.
     */
    V_2 p(Class cls, ModelCreationExtras creationExtras);
}
