package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.multiview.MatchNavigator;

/**
 * When enabled is false nothing happens and refresher is never touched. delay is the argument
 * passed to focusTile.
 */
public final class RefreshAction implements Function0<Unit> {
    public RefreshAction(boolean z, MatchNavigator matchNavigator, int i) {
        this.refresher = matchNavigator;
        this.enabled = z;
        this.delay = i;
    }

    @Override
    public final Unit invoke() {
        if (this.enabled) {
            this.refresher.focusTile(this.delay);
        }
        return Unit.INSTANCE;
    }

    public final int delay;
    public final boolean enabled;
    public final MatchNavigator refresher;
}
