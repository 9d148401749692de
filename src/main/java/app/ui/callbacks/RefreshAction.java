package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.multiview.MatchNavigator;

/**
 * When enabled is false nothing happens and refresher is never touched. delay is the argument
 * passed to selectTile.
 */
public final class RefreshAction implements Function0 {
    public RefreshAction(boolean z, MatchNavigator matchNavigator, int i) {
        this.refresher = matchNavigator;
        this.enabled = z;
        this.delay = i;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.refresher.selectTile(this.delay);
        }
        return Unit.INSTANCE;
    }

    public final int delay;
    public final boolean enabled;
    public final MatchNavigator refresher;
}
