/*
 * Value type for one guide channel: ids, display name, call sign, number, logo, package name, a
 * group flag and a source count. equals covers all nine fields. hashCode folds them in the same
 * order with multiplier 31, counting null as 0 for ccId, callSign, channelNumber and logoUrl. The
 * constructor null-checks only the name, yet hashCode also dereferences channelId and packageName
 * directly, so those must be non-null for hashing.
 */
package guide;

import kotlin.jvm.internal.Intrinsics;

public final class GuideChannel {
    public final String callSign;
    public final String ccId;

    public final String channelId;

    public final String channelName;
    public final String channelNumber;
    public final boolean group;
    public final String logoUrl;
    public final String packageName;

    public final int sourceCount;

    /**
     * Throws at once if channelName is null; the message uses the label "name" rather than the
     * field name.
     */
    public GuideChannel(String id, String ccId, String channelName, String callSign, String channelNumber, String logoUrl, String packageName, boolean group, int sourceCount) {
        Intrinsics.checkNotNullParameter(channelName, "name");
        this.channelId = id;
        this.ccId = ccId;
        this.channelName = channelName;
        this.callSign = callSign;
        this.channelNumber = channelNumber;
        this.logoUrl = logoUrl;
        this.packageName = packageName;
        this.group = group;
        this.sourceCount = sourceCount;
    }

    /**
     * Strings are compared through Intrinsics.areEqual, so two nulls count as equal; group and
     * sourceCount are compared by value.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideChannel)) return false;
        GuideChannel guideChannel = (GuideChannel) other;
        return Intrinsics.areEqual(this.channelId, guideChannel.channelId) && Intrinsics.areEqual(this.ccId, guideChannel.ccId) && Intrinsics.areEqual(this.channelName, guideChannel.channelName) && Intrinsics.areEqual(this.callSign, guideChannel.callSign) && Intrinsics.areEqual(this.channelNumber, guideChannel.channelNumber) && Intrinsics.areEqual(this.logoUrl, guideChannel.logoUrl) && Intrinsics.areEqual(this.packageName, guideChannel.packageName) && this.group == guideChannel.group && this.sourceCount == guideChannel.sourceCount;
    }

    public final String getCallSign() {
        return this.callSign;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    /**
     * The fold order is id, ccId, name, callSign, number, logoUrl, packageName, group,
     * sourceCount. Each step adds a field hash and multiplies by 31, and the last field is added
     * without a multiply. This order must match equals only in field set, not sequence.
     */
    public final int hashCode() {
        int idHash = this.channelId.hashCode() * 31;
        String ccId = this.ccId;
        int nameHash = (((idHash + (ccId == null ? 0 : ccId.hashCode())) * 31) + this.channelName.hashCode()) * 31;
        String callSign = this.callSign;
        int callSignHash = (nameHash + (callSign == null ? 0 : callSign.hashCode())) * 31;
        String channelNumber = this.channelNumber;
        int channelNumberHash = (callSignHash + (channelNumber == null ? 0 : channelNumber.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        return Integer.hashCode(this.sourceCount) + ((((((channelNumberHash + (logoUrl != null ? logoUrl.hashCode() : 0)) * 31) + this.packageName.hashCode()) * 31) + Boolean.hashCode(this.group)) * 31);
    }

    /**
     * Prints channelId under "id" and group under "isGroup", the labels the constructor and
     * getters expose, not the field names.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideChannel(id=");
        sb.append(this.channelId);
        sb.append(", ccId=");
        sb.append(this.ccId);
        sb.append(", name=");
        sb.append(this.channelName);
        sb.append(", callSign=");
        sb.append(this.callSign);
        sb.append(", channelNumber=");
        sb.append(this.channelNumber);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", isGroup=");
        sb.append(this.group);
        sb.append(", sourceCount=");
        return sb.append(this.sourceCount).append(')').toString();
    }
}
