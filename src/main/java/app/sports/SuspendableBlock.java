package app.sports;

import flow.FloatState;
import flow.Flow;
import flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import coroutine.context.Continuation;

public final class SuspendableBlock implements Flow {
    public final int kind;
    public final FloatState block;

    public SuspendableBlock(FloatState block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 wraps the collector in a HandleState with mode 0; any other kind uses mode 6.
        // Both pass on whatever block.collect returns.
        return switch (kind) {
            case 0 -> {
                HandleState state = new HandleState(flowCollector, 0);
                yield block.collect(state, continuation);
            }
            default -> {
                HandleState state = new HandleState(flowCollector, 6);
                yield block.collect(state, continuation);
            }
        };
    }
}
