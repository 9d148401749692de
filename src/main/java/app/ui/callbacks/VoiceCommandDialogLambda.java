package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.VoiceCommandDialogKt;

import o1.x2_2;

/**
 * Both branches receive exactly the same captured title, hint, callbacks and state holders.
 * Content and actions therefore read and write the same listening, error and result state.
 */
public final class VoiceCommandDialogLambda implements fe.e_2 {
    public final int caseIndex;

    public final String $title;
    public final String $hint;
    public final fe.a_2 $onDismiss;
    public final o1.z0_2 listeningState;
    public final x2_2 sessionState;
    public final o1.z0_2 isListening;
    public final o1.z0_2 errorMessage;
    public final fe.c_2 $onResult;
    public final o1.z0_2 resultText;

    public VoiceCommandDialogLambda(String title, String hint, fe.a_2 onDismiss, o1.z0_2 listeningState, x2_2 sessionState, o1.z0_2 isListening, o1.z0_2 errorMessage, fe.c_2 onResult, o1.z0_2 resultText, int caseIndex) {
        this.$title = title;
        this.$hint = hint;
        this.$onDismiss = onDismiss;
        this.listeningState = listeningState;
        this.sessionState = sessionState;
        this.isListening = isListening;
        this.errorMessage = errorMessage;
        this.$onResult = onResult;
        this.resultText = resultText;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        switch (caseIndex) {
            // caseIndex 0 builds the dialog content. Any other value builds the actions.
            case 0:
                return VoiceCommandDialogKt.voiceCommandContent(this.$title, this.$hint, this.$onDismiss, this.listeningState, this.sessionState, this.isListening, this.errorMessage, this.$onResult, this.resultText, (o1.l) composer, (Integer) changed);
            default:
                return VoiceCommandDialogKt.voiceCommandActions(this.$title, this.$hint, this.$onDismiss, this.listeningState, this.sessionState, this.isListening, this.errorMessage, this.$onResult, this.resultText, (o1.l) composer, (Integer) changed);
        }
    }
}
