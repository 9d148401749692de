/*
 * Handle-drag listener serving two selection owners, chosen by kind: kind 0 drives a selection
 * manager, any other kind a text selection controller, with isStartHandle picking which handle
 * moves. On down it records where the handle sits and marks it as dragged. Each drag accumulates
 * the delta and asks the owner to update the selection at the moved position. End, clear and, for
 * the manager only, cancel undo the dragged-handle state. For the manager, start also anchors the
 * drag at the handle's position in container coordinates.
 */
package app.compose;

import checks.NullChecks;
import diagnostics.Logger;
import geometry.ColorOps;
import input.TextFieldValue;
import kotlin.KotlinNothingValueException;
import layout.LayoutCoordinates;
import runtime.StateHolder;
import textinput.FieldLayoutResult;
import textinput.FieldState;
import textinput.HandleKind;
import textinput.SelectionDragListener;

public final class SelectionDragCallbacks implements SelectionDragListener {

    /**
     * 0 from the manager constructor and 1 from the controller constructor; every callback
     * switches on it.
     */
    public final int kind;

    /**
     * Selection manager or text selection controller, cast by each callback according to kind.
     */
    public final Object target;

    /**
     * Chooses start or end: which selection edge is read, which HandleKind is stored and which
     * handle the update moves.
     */
    public final boolean isStartHandle;

    public SelectionDragCallbacks(TextSelectionController textSelectionController, boolean isStartHandle) {
        this.kind = 1;
        this.target = textSelectionController;
        this.isStartHandle = isStartHandle;
    }

    private void noOp() {
    }

    private void noOpStart(long position, SelectionAdjustment selectionAdjustment) {
    }

