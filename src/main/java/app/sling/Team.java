package app.sling;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * One side of a SlingMatch, as SlingGameFinderApi.parseTeam builds it. Every field but colors may
 * be null; equals and hashCode cover all eight fields, so SlingMatch can compare its teams.
 */
public final class Team {
    public final String teamId;
    public final String fullName;
    public final String shortName;
    public final String abbreviation;
    public final String typeDetail;
    public final String logoUrl;
    public final String jerseyUrl;
    /**
     * colors must not be null: equals and hashCode call it directly.
     */
    public final ArrayList colors;

    public Team(String teamId, String fullName, String shortName, String abbreviation, String typeDetail, String logoUrl, String jerseyUrl, ArrayList colors) {
        this.teamId = teamId;
        this.fullName = fullName;
        this.shortName = shortName;
        this.abbreviation = abbreviation;
        this.typeDetail = typeDetail;
        this.logoUrl = logoUrl;
        this.jerseyUrl = jerseyUrl;
        this.colors = colors;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Team)) return false;
        Team other = (Team) o;
        // Intrinsics.areEqual treats two nulls as equal.
        return Intrinsics.areEqual(teamId, other.teamId) && Intrinsics.areEqual(fullName, other.fullName) && Intrinsics.areEqual(shortName, other.shortName) && Intrinsics.areEqual(abbreviation, other.abbreviation) && Intrinsics.areEqual(typeDetail, other.typeDetail) && Intrinsics.areEqual(logoUrl, other.logoUrl) && Intrinsics.areEqual(jerseyUrl, other.jerseyUrl) && colors.equals(other.colors);
    }

    @Override
    public final int hashCode() {
        // Each string adds its hash, then the total is multiplied by 31, and colors is added last.
        // With all seven strings null the hash is just colors.hashCode().
        int hash = 0;
        for (String field : new String[] {teamId, fullName, shortName, abbreviation, typeDetail, logoUrl, jerseyUrl}) {
            hash = (hash + (field == null ? 0 : field.hashCode())) * 31;
        }
        return hash + colors.hashCode();
    }

    @Override
    public final String toString() {
        return "Team(teamId=" + teamId + ", fullName=" + fullName + ", shortName=" + shortName + ", abbreviation=" + abbreviation + ", typeDetail=" + typeDetail + ", logoUrl=" + logoUrl + ", jerseyUrl=" + jerseyUrl + ", colors=" + colors + ")";
    }
}
