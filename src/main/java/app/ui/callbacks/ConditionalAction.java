/*
 * Turns a choice between two index callbacks into a no-argument action. The isDown flag, fixed at
 * construction, decides which callback receives the stored index.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {

    public final boolean isDown;

    public final Function1 action;

    public final int index;

    public final Function1 reset;

    public ConditionalAction(boolean isDown, Function1 action, int index, Function1 reset) {
        this.isDown = isDown;
        this.action = action;
        this.index = index;
        this.reset = reset;
    }

    @Override
    public final Object invoke() {
        boolean isDown = this.isDown;
        Function1 action = this.action;
        Integer boxedIndex = this.index;
        // Only one callback runs per invoke. The index is boxed once and reused for whichever
        // callback runs.
        if (isDown) {
            action.invoke(boxedIndex);
        } else {
            this.reset.invoke(boxedIndex);
        }
        return Unit.INSTANCE;
    }
}
