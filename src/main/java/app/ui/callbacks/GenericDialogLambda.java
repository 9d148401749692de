/*
 * Reuses one three-argument callback shape for two unrelated bodies: a two-button dialog action
 * row and animated multi-view tile content. Each constructor sets variant and fills the six shared
 * fields, so one field holds different things per variant. message, for example, is a String in
 * variant 0 and a callback in variant 1. invoke reads variant, casts the fields back to the types
 * its constructor stored, and passes them on with the receiver scope, composer and change flags.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.GenericDialogsKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import app.ui.multiview.MultiViewTile;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class GenericDialogLambda implements Function3 {
    /**
     * 0 takes the dialog branch and any other value takes the tile branch. The two constructors
     * store only 0 or 1.
     */
    public final int variant;
    public final Object title;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Object message;
    public final Object confirmLabel;
    public final Object cancelLabel;

    public GenericDialogLambda(String title, String message, String confirmLabel, Function0 onConfirm, String cancelLabel, Function0 onDismiss) {
        this.variant = 0;
        this.title = title;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.cancelLabel = cancelLabel;
        this.onDismiss = onDismiss;
    }

    /**
     * Callbacks go into fields named for dialog text: onBack into message, onFocus into
     * confirmLabel and onViewStreamFocusChange into cancelLabel. invoke reads them back with the
     * same mapping.
     */
    public GenericDialogLambda(MultiViewTile tile, Function0 onConfirm, Function0 onDismiss, Function0 onBack, Function0 onFocus, Function0 onViewStreamFocusChange) {
        this.variant = 1;
        this.title = tile;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.message = onBack;
        this.confirmLabel = onFocus;
        this.cancelLabel = onViewStreamFocusChange;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                String title = (String) this.title;
                String message = (String) this.message;
                String confirmLabel = (String) this.confirmLabel;
                Function0 onConfirm = this.onConfirm;
                String cancelLabel = (String) this.cancelLabel;
                Function0 onDismiss = this.onDismiss;
                // The receiver must be a BoxScope in this variant, or the cast throws
                // ClassCastException.
                BoxScope scope = (BoxScope) value;
                Composer c = (Composer) composer;
                int intValue = (Integer) changed;
                GenericDialogsKt.TwoButtonDialogActions(title, message, confirmLabel, onConfirm, cancelLabel, onDismiss, scope, c, intValue);
                // Returns Unit rather than the call's result. The tile branch instead returns
                // whatever renderAnimatedTileContent gives back.
                return Unit.INSTANCE;
            }
            default: {
                MultiViewTile tile = (MultiViewTile) this.title;
                Function0 onConfirm = this.onConfirm;
                Function0 onDismiss = this.onDismiss;
                Function0 onBack = (Function0) this.message;
                Function0 onFocus = (Function0) this.confirmLabel;
                Function0 onViewStreamFocusChange = (Function0) this.cancelLabel;
                // The receiver in this variant must be an AnimatedVisibilityScope, which is passed
                // after the five callbacks.
                AnimatedVisibilityScope contentScope = (AnimatedVisibilityScope) value;
                Composer c = (Composer) composer;
                int intValue = (Integer) changed;
                return MultiViewTilePlayerKt.renderAnimatedTileContent(tile, onConfirm, onDismiss, onBack, onFocus, onViewStreamFocusChange, contentScope, c, intValue);
            }
        }
    }
}
