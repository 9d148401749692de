package app.ui.callbacks;

import base.Unit;

import collections.ListUtils;

import com.zalvatia.focustv.data.model.Channel;

import format.LogFormat;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.ui.multiview.MatchInfo;

import app.player.Offer;

import runtime.MutableState2;

import text.StringSearch;
import text.TextMatcher;

/**
 * Zero-argument action that captures everything it needs at construction. The two variants differ
 * only in which call sign and name fields of the settings they read.
 */
public final class ChannelResolveAction implements Function0 {
    public final int variant;
    public final Channel channel;
    public final List channels;
    /**
     * Receives the list position of a matching channel. It is called without a null check, so it
     * must be non-null whenever a channel or fallback code is found in the list.
     */
    public final Function1 onIndexSelected;
    /**
     * Receives an Offer when no list position applies. Every call to it is guarded, so null simply
     * drops that outcome.
     */
    public final Function1 onChannelResolved;
    public final MatchInfo settings;
    public final String url;
    public final Function1 onUrlClick;
    public final Channel fallbackChannel;
    public final String channelName;
    /**
     * Cleared at the start of every invoke.
     */
    public final MutableState2 resultState;
    /**
     * Expected to hold a List of Offer; the search step casts its value to that type.
     */
    public final MutableState2 resultsState;

