/*
 * Immutable record that pairs a fetched guide response with the key it was requested under and the
 * time it was stored. Key and guide are both required to be non-null, so equals and hashCode can
 * use them directly. Equality also requires matching timestamps.
 */
package app.panel;

import com.zalvatia.focustv.data.model.PanelGuideResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CachedGuide {
    public final long timestamp;
    public final String key;
    public final PanelGuideResponse guide;

    public CachedGuide(long timestamp, String key, PanelGuideResponse guide) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(guide, "guide");
        this.timestamp = timestamp;
        this.key = key;
        this.guide = guide;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CachedGuide)) {
            return false;
        }
        CachedGuide other = (CachedGuide) o;
        // Fields are compared cheapest first, and the first mismatch returns false.
        if (timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(guide, other.guide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((hash(timestamp) * 31) + hash(key)) * 31 + hash(guide), which stays
        // consistent with the three fields equals checks.
        int hash = ((Long.hashCode(timestamp) * 31) + key.hashCode()) * 31;
        return guide.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CachedGuide(timestamp=" + timestamp + ", key=" + key + ", guide=" + guide + ")";
    }
}
