/*
 * Composable two-argument callback that calls one of four composables again with the stored
 * modifier and content, chosen by kind. The four are the selection container, the simple layout,
 * the platform text context menu toolbar provider, and the default platform context menu
 * providers. The composer comes from the first argument, and the stored flag words are passed
 * through on each call.
 */
package app.compose;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;

import runtime.ComposerUtils;

public final class SelectionProviderLayout implements functions.Function2 {

    /**
     * Changed-flag word from the original call; each invoke sets its lowest bit and passes the
     * result through updateChangedFlags.
     */
    public final int changed;

    /**
     * Second flag word, passed on unchanged.
     */
    public final int changed1;

    /**
     * Selects the composable: 0, 1 and 2 each name one, and any other value uses the default
     * providers.
     */
    public final int kind;

    public final ui.Modifier modifier;

    public final functions.Function2 content;

    public SelectionProviderLayout(ui.Modifier modifier, functions.Function2 content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be the composer; the cast throws for anything else.
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Sets bit 1 on the stored flags before updateChangedFlags transforms them, the
                // same for every branch.
                SelectionContainerKt.SelectionContainer(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return base.Unit.INSTANCE;
            case 1:
                SimpleLayoutKt.SimpleLayout(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return base.Unit.INSTANCE;
            case 2:
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return base.Unit.INSTANCE;
            default:
                PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.changed1);
                return base.Unit.INSTANCE;
        }
    }
}
