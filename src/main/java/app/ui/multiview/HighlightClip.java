/*
 * Holds one highlight clip's display and media fields. It gives value-based equals, hashCode and
 * toString in the data-class style, so two clips with equal fields act as the same key in sets and
 * maps. The strings and gradient list are stored as given, and badgeColor holds a packed Compose
 * color value.
 */
package app.ui.multiview;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightClip {

    public final String id;

    public final String title;

    public final String description;

    public final String timestamp;

    public final String duration;

    public final String category;

    public final String badgeType;

    public final long badgeColor;

    public final List thumbnailGradient;

    public final String thumbnailUrl;

    public final String videoUrl;

    /**
     * Only duration is null-checked. A null duration throws before any field is assigned, and
     * every other argument is stored even when null.
     */
    public HighlightClip(String id, String title, String description, String timestamp, String duration, String category, String badgeType, long badgeColor, List thumbnailGradient, String thumbnailUrl, String videoUrl) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.id = id;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
        this.duration = duration;
        this.category = category;
        this.badgeType = badgeType;
        this.badgeColor = badgeColor;
        this.thumbnailGradient = thumbnailGradient;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightClip)) {
            return false;
        }
        HighlightClip highlightClip = (HighlightClip) obj;
        // badgeColor is compared as a packed Color value. All other fields use null-aware
        // equality, in declaration order.
        return Intrinsics.areEqual(this.id, highlightClip.id) && Intrinsics.areEqual(this.title, highlightClip.title) && Intrinsics.areEqual(this.description, highlightClip.description) && Intrinsics.areEqual(this.timestamp, highlightClip.timestamp) && Intrinsics.areEqual(this.duration, highlightClip.duration) && Intrinsics.areEqual(this.category, highlightClip.category) && Intrinsics.areEqual(this.badgeType, highlightClip.badgeType) && this.badgeColor == highlightClip.badgeColor && Intrinsics.areEqual(this.thumbnailGradient, highlightClip.thumbnailGradient) && Intrinsics.areEqual(this.thumbnailUrl, highlightClip.thumbnailUrl) && Intrinsics.areEqual(this.videoUrl, highlightClip.videoUrl);
    }

    public final int hashCode() {
        // The hash starts at id and then applies h = h * 31 + part for each field, in the same
        // order equals compares them. The first seven strings are dereferenced directly, so
        // hashing needs them to be non-null.
        int hash = ((((((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.timestamp.hashCode()) * 31 + this.duration.hashCode()) * 31 + this.category.hashCode()) * 31 + this.badgeType.hashCode()) * 31;
        // Long.hashCode folds the 64-bit packed color as (int)(v ^ (v >>> 32)). Colors that differ
        // only in their upper or lower half can therefore still hash apart.
        int withGradient = ((((hash + Long.hashCode(this.badgeColor)) * 31) + this.thumbnailGradient.hashCode()) * 31);
        String thumbnailUrl = this.thumbnailUrl;
        // Both URLs may be null. A null URL adds 0, so a null and an empty URL hash alike, since
        // "".hashCode() is 0, while equals still tells them apart.
        int withThumbnail = (withGradient + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String videoUrl = this.videoUrl;
        return withThumbnail + (videoUrl != null ? videoUrl.hashCode() : 0);
    }

    /**
     * Builds HighlightClip(id=..., title=..., ..., videoUrl=...) with fields in declaration order.
     * Null fields print as the text null.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("HighlightClip(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", badgeType=");
        builder.append(this.badgeType);
        builder.append(", badgeColor=");
        // The color prints as Compose's Color does; its toString has a mangled name Java cannot call.
        builder.append(HighlightColors.colorText(this.badgeColor));
        builder.append(", thumbnailGradient=");
        builder.append(this.thumbnailGradient);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", videoUrl=");
        return builder.append(this.videoUrl).append(')').toString();
    }
}
