/*
 * Holds the values describing one offer. Only the title must be non-null; the other fields may be
 * null. equals and hashCode use all eight fields in the same order, so equal offers hash the same,
 * and toString prints them as labelled pairs. The mask constructor builds an offer from a subset
 * of fields.
 */
package app.player;

public final class Offer {
    public final String channelCallSign;
    public final String channelGuid;
    public final ImageUrl channelImage;
    public final String channelNetworkAffiliateName;
    public final boolean isLive;
    public final String qvt;
    public final String sport;
    public final String title;

    /**
     * Bit 4 of mask drops channelGuid and bit 8 drops channelCallSign, and other bits are ignored.
     * For example, mask 12 nulls both and mask 4 nulls only the guid. The image, affiliate name
     * and qvt are null whatever the mask.
     */
    public Offer(int mask, String title, String channelGuid, String channelCallSign, boolean isLive, String sport) {
        this(title, null, (mask & 4) != 0 ? null : channelGuid, (mask & 8) != 0 ? null : channelCallSign, null, isLive, null, sport);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer) other;
        // areEqual treats two nulls as equal, so offers with the same null fields still compare
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, offer.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.channelImage, offer.channelImage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.channelGuid, offer.channelGuid) || !kotlin.jvm.internal.Intrinsics.areEqual(this.channelCallSign, offer.channelCallSign) || !kotlin.jvm.internal.Intrinsics.areEqual(this.channelNetworkAffiliateName, offer.channelNetworkAffiliateName) || this.isLive != offer.isLive || !kotlin.jvm.internal.Intrinsics.areEqual(this.qvt, offer.qvt) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sport, offer.sport)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title needs no null guard because the main constructor rejects a null title.
        int withTitle = this.title.hashCode() * 31;
        ImageUrl imageUrl = this.channelImage;
        // Each nullable field adds 0 when null before the running total is multiplied by 31.
        int withImage = (withTitle + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String guid = this.channelGuid;
        int withGuid = (withImage + (guid == null ? 0 : guid.hashCode())) * 31;
        String callSign = this.channelCallSign;
        int withCallSign = (withGuid + (callSign == null ? 0 : callSign.hashCode())) * 31;
        String affiliateName = this.channelNetworkAffiliateName;
        // Boolean.hashCode returns 1231 for true and 1237 for false.
        int withLive = ((((withCallSign + (affiliateName == null ? 0 : affiliateName.hashCode())) * 31) + Boolean.hashCode(this.isLive)) * 31);
        String qvtValue = this.qvt;
        int withQvt = (withLive + (qvtValue == null ? 0 : qvtValue.hashCode())) * 31;
        String sportValue = this.sport;
        return withQvt + (sportValue != null ? sportValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Offer(title=");
        builder.append(this.title);
        // The image is printed under the label channel_image, while the other fields use their
        // field names.
        builder.append(", channel_image=");
        builder.append(this.channelImage);
        builder.append(", channelGuid=");
        builder.append(this.channelGuid);
        builder.append(", channelCallSign=");
        builder.append(this.channelCallSign);
        builder.append(", channelNetworkAffiliateName=");
        builder.append(this.channelNetworkAffiliateName);
        builder.append(", isLive=");
        builder.append(this.isLive);
        builder.append(", qvt=");
        builder.append(this.qvt);
        builder.append(", sport=");
        return builder.append(this.sport).append(')').toString();
    }

    public Offer(String title, ImageUrl channelImage, String channelGuid, String channelCallSign, String channelNetworkAffiliateName, boolean isLive, String qvt, String sport) {
        // A null title is rejected with an exception naming the parameter before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.channelImage = channelImage;
        this.channelGuid = channelGuid;
        this.channelCallSign = channelCallSign;
        this.channelNetworkAffiliateName = channelNetworkAffiliateName;
        this.isLive = isLive;
        this.qvt = qvt;
        this.sport = sport;
    }
}
