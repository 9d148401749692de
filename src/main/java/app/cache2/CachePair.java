/*
 * Pairs a front image cache with a sized store, in the form CacheFactory.build() returns them.
 */
package app.cache2;

public final class CachePair {
    public final ImageCache cache;
    public final SizedImageCache store;

    public CachePair(ImageCache imageCache, SizedImageCache sizedImageCache) {
        this.cache = imageCache;
        this.store = sizedImageCache;
    }
}
