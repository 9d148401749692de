/*
 * Value type holding a channel's id, name and optional logo URL, with equality and hashing over
 * all three fields; each construction logs the values at warning level.
 */
package app.sports3;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class SiteChannel {
    public final String channelId;
    public final String channelName;
    public final String logoUrl;

    public SiteChannel(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.channelId = str;
        this.channelName = str2;
        this.logoUrl = str3;
        Log.w("SportsSiteProvider", "[SiteChannel] id=" + str + " name=" + str2 + " logoUrl=" + str3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteChannel)) {
            return false;
        }
        SiteChannel siteChannel = (SiteChannel) obj;
        // Intrinsics.areEqual is null-aware, so a null logoUrl equals only another null logoUrl.
        return Intrinsics.areEqual(this.channelId, siteChannel.channelId) && Intrinsics.areEqual(this.channelName, siteChannel.channelName) && Intrinsics.areEqual(this.logoUrl, siteChannel.logoUrl);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31; a null logo contributes 0, which
        // keeps the hash consistent with equals treating two null logos as equal.
        int m = ((this.channelId.hashCode() * 31) + this.channelName.hashCode()) * 31;
        String str = this.logoUrl;
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SiteChannel(id=");
        sb.append(this.channelId);
        sb.append(", name=");
        sb.append(this.channelName);
        sb.append(", logoUrl=");
        return sb.append(this.logoUrl).append(')').toString();
    }
}
