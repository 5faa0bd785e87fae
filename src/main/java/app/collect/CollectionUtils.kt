/*
 * Walks the items until one equals the element; an empty iterable gives false, and a null element
 * matches a null item.
 */
package app.collect

/**
 * Membership test over any iterable, by equals.
 */
object CollectionUtils {
    @JvmStatic
    fun contains(items: Iterable<*>, element: Any?): Boolean = items.any { it == element }
}
