/*
 * Bundles seven skeleton and small-widget composable calls into one Function2, so a recompose
 * scope can re-run them with the Modifier or action and the flag values captured at construction.
 * The kind field picks the callee. Kinds 0 to 5 take a Modifier, and any other kind takes a
 * Function0; that kind is built through the three-argument constructor, which always sets kind 6.
 * On each invoke the incoming Integer is only unboxed, and the flags passed on come from the
 * stored fields.
 */
package app.ui.callbacks;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvatia.focustv.MainActivityKt;
import com.zalvatia.focustv.core.design.components.FocusTvBackgroundKt;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSkeletonLambda implements Function2 {
    public final int kind;
    public final int status;
    /**
     * Holds a Modifier for kinds 0 to 5 and a Function0 for the other kind. Each branch casts it
     * back, so a mismatched pairing fails with ClassCastException.
     */
    public final Object composer;
    public final int changed;

    /**
     * The first int argument is stored in status and the second in changed, the reverse of the
     * parameter names. The default branch passes them on in that stored order.
     */
    public ContentSkeletonLambda(int changed, int status, Function0 action) {
        this.kind = 6;
        this.status = changed;
        this.composer = action;
        this.changed = status;
    }

    public ContentSkeletonLambda(Modifier modifier, int status, int changed, int kind) {
        this.kind = kind;
        this.composer = modifier;
        this.status = status;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                // The lowest bit is set before normalising, so the stored status is never passed
                // as it stands. For example, 0 becomes 1 and 6 becomes 7 before updateChangedFlags
                // is applied.
                ChannelSwitcherKt.ChannelSwitcherShimmerSkeleton((Modifier)this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.status | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                NativeGameFinderContentKt.GameFinderShimmerSkeleton((Modifier)this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.status | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                NativeGameFinderContentKt.SitesShimmerSkeleton((Modifier)this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.status | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                // Flags are passed through unchanged here
                AndroidCursorHandle_androidKt.c((Modifier)this.composer, currentComposer, this.status, this.changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                MainActivityKt.LightningBoltIcon((Modifier)this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.status | 1), this.changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                FocusTvBackgroundKt.FocusTvBackground((Modifier)this.composer, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.status | 1), this.changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer)composerObj;
                ((Integer)changedObj).intValue();
                // Unlike kinds 0 to 5, status goes through with no bit set and no normalisation,
                // and it is the first argument rather than the third.
                PlayerControlsOverlayKt.OsdChatButtonRecompose(this.status, (Function0)this.composer, currentComposer, this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
