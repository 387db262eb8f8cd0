/*
 * Provides one shared map with no entries; its key, value and entry views hand back the shared
 * empty set and list, and it stays a single instance through Java serialization.
 */
package app.base.collections

import java.io.Serializable

/**
 * An empty read-only map.
 */
object EmptyMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274


    /**
     * Equal to any map with no entries, whatever its class, which agrees with the zero hash below.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()


    override fun hashCode(): Int = 0


    override fun toString(): String = "{}"


    override val size: Int get() = 0
    

    override fun isEmpty(): Boolean = true
    

    override fun containsKey(key: Any?): Boolean = false
    

    override fun containsValue(value: Nothing): Boolean = false
    

    override operator fun get(key: Any?): Nothing? = null
    

    override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptySet
    

    override val keys: Set<Any?> get() = EmptySet
    

    override val values: Collection<Nothing> get() = EmptyList


    /**
     * Java deserialization returns this existing object instead of a new copy.
     */
    private fun readResolve(): Any = EmptyMap
}
