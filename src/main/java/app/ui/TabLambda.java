/*
 * Recomposition callbacks that call a Tab composable again with the arguments they captured.
 * Variant 0 targets the androidx.compose.material Tab and variant 1 the material3 Tab. The two
 * constructors take interactionSource and the colours in different orders to match those calls.
 * The composer comes from the first argument, and the second argument is unboxed only to check
 * that it is an Integer.
 */
package app.ui;

import androidx.compose.material.TabKt;

import app.pagination.MatchCache;
import functions.ContentSlot;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class TabLambda implements Function2 {

    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long contentColor;
    public final long disabledContentColor;
    public final MatchCache interactionSource;
    public final ContentSlot content;
    public final int changed;
    public final int defaultsFlags;

    /**
     * Builds variant 1; the colours come before interactionSource here, matching the order of
     * Tab_bogVsAg.
     */
    public TabLambda(boolean z, Function0 function0, Modifier modifier, boolean z2, long j, long j2, MatchCache interactionSource, ContentSlot function3, int i, int i2) {
        this.variant = 1;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.contentColor = j;
        this.disabledContentColor = j2;
        this.interactionSource = interactionSource;
        this.content = function3;
        this.changed = i;
        this.defaultsFlags = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Bit 1 is forced on in the captured changed flags before they go through
                // ComposerUtils.updateChangedFlags; defaultsFlags is passed through unchanged.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                TabKt.Tab_EVJuX4I(this.selected, this.onClick, this.modifier, this.enabled, this.interactionSource, this.contentColor, this.disabledContentColor, this.content, composer, updatedChanged, this.defaultsFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                int updatedChanged2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Follows the same steps as variant 0, except for the target call and the order of
                // interactionSource and the colours.
                androidx.compose.material3.TabKt.Tab_bogVsAg(this.selected, this.onClick, this.modifier, this.enabled, this.contentColor, this.disabledContentColor, this.interactionSource, this.content, composer2, updatedChanged2, this.defaultsFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0; interactionSource comes before the colours here, matching the order of
     * Tab_EVJuX4I.
     */
    public TabLambda(boolean z, Function0 function0, Modifier modifier, boolean z2, MatchCache interactionSource, long j, long j2, ContentSlot function3, int i, int i2) {
        this.variant = 0;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.interactionSource = interactionSource;
        this.contentColor = j;
        this.disabledContentColor = j2;
        this.content = function3;
        this.changed = i;
        this.defaultsFlags = i2;
    }
}
