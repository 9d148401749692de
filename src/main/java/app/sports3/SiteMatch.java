/*
 * Immutable record of one match on a site: identity, sport, titles, live flag, start time, both
 * teams' names, abbreviations and logos, and its list of streams. Construction rejects a null id,
 * sport or title and logs each instance. copy builds a variant that picks each field from the
 * source or from the arguments by a bit mask. equals, hashCode and toString all cover the same
 * thirteen fields.
 */
package app.sports3;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SiteMatch {

    public final String       matchId;
    public final String       sportName;
    public final String       title;
    public final String       subtitle;
    public final boolean      isLive;
    public final Long         startTimeEpochSeconds;
    public final String       homeTeam;
    public final String       awayTeam;
    public final String       homeAbbr;
    public final String       awayAbbr;
    public final String       homeLogoUrl;
    public final String       awayLogoUrl;
    public final List streams;

    /**
     * Shorthand that always marks the match live and leaves awayLogoUrl null; the other arguments
     * pass through in the same order.
     */
    public SiteMatch(String id, String sport, String title, String subtitle, Long startTimeEpochSeconds, String homeTeam, String awayTeam, String homeAbbr, String awayAbbr, String homeLogoUrl, List streams) {
        this(id, sport, title, subtitle, true, startTimeEpochSeconds, homeTeam, awayTeam, homeAbbr, awayAbbr, homeLogoUrl, null, streams);
    }

    /**
     * A null id, sport or title throws before any field is set; subtitle, start time, team,
     * abbreviation and logo fields may be null. streams is not checked here, yet the log line
     * calls streams.size(), so it must be non-null.
     */
    public SiteMatch(String id, String sport, String title, String subtitle, boolean isLive, Long startTimeEpochSeconds, String homeTeam, String awayTeam, String homeAbbr, String awayAbbr, String homeLogoUrl, String awayLogoUrl, List streams) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sport, "sport");
        Intrinsics.checkNotNullParameter(title, "title");
        this.matchId = id;
        this.sportName = sport;
        this.title = title;
        this.subtitle = subtitle;
        this.isLive = isLive;
        this.startTimeEpochSeconds = startTimeEpochSeconds;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeAbbr = homeAbbr;
        this.awayAbbr = awayAbbr;
        this.homeLogoUrl = homeLogoUrl;
        this.awayLogoUrl = awayLogoUrl;
        this.streams = streams;
        Log.d("SportsSiteProvider", "[SiteMatch] id=" + id + " sport=" + sport + " title=" + title + " isLive=" + isLive + " home=" + homeAbbr + " away=" + awayAbbr + " streamsCount=" + streams.size());
    }

    // Each set bit in mask takes that value from match instead of the argument.
    public static SiteMatch copy(SiteMatch match, String title, String subtitle, boolean isLive, Long startTimeEpochSeconds, String homeTeam, String awayTeam, String homeAbbr, String awayAbbr, String homeLogoUrl, String awayLogoUrl, ArrayList streams, int mask) {
        // id and sport always come from match, and the lowest bit read is 4. Example: mask 12
        // (4|8) keeps match's title and subtitle and takes every later field from the arguments.
        String matchId = match.matchId;
        String sportName = match.sportName;
        String newTitle = (mask & 4) != 0 ? match.title : title;
        String newSubtitle = (mask & 8) != 0 ? match.subtitle : subtitle;
        boolean newIsLive = (mask & 16) != 0 ? match.isLive : isLive;
        Long newStartTime = (mask & 32) != 0 ? match.startTimeEpochSeconds : startTimeEpochSeconds;
        String newHomeTeam = (mask & 64) != 0 ? match.homeTeam : homeTeam;
        String newAwayTeam = (mask & 128) != 0 ? match.awayTeam : awayTeam;
        String newHomeAbbr = (mask & 256) != 0 ? match.homeAbbr : homeAbbr;
        String newAwayAbbr = (mask & 512) != 0 ? match.awayAbbr : awayAbbr;
        String newHomeLogoUrl = (mask & 1024) != 0 ? match.homeLogoUrl : homeLogoUrl;
        String newAwayLogoUrl = (mask & 2048) != 0 ? match.awayLogoUrl : awayLogoUrl;
        List newStreams = (mask & 4096) != 0 ? match.streams : streams;
        match.getClass();
        // These checks run on the chosen values, so a cleared bit combined with a null title or
        // streams argument throws here rather than in the constructor.
        Intrinsics.checkNotNullParameter(matchId, "id");
        Intrinsics.checkNotNullParameter(sportName, "sport");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newStreams, "streams");
        return new SiteMatch(matchId, sportName, newTitle, newSubtitle, newIsLive, newStartTime, newHomeTeam, newAwayTeam, newHomeAbbr, newAwayAbbr, newHomeLogoUrl, newAwayLogoUrl, newStreams);
    }

    /**
     * Compares all thirteen fields in declaration order and returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal, and streams compare by List.equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SiteMatch)) {
            return false;
        }
        SiteMatch siteMatch = (SiteMatch) other;
        if (!Intrinsics.areEqual(this.matchId, siteMatch.matchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sportName, siteMatch.sportName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, siteMatch.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, siteMatch.subtitle)) {
            return false;
        }
        if (this.isLive != siteMatch.isLive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTimeEpochSeconds, siteMatch.startTimeEpochSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeTeam, siteMatch.homeTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayTeam, siteMatch.awayTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeAbbr, siteMatch.homeAbbr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayAbbr, siteMatch.awayAbbr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeLogoUrl, siteMatch.homeLogoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayLogoUrl, siteMatch.awayLogoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streams, siteMatch.streams)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain in the same field order as equals, so equal matches
        // hash alike. id, sport and title are hashed directly, while each nullable field
        // contributes 0 when null.
        int baseHash = ((((this.matchId.hashCode() * 31) + this.sportName.hashCode()) * 31) + this.title.hashCode()) * 31;
        String subtitleValue = this.subtitle;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so a live and a non-live match
        // hash differently even when every other field is the same.
        int afterLive = ((((baseHash + (subtitleValue == null ? 0 : subtitleValue.hashCode())) * 31) + Boolean.hashCode(this.isLive)) * 31);
        Long startTime = this.startTimeEpochSeconds;
        int afterStartTime = (afterLive + (startTime == null ? 0 : startTime.hashCode())) * 31;
        String homeTeamValue = this.homeTeam;
        int afterHomeTeam = (afterStartTime + (homeTeamValue == null ? 0 : homeTeamValue.hashCode())) * 31;
        String awayTeamValue = this.awayTeam;
        int afterAwayTeam = (afterHomeTeam + (awayTeamValue == null ? 0 : awayTeamValue.hashCode())) * 31;
        String homeAbbrValue = this.homeAbbr;
        int afterHomeAbbr = (afterAwayTeam + (homeAbbrValue == null ? 0 : homeAbbrValue.hashCode())) * 31;
        String awayAbbrValue = this.awayAbbr;
        int afterAwayAbbr = (afterHomeAbbr + (awayAbbrValue == null ? 0 : awayAbbrValue.hashCode())) * 31;
        String homeLogoValue = this.homeLogoUrl;
        int afterHomeLogo = (afterAwayAbbr + (homeLogoValue == null ? 0 : homeLogoValue.hashCode())) * 31;
        String awayLogoValue = this.awayLogoUrl;
        // streams is added last with no further multiply, so its hash is the low-order term of the
        // result.
        return this.streams.hashCode() + ((afterHomeLogo + (awayLogoValue != null ? awayLogoValue.hashCode() : 0)) * 31);
    }

    /**
     * Labels use the constructor names id and sport rather than matchId and sportName, and streams
     * prints through the list's own toString.
     */
    public final String toString() {
        return new StringBuilder("SiteMatch(id=").append(this.matchId).append(", sport=").append(this.sportName).append(", title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", isLive=").append(this.isLive).append(", startTimeEpochSeconds=").append(this.startTimeEpochSeconds).append(", homeTeam=").append(this.homeTeam).append(", awayTeam=").append(this.awayTeam).append(", homeAbbr=").append(this.homeAbbr).append(", awayAbbr=").append(this.awayAbbr).append(", homeLogoUrl=").append(this.homeLogoUrl).append(", awayLogoUrl=").append(this.awayLogoUrl).append(", streams=").append(this.streams).append(')').toString();
    }
}
