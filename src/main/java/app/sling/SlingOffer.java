/*
 * Carries one offer's channel details (call sign, image, guid, qvt, affiliate name), its title,
 * description and live flag, plus two dmas lists the constructor never takes as input. equals,
 * hashCode and toString treat all ten fields as the value and visit them in declaration order.
 * equals compares the boolean directly and every other field through Intrinsics.areEqual,
 * returning at the first mismatch.
 */
package app.sling;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Offer record for one channel. The two dmas lists are not constructor parameters, so every
 * instance gets them from EmptyList.INSTANCE.
 */
public final class SlingOffer {
    public final String channelCallSign;
    /**
     * Compared and hashed through SlingImage's own equals and hashCode, so two offers holding
     * separate but field-equal images still match.
     */
    public final SlingImage channelImage;
    public final String channelGuid;
    public final String qvt;
    public final String title;
    public final String description;
    public final String channelNetworkAffiliateName;
    /**
     * A primitive boolean, so it is compared with != and is never null.
     */
    public final boolean isLive;
    /**
     * Field initializers run before the constructor body, so this already holds
     * EmptyList.INSTANCE when dmasRestricted is assigned.
     */
    public final List dmasAllowed = EmptyList.INSTANCE;
    public final List dmasRestricted;

    public SlingOffer(String channelCallSign, SlingImage channelImage, String channelGuid, String qvt, String title, String description, String channelNetworkAffiliateName, boolean isLive) {
        this.channelCallSign = channelCallSign;
        this.channelImage = channelImage;
        this.channelGuid = channelGuid;
        this.qvt = qvt;
        this.title = title;
        this.description = description;
        this.channelNetworkAffiliateName = channelNetworkAffiliateName;
        this.isLive = isLive;
        // Both list fields point to the same object, and every instance sets them from the same
        // source. As a result the two list checks in equals and their hash steps never tell two
        // offers apart.
        this.dmasRestricted = this.dmasAllowed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlingOffer)) return false;
        SlingOffer other = (SlingOffer) o;
        if (!Intrinsics.areEqual(channelCallSign, other.channelCallSign)) return false;
        if (!Intrinsics.areEqual(channelImage, other.channelImage)) return false;
        if (!Intrinsics.areEqual(channelGuid, other.channelGuid)) return false;
        if (!Intrinsics.areEqual(qvt, other.qvt)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(description, other.description)) return false;
        if (!Intrinsics.areEqual(channelNetworkAffiliateName, other.channelNetworkAffiliateName)) return false;
        if (isLive != other.isLive) return false;
        if (!Intrinsics.areEqual(dmasAllowed, other.dmasAllowed)) return false;
        if (!Intrinsics.areEqual(dmasRestricted, other.dmasRestricted)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each reference field adds its hash, or 0 when null, and the total is multiplied by 31
        // before the next field.
        String channelCallSign = this.channelCallSign;
        int i1 = (channelCallSign == null ? 0 : channelCallSign.hashCode()) * 31;
        SlingImage channelImage = this.channelImage;
        int i2 = (i1 + (channelImage == null ? 0 : channelImage.hashCode())) * 31;
        String channelGuid = this.channelGuid;
        int i3 = (i2 + (channelGuid == null ? 0 : channelGuid.hashCode())) * 31;
        String qvt = this.qvt;
        int i4 = (i3 + (qvt == null ? 0 : qvt.hashCode())) * 31;
        String title = this.title;
        int i5 = (i4 + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int i6 = (i5 + (description == null ? 0 : description.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and the List contract gives an
        // empty list hash 1. With x as the sum after the affiliate name, a live offer hashes to
        // ((x * 31 + 1231) * 31 + 1) * 31 + 1.
        String affiliateName = this.channelNetworkAffiliateName;
        // isLive and then dmasAllowed are folded in next, using the same multiplier
        // 31. Reordering these steps changes the hash.
        int withLists = ((((((i6 + (affiliateName != null ? affiliateName.hashCode() : 0)) * 31) + Boolean.hashCode(this.isLive)) * 31) + this.dmasAllowed.hashCode()) * 31);
        // dmasRestricted is dereferenced without a null check, so EmptyList.INSTANCE must be
        // non-null when an offer is built.
        return this.dmasRestricted.hashCode() + withLists;
    }

    @Override
    public final String toString() {
        // Prints all ten fields in declaration order; the two lists appear through their own
        // toString, which for an empty list is [].
        StringBuilder sb = new StringBuilder();
        sb.append("SlingOffer(channelCallSign=");
        sb.append(this.channelCallSign);
        sb.append(", channelImage=");
        sb.append(this.channelImage);
        sb.append(", channelGuid=");
        sb.append(this.channelGuid);
        sb.append(", qvt=");
        sb.append(this.qvt);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", channelNetworkAffiliateName=");
        sb.append(this.channelNetworkAffiliateName);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", dmasAllowed=");
        sb.append(this.dmasAllowed);
        sb.append(", dmasRestricted=");
        // The last list and the closing parenthesis are appended in one chain.
        return sb.append(this.dmasRestricted).append(')').toString();
    }
}
