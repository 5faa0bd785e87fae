package collect

/**
 * Builds an immutable list item by item: Guava's ImmutableList.Builder.
 */
typealias TaskHolder = com.google.common.collect.ImmutableList.Builder<Any?>
