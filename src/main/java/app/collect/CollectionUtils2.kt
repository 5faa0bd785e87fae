/*
 * Wraps one element, null included, in an immutable single-element list.
 */
package app.collect

import java.util.Collections

class CollectionUtils2() {

    constructor(value: Int) : this()

    companion object {
        fun toSingletonList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }
    }
}
