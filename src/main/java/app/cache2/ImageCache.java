/*
 * Front-cache contract: look up by key, store a bitmap with its extras, and shrink to a size
 * limit.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCache {
    CacheValue get(CacheKey key);
    void put(CacheKey key, Bitmap bitmap, Map extras);
    void trimToSize(int maxSize);
}
