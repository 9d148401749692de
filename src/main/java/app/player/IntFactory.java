/*
 * Creates a Compose state object from the stored int on each invoke: type 0 yields a
 * SnapshotMutableIntStateImpl, and any other type yields a ScrollState.
 */
package app.player;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class IntFactory implements Function0 {
    public final int type;
    public final int value;

    public IntFactory(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new SnapshotMutableIntStateImpl(this.value);
            default:
                return new ScrollState(this.value);
        }
    }
}
