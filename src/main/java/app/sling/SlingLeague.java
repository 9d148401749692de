/*
 * Carries one league's identifiers, display names, sport details and logo URL as an immutable
 * value. equals checks the nine fields in declaration order through Intrinsics.areEqual, which
 * treats two nulls as equal, and returns at the first mismatch. hashCode folds the same fields in
 * the same order, so equal leagues hash alike, and toString lists them all.
 */
package app.sling;

import kotlin.jvm.internal.Intrinsics;

public final class SlingLeague {
    public final String leagueId;
    public final String defaultName;
    public final String nickName;
    public final String shortName;
    public final String fullName;
    public final String sportsId;
    public final String sportsName;
    public final String sportsAbbreviation;
    public final String logoUrl;

    /**
     * Stores each argument as given with no null checks; equals and toString accept a null in any
     * field.
     */
    public SlingLeague(String leagueId, String defaultName, String nickName, String shortName, String fullName, String sportsId, String sportsName, String sportsAbbreviation, String logoUrl) {
        this.leagueId = leagueId;
        this.defaultName = defaultName;
        this.nickName = nickName;
        this.shortName = shortName;
        this.fullName = fullName;
        this.sportsId = sportsId;
        this.sportsName = sportsName;
        this.sportsAbbreviation = sportsAbbreviation;
        this.logoUrl = logoUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlingLeague)) return false;
        SlingLeague other = (SlingLeague) o;
        // Field order affects only how soon a mismatch returns, not the result; a null here equals
        // only another null.
        if (!Intrinsics.areEqual(leagueId, other.leagueId)) return false;
        if (!Intrinsics.areEqual(defaultName, other.defaultName)) return false;
        if (!Intrinsics.areEqual(nickName, other.nickName)) return false;
        if (!Intrinsics.areEqual(shortName, other.shortName)) return false;
        if (!Intrinsics.areEqual(fullName, other.fullName)) return false;
        if (!Intrinsics.areEqual(sportsId, other.sportsId)) return false;
        if (!Intrinsics.areEqual(sportsName, other.sportsName)) return false;
        if (!Intrinsics.areEqual(sportsAbbreviation, other.sportsAbbreviation)) return false;
        if (!Intrinsics.areEqual(logoUrl, other.logoUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // leagueId must be non-null for hashCode to work, because it is dereferenced directly.
        // equals and the later fields are null-checked instead. defaultName is folded in through
        // the same (running + hash) * 31 step without a null check.
        int i = ((this.leagueId.hashCode() * 31) + this.defaultName.hashCode()) * 31;
        // Example: leagueId "a" (hash 97) and defaultName "b" (hash 98) give i = (97 * 31 + 98) *
        // 31 = 96255 before nickName is added.
        String nickName = this.nickName;
        // Each remaining field adds its hash, or 0 when null, and the total is multiplied by 31
        // before the next field, so swapping two fields' values usually changes the result; int
        // overflow wraps silently.
        int i2 = (i + (nickName == null ? 0 : nickName.hashCode())) * 31;
        String shortName = this.shortName;
        int i3 = (i2 + (shortName == null ? 0 : shortName.hashCode())) * 31;
        String fullName = this.fullName;
        int i4 = (i3 + (fullName == null ? 0 : fullName.hashCode())) * 31;
        String sportsId = this.sportsId;
        int i5 = (i4 + (sportsId == null ? 0 : sportsId.hashCode())) * 31;
        String sportsName = this.sportsName;
        int i6 = (i5 + (sportsName == null ? 0 : sportsName.hashCode())) * 31;
        String sportsAbbreviation = this.sportsAbbreviation;
        int i7 = (i6 + (sportsAbbreviation == null ? 0 : sportsAbbreviation.hashCode())) * 31;
        String logoUrl = this.logoUrl;
        // The last field is added without a trailing * 31, so the fold ends here.
        return i7 + (logoUrl != null ? logoUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null field as the text null, so printing works even when
        // names are missing.
        StringBuilder sb = new StringBuilder();
        sb.append("SlingLeague(leagueId=");
        sb.append(leagueId);
        sb.append(", defaultName=");
        sb.append(defaultName);
        sb.append(", nickName=");
        sb.append(nickName);
        sb.append(", shortName=");
        sb.append(shortName);
        sb.append(", fullName=");
        sb.append(fullName);
        sb.append(", sportsId=");
        sb.append(sportsId);
        sb.append(", sportsName=");
        sb.append(sportsName);
        sb.append(", sportsAbbreviation=");
        sb.append(sportsAbbreviation);
        sb.append(", logoUrl=");
        // Fields are printed in declaration order. The last value and the closing parenthesis are
        // appended in one chain.
        return sb.append(logoUrl).append(')').toString();
    }
}
