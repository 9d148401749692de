/*
 * Wraps one content lambda so it can be handed later to one of eight container composables, chosen
 * by kind. invoke casts its first argument to the composer and its second to Integer, checks that
 * the Integer is non-null, and calls the container with the stored content. The Integer's value is
 * never used, and every branch returns Unit.
 */
package app.compose;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.EffectsKt;

import com.zalvatia.focustv.ui.theme.FocusTVKt;
import com.zalvatia.focustv.ui.theme.FocusTVThemeKt;

import functions.Function2;
import runtime.Composer;
import stdlib.Unit;

public final class ComposeWrapperLambda implements Function2 {
    /**
     * Passed unchanged as the first argument in every branch.
     */
    public final functions.Function2 content;
    public final int kind;
    /**
     * Changed flags for the container call; the invoke parameter of the same name shadows this
     * field, hence this.flags below.
     */
    public final int flags;

    public ComposeWrapperLambda(int flags,
                                int kind,
                                functions.Function2 content) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer,
                               Object flags) {
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) flags;
        switch (kind) {
            case 0:
                // The result is discarded; unboxing only throws if the Integer is null.
                num.intValue();
                // Sets bit 0 of the stored flags before updateChangedFlags; every branch except 2
                // and 5 does this.
                SelectionContainerKt.DisableSelection(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                num.intValue();
                MaterialTheme_androidKt.PlatformMaterialTheme(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                num.getClass();
                // Branches 2 and 5 pass the stored flags as they are, without setting bit 0 or
                // calling updateChangedFlags.
                SnackbarKt.b(
                        content,
                        composer2,
                        this.flags);
                break;
            case 3:
                num.intValue();
                FocusTVKt.FocusTV(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 4:
                num.intValue();
                FocusTVThemeKt.FocusTVTheme(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                num.getClass();
                BasicSecureTextFieldKt.b(
                        content,
                        composer2,
                        this.flags);
                break;
            case 6:
                num.intValue();
                EffectsKt.LaunchedEffect(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
                break;
            // Every kind above 6 lands here, not only 7.
            default:
                num.intValue();
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(
                        content,
                        composer2,
                        runtime.ComposerUtils.updateChangedFlags(this.flags | 1));
        }
        return Unit.INSTANCE;
    }
}
