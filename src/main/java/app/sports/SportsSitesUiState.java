/*
 * Immutable snapshot of the sports-sites screen: the sites, the selected site id, channels,
 * matches, aggregated matches, a loading flag and an error text. A change is made by building a
 * new state through the static copy, which keeps or replaces each field according to a bit mask.
 * equals and hashCode cover all seven fields, so snapshots with equal fields compare equal.
 */
package app.sports;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SportsSitesUiState {
    public final List sites;
    public final String selectedSiteId;
    public final List channels;
    public final List matches;
    public final List aggregatedMatches;
    public final boolean isLoading;
    public final String error;

    /**
     * The four lists must be non-null and are stored as given; selectedSiteId and error may be
     * null.
     */
    public SportsSitesUiState(List sites, String selectedSiteId, List channels, List matches, List aggregatedMatches, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(sites, "sites");
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(matches, "matches");
        Intrinsics.checkNotNullParameter(aggregatedMatches, "aggregatedMatches");
        this.sites = sites;
        this.selectedSiteId = selectedSiteId;
        this.channels = channels;
        this.matches = matches;
        this.aggregatedMatches = aggregatedMatches;
        this.isLoading = isLoading;
        this.error = error;
    }

    /**
     * A set bit keeps this_'s field and a clear bit takes the argument: 1 sites, 2 selectedSiteId,
     * 4 channels, 8 matches, 16 aggregatedMatches, 32 isLoading, 64 error. For example, mask 95
     * (every bit but 32) replaces only isLoading, and mask 127 returns an equal copy.
     */
    public static SportsSitesUiState copy(SportsSitesUiState this_, ArrayList sites, String selectedSiteId, List channels, List matches, List aggregatedMatches, boolean isLoading, String error, int mask) {
        List newSites = (mask & 1) != 0 ? this_.sites : sites;
        String newSelectedSiteId = (mask & 2) != 0 ? this_.selectedSiteId : selectedSiteId;
        List newChannels = (mask & 4) != 0 ? this_.channels : channels;
        List newMatches = (mask & 8) != 0 ? this_.matches : matches;
        List newAggregatedMatches = (mask & 16) != 0 ? this_.aggregatedMatches : aggregatedMatches;
        boolean newIsLoading = (mask & 32) != 0 ? this_.isLoading : isLoading;
        String newError = (mask & 64) != 0 ? this_.error : error;
        // Dereferences this_, so a null this_ fails with NullPointerException even when mask is 0.
        this_.getClass();
        // The constructor's non-null checks run on the chosen values, so a clear bit paired with a
        // null list argument fails here.
        Intrinsics.checkNotNullParameter(newSites, "sites");
        // selectedSiteId may be null here, as the constructor allows.
        Intrinsics.checkNotNullParameter(newChannels, "channels");
        Intrinsics.checkNotNullParameter(newMatches, "matches");
        Intrinsics.checkNotNullParameter(newAggregatedMatches, "aggregatedMatches");
        return new SportsSitesUiState(newSites, newSelectedSiteId, newChannels, newMatches, newAggregatedMatches, newIsLoading, newError);
    }

    public final List getMatches() {
        return this.matches;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SportsSitesUiState)) {
            return false;
        }
        SportsSitesUiState sportsSitesUiState = (SportsSitesUiState) other;
        return Intrinsics.areEqual(this.sites, sportsSitesUiState.sites) && Intrinsics.areEqual(this.selectedSiteId, sportsSitesUiState.selectedSiteId) && Intrinsics.areEqual(this.channels, sportsSitesUiState.channels) && Intrinsics.areEqual(this.matches, sportsSitesUiState.matches) && Intrinsics.areEqual(this.aggregatedMatches, sportsSitesUiState.aggregatedMatches) && this.isLoading == sportsSitesUiState.isLoading && Intrinsics.areEqual(this.error, sportsSitesUiState.error);
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in declaration order with multiplier 31. Boolean.hashCode gives 1231
        // for true and 1237 for false, and a null selectedSiteId or error contributes 0.
        int hash = (((((this.sites.hashCode() * 31 + (this.selectedSiteId == null ? 0 : this.selectedSiteId.hashCode())) * 31 + this.channels.hashCode()) * 31 + this.matches.hashCode()) * 31 + this.aggregatedMatches.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31;
        String errorText = this.error;
        return hash + (errorText == null ? 0 : errorText.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SportsSitesUiState(sites=");
        sb.append(this.sites);
        sb.append(", selectedSiteId=");
        sb.append(this.selectedSiteId);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", matches=");
        sb.append(this.matches);
        sb.append(", aggregatedMatches=");
        sb.append(this.aggregatedMatches);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return sb.append(this.error).append(')').toString();
    }
}
