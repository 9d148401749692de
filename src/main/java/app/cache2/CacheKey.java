/*
 * Identifies a cached image by a string key plus a map of extras. Equality and hashing use both
 * fields. It can be written to a Parcel as the key, then the entry count, then each key and value.
 */
package app.cache2;

import android.os.Parcel;
import android.os.Parcelable;

import ge.k;

import java.util.Map;
import java.util.Set;

import td.s_2;

public final class CacheKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<CacheKey> CREATOR = new android.support.v4.media.a_2(25);
    public final String key;
    public final Map extras;

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The layout is key, size, then a key/value string pair in the map's iteration order, and
        // a reader must follow the same sequence. A key or value that is not a String throws
        // ClassCastException.
        parcel.writeString(this.key);
        Map map = this.extras;
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey) {
            CacheKey key = (CacheKey) obj;
            if (k.b(this.key, key.key) && k.b(this.extras, key.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the key and extras hashes with multiplier 31. It uses the same two fields as
        // equals, so equal keys hash alike.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    /**
     * Builds a key whose extras are the fixed value s_2.m.
     */
    public CacheKey(String key) {
        this(key, s_2.m);
    }
}
