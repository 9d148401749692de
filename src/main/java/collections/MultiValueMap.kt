package collections

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList
import java.util.NoSuchElementException

/**
 * Map that keeps one or more values per key. A single value is stored as is; several values
 * for the same key are stored in a [MutableObjectList].
 */
@JvmInline
internal value class MultiValueMap<K : Any, V : Any>(val map: MutableScatterMap<Any, Any>) {
    /**
     * A single value is stored on its own. A second value turns it into a list with the older
     * value first, so a list keeps insertion order. A value that is itself a MutableObjectList
     * would be read as a list of values.
     */
    operator fun set(key: K, value: V) {
        map.compute(key) { _, existing ->
            when (existing) {
                null -> value
                is MutableObjectList<*> -> {
                    // We already have a list to add the value into
                    @Suppress("UNCHECKED_CAST")
                    existing as MutableObjectList<Any>
                    existing.add(value)
                    existing
                }
                else -> {
                    // We need to create a list to keep multiple values for `key`
                    MutableObjectList<Any>(2).also { list ->
                        list.add(existing)
                        list.add(value)
                    }
                }
            }
        }
    }

    /**
     * Removes the most recently added value for [key].
     *
     * @return the removed value, or `null` if the key is not associated with any values
     */
    fun remove(key: K): V? {
        val value = map[key] ?: return null
        return when (value) {
            is MutableObjectList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableObjectList<Any>
                // A list is only created with two entries and goes back to a single value when one
                // is left, so an empty list here breaks that rule.
                if (list.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                val lastIndex = list.size - 1
                @Suppress("UNCHECKED_CAST")
                val lastValue = list[lastIndex] as V
                list.removeAt(lastIndex)
                if (list.isEmpty()) {
                    map.remove(key)
                }
                // Example: from [a, b], removing b leaves a stored on its own.
                if (list.size == 1) {
                    // if only one value left, then convert to non-multi-value
                    map[key] = list.first()
                }
                lastValue
            }
            else -> {
                map.remove(key)
                @Suppress("UNCHECKED_CAST")
                value as V
            }
        }
    }

    /**
     * Removes the values for [key] that match [predicate].
     *
     * @param key the key to match
     * @param predicate a predicate to match the values
     */
    fun removeIf(key: K, predicate: (V) -> Boolean) {
        when (val value = map[key]) {
            null -> return
            is MutableObjectList<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as MutableObjectList<V>
                // Example: [1, 2, 3] with a test for odd numbers leaves [2], which is then stored
                // on its own.
                list.removeIf(predicate)
                if (list.isEmpty()) {
                    map.remove(key)
                } else if (list.size == 1) {
                    // if only one value left, then convert to non-multi-value
                    map[key] = list.first()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                if (predicate(value as V)) {
                    map.remove(key)
                }
            }
        }
    }

    /**
     * @return `ObjectList` with the flattened values from this multi-value map.
     */
    fun flatValues(): ObjectList<V> {
        // Avoids allocating a list when there is nothing to flatten.
        if (map.isEmpty()) {
            return emptyObjectList()
        }
        val values = MutableObjectList<V>()
        // The order across keys follows map iteration, while values of one key keep insertion
        // order.
        map.forEachValue {
            if (it is MutableObjectList<*>) {
                @Suppress("UNCHECKED_CAST")
                values.addAll(it as MutableObjectList<V>)
            } else {
                @Suppress("UNCHECKED_CAST")
                values.add(it as V)
            }
        }
        return values
    }

    override fun toString(): String {
        return "MultiValueMap(map=$map)"
    }
}
