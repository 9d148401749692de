/*
 * Re-invokes the CachedTeamLogo composable as a two-argument function taking a Composer and an
 * Int. It passes the source, modifier and flags captured at construction, and returns Unit. All
 * three action-id branches make the identical call, so the id does not change the output.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamLogoRenderer implements Function2 {
    public final int actionId;
    public final String source;
    public final Modifier modifier;
    public final int $changed;
    public final int $totalSeconds;

    public TeamLogoRenderer(String source, Modifier modifier, int changed, int totalSeconds, int actionId) {
        this.actionId = actionId;
        this.source = source;
        this.modifier = modifier;
        this.$changed = changed;
        this.$totalSeconds = totalSeconds;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.actionId) {
            case 0:
                // ORing in 1 sets the lowest changed bit, then updateChangedFlags adjusts the
                // whole value before CachedTeamLogo reads it. $totalSeconds goes through unchanged
                // as the last argument.
                MultiViewTilePlayerKt.CachedTeamLogo(this.source, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$totalSeconds);
                return Unit.INSTANCE;
            case 1:
                MultiViewTilePlayerKt.CachedTeamLogo(this.source, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$totalSeconds);
                return Unit.INSTANCE;
            default:
                MultiViewTilePlayerKt.CachedTeamLogo(this.source, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$totalSeconds);
                return Unit.INSTANCE;
        }
    }
}
