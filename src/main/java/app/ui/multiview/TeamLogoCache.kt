package app.ui.multiview

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

/** Team logos fetched for the multi-view: the keys still loading and the bitmaps loaded (ImageLoadTarget). */
object TeamLogoCache {
    /**
     * A concurrent set, so loads on different threads can check and claim a key.
     */
    @JvmField
    val loadingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Holds at most 64 logos; the least recently used one is dropped first.
     */
    @JvmField
    val bitmaps = LruCache<String, Bitmap>(64)
}
