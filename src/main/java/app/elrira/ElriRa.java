package app.elrira;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.CommonUtils;

import format.LogFormat;

import helpers.ColumnContentHelper;

import runtime.Intrinsics;

/**
 * A single stream listed in the alt feed.
 *
 * <p>The feed groups streams under categories. Each stream has a numeric id, a name, an optional
 * tag, and optional {@code iframe} and poster URLs. {@link ElriRaRepository#statusOf} combines
 * {@code alwaysLive} with the start/end bounds into a single live/upcoming/ended verdict.
 */
public final class ElriRa {
    /**
     * The repository only stores streams whose id is zero or more; the id is also the key in
     * ElriRaRepository.streamsById.
     */
    public final int streamId;
    @NonNull public final String name;
    @Nullable public final String tag;
    @Nullable public final String category;
    /** True when the stream's category is always live; the start/end bounds are then ignored. */
    public final boolean alwaysLive;
    /**
     * A bound of 0 means the feed gave none; statusOf then skips that side of the check.
     */
    public final long startsAt;  // unix seconds
    public final long endsAt;    // unix seconds
    @Nullable public final String iframeUrl;
    /** Poster/thumbnail URL when present on the feed. */
    @Nullable public final String posterUrl;

    public ElriRa(int streamId, @NonNull String name,
                     @Nullable String tag, @Nullable String category,
                     boolean alwaysLive, long startsAt, long endsAt,
                     @Nullable String iframeUrl, @Nullable String posterUrl) {
        this.streamId = streamId;
        this.name = name;
        this.tag = tag;
        this.category = category;
        this.alwaysLive = alwaysLive;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.iframeUrl = iframeUrl;
        this.posterUrl = posterUrl;
    }

    /**
     * All nine fields take part, so two snapshots of the same id differ if any field changed. Keep
     * this in step with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElriRa)) {
            return false;
        }
        ElriRa other = (ElriRa) o;
        if (streamId != other.streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, other.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        if (alwaysLive != other.alwaysLive) {
            return false;
        }
        if (startsAt != other.startsAt) {
            return false;
        }
        if (endsAt != other.endsAt) {
            return false;
        }
        if (!Intrinsics.areEqual(iframeUrl, other.iframeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(posterUrl, other.posterUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same fields as
        // equals; null strings contribute 0.
        int result = CommonUtils.hashString(Integer.hashCode(streamId) * 31, 31, name);
        result = (result + (tag == null ? 0 : tag.hashCode())) * 31;
        result = ColumnContentHelper.hashLong(
                ColumnContentHelper.hashLong(
                        ColumnContentHelper.hashBoolean(
                                (result + (category == null ? 0 : category.hashCode())) * 31, 31, alwaysLive),
                        startsAt, 31),
                endsAt, 31);
        result = (result + (iframeUrl == null ? 0 : iframeUrl.hashCode())) * 31;
        // The last field is added without a trailing multiply by 31.
        return result + (posterUrl != null ? posterUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The poster value and the closing parenthesis are passed to LogFormat.finish rather than
        // appended here.
        return LogFormat.finish(new StringBuilder("ElriRa(id=").append(streamId).append(", name=").append(name)
                .append(", tag=").append(tag).append(", category=").append(category).append(", alwaysLive=")
                .append(alwaysLive).append(", startsAt=").append(startsAt).append(", endsAt=").append(endsAt)
                .append(", iframe=").append(iframeUrl).append(", poster="), posterUrl, ')');
    }
}
