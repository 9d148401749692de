/*
 * Changes a shared Compose int state by one step, or takes a snapshot of it, depending on the
 * kind. Kinds 0 and 1 subtract one and kind 2 adds one. Any other kind returns a new state holding
 * the current value. The state must be a SnapshotMutableIntStateImpl, or the cast throws
 * ClassCastException.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStep implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState $statusRefreshKey$delegate;

    public CounterStep(androidx.compose.runtime.MutableIntState state, int i) {
        this.kind = i;
        this.$statusRefreshKey$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.SnapshotMutableIntStateImpl state = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.$statusRefreshKey$delegate;
                    // This reads and then writes in two steps. For example, a value of 3 becomes
                    // 2. There is no lower bound, so zero becomes -1.
                    state.setIntValue(state.getIntValue() - 1);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.SnapshotMutableIntStateImpl state = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.$statusRefreshKey$delegate;
                    state.setIntValue(state.getIntValue() - 1);
                    break;
                }
            case 2:
                {
                    androidx.compose.runtime.SnapshotMutableIntStateImpl state = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.$statusRefreshKey$delegate;
                    // For example, a value of 3 becomes 4. Bumping the value gives readers of the
                    // state a new number to react to.
                    state.setIntValue(state.getIntValue() + 1);
                    break;
                }
            default:
                {
                    // The returned state is a separate object that starts at the current value.
                    // Later steps on the captured state do not change it.
                    int current = ((androidx.compose.runtime.SnapshotMutableIntStateImpl) this.$statusRefreshKey$delegate).getIntValue();
                    return new androidx.compose.runtime.SnapshotMutableIntStateImpl(current);
                }
        }
        // Only the three stepping kinds reach this line and return Unit. The default case has
        // already returned the new state.
        return Unit.INSTANCE;
    }
}
