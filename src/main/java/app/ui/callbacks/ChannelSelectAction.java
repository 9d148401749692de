/*
 * Routes a selected match by fixed priority, and at most one callback runs per invoke. An override
 * callback takes the whole MatchInfo. Failing that, a known Channel is located in the channel list
 * by code. Failing that, a search query comes from the match's channel hint or name. Only when
 * both are blank is an Offer built from the match. A null optional callback makes its branch do
 * nothing.
 */
package app.ui.callbacks;

import app.ui.multiview.MatchInfo;
import app.player.Offer;

import com.zalvatia.focustv.data.model.Channel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelSelectAction implements Function0 {

    public final Function1 onOverride;

    public final MatchInfo match;

    public final Channel channel;

    public final List channels;

    public final Function1 onChannelIndexFound;

    public final Function1 onSearchQueryFound;

    public final Function1 onOverrideOffer;

    public ChannelSelectAction(Function1 onOverride, MatchInfo match, Channel channel, List channels, Function1 onChannelIndexFound, Function1 onSearchQueryFound, Function1 onOverrideOffer) {
        this.onOverride = onOverride;
        this.match = match;
        this.channel = channel;
        this.channels = channels;
        this.onChannelIndexFound = onChannelIndexFound;
        this.onSearchQueryFound = onSearchQueryFound;
        this.onOverrideOffer = onOverrideOffer;
    }

    @Override
    public final Object invoke() {
        String title;
        String detail;
        MatchInfo matchInfo = this.match;
        String channelHint = matchInfo.channelHint;
        Function1 onOverride = this.onOverride;
        // A non-null onOverride wins even when channel is set, and no other callback runs.
        if (onOverride != null) {
            onOverride.invoke(matchInfo);
        } else {
            Channel channel = this.channel;
            if (channel != null) {
                // Finds the first element whose code equals the channel's, using null-safe
                // equality. With codes A, B, C and a channel coded B the index is 1. No match ends
                // with -1, so nothing is called.
                Iterator iterator = this.channels.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Channel) iterator.next()).getCode(), channel.getCode())) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    // This call has no null check, so onChannelIndexFound must be non-null
                    // whenever channel is set and onOverride is null.
                    this.onChannelIndexFound.invoke(Integer.valueOf(index));
                }
            } else {
                String channelName = matchInfo.channelName;
                Function1 onSearchQueryFound = this.onSearchQueryFound;
                // The hint is preferred over the name. A blank hint counts as missing, so a hint
                // of spaces together with a set name searches by the name.
                if (channelHint == null || StringsKt.isBlank(channelHint)) {
                    if (channelName == null || StringsKt.isBlank(channelName)) {
                        Function1 onOverrideOffer = this.onOverrideOffer;
                        if (onOverrideOffer != null) {
                            title = matchInfo.title;
                            detail = matchInfo.detail;
                            boolean isLive = matchInfo.isLive;
                            onOverrideOffer.invoke(new Offer(94, title, null, null, isLive, detail));
                        }
                    } else if (onSearchQueryFound != null) {
                        onSearchQueryFound.invoke(channelName);
                    }
                } else if (onSearchQueryFound != null) {
                    onSearchQueryFound.invoke(channelHint);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
