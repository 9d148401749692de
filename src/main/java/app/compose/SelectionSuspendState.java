/*
 * Continuation frame for the controller's suspending awaitSelection. On resume it stores the
 * result, sets the sign bit of stateFlags, and calls awaitSelection again with this frame, which
 * lets the method read the result and flags back.
 */
package app.compose;

import coroutines.ContinuationImpl;

public final class SelectionSuspendState extends ContinuationImpl {
    public TextSelectionController selectionState;

    public Object result;

    public int stateFlags;

    public final TextSelectionController controller;

    public SelectionSuspendState(TextSelectionController textSelectionController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.controller = textSelectionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.controller.awaitSelection(this);
    }
}