    @Override
    public void onStart(long position, SelectionAdjustment selectionAdjustment) {
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                // With no selection there is nothing to anchor, so start does nothing.
                if (selectionManager.getSelection() != null) {
                    ColorKt colorKt = selectionManager.getCurrentSelection();
                    NullChecks.checkNotNull(colorKt);
                    VerticalToSegment verticalToSegment = this.isStartHandle ? colorKt.start : colorKt.end;
                    // The selectable owning the dragged edge is found by its id; a missing entry,
                    // or one without layout coordinates, logs an error and throws, because the
                    // anchor cannot be placed.
                    Selectable selectable = (Selectable) selectionManager.registrar.selectables.get(verticalToSegment.selectableId);
                    if (selectable != null) {
                        LayoutCoordinates layoutCoordinates = selectable.getLayoutCoordinates();
                        if (layoutCoordinates != null) {
                            long handlePosition = selectable.getHandlePosition(colorKt, this.isStartHandle);
                            // both packed halves NaN means the position is unspecified
                            if ((0x7fffffff7fffffffL & handlePosition) != 9205357640488583168L) {
                                // Maps the adjusted handle position from the selectable's
                                // coordinates into the container's and makes it the anchor; the
                                // drag offset goes back to 0 so onDrag measures from this point.
                                long localPositionOf = selectionManager.getContainer().localPositionOf(layoutCoordinates, HandleGeometry.adjust(handlePosition));
                                selectionManager.anchorOffset.setValue(new ColorOps(localPositionOf));
                                selectionManager.dragOffset.setValue(new ColorOps(0));
                                return;
                            }
                            // An unspecified handle position leaves the anchor and drag offset as
                            // they were.
                            return;
                        }
                        Logger.logError("Current selectable should have layout coordinates.");
                        throw new KotlinNothingValueException();
                    }
                    Logger.logError("SelectionRegistrar should contain the current selection's selectableIds");
                    throw new KotlinNothingValueException();
                }
                return;
            }
            default:
                // The controller records its drag origin in onDown instead, so start does nothing
                // for it.
                return;
        }
    }

    @Override
    public void onEnd() {
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                // Reverses what onDown set: handles become idle, listeners are notified, and the
                // selected handle and drag position are cleared.
                selectionManager.handlesIdle = true;
                selectionManager.notifyChanged();
                selectionManager.selectedHandle.setValue(null);
                selectionManager.handleDragPosition.setValue(null);
                return;
            }
            default: {
                TextSelectionController controller = (TextSelectionController) this.target;
                controller.draggingHandle.setValue(null);
                controller.currentDragPosition.setValue(null);
                // Passes true after the drag state is cleared, where onDown and onDrag pass false.
                controller.refreshToolbar(true);
                return;
            }
        }
    }

    @Override
    public void onClear() {
        // Performs the same reset as onEnd for both kinds.
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                selectionManager.handlesIdle = true;
                selectionManager.notifyChanged();
                selectionManager.selectedHandle.setValue(null);
                selectionManager.handleDragPosition.setValue(null);
                return;
            }
            default: {
                TextSelectionController controller = (TextSelectionController) this.target;
                controller.draggingHandle.setValue(null);
                controller.currentDragPosition.setValue(null);
                controller.refreshToolbar(true);
                return;
            }
        }
    }

    @Override
    public void onDown() {
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                boolean isStart = this.isStartHandle;
                // Continues only when the chosen handle has a position, a current selection
                // exists, and its selectable has layout coordinates; unlike onStart, a missing
                // piece is skipped silently instead of throwing.
                if ((isStart ? (ColorOps) selectionManager.startHandlePosition.getValue() : (ColorOps) selectionManager.endHandlePosition.getValue()) != null) {
                    ColorKt colorKt = selectionManager.getCurrentSelection();
                    if (colorKt != null) {
                        Selectable selectable = selectionManager.selectableFor(isStart ? colorKt.start : colorKt.end);
                        if (selectable != null) {
                            LayoutCoordinates layoutCoordinates = selectable.getLayoutCoordinates();
                            if (layoutCoordinates != null) {
                                long handlePosition = selectable.getHandlePosition(colorKt, isStart);
                                // both packed halves NaN means the position is unspecified
                                if ((0x7fffffff7fffffffL & handlePosition) != 9205357640488583168L) {
                                    long localPositionOf = selectionManager.getContainer().localPositionOf(layoutCoordinates, HandleGeometry.adjust(handlePosition));
                                    // Stores the handle's container position as the drag position,
                                    // then marks that handle selected and not idle; onEnd, onClear
                                    // and onCancel undo all three.
                                    selectionManager.handleDragPosition.setValue(new ColorOps(localPositionOf));
                                    HandleKind handleKind = isStart ? HandleKind.SelectionStart : HandleKind.SelectionEnd;
                                    selectionManager.selectedHandle.setValue(handleKind);
                                    selectionManager.handlesIdle = false;
                                    selectionManager.notifyChanged();
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                TextSelectionController controller = (TextSelectionController) this.target;
                boolean isStart = this.isStartHandle;
                HandleKind handleKind = isStart ? HandleKind.SelectionStart : HandleKind.SelectionEnd;
                // Set before the layout checks, so the handle counts as dragging even when no
                // field state or layout result is available.
                controller.draggingHandle.setValue(handleKind);
                long adjusted = HandleGeometry.adjust(controller.getHandleOffset(isStart));
                FieldState fieldState = controller.fieldState;
                if (fieldState != null) {
                    FieldLayoutResult layoutResult = fieldState.layoutResult();
                    if (layoutResult != null) {
                        // The adjusted handle offset is translated through the field layout and
                        // kept as dragBeginPosition, the base that onDrag adds the running
                        // distance to.
                        long position = controller.dragBeginPosition = layoutResult.translate(adjusted);
                        controller.currentDragPosition.setValue(new ColorOps(position));
                        // Clears the running distance and sets previousOffset to -1, so each drag
                        // begins from the handle's current position.
                        controller.dragTotalDistance = 0L;
                        controller.previousOffset = -1;
                        FieldState currentFieldState = controller.fieldState;
                        if (currentFieldState != null) {
                            currentFieldState.handleDragActive.setValue(Boolean.TRUE);
                        }
                        // Passes false while dragging; onEnd and onClear pass true once the drag
                        // is over.
                        controller.refreshToolbar(false);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onDrag(long delta) {
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                StateHolder anchorOffset = selectionManager.anchorOffset;
                StateHolder dragOffset = selectionManager.dragOffset;
                // Deltas are dropped while there is no selection.
                if (selectionManager.getSelection() != null) {
                    // Each delta adds to dragOffset, and the candidate position is the anchor plus
                    // that accumulated offset.
                    long dragDistance = ColorOps.plus(((ColorOps) dragOffset.getValue()).packedValue, delta);
                    dragOffset.setValue(new ColorOps(dragDistance));
                    long newPosition = ColorOps.plus(((ColorOps) anchorOffset.getValue()).packedValue, ((ColorOps) dragOffset.getValue()).packedValue);
                    // When updateSelection reports a change, the candidate becomes the new anchor
                    // and the offset returns to 0, so later deltas build from where the selection
                    // last moved; otherwise deltas keep accumulating against the old anchor.
                    if (selectionManager.updateSelection(newPosition, ((ColorOps) anchorOffset.getValue()).packedValue, this.isStartHandle, SelectionAdjustments.dragAdjustment)) {
                        anchorOffset.setValue(new ColorOps(newPosition));
                        dragOffset.setValue(new ColorOps(0L));
                    }
                }
                return;
            }
            default: {
                TextSelectionController controller = (TextSelectionController) this.target;
                // The running distance sums every delta since onDown, and the drag position is
                // dragBeginPosition plus that sum, so it follows the total movement instead of the
                // latest step.
                long totalDistance = controller.dragTotalDistance = ColorOps.plus(controller.dragTotalDistance, delta);
                long position = ColorOps.plus(controller.dragBeginPosition, totalDistance);
                controller.currentDragPosition.setValue(new ColorOps(position));
                TextFieldValue value = controller.currentValue();
                ColorOps dragPosition = controller.currentDragOffset();
                // Throws if the controller reports no drag offset at this point.
                NullChecks.checkNotNull(dragPosition);
                long offset = dragPosition.packedValue;
                SelectionAdjustment adjustment = SelectionAdjustments.dragAdjustment;
                // Recomputes the selection from the current field value at the drag offset for the
                // chosen handle, using the drag adjustment.
                TextSelectionController.updateSelection(controller, value, offset, false, this.isStartHandle, adjustment, true);
                controller.refreshToolbar(false);
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // Only the manager resets on cancel; for the controller kind the drag state stays as it is
        // until onEnd or onClear.
        switch (this.kind) {
            case 0: {
                SelectionManager selectionManager = (SelectionManager) this.target;
                selectionManager.handlesIdle = true;
                selectionManager.notifyChanged();
                selectionManager.selectedHandle.setValue(null);
                selectionManager.handleDragPosition.setValue(null);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Manager variant, kind 0; the argument order differs from the controller constructor.
     */
    public SelectionDragCallbacks(boolean isStartHandle, SelectionManager selectionManager) {
        this.kind = 0;
        this.isStartHandle = isStartHandle;
        this.target = selectionManager;
    }
}
