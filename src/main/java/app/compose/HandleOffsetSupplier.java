/*
 * Adapts the text selection controller to the handle-state interface, returning the start or end
 * handle offset chosen at construction each time the offset is read.
 */
package app.compose;

public final class HandleOffsetSupplier implements HandleState {

    public final TextSelectionController controller;

    public final boolean isStartHandle;

    public HandleOffsetSupplier(TextSelectionController textSelectionController, boolean isStartHandle) {
        this.controller = textSelectionController;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long getOffset() {
        return this.controller.getHandleOffset(this.isStartHandle);
    }
}
