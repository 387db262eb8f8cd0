package app.base.collections

/**
 * Returns an empty read-only list.
 */
fun <T> emptyList(): List<T> = EmptyList


/**
 * Returns a new read-only list of given elements.
 */
fun <T> listOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()


/**
 * Throws an exception indicating that the index counter has overflowed [Int.MAX_VALUE] or [Long.MAX_VALUE].
 * @throws ArithmeticException always.
 */
fun throwIndexOverflow(): Nothing {
    // The return type is Nothing, so control never comes back to the caller.
    throw ArithmeticException("Index overflow has happened.")
}
