/*
 * Composable content lambdas that show one captured string. Variant 0 is button content that
 * renders the string as material Text. Variant 1 and any other variant wrap the string in a
 * material3 PlainTooltip whose body is a remembered LabelText, variant 2 or 5, each under its own
 * key. Each branch calls c0 to decide whether to emit, and calls f0 otherwise.
 */
package app.ui;

import androidx.compose.material.TextKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.player.LabelText;
import app.ui2.TooltipScopeHolder;
import functions.ContentSlot;
import lang.Unit;
import layout.ButtonScope;
import runtime.Composer;

public final class TooltipContentLambda implements ContentSlot {
    public final String text;
    public final int variant;

    public TooltipContentLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // functions.ContentSlot
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Number) third).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // c0 receives the low bit and whether the bits under mask 17 differ from 16.
                if (composerImpl.c0(intValue & 1, (intValue & 17) != 16)) {
                    // Only the string is set; every other argument is null, zero or false.
                    TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.f0();
                }
                return Unit.INSTANCE;
            case 1:
                TooltipScopeHolder tooltipScope = (TooltipScopeHolder) first;
                Composer composer2 = (Composer) second;
                int intValue2 = ((Number) third).intValue();
                // If the scope's flags are still blank, they are filled from i when bit 8 is clear
                // or from k when it is set, giving 4 on true and 2 on false.
                if ((intValue2 & 6) == 0) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    intValue2 |= ((intValue2 & 8) == 0 ? composerImpl3.i(tooltipScope) : composerImpl3.k(tooltipScope)) ? 4 : 2;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.c0(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Only the scope's own flags under mask 14 are forwarded, combined with a
                    // constant flag word; the body lambda uses a different key from the other
                    // tooltip branch.
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(1905952188, true, new LabelText(str, 2), composerImpl2, 54), composerImpl2, (intValue2 & 14) | 805306368, 255);
                } else {
                    composerImpl2.f0();
                }
                return Unit.INSTANCE;
            default:
                TooltipScopeHolder tooltipScope2 = (TooltipScopeHolder) first;
                Composer composer3 = (Composer) second;
                int intValue3 = ((Number) third).intValue();
                if ((intValue3 & 6) == 0) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    intValue3 |= ((intValue3 & 8) == 0 ? composerImpl4.i(tooltipScope2) : composerImpl4.k(tooltipScope2)) ? 4 : 2;
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                if (composerImpl5.c0(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // Identical to the previous branch except for the lambda key and LabelText
                    // variant 5.
                    TooltipKt.PlainTooltip_gv3ox5I(tooltipScope2, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(-999924215, true, new LabelText(str, 5), composerImpl5, 54), composerImpl5, (intValue3 & 14) | 805306368, 255);
                } else {
                    composerImpl5.f0();
                }
                return Unit.INSTANCE;
        }
    }
}
