package app.base.collections

/**
 * Returns a [List] that wraps the original array.
 */
fun <T> Array<out T>.asList(): List<T> {
    // This suppresses the unchecked-cast warning for the list returned by ArraysUtilJVM.asList.
    @Suppress("UNCHECKED_CAST")
    return ArraysUtilJVM.asList(this)
}
