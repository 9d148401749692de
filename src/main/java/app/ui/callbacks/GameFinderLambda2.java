/*
 * Renders a sports channel entry for a match: mode 0 calls
 * NativeGameFinderContentKt.sportsChannelDetails and any other mode calls sportsChannelRow, both
 * with the same match, label and channel plus the composer and changed value from j.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;

import app.ui.multiview.MatchInfo;

/**
 * Composable lambda shared by two call sites; {@link #mode} selects
 * which body runs.
 */
public final class GameFinderLambda2 implements fe.e_2 {
    public final int mode;
    public final MatchInfo match;
    public final String label;
    public final Channel channel;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int mode = this.mode;
        o1.l composer = (o1.l) composerArg;
        // Unboxing throws before either call if the changed argument is null or not an Integer.
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                return NativeGameFinderContentKt.sportsChannelDetails(match, label, channel, composer, changed);
            default:
                return NativeGameFinderContentKt.sportsChannelRow(match, label, channel, composer, changed);
        }
    }

    public GameFinderLambda2(MatchInfo match, String label, Channel channel, int mode) {
        this.mode = mode;
        this.match = match;
        this.label = label;
        this.channel = channel;
    }
}
