/*
 * Holds a cached bitmap with its extras map. Equality compares both by value, and the hash
 * combines them with multiplier 31. hashCode dereferences both fields, so neither may be null when
 * it is hashed.
 */
package app.cache2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CacheValue {
    public final Bitmap bitmap;
    public final Map extras;

    public CacheValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheValue) {
            CacheValue cache = (CacheValue) obj;
            if (Intrinsics.areEqual(this.bitmap, cache.bitmap) && Intrinsics.areEqual(this.extras, cache.extras)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
