package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.GenericDialogsKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import app.ui.multiview.MultiViewTile;

import e0.v_2;

import fe.a_2;
import fe.f_2;

/**
 * One class serves two bodies chosen by variant. Variant 0 renders two-button dialog actions, and
 * any other value renders animated multiview tile content.
 */
public final class GenericDialogLambda implements f_2 {
    /**
     * The Object fields are shared slots whose runtime type depends on variant. Each constructor
     * fixes variant, so the casts in c() match what that constructor stored.
     */
    public final int variant;
    public final Object title;
    public final a_2 onConfirm;
    public final a_2 onDismiss;
    public final Object message;
    public final Object confirmLabel;
    public final Object cancelLabel;

    public GenericDialogLambda(String title, String message, String confirmLabel, a_2 onConfirm, String cancelLabel, a_2 onDismiss) {
        this.variant = 0;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.cancelLabel = cancelLabel;
        this.onDismiss = onDismiss;
    }

    /**
     * Variant 1 reuses the text slots for callbacks. title holds the tile, and message,
     * confirmLabel and cancelLabel hold onBack, onFocus and onViewStreamFocusChange in that order.
     */
    public GenericDialogLambda(MultiViewTile tile, a_2 onConfirm, a_2 onDismiss, a_2 onBack, a_2 onFocus, a_2 onViewStreamFocusChange) {
        this.variant = 1;
        this.title = tile;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.message = onBack;
        this.confirmLabel = onFocus;
        this.cancelLabel = onViewStreamFocusChange;
    }

    @Override
    public final Object c(Object value, Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                String title = (String) this.title;
                String message = (String) this.message;
                String confirmLabel = (String) this.confirmLabel;
                a_2 onConfirm = this.onConfirm;
                String cancelLabel = (String) this.cancelLabel;
                a_2 onDismiss = this.onDismiss;
                v_2 scope = (v_2) value;
                o1.l c = (o1.l) composer;
                int intValue = (Integer) changed;
                return GenericDialogsKt.TwoButtonDialogActions(title, message, confirmLabel, onConfirm, cancelLabel, onDismiss, scope, c, intValue);
            }
            // Every variant other than 0 lands here, so another body would need its own case ahead
            // of default.
            default: {
                MultiViewTile tile = (MultiViewTile) this.title;
                a_2 onConfirm = this.onConfirm;
                a_2 onDismiss = this.onDismiss;
                a_2 onBack = (a_2) this.message;
                a_2 onFocus = (a_2) this.confirmLabel;
                a_2 onViewStreamFocusChange = (a_2) this.cancelLabel;
                t.y_2 contentScope = (t.y_2) value;
                o1.l c = (o1.l) composer;
                int intValue = (Integer) changed;
                return MultiViewTilePlayerKt.renderAnimatedTileContent(tile, onConfirm, onDismiss, onBack, onFocus, onViewStreamFocusChange, contentScope, c, intValue);
            }
        }
    }
}
