/*
 * Replays a focusableRow call from SettingsDialogKt with the arguments captured at construction,
 * acting as its restart block.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.SettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogBlock implements Function2<Composer, Integer, Unit> {
    @Override public Unit invoke(Composer composer, Integer p1) {
        Composer composer2 = composer;
        // The unboxed value is thrown away and the stored flags go to focusableRow instead, so a
        // null p1 throws here.
        p1.intValue();
        // Fields go out in declaration order, and flags is passed as captured, without
        // updateChangedFlags or an extra bit.
        SettingsDialogKt.focusableRow(
                onDismiss, state, timeout, title, message, onConfirm,
                composer2, flags);
        return Unit.INSTANCE;
    }
    
    final public Function0 onDismiss;
    final public androidx.compose.ui.graphics.vector.ImageVector state;
    /**
     * Held as a primitive long and handed on untouched.
     */
    final public long timeout;
    final public String title;
    final public String message;
    final public Function2 onConfirm;
    final public int flags;
    
    /**
     * Each parameter lands in the field of the same position.
     */
    public SettingsDialogBlock(Function0 settingsDialogKtfocusableRowondismiss,
            androidx.compose.ui.graphics.vector.ImageVector settingsDialogKtfocusableRowicon,
             long settingsDialogKtfocusableRowiconTint, String settingsDialogKtfocusableRowtitle,
             String settingsDialogKtfocusableRowonClick, Function2 settingsDialogKtfocusableRowtrailing,
             int $changed) { this.onDismiss=settingsDialogKtfocusableRowondismiss;this.state=settingsDialogKtfocusableRowicon;this.timeout=settingsDialogKtfocusableRowiconTint;this.title=settingsDialogKtfocusableRowtitle;this.message=settingsDialogKtfocusableRowonClick;this.onConfirm=settingsDialogKtfocusableRowtrailing;this.flags=$changed; }
}
