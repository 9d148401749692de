/*
 * Value object identifying one stream by a label and a resolution query, both required, plus an
 * optional site id and feed. Each construction is logged. equals, hashCode and toString are all
 * defined over these four fields, so keys can be compared and used in hash-based collections.
 */
package app.sports3;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class SiteStreamKey {

    public final String streamLabel;
    public final String resolutionQuery;
    public final String siteId;
    public final String feed;

    /**
     * A null label or resolutionQuery throws before any field is assigned; siteId and feed may be
     * null.
     */
    public SiteStreamKey(String label, String resolutionQuery, String siteId, String feed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(resolutionQuery, "resolutionQuery");
        this.streamLabel = label;
        this.resolutionQuery = resolutionQuery;
        this.siteId = siteId;
        this.feed = feed;
        Log.d("SportsSiteProvider", "[SiteStreamKey] label=" + label + " resolutionQuery=" + resolutionQuery + " siteId=" + siteId + " feed=" + feed);
    }

    /**
     * Two keys are equal only when all four fields match, and two null siteIds or two null feeds
     * count as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteStreamKey)) {
            return false;
        }
        SiteStreamKey track = (SiteStreamKey) other;
        if (!Intrinsics.areEqual(this.streamLabel, track.streamLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolutionQuery, track.resolutionQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.siteId, track.siteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feed, track.feed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Follows the same field order as equals with a 31 multiplier. Example: with siteId and
        // feed both null the result is ((label*31 + query)*31 + 0)*31 + 0, where label and query
        // are those strings' hashes.
        int baseHash = ((this.streamLabel.hashCode() * 31) + this.resolutionQuery.hashCode()) * 31;
        String siteIdValue = this.siteId;
        int afterSiteId = (baseHash + (siteIdValue == null ? 0 : siteIdValue.hashCode())) * 31;
        String feedValue = this.feed;
        return afterSiteId + (feedValue != null ? feedValue.hashCode() : 0);
    }

    /**
     * Prints the label under the constructor name label rather than streamLabel.
     */
    public final String toString() {
        return new StringBuilder("SiteStreamKey(label=").append(this.streamLabel).append(", resolutionQuery=").append(this.resolutionQuery).append(", siteId=").append(this.siteId).append(", feed=").append(this.feed).append(')').toString();
    }
}
