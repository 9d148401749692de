/*
 * Holds one long, one boolean and two object slots so that three composables with that parameter
 * shape can be passed as a function of composer and changed flags. Each constructor fixes type and
 * the field layout. invoke switches on type, casts second and selected back, and returns whatever
 * the chosen composable returns, not Unit.
 */
package app.compose;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;

import com.zalvatia.focustv.data.model.SupportMessage;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import functions.Function2;
import runtime.Composer;
import ui.Modifier;
import vector.VectorIcon;

public final class ComposeParamsLambda implements Function2 {
    /**
     * Not a branch selector: this long is passed into every call, and type picks the branch.
     */
    public final long kind;
    /**
     * 0 is the selection handle, 1 the chat message bubble, and any other value the icon label.
     */
    public final int type;
    public final boolean first;
    public final Object second;
    public final Object selected;

    public ComposeParamsLambda(long kind,
                               boolean first,
                               Modifier second,
                               HandleState selected) {
        this.type = 0;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changed) {
        switch (type) {
            case 0:
                return AndroidSelectionHandles_androidKt.a(kind, this.first, (Modifier) this.second, (HandleState) selected, (Composer) composer,
                        (Integer) changed);
            case 1:
                return SlideOutChatPanelKt.chatMessageBubbleContent(
                        (SupportMessage) this.second,
                        this.first,
                        kind,
                        (String) selected, (Composer) composer,
                        (Integer) changed);
            default:
                return VideoPlayerScreenKt.iconLabelContent(this.first, kind, (VectorIcon) this.second, (String) selected, (Composer) composer,
                        (Integer) changed);
        }
    }

    /**
     * Fixes type 1: second is the message, and selected is the String passed as the bubble's
     * fourth argument.
     */
    public ComposeParamsLambda(SupportMessage second,
                               boolean first,
                               long kind, String selected) {
        this.type = 1;
        this.second = second;
        this.first = first;
        this.kind = kind;
        this.selected = selected;
    }

    /**
     * Fixes type 2: second is the icon and selected the label String.
     */
    public ComposeParamsLambda(boolean first, long kind,
                               VectorIcon second, String selected) {
        this.type = 2;
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.selected = selected;
    }
}
