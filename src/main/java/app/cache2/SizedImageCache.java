/*
 * Store contract like ImageCache, except that put also takes the entry's byte size from the
 * caller.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedImageCache {
    CacheValue get(CacheKey key);
    void put(CacheKey key, Bitmap bitmap, Map extras, int byteSize);
    void trimToSize(int maxSize);
}
