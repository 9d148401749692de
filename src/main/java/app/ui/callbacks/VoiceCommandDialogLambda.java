/*
 * Carries nine dialog values and passes them, along with the composer and the incoming Integer, to
 * one of two composables: caseIndex 0 selects voiceCommandContent, and any other value selects
 * voiceCommandActions. Both calls take the same arguments in the same order.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.VoiceCommandDialogKt;

import androidx.compose.runtime.State;

public final class VoiceCommandDialogLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is checked; every other value, negative ones included, goes to the actions branch.
     */
    public final int caseIndex;

    public final String $title;
    public final String $hint;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final androidx.compose.runtime.MutableState listeningState;
    public final State sessionState;
    public final androidx.compose.runtime.MutableState isListening;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final kotlin.jvm.functions.Function1 $onResult;
    public final androidx.compose.runtime.MutableState resultText;

    public VoiceCommandDialogLambda(String title, String hint, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState listeningState, State sessionState, androidx.compose.runtime.MutableState isListening, androidx.compose.runtime.MutableState errorMessage, kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.MutableState resultText, int caseIndex) {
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
    public final Object invoke(Object composer, Object changed) {
        switch (caseIndex) {
            case 0:
                VoiceCommandDialogKt.voiceCommandContent(this.$title, this.$hint, this.$onDismiss, this.listeningState, this.sessionState, this.isListening, this.errorMessage, this.$onResult, this.resultText, (androidx.compose.runtime.Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            default:
                VoiceCommandDialogKt.voiceCommandActions(this.$title, this.$hint, this.$onDismiss, this.listeningState, this.sessionState, this.isListening, this.errorMessage, this.$onResult, this.resultText, (androidx.compose.runtime.Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
