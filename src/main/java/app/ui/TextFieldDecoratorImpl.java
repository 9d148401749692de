/*
 * Supplies a text field's decoration by handing the field's current text, the inner field lambda
 * and the stored icons, prefix, suffix, shape, colors and interaction values to a
 * TextFieldDefaults decoration box. Decoration folds its own change checks into the incoming
 * flags, lets c0 decide whether to compose, and then registers a restart block carrying this
 * decorator, the inner field and the original flags. The visual transformation is always
 * VisualTransformations.NONE and the fourth argument is always true.
 */
package app.ui;

import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.graphics.BrushFactory;
import app.pagination.MatchCache;
import app.ui.callbacks.ComposableLambda;
import functions.Function2;
import runtime.Composer;
import runtime.RestartScope;
import text.VisualTransformations;
import textinput.TextFieldStateHolder;

// Kind 0 decorates an outlined text field, any other kind a filled one.
public final class TextFieldDecoratorImpl implements TextFieldDecorator {
    public final int kind;
    public final boolean enabled;
    public final MatchCache interactionSource;
    public final boolean focused;
    public final Function2 leadingIcon;
    public final Function2 prefix;
    public final BrushFactory shape;
    public final TextFieldColors colors;
    public final Function2 suffix;
    /**
     * Read afresh on every Decoration call; its current text is converted to a String for the
     * decoration box.
     */
    public final TextFieldStateHolder textFieldState;
    public final Function2 trailingIcon;

    public TextFieldDecoratorImpl(TextFieldStateHolder textFieldStateHolder, boolean z, MatchCache matchCache, boolean z2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, BrushFactory brushFactory, TextFieldColors textFieldColors, int i) {
        this.kind = i;
        this.textFieldState = textFieldStateHolder;
        this.enabled = z;
        this.interactionSource = matchCache;
        this.focused = z2;
        this.leadingIcon = function2;
        this.trailingIcon = function22;
        this.prefix = function23;
        this.suffix = function24;
        this.shape = brushFactory;
        this.colors = textFieldColors;
    }

    @Override // androidx.compose.foundation.text.input.TextFieldDecorator
    public final void Decoration(Function2 function2, Composer composer, int i) {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.p0(-741592697);
                int i2 = i;
                // Only when bits 1 and 2 of i (mask 6) are both zero does k judge function2,
                // adding 4 when it returns true or 2 otherwise; bits 4 and 5 (mask 48) are handled
                // the same way for this, with 32 or 16.
                if ((i & 6) == 0) {
                    i2 |= composerImpl.k(function2) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i2 |= composerImpl.i(this) ? 32 : 16;
                }
                // The second argument is false only when i2 & 19 equals 18: with i 0 and both
                // checks false, i2 is 2 | 16 = 18, so it is false.
                if (composerImpl.c0(i2 & 1, (i2 & 19) != 18)) {
                    // (i2 << 3) & 112 moves bits 1 to 3 of i2 into bits 4 to 6, so 4 becomes 32;
                    // kind 0 also passes a remembered TextFieldBorderContent lambda that the other
                    // kind lacks.
                    TextFieldDefaults.a.OutlinedTextFieldDecorationBox(this.textFieldState.currentValue().text.toString(), function2, this.enabled, true, VisualTransformations.NONE, this.interactionSource, this.focused, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.shape, this.colors, null, ComposableLambdaKt.rememberComposableLambda(910489071, true, new TextFieldBorderContent(this.enabled, this.focused, this.interactionSource, this.colors, this.shape, 3), composerImpl, 54), composerImpl, ((i2 << 3) & 112) | 27648, 221184, 8192);
                } else {
                    composerImpl.f0();
                }
                RestartScope restartScope = composerImpl.z();
                if (restartScope != null) {
                    // The restart block receives the original i rather than the flags computed
                    // above.
                    restartScope.block = new ComposableLambda(this, function2, i, 3);
                    return;
                }
                return;
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.p0(-1564434043);
                int i3 = i;
                if ((i & 6) == 0) {
                    i3 |= composerImpl2.k(function2) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i3 |= composerImpl2.i(this) ? 32 : 16;
                }
                if (composerImpl2.c0(i3 & 1, (i3 & 19) != 18)) {
                    TextFieldDefaults.a.TextFieldDecorationBox(this.textFieldState.currentValue().text.toString(), function2, this.enabled, true, VisualTransformations.NONE, this.interactionSource, this.focused, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.shape, this.colors, null, composerImpl2, ((i3 << 3) & 112) | 27648, 24576, 8192);
                } else {
                    composerImpl2.f0();
                }
                RestartScope restartScope2 = composerImpl2.z();
                if (restartScope2 != null) {
                    restartScope2.block = new ComposableLambda(this, function2, i, 4);
                    return;
                }
                return;
        }
    }
}
