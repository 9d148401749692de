/*
 * Stores one value, an enabled flag and a flags int, and on invoke passes them to one of five
 * composables chosen by mode. Modes 0 to 3 go to the chat input row, the chat action button
 * content, the support message bubble and the dropdown trailing icon; any other value goes to
 * CoreTextFieldKt.e. The value slot's type depends on mode: Function1, Function0, SupportMessage,
 * ExposedDropdownMenuDefaults or n2_2. The mode given to the general constructor must therefore
 * match the value passed. Mode 1 also has its own constructor.
 */
package app.ui.callbacks;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;

import com.zalvatia.focustv.data.model.SupportMessage;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;

import app.compose.n2_2;
import fe.Function0;
import fe.Function1;
import fe.Function2;
import o1.Composer;
import o1.p_2;
import sd.Unit;

public final class ChatPanelLambda implements Function2 {
    public final int mode;
    public final Object value;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The general constructor, where the caller picks mode. The value must be of the type that
     * branch casts to, otherwise invoke throws ClassCastException.
     */
    public ChatPanelLambda(Object value, boolean enabled, int changedFlags, int mode) {
        this.mode = mode;
        this.value = value;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // fe.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The captured fields are copied into locals once, so every branch reads the same flags,
        // enabled state and value.
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        boolean enabled = this.enabled;
        Object value = this.value;
        switch (this.mode) {
            case 0: {
                ((Integer) changedArg).getClass();
                Function1 onChange = (Function1) value;
                Composer composer = (Composer) composerArg;
                SlideOutChatPanelKt.ChatInputRow(onChange, enabled, composer, flags);
                return unit;
            }
            case 1:
                // The only branch that returns the callee's own result rather than Unit. It hands
                // changedArg over as an Integer instead of checking it here.
                return SlideOutChatPanelKt.chatActionButtonContent((Function0) value, flags, enabled, (Composer) composerArg, (Integer) changedArg);
            case 2: {
                ((Integer) changedArg).getClass();
                SupportMessage supportMessage = (SupportMessage) value;
                Composer composer = (Composer) composerArg;
                SlideOutChatPanelKt.SupportMessageBubble(supportMessage, enabled, composer, flags);
                return unit;
            }
            case 3: {
                ((Integer) changedArg).intValue();
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = (ExposedDropdownMenuDefaults) value;
                Composer composer = (Composer) composerArg;
                // Only this branch sets bit 0 and passes the flags through p_2.p; the other
                // branches forward the flags as captured. For example, a captured 4 becomes 5
                // before p_2.p.
                int updatedFlags = p_2.p(flags | 1);
                int stable = ExposedDropdownMenuDefaults.a;
                // The value slot is the receiver here; TrailingIcon is called on the stored
                // ExposedDropdownMenuDefaults instance.
                exposedDropdownMenuDefaults.TrailingIcon(enabled, composer, updatedFlags);
                return unit;
            }
            default: {
                ((Integer) changedArg).getClass();
                n2_2 textFieldState = (n2_2) value;
                Composer composer = (Composer) composerArg;
                CoreTextFieldKt.e(textFieldState, enabled, composer, flags);
                return unit;
            }
        }
    }

    /**
     * Takes enabled before the Function0, unlike the general constructor's order. It fixes mode to
     * 1, so the value is always the Function0 that chatActionButtonContent expects.
     */
    public ChatPanelLambda(boolean enabled, Function0 onClick, int changedFlags) {
        this.mode = 1;
        this.enabled = enabled;
        this.value = onClick;
        this.changedFlags = changedFlags;
    }
}
