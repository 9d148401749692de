/*
 * Three-argument callback whose id picks one of three jobs. Id 0 takes a match, a stream type and
 * an optional URL override. It works out a playable URL through a chain of resolvePlayableUrl
 * lookups, orders and de-duplicates the match's streams with the chosen side first, hands both to
 * the navigator and clears a MutableState. Id 1 resolves a channel id to a URL, places the channel
 * in the captured slot and clears the state. Any other id renders lineup dock content.
 */
package app.ui.multiview;

import app.sports.SportsSitesViewModel;
import app.sports3.SiteChannel;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.sports3.SiteStreamKey;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class MatchResolverLambda implements Function3 {
    public final int $r8$classId;
    public final int f$0;
    /**
     * f$1 and f$2 are typed Object because their meaning depends on the id. For ids 0 and 1 they
     * hold a view model and a MutableState; otherwise a State and a Function0. A mismatch fails
     * with ClassCastException in invoke.
     */
    public final Object f$1;
    public final Object f$2;
    public final MatchNavigator f$3;

    public MatchResolverLambda(Object obj, MatchNavigator matchNavigator, int slotIndex, Object obj2, int classId) {
        this.$r8$classId = classId;
        this.f$1 = obj;
        this.f$3 = matchNavigator;
        this.f$0 = slotIndex;
        this.f$2 = obj2;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        MatchNavigator matchNavigator = this.f$3;
        int slotIndex = this.f$0;
        switch (i) {
            case 0: {
                SportsSitesViewModel sportsSitesViewModel = (SportsSitesViewModel) this.f$1;
                MutableState mutableState2 = (MutableState) this.f$2;
                MatchInfo matchInfo = (MatchInfo) obj;
                String streamType = (String) obj2;
                String urlOverride = (String) obj3;
                // A null match or stream type throws before any lookup runs; urlOverride may be
                // null.
                Intrinsics.checkNotNullParameter(matchInfo, "match");
                Iterable streams = matchInfo.streams;
                String matchKey = matchInfo.matchKey;
                String channelKey = matchInfo.channelKey;
                String awayUrl = matchInfo.awayUrl;
                String url = matchInfo.mainUrl;
                String homeUrl = matchInfo.homeUrl;
                String sportPrefix = matchInfo.sportPrefix;
                String siteId = matchInfo.siteId;
                Intrinsics.checkNotNullParameter(streamType, "streamType");
                Locale locale = Locale.ROOT;
                // The side flags compare ignoring case, so "home" counts as HOME. Any other type,
                // such as "MAIN", leaves both flags false.
                boolean isHome = streamType.equalsIgnoreCase("HOME");
                boolean isAway = streamType.equalsIgnoreCase("AWAY");
                // Every non-AWAY type reads the home stream id, but the check below uses it only
                // when the type is HOME.
                String streamId = isAway ? matchInfo.awayStreamId : matchInfo.homeStreamId;
                String playableUrl;
                // First attempt: if a side was named and its stream id is non-blank, look up the
                // prefixed key, then the bare id. Example: prefix "nba" and stream id "42" try
                // "nba:42", then "42".
                if (!isHome && !isAway || streamId == null || StringsKt.isBlank(streamId)) {
                    playableUrl = null;
                } else {
                    playableUrl = sportsSitesViewModel.resolvePlayableUrl(siteId, sportPrefix + ":" + streamId);
                    String fallback = playableUrl == null ? sportsSitesViewModel.resolvePlayableUrl(siteId, streamId) : null;
                    if (playableUrl == null) {
                        playableUrl = fallback;
                    }
                }
                // Everything below runs only when the stream-id lookups found nothing. A hit skips
                // straight to the navigator calls.
                if (playableUrl == null) {
                    // Pick the URL for the requested side, falling back to the other known URLs
                    if (urlOverride == null) {
                        // HOME prefers homeUrl, then mainUrl, then awayUrl. AWAY prefers awayUrl,
                        // then mainUrl, then homeUrl. Other types keep mainUrl and fall back to
                        // homeUrl, then awayUrl, only when mainUrl is null.
                        if (isHome) {
                            if (homeUrl != null) {
                                url = homeUrl;
                            } else if (url == null) {
                                url = awayUrl;
                            }
                        } else if (isAway) {
                            if (awayUrl == null) {
                                if (url == null) {
                                    url = homeUrl;
                                }
                            } else {
                                url = awayUrl;
                            }
                        } else if (url == null) {
                            if (homeUrl != null) {
                                url = homeUrl;
                            } else {
                                url = awayUrl;
                            }
                        }
                    } else {
                        // A non-null override wins even when blank; blankness is handled by the
                        // check below.
                        url = urlOverride;
                    }
                    if (url == null || StringsKt.isBlank(url)
                            || !StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        String lookupKey;
                        // A non-blank value is looked up as is, then with the sport prefix. If
                        // both miss, the value itself becomes the result.
                        if (url != null && !StringsKt.isBlank(url)) {
                            lookupKey = sportsSitesViewModel.resolvePlayableUrl(siteId, url);
                            if (lookupKey == null) {
                                playableUrl = sportsSitesViewModel.resolvePlayableUrl(siteId, sportPrefix + ":" + url);
                            } else {
                                playableUrl = null;
                            }
                            if (lookupKey == null) {
                                if (playableUrl == null) {
                                    playableUrl = url;
                                }
                            } else {
                                playableUrl = lookupKey;
                            }
                        } else if (channelKey != null && !StringsKt.isBlank(channelKey)) {
                            playableUrl = sportsSitesViewModel.resolvePlayableUrl(siteId, channelKey);
                        } else {
                            // Last resort: build prefixed keys from the side's stream id and team
                            // id. Blank ids count as absent.
                            String teamId = isAway ? matchInfo.awayTeamId : matchInfo.homeTeamId;
                            if (streamId != null) {
                                if (StringsKt.isBlank(streamId)) {
                                    streamId = null;
                                }
                                if (streamId != null) {
                                    lookupKey = sportPrefix + ':' + streamId;
                                } else {
                                    lookupKey = null;
                                }
                            } else {
                                lookupKey = null;
                            }
                            String teamKey;
                            if (teamId != null) {
                                String nonBlankTeamId;
                                if (!StringsKt.isBlank(teamId)) {
                                    nonBlankTeamId = teamId;
                                } else {
                                    nonBlankTeamId = null;
                                }
                                if (nonBlankTeamId != null) {
                                    teamKey = sportPrefix + ':' + nonBlankTeamId;
                                } else {
                                    teamKey = null;
                                }
                            } else {
                                teamKey = null;
                            }
                            // One lookup uses the stream key, else the team key, else matchKey.
                            // Example: prefix "nba", stream "42", team "7" looks up "nba:42". With
                            // a blank stream id it looks up "nba:7", and with neither it looks up
                            // matchKey.
                            String found = sportsSitesViewModel.resolvePlayableUrl(siteId, lookupKey == null ? teamKey == null ? matchKey : teamKey : lookupKey);
                            if (found == null) {
                                if (teamKey == null) {
                                    if (teamId == null) {
                                        teamId = matchKey;
                                    }
                                } else {
                                    teamId = teamKey;
                                }
                                // On a miss, a second lookup tries the prefixed team key, else the
                                // raw team id, else matchKey.
                                String retried = sportsSitesViewModel.resolvePlayableUrl(siteId, teamId);
                                if (retried != null) {
                                    lookupKey = retried;
                                }
                            } else {
                                lookupKey = found;
                            }
                            if (lookupKey == null) {
                                playableUrl = url;
                            } else {
                                playableUrl = lookupKey;
                            }
                        }
                    } else {
                        // An http or https URL goes through the raw-URL resolver. When that
                        // resolves nothing, the URL is used unchanged.
                        playableUrl = sportsSitesViewModel.resolvePlayableUrlForRawUrl(siteId, url);
                        if (playableUrl == null) {
                            playableUrl = url;
                        }
                    }
                }
                matchNavigator.selectMatch(matchInfo, Integer.valueOf(slotIndex));
                String strUpperCase = streamType.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
                // Normalises the type to exactly HOME, AWAY or MAIN for comparison with each
                // stream's feed. Unknown types become MAIN.
                String side = strUpperCase.equals("HOME") ? "HOME" : strUpperCase.equals("AWAY") ? "AWAY" : "MAIN";
                // Streams for the chosen side come first, the rest after them
                ArrayList arrayList = new ArrayList();
                for (Object obj9 : streams) {
                    SiteStreamKey streamOption = (SiteStreamKey) obj9;
                    // A stream goes first when its feed equals the side exactly (case-sensitive),
                    // or when the side is MAIN and the feed is null.
                    if (StringsKt.equals(streamOption.feed, side, false) || (side.equals("MAIN") && streamOption.feed == null)) {
                        arrayList.add(obj9);
                    }
                }
                ArrayList others = new ArrayList();
                for (Object obj9 : streams) {
                    SiteStreamKey streamOption = (SiteStreamKey) obj9;
                    // This is the exact negation of the first test, so each stream lands in one
                    // list only and keeps its relative order.
                    if (!StringsKt.equals(streamOption.feed, side, false) && (!side.equals("MAIN") || streamOption.feed != null)) {
                        others.add(obj9);
                    }
                }
                java.util.List ordered = CollectionsKt.plus(arrayList, others);
                // Keeps the first stream for each resolutionQuery, so a chosen-side stream beats a
                // later duplicate. Example: side AWAY with A (HOME, q1) and B (AWAY, q1) keeps B
                // and drops A.
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj10 : ordered) {
                    if (hashSet.add(((SiteStreamKey) obj10).resolutionQuery)) {
                        arrayList2.add(obj10);
                    }
                }
                matchNavigator.applyStreamSelection(matchInfo, streamType, playableUrl, arrayList2);
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                SportsSitesViewModel sportsSitesViewModel2 = (SportsSitesViewModel) this.f$1;
                MutableState mutableState22 = (MutableState) this.f$2;
                SiteChannel siteChannel = (SiteChannel) obj;
                String siteId2 = (String) obj2;
                String siteName = (String) obj3;
                Intrinsics.checkNotNullParameter(siteChannel, "channel");
                Intrinsics.checkNotNullParameter(siteId2, "siteId");
                Intrinsics.checkNotNullParameter(siteName, "siteName");
                String channelId = siteChannel.channelId;
                // The result may be null and is passed to placeChannel as is.
                String resolvedUrl = sportsSitesViewModel2.resolvePlayableUrl(siteId2, channelId);
                matchNavigator.placeChannel(slotIndex, siteChannel, siteId2, siteName, resolvedUrl);
                mutableState22.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                // obj, obj2 and obj3 must be an AnimatedVisibilityScope, a Composer and an
                // Integer. The callee's result is returned instead of Unit.
                return NativeGameFinderContentKt.multiViewLineupDockContent((State) this.f$1, matchNavigator, slotIndex, (Function0) this.f$2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
