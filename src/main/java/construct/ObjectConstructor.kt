package construct

/**
 * Makes new instances of one type: Gson's ObjectConstructor.
 */
typealias ObjectConstructor = com.google.gson.internal.ObjectConstructor<Any?>
