/*
 * Replays one TabRowDefaults composable call with arguments captured at construction, as a
 * Function2 taking a Composer and an int. The call receives changedFlags rather than that int,
 * with bit 0 set and passed through updateChangedFlags, plus the stored extraFlags.
 */
package app.ui;

import androidx.compose.material.TabRowDefaults;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.ModifierChain;

// Kind 0 restarts the tab row divider, any other kind the tab row indicator.
public final class TabRowSlotLambda implements Function2 {
    public final int kind;
    public final TabRowDefaults defaults;
    public final ModifierChain modifier;
    public final float thickness;
    public final long color;
    /**
     * Bit 0 is OR-ed in on every call, so flags 4 reach updateChangedFlags as 5, while a value
     * that is already odd is unchanged.
     */
    public final int changedFlags;
    public final int extraFlags;

    public TabRowSlotLambda(TabRowDefaults tabRowDefaults, ModifierChain modifierChain, float f, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = tabRowDefaults;
        this.modifier = modifierChain;
        this.thickness = f;
        this.color = j;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changedFlags;
        TabRowDefaults tabRowDefaults = this.defaults;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TabRowDefaults instance = TabRowDefaults.a;
                // Both branches call the stored defaults instance with the same modifier,
                // thickness, color and flags, and differ only in the method called.
                tabRowDefaults.Divider_9IZ8Weo(this.modifier, this.thickness, this.color, composer, ComposerUtils.updateChangedFlags(i | 1), this.extraFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TabRowDefaults instance2 = TabRowDefaults.a;
                tabRowDefaults.Indicator_9IZ8Weo(this.modifier, this.thickness, this.color, composer2, ComposerUtils.updateChangedFlags(i | 1), this.extraFlags);
                return unit;
        }
    }
}
