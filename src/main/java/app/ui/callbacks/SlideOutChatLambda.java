/*
 * Captures a chat view model, a close callback and a flags int. On invoke it renders
 * SlideOutChatPanel with them, after setting bit 0 of the flags and passing them through
 * RecomposeScopeImplKt.updateChangedFlags. Both branches of the mode switch make the same call, so
 * every mode value renders the panel identically.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlideOutChatLambda implements Function2 {
    public final int mode;
    public final ChatViewModel viewModel;
    public final Function0 onClose;
    public final int changedFlags;

    /**
     * The caller supplies mode, which only chooses between two branches with identical bodies.
     */
    public SlideOutChatLambda(ChatViewModel viewModel, Function0 onClose, int changedFlags, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, captured flags of 0 become 1 before updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SlideOutChatPanelKt.SlideOutChatPanel(this.viewModel, this.onClose, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SlideOutChatPanelKt.SlideOutChatPanel(this.viewModel, this.onClose, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
