/*
 * Draws the decoder mode label with a captured TV-mode flag and colour.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.SettingsDialogKt;

import kotlin.jvm.functions.Function2;

public final class SettingsDialogLambda implements Function2 {
    public final boolean $isTvMode;
    public final long $color;

    /**
     * The colour comes first and the flag second, the reverse of the field order.
     */
    public SettingsDialogLambda(long j, boolean z) {
        this.$isTvMode = z;
        this.$color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Unlike the other lambdas here, this one takes its change flags from the caller's second
        // argument. A null argument makes the unboxing throw NullPointerException.
        int intValue = (Integer) obj;
        SettingsDialogKt.decoderModeLabel(this.$isTvMode, this.$color, (Composer) composer, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
