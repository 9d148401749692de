package collections

import androidx.collection.MapEntry
import androidx.collection.MapWrapper
import androidx.collection.MutableScatterMap
import platform.ScatterMapValues

// Lazy iterators that walk the occupied slots of scatter-based collections and yield each item.

internal fun ScatterSetWrapper.elementIterator(): Iterator<Any?> = iterator {
    set.forEach { yield(it) }
}

/**
 * Nothing is walked until the iterator is first advanced, and each step resumes the forEach.
 */
internal fun MapWrapper.entryIterator(): Iterator<Any?> = iterator {
    parent.forEach { key, value -> yield(MapEntry(key, 0, value)) }
}

internal fun MapWrapper.keyIterator(): Iterator<Any?> = iterator {
    parent.forEachKey { yield(it) }
}

/**
 * Requires map to be a MutableScatterMap, because any other type fails the cast.
 */
internal fun ScatterMapValues.valueIterator(): Iterator<Any?> = iterator {
    (map as MutableScatterMap<*, *>).forEachValue { yield(it) }
}
