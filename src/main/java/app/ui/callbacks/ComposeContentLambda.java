/*
 * Calls one of five composables again with arguments captured at construction. Each constructor
 * fixes kind at a value from 0 to 4 and spreads its six arguments over the shared slots f, s, t,
 * flag, fn and bits. j casts the slots back in the order its target expects and passes the
 * composer it receives. It ignores changedArg in every branch and always returns sd.a0_2.a.
 * Because the meaning of a slot depends on kind, a change to one constructor's assignments must be
 * matched in the same branch of j.
 */
package app.ui.callbacks;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.material3.TimePickerKt;

import chat.PanelState;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;
import com.zalvatia.focustv.ui.components.VoiceCommandDialogKt;

import fe.f_2;

import app.ui2.ni;

/**
 * Composable lambda adapters that call a composable again with the captured arguments.
 */
public final class ComposeContentLambda implements fe.e_2 {
    public final int kind;

    /**
     * Constructor 0 stores the label in s and the icon in t, while constructor 1 stores the list
     * state in t and the scope in fn; nothing but kind records which layout was used.
     */
    public final Object f;
    public final Object s;
    public final Object t;
    public final boolean flag;
    public final Object fn;
    public final int bits;

    public ComposeContentLambda(String id, q2.g_2 icon, String label, boolean animate, fe.a_2 onClick,
                                int changedBits) {
        this.kind = 0;
        this.f = id;
        this.t = icon;
        this.s = label;
        this.flag = animate;
        this.fn = onClick;
        this.bits = changedBits;
    }

    public ComposeContentLambda(PanelState panelState, ChatViewModel chatViewModel, g0.d0_2 listState, re.y_2 scope,
                                boolean urlEditMode, int changedBits) {
        this.kind = 1;
        this.f = panelState;
        this.s = chatViewModel;
        this.t = listState;
        this.fn = scope;
        this.flag = urlEditMode;
        this.bits = changedBits;
    }

    public ComposeContentLambda(String subtitle, String textInput, boolean isListening,
                                 fe.c_2 onTextInputChange,
                                 fe.a_2 onDismiss, int changedBits) {
        this.kind = 2;
        this.f = subtitle;
        this.s = textInput;
        this.flag = isListening;
        this.t = onTextInputChange;
        this.fn = onDismiss;
        this.bits = changedBits;
    }

    public ComposeContentLambda(boolean urlEditMode, k2.v0_2 horizontalFadeBrush, fe.a_2 currentDate,
                                 ni topStart, f_2 topEnd, int changedBits) {
        this.kind = 3;
        this.flag = urlEditMode;
        this.f = horizontalFadeBrush;
        this.fn = currentDate;
        this.s = topStart;
        this.t = topEnd;
        this.bits = changedBits;
    }

    public ComposeContentLambda(e4.b0_2 positionProvider, w.y_2 tooltip,
                                 re.y_2 state, boolean enableUserInput,
                                 fe.e_2 content, int changedBits) {
        this.kind = 4;
        this.f = positionProvider;
        this.s = tooltip;
        this.t = state;
        this.flag = enableUserInput;
        this.fn = content;
        this.bits = changedBits;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        o1.l composer = (o1.l) composerArg;
        switch (kind) {
            // showSubMenuTabButton receives f, t and s in that order, which restores the id, icon
            // and label from where constructor 0 stored them.
            case 0: {
                NativeGameFinderContentKt.showSubMenuTabButton(
                        (String) f,
                        (q2.g_2) t,
                        (String) s,
                        flag,
                        (fe.a_2) fn,
                        composer,
                        bits);
                break;
            }

            case 1: {
                SlideOutChatPanelKt.ChatPanelContent(
                        (PanelState) f,
                        (ChatViewModel) s,
                        (g0.d0_2) t,
                        (re.y_2) fn,
                        flag,
                        composer,
                        bits);
                break;
            }

            // Only this kind changes the captured bits: bit 0 is forced on before o1.p_2.p, so
            // stored bits of 6 become 7 first. The other kinds pass bits as stored.
            case 2: {
                VoiceCommandDialogKt.VoiceCommandDialog(
                        (String) f,
                        (String) s,
                        flag,
                        (fe.c_2) t,
                        (fe.a_2) fn,
                        composer,
                        o1.p_2.p(bits | 1));
                break;
            }

            // TimePickerKt.h gets flag first, matching constructor 3, the only constructor that
            // takes the boolean as its first parameter.
            case 3: {
                TimePickerKt.h(
                        flag,
                        (k2.v0_2) f,
                        (fe.a_2) fn,
                        (ni) s,
                        (f_2) t,
                        composer,
                        bits);
                break;
            }

            // Constructors set kind only to values 0 through 4, so this branch handles exactly
            // kind 4.
            default: {
                BasicTooltipKt.b(
                        (e4.b0_2) f,
                        (w.y_2) s,
                        (re.y_2) t,
                        flag,
                        (fe.e_2) fn,
                        composer,
                        bits);
                break;
            }
        }
        return sd.a0_2.a;
    }
}
