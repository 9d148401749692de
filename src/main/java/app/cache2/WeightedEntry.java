/*
 * Bundles a bitmap, its extras and a byte size; WeightedLruCache counts that size against its
 * budget.
 */
package app.cache2;

import android.graphics.Bitmap;

import java.util.Map;

public final class WeightedEntry {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;

    public WeightedEntry(Bitmap bitmap, Map extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