    public ChannelResolveAction(Channel channel, List channels, Function1 onIndexSelected, Function1 onChannelResolved, MatchInfo settings, String url, Function1 onUrlClick, Channel fallbackChannel, String channelName, MutableState2 resultState, MutableState2 resultsState, int variant) {
        this.variant = variant;
        this.channel = channel;
        this.channels = channels;
        this.onIndexSelected = onIndexSelected;
        this.onChannelResolved = onChannelResolved;
        this.settings = settings;
        this.url = url;
        this.onUrlClick = onUrlClick;
        this.fallbackChannel = fallbackChannel;
        this.channelName = channelName;
        this.resultState = resultState;
        this.resultsState = resultsState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The state is cleared before any callback runs. A value that a callback writes
                // into it therefore survives this invoke.
                this.resultState.setValue(null);
                Channel channel = this.channel;
                List list = this.channels;
                Function1 onIndexSelected = this.onIndexSelected;
                Function1 onChannelResolved = this.onChannelResolved;
                MatchInfo matchInfo = this.settings;
                // A non-null channel wins outright; the URL, the fallback channel and the offer
                // search are not even looked at.
                if (channel != null) {
                    // Linear scan for the first entry with the same code. With codes [a, b, c] and
                    // channel code b the index is 1. If codes repeat, the lowest index wins.
                    Iterator it = list.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // -1 marks that the scan reached the end without a match.
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((Channel) it.next()).getCode(), channel.getCode())) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        onIndexSelected.invoke(Integer.valueOf(index));
                    } else if (onChannelResolved != null) {
                        // The channel is not in the list, so an Offer is built from its title,
                        // code and call sign plus the live flag and qvt from the settings.
                        onChannelResolved.invoke(new Offer(82, channel.getTitle(), channel.getCode(), channel.getCallSign(), matchInfo.isLive, matchInfo.qvt));
                    }
                } else {
                    String url = this.url;
                    if (url == null || StringSearch.isBlank(url) || (!TextMatcher.startsWith(url, "http://", false) && !TextMatcher.startsWith(url, "https://", false))) {
                        Channel fallbackChannel = this.fallbackChannel;
                        if (fallbackChannel != null) {
                            // Same first-match scan by code as above, this time against the
                            // fallback channel.
                            Iterator it = list.iterator();
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((Channel) it.next()).getCode(), fallbackChannel.getCode())) {
                                    break;
                                }
                                index++;
                            }
                            if (index != -1) {
                                onIndexSelected.invoke(Integer.valueOf(index));
                            } else if (onChannelResolved != null) {
                                onChannelResolved.invoke(new Offer(82, fallbackChannel.getTitle(), fallbackChannel.getCode(), fallbackChannel.getCallSign(), matchInfo.isLive, matchInfo.qvt));
                            }
                        } else {
                            String channelName = this.channelName;
                            MutableState2 results = this.resultsState;
                            Object found = null;
                            // The offers are re-read from state at call time, so the search sees
                            // whatever list is current when the action fires.
                            Iterator resultIterator = ((List) results.getValue()).iterator();
                            while (resultIterator.hasNext()) {
                                Object next = resultIterator.next();
                                Offer candidate = (Offer) next;
                                // The first offer in list order wins if its call sign equals the
                                // settings' callSign or its title contains channelName.
                                if (TextMatcher.textEquals(candidate.channelCallSign, matchInfo.callSign) || StringSearch.contains(candidate.title, channelName, true)) {
                                    found = next;
                                    break;
                                }
                            }
                            Offer offer = (Offer) found;
                            if (offer == null) {
                                // With no match, the first offer is used. An empty list leaves
                                // offer null and leads to the placeholder below.
                                offer = (Offer) ListUtils.firstOrNull((List) results.getValue());
                            }
                            if (offer != null) {
                                if (onChannelResolved != null) {
                                    onChannelResolved.invoke(offer);
                                }
                            } else if (onChannelResolved != null) {
                                // Builds a placeholder title that starts with the name and " ("
                                // and passes detail and ')' to finish it. The Offer carries no
                                // code and uses the settings' call sign.
                                StringBuilder sb = new StringBuilder();
                                String name = matchInfo.name;
                                if (name == null) {
                                    // A null name in the settings falls back to the captured
                                    // channelName.
                                    name = channelName;
                                }
                                onChannelResolved.invoke(new Offer(86, LogFormat.appendAndBuild(sb.append(name).append(" ("), matchInfo.detail, ')'), null, matchInfo.callSign, matchInfo.isLive, matchInfo.qvt));
                            }
                        }
                    } else {
                        Function1 onUrlClick = this.onUrlClick;
                        if (onUrlClick != null) {
                            // Nothing happens on this path if onUrlClick is null.
                            onUrlClick.invoke(url);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Same order of sources as variant 0. The only change is that the offer search and the
            // placeholder read altCallSign and altName.
            default: {
                this.resultState.setValue(null);
                Channel channel = this.channel;
                List list = this.channels;
                Function1 onIndexSelected = this.onIndexSelected;
                Function1 onChannelResolved = this.onChannelResolved;
                MatchInfo matchInfo = this.settings;
                if (channel != null) {
                    Iterator it = list.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((Channel) it.next()).getCode(), channel.getCode())) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        onIndexSelected.invoke(Integer.valueOf(index));
                    } else if (onChannelResolved != null) {
                        onChannelResolved.invoke(new Offer(82, channel.getTitle(), channel.getCode(), channel.getCallSign(), matchInfo.isLive, matchInfo.qvt));
                    }
                } else {
                    String url = this.url;
                    if (url == null || StringSearch.isBlank(url) || (!TextMatcher.startsWith(url, "http://", false) && !TextMatcher.startsWith(url, "https://", false))) {
                        Channel fallbackChannel = this.fallbackChannel;
                        if (fallbackChannel != null) {
                            Iterator it = list.iterator();
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((Channel) it.next()).getCode(), fallbackChannel.getCode())) {
                                    break;
                                }
                                index++;
                            }
                            if (index != -1) {
                                onIndexSelected.invoke(Integer.valueOf(index));
                            } else if (onChannelResolved != null) {
                                onChannelResolved.invoke(new Offer(82, fallbackChannel.getTitle(), fallbackChannel.getCode(), fallbackChannel.getCallSign(), matchInfo.isLive, matchInfo.qvt));
                            }
                        } else {
                            String channelName = this.channelName;
                            MutableState2 results = this.resultsState;
                            Object found = null;
                            Iterator resultIterator = ((List) results.getValue()).iterator();
                            while (resultIterator.hasNext()) {
                                Object next = resultIterator.next();
                                Offer candidate = (Offer) next;
                                // Matches on altCallSign instead of callSign; the title test is
                                // unchanged.
                                if (TextMatcher.textEquals(candidate.channelCallSign, matchInfo.altCallSign) || StringSearch.contains(candidate.title, channelName, true)) {
                                    found = next;
                                    break;
                                }
                            }
                            Offer offer = (Offer) found;
                            if (offer == null) {
                                offer = (Offer) ListUtils.firstOrNull((List) results.getValue());
                            }
                            if (offer != null) {
                                if (onChannelResolved != null) {
                                    onChannelResolved.invoke(offer);
                                }
                            } else if (onChannelResolved != null) {
                                StringBuilder sb = new StringBuilder();
                                String name = matchInfo.altName;
                                if (name == null) {
                                    // A null altName falls back to channelName, just as a null
                                    // name does in variant 0.
                                    name = channelName;
                                }
                                onChannelResolved.invoke(new Offer(86, LogFormat.appendAndBuild(sb.append(name).append(" ("), matchInfo.detail, ')'), null, matchInfo.altCallSign, matchInfo.isLive, matchInfo.qvt));
                            }
                        }
                    } else {
                        Function1 onUrlClick = this.onUrlClick;
                        if (onUrlClick != null) {
                            onUrlClick.invoke(url);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
