/*
 * Captures a label string, an enabled flag, a click action and a flags int. On invoke it renders
 * one of three small composables chosen by mode: a channel filter chip (0), a multi-view toggle
 * chip (1) or a multi-view option button (any other value). The flags are forwarded exactly as
 * captured, with no bit added.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChannelSearchLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final String query;
    public final boolean enabled;
    public final Function0 onAction;
    public final int changedFlags;

    /**
     * The caller supplies mode, so any int other than 0 or 1 falls through to the option button.
     */
    public ChannelSearchLambda(String query, boolean enabled, Function0 onAction, int changedFlags, int mode) {
        this.mode = mode;
        this.query = query;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override // fe.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String query = this.query;
                Function0 onAction = this.onAction;
                // All three branches pass the same four captured values in the same order. Only
                // the target function differs.
                TvChannelSearchDialogKt.ChannelFilterChip(query, this.enabled, onAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String query = this.query;
                Function0 onAction = this.onAction;
                MultiViewScreenKt.MultiViewToggleChip(query, this.enabled, onAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String query = this.query;
                Function0 onAction = this.onAction;
                MultiViewScreenKt.MultiViewOptionButton(query, this.enabled, onAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
