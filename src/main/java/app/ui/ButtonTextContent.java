/*
 * Composable content lambdas that draw a string in a fixed colour. Variant 0 emits a text button
 * whose colours come from contentColor, whose click handler is a remembered ClickActionLambda, and
 * whose label is TooltipContentLambda variant 0. Variants 1 and 2 both emit plain Text in that
 * colour. Each branch asks composerImpl.c0 whether to emit and calls f0 when it does not.
 */
package app.ui;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.core.ClickActionLambda;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerCompanion;

public final class ButtonTextContent implements Function2 {
    public final String text;
    public final long contentColor;
    public final int variant;

    /**
     * Any variant other than 0 or 1 runs the same code as variant 1.
     */
    public ButtonTextContent(String str, int i, long j) {
        this.variant = i;
        this.text = str;
        this.contentColor = j;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // c0 receives the low bit of the changed flags and whether the two low bits differ
                // from 2.
                if (composerImpl.c0(intValue & 1, (intValue & 3) != 2)) {
                    ButtonColors buttonColors = ButtonDefaults.a.textButtonColors_RGew2ao(0L, this.contentColor, 0L, composerImpl, 3072, 5);
                    // The handler is cached in the composer's slot: a new ClickActionLambda(21) is
                    // built and stored with y0 only when k(null) is true or the slot still holds
                    // ComposerCompanion.Empty, so later recompositions reuse the same instance.
                    boolean z = composerImpl.k(null);
                    Object remembered = composerImpl.X();
                    if (z || remembered == ComposerCompanion.Empty) {
                        remembered = new ClickActionLambda(21);
                        composerImpl.y0(remembered);
                    }
                    // The label text is rendered by TooltipContentLambda's variant 0 branch,
                    // wrapped in a remembered composable lambda.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, buttonColors, null, ComposableLambdaKt.rememberComposableLambda(-929149933, true, new TooltipContentLambda(str, 0), composerImpl, 54), composerImpl, 805306368, 382);
                } else {
                    composerImpl.f0();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Number) second).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.c0(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Only the text and colour are set; the other arguments are passed as null,
                    // zero or false.
                    TextKt.Text_Nvy7gAk(str, null, this.contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 262138);
                } else {
                    composerImpl2.f0();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Number) second).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.c0(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextKt.Text_Nvy7gAk(str, null, this.contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 0, 0, 262138);
                } else {
                    composerImpl3.f0();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for the text-button branch, fixing variant to 0.
     */
    public ButtonTextContent(String str, long j) {
        this.variant = 0;
        this.contentColor = j;
        this.text = str;
    }
}
