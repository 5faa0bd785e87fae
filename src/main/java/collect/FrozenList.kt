package collect

/**
 * An immutable copy of a list: Guava's ImmutableList.
 */
typealias FrozenList = com.google.common.collect.ImmutableList<Any?>
