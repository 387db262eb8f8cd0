package app.base

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 */
class Pair2<out A, out B>(val first: A, val second: B) : Serializable {

    override fun toString() = "($first, $second)"

    /**
     * These operators allow destructuring: val (a, b) = pair.
     */
    operator fun component1(): A = first

    operator fun component2(): B = second


    /**
     * Pairs are equal when both components are equal by ==, which also treats null components as
     * equal.
     */
    override fun equals(other: Any?) = (other === this) || (other is Pair2<*, *>) && (first == other.first) && (second == other.second)


    /**
     * Null components hash as 0. They are combined as 31*first + second, consistent with equals.
     */
    override fun hashCode(): Int {
        var int = first?.hashCode() ?: 0
        int = 31 * int + (second?.hashCode() ?: 0)
        return int
    }
}
