/*
 * Wraps four composable calls that each take a boolean and an int, chosen by kind. For kinds 0 and
 * 1 the stored int is treated as change flags and re-derived. Kind 2 and every other kind pass it
 * as an ordinary argument and forward the incoming flags instead.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkeletonComposableLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int index;

    public SkeletonComposableLambda(boolean enabled, int index, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                // Sets the lowest bit before normalising; for example, index 4 becomes 5. The
                // incoming Integer is unboxed but does not reach the call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ChannelSwitcherKt.UpcomingProgramsSkeleton(this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                ChannelSwitcherKt.UpcomingProgramCardSkeleton(this.enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerObj;
                int changed = (Integer)changedObj;
                // Here the stored int is a value for the indicator, and the flags come unchanged
                // from the second argument.
                return VideoPlayerScreenKt.toggleIndicator(this.enabled, this.index, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerObj;
                int changed = (Integer)changedObj;
                return VideoPlayerScreenKt.toggleBadge(this.enabled, this.index, composer, changed);
            }
        }
    }
}
