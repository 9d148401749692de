package app.proxy;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Fields are final, but sources is a mutable list held by reference, so changing its contents
 * later changes the results of equals and hashCode.
 */
public final class MatchInfo {
    public final ArrayList sources;
    public final String server;
    public final String id;
    public final String title;
    public final String category;
    public final long date;
    public final boolean live;
    public final boolean popular;
    public final String poster;
    public final String awayName;
    public final String awayBadge;
    public final String homeName;
    public final String homeBadge;

    /**
     * The parameter order differs from the field order: id comes before server, and homeName and
     * homeBadge come before awayName and awayBadge. Positional callers must follow this signature.
     */
    public MatchInfo(String id, String server, String title, String category, long date, boolean live, boolean popular, String poster, String homeName, String homeBadge, String awayName, String awayBadge, ArrayList sources) {
        this.id = id;
        this.server = server;
        this.title = title;
        this.category = category;
        this.date = date;
        this.live = live;
        this.popular = popular;
        this.poster = poster;
        this.homeName = homeName;
        this.homeBadge = homeBadge;
        this.awayName = awayName;
        this.awayBadge = awayBadge;
        this.sources = sources;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchInfo)) {
            return false;
        }
        MatchInfo matchInfo = (MatchInfo)obj;
        // Every field takes part. Strings compare null-safely, but sources is dereferenced
        // directly, so a null sources list throws here.
        return Intrinsics.areEqual(this.id, matchInfo.id) && Intrinsics.areEqual(this.server, matchInfo.server) && Intrinsics.areEqual(this.title, matchInfo.title) && Intrinsics.areEqual(this.category, matchInfo.category) && this.date == matchInfo.date && this.live == matchInfo.live && this.popular == matchInfo.popular && Intrinsics.areEqual(this.poster, matchInfo.poster) && Intrinsics.areEqual(this.homeName, matchInfo.homeName) && Intrinsics.areEqual(this.homeBadge, matchInfo.homeBadge) && Intrinsics.areEqual(this.awayName, matchInfo.awayName) && Intrinsics.areEqual(this.awayBadge, matchInfo.awayBadge) && this.sources.equals(matchInfo.sources);
    }

    @Override
    public final int hashCode() {
        // id and server are hashed without a null check, so both must be non-null before an
        // instance is hashed or used as a map key. The other strings add 0 when null.
        int n = ((this.id.hashCode() * 31) + this.server.hashCode()) * 31;
        String string = this.title;
        int n2 = (n + (string == null ? 0 : string.hashCode())) * 31;
        String string2 = this.category;
        // Each step multiplies the running total by 31 before adding the next field, the same
        // scheme List.hashCode uses. int overflow wraps silently, which is harmless for a hash.
        final int n3 = ((((((((n2 + (string2 == null ? 0 : string2.hashCode())) * 31) + Long.hashCode(this.date)) * 31) + Boolean.hashCode(this.live)) * 31) + Boolean.hashCode(this.popular)) * 31);
        String string3 = this.poster;
        int n4 = (n3 + (string3 == null ? 0 : string3.hashCode())) * 31;
        String string4 = this.homeName;
        int n5 = (n4 + (string4 == null ? 0 : string4.hashCode())) * 31;
        String string5 = this.homeBadge;
        int n6 = (n5 + (string5 == null ? 0 : string5.hashCode())) * 31;
        String string6 = this.awayName;
        int n7 = (n6 + (string6 == null ? 0 : string6.hashCode())) * 31;
        String string7 = this.awayBadge;
        int n8 = (n7 + (string7 != null ? string7.hashCode() : 0)) * 31;
        return this.sources.hashCode() + n8;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String server = this.server;
        String title = this.title;
        String category = this.category;
        final long date = this.date;
        final boolean live = this.live;
        final boolean popular = this.popular;
        String poster = this.poster;
        String homeName = this.homeName;
        String awayName = this.awayName;
        String homeBadge = this.homeBadge;
        String awayBadge = this.awayBadge;
        // The text starts with "Match(" rather than the class name, so log searches must use that
        // prefix.
        StringBuilder sb = new StringBuilder("Match(id=");
        sb.append(id);
        sb.append(", server=");
        sb.append(server);
        sb.append(", title=");
        sb.append(title);
        sb.append(", category=");
        sb.append(category);
        sb.append(", date=");
        sb.append(date);
        sb.append(", live=");
        sb.append(live);
        sb.append(", popular=");
        sb.append(popular);
        sb.append(", poster=");
        sb.append(poster);
        sb.append(", homeName=");
        sb.append(homeName);
        sb.append(", homeBadge=");
        sb.append(homeBadge);
        sb.append(", awayName=");
        sb.append(awayName);
        sb.append(", awayBadge=");
        sb.append(awayBadge);
        sb.append(", sources=");
        sb.append(this.sources);
        sb.append(")");
        return sb.toString();
    }
}
