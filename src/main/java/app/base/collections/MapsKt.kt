package app.base.collections

import app.base.Pair2
import java.util.Collections

/**
 * Returns a new read-only map initialized with a single key/value pair.
 *
 * @param pair the only entry of the new map.
 * @return A new read-only map with the single key-value pair.
 */
inline fun <K, V> pairToMap(pair: Pair2<K, V>): Map<K, V> = Collections.singletonMap<K, V>(pair.first, pair.second)


/**
 * Returns a [Map] containing the only entry of this map.
 *
 * @return A read-only map containing the only entry of the original map.
 */
 fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> = with(entries.iterator().next()) { Collections.singletonMap(key, value) }


/**
 * Calculates the initial hash map capacity for the expected number of entries (load factor 0.75).
 */
 fun mapCapacity(expectedSize: Int): Int = if (expectedSize >= 0) {
    // Small sizes get size + 1. Otherwise the size is divided by 0.75 and 1 is added so all
    // entries fit without rehash, e.g. 6 → 9. At 1073741824 (2^30) and above, the capacity is
    // capped at Int.MAX_VALUE.
    when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
} else {
    // Negative sizes are returned unchanged.
    expectedSize
}
