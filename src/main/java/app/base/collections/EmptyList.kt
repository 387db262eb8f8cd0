/*
 * Provides shared empty List and Set singletons and the one iterator both hand out. Each answers
 * every query as empty: size 0, contains false, index lookups -1, and element access throws.
 * Equality matches any empty list or set. The hash codes 1 and 0 are what the java.util List and
 * Set contracts give an empty collection, so these objects compare and hash like other empty
 * collections. readResolve keeps each singleton unique after Java deserialization.
 */
package app.base.collections

import java.io.Serializable

/**
 * An empty read-only list.
 */
object EmptyList : List<Nothing>, Serializable, RandomAccess {
    /**
     * Any empty List equals this, whatever its class, such as an empty ArrayList; an empty Set
     * that is not a List does not.
     */
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    /**
     * 1 is the starting value of the List.hashCode formula, and so the hash of any empty list.
     */
    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"

    override val size: Int get() = 0

    override fun isEmpty(): Boolean = true

    override fun contains(element: Nothing): Boolean = false

    /**
     * True only for an empty argument, since no element can be contained here.
     */
    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    override fun indexOf(element: Nothing): Int = -1

    override fun lastIndexOf(element: Nothing): Int = -1

    override fun iterator(): Iterator<Nothing> = EmptyIterator

    override fun listIterator(): ListIterator<Nothing> = EmptyIterator

    override fun listIterator(index: Int): ListIterator<Nothing> {
        // 0 is the only valid start position in an empty list, so listIterator(1) throws.
        if (index != 0) throw IndexOutOfBoundsException("Index: $index")
        return EmptyIterator
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Nothing> {
        // subList(0, 0) returns this list; any other range is out of bounds.
        if (fromIndex == 0 && toIndex == 0) return this
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex")
    }

    /**
     * Deserialization would otherwise create a second instance. Returning the object keeps one
     * instance, so identity checks still hold.
     */
    private fun readResolve(): Any = EmptyList
}

/**
 * An empty read-only set.
 */
object EmptySet : Set<Nothing>, Serializable {
    override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()

    /**
     * 0 is the Set.hashCode sum taken over no elements.
     */
    override fun hashCode(): Int = 0

    override fun toString(): String = "[]"

    override val size: Int get() = 0

    override fun isEmpty(): Boolean = true

    override fun contains(element: Nothing): Boolean = false

    override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()

    override fun iterator(): Iterator<Nothing> = EmptyIterator

    private fun readResolve(): Any = EmptySet
}

/**
 * One stateless iterator serves both collections; it always sits before position 0, so nextIndex
 * is 0 and previousIndex is -1.
 */
internal object EmptyIterator : ListIterator<Nothing> {
    override fun hasNext(): Boolean = false

    override fun hasPrevious(): Boolean = false

    override fun nextIndex(): Int = 0

    override fun previousIndex(): Int = -1

    override fun next(): Nothing = throw NoSuchElementException()

    override fun previous(): Nothing = throw NoSuchElementException()
}
