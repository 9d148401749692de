/*
 * Renders one part of a match display from a single MatchInfo. Mode 0 calls
 * NativeGameFinderContentKt.liveGameCardDetails, modes 1 to 3 call MultiViewScreenKt.matchTitle,
 * matchSubtitle and matchStatus, and any other value calls matchDetails. Each call receives the
 * composer and the unboxed changed value from j.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import app.ui.multiview.MatchInfo;

/**
 * Composable lambda with one captured value, shared by several call
 * sites; {@link #mode} selects which body runs.
 */
public final class MultiViewLambda implements fe.e_2 {
    public final int mode;
    public final MatchInfo match;

    public MultiViewLambda(MatchInfo match, int mode) {
        this.mode = mode;
        this.match = match;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int mode = this.mode;
        o1.l composer = (o1.l) composerArg;
        // Unboxing throws if the changed argument is null or not an Integer.
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                return NativeGameFinderContentKt.liveGameCardDetails(match, composer, changed);
            case 1:
                return MultiViewScreenKt.matchTitle(match, composer, changed);
            case 2:
                return MultiViewScreenKt.matchSubtitle(match, composer, changed);
            case 3:
                return MultiViewScreenKt.matchStatus(match, composer, changed);
            default:
                return MultiViewScreenKt.matchDetails(match, composer, changed);
        }
    }
}
