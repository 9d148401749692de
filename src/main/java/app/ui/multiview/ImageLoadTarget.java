/*
 * Receives Coil's callbacks for a single image request and records the outcome in shared static
 * collections. At kind 0 it moves entries between ImageRequestTracker's pending and completed key
 * sets. At any other kind it clears TeamLogoCache's loading marker on failure, or stores the
 * decoded bitmap in that cache's LRU map on success. Start callbacks do nothing for any kind.
 */
package app.ui.multiview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

// Image load callbacks: kind 0 updates ImageRequestTracker, any other kind caches the loaded bitmap.
public final class ImageLoadTarget implements coil.target.Target {
    public final int kind;
    public final String key;
    public final String url;

    public ImageLoadTarget(String key, String url, int kind) {
        this.kind = kind;
        this.key = key;
        this.url = url;
    }

    @Override
    public final void onError(Drawable error) {
        switch (kind) {
            case 0: {
                // Failure removes the entry by key, whereas success below marks and removes it by
                // url.
                ImageRequestTracker.pendingKeys.remove(this.key);
                break;
            }
            default: {
                TeamLogoCache.loadingKeys.remove(this.key);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Drawable result) {
        switch (kind) {
            case 0: {
                ConcurrentHashMap.KeySetView completedKeys = ImageRequestTracker.completedKeys;
                completedKeys.add(this.url);
                ConcurrentHashMap.KeySetView pendingKeys = ImageRequestTracker.pendingKeys;
                pendingKeys.remove(this.url);
                break;
            }
            default: {
                // Only BitmapDrawable results are cached, keyed by url; any other drawable returns
                // without caching anything.
                if (result instanceof BitmapDrawable) {
                    LruCache memoryCache = TeamLogoCache.bitmaps;
                    Bitmap bitmap = ((BitmapDrawable) result).getBitmap();
                    memoryCache.put(this.url, bitmap);
                    break;
                }
                return;
            }
        }
    }

    @Override
    public final void onStart(Drawable drawable) {
        switch (kind) {
            default: {

            }
        }
    }

    private void onLoadFailed(Drawable d) {
    }

    private void onPrepareLoad(Drawable d) {
    }

}
