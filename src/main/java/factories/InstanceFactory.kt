package factories

/**
 * Makes new instances of one type: Gson's ObjectConstructor.
 */
typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<Any?>
