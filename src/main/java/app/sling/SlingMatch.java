/*
 * Holds one scheduled match: its league and sport descriptors, the two teams, scheduled and actual
 * times kept as strings, status values, venue and a list of offers. equals compares all nineteen
 * fields in declaration order and stops at the first mismatch. hashCode folds the same fields with
 * multiplier 31, so equal matches hash alike, and toString prints every field. equals and hashCode
 * use matchId and offers without null checks, so both must be set before those methods run.
 */
package app.sling;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SlingMatch {
    public final String leagueId;
    public final String matchId;
    public final String sportsId;
    public final String sportsName;
    public final String sportsAbbreviation;
    public final String leagueFullName;
    public final String leagueShortName;
    public final String leagueNickName;
    public final String leagueLogoUrl;
    /**
     * Team values are compared and hashed through Team's own equals and hashCode, so match
     * equality depends on how Team defines them.
     */
    public final Team homeTeam;
    public final Team awayTeam;
    /**
     * Times and dates are plain strings, so equals compares their text: the same instant written
     * in two formats makes two matches unequal.
     */
    public final String scheduleStartTimeUtc;
    public final String actualStartTimeUtc;
    public final String actualEndTimeUtc;
    public final String startDateLocal;
    public final String scheduleStatus;
    public final String resultStatus;
    public final String venueName;
    /**
     * A raw ArrayList with no element type. equals and hashCode follow the List contract element
     * by element in order, so the same offers in another order make two matches unequal.
     */
    public final ArrayList offers;

    /**
     * Arguments are stored without checks. The offers field keeps the caller's list reference, so
     * later changes to that list alter this match's equals, hashCode and toString results.
     */
    public SlingMatch(String leagueId, String matchId, String sportsId, String sportsName, String sportsAbbreviation, String leagueFullName, String leagueShortName, String leagueNickName, String leagueLogoUrl, Team homeTeam, Team awayTeam, String scheduleStartTimeUtc, String actualStartTimeUtc, String actualEndTimeUtc, String startDateLocal, String scheduleStatus, String resultStatus, String venueName, ArrayList offers) {
        this.leagueId = leagueId;
        this.matchId = matchId;
        this.sportsId = sportsId;
        this.sportsName = sportsName;
        this.sportsAbbreviation = sportsAbbreviation;
        this.leagueFullName = leagueFullName;
        this.leagueShortName = leagueShortName;
        this.leagueNickName = leagueNickName;
        this.leagueLogoUrl = leagueLogoUrl;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.scheduleStartTimeUtc = scheduleStartTimeUtc;
        this.actualStartTimeUtc = actualStartTimeUtc;
        this.actualEndTimeUtc = actualEndTimeUtc;
        this.startDateLocal = startDateLocal;
        this.scheduleStatus = scheduleStatus;
        this.resultStatus = resultStatus;
        this.venueName = venueName;
        this.offers = offers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlingMatch)) return false;
        SlingMatch other = (SlingMatch) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(leagueId, other.leagueId)) return false;
        // matchId.equals is called directly, so a null matchId on this side throws
        // NullPointerException, while a null on the other side just gives false.
        if (!matchId.equals((Object) other.matchId)) return false;
        if (!Intrinsics.areEqual(sportsId, other.sportsId)) return false;
        if (!Intrinsics.areEqual(sportsName, other.sportsName)) return false;
        if (!Intrinsics.areEqual(sportsAbbreviation, other.sportsAbbreviation)) return false;
        if (!Intrinsics.areEqual(leagueFullName, other.leagueFullName)) return false;
        if (!Intrinsics.areEqual(leagueShortName, other.leagueShortName)) return false;
        if (!Intrinsics.areEqual(leagueNickName, other.leagueNickName)) return false;
        if (!Intrinsics.areEqual(leagueLogoUrl, other.leagueLogoUrl)) return false;
        // homeTeam is checked before awayTeam, so a match whose teams are swapped compares
        // unequal.
        if (!Intrinsics.areEqual(homeTeam, other.homeTeam)) return false;
        if (!Intrinsics.areEqual(awayTeam, other.awayTeam)) return false;
        if (!Intrinsics.areEqual(scheduleStartTimeUtc, other.scheduleStartTimeUtc)) return false;
        if (!Intrinsics.areEqual(actualStartTimeUtc, other.actualStartTimeUtc)) return false;
        if (!Intrinsics.areEqual(actualEndTimeUtc, other.actualEndTimeUtc)) return false;
        if (!Intrinsics.areEqual(startDateLocal, other.startDateLocal)) return false;
        if (!Intrinsics.areEqual(scheduleStatus, other.scheduleStatus)) return false;
        if (!Intrinsics.areEqual(resultStatus, other.resultStatus)) return false;
        if (!Intrinsics.areEqual(venueName, other.venueName)) return false;
        // ArrayList.equals is true only when the other list has the same size and pairwise-equal
        // elements in the same order.
        if (!offers.equals((Object) other.offers)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: leagueId null and matchId "a" (hash 97) give i = (0 * 31 + 97) * 31 = 3007.
        String leagueId = this.leagueId;
        int hashCode = leagueId == null ? 0 : leagueId.hashCode();
        // matchId is hashed without a null check, matching the direct call in
        // equals.
        int i = ((hashCode * 31) + this.matchId.hashCode()) * 31;
        String sportsId = this.sportsId;
        // Each nullable field adds 0 when null, then the sum is multiplied by 31 before the next
        // field; the int arithmetic wraps on overflow without error.
        int i2 = (i + (sportsId == null ? 0 : sportsId.hashCode())) * 31;
        String sportsName = this.sportsName;
        int i3 = (i2 + (sportsName == null ? 0 : sportsName.hashCode())) * 31;
        String sportsAbbreviation = this.sportsAbbreviation;
        int i4 = (i3 + (sportsAbbreviation == null ? 0 : sportsAbbreviation.hashCode())) * 31;
        String leagueFullName = this.leagueFullName;
        int i5 = (i4 + (leagueFullName == null ? 0 : leagueFullName.hashCode())) * 31;
        String leagueShortName = this.leagueShortName;
        int i6 = (i5 + (leagueShortName == null ? 0 : leagueShortName.hashCode())) * 31;
        String leagueNickName = this.leagueNickName;
        int i7 = (i6 + (leagueNickName == null ? 0 : leagueNickName.hashCode())) * 31;
        String leagueLogoUrl = this.leagueLogoUrl;
        int i8 = (i7 + (leagueLogoUrl == null ? 0 : leagueLogoUrl.hashCode())) * 31;
        Team homeTeam = this.homeTeam;
        int i9 = (i8 + (homeTeam == null ? 0 : homeTeam.hashCode())) * 31;
        Team awayTeam = this.awayTeam;
        int i10 = (i9 + (awayTeam == null ? 0 : awayTeam.hashCode())) * 31;
        String scheduleStartTimeUtc = this.scheduleStartTimeUtc;
        int i11 = (i10 + (scheduleStartTimeUtc == null ? 0 : scheduleStartTimeUtc.hashCode())) * 31;
        String actualStartTimeUtc = this.actualStartTimeUtc;
        int i12 = (i11 + (actualStartTimeUtc == null ? 0 : actualStartTimeUtc.hashCode())) * 31;
        String actualEndTimeUtc = this.actualEndTimeUtc;
        int i13 = (i12 + (actualEndTimeUtc == null ? 0 : actualEndTimeUtc.hashCode())) * 31;
        String startDateLocal = this.startDateLocal;
        int i14 = (i13 + (startDateLocal == null ? 0 : startDateLocal.hashCode())) * 31;
        String scheduleStatus = this.scheduleStatus;
        int i15 = (i14 + (scheduleStatus == null ? 0 : scheduleStatus.hashCode())) * 31;
        String resultStatus = this.resultStatus;
        int i16 = (i15 + (resultStatus == null ? 0 : resultStatus.hashCode())) * 31;
        String venueName = this.venueName;
        // offers is hashed last, with no trailing multiply. ArrayList.hashCode mixes element
        // hashes in order, so the hash changes whenever the list's contents change, and a changed
        // hash strands the match in any HashMap or HashSet that already holds it.
        return ((i16 + (venueName == null ? 0 : venueName.hashCode())) * 31) + this.offers.hashCode();
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order; StringBuilder writes null fields as null and
        // calls toString on homeTeam, awayTeam and the offers list.
        StringBuilder sb = new StringBuilder();
        sb.append("SlingMatch(leagueId=");
        sb.append(this.leagueId);
        sb.append(", matchId=");
        sb.append(this.matchId);
        sb.append(", sportsId=");
        sb.append(this.sportsId);
        sb.append(", sportsName=");
        sb.append(this.sportsName);
        sb.append(", sportsAbbreviation=");
        sb.append(this.sportsAbbreviation);
        sb.append(", leagueFullName=");
        sb.append(this.leagueFullName);
        sb.append(", leagueShortName=");
        sb.append(this.leagueShortName);
        sb.append(", leagueNickName=");
        sb.append(this.leagueNickName);
        sb.append(", leagueLogoUrl=");
        sb.append(this.leagueLogoUrl);
        sb.append(", homeTeam=");
        sb.append(this.homeTeam);
        sb.append(", awayTeam=");
        sb.append(this.awayTeam);
        sb.append(", scheduleStartTimeUtc=");
        sb.append(this.scheduleStartTimeUtc);
        sb.append(", actualStartTimeUtc=");
        sb.append(this.actualStartTimeUtc);
        sb.append(", actualEndTimeUtc=");
        sb.append(this.actualEndTimeUtc);
        sb.append(", startDateLocal=");
        sb.append(this.startDateLocal);
        sb.append(", scheduleStatus=");
        sb.append(this.scheduleStatus);
        sb.append(", resultStatus=");
        sb.append(this.resultStatus);
        sb.append(", venueName=");
        sb.append(this.venueName);
        sb.append(", offers=");
        sb.append(this.offers);
        sb.append(')');
        return sb.toString();
    }
}
