package app.pool

/**
 * Utility class to reuse objects, minimizing object allocations
 */
open class ObjectPool(
    // the maximum number of objects that we keep in memory
    maxSize: Int = 256,
) {
    /**
     * @param maxSize The maximum number of objects that the pool can grow to
     */
    @JvmField
    val items = arrayOfNulls<Any>(if(maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0") else maxSize)
    @JvmField
    var size = 0 // the pool is empty by default

    open fun acquire(): Any? {
        return if (size > 0) {
            // Last in, first out: the most recently released item is handed back first.
            val returnObject = items[size - 1]!!
            items[size - 1] = null // clear the slot of the returned object
            size -= 1
            returnObject
        } else {
            null // no pooled item
        }
    }

    open fun release(instance: Any) {
        // the instance is dropped when the pool is full
        if (size < items.size) {
            items[size] = instance
            size += 1
        }
    }

    open fun releaseIfAbsent(instance: Any) : Boolean {
        // Compares by identity, so an equal but distinct object can still be pooled; a duplicate
        // reference throws.
        if(items.any { it === instance })
            throw IllegalStateException("Already in the pool!")

        // try to release
        if (size < items.size) {
            items[size] = instance
            size += 1
            return true
        }

        // A full pool rejects the instance instead of growing.
        return false
    }
}
