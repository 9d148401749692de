/*
 * Extends p1_2 with a capacity measured in bytes. n gives each WeightedEntry's size as its weight.
 * c passes an entry's bitmap, extras and size on to the sized store of the owning LruImageCache.
 */
package app.cache2;

import androidx.recyclerview.widget.p1_2;

public final class WeightedLruCache extends p1_2 {
    public final LruImageCache cache;

    public WeightedLruCache(int maxSize, LruImageCache owner) {
        super(maxSize);
        this.cache = owner;
    }

    @Override
    public final void c(Object key, Object obj, Object obj2) {
        CacheKey cacheKey = (CacheKey) key;
        WeightedEntry entry = (WeightedEntry) obj;
        WeightedEntry otherEntry = (WeightedEntry) obj2;
        ((SizedImageCache) this.cache.sizedCache).put(cacheKey, entry.bitmap, entry.extras, entry.size);
    }

    // an entry weighs its stored size
    @Override
    public final int n(Object key, Object obj) {
        CacheKey cacheKey = (CacheKey) key;
        WeightedEntry entry = (WeightedEntry) obj;
        return entry.size;
    }
}
