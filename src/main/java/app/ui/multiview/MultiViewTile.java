/*
 * Holds one multi-view slot as an immutable value: what the slot shows (channel, match, site,
 * stream URL and alternative streams), its audio and mute flags, and the text and logo URLs drawn
 * over it. A tile is never changed in place. A new one is built instead, either by copy, whose bit
 * mask keeps chosen fields of an existing tile, or by the defaulting constructor, whose mask
 * resets chosen fields. equals, hashCode and toString all cover the same seventeen fields in
 * declaration order, so two tiles are equal exactly when every field matches.
 */
package app.ui.multiview;

import app.sports3.SiteChannel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MultiViewTile {

    /** Screen slot index of this tile. */
    public final int slotIndex;

    /** The sports site channel open in this tile. May be null. */
    public final SiteChannel channel;

    /** The match associated with this tile. May be null. */
    public final MatchInfo match;

    /** Sports site id used to launch this tile. */
    public final String siteId;

    /** Human-readable site name. */
    public final String siteName;

    /** Direct stream URL of this tile. */
    public final String streamUrl;

    /** Whether this tile currently has the audio. */
    public final boolean isAudioActive;

    /** Individual mute flag of this tile. */
    public final boolean isMuted;

    /** Optional display title shown over the tile. */
    public final String title;

    /** Sports category label. */
    public final String sport;

    /** Match status or schedule text. */
    public final String statusText;

    /** Resolution badge text. */
    public final String resolution;

    /** Home team logo URL. */
    public final String homeLogoUrl;

    /** Away team logo URL. */
    public final String awayLogoUrl;

    /** Whether the tile can open highlights for the attached match. */
    public final boolean hasHighlights;

    /** Event id used to look up highlights. */
    public final String eventId;

    /** Alternative stream candidates for this tile. */
    public final List streamCandidates;

    /**
     * Primary constructor: it stores each argument as given. resolution must not be null, and
     * streamCandidates must not be null either, because hashCode calls its hashCode() with no null
     * test; copy and the defaulting constructor always supply a list.
     */
    public MultiViewTile(int slotIndex, SiteChannel channel, MatchInfo match, String siteId, String siteName,
            String streamUrl, boolean isAudioActive, boolean isMuted, String title, String sport, String statusText,
            String resolution, String homeLogoUrl, String awayLogoUrl, boolean hasHighlights, String eventId,
            List streamCandidates) {
        // Throws before any field is set when resolution is null; no other argument is checked
        // here.
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.slotIndex = slotIndex;
        this.channel = channel;
        this.match = match;
        this.siteId = siteId;
        this.siteName = siteName;
        this.streamUrl = streamUrl;
        this.isAudioActive = isAudioActive;
        this.isMuted = isMuted;
        this.title = title;
        this.sport = sport;
        this.statusText = statusText;
        this.resolution = resolution;
        this.homeLogoUrl = homeLogoUrl;
        this.awayLogoUrl = awayLogoUrl;
        this.hasHighlights = hasHighlights;
        this.eventId = eventId;
        this.streamCandidates = streamCandidates;
    }

    /** Copies the tile; each set bit of the mask keeps the original value of that field. */
    public static MultiViewTile copy(MultiViewTile tile, int slotIndex, SiteChannel channel, MatchInfo match,
            String siteId, String siteName, String streamUrl, boolean isAudioActive, boolean isMuted, String title,
            String sport, String statusText, String resolution, String homeLogoUrl, String awayLogoUrl,
            boolean hasHighlights, List streamCandidates, int mask) {
        // Bit layout follows constructor order: 1 slotIndex, 2 channel, 4 match, 8 siteId, 0x10
        // siteName, 0x20 streamUrl, 0x40 isAudioActive, 0x80 isMuted, 0x100 title, 0x200 sport,
        // 0x400 statusText, 0x800 resolution, 0x1000 and 0x2000 the logos, 0x4000 hasHighlights,
        // 0x10000 streamCandidates. Example: mask 0x1FFBF sets every bit but 0x40, so the result
        // matches the old tile except isAudioActive, which comes from the argument.
        int newSlotIndex = (mask & 1) != 0 ? tile.slotIndex : slotIndex;
        SiteChannel newChannel = (mask & 2) != 0 ? tile.channel : channel;
        MatchInfo newMatch = (mask & 4) != 0 ? tile.match : match;
        String newSiteId = (mask & 8) != 0 ? tile.siteId : siteId;
        String newSiteName = (mask & 0x10) != 0 ? tile.siteName : siteName;
        String newStreamUrl = (mask & 0x20) != 0 ? tile.streamUrl : streamUrl;
        boolean newIsAudioActive = (mask & 0x40) != 0 ? tile.isAudioActive : isAudioActive;
        boolean newIsMuted = (mask & 0x80) != 0 ? tile.isMuted : isMuted;
        String newTitle = (mask & 0x100) != 0 ? tile.title : title;
        String newSport = (mask & 0x200) != 0 ? tile.sport : sport;
        String newStatusText = (mask & 0x400) != 0 ? tile.statusText : statusText;
        String newResolution;
        if ((mask & 0x800) != 0) {
            newResolution = tile.resolution;
        } else {
            newResolution = resolution;
        }
        String newHomeLogoUrl = (mask & 0x1000) != 0 ? tile.homeLogoUrl : homeLogoUrl;
        String newAwayLogoUrl = (mask & 0x2000) != 0 ? tile.awayLogoUrl : awayLogoUrl;
        boolean newHasHighlights = (mask & 0x4000) != 0 ? tile.hasHighlights : hasHighlights;
        // eventId has no parameter and no mask bit, so the copy always keeps the old tile's
        // eventId, and bit 0x8000 has no effect here.
        String newEventId = tile.eventId;
        List newStreamCandidates;
        if ((mask & 0x10000) != 0) {
            newStreamCandidates = tile.streamCandidates;
        } else {
            newStreamCandidates = streamCandidates;
        }
        // These checks run after the mask is applied. A null resolution or list argument is
        // therefore fine when its bit is set, because the old tile's value is used instead; with
        // the bit clear, a null argument throws.
        Intrinsics.checkNotNullParameter(newResolution, "resolution");
        Intrinsics.checkNotNullParameter(newStreamCandidates, "streamCandidates");
        return new MultiViewTile(newSlotIndex, newChannel, newMatch, newSiteId, newSiteName, newStreamUrl,
                newIsAudioActive, newIsMuted, newTitle, newSport, newStatusText, newResolution, newHomeLogoUrl,
                newAwayLogoUrl, newHasHighlights, newEventId, newStreamCandidates);
    }

    /**
     * Compares the same fields that hashCode uses, one by one, and stops at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
     * streamCandidates is compared by the list's own equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiViewTile)) {
            return false;
        }
        MultiViewTile tile = (MultiViewTile) other;
        if (slotIndex != tile.slotIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(channel, tile.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(match, tile.match)) {
            return false;
        }
        if (!Intrinsics.areEqual(siteId, tile.siteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(siteName, tile.siteName)) {
            return false;
        }
        if (!Intrinsics.areEqual(streamUrl, tile.streamUrl)) {
            return false;
        }
        if (isAudioActive != tile.isAudioActive) {
            return false;
        }
        if (isMuted != tile.isMuted) {
            return false;
        }
        if (!Intrinsics.areEqual(title, tile.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(sport, tile.sport)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusText, tile.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(resolution, tile.resolution)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeLogoUrl, tile.homeLogoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(awayLogoUrl, tile.awayLogoUrl)) {
            return false;
        }
        if (hasHighlights != tile.hasHighlights) {
            return false;
        }
        if (!Intrinsics.areEqual(eventId, tile.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(streamCandidates, tile.streamCandidates)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual 31-based polynomial over all seventeen fields in equals order. Each step
     * adds a field's hash (0 for null) and multiplies by 31; the last term, streamCandidates, is
     * added without a multiply. Equal tiles therefore always hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(slotIndex) * 31;
        int noHash = 0;
        SiteChannel channel = this.channel;
        int withChannel = (hash + (channel == null ? 0 : channel.hashCode())) * 31;
        MatchInfo match = this.match;
        int withMatch = (withChannel + (match == null ? 0 : match.hashCode())) * 31;
        String siteId = this.siteId;
        int withSiteId = (withMatch + (siteId == null ? 0 : siteId.hashCode())) * 31;
        String siteName = this.siteName;
        int withSiteName = (withSiteId + (siteName == null ? 0 : siteName.hashCode())) * 31;
        String streamUrl = this.streamUrl;
        // Booleans enter through Boolean.hashCode, which gives 1231 for true and 1237 for false,
        // so both flags fold into one expression with no null case.
        int withFlags = ((((withSiteName + (streamUrl == null ? 0 : streamUrl.hashCode())) * 31
                + Boolean.hashCode(isAudioActive)) * 31) + Boolean.hashCode(this.isMuted)) * 31;
        String title = this.title;
        int withTitle = (withFlags + (title == null ? 0 : title.hashCode())) * 31;
        String sport = this.sport;
        int withSport = (withTitle + (sport == null ? 0 : sport.hashCode())) * 31;
        String statusText = this.statusText;
        int withResolution = ((withSport + (statusText == null ? 0 : statusText.hashCode())) * 31
                + resolution.hashCode()) * 31;
        String homeLogoUrl = this.homeLogoUrl;
        int withHomeLogo = (withResolution + (homeLogoUrl == null ? 0 : homeLogoUrl.hashCode())) * 31;
        String awayLogoUrl = this.awayLogoUrl;
        int withHighlights = ((withHomeLogo + (awayLogoUrl == null ? 0 : awayLogoUrl.hashCode())) * 31
                + Boolean.hashCode(hasHighlights)) * 31;
        String eventId = this.eventId;
        // A null eventId adds 0 through noHash, just as the other nullable fields do.
        int withEventId = (withHighlights + (eventId != null ? eventId.hashCode() : noHash)) * 31;
        return streamCandidates.hashCode() + withEventId;
    }

    /**
     * Prints every field as name=value in declaration order inside MultiViewTile(...). Null fields
     * print as null, and the stream and logo URLs appear in full.
     */
    @Override
    public final String toString() {
        return new StringBuilder("MultiViewTile(slotIndex=").append(slotIndex).append(", channel=")
                .append(channel).append(", match=").append(match).append(", siteId=").append(siteId)
                .append(", siteName=").append(siteName).append(", streamUrl=").append(streamUrl)
                .append(", isAudioActive=").append(isAudioActive).append(", isMuted=").append(isMuted)
                .append(", title=").append(title).append(", sport=").append(sport).append(", statusText=")
                .append(statusText).append(", resolution=").append(resolution).append(", homeLogoUrl=")
                .append(homeLogoUrl).append(", awayLogoUrl=").append(awayLogoUrl).append(", hasHighlights=")
                .append(hasHighlights).append(", eventId=").append(eventId).append(", streamCandidates=")
                .append(streamCandidates).append(')').toString();
    }

    /** Builds a tile with defaults for every field whose bit is set in the mask. */
    public MultiViewTile(int slotIndex, MatchInfo match, String siteId, String siteName, String streamUrl,
            boolean isAudioActive, String title, String sport, String statusText, String resolution,
            String homeLogoUrl, String awayLogoUrl, boolean hasHighlights, String eventId, int mask) {
        // Defaulting constructor. Whatever the mask, channel is always null, isMuted always false
        // and streamCandidates always the shared empty list; slotIndex has no bit and is always
        // taken. Each other set bit swaps its argument for null, false or, for 0x800, the
        // resolution "1080p", and 0x8000 nulls eventId. Example: mask 0x8A0 with a null resolution
        // gives a null streamUrl and resolution 1080p; the 0x80 bit changes nothing. With bit
        // 0x800 clear, a null resolution throws.
        this(slotIndex, null, (mask & 4) != 0 ? null : match, (mask & 8) != 0 ? null : siteId,
                (mask & 0x10) != 0 ? null : siteName, (mask & 0x20) != 0 ? null : streamUrl,
                (mask & 0x40) != 0 ? false : isAudioActive, false, (mask & 0x100) != 0 ? null : title,
                (mask & 0x200) != 0 ? null : sport, (mask & 0x400) != 0 ? null : statusText,
                (mask & 0x800) != 0 ? "1080p" : resolution, (mask & 0x1000) != 0 ? null : homeLogoUrl,
                (mask & 0x2000) != 0 ? null : awayLogoUrl, (mask & 0x4000) != 0 ? false : hasHighlights,
                (mask & 0x8000) != 0 ? null : eventId, EmptyList.INSTANCE);
    }
}
