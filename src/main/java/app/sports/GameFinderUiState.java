/*
 * Immutable snapshot of the game finder screen: league and match lists, the chosen league, two
 * loading flags, two error messages and a map of league images keyed by string. New states come
 * from copy, which takes a bitmask to choose which fields keep their old values, so a caller
 * changes only the fields it passes. Equality, hashing and text form cover all eight fields, so
 * two snapshots with the same contents compare equal.
 */
package app.sports;

import com.zalvatia.focustv.data.model.GameFinderLeague;
import com.zalvatia.focustv.data.model.GameFinderMatch;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GameFinderUiState {
    /**
     * The constructor stores the given lists and map as they are, without copying, so later
     * changes to them show through this state.
     */
    public final List<GameFinderLeague> leagues;
    public final List<GameFinderMatch> matches;
    public final GameFinderLeague selectedLeague;
    public final boolean isLoading;
    public final boolean isMatchesLoading;
    public final String error;
    public final String matchesError;
    public final Map<String, String> leagueImages;

    public GameFinderUiState(List<GameFinderLeague> leagues, List<GameFinderMatch> matches, GameFinderLeague selectedLeague, boolean isLoading, boolean isMatchesLoading, String error, String matchesError, Map<String, String> leagueImages) {
        this.leagues = leagues;
        this.matches = matches;
        this.selectedLeague = selectedLeague;
        this.isLoading = isLoading;
        this.isMatchesLoading = isMatchesLoading;
        this.error = error;
        this.matchesError = matchesError;
        this.leagueImages = leagueImages;
    }

    /**
     * A set bit in i keeps the old field and a clear bit takes the new argument: 1 leagues, 2
     * matches, 4 selectedLeague, 8 isLoading, 16 isMatchesLoading, 32 error, 64 matchesError, 128
     * leagueImages. Example: i = 254 sets every bit except 1, so only leagues is replaced; i = 0
     * takes every new argument.
     */
    public static GameFinderUiState copy(GameFinderUiState gameFinderUiState, List newLeagues, List newMatches, GameFinderLeague newSelectedLeague, boolean newIsLoading, boolean newIsMatchesLoading, String newError, String newMatchesError, Map newLeagueImages, int i) {
        List leagues = (i & 1) != 0 ? gameFinderUiState.leagues : newLeagues;
        List matches = (i & 2) != 0 ? gameFinderUiState.matches : newMatches;
        GameFinderLeague selectedLeague = (i & 4) != 0 ? gameFinderUiState.selectedLeague : newSelectedLeague;
        boolean isLoading = (i & 8) != 0 ? gameFinderUiState.isLoading : newIsLoading;
        boolean isMatchesLoading = (i & 16) != 0 ? gameFinderUiState.isMatchesLoading : newIsMatchesLoading;
        String error = (i & 32) != 0 ? gameFinderUiState.error : newError;
        String matchesError = (i & 64) != 0 ? gameFinderUiState.matchesError : newMatchesError;
        Map leagueImages = (i & 128) != 0 ? gameFinderUiState.leagueImages : newLeagueImages;
        // Throws NullPointerException on a null source state even when i is 0 and no field was
        // read from it.
        gameFinderUiState.getClass();
        // After merging, the two lists and the image map must be non-null; selectedLeague, error
        // and matchesError may stay null.
        Intrinsics.checkNotNullParameter(leagues, "leagues");
        Intrinsics.checkNotNullParameter(matches, "matches");
        Intrinsics.checkNotNullParameter(leagueImages, "leagueImages");
        return new GameFinderUiState(leagues, matches, selectedLeague, isLoading, isMatchesLoading, error, matchesError, leagueImages);
    }

    public final GameFinderLeague getSelectedLeague() {
        return this.selectedLeague;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameFinderUiState)) {
            return false;
        }
        GameFinderUiState gameFinderUiState = (GameFinderUiState) obj;
        if (!Intrinsics.areEqual(this.leagues, gameFinderUiState.leagues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matches, gameFinderUiState.matches)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null values in a nullable field count as equal.
        if (!Intrinsics.areEqual(this.selectedLeague, gameFinderUiState.selectedLeague)) {
            return false;
        }
        if (this.isLoading != gameFinderUiState.isLoading) {
            return false;
        }
        if (this.isMatchesLoading != gameFinderUiState.isMatchesLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, gameFinderUiState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchesError, gameFinderUiState.matchesError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueImages, gameFinderUiState.leagueImages)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes fields in declaration order with factor 31; nullable fields add 0 when null, which
        // keeps the hash consistent with equals.
        int iHashMixList = ((this.leagues.hashCode() * 31) + this.matches.hashCode()) * 31;
        GameFinderLeague gameFinderLeague = this.selectedLeague;
        int iMixBoolean = ((((((iHashMixList + (gameFinderLeague == null ? 0 : gameFinderLeague.hashCode())) * 31) + Boolean.hashCode(this.isLoading)) * 31) + Boolean.hashCode(this.isMatchesLoading)) * 31);
        String str = this.error;
        int iHashCode = (iMixBoolean + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.matchesError;
        return this.leagueImages.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GameFinderUiState(leagues=" + this.leagues + ", matches=" + this.matches + ", selectedLeague=" + this.selectedLeague + ", isLoading=" + this.isLoading + ", isMatchesLoading=" + this.isMatchesLoading + ", error=" + this.error + ", matchesError=" + this.matchesError + ", leagueImages=" + this.leagueImages + ")";
    }

    /**
     * Default state: isLoading is true, matches are not loading and there are no errors. Lists
     * start as EmptyList.INSTANCE and images as MapsKt.emptyMap().
     */
    public GameFinderUiState() {
        this((List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE, null, true, false, null, null, MapsKt.emptyMap());
    }
}
