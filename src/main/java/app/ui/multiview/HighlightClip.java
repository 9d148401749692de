package app.ui.multiview;

import app.core.CommonUtils;

import app.text.LogFormat;

import app.util.ColumnContentHelper;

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
     * Only duration is checked for null here; the other fields are stored as given.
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
        // badgeColor is compared through t_2.d rather than ==. All other fields use null-aware
        // equality, in declaration order.
        return Intrinsics.areEqual(this.id, highlightClip.id) && Intrinsics.areEqual(this.title, highlightClip.title) && Intrinsics.areEqual(this.description, highlightClip.description) && Intrinsics.areEqual(this.timestamp, highlightClip.timestamp) && Intrinsics.areEqual(this.duration, highlightClip.duration) && Intrinsics.areEqual(this.category, highlightClip.category) && Intrinsics.areEqual(this.badgeType, highlightClip.badgeType) && k2.t_2.d(this.badgeColor, highlightClip.badgeColor) && Intrinsics.areEqual(this.thumbnailGradient, highlightClip.thumbnailGradient) && Intrinsics.areEqual(this.thumbnailUrl, highlightClip.thumbnailUrl) && Intrinsics.areEqual(this.videoUrl, highlightClip.videoUrl);
    }

    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, with 31 as the
        // multiplier. Keep both methods in step when a field is added.
        int hash = CommonUtils.hashMix(CommonUtils.hashMix(CommonUtils.hashMix(CommonUtils.hashMix(CommonUtils.hashMix(CommonUtils.hashMix(this.id.hashCode() * 31, 31, this.title), 31, this.description), 31, this.timestamp), 31, this.duration), 31, this.category), 31, this.badgeType);
        int colorStability = k2.t_2.l;
        int withGradient = CommonUtils.hashMixList(ColumnContentHelper.hashLong(hash, this.badgeColor, 31), 31, this.thumbnailGradient);
        String thumbnailUrl = this.thumbnailUrl;
        // A null thumbnailUrl adds 0, so the result is (withGradient + 0) * 31. videoUrl below
        // follows the same rule without the final multiply.
        int withThumbnail = (withGradient + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String videoUrl = this.videoUrl;
        return withThumbnail + (videoUrl != null ? videoUrl.hashCode() : 0);
    }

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
        // The ", thumbnailGradient=" label goes through appendColor together with the color, so it
        // is not appended separately.
        ColumnContentHelper.appendColor(this.badgeColor, ", thumbnailGradient=", builder);
        builder.append(this.thumbnailGradient);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", videoUrl=");
        // The closing ')' is passed to appendLast along with videoUrl.
        return LogFormat.appendLast(builder, this.videoUrl, ')');
    }
}
