/*
 * One-argument callback whose kind, fixed at construction, picks what happens to the stored
 * target. The branches copy the selection on a copy key, draw one text layout item or a list of
 * them, apply a matrix transform from attached coordinates, cancel a job, resume a continuation,
 * or set a pointer node's active flag.
 */
package app.compose;

import android.view.KeyEvent;

import java.util.ArrayList;

import concurrency.CancellableContinuation;
import graphics.Matrix;
import keys.KeyEventHolder;
import layout.DrawScope;
import layout.LayoutCoordinates;
import layout.NodeCoordinator;
import layout.TextLayoutItem;
import pointer.PointerModifierNode;
import runtime.CancellableJob;
import textinput.SelectionGestures;
import textinput.TextAction;
import util.CoroutineUtils;

public final class MultiActionHandler implements functions.Function1 {

    public final int kind;

    /**
     * Object the chosen branch acts on, cast to the type that branch expects; the no-argument
     * constructor leaves it null until assigned.
     */
    public Object target;

    public MultiActionHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((KeyEventHolder) obj).nativeEvent;
                boolean copied;
                // Yields true only when the key maps to the copy action, and only then is the
                // selection copied; any other key yields false.
                if (SelectionGestures.keyMapping.map(keyEvent) == TextAction.COPY) {
                    ((SelectionManager) this.target).copySelection();
                    copied = true;
                } else {
                    copied = false;
                }
                return Boolean.valueOf(copied);
            case 1:
                DrawScope.drawItem((DrawScope) obj, (TextLayoutItem) this.target, 0, 0);
                return base.Unit.INSTANCE;
            case 2:
                DrawScope drawScope = (DrawScope) obj;
                Object obj2 = this.target;
                ArrayList arrayList = (ArrayList) obj2;
                // Draws items in list order from index 0 up to the last index; when the last index
                // is negative the loop is skipped and nothing is drawn.
                int lastIndex = CoroutineUtils.lastIndex(arrayList);
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        DrawScope.drawItem(drawScope, (TextLayoutItem) arrayList.get(index), 0, 0);
                        if (index != lastIndex) {
                            index++;
                        } else {
                            return base.Unit.INSTANCE;
                        }
                    }
                } else {
                    return base.Unit.INSTANCE;
                }
            case 3:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.target;
                float[] matrixValues = ((Matrix) obj).values;
                // Detached coordinates leave the matrix values untouched.
                if (layoutCoordinates.isAttached()) {
                    NodeCoordinator.nodeOf(layoutCoordinates).transformFrom(layoutCoordinates, matrixValues);
                }
                return base.Unit.INSTANCE;
            case 4:
                ((CancellableJob) this.target).cancel();
                return base.Unit.INSTANCE;
            case 5:
                ((CancellableContinuation) this.target).resume(base.Unit.INSTANCE);
                return base.Unit.INSTANCE;
            default:
                // Reached by kind 6 and any other kind outside 0 to 5; unboxing a null argument
                // throws, and a null target ignores the flag.
                boolean booleanValue = (Boolean) obj;
                PointerModifierNode pointerModifierNode = (PointerModifierNode) this.target;
                if (pointerModifierNode != null) {
                    pointerModifierNode.active = booleanValue;
                }
                return base.Unit.INSTANCE;
        }
    }

    /**
     * Creates the pointer-flag variant with kind 6 and no target, so invoke only unboxes its
     * argument until target is set.
     */
    public MultiActionHandler() {
        this.kind = 6;
    }
}
