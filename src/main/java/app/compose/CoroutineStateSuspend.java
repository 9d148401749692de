/*
 * Runs one of four actions on a text selection controller as a one-argument suspend function:
 * clearing its cancelOnCopy flag, cut, copy or paste. invoke builds a fresh instance with the same
 * manager, bound to the given continuation, and at once runs its invokeSuspend with Unit as the
 * resumed value. No branch suspends, so the action finishes before invoke returns Unit. The
 * branches share state only through the controller, so running kind 0 before kind 2 makes the copy
 * see cancelOnCopy as false.
 */
package app.compose;

import continuations.SuspendLambda;
import coroutine.context.Continuation;
import functions.Function1;
import intrinsics.CoroutineSingletons;
import results.CoroutineUtils;
import stdlib.Unit;

public final class CoroutineStateSuspend extends SuspendLambda implements Function1 {
    /**
     * 0 clears cancelOnCopy, 1 cuts, 2 copies, and any other value pastes.
     */
    public final int kind;
    public final TextSelectionController manager;

    public CoroutineStateSuspend(TextSelectionController manager,
                                 Continuation continuation,
                                 int kind) {
        // Arity 1 matches invoke, which takes only the continuation.
        super(1, continuation);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (kind) {
            case 0: {
                CoroutineStateSuspend suspend = new CoroutineStateSuspend(
                        manager,
                        continuation,
                        0);
                Unit unit = Unit.INSTANCE;
                suspend.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineStateSuspend suspend = new CoroutineStateSuspend(
                        manager,
                        continuation,
                        1);
                Unit unit = Unit.INSTANCE;
                suspend.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineStateSuspend suspend = new CoroutineStateSuspend(
                        manager,
                        continuation,
                        2);
                Unit unit = Unit.INSTANCE;
                suspend.invokeSuspend(unit);
                return unit;
            }
            // Any kind from 3 upward is rebuilt as kind 3; invokeSuspend's default branch treats
            // both the same, so the behaviour is unchanged.
            default: {
                CoroutineStateSuspend suspend = new CoroutineStateSuspend(
                        manager,
                        continuation,
                        3);
                Unit unit = Unit.INSTANCE;
                suspend.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        TextSelectionController selectionManager2 = this.manager;
        switch (kind) {
            case 0:
                // The resumed value is checked first, so a failure result stops the action before
                // the controller is touched.
                CoroutineUtils.throwOnFailure(obj);
                selectionManager2.cancelOnCopy = false;
                return unit;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                selectionManager2.cut();
                return unit;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                // Reads cancelOnCopy at the moment of the call and hands it to copy.
                selectionManager2.copy(selectionManager2.cancelOnCopy);
                return unit;
            default:
                CoroutineUtils.throwOnFailure(obj);
                selectionManager2.paste();
                return unit;
        }
    }
}
