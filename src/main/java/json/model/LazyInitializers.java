/*
 * Holds a shared Function0 that returns JsonNull.INSTANCE on every call, so lazy values built from
 * it share one object.
 */
package json.model;

import kotlin.jvm.functions.Function0;

/**
 * Initializers handed to lazy values of the JSON model.
 */
final class LazyInitializers {
    /**
     * Supplies the one JsonNull instance.
     */
    static final Function0<JsonNull> JSON_NULL = () -> JsonNull.INSTANCE;

    private LazyInitializers() {
    }
}
