/*
 * Computes the channel list to show from a PlayerUiState's filter string and channel list. "All"
 * keeps everything, "Free" and "Favorites" keep channels whose matching flag is set, and any other
 * string is matched against each channel's package name. When the filter matches nothing, the
 * unfiltered list is returned instead of an empty one. classId 0 also passes "Game Finder" through
 * unfiltered and makes sure the selected channel is in the result, while other classIds do
 * neither.
 */
package app.player;

import app.sports.PlayerUiState;

import com.zalvatia.focustv.data.model.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListFilter implements Function0 {
    public final int classId;
    public final PlayerUiState uiState;

    public ChannelListFilter(PlayerUiState uiState, int classId) {
        this.classId = classId;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches read uiState on every invoke, so the result follows the state object's
        // current fields.
        switch (this.classId) {
            case 0: {
                PlayerUiState playerUiState = this.uiState;
                String filter = playerUiState.filter;
                List<Channel> channels = playerUiState.channels;
                List<Channel> filtered;
                // A String switch compares with equals, so matching is case-sensitive, and "free"
                // would fall through to the package-name branch.
                switch (filter) {
                    case "All":
                        // "All" hands back uiState's own list object rather than a copy.
                        filtered = channels;
                        break;
                    case "Free": {
                        ArrayList<Channel> free = new ArrayList<>();
                        for (Channel item : channels) {
                            if (item.isFree()) {
                                free.add(item);
                            }
                        }
                        filtered = free;
                        break;
                    }
                    case "Favorites": {
                        ArrayList<Channel> favorites = new ArrayList<>();
                        for (Channel item : channels) {
                            if (item.isFavorite()) {
                                favorites.add(item);
                            }
                        }
                        filtered = favorites;
                        break;
                    }
                    // The Game Finder filter does no narrowing here, and the full list passes
                    // through.
                    case "Game Finder":
                        filtered = channels;
                        break;
                    default: {
                        ArrayList<Channel> byPackage = new ArrayList<>();
                        for (Channel item : channels) {
                            // Needs an exact package-name match; a channel whose package differs
                            // in any character is left out.
                            if (Intrinsics.areEqual(item.getPackageName(), filter)) {
                                byPackage.add(item);
                            }
                        }
                        filtered = byPackage;
                        break;
                    }
                }
                // Fallback: an empty filtered list leaves channels as the full list, so
                // "Favorites" with no favorites shows every channel.
                if (!filtered.isEmpty()) {
                    channels = filtered;
                }
                Channel channel = playerUiState.selectedChannel;
                if (channel != null) {
                    // The selected channel stays in the list even when the filter leaves it out.
                    if (!channels.isEmpty()) {
                        Iterator<Channel> it = channels.iterator();
                        while (it.hasNext()) {
                            // Membership is decided by equal codes, not by object identity, so a
                            // different Channel instance with the same code counts as present and
                            // nothing is added.
                            if (Intrinsics.areEqual(it.next().getCode(), channel.getCode())) {
                                return channels;
                            }
                        }
                    }
                    // The missing selected channel is put in front. For example, "Free" yielding
                    // [B, C] with a paid selection A returns [A, B, C] as a new list, leaving the
                    // source lists untouched.
                    channels = CollectionsKt.plus(CollectionsKt.listOf(channel), (Iterable) channels);
                }
                return channels;
            }
            // Without a "Game Finder" case, that string is matched against package names like any
            // other and, if none match, falls back to all channels; the selected channel is never
            // added.
            default: {
                PlayerUiState playerUiState2 = this.uiState;
                String filter2 = playerUiState2.filter;
                List<Channel> channels2 = playerUiState2.channels;
                List<Channel> filtered2;
                switch (filter2) {
                    case "All":
                        filtered2 = channels2;
                        break;
                    case "Free": {
                        ArrayList<Channel> free = new ArrayList<>();
                        for (Channel item : channels2) {
                            if (item.isFree()) {
                                free.add(item);
                            }
                        }
                        filtered2 = free;
                        break;
                    }
                    case "Favorites": {
                        ArrayList<Channel> favorites = new ArrayList<>();
                        for (Channel item : channels2) {
                            if (item.isFavorite()) {
                                favorites.add(item);
                            }
                        }
                        filtered2 = favorites;
                        break;
                    }
                    default: {
                        ArrayList<Channel> byPackage = new ArrayList<>();
                        for (Channel item : channels2) {
                            if (Intrinsics.areEqual(item.getPackageName(), playerUiState2.filter)) {
                                byPackage.add(item);
                            }
                        }
                        filtered2 = byPackage;
                        break;
                    }
                }
                // An empty filter result returns the unfiltered channels2 list itself.
                return !filtered2.isEmpty() ? filtered2 : channels2;
            }
        }
    }
}
