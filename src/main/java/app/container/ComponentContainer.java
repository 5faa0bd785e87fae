/*
 * The lookup contract factories use to get dependencies, either by class or by QualifiedKey, which
 * tells instances of one type apart; the methods differ in when the instance becomes available.
 */
package app.container;

import app.component.QualifiedKey;
import deferred.DeferredValue;

/**
 * Hands components their dependencies: an instance of a type, a provider of one that is built on
 * first use, a deferred one that may arrive later, or the instance registered under a qualified
 * key.
 */
public interface ComponentContainer {

    /**
     * Builds or returns an instance when asked.
     */
    interface Provider {
        Object get();
    }

    Object get(Class<?> type);

    Provider getProvider(Class<?> type);

    DeferredValue getDeferred(Class<?> type);

    Object getQualified(QualifiedKey key);
}
