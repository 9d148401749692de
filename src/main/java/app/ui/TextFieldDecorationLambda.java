/*
 * Decoration lambdas for text fields. Each receives the inner text field, a composer and changed
 * flags, then passes the inner field and every captured setting to a TextFieldDefaults decoration
 * box. Variant 0 builds the outlined box and gives it a remembered TextFieldContainerLambda
 * (variant 2 of that class) built from the same enabled, singleLine, interactionSource, colors and
 * textStyle. Any other variant builds the filled box with no container lambda. When the caller
 * leaves the inner field's changed flags blank, they are computed here.
 */
package app.ui;

import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.graphics.BrushFactory;
import app.pagination.MatchCache;
import functions.ContentSlot;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import text.TextVisualTransform;

public final class TextFieldDecorationLambda implements ContentSlot {

    public final String value;
    public final Function2 leadingIcon;
    public final Function2 placeholder;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final BrushFactory textStyle;
    public final TextVisualTransform visualTransformation;
    public final TextFieldColors colors;
    public final MatchCache interactionSource;
    public final boolean enabled, readOnly, singleLine;
    public final int variant;

    /**
     * The four Function2 parameters after singleLine fill leadingIcon, trailingIcon, placeholder
     * and supportingText in that order, and the BrushFactory parameter fills textStyle. Both
     * decoration calls pass these values in that same order.
     */
    public TextFieldDecorationLambda(String str, boolean z, boolean z2, TextVisualTransform visualTransformation, MatchCache interactionSource, boolean z3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, BrushFactory color, TextFieldColors textFieldColors, int i) {
        this.variant = i;
        this.value = str;
        this.enabled = z;
        this.readOnly = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = z3;
        this.leadingIcon = function2;
        this.trailingIcon = function22;
        this.placeholder = function23;
        this.supportingText = function24;
        this.textStyle = color;
        this.colors = textFieldColors;
    }

    @Override // functions.ContentSlot
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                Function2 innerTextField = (Function2) first;
                Composer composer = (Composer) second;
                int intValue = ((Number) third).intValue();
                // When bits 1 and 2 hold no flags for innerTextField, they are set from
                // k(innerTextField): 4 if it returns true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).k(innerTextField) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // c0 receives the low bit and whether the bits under mask 19 differ from 18.
                if (composerImpl.c0(intValue & 1, (intValue & 19) != 18)) {
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.a;
                    String str = this.value;
                    boolean z = this.enabled;
                    boolean z2 = this.singleLine;
                    MatchCache interactionSource = this.interactionSource;
                    TextFieldColors textFieldColors = this.colors;
                    // Shifting by three moves the inner field's flags into the position of the
                    // second argument, so an input of 4 becomes 32, which mask 112 keeps.
                    textFieldDefaults.OutlinedTextFieldDecorationBox(str, innerTextField, z, this.readOnly, this.visualTransformation, interactionSource, z2, this.leadingIcon, this.trailingIcon, this.placeholder, this.supportingText, this.textStyle, textFieldColors, null, ComposableLambdaKt.rememberComposableLambda(-1118701585, true, new TextFieldContainerLambda(this.enabled, this.singleLine, this.interactionSource, this.colors, this.textStyle, 2), composerImpl, 54), composerImpl, (intValue << 3) & 112, 221184, 8192);
                } else {
                    composerImpl.f0();
                }
                return Unit.INSTANCE;
            default:
                Function2 innerField = (Function2) first;
                Composer composer2 = (Composer) second;
                int intValue2 = ((Number) third).intValue();
                if ((intValue2 & 6) == 0) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    intValue2 |= composerImpl2.k(innerField) ? 4 : 2;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.c0(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Uses the same flag handling as the outlined branch, but with a different
                    // third flag argument and no container lambda.
                    TextFieldDefaults.a.TextFieldDecorationBox(this.value, innerField, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.placeholder, this.supportingText, this.textStyle, this.colors, null, composerImpl3, (intValue2 << 3) & 112, 24576, 8192);
                } else {
                    composerImpl3.f0();
                }
                return Unit.INSTANCE;
        }
    }
}
