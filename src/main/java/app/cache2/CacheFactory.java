/*
 * Builds a front image cache and the sized store behind it, and returns both as a CachePair. The
 * constructor sets the memory fraction to 0.2, or to 0.15 on a low-RAM device. build() turns that
 * fraction of the app's memory class into a byte budget. A positive budget puts the store inside
 * an LruImageCache backed by a WeightedLruCache of that size; otherwise a PassThroughImageCache
 * wraps the store. Each build() call creates new instances.
 */
package app.cache2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import basic.BasicSizedCache;

import bitmaps.BitmapUtils;

import fallback.FallbackSizedCache;

import ge.k;

import passthrough.PassThroughImageCache;

public final class CacheFactory {
    /**
     * Share of the app's memory class given to the front cache. It is public and not final, so it
     * can be changed before build(); a value of 0 or less gives a pass-through cache.
     */
    public double cacheFraction;
    /**
     * When false, build() skips the budget step and wraps the store in a PassThroughImageCache.
     */
    public boolean memoryCacheEnabled;

    /**
     * The only constructor sets this to true, so build() here picks BasicSizedCache.
     */
    public final boolean useBasicCache;
    public final Context context;

    public CacheFactory(Context context) {
        this.context = context;
        this.cacheFraction = 0.2d;
        Bitmap.Config[] configs = BitmapUtils.configs;
        this.memoryCacheEnabled = true;
        this.useBasicCache = true;
        // If the system service lookup throws, the 0.2 default stays in place.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(ActivityManager.class);
            k.c(activityManager);
            if (activityManager.isLowRamDevice()) {
                this.cacheFraction = 0.15d;
            }
        } catch (Exception e) {
        }
    }

    public final CachePair build() {
        SizedImageCache sizedCache;
        if (this.useBasicCache) {
            sizedCache = new BasicSizedCache();
        } else {
            sizedCache = new FallbackSizedCache(6);
        }
        ImageCache cache;
        if (this.memoryCacheEnabled) {
            double cacheFraction = this.cacheFraction;
            int i;
            int i2;
            // Example: a 192 MB memory class with fraction 0.2 gives 192 × 0.2 × 1024 × 1024 =
            // 40265318.4, cast down to 40265318 bytes.
            if (cacheFraction > 0.0d) {
                Context context = this.context;
                Bitmap.Config[] configs = BitmapUtils.configs;
                try {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(ActivityManager.class);
                    k.c(activityManager);
                    ActivityManager manager = activityManager;
                    // 1048576 is the large heap flag of the application
                    if ((context.getApplicationInfo().flags & 1048576) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // An app with a large heap is measured by getLargeMemoryClass, and any other
                    // app by getMemoryClass; both are in megabytes.
                    if (i != 0) {
                        i = manager.getLargeMemoryClass();
                    } else {
                        i = manager.getMemoryClass();
                    }
                    i2 = i;
                } catch (Exception e) {
                    // If the lookup throws, 256 MB is assumed, so the default fraction still gives
                    // about 51.2 MB.
                    i2 = 256;
                }
                // memory class is in megabytes; the cache size is a fraction of it in bytes
                i2 = (int) ((((double) i2) * cacheFraction) * ((double) 1024) * ((double) 1024));
            } else {
                i2 = 0;
            }
            // A budget that truncates to 0 bytes, or a fraction of 0 or less, falls back to the
            // pass-through cache over the same store.
            if (i2 > 0) {
                LruImageCache lruImageCache = new LruImageCache();
                // WeightedLruCache.c writes into this field, so it must be set on the owner.
                lruImageCache.sizedCache = sizedCache;
                lruImageCache.lruCache = new WeightedLruCache(i2, lruImageCache);
                cache = lruImageCache;
            } else {
                cache = new PassThroughImageCache(sizedCache);
            }
        } else {
            cache = new PassThroughImageCache(sizedCache);
        }
        // The front cache and the returned store are the same store instance.
        return new CachePair(cache, sizedCache);
    }
}
