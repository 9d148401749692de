/*
 * Resets the float held in a shared Ref.FloatRef to 0 when invoked and returns Unit. Every mode
 * branch performs that same write, so the mode value does not change the outcome.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ZeroFloatAction implements Function0 {
    public final int mode;
    public final Ref.FloatRef target;

    public ZeroFloatAction(Ref.FloatRef target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // fe.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The write goes through the shared reference, so any code holding the same
                // FloatRef reads 0 afterwards.
                target.element = 0.0f;
                break;
            case 1:
                target.element = 0.0f;
                break;
            default:
                target.element = 0.0f;
                break;
        }
        return Unit.INSTANCE;
    }
}
