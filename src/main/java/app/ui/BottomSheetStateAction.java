/*
 * Turns a request for one sheet position into a launched SheetStateTransition, gated by the swipe
 * state's confirmStateChange callback. The holder, scope and kind are fixed at construction, so
 * one instance always asks about the same position. The transition runs in the given coroutine
 * scope and is not awaited, so invoke returns before the sheet has moved.
 */
package app.ui;

import androidx.compose.material.ModalBottomSheetKt;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import functions.Function0;
import lang.Unit;

// Each kind asks the sheet to confirm a target position and, if accepted, launches the matching transition.
public final class BottomSheetStateAction implements Function0 {
    /**
     * Picks both the target position and the transition code: 0 gives Hidden with code 1, 1 gives
     * Expanded with code 2, 2 gives HalfExpanded with code 3, and any other value gives Hidden
     * with code 0.
     */
    public final int kind;
    public final SheetStateHolder sheetState;
    public final CoroutineScope scope;

    public BottomSheetStateAction(SheetStateHolder sheetStateHolder, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.sheetState = sheetStateHolder;
        this.scope = coroutineScope;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CoroutineScope coroutineScope = this.scope;
        SheetStateHolder sheetStateHolder = this.sheetState;
        switch (i) {
            case 0:
                float f = ModalBottomSheetKt.a;
                if (((Boolean) sheetStateHolder.swipeState.confirmStateChange.invoke(SheetPosition.Hidden)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetStateTransition(sheetStateHolder, null, 1), 3);
                }
                // Boolean.TRUE is returned whether or not the change was confirmed, so a false
                // answer from confirmStateChange only stops the launch.
                return Boolean.TRUE;
            case 1:
                float f2 = ModalBottomSheetKt.a;
                if (((Boolean) sheetStateHolder.swipeState.confirmStateChange.invoke(SheetPosition.Expanded)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetStateTransition(sheetStateHolder, null, 2), 3);
                }
                return Boolean.TRUE;
            case 2:
                float f3 = ModalBottomSheetKt.a;
                if (((Boolean) sheetStateHolder.swipeState.confirmStateChange.invoke(SheetPosition.HalfExpanded)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetStateTransition(sheetStateHolder, null, 3), 3);
                }
                return Boolean.TRUE;
            default:
                float f4 = ModalBottomSheetKt.a;
                if (((Boolean) sheetStateHolder.swipeState.confirmStateChange.invoke(SheetPosition.Hidden)).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetStateTransition(sheetStateHolder, null, 0), 3);
                }
                // Unlike kinds 0 to 2 this branch returns Unit; it targets Hidden like kind 0 but
                // passes transition code 0 instead of 1.
                return Unit.INSTANCE;
        }
    }
}
