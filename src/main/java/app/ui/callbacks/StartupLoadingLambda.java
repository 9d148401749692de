package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.StartupLoadingScreenKt;

/**
 * Recomposition lambda for the startup loading screen.
 */
public final class StartupLoadingLambda implements fe.e_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changedBits;

    /**
     * Unlike the call in j, the constructor takes changedBits first and the two flags after it.
     */
    public StartupLoadingLambda(int changedBits, boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        o1.l $c = (o1.l) composerArg;
        int $changed = (Integer) changedArg;
        // Both the captured changedBits and the composer's $changed are passed on as separate
        // arguments.
        Object result = StartupLoadingScreenKt.startupLoadingScreenRestart(this.firstFlag, this.secondFlag, changedBits, $c, $changed);
        return result;
    }
}
