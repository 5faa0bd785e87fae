package collect

/**
 * Guava's ImmutableList.
 */
typealias ImmutableList<E> = com.google.common.collect.ImmutableList<E>
