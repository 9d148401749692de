package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvatia.focustv.ui.components.StartupLoadingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the startup loading screen.
 */
public final class StartupLoadingLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changedBits;

    /**
     * Unlike the call in invoke, the constructor takes changedBits first and the two flags after it.
     */
    public StartupLoadingLambda(int changedBits, boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $c = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The step dot runs again with the captured changedBits, forced (bit 0 set).
        StartupLoadingScreenKt.StartupStepDot(this.firstFlag, this.secondFlag, $c, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
