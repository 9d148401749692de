/*
 * Increments or decrements an integer counter on its target. Kind 0 uses a CounterHolder's count
 * field, and any other kind uses the A field of a ComposerImpl.
 */
package app.ui.handlers;

import androidx.compose.runtime.ComposerImpl;

public final class CounterRef {
    public final int kind;
    public final Object target;

    public CounterRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        switch (kind) {
            // The break after changing count keeps kind 0 from falling through into the
            // ComposerImpl cast.
            case 0:
                ((CounterHolder) target).count--; break;
            default:
                ((ComposerImpl) target).A--;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((CounterHolder) target).count++; break;
            default:
                ((ComposerImpl) target).A++;
        }
    }
}
